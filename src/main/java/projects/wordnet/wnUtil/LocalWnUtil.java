package projects.wordnet.wnUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import projects.wordnet.wnCollectionReader.RelationType;
import projects.wordnet.wnCollectionReader.Synset;
import projects.wordnet.wnCollectionReader.SynsetType;
import projects.wordnet.wnCollectionReader.WnCollectionReader;
import projects.wordnet.wnCollectionReader.WnCollectionReaderFactory;
import projects.wordnet.wnCollectionReader.Word;

/**
 * WnUtil answered in this process, over the WordNet dictionary that WnCollectionReaderFactory
 * gives. The server answers RemoteWnUtil through it. A word form is looked up as WordTokenizer
 * does: lower-cased, with its blanks joined by '_'. A blank word or a null relation gives an
 * empty array.
 */
public class LocalWnUtil implements WnUtil
{
	/**
	 * The pointer symbols of the data files that each relation reads. "=" is AT from an adjective
	 * synset and CNCPT from a noun synset.
	 */
	private static final Object[][] _pointerSymbols =
	{
		{ RelationType.HYPER, "@" }, { RelationType.HYPER, "@i" }, { RelationType.HYPO, "~" }, { RelationType.HYPO, "~i" },
		{ RelationType.HMEMB, "#m" }, { RelationType.HSUBS, "#s" }, { RelationType.HPART, "#p" },
		{ RelationType.MMEMB, "%m" }, { RelationType.MSUBS, "%s" }, { RelationType.MPART, "%p" },
		{ RelationType.AT, "=" }, { RelationType.CNCPT, "=" }, { RelationType.ENT, "*" }, { RelationType.SIM, "&" },
		{ RelationType.CS, ">" }, { RelationType.GROUP, "$" }, { RelationType.ANT, "!" }, { RelationType.SA, "^" },
		{ RelationType.PPL, "<" }, { RelationType.PER, "\\" }
	};

	/**
	 * @return the first known word found in the word, or the word itself if none is known
	 */
	public String getStem (String word)
	{
		ParsedWord[] parsedWords = WordTokenizer.getWordsInString (word, false);

		return (parsedWords.length > 0) ? parsedWords[0].getKnownWord () : word;
	}

	public ParsedWord[] getStringWordsInText (String str)
	{
		return getStringWordsInText (str, null, false);
	}

	public ParsedWord[] getStringWordsInText (String str, SynsetType ssType)
	{
		return getStringWordsInText (str, ssType, false);
	}

	public ParsedWord[] getStringWordsInText (String str, boolean exactMatch)
	{
		return getStringWordsInText (str, null, exactMatch);
	}

	public ParsedWord[] getStringWordsInText (String str, SynsetType ssType, boolean exactMatch)
	{
		return WordTokenizer.getWordsInString (str, ssType, exactMatch);
	}

	public String[] getStringSynonyms (String wordForm)
	{
		return getStringSynonyms (wordForm, null);
	}

	/**
	 * @return the distinct words of the word's synsets of that type, of every type for null, the
	 *         word itself left out
	 */
	public String[] getStringSynonyms (String wordForm, SynsetType ssType)
	{
		return getDistinctWords (getSynsetIds (wordForm, ssType), toLemma (wordForm));
	}

	/**
	 * @return the distinct words of the synsets related by the relation to the word's synsets of
	 *         that type; SYNONYM gives the synonyms
	 */
	public String[] getStringRelated (String wordForm, SynsetType ssType, RelationType relationType)
	{
		if (relationType == RelationType.SYNONYM)
			return getStringSynonyms (wordForm, ssType);

		Vector relatedIds = new Vector ();
		for (Enumeration synsetIds = getSynsetIds (wordForm, ssType).elements (); synsetIds.hasMoreElements (); )
			relatedIds.addAll (getRelatedIds (((Integer) synsetIds.nextElement ()).intValue (), relationType));

		return getDistinctWords (relatedIds, null);
	}

	/**
	 * @return the word's synsets: nouns, verbs, adjectives then adverbs, each in sense order
	 */
	public Synset[] getSynsets (String wordForm)
	{
		return toSynsets (getSynsetIds (wordForm, null));
	}

	/**
	 * @return the word's synsets, those that share the most words with the context first, ties in
	 *         sense order. A synset's words and the words of its gloss are compared.
	 */
	public Synset[] getSynsetsSortedByContext (String headWord, String context)
	{
		Vector contextWords = getLowerCaseTokens (context);
		Synset[] synsets = getSynsets (headWord);
		Vector sortedSynsets = new Vector ();
		Vector sortedScores = new Vector ();

		for (int idx = 0; idx < synsets.length; ++idx)
		{
			StringBuffer sbSynsetText = new StringBuffer (synsets[idx].getGloss ());
			for (int wordIdx = 0; wordIdx < synsets[idx].getWords ().length; ++wordIdx)
				sbSynsetText.append (' ').append (synsets[idx].getWords ()[wordIdx]);

			Vector synsetWords = getLowerCaseTokens (sbSynsetText.toString ());
			int sharedWords = 0;
			for (Enumeration words = contextWords.elements (); words.hasMoreElements (); )
				if (synsetWords.contains (words.nextElement ()))
					++sharedWords;

			// A synset goes before those that share fewer words only, so ties keep the sense order.
			int position = sortedScores.size ();
			while (position > 0 && ((Integer) sortedScores.elementAt (position - 1)).intValue () < sharedWords)
				--position;
			sortedScores.insertElementAt (Integer.valueOf (sharedWords), position);
			sortedSynsets.insertElementAt (synsets[idx], position);
		}

		return (Synset[]) sortedSynsets.toArray (new Synset[0]);
	}

