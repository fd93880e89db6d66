/*
 * Holds the content URIs and the table definition for the feedStudent table, which links feed
 * items to students.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.ProviderContract;

public class FeedStudentContract extends ProviderContract {

  public static final Uri CONTENT_URI = Uri.parse("content://br.com.eem.coclagonorte.feedStudentProvider");
  public static final Uri FEED_STUDENT_URI = Uri.withAppendedPath(CONTENT_URI, "feedStudent");
  public static final Uri FEED_STUDENT_ID_URI = Uri.withAppendedPath(CONTENT_URI, "feedStudent_id");

  /**
   * The composite primary key lets each feed/student pair be stored only once. IF NOT EXISTS makes
   * running this statement again harmless.
   */
  public static final String CREATE_TABLE =
      " CREATE TABLE IF NOT EXISTS feedStudent ( FEED_ID integer, FEED_ID_STUDENT integer, " +
      String.format(" PRIMARY KEY (%s, %s));", "FEED_ID", "FEED_ID_STUDENT");
}
