package rahmen;

/**
*<P>Stoppuhr.java
*Misst die Bedenkzeit eines Spielers in Millisekunden<P>
*/

public class Stoppuhr {

  //Summe aller gemessenen Zeiten in Millisekunden
  long gesamtzeit = 0;
  private long startzeit;

  /**
  *Setzt die Gesamtzeit auf 0
  */

  public void reset() {
    gesamtzeit = 0;
  }

  public void start() {
    startzeit = System.nanoTime() / 1000000;
  }

  /**
  *Addiert die Millisekunden seit start() zur Gesamtzeit
  */

  public void stop() {
    gesamtzeit += System.nanoTime() / 1000000 - startzeit;
  }

  public long getGesamtzeit() {
    return gesamtzeit;
  }
}
