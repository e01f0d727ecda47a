/*
 * Stand-in for the outside service locator's server entry, which no registry serves: the address
 * and port of one server of a service.
 */
package nlk.cmapSrvLoc;

public class ServerInfo
{
	private String _ipAddress;

	private int _portNumber;

	public String getIPAddress ()
	{
		return _ipAddress;
	}

	public int getPortNumber ()
	{
		return _portNumber;
	}

	public ServerInfo (String ipAddress, int portNumber)
	{
		_ipAddress = ipAddress;
		_portNumber = portNumber;
	}
}
