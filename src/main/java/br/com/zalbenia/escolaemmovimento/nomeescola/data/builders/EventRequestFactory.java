/*
 * Builds the JSON bodies for the agenda endpoints, each carrying the caller's token; the status
 * body extends the event-id body with the answer.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request bodies for the agenda endpoints.
 */
public class EventRequestFactory {

  public static JSONObject createEventRequest(String token, EventRequestData data) throws JSONException {
    // Uses the writer's event shape, so a new event goes out with id 0, then adds the token.
    return EventListJsonWriter.toJson(data.getId(), data.getTitle(), data.getDate()).put("token", token);
  }

  /**
   * Here the event id is sent as a string.
   */
  public static JSONObject createEventIdRequest(String token, String id) throws JSONException {
    return new JSONObject().put("token", token).put("idEvento", id);
  }

  public static JSONObject createStatusUpdateRequest(String token, String id, String answer) throws JSONException {
    return createEventIdRequest(token, id).put("resposta", answer);
  }
}
