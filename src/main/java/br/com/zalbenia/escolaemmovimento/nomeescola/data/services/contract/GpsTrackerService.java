/*
 * Contract for the GPS tracker service; it declares no methods.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contract;

public interface GpsTrackerService {}
