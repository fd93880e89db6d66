/*
 * Session helper type; it declares no fields or methods of its own.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http;

public class SessionHelper {}
