/*
 * Dagger module that serves the application from its constructor as the Context, its Resources,
 * and a CalligraphyConfig with default settings.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Provides the application itself, its resources and the default font configuration.
 */
@Module
public class AppModule {
  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  Context provideContext() {
    return application;
  }

  @Provides
  Resources provideResources() {
    return application.getResources();
  }

  @Provides
  CalligraphyConfig provideCalligraphyConfig() {
    // Having no scope annotation, this builds a new config each time one is injected.
    return new CalligraphyConfig.Builder().build();
  }
}
