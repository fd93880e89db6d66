/*
 * Names shared by the data layer: a per-user preferences file prefix and keys inside it.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.config;

public class AppConstants {

  /**
   * AppPreferences.getUserPreferencesName appends the user's id, giving one file per user.
   */
  public static final String USER_PREFERENCES_NAME = "user_preferences_";

  public static final String EVENTS_KEY = "events";

  public static final String ANSWERS_KEY = "answers";

  public static final String ANSWER_UPDATES_KEY = "answer_updates";
}
