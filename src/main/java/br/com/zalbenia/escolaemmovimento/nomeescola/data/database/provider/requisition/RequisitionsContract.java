/*
 * Holds the query pieces for the requests content provider. JOIN_TABLES builds a single FROM
 * clause linking solicitacoes to its channel, requester, attendant, client and team. PROJECTION
 * reads columns from all of these tables through aliases. The selection strings are meant to be
 * combined with AND by the caller, each with its own arguments.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.ProviderContract;

public class RequisitionsContract extends ProviderContract {

  public static final Uri CONTENT_URI = Uri.parse("content://br.com.eem.coclagonorte.requisitionprovider");
  public static final Uri REQUISITIONS_URI =
      Uri.withAppendedPath(CONTENT_URI, "solicitacoes");

  /**
   * A single column holding the sum of naoVisualizado over the matched requests, or NULL when no
   * row matches.
   */
  public static String[] UNREAD_PROJECTION =
      new String[] { " SUM (naoVisualizado)  "};

  public static String SORT_ORDER = "DATETIME(dataUltimaAlteracao) DESC";

  /**
   * Has three placeholders, so the caller must pass the search pattern three times, for example
   * "%ana%", "%ana%", "%ana%".
   */
  public static String SEARCH_SELECTION =
      "( requesterName LIKE ?  OR solicitacoes.descricao LIKE ? OR channelName LIKE ? )";

  /**
   * The column is prefixed with the table name because the joined tables also have an _id column.
   */
  public static String ID_SELECTION =
       "solicitacoes._id =  ?";

  public static String ARCHIVED_SELECTION = "arquivado = ? ";

  /**
   * LIKE without wildcards behaves as equality that ignores case for ASCII letters.
   */
  public static String STATUS_SELECTION = "status LIKE ?";

  /**
   * Columns from the joined tables get aliases such as requesterName and channelName. Several of
   * those tables have a nome column, and the cursor needs distinct names.
   */
  public static String[] PROJECTION = new String[]{
      "solicitacoes._id",
      "solicitacoes.idChannel",
      "solicitacoes.descricao",
      "solicitacoes.dataCriacao",
      "solicitacoes.dataUltimaAlteracao",
      "solicitacoes.status",
      "solicitacoes.usuarioSolicitante",
      "solicitacoes.usuarioPodeAtender",
      "solicitacoes.podeSerCanceladaPeloSolicitante",
      "solicitacoes.permiteComentariosPeloSolicitante",
      "solicitacoes.existemRespostasPadroes",
      "solicitacoes.usarSomenteRespostasPadroes",
      "solicitacoes.requesterId",
      "solicitacoes.attendantId",
      "solicitacoes.clientId",
      "solicitacoes.arquivado",
      "solicitacoes.naoVisualizado",
      "solicitacoes.souAtendente",
      "solicitacoes.urlAnexo",
      "solicitante.nome AS requesterName",
      "solicitante.openFotoUsuario AS requesterAvatar",
      "atendente.nome AS attendantName",
      "atendente.openFotoUsuario AS attendantAvatar",
      "clientes.nome AS clientName",
      "clientes.openUrlFoto AS clientAvatar",
      "canais.nome AS channelName",
      "canais.descricao AS channelDescription",
      "canais.openImagemRepresentativa AS channelUrl",
      "canais.tipo AS channelType",
      "turma.nome AS teamName",
      "turma.unidade AS teamUnit",
      "turma.turno AS teamShift"
  };

  /**
   * LEFT JOINs keep a request even when its channel, requester, attendant, client or team id
   * matches no row; the aliased columns for that table then read null.
   */
  public static String JOIN_TABLES =
      "solicitacoes" +
          " LEFT JOIN canais ON solicitacoes.idChannel =  canais._id " +
          " LEFT JOIN solicitante ON solicitacoes.requesterId = solicitante._id " +
          " LEFT JOIN atendente ON solicitacoes.attendantId = atendente._id " +
          " LEFT JOIN clientes ON solicitacoes.clientId = clientes._id " +
          " LEFT JOIN turma ON solicitacoes.teamId = turma._id ";
}
