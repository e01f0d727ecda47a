/*
 * Represents the five WordNet parts of speech as shared instances, each keyed by a single
 * lowercase letter. Static factories convert from that letter, from a display string, from a small
 * integer code and from a synset id, and toString maps the letter back to its display string. Only
 * getSynsetTypeFromChar, validCharForSSType and getSynsetTypeFromString cover the satellite
 * adjective; the integer and id conversions stop at four types.
 */
package projects.wordnet.wnCollectionReader;

import java.io.Serializable;

/**
 * Class that represents the possible types that can be obtained for the 
 * synsets in WordNet.
 * 
 */
public final class SynsetType implements Serializable
{
	/**
	 * Maps the stored letter back to its display string, e.g. 'v' gives "Verbs". The switch labels
	 * work because the char fields are compile-time constants.
	 */
	public final String toString ()
	{
		String strSsType = null;

		switch (_charType)
		{
			case NOUN_CHAR:
				strSsType = NOUN_STRING;
				break;
			case VERB_CHAR:
				strSsType = VERB_STRING;
				break;
			case ADJECTIVE_CHAR:
				strSsType = ADJECTIVE_STRING;
				break;
			case ADJECTIVE_SATELLITE_CHAR:
				strSsType = ADJECTIVE_SATELLITE_STRING;
				break;
			case ADVERB_CHAR:
				strSsType = ADVERB_STRING;
				break;
			// Reached only for a letter outside the five constants; it prints a message and
			// returns null.
			default:
				strSsType = null;
				System.out.println (" --- Error: invalid SynsetTypeChar in toString.");
				break;
		}

		return strSsType;
	}

	public static final boolean validCharForSSType (char cSsType)
	{
		boolean validCharForSSType = false;

		// Checks the same five letters that getSynsetTypeFromChar accepts, case-sensitively, so
		// 'N' is not valid. Calling this first avoids that method's printed error.
		if (cSsType == NOUN_CHAR || cSsType == VERB_CHAR || cSsType == ADJECTIVE_CHAR ||
				cSsType == ADJECTIVE_SATELLITE_CHAR || cSsType == ADVERB_CHAR)
			validCharForSSType = true;

		return validCharForSSType;
	}

	/**
	 * @param cSsType
	 * @return SynsetType, or null if the char is not a valid type
	 */
	public static final SynsetType getSynsetTypeFromChar (char cSsType)
	{
		SynsetType synsetType = null;

		switch (cSsType)
		{
			case NOUN_CHAR:
				synsetType = NOUN;
				break;
			case VERB_CHAR:
				synsetType = VERB;
				break;
			case ADJECTIVE_CHAR:
				synsetType = ADJECTIVE;
				break;
			case ADJECTIVE_SATELLITE_CHAR:
				synsetType = ADJECTIVE_SATELLITE;
				break;
			case ADVERB_CHAR:
				synsetType = ADVERB;
				break;
			default:
				System.out.println (" --- Error: invalid SynsetTypeChar in getSynsetTypeFromChar.");
				break;
		}

		return synsetType;
	}

	/**
	 * @param strSsType display string of the type, case-insensitive
	 * @return the matching type, or null
	 */
	public static final SynsetType getSynsetTypeFromString (String strSsType)
	{
		SynsetType synsetType = null;

		if (strSsType != null)
		{
			// Matching ignores case, so "nouns" gives NOUN; the satellite form needs its space, as
			// in "satellite adjectives".
			if (strSsType.equalsIgnoreCase (NOUN_STRING))
				synsetType = NOUN;
			else if (strSsType.equalsIgnoreCase (VERB_STRING))
				synsetType = VERB;
			else if (strSsType.equalsIgnoreCase (ADJECTIVE_STRING))
				synsetType = ADJECTIVE;
			else if (strSsType.equalsIgnoreCase (ADJECTIVE_SATELLITE_STRING))
				synsetType = ADJECTIVE_SATELLITE;
			else if (strSsType.equalsIgnoreCase (ADVERB_STRING))
				synsetType = ADVERB;
		}

		return synsetType;
	}

	/**
	 * @param intSsType
	 * @return
	 */
	public static final SynsetType getSynsetTypeFromInt (int intSsType)
	{
		SynsetType synsetType = null;

		// Codes 0 to 3 run noun, verb, adjective, adverb. There is no code for the satellite
		// adjective, and any other value gives null.
		switch (intSsType)
		{
			case 0:
				synsetType = NOUN;
				break;
			case 1:
				synsetType = VERB;
				break;
			case 2:
				synsetType = ADJECTIVE;
				break;
			case 3:
				synsetType = ADVERB;
				break;
			default:
				synsetType = null;
				break;
		}

		return synsetType;
	}

	/**
	 * The type is given by the leading digit of the synset id.
	 * 
	 * @param synsetId
	 * @return
	 */
	public static final SynsetType getSynsetTypeFromSynsetId (int synsetId)
	{
		SynsetType sstype = null;

		// Integer division keeps the leading digit of a nine-digit id: 205123456 / 100000000 = 2
		// gives VERB. Ids below 100000000 give 0, and any digit above 4 falls to the default; both
		// return null.
		switch (synsetId / 100000000)
		{
			case 1:
				sstype = NOUN;
				break;
			case 2:
				sstype = VERB;
				break;
			case 3:
				sstype = ADJECTIVE;
				break;
			case 4:
				sstype = ADVERB;
				break;
			default:
				break;
		}

		return sstype;
	}

	/**
	 * 
	 * @param charType
	 */
	private SynsetType (char charType)
	{
		_charType = charType;
	}

	private char _charType;

	/**
	 * CHAR constants for SynsetType.
	 */
	private static final char NOUN_CHAR = 'n';

	private static final char VERB_CHAR = 'v';

	private static final char ADJECTIVE_CHAR = 'a';

	private static final char ADJECTIVE_SATELLITE_CHAR = 's';

	private static final char ADVERB_CHAR = 'r';

	public static SynsetType NOUN = new SynsetType (NOUN_CHAR);

	public static SynsetType VERB = new SynsetType (VERB_CHAR);

	public static SynsetType ADJECTIVE = new SynsetType (ADJECTIVE_CHAR);

	public static SynsetType ADJECTIVE_SATELLITE = new SynsetType (ADJECTIVE_SATELLITE_CHAR);

	public static SynsetType ADVERB = new SynsetType (ADVERB_CHAR);

	/**
	 * Display strings for each SynsetType.
	 */
	private static final String NOUN_STRING = "Nouns";
	
	private static final String VERB_STRING = "Verbs";
	
	private static final String ADJECTIVE_STRING = "Adjectives";
	
	private static final String ADJECTIVE_SATELLITE_STRING = "Satellite Adjectives";
	
	private static final String ADVERB_STRING = "Adverbs";
	
    /**
     * A fixed serialVersionUID keeps streams written by one build readable by another, as long as
     * the fields stay compatible.
     */
    static final long serialVersionUID = -7642616793745165704L;
}
