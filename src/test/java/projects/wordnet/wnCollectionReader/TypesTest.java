/*
 * Pins the SynsetType and RelationType mappings from characters, strings, ints and synset ids. It
 * also covers the inverse and sub-relation tables, and the word positions of a Synset.
 */
package projects.wordnet.wnCollectionReader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class TypesTest
{
	@Test
	public void mapsSynsetTypes ()
	{
		// 's' marks a satellite adjective; the character mapping is case-sensitive, so 'N' gives
		// null.
		assertSame (SynsetType.ADJECTIVE_SATELLITE, SynsetType.getSynsetTypeFromChar ('s'));
		assertNull (SynsetType.getSynsetTypeFromChar ('N'));
		assertSame (SynsetType.VERB, SynsetType.getSynsetTypeFromString ("verbs"));
		assertSame (SynsetType.ADJECTIVE_SATELLITE, SynsetType.getSynsetTypeFromString (SynsetType.ADJECTIVE_SATELLITE.toString ()));
		assertNull (SynsetType.getSynsetTypeFromString ("null"));
		// On this int scale adverb is 3 and 4 is out of range, while in a synset id the adverb
		// type digit is 4.
		assertSame (SynsetType.ADVERB, SynsetType.getSynsetTypeFromInt (3));
		assertNull (SynsetType.getSynsetTypeFromInt (4));
		// The leading digit of a nine-digit id is the type: 2 gives VERB, and 5, which is no type,
		// gives null.
		assertSame (SynsetType.VERB, SynsetType.getSynsetTypeFromSynsetId (201234567));
		assertNull (SynsetType.getSynsetTypeFromSynsetId (501234567));
	}

	@Test
	public void mapsRelationTypes ()
	{
		assertSame (RelationType.HOLO, RelationType.getRelationTypeFromString (RelationType.HOLO.toString ()));
		assertNull (RelationType.getRelationTypeFromString ("null"));
		assertSame (RelationType.MPART, RelationType.inverseRelation (RelationType.HPART));
		assertSame (RelationType.AT, RelationType.inverseRelation (RelationType.CNCPT));
		assertNull (RelationType.inverseRelation (RelationType.ANT));
		// MERO expands to MMEMB, MSUBS and MPART in that order; HYPER has no sub-relations and
		// gives null.
		assertArrayEquals (new RelationType[] { RelationType.MMEMB, RelationType.MSUBS, RelationType.MPART },
				RelationType.subRelations (RelationType.MERO));
		assertNull (RelationType.subRelations (RelationType.HYPER));
		assertFalse (Arrays.asList (RelationType.getRelevantSemanticRelations ()).contains (RelationType.MERO));
	}

	@Test
	public void findsWordPositions ()
	{
		Synset synset = new Synset (107614500, SynsetType.NOUN, new String[] { "ice_cream", "icecream" }, "");
		// Word positions start at 1, so 2 is the second word and 0 gives null; getWordNumber is
		// case-sensitive and gives Integer.MIN_VALUE when the word is absent.
		assertEquals ("icecream", synset.getWordAt (2));
		assertNull (synset.getWordAt (0));
		assertEquals (1, synset.getWordNumber ("ice_cream"));
		assertEquals (Integer.MIN_VALUE, synset.getWordNumber ("Ice_cream"));
	}
}
