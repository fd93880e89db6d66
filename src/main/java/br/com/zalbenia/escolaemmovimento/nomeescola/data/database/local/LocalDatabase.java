/*
 * Marker type for the local store; passed to AppPreferences, declares no methods.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

public interface LocalDatabase {}
