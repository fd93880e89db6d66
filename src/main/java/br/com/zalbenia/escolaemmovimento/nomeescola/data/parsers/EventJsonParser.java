/*
 * Turns the server's event-list reply into an EventList: the whole reply is checked for an error,
 * then each array element is parsed through EventDetailsParser.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ErrorDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists.EventList;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the event list that the server replies with and that EventListJsonWriter writes.
 */
public class EventJsonParser {

  public static EventList parseEvents(JSONObject reply) throws JSONException, ErrorDescriptor {
    // A missing "eventos" key throws JSONException; an empty array yields an EventList holding an
    // empty list, not null.
    JSONArray array = ServerReply.check(reply).getJSONArray("eventos");

    List<Event> events = new ArrayList<>();

    for (int i = 0; i < array.length(); i++) {
      // Each element is checked for its own "erro" key, so one failing entry aborts the whole list
      // with ErrorDescriptor.
      events.add(EventDetailsParser.parseEvent(array.getJSONObject(i)));
    }

    EventList eventList = new EventList();
    eventList.setEvents(events);

    return eventList;
  }
}
