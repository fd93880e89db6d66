package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider;

/**
 * Base of the content-provider contracts.
 */
public class ProviderContract {}
