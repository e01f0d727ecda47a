package projects.wordnet.wnUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import projects.wordnet.wnCollectionReader.RelationType;
import projects.wordnet.wnCollectionReader.Synset;
import projects.wordnet.wnCollectionReader.SynsetType;

public class LocalWnUtilTest
{
	private final LocalWnUtil _wnUtil = new LocalWnUtil ();

	private static int[] ids (Synset[] synsets)
	{
		int[] ids = new int[synsets.length];
		for (int idx = 0; idx < synsets.length; ++idx)
			ids[idx] = synsets[idx].getId ();

		return ids;
	}

	@Test
	public void looksUpWordsAndSynsets ()
	{
		assertEquals ("wolf", _wnUtil.getStem ("wolves"));
		assertEquals ("xqzt", _wnUtil.getStem ("xqzt"));

		// a synset read from its data line, the word form joined by '_'
		Synset iceCream = _wnUtil.getSynsets (" Ice  Cream")[0];
		assertEquals (107614500, iceCream.getId ());
		assertSame (SynsetType.NOUN, iceCream.getType ());
		assertArrayEquals (new String[] { "ice_cream", "icecream" }, iceCream.getWords ());
		assertEquals ("frozen dessert containing cream and sugar and flavoring", iceCream.getGloss ());
		// the adjective marker of "outback(a)" dropped, the satellite type kept
		Synset outback = _wnUtil.getSynsets ("outback")[1];
		assertArrayEquals (new String[] { "outback", "remote" }, outback.getWords ());
		assertSame (SynsetType.ADJECTIVE_SATELLITE, outback.getType ());

		// nouns before verbs, each in sense order
		Synset[] bank = _wnUtil.getSynsets ("bank");
		assertEquals (18, bank.length);
		assertEquals (109213565, bank[0].getId ());
		assertEquals (202039431, bank[10].getId ());

		// the word itself left out of its synonyms
		assertArrayEquals (new String[] { "deposit", "trust", "swear", "rely" }, _wnUtil.getStringSynonyms ("Bank", SynsetType.VERB));
		assertArrayEquals (_wnUtil.getStringSynonyms ("bank", SynsetType.VERB),
				_wnUtil.getStringRelated ("bank", SynsetType.VERB, RelationType.SYNONYM));
		assertArrayEquals (new String[] { "stream", "watercourse" }, _wnUtil.getStringRelated ("river", SynsetType.NOUN, RelationType.HYPER));

		// blank words and null relations
		assertEquals (0, _wnUtil.getSynsets ("  ").length);
		assertEquals (0, _wnUtil.getStringSynonyms ("").length);
		assertEquals (0, _wnUtil.getRelated (bank[0], null).length);
		assertEquals (0, _wnUtil.getStringRelated ("bank", null, null).length);
	}

	@Test
	public void followsThePointersOfARelation ()
	{
		Synset river = _wnUtil.getSynsets ("river")[0];
		assertArrayEquals (new int[] { 109448361 }, ids (_wnUtil.getRelated (river, RelationType.HYPER)));
		// HOLO and MERO through their sub-relations
		assertArrayEquals (new int[] { 109476011 }, ids (_wnUtil.getRelated (river, RelationType.HOLO)));
		assertArrayEquals (new int[] { 109274500, 109405396, 109475292 }, ids (_wnUtil.getRelated (river, RelationType.MERO)));

		// "=" is AT from an adjective and CNCPT from a noun
		Synset large = _wnUtil.getSynsets ("large")[1];
		Synset size = _wnUtil.getSynsets ("size")[0];
		assertArrayEquals (new int[] { 105098942 }, ids (_wnUtil.getRelated (large, RelationType.AT)));
		assertEquals (0, _wnUtil.getRelated (large, RelationType.CNCPT).length);
		assertArrayEquals (new int[] { 301382086, 301391351 }, ids (_wnUtil.getRelated (size, RelationType.CNCPT)));
		assertEquals (0, _wnUtil.getRelated (size, RelationType.AT).length);

		// the hyponyms of its hypernyms, itself left out
		int[] coordinated = ids (_wnUtil.getCoordinated (river));
		assertEquals (5, coordinated.length);
		assertTrue (Arrays.toString (coordinated).contains ("109229409"));
		assertFalse (Arrays.toString (coordinated).contains ("109411430"));
	}

	@Test
	public void sortsSynsetsByTheirContext ()
	{
		// the context's words are compared with the synset's words and gloss, whatever their case
		Synset[] sorted = _wnUtil.getSynsetsSortedByContext ("bank", "MONEY, deposits");
		assertEquals (18, sorted.length);
		// two words shared, then one each, ties and the rest in sense order
		assertArrayEquals (new int[] { 108420278, 104139859, 202310873, 109213565, 109213434 },
				Arrays.copyOf (ids (sorted), 5));
	}
}
