/*
 * Prints what the WordNet server answers, through RemoteWnUtil, about each word given on the
 * command line. main blocks on a latch until the listener hears the server is online, then sends
 * all requests. For each word it prints the stem, the words found in it, synonyms, hypernym words,
 * synsets, synsets sorted by context, and the related and coordinate synsets of its first synset.
 * The two toString helpers turn the answers into text.
 */
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import projects.wordnet.remoteWnUtil.RemoteWnUtil;
import projects.wordnet.remoteWnUtil.WnCommListener;
import projects.wordnet.wnCollectionReader.RelationType;
import projects.wordnet.wnCollectionReader.Synset;
import projects.wordnet.wnCollectionReader.SynsetType;
import projects.wordnet.wnUtil.ParsedWord;

/**
 * Asks the running wordnetUtilServer about some words through RemoteWnUtil.
 * Arguments: a working directory, then the words; all the words together are the context of
 * getSynsetsSortedByContext.
 */
public class RemoteWnUtilExample {
  public static void main(String[] args) throws Exception {
    // Holds one count, which the first online announcement releases; later announcements count
    // down a latch already at zero and change nothing.
    CountDownLatch online = new CountDownLatch(1);
    WnCommListener listener = new WnCommListener() {
      public void announceWnServerOnline(String messageToAnnounce) {
        System.out.println("online: " + messageToAnnounce);
        online.countDown();
      }

      public void announceWnServerOffline(String messageToAnnounce) {
        System.out.println("offline: " + messageToAnnounce);
      }
    };
    // args[0] is the working directory handed to RemoteWnUtil, so at least one argument is needed.
    RemoteWnUtil wnUtil = new RemoteWnUtil(listener, args[0]);
    // With no server announced online, main waits here indefinitely.
    online.await();

    // The context is every word after the directory, joined by blanks, so each word's synsets are
    // ranked against all the given words, itself included.
    String context = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
    for (int idx = 1; idx < args.length; ++idx) {
      String word = args[idx];
      System.out.println("== " + word);
      System.out.println("stem: " + wnUtil.getStem(word));
      System.out.println("words in text: " + toString(wnUtil.getStringWordsInText(word)));
      System.out.println("words in text, nouns: " + toString(wnUtil.getStringWordsInText(word, SynsetType.NOUN)));
      System.out.println("words in text, exact: " + toString(wnUtil.getStringWordsInText(word, true)));
      System.out.println("words in text, verbs, exact: " + toString(wnUtil.getStringWordsInText(word, SynsetType.VERB, true)));
      System.out.println("synonyms: " + Arrays.toString(wnUtil.getStringSynonyms(word)));
      System.out.println("synonyms, verbs: " + Arrays.toString(wnUtil.getStringSynonyms(word, SynsetType.VERB)));
      System.out.println("hypernym words, nouns: " + Arrays.toString(wnUtil.getStringRelated(word, SynsetType.NOUN, RelationType.HYPER)));
      Synset[] synsets = wnUtil.getSynsets(word);
      System.out.println("synsets: " + toString(synsets));
      System.out.println("synsets sorted by \"" + context + "\": " + toString(wnUtil.getSynsetsSortedByContext(word, context)));
      // Guards synsets[0], since a word WordNet doesn't know has no synsets.
      if (synsets.length > 0) {
        System.out.println("first synset, is a kind of: " + toString(wnUtil.getRelated(synsets[0], RelationType.HYPER)));
        System.out.println("first synset, is part of: " + toString(wnUtil.getRelated(synsets[0], RelationType.HOLO)));
        System.out.println("first synset, has part: " + toString(wnUtil.getRelated(synsets[0], RelationType.MERO)));
        System.out.println("first synset, coordinated: " + toString(wnUtil.getCoordinated(synsets[0])));
      }
    }
    // the library's requester thread never ends
    System.exit(0);
  }

  private static String toString(ParsedWord[] parsedWords) {
    StringBuilder sb = new StringBuilder();
    for (ParsedWord parsedWord : parsedWords) {
      // Shows each word as its original form and the word it matched, such as " Ice
      // Cream->ice_cream".
      sb.append(" ").append(parsedWord.getOriginalWord()).append("->").append(parsedWord.getKnownWord());
    }
    return sb.toString();
  }

  private static String toString(Synset[] synsets) {
    StringBuilder sb = new StringBuilder();
    for (Synset synset : synsets) {
      // Each synset gets its own indented line: id, type, words, then gloss.
      sb.append("\n   ").append(synset.getId()).append(" ").append(synset.getType()).append(" ")
          .append(Arrays.toString(synset.getWords())).append(": ").append(synset.getGloss());
    }
    return sb.toString();
  }
}
