/*
 * Error descriptor with code ERROR_FILE and the maximum-file-size message.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.error;

import br.com.eem.coclagonorte.R;

public final class FileSizeError extends ErrorDescriptor {

  public FileSizeError() {
    super("ERROR_FILE", "", R.string.error_max_file_size);
  }
}
