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
    private WnCommSupplier _wnCommSupplier;


    public String getStem(String text) {
	String textWithOutVbarAsSpace = text.replace('|', ' ');
	return (String) (_wnCommSupplier.executeOneStepRequest(
	     "stem" + WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace));
    }

  
    public ParsedWord[] getStringWordsInText(String text) {

        return (getStringWordsInText(text, null, false));
    }
 



    public ParsedWord[] getStringWordsInText(String text, SynsetType pos) {

        return (getStringWordsInText(text, pos, false));
    }



    public ParsedWord[] getStringWordsInText(String text, boolean stemmed) {

         return (getStringWordsInText(text, null, stemmed));
    }



    public ParsedWord[] getStringWordsInText(String text, SynsetType pos, boolean stemmed) {
	String textWithOutVbarAsSpace = ONE_BLANK_STRING;
        if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	  textWithOutVbarAsSpace = text.replace('|', ' ');
	}

	return ((ParsedWord[])(_wnCommSupplier.executeOneStepRequest(
             "wordsInText" + WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace + WnUtilServerCommonData.SEP_S + 
		pos + WnUtilServerCommonData.SEP_S + stemmed)));
    }


    public String[] getStringSynonyms(String text) {

	return (getStringSynonyms(text, null));
    }

    

    public String[] getStringSynonyms(String text, SynsetType pos) {
	  String textWithOutVbarAsSpace = ONE_BLANK_STRING;
	  if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	    textWithOutVbarAsSpace = text.replace('|', ' ');
	   }

	return ((String[])(_wnCommSupplier.executeOneStepRequest(
	  "stringSynonyms" + WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace + WnUtilServerCommonData.SEP_S + pos)));
    }
    

    public String[] getStringRelated(String text, SynsetType type, RelationType rType) {
	     String textWithOutVbarAsSpace = ONE_BLANK_STRING;
	     if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	       textWithOutVbarAsSpace = text.replace('|', ' ');
	     }

	      return ((String[])(_wnCommSupplier.executeOneStepRequest(
	        "stringRelated" + WnUtilServerCommonData.SEP_S + 	textWithOutVbarAsSpace + WnUtilServerCommonData.SEP_S + 
			type + WnUtilServerCommonData.SEP_S + rType)));
             }


     public Synset[] getSynsets(String text) {
           String textWithOutVbarAsSpace = ONE_BLANK_STRING;
           if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	     textWithOutVbarAsSpace = text.replace('|', ' ');
	   }

	     return ((Synset[])(_wnCommSupplier.executeOneStepRequest(
	       "synsets" + WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace)));
    }


    public Synset[] getSynsetsSortedByContext(String text, String context) {
	String textWithOutVbarAsSpace = ONE_BLANK_STRING;
        if ((text != null) && (!(text.equals(EMPTY_TEXT)))) {
 	   textWithOutVbarAsSpace = text.replace('|', ' ');
	}

	String contextWithOutVbarAsSpace = ONE_BLANK_STRING;
        if ((context != null) && (!(context.equals(EMPTY_TEXT)))) {
 	  contextWithOutVbarAsSpace = context.replace('|', ' ');
        }

	return ((Synset[])(_wnCommSupplier.executeOneStepRequest(
	 "synsetContext" +  WnUtilServerCommonData.SEP_S + textWithOutVbarAsSpace + WnUtilServerCommonData.SEP_S + contextWithOutVbarAsSpace)));
    }
  

    public Synset[] getRelated(Synset synset, RelationType rType) {
	return ((Synset[])(_wnCommSupplier.executeOneStepRequest(
		"related" + WnUtilServerCommonData.SEP_S + synset.getId() + WnUtilServerCommonData.SEP_S + rType)));
    }
    

    public Synset[] getCoordinated(Synset synset) {
	return ((Synset[])(_wnCommSupplier.executeOneStepRequest(
         "coordinated" + WnUtilServerCommonData.SEP_S + synset.getId())));
    }


    private final void initFields() {
       _wnCommSupplier = null;
    }


    public RemoteWnUtil(WnCommListener wnCommListener, String workingDirectory) throws IOException {
	 super();
       initFields();
	    _wnCommSupplier = new WnCommSupplier(wnCommListener, true, workingDirectory);
    }

}
