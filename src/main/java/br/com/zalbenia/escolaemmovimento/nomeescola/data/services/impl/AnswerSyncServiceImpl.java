/*
 * Save and update both go through putAnswer, which reads the JSON object stored under the key in
 * the user's preference file, sets this item's entry and writes the object back.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.AnswerSyncService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the answers of a user's items in that user's preferences, one JSON object per key that
 * maps each item to its answer.
 */
public class AnswerSyncServiceImpl extends BaseService implements AnswerSyncService {
  private AppPreferences preferences;

  public AnswerSyncServiceImpl(AppPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public void saveAnswer(User user, NewsItem item, String key) throws JSONException {
    putAnswer(user, item, key);
  }

  @Override
  public void updateAnswer(User user, NewsItem item, String key) throws JSONException {
    putAnswer(user, item, key);
  }

  private void putAnswer(User user, NewsItem item, String key) throws JSONException {
    String preferenceName = preferences.getUserPreferencesName(AppConstants.USER_PREFERENCES_NAME, user);

    String stored = preferences.getString(preferenceName, key);

    // An absent or empty value starts a new object; a stored value that is not a JSON object
    // throws JSONException before anything is written.
    JSONObject answers = TextUtils.isEmpty(stored) ? new JSONObject() : new JSONObject(stored);

    // The entry key is type plus id: an Event with id 10 becomes Event_10, so a FeedEntry with id
    // 10 keeps its own answer. A null answer removes the entry, as JSONObject.put drops null
    // values.
    answers.put(AppPreferences.getItemKey(item), item.getAnswer());

    preferences.putString(preferenceName, key, answers.toString());
  }
}
