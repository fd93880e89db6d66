// Stand-in for the school portal's server, which cannot be had: an in-memory HTTPS server on
// 127.0.0.1:443 serving the agenda and answer-status endpoints that the services call. Tests start
// it; the JVM maps portal.example to 127.0.0.1 and trusts its certificate (see pom.xml).
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalServer {
  private static final char[] PASSWORD = "changeit".toCharArray();

  private final HttpsServer server;
  private final Map<Integer, JSONObject> events = new HashMap<>();
  private final Map<String, String> statuses = new HashMap<>();
  private int lastEventId;

  public PortalServer(String keyStorePath) throws Exception {
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStorePath)) {
      keyStore.load(in, PASSWORD);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keyStore, PASSWORD);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(keyManagers.getKeyManagers(), null, null);

    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.createContext("/api/", this::handle);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String reply;
    try {
      JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      reply = reply(exchange.getRequestURI().getPath(), body).toString();
    } catch (JSONException e) {
      reply = "{\"erro\": \"PEDIDO_INVALIDO\"}";
    }
    byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  private JSONObject reply(String path, JSONObject body) throws JSONException {
    switch (path) {
      case "/api/Agenda/AdicionarEvento":
        return store(++lastEventId, body);
      case "/api/agenda/BuscarDetalhesEvento":
        JSONObject event = events.get(body.getInt("idEvento"));
        return event == null ? notFound() : event;
      case "/api/Agenda/EditarEvento":
        return events.containsKey(body.getInt("id")) ? store(body.getInt("id"), body) : notFound();
      case "/api/Agenda/ExcluirEvento":
        JSONObject removed = events.remove(body.getInt("id"));
        return removed == null ? notFound() : eventList(removed);
      case "/api/comunicacao/BuscarStatusMensagem":
      case "/api/agenda/BuscarStatusEvento":
        String status = statuses.get(statusKey(body));
        return status == null ? notFound() : new JSONObject().put("status", status);
      case "/api/comunicacao/AtualizarStatusMensagem":
      case "/api/agenda/AtualizarStatusEvento":
        statuses.put(statusKey(body), body.getString("resposta"));
        return new JSONObject().put("status", body.getString("resposta"));
      default:
        return error("ENDERECO_DESCONHECIDO", path);
    }
  }

  /** Feed entries and events keep their statuses apart, though their ids may be equal. */
  private static String statusKey(JSONObject body) throws JSONException {
    return body.has("idMensagem") ? "mensagem " + body.getInt("idMensagem") : "evento " + body.getInt("idEvento");
  }

  /** Keeps the event in the body under the id, replacing any earlier one, and replies with it. */
  private JSONObject store(int id, JSONObject body) throws JSONException {
    JSONObject event = new JSONObject().put("id", id).put("titulo", body.getString("titulo")).put("data", body.getString("data"));
    events.put(id, event);
    return eventList(event);
  }

  private static JSONObject eventList(JSONObject event) throws JSONException {
    return new JSONObject().put("eventos", new JSONArray().put(event));
  }

  private static JSONObject notFound() throws JSONException {
    return error("NAO_ENCONTRADO", "Item não encontrado");
  }

  private static JSONObject error(String code, String message) throws JSONException {
    return new JSONObject().put("erro", code).put("mensagem", message);
  }
}
