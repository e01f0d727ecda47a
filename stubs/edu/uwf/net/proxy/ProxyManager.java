/*
 * Stand-in for the outside library's proxy manager, which no registry serves. No proxy is
 * used: the factory it hands out connects directly.
 */
package edu.uwf.net.proxy;

import edu.uwf.net.SocketFactory;

public class ProxyManager
{
	private static final SocketFactory _socketFactory = new SocketFactory ();

	public static Object getSocketFactory ()
	{
		return _socketFactory;
	}
}
