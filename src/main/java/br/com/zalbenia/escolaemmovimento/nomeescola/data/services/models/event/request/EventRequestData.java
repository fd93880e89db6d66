package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request;

/**
 * An event as sent to the server; the id is 0 for a new event.
 */
public class EventRequestData {
  private int id;
  private String title;
  /**
   * Title and date may be null, as in a delete request.
   */
  private String date;

  public EventRequestData(int id, String title, String date) {
    this.id = id;
    this.title = title;
    this.date = date;
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getDate() {
    return date;
  }
}
