/*
 * Runs RemoteWnUtil against WnUtilServer started as a separate JVM. It checks the answers, the
 * online and offline announcements, a cached answer after the server dies, and reconnection once
 * it returns. Announcements go into a queue, so each check waits for them with a timeout. Two
 * shorter tests check that endConnection stops the threads WnCommSupplier started and that a
 * missing working directory is refused.
 */
package projects.wordnet.remoteWnUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import projects.wordnet.wnCollectionReader.RelationType;
import projects.wordnet.wnCollectionReader.Synset;
import projects.wordnet.wnUtilServer.WnUtilServer;
import projects.wordnet.wnUtilServer.WnUtilServerCommonData;

/**
 * RemoteWnUtil against the server started as its own program, as a user runs both.
 */
public class RemoteWnUtilTest
{
	/**
	 * The client finds the server through this system property, which the test sets to
	 * "localhost:" plus the port number.
	 */
	private static final String LOCATOR_SETTING = "cmapSrvLoc." + WnUtilServerCommonData.SERVICE_NAME;

	@Rule
	public TemporaryFolder _workingDirectory = new TemporaryFolder ();

	private static Process startServer () throws IOException
	{
		// Uses this JVM's java binary and target/classes, so the classes must be built and the
		// test run from the project root. Error output is merged in, so a startup failure shows in
		// the assertion message.
		Process server = new ProcessBuilder (System.getProperty ("java.home") + "/bin/java", "-cp", "target/classes",
				WnUtilServer.class.getName ()).redirectErrorStream (true).start ();
		// The server prints its "ready" line only after loading the dictionary and opening the
		// port, so a client can connect once that line is read.
		String firstLine = new BufferedReader (new InputStreamReader (server.getInputStream ())).readLine ();
		assertTrue (firstLine, firstLine.contains ("ready"));

		return server;
	}

	private RemoteWnUtil newRemoteWnUtil (final BlockingQueue announcements) throws IOException
	{
		// Each announcement becomes "online" or "offline" in the queue that the tests poll.
		return new RemoteWnUtil (new WnCommListener ()
		{
			public void announceWnServerOnline (String messageToAnnounce)
			{
				announcements.add ("online");
			}

			public void announceWnServerOffline (String messageToAnnounce)
			{
				announcements.add ("offline");
			}
		}, _workingDirectory.getRoot ().getPath ());
	}

	@Test
	public void answersThroughTheServerAndReconnects () throws Exception
	{
		Process server = startServer ();
		try
		{
			System.setProperty (LOCATOR_SETTING, "localhost:" + WnUtilServerCommonData.PORT_NUMBER);
			BlockingQueue announcements = new LinkedBlockingQueue ();
			RemoteWnUtil wnUtil = newRemoteWnUtil (announcements);
			assertEquals ("online", announcements.poll (10, TimeUnit.SECONDS));

			assertEquals ("wolf", wnUtil.getStem ("wolves"));
			assertEquals ("ice_cream", wnUtil.getStringWordsInText ("Ice Cream")[0].getKnownWord ());
			Synset river = wnUtil.getSynsets ("river")[0];
			assertEquals (109411430, river.getId ());
			assertEquals (109448361, wnUtil.getRelated (river, RelationType.HYPER)[0].getId ());

			// without the locator's setting no server is found, and a call gives null
			System.clearProperty (LOCATOR_SETTING);
			BlockingQueue otherAnnouncements = new LinkedBlockingQueue ();
			RemoteWnUtil unlocated = newRemoteWnUtil (otherAnnouncements);
			// Without the setting, no online announcement may arrive within 2 s.
			assertNull (otherAnnouncements.poll (2, TimeUnit.SECONDS));
			assertNull (unlocated.getStem ("wolves"));
			System.setProperty (LOCATOR_SETTING, "localhost:" + WnUtilServerCommonData.PORT_NUMBER);

			// the server goes away: a new request fails and is announced, a cached answer stays
			server.destroy ();
			server.waitFor ();
			// "bank" was never asked while the server ran, so there is no cached answer and the
			// call gives null.
			assertNull (wnUtil.getSynsets ("bank"));
			assertEquals ("offline", announcements.poll (10, TimeUnit.SECONDS));
			// "river" was answered while the server was online, so the answer still comes back.
			assertEquals (109411430, wnUtil.getSynsets ("river")[0].getId ());

			// back again, it is found on the next try of the requester thread, 30 s or more later
			server = startServer ();
			assertEquals ("online", announcements.poll (90, TimeUnit.SECONDS));
			assertEquals (109213565, wnUtil.getSynsets ("bank")[0].getId ());
		}
		finally
		{
			server.destroy ();
		}
	}

	@Test
	public void endConnectionEndsTheRequesterThread () throws Exception
	{
		// Comparing the live threads before and after building the supplier picks out the threads
		// it started.
		Set<Thread> threadsBefore = Thread.getAllStackTraces ().keySet ();
		WnCommSupplier supplier = new WnCommSupplier (null, false, _workingDirectory.getRoot ().getPath ());
		Set<Thread> requesterThreads = new HashSet<Thread> (Thread.getAllStackTraces ().keySet ());
		requesterThreads.removeAll (threadsBefore);
		supplier.endConnection ();
		for (Thread requesterThread : requesterThreads)
		{
			// Each of those threads must end within 5 s of endConnection.
			requesterThread.join (5000);
			assertFalse (requesterThread.isAlive ());
		}
	}

	@Test (expected = IOException.class)
	public void refusesAMissingWorkingDirectory () throws IOException
	{
		// The path points to a directory under the temporary folder that is never created.
		new RemoteWnUtil (null, _workingDirectory.getRoot ().getPath () + "/missing");
	}
}
