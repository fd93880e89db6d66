/*
 * Builds the OkHttpClient for the network layer; the returned client has OkHttp's default timeouts
 * and no interceptors, and each call builds a new one.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.SessionHelper;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.UserApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http.UserRemoteSource;

import okhttp3.OkHttpClient;

public class RepositoryFactory {

  public static OkHttpClient create(UserRemoteSource remoteSource, UserApiClient apiClient, SessionHelper sessionHelper) {
    return new OkHttpClient.Builder().build();
  }
}
