/*
 * Tells Dagger how to build the data layer: the local database, preferences, the user remote
 * source and API client, GPS tracking and the HTTP stack. Dagger resolves each parameter from
 * another provider. Context and LocalDatabase feed AppPreferences, AppPreferences feeds the user
 * sources, and those plus SessionHelper build the OkHttpClient. Gson and that client then make
 * Retrofit, which the GPS service receives. Context and Resources are not provided here, so the
 * component must bind them. No method has a scope annotation, so each injection point gets a new
 * instance.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.di;

import android.content.Context;
import android.content.res.Resources;

import br.com.eem.coclagonorte.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDatabase;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDatabaseImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.GpsTrackerSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.GsonProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.RepositoryFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.ResponseConverter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.SessionHelper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.UserApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.UserRemoteSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contract.GpsTrackerService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl.GpsTrackerServiceImpl;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@Module
public class DependencyModule {

  /**
   * Unscoped, so each consumer, including every AppPreferences built below, gets its own
   * LocalDatabaseImpl.
   */
  @Provides
  LocalDatabase provideLocalDatabase() {
    return new LocalDatabaseImpl();
  }

  @Provides
  UserRemoteSource provideUserRemoteSource(AppPreferences appPreferences) {
    return new UserRemoteSource(appPreferences);
  }

  /**
   * The base URL comes from the base_api_pre_login string resource, so changing the endpoint means
   * editing resources, not this method.
   */
  @Provides
  UserApiClient provideUserApiClient(AppPreferences appPreferences, Context context) {
    String url = context.getResources().getString(R.string.base_api_pre_login);
    return new UserApiClient(appPreferences, url);
  }

  @Provides
  AppPreferences provideAppPreferences(Context context, LocalDatabase localDatabase) {
    return new AppPreferences(context, localDatabase);
  }

  @Provides
  GpsTrackerSource provideGpsTrackerSource(Context context) {
    return new GpsTrackerSource(context);
  }

  /**
   * The Retrofit here comes from provideRetrofit, so GPS calls go through the OkHttpClient built
   * by provideOkHttpClient. The endpoint path is the api_gps_tracker string resource.
   */
  @Provides
  GpsTrackerService provideGpsTrackerService(GpsTrackerSource gpsTrackerSource,
                                             Retrofit retrofit,
                                             AppPreferences appPreferences,
                                             Resources resources) {

    return new GpsTrackerServiceImpl(gpsTrackerSource, appPreferences, retrofit,
        resources.getString(R.string.api_gps_tracker));
  }

  /**
   * Returns the OkHttpClient built from the remote source, the API client and the session helper;
   * provideRetrofit depends on it.
   */
  @Provides
  OkHttpClient provideOkHttpClient(UserRemoteSource remoteSource,
                                       UserApiClient apiClient,
                                       SessionHelper sessionHelper) {

    return RepositoryFactory.create(remoteSource, apiClient, sessionHelper);
  }

  /**
   * Both inputs are unscoped, so each Retrofit injected builds a fresh Gson and a fresh client
   * chain, down to new AppPreferences and session helper objects.
   */
  @Provides
  Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
    return ResponseConverter.create(gson, client);
  }

  @Provides
  SessionHelper provideSessionHelper(Context context) {
    return new SessionHelper();
  }

  @Provides
  Gson provideGson() {
    return GsonProvider.create();
  }
}
