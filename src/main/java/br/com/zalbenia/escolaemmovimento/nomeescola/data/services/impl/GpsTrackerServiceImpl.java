/*
 * Implements the GPS tracker contract by holding the request-queue source, preferences, Retrofit
 * instance and endpoint it was built with. DependencyModuleTest reads retrofit and endpoint back
 * by reflection, so renaming those fields breaks it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.GpsTrackerSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contract.GpsTrackerService;

import retrofit2.Retrofit;

public class GpsTrackerServiceImpl extends BaseService implements GpsTrackerService {
  private final GpsTrackerSource gpsTrackerSource;
  private final AppPreferences appPreferences;
  private final Retrofit retrofit;
  private final String endpoint;

  public GpsTrackerServiceImpl(GpsTrackerSource gpsTrackerSource, AppPreferences appPreferences, Retrofit retrofit, String endpoint) {
    this.gpsTrackerSource = gpsTrackerSource;
    this.appPreferences = appPreferences;
    this.retrofit = retrofit;
    this.endpoint = endpoint;
  }
}
