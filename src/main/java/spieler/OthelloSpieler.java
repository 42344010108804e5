package spieler;

/**
*<P>OthelloSpieler.java
*Schnittstelle, die jeder Teilnehmer der Arena implementiert<P>
*/

public interface OthelloSpieler {

  /**
  *Wird vor jedem Spiel aufgerufen
  *@param meineFarbe Farbe, mit der der Spieler in diesem Spiel spielt
  *@param bedenkzeitInSek Gesamtbedenkzeit des Spielers fuer dieses Spiel
  */

  void neuesSpiel(Farbe meineFarbe, int bedenkzeitInSek);

  /**
  *Berechnet den naechsten eigenen Zug
  *@param vorherigerZug Letzter Zug des Gegners: null beim ersten Zug von Schwarz, ein Passen, wenn der Gegner gepasst hat
  *@param zeitWeiss Bisher verbrauchte Bedenkzeit von Weiss in Millisekunden
  *@param zeitSchwarz Bisher verbrauchte Bedenkzeit von Schwarz in Millisekunden
  *@return Zug Der eigene Zug
  */

  Zug berechneZug(Zug vorherigerZug, long zeitWeiss, long zeitSchwarz);

  /**
  *@return String Name des Spielers
  */

  String meinName();
}
