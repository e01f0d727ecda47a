/*
 * Implements WnUtil by turning each query into one request string and sending it through a
 * WnCommSupplier to a remote server, then casting the reply to the expected type. Each request is
 * a command constant followed by its fields, joined by SEP_S. Text fields first have each SEP_CHAR
 * replaced by a space, so the text itself never contains SEP_CHAR. When the supplier cannot
 * complete the exchange it gives null, and that null passes straight through as the result.
 * Identical request strings are answered from the supplier's cache.
 */
package projects.wordnet.remoteWnUtil;

import java.io.IOException;

import projects.wordnet.wnCollectionReader.RelationType;
import projects.wordnet.wnCollectionReader.Synset;
import projects.wordnet.wnCollectionReader.SynsetType;
import projects.wordnet.wnUtil.ParsedWord;
import projects.wordnet.wnUtil.WnUtil;
import projects.wordnet.wnUtilServer.WnUtilServerCommonData;

public class RemoteWnUtil implements WnUtil {
    private static final String ONE_BLANK_STRING = " ";
    private static final String EMPTY_TEXT = "";
    /**
     * Created once in the constructor; every query goes through it, so all queries share its
     * connection, cache and lock.
     */
    private WnCommSupplier _wnCommSupplier;


    public String getStem(String text) {
	String textWithOutVbarAsSpace = text.replace(WnUtilServerCommonData.SEP_CHAR, ' ');
	// The reply is cast to String. While the supplier has no connection it returns null, so the
	// stem is null too.
	return (String) (_wnCommSupplier.executeOneStepRequest(
	     WnUtilServerCommonData.STEM_S + WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace));
    }

  
    /**
     * Same as the three-argument form with no part-of-speech filter and unstemmed words.
     */
    public ParsedWord[] getStringWordsInText(String text) {

        return (getStringWordsInText(text, null, false));
    }
 



    /**
     * Same as the three-argument form with stemmed set to false.
     */
    public ParsedWord[] getStringWordsInText(String text, SynsetType pos) {

        return (getStringWordsInText(text, pos, false));
    }



    /**
     * Same as the three-argument form with a null pos.
     */
    public ParsedWord[] getStringWordsInText(String text, boolean stemmed) {

         return (getStringWordsInText(text, null, stemmed));
    }



    /**
     * String concatenation writes a null pos as the word null, so getStringWordsInText("dog")
     * sends the fields "dog", "null" and "false" after WORDS_IN_TEXT_S.
     */
    public ParsedWord[] getStringWordsInText(String text, SynsetType pos, boolean stemmed) {
	// Null or empty text is sent as a single blank, so the text field between separators is never
	// empty.
	String textWithOutVbarAsSpace = ONE_BLANK_STRING;
        if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	  textWithOutVbarAsSpace = text.replace(WnUtilServerCommonData.SEP_CHAR, ' ');
	}

	// Null when the supplier could not complete the exchange, so callers must handle a null array.
	return ((ParsedWord[])(_wnCommSupplier.executeOneStepRequest(
             WnUtilServerCommonData.WORDS_IN_TEXT_S + WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace + WnUtilServerCommonData.SEP_S + 
		pos + WnUtilServerCommonData.SEP_S + stemmed)));
    }


    /**
     * Sends null as the pos field, meaning no part-of-speech filter.
     */
    public String[] getStringSynonyms(String text) {

	return (getStringSynonyms(text, null));
    }

    

    public String[] getStringSynonyms(String text, SynsetType pos) {
	  String textWithOutVbarAsSpace = ONE_BLANK_STRING;
	  if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	    textWithOutVbarAsSpace = text.replace(WnUtilServerCommonData.SEP_CHAR, ' ');
	   }

	// The reply is cast to String[]; a null pos is written as the word null.
	return ((String[])(_wnCommSupplier.executeOneStepRequest(
	  WnUtilServerCommonData.STRING_SYNONYMS_S + WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace + WnUtilServerCommonData.SEP_S + pos)));
    }
    

    /**
     * Sends STRING_RELATED_S with the text, type and rType as three fields; a null type or rType
     * is written as null.
     */
    public String[] getStringRelated(String text, SynsetType type, RelationType rType) {
	     String textWithOutVbarAsSpace = ONE_BLANK_STRING;
	     if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	       textWithOutVbarAsSpace = text.replace(WnUtilServerCommonData.SEP_CHAR, ' ');
	     }

	      return ((String[])(_wnCommSupplier.executeOneStepRequest(
	        WnUtilServerCommonData.STRING_RELATED_S + WnUtilServerCommonData.SEP_S + 	textWithOutVbarAsSpace + WnUtilServerCommonData.SEP_S + 
			type + WnUtilServerCommonData.SEP_S + rType)));
             }


     public Synset[] getSynsets(String text) {
           String textWithOutVbarAsSpace = ONE_BLANK_STRING;
           if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	     textWithOutVbarAsSpace = text.replace(WnUtilServerCommonData.SEP_CHAR, ' ');
	   }

	     // Null or empty text goes out as a single blank, as in the other text queries.
	     return ((Synset[])(_wnCommSupplier.executeOneStepRequest(
	       WnUtilServerCommonData.SYNSETS_S + WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace)));
    }


    /**
     * Text and context are cleaned separately; either one, when null or empty, becomes a single
     * blank.
     */
    public Synset[] getSynsetsSortedByContext(String text, String context) {
	String textWithOutVbarAsSpace = ONE_BLANK_STRING;
        if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	   textWithOutVbarAsSpace = text.replace(WnUtilServerCommonData.SEP_CHAR, ' ');
	}

	String contextWithOutVbarAsSpace = ONE_BLANK_STRING;
        if ((context != null) && (!(context.equals(EMPTY_TEXT)))) {
 	  contextWithOutVbarAsSpace = context.replace(WnUtilServerCommonData.SEP_CHAR, ' ');
        }

	return ((Synset[])(_wnCommSupplier.executeOneStepRequest(
	 WnUtilServerCommonData.SYNSET_CONTEXT_S +  WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace + WnUtilServerCommonData.SEP_S + contextWithOutVbarAsSpace)));
    }
  

    /**
     * Only synset.getId() identifies the synset to the server, so synset must not be null.
     */
    public Synset[] getRelated(Synset synset, RelationType rType) {
	return ((Synset[])(_wnCommSupplier.executeOneStepRequest(
		WnUtilServerCommonData.RELATED_S + WnUtilServerCommonData.SEP_S + synset.getId() + WnUtilServerCommonData.SEP_S + rType)));
    }
    

    /**
     * Sends COORDINATED_S with only the synset id, so synset must not be null.
     */
    public Synset[] getCoordinated(Synset synset) {
	return ((Synset[])(_wnCommSupplier.executeOneStepRequest(
         WnUtilServerCommonData.COORDINATED_S + WnUtilServerCommonData.SEP_S + synset.getId())));
    }


    private final void initFields() {
       _wnCommSupplier = null;
    }


    /**
     * Passes true for hot start, so the supplier's requester thread tries to connect on its first
     * pass. Throws IOException when workingDirectory is null or is not a readable, writable
     * directory.
     */
    public RemoteWnUtil(WnCommListener wnCommListener, String workingDirectory) throws IOException {
	 super();
       initFields();
	    _wnCommSupplier = new WnCommSupplier(wnCommListener, true, workingDirectory);
    }

}
