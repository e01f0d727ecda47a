/*
 * Keeps one object-stream socket connection to the first server the service locator lists for
 * SERVICE_NAME, sends request objects over it and caches each reply under its request. A
 * background requester thread does all connecting. A request made while disconnected only marks a
 * restart as pending and returns null; the thread later finds the server, opens the socket, and
 * pings it on each wake while connected. Connection state lives in _started and
 * _scheduledStartTime: Long.MAX_VALUE means connected and any lower value means a restart is
 * pending. Public methods and the thread lock the same supplier object, so pings and requests
 * never interleave on the streams.
 */
package projects.wordnet.remoteWnUtil;

import edu.uwf.net.SocketFactory;
import edu.uwf.net.proxy.ProxyManager;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;

import nlk.cmapSrvLoc.ServerInfo;
import nlk.cmapSrvLoc.ServerUtil;

import projects.wordnet.wnUtilServer.WnUtilServerCommonData;

public class WnCommSupplier {
	private static final String ONE_BLANK_STRING = " ";
     private static final String EMPTY_TEXT = "";
	private static final String PING_OBJECT = WnUtilServerCommonData.PING_S;
     /**
      * DEFAULT_TIME_REQUEST (30000 ms) is stored in _scheduledStartTime after a failure; code here
      * only checks whether that field is below Long.MAX_VALUE.
      */
     private static final long SECONDS = 30L;
	private static final long DEFAULT_TIME_REQUEST = SECONDS * 1000L;
	/**
	 * True once any start or restart has been asked for; until then the requester thread only
	 * sleeps.
	 */
	private boolean _started;
	/**
	 * Long.MAX_VALUE when connected, 0 after a hot-start request, and DEFAULT_TIME_REQUEST after a
	 * failure.
	 */
	private long _scheduledStartTime;
	private WnServiceRegister _wnServiceRegister;
     private Socket _socket;
	private ObjectInputStream _objInputStream;
	private ObjectOutputStream _objOutputStream;
	private WnCommListener _commListener;
	private String _workingDirectory;
	/**
	 * Maps each request object to its reply. Nothing here removes entries, so a request answered
	 * once is served locally from then on, even across reconnects.
	 */
	private Hashtable _requestCache;
	/**
	 * Runs WnCommSupplierRequesterThread; endConnection interrupts it.
	 */
	private Thread _requesterThread;



	/**
	 * Public entry point that uses the cache, so a request answered once is not sent again.
	 */
	public synchronized Object executeOneStepRequest(Object o) {
		return(executeOneStepRequest(o, true));
   	}



     /**
      * Interrupts the requester thread. Only if connected, it then sends the string end and closes
      * both streams and the socket; an I/O error there is only logged.
      */
     public synchronized void endConnection() {
         _requesterThread.interrupt();
         if (startedSuccessfully()) {
            try {
               _objOutputStream.writeObject("end");
               _objInputStream.close();
               _objOutputStream.close();
               _socket.close();
            } catch (IOException ex) {
               System.err.println("Couldn't get I/O for the connection to " + 
                   _wnServiceRegister.getHostIPAddress()); 
            }
         }

     }


	/**
	 * True only for an existing directory this process can both read and write; a null path gives
	 * false.
	 */
	private final boolean validWorkingDir() {
		boolean validWorkingDir = false;
		if (_workingDirectory != null) {
		    File workingDir = new File(_workingDirectory);
		    validWorkingDir = (workingDir.isDirectory() && workingDir.canRead() && workingDir.canWrite());

		 }

		return(validWorkingDir);
	}



