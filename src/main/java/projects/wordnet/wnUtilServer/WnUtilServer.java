package projects.wordnet.wnUtilServer;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.regex.Pattern;

import projects.wordnet.wnCollectionReader.RelationType;
import projects.wordnet.wnCollectionReader.Synset;
import projects.wordnet.wnCollectionReader.SynsetType;
import projects.wordnet.wnCollectionReader.WnCollectionReader;
import projects.wordnet.wnCollectionReader.WnCollectionReaderFactory;
import projects.wordnet.wnUtil.LocalWnUtil;
import projects.wordnet.wnUtil.WnUtil;

/**
 * The server "wordnetUtilServer" that RemoteWnUtil reaches through WnCommSupplier. It listens on
 * PORT_NUMBER and serves each connection in a thread of its own. A request is one String, the
 * command then its arguments joined by SEP_S; the answer is one object, never null, since the
 * client keeps its answers in a Hashtable. "end" closes the connection.
 */
public class WnUtilServer implements Runnable {
  private static final String END_S = "end";
  private Socket _socket;
  private WnCollectionReader _wcr;
  private WnUtil _wnUtil;


  public void run() {
    try {
      ObjectOutputStream objOutputStream = new ObjectOutputStream(_socket.getOutputStream());
      objOutputStream.flush();
      ObjectInputStream objInputStream = new ObjectInputStream(_socket.getInputStream());
      for (Object request = objInputStream.readObject(); !END_S.equals(request); request = objInputStream.readObject()) {
        objOutputStream.writeObject(answer((String) request));
        // forget what was written, so neither side keeps every answer of a long connection
        objOutputStream.reset();
        objOutputStream.flush();
      }
    }
    catch (EOFException e) {
      // the client went away without "end"
    }
    catch (IOException | ClassNotFoundException e) {
      System.err.println("--- Connection to " + _socket.getInetAddress() + " lost: " + e);
    }
    finally {
      try {
        _socket.close();
      } catch (IOException e) {}
    }
  }


  /**
   * Types are read by SynsetType.getSynsetTypeFromString and relations by
   * RelationType.getRelationTypeFromString, both null for "null". Where there is no result the
   * answer is an empty array.
   */
  private Object answer(String request) {
    String[] fields = request.split(Pattern.quote(WnUtilServerCommonData.SEP_S), -1);
    String command = fields[0];
    Object answer = new Object[0];

    if (command.equals(WnUtilServerCommonData.PING_S)) {
      answer = WnUtilServerCommonData.PING_S;
    }
    else if (command.equals(WnUtilServerCommonData.STEM_S)) {
      answer = _wnUtil.getStem(fields[1]);
    }
    else if (command.equals(WnUtilServerCommonData.WORDS_IN_TEXT_S)) {
      answer = _wnUtil.getStringWordsInText(fields[1], SynsetType.getSynsetTypeFromString(fields[2]),
          Boolean.parseBoolean(fields[3]));
    }
    else if (command.equals(WnUtilServerCommonData.STRING_SYNONYMS_S)) {
      answer = _wnUtil.getStringSynonyms(fields[1], SynsetType.getSynsetTypeFromString(fields[2]));
    }
    else if (command.equals(WnUtilServerCommonData.STRING_RELATED_S)) {
      answer = _wnUtil.getStringRelated(fields[1], SynsetType.getSynsetTypeFromString(fields[2]),
          RelationType.getRelationTypeFromString(fields[3]));
    }
    else if (command.equals(WnUtilServerCommonData.SYNSETS_S)) {
      answer = _wnUtil.getSynsets(fields[1]);
    }
    else if (command.equals(WnUtilServerCommonData.SYNSET_CONTEXT_S)) {
      answer = _wnUtil.getSynsetsSortedByContext(fields[1], fields[2]);
    }
    else if (command.equals(WnUtilServerCommonData.RELATED_S) || command.equals(WnUtilServerCommonData.COORDINATED_S)) {
      Synset synset = _wcr.getSynset(Integer.parseInt(fields[1]));
      if (synset == null) {
        answer = new Synset[0];
      }
      else if (command.equals(WnUtilServerCommonData.RELATED_S)) {
        answer = _wnUtil.getRelated(synset, RelationType.getRelationTypeFromString(fields[2]));
      }
      else {
        answer = _wnUtil.getCoordinated(synset);
      }
    }

    return answer;
  }


  public static void main(String[] args) throws IOException {
    WnCollectionReader wcr = WnCollectionReaderFactory.getInstance();
    WnUtil wnUtil = new LocalWnUtil();
    ServerSocket serverSocket = new ServerSocket(WnUtilServerCommonData.PORT_NUMBER);
    System.out.println("+++ " + WnUtilServerCommonData.SERVICE_NAME + " ready on port " + WnUtilServerCommonData.PORT_NUMBER);

    while (true) {
      new Thread(new WnUtilServer(serverSocket.accept(), wcr, wnUtil)).start();
    }
  }


  private final void initFields() {
    _socket = null;
    _wcr = null;
    _wnUtil = null;
  }


  public WnUtilServer(Socket socket, WnCollectionReader wcr, WnUtil wnUtil) {
    super();
    initFields();
    _socket = socket;
    _wcr = wcr;
    _wnUtil = wnUtil;
  }
}
