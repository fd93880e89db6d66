/*
 * Keeps the preferences and base URL it was built with; DependencyModuleTest reads url by
 * reflection, so renaming it breaks that test.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network.http;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;

public class UserApiClient {
  private final AppPreferences appPreferences;
  private final String url;

  public UserApiClient(AppPreferences appPreferences, String url) {
    this.appPreferences = appPreferences;
    this.url = url;
  }
}
