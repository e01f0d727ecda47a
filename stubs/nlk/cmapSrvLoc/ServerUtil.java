/*
 * Stand-in for the outside service locator, which no registry serves. Instead of asking the
 * network, it reads the servers of a service from the system property
 * "cmapSrvLoc.<serviceName>", a list of host:port entries separated by commas. Without the
 * property a service has no server.
 */
package nlk.cmapSrvLoc;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class ServerUtil
{
	private static final ServerUtil _instance = new ServerUtil ();

	public static ServerUtil getInstance ()
	{
		return _instance;
	}

	public Enumeration getListOfServers (String serviceName)
	{
		Vector servers = new Vector ();
		String setting = System.getProperty ("cmapSrvLoc." + serviceName);

		if (setting != null)
		{
			for (StringTokenizer stEntries = new StringTokenizer (setting, ","); stEntries.hasMoreTokens (); )
			{
				String entry = stEntries.nextToken ().trim ();
				int colon = entry.lastIndexOf (':');
				servers.addElement (new ServerInfo (entry.substring (0, colon), Integer.parseInt (entry.substring (colon + 1))));
			}
		}

		return servers.elements ();
	}
}
