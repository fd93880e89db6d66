// Stand-in for Realm's configuration (its native core cannot load on a JVM): holds what it is given.
package io.realm;

public class RealmConfiguration {
  private final String name;
  private final long schemaVersion;
  private final RealmMigration migration;

  private RealmConfiguration(Builder builder) {
    name = builder.name;
    schemaVersion = builder.schemaVersion;
    migration = builder.migration;
  }

  public static class Builder {
    private String name;
    private long schemaVersion;
    private RealmMigration migration;

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Any value is kept here, whereas Realm's builder throws IllegalArgumentException for a
     * negative schema version.
     */
    public Builder schemaVersion(long schemaVersion) {
      this.schemaVersion = schemaVersion;
      return this;
    }

    public Builder migration(RealmMigration migration) {
      this.migration = migration;
      return this;
    }

    public RealmConfiguration build() {
      return new RealmConfiguration(this);
    }
  }
}
