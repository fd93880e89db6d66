/*
 * Holds the constants that callers pass to the conversations content provider: its authority URI,
 * the conversas path, the column projection and sort orders. It also holds an aggregate projection
 * for counting unread messages.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider;

import android.net.Uri;

public class ConversationsContract extends ProviderContract {

  public static final Uri CONTENT_URI = Uri.parse("content://br.com.eem.coclagonorte.conversationprovider");

  public static final Uri CONVERSATIONS_URI =
      Uri.withAppendedPath(CONTENT_URI, "conversas");

  /**
   * DATETIME parses the stored text, so rows sort by time rather than by string order, with the
   * newest activity first.
   */
  public static String SORT_ORDER = "DATETIME(dataUltimaAtividade) DESC";

  /**
   * Rows with isSelected = 1 come before those with 0; within each group, the most recent activity
   * comes first.
   */
  public static String SORT_ORDER_WITH_SELECTION = "isSelected DESC, DATETIME(dataUltimaAtividade) DESC";

  /**
   * Yields one row whose only column is the unread total. In SQL, SUM over no matching rows gives
   * NULL, not 0.
   */
  public static String[] TOTAL_UNREAD_PROJECTION = new String[] { " SUM (totalMensagensNaoLidas)" };

  public static String[] PROJECTION = new String[]{
      "_id",
      "nome",
      "nome_complementar",
      "criador",
      "idCriador",
      "ativo",
      "usuarioPodeInativar",
      "usuarioPodeAprovarMensagens",
      "openFotoRepresentativa",
      "identificador",
      "tipoConversa",
      "totalMensagensNaoLidas",
      "totalMensagensAguardandoAprovacao",
      "dataUltimaAtividade",
      "lastMessage",
      "isSelected",
      "dadosComplementares",
      "nameMembers"
  };

}