	/**
	 * Returns the cached reply when doCache is set and one exists. Otherwise, if connected, it
	 * writes o, blocks reading one reply object and caches it. When not connected it returns null
	 * at once. A null o returns null without any I/O.
	 */
	private final synchronized Object executeOneStepRequest(Object o, boolean doCache) {
		Object objectReturned = null;
		try {
			if (o != null) {
                         if (doCache) {
			   objectReturned = _requestCache.get(o);
                         }
			 // startIfNecessary runs only on a cache miss, so cached answers keep working while
			 // the server is down.
			 if ((objectReturned == null) && (startIfNecessary())) {
 				_objOutputStream.writeObject(o);
				objectReturned = _objInputStream.readObject();
				// doCache controls only the lookup; the reply is stored either way.
				_requestCache.put(o, objectReturned);
			 }
		  }


		} catch (UnknownHostException e) {
			scheduleForRestart(false);
			String messageToAnnounce = "--- Couldn't get connection to " + 
                                _wnServiceRegister.getHostIPAddress() + ".  Restart scheduled.";
                        announceWnServerIsOffline(messageToAnnounce);
                        System.err.println(messageToAnnounce);
		}
		catch (IOException e) {
			// Closing the socket and scheduling a restart makes startedSuccessfully false, so
			// later uncached requests return null until the requester thread reconnects.
			closeSocket();
			scheduleForRestart(false);
			String messageToAnnounce = "--- Couldn't get I/O for the connection to " + 
                                _wnServiceRegister.getHostIPAddress() + ".  Restart scheduled."; 
			announceWnServerIsOffline(messageToAnnounce);
			System.err.println(messageToAnnounce);
		}

   		catch (ClassNotFoundException e) {
			// A reply of an unknown class leaves the connection state as it was, and the call
			// returns null.
			e.printStackTrace();
		}
		
		return(objectReturned);
	}




   /**
    * Each notice runs on a new thread, so a slow listener does not hold up the request or the
    * requester thread.
    */
   private final void announceWnServerIsOnline(String messageToAnnounce) {

      WnCommMessageThread wordnetMessageThread = 
                         new WnCommMessageThread(_commListener, WnCommMessageThread.WN_SERVER_ONLINE_MESSAGE, messageToAnnounce);
      new Thread(wordnetMessageThread).start();
   }





   private final void announceWnServerIsOffline(String messageToAnnounce) {

      WnCommMessageThread wordnetMessageThread = 
                          new WnCommMessageThread(_commListener, WnCommMessageThread.WN_SERVER_OFFLINE_MESSAGE, messageToAnnounce);
      new Thread(wordnetMessageThread).start();
   }




	/**
	 * Returns true only when already connected. The first call while never started marks a hot
	 * start and returns false, so that request gets null.
	 */
	private final synchronized boolean startIfNecessary() {
		boolean startedSuccessfully = false;
		if (! _started) {
			// the actual connection is made later by the requester thread
			scheduleForRestart(true);
		}
    		else {
			startedSuccessfully = startedSuccessfully();
   		}
		return(startedSuccessfully);
	}



	/**
	 * True only after start has opened both streams, since only start sets _scheduledStartTime to
	 * Long.MAX_VALUE.
	 */
	private final synchronized boolean startedSuccessfully() {
		boolean startedSuccessfully = false;
		if (_started && (_scheduledStartTime == Long.MAX_VALUE)) {
			startedSuccessfully = true;
    }

		return(startedSuccessfully);
	}




	private final synchronized boolean isStarted() {

		return(_started);

	}



	/**
	 * Both branches leave a value below Long.MAX_VALUE, so scheduledForRestart becomes true and
	 * the requester thread calls start on its next pass.
	 */
	private final synchronized void scheduleForRestart(boolean runHotstart) {
		_started = true;
		if (runHotstart) {
			_scheduledStartTime = 0;
		}
		else {
			_scheduledStartTime = DEFAULT_TIME_REQUEST;
   		}
	}



	private final synchronized boolean scheduledForRestart() {
		boolean scheduledForRestart = false;
		if (_scheduledStartTime < Long.MAX_VALUE) {
			scheduledForRestart = true;
		}
		return (scheduledForRestart);
	}



	/**
	 * Acts when never started or not connected: it finds a server, opens the socket and streams,
	 * and on success marks the connection with Long.MAX_VALUE. A missing server or a failed
	 * connect schedules another restart and returns false. When already connected it also returns
	 * false and does nothing.
	 */
	private final synchronized boolean start() {
		boolean startedSuccessfully = false;
		if ((! _started) || (! startedSuccessfully())) {
			_started = true;
			_wnServiceRegister = locateServer();
			if (_wnServiceRegister != null) {
				try {
					String wnServerIPAddress = _wnServiceRegister.getHostIPAddress();
					int port = _wnServiceRegister.getPortNumber();
                                      _socket = ((SocketFactory)ProxyManager.getSocketFactory())
							.createSocket(wnServerIPAddress, port);
                                      // The output stream is built first because the
                                      // ObjectInputStream constructor blocks until it reads the
                                      // stream header from the other side.
                                      _objOutputStream = new ObjectOutputStream(_socket.getOutputStream());
                                      _objInputStream = new ObjectInputStream(_socket.getInputStream());
					_scheduledStartTime = Long.MAX_VALUE;
					startedSuccessfully = true;
					System.out.println("+++---+++  Inside WnCommSupplier-start:" +  
						_wnServiceRegister.getHostIPAddress() + " at " + 
						_wnServiceRegister.getPortNumber() + " was found.");
                                        }
				catch (UnknownHostException e) {
			         scheduleForRestart(false);
                                   startedSuccessfully = false;
                             }
                           catch (IOException e) {
			         closeSocket();
			         scheduleForRestart(false);
                                  startedSuccessfully = false;
				}
                    }
			else {
			        scheduleForRestart(false);
                         startedSuccessfully = false;
	              }

		     }
	
		return(startedSuccessfully);
        }



