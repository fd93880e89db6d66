/*
 * Builds the feed message bodies: the token with the message id, plus the answer for a status
 * update.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.builders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request bodies for the feed (communication) endpoints.
 */
public class FeedRequestFactory {

  /**
   * Sends the id as a number, unlike idEvento in the agenda bodies.
   */
  public static JSONObject createMessageIdRequest(String token, int id) throws JSONException {
    return new JSONObject().put("token", token).put("idMensagem", id);
  }

  public static JSONObject createStatusUpdateRequest(String token, int id, String answer) throws JSONException {
    return createMessageIdRequest(token, id).put("resposta", answer);
  }
}
