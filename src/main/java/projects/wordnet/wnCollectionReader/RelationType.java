/*
 * Defines a closed set of WordNet relation kinds as shared singleton instances, each carrying its
 * description string. getRelationTypeFromString maps a description back to its instance, and
 * inverseRelation and subRelations relate instances to one another by identity (==). That identity
 * holds because the constructor is private and readResolve swaps each deserialized copy for the
 * shared instance. The static name strings must be initialized before the instances that read
 * them, which Java does in declaration order.
 */
package projects.wordnet.wnCollectionReader;

import java.io.Serializable;

/**
 * Class that encapsulates the relation types that exist in WordNet.
 * Each relation type is identified by its description string.
 */
public final class RelationType implements Serializable
{
	/**
	 * Returns the same description that getRelationTypeFromString accepts, so
	 * getRelationTypeFromString(HYPER.toString()) gives back HYPER.
	 */
	public final String toString ()
	{
		return _description;
	}

	/**
	 * @param strRelType description of the relation type
	 * @return the matching relation type, or null if none matches
	 */
	public final static RelationType getRelationTypeFromString (String strRelType)
	{
		// Stays null for a null argument or for any string that matches no description.
		RelationType relationType = null;

		if (strRelType != null)
		{
			// Matching is exact and case-sensitive: "Is_a_kind_of" gives HYPER, but "is_a_kind_of"
			// gives null. Each of the 21 instances has its own branch.
			if (strRelType.equals (SYNONYM_NAME))
				relationType = SYNONYM;
			else if (strRelType.equals (HYPERNYM_NAME))
				relationType = HYPER;
			else if (strRelType.equals (HYPONYM_NAME))
				relationType = HYPO;
			else if (strRelType.equals (HOLONYM_NAME))
				relationType = HOLO;
			else if (strRelType.equals (HOLONYM_MEMBER_NAME))
				relationType = HMEMB;
			else if (strRelType.equals (HOLONYM_SUBSTANCE_NAME))
				relationType = HSUBS;
			else if (strRelType.equals (HOLONYM_PART_NAME))
				relationType = HPART;
			else if (strRelType.equals (MERONYM_NAME))
				relationType = MERO;
			else if (strRelType.equals (MERONYM_MEMBER_NAME))
				relationType = MMEMB;
			else if (strRelType.equals (MERONYM_SUBSTANCE_NAME))
				relationType = MSUBS;
			else if (strRelType.equals (MERONYM_PART_NAME))
				relationType = MPART;
			else if (strRelType.equals (ATTRIBUTE_OF_NAME))
				relationType = AT;
			else if (strRelType.equals (CONCEPT_OF_NAME))
				relationType = CNCPT;
			else if (strRelType.equals (ENTAILMENT_NAME))
				relationType = ENT;
			else if (strRelType.equals (SIMILAR_TO_NAME))
				relationType = SIM;
			else if (strRelType.equals (CAUSE_OF_NAME))
				relationType = CS;
			else if (strRelType.equals (GROUP_NAME))
				relationType = GROUP;
			else if (strRelType.equals (ANTONYM_NAME))
				relationType = ANT;
			else if (strRelType.equals (SEE_ALSO_NAME))
				relationType = SA;
			else if (strRelType.equals (PARTICIPLE_OF_NAME))
				relationType = PPL;
			else if (strRelType.equals (PERTAINS_NAME))
				relationType = PER;
		}

		return relationType;
	}

	/**
	 * @param relationType
	 * @return the inverse relation, or null if the relation has none
	 */
	public final static RelationType inverseRelation (RelationType relationType)
	{
		// Null is returned for relations without a pair, such as SYNONYM, ANT or SIM, and for a
		// null argument.
		RelationType inverse = null;

		// Pairs are symmetric: HOLO gives MERO and MERO gives HOLO. Each holonym sub-relation maps
		// to the meronym one of the same kind, e.g. HPART to MPART.
		if (relationType == HYPER)
			inverse = HYPO;
		else if (relationType == HYPO)
			inverse = HYPER;
		else if (relationType == HOLO)
			inverse = MERO;
		else if (relationType == MERO)
			inverse = HOLO;
		else if (relationType == HMEMB)
			inverse = MMEMB;
		else if (relationType == MMEMB)
			inverse = HMEMB;
		else if (relationType == HSUBS)
			inverse = MSUBS;
		else if (relationType == MSUBS)
			inverse = HSUBS;
		else if (relationType == HPART)
			inverse = MPART;
		else if (relationType == MPART)
			inverse = HPART;
		else if (relationType == AT)
			inverse = CNCPT;
		else if (relationType == CNCPT)
			inverse = AT;

		return inverse;
	}

