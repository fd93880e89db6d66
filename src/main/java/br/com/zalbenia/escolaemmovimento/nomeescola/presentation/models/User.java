/*
 * A user: the id is appended to the per-user preferences file name.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

public class User {
  private int id;
  private String token;

  public User(int id, String token) {
    this.id = id;
    this.token = token;
  }

  public int getId() {
    return id;
  }

  public String getToken() {
    return token;
  }
}
