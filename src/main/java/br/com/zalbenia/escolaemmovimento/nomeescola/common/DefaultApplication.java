/*
 * Sets up app-wide services once per process, when Android creates the application object. The
 * Dagger component is built lazily and kept in a field, so every caller shares one object graph.
 * onCreate first injects this object, then starts crash reporting, default fonts, default
 * preferences, the local Realm database and Firebase. Injection has to come before
 * initCalligraphy, because that call reads the injected config.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import br.com.eem.coclagonorte.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.AppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.component.DaggerAppComponent;
import br.com.zalbenia.escolaemmovimento.nomeescola.common.di.AppModule;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.migration.RealmMigration;

import com.google.firebase.FirebaseApp;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class DefaultApplication extends MultiDexApplication {

  /**
   * Stays null until the inject call in onCreate fills it.
   */
  @Inject
  CalligraphyConfig calligraphyConfig;

  /**
   * Installs the injected config as Calligraphy's process-wide default, so it must run after
   * injection or it would pass null.
   */
  private void initCalligraphy() {
    CalligraphyConfig.initDefault(calligraphyConfig);
  }

  private AppComponent appComponent;

  /**
   * Builds the component on the first call and returns the same instance afterwards. There is no
   * locking; the first call comes from onCreate on the main thread.
   */
  public AppComponent getAppComponent() {
    if (appComponent == null) {
      AppModule appModule = new AppModule(this);
      appComponent = DaggerAppComponent.builder().appModule(appModule).build();
    }

    return appComponent;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    getAppComponent().inject(this);

    Fabric.with(this, new com.crashlytics.android.Crashlytics());
    initCalligraphy();
    // Because readAgain is false, the XML defaults are applied only if they were never applied
    // before, so values the user changed are kept.
    PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);
    registerActivityLifecycleCallbacks(new EmptyActivityCallbacks());

    // Realm.init must run before setDefaultConfiguration and before any code elsewhere opens the
    // default Realm.
    Realm.init(getApplicationContext());
    // A database file with an older stored schema version is upgraded through RealmMigration. Any
    // model change needs this version raised and a matching migration step, or Realm throws when
    // the file is opened.
    Realm.setDefaultConfiguration(
        new RealmConfiguration.Builder()
            .name("br.com.eem.coclagonortedatabase.realm")
            .schemaVersion(19L)
            .migration(new RealmMigration())
            .build()
    );
    FirebaseApp.initializeApp(getApplicationContext());

    // WebView inspection is only enabled for debuggable builds
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      // The API-level guard is required because this method only exists from KitKat onward.
      WebView.setWebContentsDebuggingEnabled(true);
    }
  }

  private class EmptyActivityCallbacks implements ActivityLifecycleCallbacks {

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
  }

}
