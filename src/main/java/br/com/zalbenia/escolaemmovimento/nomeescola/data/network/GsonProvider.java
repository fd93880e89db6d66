/*
 * Supplies a Gson with default settings, a new one per call.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.network;

import com.google.gson.Gson;

public class GsonProvider {

  public static Gson create() {
    return new Gson();
  }
}
