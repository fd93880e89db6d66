/*
 * Wrapper around a list of events; the list stays null until setEvents stores the given reference.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.lists;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

import java.util.List;

public class EventList {
  private List<Event> events;

  public List<Event> getEvents() {
    return events;
  }

  public void setEvents(List<Event> events) {
    this.events = events;
  }
}
