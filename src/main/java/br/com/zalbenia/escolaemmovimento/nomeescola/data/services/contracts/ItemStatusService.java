/*
 * Contract for reading and updating a user's answer status on a news item through the portal,
 * delivering the status string to a Volley listener or the failure to an ExceptionListener.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

import com.android.volley.Response;

public interface ItemStatusService {

  void getItemStatus(User user, NewsItem newsItem, Response.Listener<String> listener, ExceptionListener exceptionListener);

  void updateItemStatus(User user, NewsItem item, Response.Listener<String> listener, ExceptionListener exceptionListener);

  void cancelStatusRequests();
}
