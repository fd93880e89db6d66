/*
 * Robolectric tests that run the contracts' CREATE_TABLE statements on an in-memory database, then
 * check the messages sort order and that a feed-student pair is stored only once.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed.FeedStudentContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

  @Test
  public void messagesProjectionListsOldestFirst() {
    // A null path opens an in-memory database, so each test starts from empty tables.
    SQLiteDatabase database = SQLiteDatabase.create(null);
    database.execSQL(MessagesContract.CREATE_TABLE);
    // The later date goes in first, so insertion order alone can't put the oldest row first.
    for (String date : new String[] {"2026-12-02 08:00:00", "2026-11-30 17:45:00"}) {
      ContentValues message = new ContentValues();
      // The body repeats the date, showing which row sorted first.
      message.put("corpo", date);
      message.put("data", date);
      database.insertOrThrow("mensagens", null, message);
    }

    Cursor cursor = database.query("mensagens", MessagesContract.PROJECTION, null, null, null, null, MessagesContract.SORT_ORDER);

    // Every projected name must be a real column, one result column each.
    assertEquals(MessagesContract.PROJECTION.length, cursor.getColumnCount());
    cursor.moveToFirst();
    assertEquals("2026-11-30 17:45:00", cursor.getString(cursor.getColumnIndexOrThrow("corpo")));
  }

  @Test(expected = SQLiteConstraintException.class)
  public void feedStudentRefusesTheSamePairTwice() {
    SQLiteDatabase database = SQLiteDatabase.create(null);
    database.execSQL(FeedStudentContract.CREATE_TABLE);
    ContentValues pair = new ContentValues();
    pair.put("FEED_ID", 1);
    pair.put("FEED_ID_STUDENT", 2);

    database.insertOrThrow("feedStudent", null, pair);
    // The second identical pair must break a table constraint, which insertOrThrow raises as
    // SQLiteConstraintException.
    database.insertOrThrow("feedStudent", null, pair);
  }
}
