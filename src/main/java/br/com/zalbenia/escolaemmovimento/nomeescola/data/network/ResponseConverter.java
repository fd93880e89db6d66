package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for the portal's API, converting bodies with the given Gson.
 */
public class ResponseConverter {

  public static Retrofit create(Gson gson, OkHttpClient client) {
    // Retrofit requires the base URL to end in a slash; relative endpoint paths resolve against
    // it.
    return new Retrofit.Builder()
        .baseUrl("https://portal.example/api/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }
}
