/*
 * Checked exception that carries a free-text description, read back through getDescription.
 */
package projects.wordnet.remoteWnUtil;

public class WnCommException extends Exception {
   private final String _description;



   public String getDescription() {
      return _description;
   }




   public WnCommException(String description) {
      super();
      _description = description;
   }

}
