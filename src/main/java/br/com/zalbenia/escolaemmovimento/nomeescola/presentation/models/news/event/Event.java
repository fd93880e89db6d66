/*
 * An agenda event: a NewsItem with the title and date strings read from titulo and data.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

public class Event extends NewsItem {
  private String title;
  private String date;

  public Event(int id, String title, String date) {
    super(id);
    this.title = title;
    this.date = date;
  }

  public String getTitle() {
    return title;
  }

  public String getDate() {
    return date;
  }
}
