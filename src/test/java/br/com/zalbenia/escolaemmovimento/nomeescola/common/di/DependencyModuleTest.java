/*
 * Robolectric test that wires the network chain by hand through DependencyModule's provider
 * methods, each fed the outputs of the ones before, then checks by reflection and Retrofit's
 * accessors that every object holds what it was built from.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.common.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.eem.coclagonorte.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.UserApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contract.GpsTrackerService;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DependencyModuleTest {

  @Test
  public void gpsTrackerServiceHoldsTheChainedRetrofitAndItsEndpoint() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    DependencyModule module = new DependencyModule();

    // Providers are called directly, with no Dagger component, so each call's arguments must be
    // produced first.
    AppPreferences preferences = module.provideAppPreferences(context, module.provideLocalDatabase());
    UserApiClient apiClient = module.provideUserApiClient(preferences, context);
    OkHttpClient client = module.provideOkHttpClient(module.provideUserRemoteSource(preferences), apiClient, module.provideSessionHelper(context));
    Retrofit retrofit = module.provideRetrofit(module.provideGson(), client);
    GpsTrackerService service = module.provideGpsTrackerService(module.provideGpsTrackerSource(context), retrofit, preferences, context.getResources());

    // assertSame checks identity: the service must keep the exact Retrofit passed in.
    assertSame(retrofit, field(service, "retrofit"));
    // Retrofit's call factory must be the client built above, proving the chain reached it.
    assertSame(client, retrofit.callFactory());
    assertTrue(retrofit.converterFactories().stream().anyMatch(factory -> factory instanceof GsonConverterFactory));
    // Both values come from string resources, so the expectations read the same resources rather
    // than literals.
    assertEquals(context.getString(R.string.api_gps_tracker), field(service, "endpoint"));
    assertEquals(context.getString(R.string.base_api_pre_login), field(apiClient, "url"));
  }

  private static Object field(Object holder, String name) throws Exception {
    // getDeclaredField sees only the holder's own class, so a field declared in a superclass would
    // not be found.
    Field field = holder.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(holder);
  }
}
