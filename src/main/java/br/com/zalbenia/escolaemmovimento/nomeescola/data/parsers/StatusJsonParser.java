/*
 * Returns the "status" string after ServerReply turns an error reply into an ErrorDescriptor;
 * FeedAnswerParser delegates here.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ErrorDescriptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an item's answer status from {"status": "..."}.
 */
public class StatusJsonParser {

  public static String parseStatus(JSONObject reply) throws JSONException, ErrorDescriptor {
    return ServerReply.check(reply).getString("status");
  }
}
