package projects.wordnet.wnCollectionReader;

import java.io.Serializable;

/**
 * Encapsulates the information of one WordNet entry: its id, type,
 * words and gloss.
 */
public class Synset implements Serializable
{
	public int getId ()
	{
		return _synsetId;
	}

	public SynsetType getType ()
	{
		return _ssType;
	}

	/**
	 * Returns the stored array itself, the one given to the constructor, so changes made through
	 * it are seen by this synset.
	 */
	public String[] getWords ()
	{
		return _words;
	}

	public String getGloss ()
	{
		return _gloss;
	}

	/**
	 * @param index 1-based position of the word
	 * @return the word at that position, or null if out of range
	 */
	public String getWordAt (int index)
	{
		// Positions are 1-based: with three words, 1 to 3 are valid and 0 or 4 give null.
		return (index <= _words.length && index >= 1) ? _words[index - 1] : null;
	}

	/**
	 * @param headword
	 * @return 1-based position of the word, or Integer.MIN_VALUE if not found
	 */
	public int getWordNumber (String headword)
	{
		// Integer.MIN_VALUE means not found. The match is case-sensitive and the first occurrence
		// wins.
		int wordNum = Integer.MIN_VALUE;

		for (int idx = 0; idx < _words.length; ++idx)
		{
			if (_words[idx].equals (headword))
			{
				wordNum = idx + 1;
				break;
			}
		}

		return wordNum;
	}

	/*
	 * @see java.lang.Object#toString()
	 */
	public String toString ()
	{
		return _gloss;
	}

	private final void initFields ()
	{
		_synsetId = Integer.MIN_VALUE;
		_ssType = null;
		_words = null;
		_gloss = null;
	}

	/**
	 * @param synsetId
	 * @param ssType
	 * @param words
	 * @param gloss
	 */
	public Synset (int synsetId, SynsetType ssType, String[] words, String gloss)
	{
		initFields ();

		_synsetId = synsetId;
		_ssType = ssType;
		_words = words;
		_gloss = gloss;
	}

	protected int _synsetId;

	protected SynsetType _ssType;

	protected String[] _words;

	protected String _gloss;
}
