package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ErrorDescriptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a status update holds the stored status, in the shape StatusJsonParser reads.
 */
public class FeedAnswerParser {

  public static String parseUpdateResponse(JSONObject reply) throws JSONException, ErrorDescriptor {
    // A reply with erro throws ErrorDescriptor. One without status throws JSONException.
    return StatusJsonParser.parseStatus(reply);
  }
}
