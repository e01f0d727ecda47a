package projects.wordnet.wnCollectionReader;

import java.util.Vector;

/**
 * A lemma of the WordNet index files, with the ids of its synsets: the nouns first, then the
 * verbs, adjectives and adverbs, each type in the dictionary's sense order.
 */
public class Word
{
	/**
	 * The familiarity is WordNet's polysemy count: the number of synsets of the word in that type.
	 */
	public int getFamiliarityIndex (SynsetType ssType)
	{
		return getSynsetIds (ssType).size ();
	}

	/**
	 * @param ssType a type, or null for every type; ADJECTIVE_SATELLITE gives the adjective synsets
	 * @return the Integer synset ids of the word in that type
	 */
	public Vector getSynsetIds (SynsetType ssType)
	{
		Vector synsetIds = new Vector ();

		if (ssType == SynsetType.ADJECTIVE_SATELLITE)
			ssType = SynsetType.ADJECTIVE;

		for (int idx = 0; idx < _synsetIds.size (); ++idx)
		{
			Integer synsetId = (Integer) _synsetIds.elementAt (idx);
			if (ssType == null || SynsetType.getSynsetTypeFromSynsetId (synsetId.intValue ()) == ssType)
				synsetIds.addElement (synsetId);
		}

		return synsetIds;
	}

	void addSynsetId (int synsetId)
	{
		_synsetIds.addElement (Integer.valueOf (synsetId));
	}

	private final void initFields ()
	{
		_synsetIds = new Vector ();
	}

	Word ()
	{
		initFields ();
	}

	private Vector _synsetIds;
}
