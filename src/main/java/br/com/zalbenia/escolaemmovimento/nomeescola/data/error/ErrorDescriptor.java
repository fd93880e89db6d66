package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

/**
 * An error the app can show: the server's code and message, and the string resource that
 * describes it to the user (0 when there is none).
 */
public class ErrorDescriptor extends Exception {
  private final String code;
  /**
   * Zero means there is no resource. ServerReply always passes zero, which leaves the server's
   * message as the only text.
   */
  private final int messageResId;

  public ErrorDescriptor(String code, String message, int messageResId) {
    super(message);
    this.code = code;
    this.messageResId = messageResId;
  }
}
