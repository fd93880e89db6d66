/*
 * Tests that the item-status service sends feed-entry and event answers to the portal server that
 * PortalTestCase starts, reads them back onto fresh items and records them in the user's
 * preferences. It also tests that an item with an empty answer is stored but never added to the
 * answers map, and that cancelling drops queued requests. Callbacks append to the replies and
 * errors lists, and idleUntil waits on the reply count.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.GpsTrackerSource;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemStatusServiceImplTest extends PortalTestCase {
  private final Context context = RuntimeEnvironment.getApplication();
  private final AppPreferences preferences = AppPreferences.getInstance(context);
  private final ItemStatusServiceImpl service =
      new ItemStatusServiceImpl(preferences, GpsTrackerSource.getInstance(context), new AnswerSyncServiceImpl(preferences));
  private final User user = new User(7, "token");
  /**
   * Name of user 7's preferences file, which every assertion reads stored keys from.
   */
  private final String userPreferences = preferences.getUserPreferencesName(AppConstants.USER_PREFERENCES_NAME, user);
  /**
   * JUnit makes a new instance for each test method, so both lists start empty in every test.
   */
  private final List<String> replies = new ArrayList<>();
  private final List<Exception> errors = new ArrayList<>();

  @Test
  public void updatesFetchesAndStoresTheAnswersOfFeedEntriesAndEvents() throws Exception {
    FeedEntry entry = new FeedEntry(3);
    entry.setAnswer("Sim");
    Event event = new Event(3, "Passeio", "2026-12-19");
    event.setAnswer("Não");
    // Both updates are queued before any idling, so only the count of replies is awaited, not
    // their order.
    service.updateItemStatus(user, entry, replies::add, errors::add);
    service.updateItemStatus(user, event, replies::add, errors::add);
    idleUntil(() -> replies.size() == 2);

    // These are fresh objects with the same ids and no answer, so the checks below prove the
    // answers came from getItemStatus.
    FeedEntry fetchedEntry = new FeedEntry(3);
    Event fetchedEvent = new Event(3, "Passeio", "2026-12-19");
    service.getItemStatus(user, fetchedEntry, replies::add, errors::add);
    service.getItemStatus(user, fetchedEvent, replies::add, errors::add);
    // Four is the two update replies plus one reply for each of the two fetches.
    idleUntil(() -> replies.size() == 4);

    assertEquals("Sim", fetchedEntry.getAnswer());
    assertEquals("Não", fetchedEvent.getAnswer());
    // Each key must hold a JSON object that maps each item's key to its answer.
    for (String key : new String[] {AppConstants.ANSWERS_KEY, AppConstants.ANSWER_UPDATES_KEY}) {
      JSONObject answers = new JSONObject(preferences.getString(userPreferences, key));
      assertEquals("Sim", answers.getString(AppPreferences.getItemKey(entry)));
      assertEquals("Não", answers.getString(AppPreferences.getItemKey(event)));
    }
    // The event is also stored under its own item key, and the stored text contains its title.
    assertTrue(preferences.getString(userPreferences, AppPreferences.getItemKey(event)).contains("Passeio"));
    assertTrue(errors.isEmpty());
  }

  @Test
  public void savesAnItemWithoutAnAnswerButDoesNotSyncIt() throws Exception {
    NewsItem entry = new FeedEntry(4);
    // An empty answer takes the path that saves the item but skips syncing.
    entry.setAnswer("");
    service.updateItemStatus(user, entry, replies::add, errors::add);
    idleUntil(() -> replies.size() == 1);

    assertNotNull(preferences.getString(userPreferences, AppPreferences.getItemKey(entry)));
    // Null here shows the answers map was never written for this user.
    assertNull(preferences.getString(userPreferences, AppConstants.ANSWERS_KEY));
    assertTrue(errors.isEmpty());
  }

  @Test
  public void cancelsQueuedFetchesAndUpdates() throws Exception {
    FeedEntry entry = new FeedEntry(5);
    entry.setAnswer("Talvez");
    List<String> cancelled = new ArrayList<>();
    service.updateItemStatus(user, entry, cancelled::add, errors::add);
    service.getItemStatus(user, entry, cancelled::add, errors::add);
    // Cancelling comes before any idling, so neither queued request can have delivered yet.
    service.cancelStatusRequests();

    // A request made after cancelling must still complete, so cancelling does not block later
    // calls.
    service.updateItemStatus(user, entry, replies::add, errors::add);
    idleUntil(() -> replies.size() == 1);

    // This is checked after idling, so any late reply to a cancelled request would already be in
    // this list.
    assertTrue(cancelled.isEmpty());
    assertTrue(errors.isEmpty());
  }
}
