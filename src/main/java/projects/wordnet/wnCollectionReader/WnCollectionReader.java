package projects.wordnet.wnCollectionReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads the WordNet 3.0 dictionary files of a directory, index.noun|verb|adj|adv and
 * data.noun|verb|adj|adv, in the format wndb(5WN) describes. The index files are read into Words;
 * the data files are kept whole, and a synset is read from the line at its byte offset.
 * A synset id is nine digits: the type (1 noun, 2 verb, 3 adjective, 4 adverb), then the offset.
 */
public class WnCollectionReader
{
	private static final int SYNSET_ID_FACTOR = 100000000;

	/**
	 * File suffixes in the order of the synset id's type digit.
	 */
	private static final String[] _fileSuffixes = { "noun", "verb", "adj", "adv" };

	/**
	 * @return the word, or null if the lemma is in no index file
	 */
	public Word getWord (String lemma)
	{
		return (Word) _words.get (lemma);
	}

	public boolean isKnown (String lemma)
	{
		return _words.containsKey (lemma);
	}

	/**
	 * @return the synset, or null if no data line starts at the offset of the id
	 */
	public Synset getSynset (int synsetId)
	{
		Synset synset = null;
		String[] fields = getDataFields (synsetId);

		if (fields != null)
		{
			String[] words = new String[Integer.parseInt (fields[3], 16)];

			// Adjective markers such as "(a)" or "(ip)" are dropped.
			for (int idx = 0; idx < words.length; ++idx)
			{
				String word = fields[4 + 2 * idx];
				words[idx] = word.endsWith (")") ? word.substring (0, word.lastIndexOf ('(')) : word;
			}

			synset = new Synset (synsetId, SynsetType.getSynsetTypeFromChar (fields[2].charAt (0)), words,
					fields[fields.length - 1]);
		}

		return synset;
	}

	/**
	 * @return for each pointer symbol of the synset, such as "@" or "#m", a Vector of the Integer
	 *         ids of the synsets it points to; empty if there is no such synset
	 */
	public Hashtable getPointers (int synsetId)
	{
		Hashtable pointers = new Hashtable ();
		String[] fields = getDataFields (synsetId);

		if (fields != null)
		{
			// After the words come the pointer count, then four fields a pointer: symbol, offset,
			// part of speech and source/target.
			int pointerStart = 5 + 2 * Integer.parseInt (fields[3], 16);
			int pointerCount = Integer.parseInt (fields[pointerStart - 1]);

			for (int idx = pointerStart; idx < pointerStart + 4 * pointerCount; idx += 4)
			{
				Vector synsetIds = (Vector) pointers.get (fields[idx]);
				if (synsetIds == null)
					pointers.put (fields[idx], synsetIds = new Vector ());

				char pos = fields[idx + 2].charAt (0);
				int typeDigit = (pos == 's') ? 3 : "nvar".indexOf (pos) + 1;
				synsetIds.addElement (Integer.valueOf (typeDigit * SYNSET_ID_FACTOR + Integer.parseInt (fields[idx + 1])));
			}
		}

		return pointers;
	}

	/**
	 * @return the blank-separated fields of the synset's data line before its gloss, then the gloss;
	 *         null if no data line starts at the offset of the id
	 */
	private String[] getDataFields (int synsetId)
	{
		String[] fields = null;
		int typeDigit = synsetId / SYNSET_ID_FACTOR;
		int offset = synsetId % SYNSET_ID_FACTOR;

		if (typeDigit >= 1 && typeDigit <= _dataFiles.length && offset < _dataFiles[typeDigit - 1].length)
		{
			byte[] data = _dataFiles[typeDigit - 1];
			int end = offset;
			while (end < data.length && data[end] != '\n')
				++end;

			String line = new String (data, offset, end - offset, StandardCharsets.UTF_8);
			// Each data line begins with its own offset, eight digits.
			if (line.startsWith (String.format ("%08d ", offset)))
			{
				int glossStart = line.indexOf (" | ");
				String[] dataFields = line.substring (0, glossStart).split (" ");
				fields = new String[dataFields.length + 1];
				System.arraycopy (dataFields, 0, fields, 0, dataFields.length);
				fields[dataFields.length] = line.substring (glossStart + 3).trim ();
			}
		}

		return fields;
	}

	private void readIndexFile (File indexFile, int typeDigit) throws IOException
	{
		try (BufferedReader reader = new BufferedReader (new FileReader (indexFile, StandardCharsets.UTF_8)))
		{
			for (String line = reader.readLine (); line != null; line = reader.readLine ())
			{
				// The licence lines at the top of the file begin with blanks. An index line is the
				// lemma, its part of speech and synset count, ..., then that many synset offsets.
				if (!line.startsWith (" "))
				{
					String[] fields = line.trim ().split (" ");
					Word word = getWord (fields[0]);
					if (word == null)
						_words.put (fields[0], word = new Word ());

					for (int idx = fields.length - Integer.parseInt (fields[2]); idx < fields.length; ++idx)
						word.addSynsetId (typeDigit * SYNSET_ID_FACTOR + Integer.parseInt (fields[idx]));
				}
			}
		}
	}

	private final void initFields ()
	{
		_words = new Hashtable ();
		_dataFiles = new byte[_fileSuffixes.length][];
	}

	/**
	 * @param dictDirectory the directory of the dictionary files
	 * @throws IOException if a file is missing or can't be read
	 */
	public WnCollectionReader (String dictDirectory) throws IOException
	{
		initFields ();

		for (int idx = 0; idx < _fileSuffixes.length; ++idx)
		{
			readIndexFile (new File (dictDirectory, "index." + _fileSuffixes[idx]), idx + 1);
			_dataFiles[idx] = Files.readAllBytes (new File (dictDirectory, "data." + _fileSuffixes[idx]).toPath ());
		}
	}

	/**
	 * Lemma to Word.
	 */
	private Hashtable _words;

	/**
	 * The data files, in the order of _fileSuffixes.
	 */
	private byte[][] _dataFiles;
}
