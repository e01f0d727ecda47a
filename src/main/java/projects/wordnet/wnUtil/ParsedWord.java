/*
 * Immutable pair of a recognised dictionary word and the text it was parsed from. If either
 * argument is null, both fields are null, so the pair is never half-filled.
 */
package projects.wordnet.wnUtil;

import java.io.Serializable;

  public class ParsedWord implements Serializable
  {
  	public String getKnownWord ()
  	{
  		return _knownWord;
  	}

  	public String getOriginalWord ()
  	{
  		return _originalWord;
  	}

  	public ParsedWord (final String knownWord, final String originalWord)
  	{
  		if (knownWord == null || originalWord == null )
  		{
  			_knownWord = null;
  			_originalWord = null;
  		}
  		else
  		{
  			_knownWord = knownWord;
  			_originalWord = originalWord;
  		}
  	}

  	public final String _knownWord;
  	public final String _originalWord;
  }


// end class
