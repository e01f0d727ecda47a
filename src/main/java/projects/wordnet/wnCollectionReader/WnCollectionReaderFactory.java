package projects.wordnet.wnCollectionReader;

import java.io.IOException;

/**
 * Gives the one WnCollectionReader shared by the program, made on first use on the dictionary
 * directory of the system property "wordnet.dict", by default where Debian's wordnet-base puts it.
 */
public class WnCollectionReaderFactory
{
	public static final String DICT_DIRECTORY_PROPERTY = "wordnet.dict";

	public static final String DEFAULT_DICT_DIRECTORY = "/usr/share/wordnet";

	private static WnCollectionReader _wnCollectionReader = null;

	public static synchronized WnCollectionReader getInstance ()
	{
		if (_wnCollectionReader == null)
		{
			String dictDirectory = System.getProperty (DICT_DIRECTORY_PROPERTY, DEFAULT_DICT_DIRECTORY);
			try
			{
				_wnCollectionReader = new WnCollectionReader (dictDirectory);
			}
			catch (IOException e)
			{
				throw new IllegalStateException ("Couldn't read the WordNet dictionary in " + dictDirectory + ": " + e, e);
			}
		}

		return _wnCollectionReader;
	}
}
