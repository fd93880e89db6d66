/*
 * A feed entry: a NewsItem carrying only its id and inherited answer.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsItem;

public class FeedEntry extends NewsItem {

  public FeedEntry(int id) {
    super(id);
  }
}
