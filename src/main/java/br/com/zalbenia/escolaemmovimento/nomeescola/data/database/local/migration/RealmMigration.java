/*
 * Realm migration class; names io.realm.RealmMigration in full since simple names clash.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration;

public class RealmMigration implements io.realm.RealmMigration {}
