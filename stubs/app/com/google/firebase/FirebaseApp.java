// Stand-in for Firebase's FirebaseApp (not served): initialising it connects to nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

  /**
   * Returns nothing, unlike Firebase, which returns the initialised app.
   */
  public static void initializeApp(Context context) {}
}
