package projects.wordnet.wnUtil;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import projects.wordnet.wnCollectionReader.SynsetType;

public class WordTokenizerTest
{
	private static String[] knownWords (ParsedWord[] parsedWords)
	{
		String[] knownWords = new String[parsedWords.length];
		for (int idx = 0; idx < parsedWords.length; ++idx)
			knownWords[idx] = parsedWords[idx].getKnownWord ();

		return knownWords;
	}

	@Test
	public void findsTheDictionaryWordsOfAText ()
	{
		// the tokens joined into a compound
		assertArrayEquals (new String[] { "ice_cream" }, knownWords (WordTokenizer.getWordsInString ("Ice Cream", false)));
		// a plural found by the posfix rules, which exactMatch turns off
		assertArrayEquals (new String[] { "wolf" }, knownWords (WordTokenizer.getWordsInString ("wolves", false)));
		assertArrayEquals (new String[0], knownWords (WordTokenizer.getWordsInString ("wolves", true)));
		// a synset type restricts the words: "quickly" is only an adverb, a satellite reads the adjectives
		assertArrayEquals (new String[] { "quickly" }, knownWords (WordTokenizer.getWordsInString ("quickly", SynsetType.ADVERB, true)));
		assertArrayEquals (new String[0], knownWords (WordTokenizer.getWordsInString ("quickly", SynsetType.NOUN, true)));
		assertArrayEquals (new String[] { "large" }, knownWords (WordTokenizer.getWordsInString ("large", SynsetType.ADJECTIVE_SATELLITE, true)));
		// only delimiters
		assertArrayEquals (new String[0], knownWords (WordTokenizer.getWordsInString (" ,;.:?!_ ", false)));
	}
}
