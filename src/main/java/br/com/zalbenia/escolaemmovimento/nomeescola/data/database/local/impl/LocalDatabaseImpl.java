/*
 * Memberless LocalDatabase that AppPreferences.getInstance creates with each new instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDatabase;

public class LocalDatabaseImpl implements LocalDatabase {}
