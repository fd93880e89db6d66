package br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.LocalDatabase;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local.impl.LocalDatabaseImpl;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

import com.google.gson.Gson;

/**
 * Reads and writes values in named SharedPreferences files, one file per user where asked.
 */
public class AppPreferences {
  private static AppPreferences instance;

  private final Context context;
  private final LocalDatabase localDatabase;

  public AppPreferences(Context context, LocalDatabase localDatabase) {
    // Only the application context is kept, so an activity passed in is not held past its
    // lifetime.
    this.context = context.getApplicationContext();
    this.localDatabase = localDatabase;
  }

  /**
   * One instance per application; a new application (as each Robolectric test has) gets a new one.
   */
  public static synchronized AppPreferences getInstance(Context context) {
    // The comparison is by identity, so an instance built for one application is never handed to
    // another.
    if (instance == null || instance.context != context.getApplicationContext()) {
      instance = new AppPreferences(context, new LocalDatabaseImpl());
    }

    return instance;
  }

  public String getUserPreferencesName(String preferencesName, User user) {
    // No separator is inserted: prefix user_preferences_ and user 7 give user_preferences_7.
    return preferencesName + user.getId();
  }

  public String getString(String preferencesName, String key) {
    // Returns null when the key has never been written.
    return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getString(key, null);
  }

  public void putString(String preferencesName, String key, String value) {
    // apply writes to disk in the background, but later reads through the same preferences object
    // see the value at once.
    context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }

  /**
   * Stores the item as JSON in the user's preferences, under its key from getItemKey.
   */
  public void saveItem(User user, NewsItem item) {
    putString(getUserPreferencesName(AppConstants.USER_PREFERENCES_NAME, user), getItemKey(item), new Gson().toJson(item));
  }

  /**
   * Feed entries and events may share ids, so the key holds the item's type too.
   */
  public static String getItemKey(NewsItem item) {
    // An Event with id 10 gives Event_10, and a FeedEntry with id 10 gives FeedEntry_10. Renaming
    // a class changes its keys and leaves old values under the old names.
    return item.getClass().getSimpleName() + "_" + item.getId();
  }
}
