/*
 * Holds the constants for querying feed items through the feed content provider, plus SQL
 * fragments. The fragments join each item to its feedStudent links and filter by type and by
 * student.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.ProviderContract;

public class FeedContract extends ProviderContract {

  public static final Uri CONTENT_URI = Uri.parse("content://br.com.eem.coclagonorte.feedprovider");
  public static final Uri FEED_URI = Uri.withAppendedPath(CONTENT_URI, "feed");
  public static final Uri FEED_ID_URI = Uri.withAppendedPath(CONTENT_URI, "feed_id");

  public static String SORT_ORDER = "DATETIME(data) DESC";

  /**
   * Each column carries the feed. prefix so it stays unambiguous once feedStudent is joined in.
   */
  public static String[] PROJECTION = new String[]{
      "feed._id",
      "feed.isUnread",
      "feed.unread",
      "feed.idAluno",
      "feed.sumario",
      "feed.corpoMensagem",
      "feed.data",
      "feed.tipo",
      "feed.remetente",
      "feed.possiveisRespostas",
      "feed.temAnexo",
      "feed.idEvento",
      "feed.openImagemUrl",
      "feed.dataAlteracao",
      "feed.todosUsuarios"
  };

  /**
   * Keeps only rows whose tipo is greater than 0; rows with 0, a negative value or NULL are left
   * out.
   */
  public static String HAS_TYPE_SELECTION =
      String.format(" ( %s > 0 ) ", "tipo");


  public static String STUDENT_SELECTION =
      String.format(" (%s = ? OR %s = 1) ", "FEED_ID_STUDENT", "todosUsuarios");


  /**
   * The LEFT JOIN keeps feed items that have no feedStudent link. Each link yields its own row, so
   * an item linked to students 5 and 7 appears twice unless the selection narrows it.
   */
  public static String JOIN_FEED_STUDENT =
      String.format(" %s LEFT JOIN %s ON (%s.%s = %s.%s) ", "feed", "feedStudent", "feed", "_id", "feedStudent", "FEED_ID");
}
