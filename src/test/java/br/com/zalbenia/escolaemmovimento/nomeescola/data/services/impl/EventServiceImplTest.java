/*
 * Robolectric tests of EventServiceImpl: per-user event storage in preferences, and add, edit,
 * fetch, delete and cancel calls against the portal. Replies arrive asynchronously, so each test
 * waits with the base class's idleUntil until its listeners have collected the expected results.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.ErrorDescriptor;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers.AppPreferences;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventServiceImplTest extends PortalTestCase {
  private final Context context = RuntimeEnvironment.getApplication();
  private final EventServiceImpl service = new EventServiceImpl(context);
  /**
   * JUnit builds a new instance per test, so the service and this error list start fresh; every
   * ExceptionListener call appends here.
   */
  private final List<Exception> errors = new ArrayList<>();

  @Test
  public void keepsEachUsersEventsNewestFirst() {
    User ana = new User(1, "token-ana");
    User bia = new User(2, "token-bia");
    Event meeting = new Event(10, "Reunião de pais", "2026-12-14");
    // A user with nothing stored gets an empty list, not null.
    assertTrue(service.getEvents(context, ana).isEmpty());

    service.saveEvent(context, ana, meeting);
    service.saveEvent(context, ana, new Event(11, "Feira de ciências", "2026-12-18"));

    // Expects event 11 before 10; it was both saved later and dated later.
    assertEquals(List.of(11, 10), ids(service.getEvents(context, ana)));
    assertEquals("Feira de ciências", service.getEvents(context, ana).get(0).getTitle());
    // Events are kept per user id, so saving for ana leaves bia's list empty.
    assertTrue(service.getEvents(context, bia).isEmpty());

    service.removeEvent(context, ana, meeting);
    assertEquals(List.of(11), ids(service.getEvents(context, ana)));
    // Removing an event already gone leaves the list unchanged and throws nothing.
    service.removeEvent(context, ana, meeting);
    assertEquals(List.of(11), ids(service.getEvents(context, ana)));

    AppPreferences preferences = AppPreferences.getInstance(context);
    // Writes text that is not valid JSON under bia's events key; getEvents must return null rather
    // than throw.
    preferences.putString(preferences.getUserPreferencesName(AppConstants.USER_PREFERENCES_NAME, bia), AppConstants.EVENTS_KEY, "{eventos");
    assertNull(service.getEvents(context, bia));
  }

  @Test
  public void addsEditsAndDeletesEventsOnThePortal() throws Exception {
    List<Event> added = new ArrayList<>();
    // Id 0 marks a new event; the Event handed to the listener carries the id the portal assigned.
    service.addEvent("token", new EventRequestData(0, "Reunião de pais", "2026-12-14"), added::add, errors::add);
    service.addEvent("token", new EventRequestData(0, "Feira de ciências", "2026-12-18"), added::add, errors::add);
    idleUntil(() -> added.size() == 2);
    // Two adds must receive distinct ids.
    assertNotEquals(added.get(0).getId(), added.get(1).getId());
    // fetchEventDetails takes the id as a string.
    String id = Integer.toString(added.get(0).getId());

    List<Event> edited = new ArrayList<>();
    service.editEvent("token", new EventRequestData(added.get(0).getId(), "Reunião geral", "2026-12-15"), edited::add, errors::add);
    idleUntil(() -> edited.size() == 1);
    List<Event> details = new ArrayList<>();
    // Issued only after the edit's reply, so it must see the edited title and date.
    service.fetchEventDetails("token", id, details::add, errors::add);
    idleUntil(() -> details.size() == 1);
    assertEquals("Reunião geral", details.get(0).getTitle());
    assertEquals("2026-12-15", details.get(0).getDate());

    List<Event> deleted = new ArrayList<>();
    // Delete identifies the event by id; title and date are null.
    service.deleteEvent("token", new EventRequestData(added.get(0).getId(), null, null), deleted::add, errors::add);
    idleUntil(() -> deleted.size() == 1);
    assertTrue(errors.isEmpty());
    // Fetching a deleted id must fail through the ExceptionListener with an ErrorDescriptor.
    service.fetchEventDetails("token", id, details::add, errors::add);
    idleUntil(() -> errors.size() == 1);
    assertTrue(errors.get(0) instanceof ErrorDescriptor);
  }

  @Test
  public void reportsAnEmptyReplyToAddEditOrDelete() throws Exception {
    // The portal stand-in never replies with an empty list, so Volley's cache holds that reply.
    DiskBasedCache cache = new DiskBasedCache(new File(context.getCacheDir(), "volley"));
    // Volley.newRequestQueue keeps its disk cache in this same "volley" folder, so entries written
    // here are served to the service's requests.
    cache.initialize();
    Cache.Entry emptyList = new Cache.Entry();
    emptyList.data = "{\"eventos\": []}".getBytes(StandardCharsets.UTF_8);
    // Both expiries at Long.MAX_VALUE keep the entry fresh, so Volley answers from the cache
    // without the network.
    emptyList.ttl = emptyList.softTtl = Long.MAX_VALUE;
    for (String endpoint : List.of("AdicionarEvento", "EditarEvento", "ExcluirEvento")) {
      // Volley keys a non-GET request's cache entry as its method number, a dash, then the URL, so
      // this matches each agenda endpoint the service posts to.
      cache.put(Request.Method.POST + "-https://portal.example/api/Agenda/" + endpoint, emptyList);
    }
    List<Event> replies = new ArrayList<>();
    EventRequestData event = new EventRequestData(1, "Formatura", "2026-12-20");
    // One request body serves all three calls; each hits a different cached endpoint.
    service.addEvent("token", event, replies::add, errors::add);
    service.editEvent("token", event, replies::add, errors::add);
    service.deleteEvent("token", event, replies::add, errors::add);
    // An empty event list must be reported as an error by each call, so three errors arrive and no
    // listener gets an event.
    idleUntil(() -> errors.size() == 3);
    assertTrue(replies.isEmpty());
  }

  @Test
  public void cancelsEarlierDetailRequests() throws Exception {
    List<Event> added = new ArrayList<>();
    service.addEvent("token", new EventRequestData(0, "Feira de ciências", "2026-12-18"), added::add, errors::add);
    idleUntil(() -> added.size() == 1);
    String id = Integer.toString(added.get(0).getId());

    List<Event> first = new ArrayList<>();
    List<Event> second = new ArrayList<>();
    // Two fetches in a row: only the second may answer, so a new fetch cancels the one before it.
    service.fetchEventDetails("token", id, first::add, errors::add);
    service.fetchEventDetails("token", id, second::add, errors::add);
    idleUntil(() -> second.size() == 1);

    List<Event> cancelled = new ArrayList<>();
    service.fetchEventDetails("token", id, cancelled::add, errors::add);
    // Drops the fetch just issued; the add after it still completes and marks when to stop
    // waiting.
    service.cancelEventRequests();
    service.addEvent("token", new EventRequestData(0, "Formatura", "2026-12-20"), added::add, errors::add);
    idleUntil(() -> added.size() == 2);

    assertTrue(first.isEmpty());
    assertTrue(cancelled.isEmpty());
    // Cancelled requests report nothing, not even an error.
    assertTrue(errors.isEmpty());
  }

  /**
   * Maps events to their ids in list order, for comparing order with List.of.
   */
  private static List<Integer> ids(List<Event> events) {
    return events.stream().map(Event::getId).collect(Collectors.toList());
  }
}
