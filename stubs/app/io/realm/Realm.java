// Stand-in for Realm (its native core cannot load on a JVM): keeps the default configuration only.
package io.realm;

import android.content.Context;

public class Realm {
  private static RealmConfiguration defaultConfiguration;

  public static void init(Context context) {}

  /**
   * Stores null too, where Realm throws IllegalArgumentException.
   */
  public static void setDefaultConfiguration(RealmConfiguration configuration) {
    defaultConfiguration = configuration;
  }
}
