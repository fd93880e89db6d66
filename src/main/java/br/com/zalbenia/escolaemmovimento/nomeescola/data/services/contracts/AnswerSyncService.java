/*
 * Contract for storing a user's answer to a news item under a preferences key, with separate calls
 * for a first save and an update.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

import org.json.JSONException;

public interface AnswerSyncService {

  void saveAnswer(User user, NewsItem item, String key) throws JSONException;

  void updateAnswer(User user, NewsItem item, String key) throws JSONException;
}
