/*
 * Remote user source that keeps the AppPreferences it is given; declares no operations.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;

public class UserRemoteSource {
  private final AppPreferences appPreferences;

  public UserRemoteSource(AppPreferences appPreferences) {
    this.appPreferences = appPreferences;
  }
}
