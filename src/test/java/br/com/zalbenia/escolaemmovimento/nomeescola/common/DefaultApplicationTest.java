package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class DefaultApplicationTest {

  @Test
  public void startsFromTheManifestWithFontsAndPreferenceDefaults() {
    DefaultApplication application = (DefaultApplication) RuntimeEnvironment.getApplication();

    assertNotNull(application.calligraphyConfig);
    assertSame(application.calligraphyConfig, CalligraphyConfig.get());
    assertTrue(application.getSharedPreferences("_has_set_default_values", 0).getBoolean("_has_set_default_values", false));
  }
}
