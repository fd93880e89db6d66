/*
 * Fetches and updates the answer status of a news item on the remote API, choosing the message
 * endpoints for a FeedEntry and the event endpoints for anything else. Each successful response
 * goes through syncAnswer, which saves the item to preferences and, when it has an answer, records
 * it through the AnswerSyncService before the listener receives the value. Both calls are queued
 * with their own timeout and tag, and cancelStatusRequests uses the two tags to drop them.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventRequestFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.FeedRequestFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.FeedAnswerParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.StatusJsonParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ErrorDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.GpsTrackerSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.AnswerSyncService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.ItemStatusService;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.Strings;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.JsonApiRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemStatusServiceImpl extends BaseService implements ItemStatusService {
  /**
   * The three collaborators come from the constructor and are shared by every call on this
   * instance.
   */
  private AppPreferences preferences;
  private GpsTrackerSource requestQueue;
  private AnswerSyncService answerSync;

  public ItemStatusServiceImpl(AppPreferences preferences, GpsTrackerSource requestQueue, AnswerSyncService answerSync) {
    this.preferences = preferences;
    this.requestQueue = requestQueue;
    this.answerSync = answerSync;
  }

  /**
   * The item is saved even when its answer is empty. saveAnswer runs before updateAnswer; if
   * saveAnswer throws, updateAnswer is skipped, and the error is only printed, so the caller's
   * listener is still notified.
   */
  private void syncAnswer(User user, NewsItem item) {
    preferences.saveItem(user, item);

    // Nothing more to sync without an answer
    if (Strings.isEmpty(item.getAnswer())) {
      return;
    }

    try {
      answerSync.saveAnswer(user, item, AppConstants.ANSWERS_KEY);

      answerSync.updateAnswer(user, item, AppConstants.ANSWER_UPDATES_KEY);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * FeedEntry requests pass the id unchanged, while other items send it converted to a String. A
   * JSONException while building the body is reported, but the request is still created and
   * queued.
   */
  @Override
  public void getItemStatus(final User user, final NewsItem newsItem, final Response.Listener<String> listener, final ExceptionListener exceptionListener) {
    String url = null;
    JSONObject body = null;
    try {
      if (newsItem instanceof FeedEntry) {
        body = FeedRequestFactory.createMessageIdRequest(user.getToken(), newsItem.getId());

        url = "https://portal.example/api/comunicacao/BuscarStatusMensagem";
      } else {
        body = EventRequestFactory.createEventIdRequest(user.getToken(), Integer.toString(newsItem.getId()));

        url = "https://portal.example/api/agenda/BuscarStatusEvento";
      }
    } catch (JSONException e) {
      exceptionListener.onExceptionResponse(e);
    }

    JsonApiRequest request = new JsonApiRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        try {
          String value = StatusJsonParser.parseStatus(response);

          // The fetched status is set on the item before syncAnswer, so the stored item and the
          // recorded answer carry the server's value.
          newsItem.setAnswer(value);

          syncAnswer(user, newsItem);

          listener.onResponse(value);
        } catch (JSONException | ErrorDescriptor e) {
          exceptionListener.onExceptionResponse(e);
        }
      }

    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        exceptionListener.onExceptionResponse(error);
      }

    });

    // The timeout is 20 seconds, which TimeUnit converts to 20000 ms.
    requestQueue.addToRequestQueueWithTimeout(request, "REQUEST_ITEM_STATUS", (int) TimeUnit.SECONDS.toMillis(20));
  }

  /**
   * Sends the item's current answer. Both kinds of item parse the response with FeedAnswerParser,
   * and the listener gets that parsed value rather than the item's answer. The item is saved
   * locally only after the server replies with a parseable success.
   */
  @Override
  public void updateItemStatus(final User user, final NewsItem item, final Response.Listener<String> listener, final ExceptionListener exceptionListener) {
    String url = null;
    JSONObject body = null;

    try {
      if (item instanceof FeedEntry) {
        body = FeedRequestFactory.createStatusUpdateRequest(user.getToken(), item.getId(), item.getAnswer());

        url = "https://portal.example/api/comunicacao/AtualizarStatusMensagem";
      } else {
        body = EventRequestFactory.createStatusUpdateRequest(user.getToken(), Integer.toString(item.getId()), item.getAnswer());

        url = "https://portal.example/api/agenda/AtualizarStatusEvento";
      }
    } catch (JSONException e) {
      exceptionListener.onExceptionResponse(e);
    }

    JsonApiRequest request = new JsonApiRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        try {
          String value = FeedAnswerParser.parseUpdateResponse(response);

          syncAnswer(user, item);

          listener.onResponse(value);
        } catch (JSONException | ErrorDescriptor e) {
          exceptionListener.onExceptionResponse(e);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        exceptionListener.onExceptionResponse(error);
      }
    });

    // The timeout is 30 seconds (30000 ms), under a tag separate from status fetches.
    requestQueue.addToRequestQueueWithTimeout(request, "UPDATE_ITEM_STATUS", (int) TimeUnit.SECONDS.toMillis(30));
  }

  /**
   * Drops pending fetch and update requests together, since each kind is queued under its own tag.
   */
  @Override
  public void cancelStatusRequests() {
    requestQueue.cancelRequests("REQUEST_ITEM_STATUS");
    requestQueue.cancelRequests("UPDATE_ITEM_STATUS");
  }

}
