/*
 * Holds the constants for the messages content provider: its authority URI, the mensagens path,
 * projection and sort order. It also holds the SQL to create and drop the mensagens table.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider;

import android.net.Uri;

public class MessagesContract extends ProviderContract {

  public static final Uri CONTENT_URI = Uri.parse("content://br.com.eem.coclagonorte.talkprovider");

  /**
   * URI referente a uma consulta de mensagens.
   **/
  public static final Uri MESSAGES_URI = Uri.withAppendedPath(CONTENT_URI, "mensagens");


  /**
   * Ascending order puts the oldest message first.
   */
  public static String SORT_ORDER = "datetime(data) ASC";

  public static String[] PROJECTION = new String[]{
      "_id",
      "corpo",
      "data",
      "dataEnvio",
      "enviadaPeloUsuarioAutenticado",
      "idConversa",
      "idUsuarioRemetente",
      "nomeRemetente",
      "openUrlFoto",
      "status",
      "statusMensagemString",
      "mensagemSistema",
      "naoLidas"
  };

  public static String CREATE_TABLE =
      "CREATE TABLE mensagens ( _id integer PRIMARY KEY, email_user text, mensagens text, corpo text, data text, dataEnvio text, enviadaPeloUsuarioAutenticado integer, idConversa integer, idUsuarioRemetente integer, nomeRemetente text, openUrlFoto text, status integer, statusMensagemString text, mensagemSistema integer, naoLidas integer,  FOREIGN KEY( idConversa ) REFERENCES conversas( _id )  ); ";


  /**
   * IF EXISTS lets this run even on a database where the table was never created.
   */
  public static String DROP_TABLE = "DROP TABLE IF EXISTS mensagens";
}
