package projects.wordnet.wnUtil;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import projects.wordnet.wnCollectionReader.SynsetType;
import projects.wordnet.wnCollectionReader.WnCollectionReader;
import projects.wordnet.wnCollectionReader.WnCollectionReaderFactory;
import projects.wordnet.wnCollectionReader.Word;

  public class WordTokenizer
  {
    /**
     * Set once by the static block when the class is first initialized. Every known-word check
     * below goes through it.
     */
    private static WnCollectionReader _wcr = null;

    /**
     * Delimiters used to split a text into words.
     */
  	public static final String _strDelimiters = " \t\n\r\f_,;.:?!\'\"\\/()[]{}";

    private static final char _wordnetWordSeparator = '_';

    /**
  	 * contains a list of the posfixes that are checked when the original word doesnot seem to
  	 * be in the dictionary. 
  	 * The format that these are written into the array, is postfix-replacement. 
  	 * The 0 is for a joining the word pre-postfix = word 
  	 * ex: "ves-f" means that if a word ends in ves, it will be replaced with "f"
  	 */
  	private static final String[] _posfixList =
  	{
  		"ves-f", "s-0", "es-0", "ies-y", "ed-0", "ed-e", "ied-y", "ing-0", "ing-e"
  	};

  	static
  	{
  		_wcr = WnCollectionReaderFactory.getInstance ();
  	}

    /**
       * Gets the ParsedWord for each word that was found in str
       * excluding synset type.
       * 
       * @param str
       * @param exactMatch
       * @return
       */
  	public static ParsedWord[] getWordsInString (String str, boolean exactMatch)
    {
      return WordTokenizer.getWordsInString (str, null, exactMatch);
    }

    /**
     * Gets the ParsedWord for each word in String. 
     * 
     * @param str
     * @param synsetType
     * @param exactMatch
     * @return
     */
    public static ParsedWord[] getWordsInString (String str, SynsetType synsetType, boolean exactMatch)
    {
		Vector strWords = new Vector ();
		Iterator iterStrWords = null;
		// A null str throws NullPointerException here. The first pass works on the lower-cased
		// string.
		StringTokenizer stWords = new StringTokenizer (str.toLowerCase (), _strDelimiters);

		// All tokens are joined with '_' into one candidate, so "Ice Cream" is looked up as
		// "ice_cream". A single token is looked up as it is.
		if (stWords.hasMoreElements ()) // first try as if the string is one of those compounds
		{
			StringBuffer sbWord = new StringBuffer ();

			sbWord.append (stWords.nextToken ());
			while (stWords.hasMoreElements ())
				sbWord.append (_wordnetWordSeparator).append (stWords.nextToken ());

			// put the valid words in the vector
			for (iterStrWords = getValidWords (sbWord.toString (), synsetType, exactMatch).iterator (); iterStrWords.hasNext (); )
				// add a new parsed word 
				strWords.add (new ParsedWord ((String) iterStrWords.next (), str));
		}

		// try each word separately
		if (strWords.size () == 0)
		{
			// Reached only when the joined form found nothing. Each token is lower-cased for
			// lookup but kept in its original case as originalWord.
			for (stWords = new StringTokenizer (str, _strDelimiters); stWords.hasMoreElements (); )
			{
				String subWord = stWords.nextToken ();
				// Tokens of one or two characters are never looked up.
				if (subWord.length () > 2)
				{
					if (!subWord.equalsIgnoreCase ("????"))
						for (iterStrWords = getValidWords (subWord.toLowerCase (), synsetType, exactMatch).iterator (); iterStrWords.hasNext (); )
							strWords.add (new ParsedWord ((String) iterStrWords.next (), subWord));
				}
			}
		}

		// No match, or input made only of delimiters, gives an empty array, never null.
		return (ParsedWord[]) strWords.toArray (new ParsedWord[0]);
    }

  	/**
  	 * The WordNet dictionary is considered (in this package) as the standard
  	 * valid words dictionary. Returns the word itself if it is known, otherwise,
  	 * unless an exact match is required, the known words obtained by changing
  	 * its posfix.
  	 * 
  	 * @param headWord
  	 * @param synsetType
  	 * @param exactMatch
  	 * @return
  	 */
  	protected static Vector getValidWords (String headWord, SynsetType synsetType, boolean exactMatch)
  	{
  		Vector validWords = new Vector ();
  		// With a synset type, a word counts as known only if it exists and its familiarity index
  		// for that type is above zero. Without one, isKnown decides.
  		boolean headWordIsKnown = true;

  		if (synsetType != null)
  		{
  			Word word = _wcr.getWord(headWord);
  			if (word== null ||  word.getFamiliarityIndex (synsetType) <= 0)
  				headWordIsKnown = false;
  		}
  		else
  		{
  			headWordIsKnown = _wcr.isKnown (headWord);
  		}

  		if (headWordIsKnown)
  			validWords.addElement (headWord);
  		else
  		{
  			// With exactMatch, an unknown word yields an empty vector. Without it, the posfix
  			// variants become the result.
  			if (!exactMatch)
  				validWords = getValidWordsChangingPosfix (headWord, synsetType);
  		}

  		return validWords;
  	}

	/**
	 * Get any valid words that are in the WordNet dictionary, by 
	 * changing the posfixes.
	 * The idea is to get mostly the case of plural and singular.
	 * 
	 * @param wordForm
	 * @param synsetType
	 * @return
	 */
	protected static Vector getValidWordsChangingPosfix (String wordForm, SynsetType synsetType)
	{
		Vector validWords = new Vector ();

		//check if contained in the selected posfixes that are possible.
		for (int idx = 0; idx < _posfixList.length; ++idx)
		{
			// Rules are tried in _posfixList order and every known result is kept, so one word can
			// yield several: "boxes" tries "boxe" (s-0) and "box" (es-0).
			StringTokenizer posfixTokenizer = new StringTokenizer (_posfixList[idx], "-");

			if (posfixTokenizer.hasMoreTokens ())
			{
				String posfix = posfixTokenizer.nextToken ();

				if (posfixTokenizer.hasMoreTokens ())
				{
					String replacement = posfixTokenizer.nextToken ();

					// At least one character must remain before the posfix, so "s" is never
					// reduced to an empty word. A replacement of "0" appends nothing: "wolves"
					// with ves-f becomes "wolf", and "walked" with ed-0 becomes "walk".
					if (wordForm.endsWith (posfix) && wordForm.length () >= posfix.length () + 1)
					{
						//remove the posfix from the word
						String prePosfix = wordForm.substring (0, wordForm.length () - posfix.length ());

						//add the replacement, if this rule does not imply nothing to be added,
						//then do not.
						if (!replacement.startsWith ("0"))
							prePosfix = prePosfix.concat (replacement);

						//check if it's a known word
						boolean headWordIsKnown = true;

						// This is the same known-word test as in getValidWords, applied to the
						// changed form.
						if (synsetType != null)
						{
							Word word = _wcr.getWord(prePosfix);
							if (word == null ||  word.getFamiliarityIndex (synsetType) <= 0)
			  				headWordIsKnown = false;
						}
						else
						{
							headWordIsKnown = _wcr.isKnown (prePosfix);
						}

						if (headWordIsKnown)
							validWords.addElement (prePosfix);
					}
				}
			}
		}

		return validWords;
	}
  }

// end class
