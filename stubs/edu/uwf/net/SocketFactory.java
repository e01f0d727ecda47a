/*
 * Stand-in for the outside library's socket factory, which no registry serves. It holds only
 * what WnCommSupplier calls: a socket connected straight to the host and port.
 */
package edu.uwf.net;

import java.io.IOException;
import java.net.Socket;

public class SocketFactory
{
	public Socket createSocket (String host, int port) throws IOException
	{
		return new Socket (host, port);
	}
}
