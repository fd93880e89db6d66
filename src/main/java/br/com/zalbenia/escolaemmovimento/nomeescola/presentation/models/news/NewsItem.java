package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news;

/**
 * An item of the news: a feed entry or an event, with the user's answer to it.
 */
public abstract class NewsItem {
  private int id;
  /**
   * A null answer makes putAnswer drop this item's entry from the stored answers.
   */
  private String answer;

  protected NewsItem(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  public String getAnswer() {
    return answer;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }
}
