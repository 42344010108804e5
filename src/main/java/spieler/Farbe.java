package spieler;

/**
*<P>Farbe.java
*Farbe eines Feldes bzw. eines Spielers: LEER steht fuer "kein Stein"<P>
*/

public enum Farbe {
  LEER, SCHWARZ, WEISS
}
