// Stand-in for Fabric's crash-reporting SDK (not served): it takes the kits and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

  /**
   * Starts no kit and returns nothing; Fabric returns its instance.
   */
  public static void with(Context context, Object... kits) {}
}
