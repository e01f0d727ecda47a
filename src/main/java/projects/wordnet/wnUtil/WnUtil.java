package projects.wordnet.wnUtil;

import projects.wordnet.wnCollectionReader.RelationType;
import projects.wordnet.wnCollectionReader.Synset;
import projects.wordnet.wnCollectionReader.SynsetType;

/**
 * Word and synset lookup against WordNet. Per the method comments, a null ssType in
 * getStringWordsInText means no type restriction and behaves like the shorter overload.
 * WordTokenizer.getWordsInString has a parameter of the same name, exactMatch, where true turns
 * off the posfix-changing fallback.
 */
public interface WnUtil
{
	/**
	 * Returns the stem of a word.
	 *
	 * @param word
	 * @return String stem of the word provided as parameter.
	 */
	public String getStem (String word);

	/**
     * Gets the ParsedWord for each word found in String. 
     * 
     * @param str
     * @return
     */
    public ParsedWord[] getStringWordsInText (String str);

    /**
     * Retrieves the words of the given synset type.
     * If ssType is null, then it works like the simpler version.
     * 
     * @param str
     * @param ssType
     * @return
     */
    public ParsedWord[] getStringWordsInText (String str, SynsetType ssType);

    /**
     * @param str
     * @param exactMatch
     * @return
     */
    public ParsedWord[] getStringWordsInText (String str, boolean exactMatch);

    /**
     * Retrieves the words of the given synset type.
     * If ssType is null, then it works like the simpler version.
     * 
     * @param str
     * @param ssType
     * @param exactMatch
     * @return
     */
    public ParsedWord[] getStringWordsInText (String str, SynsetType ssType, boolean exactMatch);

    /**
     * Gets the synonyms of a word.
     * 
     * @param wordForm
     * @return
     */
    public String[] getStringSynonyms (String wordForm);

	/**
	 * Gets the synonyms of a word for a synset type, Verbs for instance.
	 * 
	 * @param wordForm
	 * @param ssType
	 * @return
	 */
	public String[] getStringSynonyms (String wordForm, SynsetType ssType);

    /**
	 * Gets the words related to a word by the given relation type,
	 * for a synset type, Verbs for instance.
	 * 
	 * @param wordForm
	 * @param ssType
	 * @param relationType
	 * @return
	 */
	public String[] getStringRelated (String wordForm, SynsetType ssType, RelationType relationType);

    /**
     * Gets the synsets for a word.
     * 
     * @param wordForm
     * @return
     */
    public Synset[] getSynsets (String wordForm);

    /**
     * Returns the synsets for a headword, sorted by the given context.
     * 
     * @param headWord the headword to search for
     * @param context 
     * @return
     */
    public Synset[] getSynsetsSortedByContext (String headWord, String context);

    /**
     * Obtains all the SynSets related with the relation type specified.
     * 
     * @param synset
     * @param relationType
     * @return
     */
    public Synset[] getRelated (Synset synset, RelationType relationType);

    /**
     * Gets all the coordinated synsets of a synset.
     * @param synset
     * @return
     */
    public Synset[] getCoordinated (Synset synset);

	}