	/**
	 * @param relationType
	 * @return the sub-relations of holonym and meronym, null for any other relation
	 */
	public final static RelationType[] subRelations (RelationType relationType)
	{
		// Only HOLO and MERO have sub-relations; the sub-relations themselves, such as HPART, give
		// null.
		RelationType[] subRelations = null;

		// A new array is built on each call, so a caller may change it without affecting later
		// results.
		if (relationType == HOLO)
			subRelations = new RelationType[] { HMEMB, HSUBS, HPART };
		else if (relationType == MERO)
			subRelations = new RelationType[] { MMEMB, MSUBS, MPART };

		return subRelations;
	}

	public final static RelationType[] getRelevantSemanticRelations ()
	{
		// This is also a fresh array on each call, and its eight entries always come in this fixed
		// order.
		return new RelationType[] { HYPER, AT, CNCPT, ENT, SIM, CS, GROUP, HOLO };
	}

	/**
	 * These names are not final, so they are not compile-time constants; moving them below the
	 * instance fields would leave every description null when the class is initialized.
	 */
	private static String SYNONYM_NAME = "Synonyms";

	private static String HYPERNYM_NAME = "Is_a_kind_of";

	private static String HYPONYM_NAME = "hyponym";

	private static String HOLONYM_NAME = "Is_part_of";

	private static String HOLONYM_MEMBER_NAME = "holonym-member";

	private static String HOLONYM_SUBSTANCE_NAME = "holonym-substance";

	private static String HOLONYM_PART_NAME = "holonym-part";

	private static String MERONYM_NAME = "Has_part";

	private static String MERONYM_MEMBER_NAME = "meronym-member";

	private static String MERONYM_SUBSTANCE_NAME = "meronym-substance";

	private static String MERONYM_PART_NAME = "meronym-part";

	private static String ATTRIBUTE_OF_NAME = "Is_an_attribute_of";

	private static String CONCEPT_OF_NAME = "Concept_of";

	private static String ENTAILMENT_NAME = "Entailment";

	private static String SIMILAR_TO_NAME = "Similar_to";

	private static String CAUSE_OF_NAME = "Is_a_cause_of";

	private static String GROUP_NAME = "Can_be_grouped_with";

	private static String ANTONYM_NAME = "Antonym";

	private static String SEE_ALSO_NAME = "See-also";

	private static String PARTICIPLE_OF_NAME = "Participle-of";

	private static String PERTAINS_NAME = "Pertains";

	/**
	 * Each instance is created once, during class initialization, and the lookups in this class
	 * compare against these fields with ==.
	 */
	public static RelationType SYNONYM = new RelationType (SYNONYM_NAME);

	public static RelationType HYPER = new RelationType (HYPERNYM_NAME);

	public static RelationType HYPO = new RelationType (HYPONYM_NAME);

	public static RelationType HOLO = new RelationType (HOLONYM_NAME);

	public static RelationType HMEMB = new RelationType (HOLONYM_MEMBER_NAME);

	public static RelationType HSUBS = new RelationType (HOLONYM_SUBSTANCE_NAME);

	public static RelationType HPART = new RelationType (HOLONYM_PART_NAME);

	public static RelationType MERO = new RelationType (MERONYM_NAME);

	public static RelationType MMEMB = new RelationType (MERONYM_MEMBER_NAME);

	public static RelationType MSUBS = new RelationType (MERONYM_SUBSTANCE_NAME);

	public static RelationType MPART = new RelationType (MERONYM_PART_NAME);

	public static RelationType AT = new RelationType (ATTRIBUTE_OF_NAME);

	public static RelationType CNCPT = new RelationType (CONCEPT_OF_NAME);

	public static RelationType ENT = new RelationType (ENTAILMENT_NAME);

	public static RelationType SIM = new RelationType (SIMILAR_TO_NAME);

	public static RelationType CS = new RelationType (CAUSE_OF_NAME);

	public static RelationType GROUP = new RelationType (GROUP_NAME);

	public static RelationType ANT = new RelationType (ANTONYM_NAME);

	public static RelationType SA = new RelationType (SEE_ALSO_NAME);

	public static RelationType PPL = new RelationType (PARTICIPLE_OF_NAME);

	public static RelationType PER = new RelationType (PERTAINS_NAME);

	/**
	 * Not final, because initFields assigns it before the constructor sets its real value.
	 */
	private String _description;

	/**
	 * A copy read back from a stream gives way to the shared instance of its description.
	 */
	private Object readResolve ()
	{
		// Without this, a deserialized copy would be a distinct object, and every == test in
		// inverseRelation and subRelations would fail for it.
		return getRelationTypeFromString (_description);
	}

	private final void initFields ()
	{
		_description = null;
	}

	/**
	 * @param description
	 */
	private RelationType (String description)
	{
		// Clears the field first; the assignment below then sets the description.
		initFields ();

		_description = description;
	}
}
