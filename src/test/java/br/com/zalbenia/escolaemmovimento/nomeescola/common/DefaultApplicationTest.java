/*
 * Robolectric test that the application class declared in the manifest starts with its font
 * configuration installed and preference defaults applied.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class DefaultApplicationTest {

  @Test
  public void startsFromTheManifestWithFontsAndPreferenceDefaults() {
    // Robolectric creates the manifest's application class, so this cast fails if another is
    // declared.
    DefaultApplication application = (DefaultApplication) RuntimeEnvironment.getApplication();

    assertNotNull(application.calligraphyConfig);
    // The injected config must be the very instance Calligraphy holds.
    assertSame(application.calligraphyConfig, CalligraphyConfig.get());
    // PreferenceManager.setDefaultValues records that it ran by setting this flag in a file of the
    // same name.
    assertTrue(application.getSharedPreferences(PreferenceManager.KEY_HAS_SET_DEFAULT_VALUES, Context.MODE_PRIVATE).getBoolean(PreferenceManager.KEY_HAS_SET_DEFAULT_VALUES, false));
  }
}
