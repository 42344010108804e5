package spieler;

/**
*<P>ZugException.java
*Wird geworfen, wenn ein Zug nicht erlaubt ist<P>
*/

public class ZugException extends Exception {

  /**
  *@param nachricht Beschreibung des unerlaubten Zuges
  */

  public ZugException(String nachricht) {
    super(nachricht);
  }
}
