package br.com.zalbenia.escolaemmovimento.nomeescola.utils.components;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A request to the portal's API: a JSON body sent, a JSON reply read.
 */
public class JsonApiRequest extends JsonObjectRequest {

  public JsonApiRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    // JsonObjectRequest sends the body as UTF-8 JSON and hands the parsed reply to listener, or
    // failures to errorListener.
    super(method, url, body, listener, errorListener);
  }
}
