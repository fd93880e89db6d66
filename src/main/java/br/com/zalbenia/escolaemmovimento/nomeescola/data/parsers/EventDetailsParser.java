/*
 * Reads one event from a reply object: an "erro" key becomes an ErrorDescriptor first, otherwise
 * id, titulo and data are read.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ErrorDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailsParser {

  public static Event parseEvent(JSONObject reply) throws JSONException, ErrorDescriptor {
    ServerReply.check(reply);

    // A missing key, or an id that is not a number, throws JSONException.
    return new Event(reply.getInt("id"), reply.getString("titulo"), reply.getString("data"));
  }
}
