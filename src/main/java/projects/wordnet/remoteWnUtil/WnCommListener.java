/*
 * Callback pair told, with a message, when the server goes online or offline.
 */
package projects.wordnet.remoteWnUtil;

public interface WnCommListener {


   public void announceWnServerOnline(String messageToAnnounce);


  
   public void announceWnServerOffline(String messageToAnnounce);

}
