package br.com.zalbenia.escolaemmovimento.nomeescola.data.parsers;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ErrorDescriptor;

import org.json.JSONObject;

/**
 * The server answers an error with {"erro": code, "mensagem": message}.
 */
class ServerReply {

  static JSONObject check(JSONObject reply) throws ErrorDescriptor {
    if (reply.has("erro")) {
      // The erro key alone marks a failure. A missing mensagem becomes an empty message, and the
      // resource id stays 0.
      throw new ErrorDescriptor(reply.optString("erro"), reply.optString("mensagem"), 0);
    }

    return reply;
  }
}
