/*
 * Collects constant values in one place: a port number, a service name, command keywords and a
 * one-character separator together with its String form.
 */
package projects.wordnet.wnUtilServer;

public class WnUtilServerCommonData {
  // port
  public final static int PORT_NUMBER = 5001;

  // service name
  public final static String SERVICE_NAME = "wordnetUtilServer";

  // commands
  public final static String PING_S = "PING";
  public final static String STEM_S = "stem";
  public final static String WORDS_IN_TEXT_S = "wordsInText";
  public final static String STRING_SYNONYMS_S = "stringSynonyms";
  public final static String STRING_RELATED_S = "stringRelated";
  public final static String SYNSETS_S = "synsets";
  public final static String SYNSET_CONTEXT_S = "synsetContext";
  public final static String RELATED_S = "related";
  public final static String COORDINATED_S = "coordinated";

  // separator
  public static final char SEP_CHAR = '|';
  /**
   * SEP_S is derived from SEP_CHAR through a one-element char array, so changing SEP_CHAR alone
   * keeps both forms the same.
   */
  public final static String SEP_S = new String(new char[] { SEP_CHAR });
}
