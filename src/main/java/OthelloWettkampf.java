import java.util.ArrayList;
import java.util.List;

import rahmen.OthelloArena;

import spieler.OthelloSpieler;
import spieler.Referenzspieler;

/**
*<P>OthelloWettkampf.java
*Hauptdatei zum Austragen des Turniers<P>
*/

public class OthelloWettkampf {

  /**
  *Main-Methode
  */

  public static void main(String[] args) {
    final int zeitInSek = 150; //Gesamtbedenkzeit in Sekunden, die jedem Spieler pro Spiel zur Verf\u00fcgung steht
    List<OthelloSpieler> spieler = new ArrayList<OthelloSpieler>();
    spieler.add(new Referenzspieler(8));
    spieler.add(new Referenzspieler(9));
    			   
    // Builds and runs the whole tournament. Nothing is played unless the time is positive and at
    // least two players are listed.
    new OthelloArena(zeitInSek,spieler,false);
  }
}
