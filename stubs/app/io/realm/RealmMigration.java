// Stand-in for Realm's migration type: Realm's native core cannot load on a JVM.
package io.realm;

/**
 * No migrate method here, unlike Realm's interface.
 */
public interface RealmMigration {}
