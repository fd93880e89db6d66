/*
 * True for null or zero-length; a string of spaces counts as non-empty.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

public class Strings {

  public static boolean isEmpty(String value) {
    return value == null || value.isEmpty();
  }
}