	/**
	 * HOLO and MERO give the union of their sub-relations.
	 */
	public Synset[] getRelated (Synset synset, RelationType relationType)
	{
		return toSynsets (getRelatedIds (synset.getId (), relationType));
	}

	/**
	 * @return the coordinate terms of the synset: the hyponyms of its hypernyms, itself left out
	 */
	public Synset[] getCoordinated (Synset synset)
	{
		Vector coordinatedIds = new Vector ();

		for (Enumeration hypernymIds = getRelatedIds (synset.getId (), RelationType.HYPER).elements (); hypernymIds.hasMoreElements (); )
			addDistinct (coordinatedIds, getRelatedIds (((Integer) hypernymIds.nextElement ()).intValue (), RelationType.HYPO));
		coordinatedIds.removeElement (Integer.valueOf (synset.getId ()));

		return toSynsets (coordinatedIds);
	}

	/**
	 * @return the distinct Integer ids of the synsets that the synset's pointers of the relation reach
	 */
	private Vector getRelatedIds (int synsetId, RelationType relationType)
	{
		Vector relatedIds = new Vector ();
		RelationType[] relationTypes = RelationType.subRelations (relationType);
		if (relationTypes == null)
			relationTypes = new RelationType[] { relationType };

		Hashtable pointers = _wcr.getPointers (synsetId);
		boolean fromAdjective = SynsetType.getSynsetTypeFromSynsetId (synsetId) == SynsetType.ADJECTIVE;

		for (int relIdx = 0; relIdx < relationTypes.length; ++relIdx)
		{
			for (int idx = 0; idx < _pointerSymbols.length; ++idx)
			{
				String pointerSymbol = (String) _pointerSymbols[idx][1];
				Vector pointedIds = (Vector) pointers.get (pointerSymbol);

				if (_pointerSymbols[idx][0] == relationTypes[relIdx] && pointedIds != null &&
						(!pointerSymbol.equals ("=") || (relationTypes[relIdx] == RelationType.AT) == fromAdjective))
					addDistinct (relatedIds, pointedIds);
			}
		}

		return relatedIds;
	}

	/**
	 * Adds to ids those of the other ids that it doesn't hold yet, in their order.
	 */
	private static void addDistinct (Vector ids, Vector otherIds)
	{
		for (Enumeration others = otherIds.elements (); others.hasMoreElements (); )
		{
			Object synsetId = others.nextElement ();
			if (!ids.contains (synsetId))
				ids.addElement (synsetId);
		}
	}

	/**
	 * @return the Integer ids of the word's synsets of that type, of every type for null
	 */
	private Vector getSynsetIds (String wordForm, SynsetType ssType)
	{
		Word word = _wcr.getWord (toLemma (wordForm));

		return (word == null) ? new Vector () : word.getSynsetIds (ssType);
	}

	private Synset[] toSynsets (Vector synsetIds)
	{
		Synset[] synsets = new Synset[synsetIds.size ()];
		for (int idx = 0; idx < synsets.length; ++idx)
			synsets[idx] = _wcr.getSynset (((Integer) synsetIds.elementAt (idx)).intValue ());

		return synsets;
	}

	/**
	 * @return the distinct words of the synsets, leaving out the given word whatever its case
	 */
	private String[] getDistinctWords (Vector synsetIds, String leftOutWord)
	{
		Vector words = new Vector ();
		Synset[] synsets = toSynsets (synsetIds);

		for (int idx = 0; idx < synsets.length; ++idx)
		{
			String[] synsetWords = synsets[idx].getWords ();
			for (int wordIdx = 0; wordIdx < synsetWords.length; ++wordIdx)
				if (!synsetWords[wordIdx].equalsIgnoreCase (leftOutWord) && !words.contains (synsetWords[wordIdx]))
					words.addElement (synsetWords[wordIdx]);
		}

		return (String[]) words.toArray (new String[0]);
	}

	private static String toLemma (String wordForm)
	{
		return wordForm.trim ().toLowerCase ().replaceAll ("\\s+", "_");
	}

	/**
	 * @return the distinct lower-cased words of the text, split on WordTokenizer's delimiters
	 */
	private static Vector getLowerCaseTokens (String text)
	{
		Vector tokens = new Vector ();
		for (StringTokenizer stWords = new StringTokenizer (text.toLowerCase (), WordTokenizer._strDelimiters); stWords.hasMoreTokens (); )
		{
			String token = stWords.nextToken ();
			if (!tokens.contains (token))
				tokens.addElement (token);
		}

		return tokens;
	}

	private final void initFields ()
	{
		_wcr = null;
	}

	public LocalWnUtil ()
	{
		initFields ();

		_wcr = WnCollectionReaderFactory.getInstance ();
	}

	private WnCollectionReader _wcr;
}
