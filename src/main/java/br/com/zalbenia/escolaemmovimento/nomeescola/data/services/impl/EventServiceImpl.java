/*
 * Keeps each user's events as one JSON string in preferences, and sends event add, edit, delete
 * and details calls to a remote API through a shared Volley request queue. The local methods read
 * the stored JSON through loadEvents, build a new list, and write the whole list back under the
 * user's preferences name and the events key. The remote methods build a JSON body from a token
 * and the request data, then pass the parsed Event or any error to the caller's listeners. Each
 * request carries a tag, and cancelEventRequests uses the details tag to drop a pending details
 * request.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventListJsonWriter;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.builders.EventRequestFactory;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EventDetailsParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers.EventJsonParser;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ErrorDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.GpsTrackerSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts.EventService;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.components.JsonApiRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventServiceImpl extends BaseService implements EventService {
  /**
   * Used only to reach the GpsTrackerSource queue; the local methods use the Context passed to
   * each call instead.
   */
  private Context context;
  private AppPreferences appPreferences;

  public EventServiceImpl(Context context) {
    this.context = context;

    appPreferences = AppPreferences.getInstance(context);
  }

  /**
   * Returns null when the stored JSON fails to parse or the parser raises ErrorDescriptor, but an
   * empty list when nothing is stored, so callers must handle both.
   */
  @Override
  public List<Event> getEvents(Context context, User user) {
    try {
      return loadEvents(context, user);
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (ErrorDescriptor error) {
      error.printStackTrace();
    }

    return null;
  }

  /**
   * Any failure while storing is printed and swallowed, so the caller cannot tell whether the
   * event was saved.
   */
  @Override
  public void saveEvent(Context context, User user, Event event) {
    try {
      storeEvent(context, user, event);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A successful response is parsed as an event list and only its first event is delivered; an
   * empty list raises IndexOutOfBoundsException, which goes to exceptionListener just like parse
   * and network errors.
   */
  @Override
  public void addEvent(String token, EventRequestData eventRequestData, Response.Listener<Event> listener, ExceptionListener exceptionListener) {
    String url = null;
    JSONObject body = null;

    try {
      body = EventRequestFactory.createEventRequest(token, eventRequestData);

      url = "https://portal.example/api/Agenda/AdicionarEvento";

    } catch (Exception e) {
      e.printStackTrace();
    }

    JsonApiRequest request = new JsonApiRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        try {
          listener.onResponse(EventJsonParser.parseEvents(response).getEvents().get(0));

        } catch (JSONException | ErrorDescriptor | IndexOutOfBoundsException e) {
          exceptionListener.onExceptionResponse(e);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        exceptionListener.onExceptionResponse(error);
      }
    });

    // This tag differs from "REQUEST_EVENT", so cancelEventRequests leaves add requests running.
    GpsTrackerSource.getInstance(context).addToRequestQueue(request, "REQUEST_ADD_EVENT");
  }

    /**
     * A JSONException while building the body goes to exceptionListener, but the method still
     * builds and queues the request afterwards.
     */
    @Override
    public void fetchEventDetails(String token, String id, Response.Listener<Event> listener, ExceptionListener exceptionListener) {
      JSONObject body = null;

      try {
        body = EventRequestFactory.createEventIdRequest(token, id);

        Log.d("Event Request", body.toString());
      } catch (JSONException e) {
        exceptionListener.onExceptionResponse(e);
      }
        JsonApiRequest request = new JsonApiRequest(Request.Method.POST, "https://portal.example/api/agenda/BuscarDetalhesEvento", body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                  // Unlike add, edit and delete, this response is parsed as a single event by
                  // EventDetailsParser rather than as a list.
                  listener.onResponse(EventDetailsParser.parseEvent(response));

                  Log.d("Event Response", response.toString());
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

      // Only one details request is kept in flight at a time
      cancelEventRequests();
        // cancelEventRequests cancels this same tag, so it has to run before this line; called
        // afterwards it would cancel the new request too.
        GpsTrackerSource.getInstance(context).addToRequestQueue(request, "REQUEST_EVENT");
    }

  /**
   * Returns the stored list, or a new empty list when nothing is stored; malformed stored JSON
   * throws JSONException to the caller.
   */
  public List<Event> loadEvents(Context context, User user) throws JSONException, ErrorDescriptor {
    AppPreferences preferences = AppPreferences.getInstance(context);

    String customPreferenceName = preferences.getUserPreferencesName(AppConstants.USER_PREFERENCES_NAME, user);

    String sharedPreferenceValue = preferences.getString(customPreferenceName, AppConstants.EVENTS_KEY);

    // TextUtils.isEmpty is true for both null and "", so a missing key and an empty value both
    // give an empty list.
    if (!TextUtils.isEmpty(sharedPreferenceValue)) {
      JSONObject data = new JSONObject(sharedPreferenceValue);

      return EventJsonParser.parseEvents(data).getEvents();
    }

    return new ArrayList<>();
  }

  /**
   * Failures are printed and swallowed, as in saveEvent.
   */
  @Override
  public void removeEvent(Context context, User user, Event event) {
    try {
      removeEventLocally(context, user, event);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same flow as addEvent, with only the endpoint and the "REQUEST_EDIT_EVENT" tag changed.
   */
  @Override
  public void editEvent(String token, EventRequestData eventRequestData, Response.Listener<Event> listener, ExceptionListener exceptionListener) {
    String url = null;
    JSONObject body = null;

    try {
      body = EventRequestFactory.createEventRequest(token, eventRequestData);

      url = "https://portal.example/api/Agenda/EditarEvento";

    } catch (Exception e) {
      e.printStackTrace();
    }

    JsonApiRequest request = new JsonApiRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        try {
          listener.onResponse(EventJsonParser.parseEvents(response).getEvents().get(0));

        } catch (JSONException | ErrorDescriptor | IndexOutOfBoundsException e) {
          exceptionListener.onExceptionResponse(e);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        exceptionListener.onExceptionResponse(error);
      }
    });

    GpsTrackerSource.getInstance(context).addToRequestQueue(request, "REQUEST_EDIT_EVENT");
  }

  /**
   * Rewrites the whole stored list with the new event first; for stored [A, B], storing C writes
   * [C, A, B]. Ids are not checked, so storing an event that is already present leaves two copies.
   */
  @Override
  public void storeEvent(Context context, User user, Event event) throws Exception {
    AppPreferences preferences = AppPreferences.getInstance(context);

    List<Event> eventList = new ArrayList<>();

    // The new event goes first, followed by the stored ones
    eventList.add(event);

    // Each loadEvents call reads and parses the stored JSON again, so this line can parse it up to
    // three times.
    if (loadEvents(context, user) != null && !loadEvents(context, user).isEmpty()) {
      eventList.addAll(loadEvents(context, user));
    }

    EventList eventListObject = new EventList();
    eventListObject.setEvents(eventList);

    // The serialized list replaces the previous value under the same user key and events key.
    JSONObject data = EventListJsonWriter.toJson(eventListObject);

    String customPreferenceName = preferences.getUserPreferencesName(AppConstants.USER_PREFERENCES_NAME, user);

    preferences.putString(customPreferenceName, AppConstants.EVENTS_KEY, data.toString());
  }

  /**
   * Same flow as addEvent: it delivers the first event of the response and is queued under its own
   * "REQUEST_DELETE_EVENT" tag.
   */
  @Override
  public void deleteEvent(String token, EventRequestData eventRequestData, Response.Listener<Event> listener, ExceptionListener exceptionListener) {
    String url = null;
    JSONObject body = null;

    try {
      body = EventRequestFactory.createEventRequest(token, eventRequestData);

      url = "https://portal.example/api/Agenda/ExcluirEvento";
    } catch (Exception e) {
     e.printStackTrace();
    }

    JsonApiRequest request = new JsonApiRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        try {
          listener.onResponse(EventJsonParser.parseEvents(response).getEvents().get(0));

        } catch (JSONException | ErrorDescriptor | IndexOutOfBoundsException error) {
          exceptionListener.onExceptionResponse(error);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        exceptionListener.onExceptionResponse(error);
      }
    });

    GpsTrackerSource.getInstance(context).addToRequestQueue(request, "REQUEST_DELETE_EVENT");
  }

  /**
   * Cancels only requests tagged "REQUEST_EVENT", which are the details requests; add, edit and
   * delete keep running.
   */
  @Override
  public void cancelEventRequests() {
    GpsTrackerSource.getInstance(context).cancelRequests("REQUEST_EVENT");
  }

  /**
   * Rewrites the stored list without any event whose id matches; for stored ids [1, 2, 1],
   * removing id 1 writes [2]. With nothing stored, it writes an empty list.
   */
  public void removeEventLocally(Context context, User user, Event event) throws Exception {
    AppPreferences preferences = AppPreferences.getInstance(context);

    List<Event> eventList = new ArrayList<>();

    List<Event> loadedEvents = loadEvents(context, user);

    if (!loadedEvents.isEmpty()) {
      for (Event eventOnList : loadedEvents) {
        // Every matching entry is dropped, not just the first, because the loop keeps only entries
        // whose id differs.
        if (eventOnList.getId() != event.getId()) {
          eventList.add(eventOnList);
        }
      }

    }

    EventList eventListObject = new EventList();

    eventListObject.setEvents(eventList);

    JSONObject data = EventListJsonWriter.toJson(eventListObject);

    String customPreferenceName = preferences.getUserPreferencesName(AppConstants.USER_PREFERENCES_NAME, user);

    preferences.putString(customPreferenceName, AppConstants.EVENTS_KEY, data.toString());
  }
}