	/**
	 * Only the socket is closed here; an IOException from close is swallowed.
	 */
	private final synchronized void closeSocket() {
		try {
			if (_socket != null) {
				_socket.close();
			}
		} catch (IOException ex) {}
	}



	/**
	 * Takes the first element of the locator's list for SERVICE_NAME and wraps its address and
	 * port. An empty list or any exception gives null, which start treats as a failure and
	 * retries.
	 */
	private final synchronized WnServiceRegister locateServer() {
        WnServiceRegister wnRegister = null;
        Enumeration serverInfos = null;

        try {
            serverInfos = ServerUtil.getInstance().getListOfServers(WnUtilServerCommonData.SERVICE_NAME);
            ServerInfo serverInfo = null;
            while (serverInfos.hasMoreElements() && serverInfo == null) {
               serverInfo = (ServerInfo)serverInfos.nextElement();
	     }

           if (serverInfo != null) {
               String ipAddress = serverInfo.getIPAddress();
		      int portNumber = serverInfo.getPortNumber();
             wnRegister = new WnServiceRegister(ipAddress, portNumber, serverInfo);
		      System.out.println("++++-----++++   inside locateServer with SLP:  Server WAS found! " 
							+ ipAddress + "::" +
							portNumber);
	     }
	     else {
		      System.out.println("++++-----++++   inside locateServer with SLP:  NO server was found!");
	     }
	     
	 } 
	 catch (Exception e) {
            e.printStackTrace();
		}	
	    		
        return wnRegister;
	}



	/**
	 * Runnable that makes one listener call, online or offline according to _messageType. A null
	 * listener or a type that matches neither constant makes it do nothing.
	 */
	private class WnCommMessageThread implements Runnable {
	   private static final int WN_SERVER_ONLINE_MESSAGE = 0;
	   private static final int WN_SERVER_OFFLINE_MESSAGE = 1; 
	   private WnCommListener _wnCommListener;
	   private int _messageType;
           private String _message;

	   public void run() {
	      if (_wnCommListener != null) {
	         if (_messageType == WnCommMessageThread.WN_SERVER_ONLINE_MESSAGE) {
	            _wnCommListener.announceWnServerOnline(_message);
	         }
	   
	         else if (_messageType == WnCommMessageThread.WN_SERVER_OFFLINE_MESSAGE) {
	            _wnCommListener.announceWnServerOffline(_message);
	         }
	      
	
      }
   }
    
    private final void initFields() {
       _wnCommListener = null;
       // Integer.MAX_VALUE matches neither message type.
       _messageType = Integer.MAX_VALUE;
       _message = null;
    }




    WnCommMessageThread(WnCommListener wnCommListener, int messageType, String message) {
       super();
       initFields();
       _wnCommListener = wnCommListener;
       _messageType = messageType;
       _message = message;
    }

}


	// Keeps retrying the connection with a growing delay, or pings the server while connected,
	// until endConnection interrupts it.
	private class WnCommSupplierRequesterThread implements Runnable {
		/**
		 * Each failed start multiplies the sleep by 1.1, capped at MAXIMUM_SLEEP_TIME (300000 ms);
		 * for example 30000 ms becomes 33000, then 36300.
		 */
		private static final float SLEEP_INCREMENT_FACTOR = 1.1f;
		private static final long INITIAL_SLEEP_TIME = 30L *1000L;
		private static final long MAXIMUM_SLEEP_TIME = 10L * 30L * 1000L;
 		private WnCommSupplier _wnCommSupplier;
		/**
		 * Delay between passes; reset to INITIAL_SLEEP_TIME after each successful start.
		 */
		private long _sleepTime;

