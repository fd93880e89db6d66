package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import portal.PortalServer;

/**
 * Runs the portal stand-in for a test class. Volley delivers its replies on the main looper, which
 * Robolectric runs only when a test idles it.
 */
abstract class PortalTestCase {
  private static PortalServer portal;

  @BeforeClass
  public static void startPortal() throws Exception {
    portal = new PortalServer(System.getProperty("portal.keystore"));
  }

  @AfterClass
  public static void stopPortal() {
    portal.stop();
  }

  static void idleUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }
}
