/*
 * Contract for the agenda: local reads and writes of each user's events, and portal calls that
 * answer through a Volley listener or an ExceptionListener and can be cancelled together.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.contracts;

import android.content.Context;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ExceptionListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestData;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import com.android.volley.Response;

import java.util.List;

public interface EventService {

  /**
   * EventServiceImplTest expects an empty list for a user with none, later events first, and null
   * when the stored value is not valid JSON.
   */
  List<Event> getEvents(Context context, User user);

  void saveEvent(Context context, User user, Event event);

  void storeEvent(Context context, User user, Event event) throws Exception;

  void removeEvent(Context context, User user, Event event);

  void addEvent(String token, EventRequestData eventRequestData, Response.Listener<Event> listener, ExceptionListener exceptionListener);

  void fetchEventDetails(String token, String id, Response.Listener<Event> listener, ExceptionListener exceptionListener);

  void editEvent(String token, EventRequestData eventRequestData, Response.Listener<Event> listener, ExceptionListener exceptionListener);

  void deleteEvent(String token, EventRequestData eventRequestData, Response.Listener<Event> listener, ExceptionListener exceptionListener);

  /**
   * Cancels pending portal calls; the test expects their listeners, error listener included, never
   * to fire.
   */
  void cancelEventRequests();
}
