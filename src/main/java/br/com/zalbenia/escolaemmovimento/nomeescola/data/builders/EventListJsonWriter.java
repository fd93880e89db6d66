/*
 * Writes an EventList as the JSON the server replies with, one object per event under "eventos".
 * EventRequestFactory reuses the single-event form to build its request bodies.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes events in the shape the server replies with and EventJsonParser reads:
 * {"eventos": [{"id": 1, "titulo": "...", "data": "..."}]}.
 */
public class EventListJsonWriter {

  public static JSONObject toJson(EventList eventList) throws JSONException {
    JSONArray events = new JSONArray();

    // Keeps list order; an EventList whose events were never set holds null, and this loop then
    // throws NullPointerException.
    for (Event event : eventList.getEvents()) {
      events.put(toJson(event.getId(), event.getTitle(), event.getDate()));
    }

    return new JSONObject().put("eventos", events);
  }

  /**
   * JSONObject.put drops a key whose value is null, so a null title or date is left out.
   */
  static JSONObject toJson(int id, String title, String date) throws JSONException {
    return new JSONObject().put("id", id).put("titulo", title).put("data", date);
  }
}
