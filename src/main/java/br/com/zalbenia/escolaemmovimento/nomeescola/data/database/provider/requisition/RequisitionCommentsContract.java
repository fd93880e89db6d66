/*
 * Holds the constants for reading the comments on a request through its content provider: URIs,
 * the column projection and the sort order.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.ProviderContract;

public class RequisitionCommentsContract extends ProviderContract {

  public static final Uri CONTENT_URI = Uri.parse("content://br.com.eem.coclagonorte.requisitioncommentsprovider");
  public static final Uri COMMENTS_URI = Uri.withAppendedPath(CONTENT_URI, "comentarios");

  /**
   * Oldest comment first, compared as parsed dates rather than text.
   */
  public static String SORT_ORDER = "DATETIME(dataCriacao) ASC";

  public static String[] PROJECTION = new String[]{
      "_id",
      "texto",
      "tipo",
      "usuarioCriouComentario",
      "idRequisition",
      "dataCriacao",
      "idUser",
      "urlAnexo",
      "nome",
      "openFotoUsuario"
  };

}
