/*
 * Callback through which asynchronous service calls report a failed request's exception.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners;

public interface ExceptionListener {

  void onExceptionResponse(Exception exception);
}
