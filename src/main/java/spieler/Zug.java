package spieler;

/**
*<P>Zug.java
*Ein Spielzug auf das Feld Zeile/Spalte (jeweils 0 bis 7) oder ein Passen<P>
*/

public class Zug {

  private int zeile;
  private int spalte;
  private boolean passen = false;

  /**
  *@param zeile Zeilennummer des Feldes
  *@param spalte Spaltennummer des Feldes
  */

  public Zug(int zeile, int spalte) {
    this.zeile = zeile;
    this.spalte = spalte;
  }

  /**
  *Liefert den Zug, mit dem ein Spieler passt
  *@return Zug Ein Passen
  */

  public static Zug passen() {
    Zug zug = new Zug(0, 0);
    zug.passen = true;
    return zug;
  }

  public int getZeile() {
    return zeile;
  }

  public int getSpalte() {
    return spalte;
  }

  public boolean getPassen() {
    return passen;
  }

  /**
  *Schreibt den Zug wie das Spielfeld: Spalten A-H, Zeilen 1-8 (Zeile 2, Spalte 3 ist "D3")
  */

  @Override
  public String toString() {
    if (passen) {
      return "Passen";
    }
    return "" + (char) ('A' + spalte) + (zeile + 1);
  }
}