		/**
		 * Each pass holds the supplier's lock. If a start was asked for, the thread reconnects
		 * when a restart is pending, or sends an uncached ping when connected. A failed ping takes
		 * the IOException path and marks a restart. Before any request or hot start, a pass only
		 * sleeps.
		 */
		public void run() {
			while (true) {
				synchronized (_wnCommSupplier) {
					// The interrupt check skips the work after endConnection; the still-set flag
					// then makes the next sleep throw, which ends the loop.
					if (_wnCommSupplier.isStarted() && ! Thread.currentThread().isInterrupted()) {
						if (_wnCommSupplier.scheduledForRestart()) {
							if (_wnCommSupplier.start()) {
								// A successful reconnect announces online with a null message.
								_wnCommSupplier.announceWnServerIsOnline(null);
								_sleepTime = INITIAL_SLEEP_TIME;
                                            }
                                            else {
			  					_sleepTime = (long) ((_sleepTime * SLEEP_INCREMENT_FACTOR < MAXIMUM_SLEEP_TIME) ? 
									_sleepTime * SLEEP_INCREMENT_FACTOR :
                                        					MAXIMUM_SLEEP_TIME);
							}
				 		}
						else {
							_wnCommSupplier.executeOneStepRequest(PING_OBJECT, false);
                              	}
               	
					}
		
				 }

				try {
					// Sleeping outside the synchronized block lets requests use the connection
					// between passes.
					Thread.sleep(_sleepTime);
   				} catch (InterruptedException e) {
					return;
				}

          		}

	    	}	



   		private final void initFields() {
      			_wnCommSupplier = null;
      			_sleepTime =  0L;
   		}


   		WnCommSupplierRequesterThread(WnCommSupplier wnCommSupplier) {
      			super();
      			initFields();
      			if (wnCommSupplier != null) {
         			_wnCommSupplier = wnCommSupplier;
         			_sleepTime = INITIAL_SLEEP_TIME;
      			}
      			else {
         			System.out.println("--- Error: null WnCommSupplier object in " +
                         		"WnCommSupplierRequesterThread constructor");
      			}
   		}

		}


   /**
    * Holds the address, port and ServerInfo of the server chosen by locateServer; the address also
    * appears in error messages.
    */
   private class WnServiceRegister {
      private String _hostIPAddress;
      private int _portNumber;
      private ServerInfo _sInfo;



      String getHostIPAddress() {
         return _hostIPAddress;
      }


      int getPortNumber() {

         return _portNumber;
      }

      ServerInfo getServerInfo() {

         return  _sInfo;
      }



      WnServiceRegister(String hostIPAddress, int portNumber, ServerInfo sInfo) {
          super();
          _hostIPAddress = hostIPAddress;
          _portNumber = portNumber;
          _sInfo = sInfo;
      }

  }



	
	/**
	 * Throws IOException, and starts no thread, when workingDirectory is null or fails
	 * validWorkingDir. Otherwise it stores the listener, optionally marks a hot start, creates the
	 * cache and starts the requester thread, whose first pass runs before any sleep.
	 */
	public WnCommSupplier(WnCommListener wnCommListener, boolean doHotstart, String workingDirectory) throws IOException { 
		super();
        	initFields();
		if (workingDirectory != null) {
		   _commListener = wnCommListener;
		   
		   _workingDirectory = workingDirectory;
		   if (validWorkingDir()) {
		            // Hot start only sets state; the connection is made on the requester thread's
		            // first pass, so a request made before then still returns null.
		            if (doHotstart) {
		               startIfNecessary();
		            }
		
		            _requestCache = new Hashtable();
		            WnCommSupplierRequesterThread wnCommSupplierRequesterThread = new WnCommSupplierRequesterThread(this);
		            _requesterThread = new Thread(wnCommSupplierRequesterThread);
		            _requesterThread.start();
		         }
		
		         else {
		            throw new IOException("On RemoteWnUtil: workingDirectory does not exist or does not have R/W access.");  
		         }
		      }
		      else {
		         throw new IOException("On RemoteWnUtil: workingDirectory is null.");  
		      }
		   }





	/**
	 * Defaults: not started, no pending restart (Long.MAX_VALUE), and no connection, cache or
	 * thread.
	 */
	private final void initFields() {
		_started = false;
		_scheduledStartTime = Long.MAX_VALUE;
		_wnServiceRegister = null;
             _socket = null;
		_objInputStream = null;
		_objOutputStream = null;
		_commListener = null;
		_workingDirectory = null;
		_requestCache = null;
		_requesterThread = null;
	}

}
