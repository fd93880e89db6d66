package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;

import portal.PortalServer;

/**
 * Runs the portal stand-in for a test class. Volley delivers its replies on the main looper, which
 * Robolectric runs only when a test idles it.
 */
abstract class PortalTestCase {
  /**
   * Shared by all tests of a class: started by the first, stopped after the last.
   */
  private static PortalServer portal;

  /**
   * Starts with the first test, not before the class: Robolectric installs its TLS provider only
   * when a test begins, and the portal must pick the same provider as the app's client.
   */
  @Before
  public void startPortal() throws Exception {
    // Later tests reuse it, since a second server could not bind port 443 again.
    if (portal == null) {
      portal = new PortalServer(System.getProperty("portal.keystore"));
    }
  }

  @AfterClass
  public static void stopPortal() {
    portal.stop();
    portal = null;
  }

  static void idleUntil(BooleanSupplier done) throws InterruptedException {
    // At most 1000 rounds of 10 ms, about 10 s, before failing.
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }
}
