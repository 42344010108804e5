package rahmen;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import rahmen.GUI.OthelloArenaGUI;
import rahmen.GUI.Tabellenmodell;

import spieler.Farbe;
import spieler.OthelloSpieler;
import spieler.Zug;
import spieler.ZugException;

/**
*<P>OthelloArena.java
*Haupttklasse der Othello-KI-Arena. Alle Spieler treten paarweise gegeneinander
*an. Jeder Spieler bekommt die vorgegebene Anzahl an Sekunden als Gesamtbedenkzeit
*f\u00fcr seine Z\u00fcge in einem Spiel.<P>
*/

public class OthelloArena { 
 
  // GUI -Zeug ----------------------------------------------------------------------
  private Tabellenmodell tm;
  private OthelloArenaGUI gui;
  // Ende GUI -Zeug -----------------------------------------------------------------

  //Konstanten fuer die Spielfeldgroesse
  private final int ANZ_ZEILEN = 8;
  private final int ANZ_SPALTEN = 8; 
  
  //Hilfsattribute fuer die Interaktionen der teilnehmenden Agenten mit dem Spielfeld
  //Das Spielfeld als Array mit Farben der Steine
  private Farbe[][] brett;
  //Stoppuhr fuer die Bedenkzeit
  private Stoppuhr schwarzeUhr = new Stoppuhr();  
  private Stoppuhr weisseUhr = new Stoppuhr();  
  //Anzahl der Z\u00fcge, die noch gemacht werden m\u00fcssen
  private int anzahlRestzuege;
  private int anzahlPassen = 0;

  private List<OthelloSpieler> spieler;
  private int zeitInSek;  

  /**
  *Gibt den Stein an der Stelle Zeile/Spalte zur\u00fcck, dabei ist Zeile und Spalte zwischen 0 und 7
  *@param int zeile Zeilennummer des Steins
  *@param int spalte Spaltennummer des Steins
  *@return Farbe Farbe des Steins, wobei LEER f\u00fcr \"kein Stein\" steht
  */

  public Farbe getFarbeAt(int zeile, int spalte) {
    // No bounds check. Indices outside 0..7 throw.
    return brett[zeile][spalte];
  }

  /**
  *Initialisiert das Spielfeld mit allen Attributen, wie viele 
  *Steine noch zu setzen sind usw.
  */

  private void initialisiereBrett() {
        
    brett = new Farbe[ANZ_ZEILEN][ANZ_SPALTEN];      
    for (int zeile = 0; zeile < brett.length; zeile++) {
      for (int spalte = 0; spalte < brett[0].length; spalte++) {
        brett[zeile][spalte] = Farbe.LEER;
      }
    }	  		       
    // The four centre squares start at indices 3 and 4 (8/2 - 1 and 8/2). White sits on the
    // diagonal (3,3)/(4,4) and black on (3,4)/(4,3).
    brett[ANZ_ZEILEN/2 - 1][ANZ_SPALTEN/2 - 1] = Farbe.WEISS;
    brett[ANZ_ZEILEN/2 - 1][ANZ_SPALTEN/2] = Farbe.SCHWARZ;
    brett[ANZ_ZEILEN/2][ANZ_SPALTEN/2 - 1] = Farbe.SCHWARZ;
    brett[ANZ_ZEILEN/2][ANZ_SPALTEN/2] = Farbe.WEISS;

    // 8*8 - 4 = 60 empty squares. Each placed stone takes one, and the game ends at 0.
    anzahlRestzuege = (ANZ_ZEILEN * ANZ_SPALTEN) - 4;
    schwarzeUhr.reset();
    weisseUhr.reset();
  }

  /**
  *Mache einen Zug f\u00fcr den entsprechend \u00fcbergebenen Spieler. Es wird gepr\u00fcft, ob das Feld
  *frei ist und ob dabei Steine gedreht werden.
  *@param Zug zug Neu zu setzender Spielstein
  *@param Farbe farbe Spieler, der den Zug macht
  *@throws ZugException
  */

  private void macheZug(Zug zug, Farbe farbe) throws ZugException {
    if (zug == null){
      throw new ZugException("Kein Zug angegeben f\u00fcr " + farbe);
    }
    
    // A pass is only accepted when the player has no legal move left. anzahlPassen counts
    // consecutive passes, and two in a row end the game.
    if (zug.getPassen()) {
      if (einZugMoeglich(farbe)) {
        throw new ZugException("Passen nicht erlaubt f\u00fcr " + farbe);
      }
      anzahlPassen++;
    }
    else {
      // Any stone that is actually placed breaks the run of passes.
      anzahlPassen = 0;
      // Coordinates outside 0..7 throw ArrayIndexOutOfBoundsException, which neuesSpiel treats as
      // a loss for the mover.
      if (brett[zug.getZeile()][zug.getSpalte()] == Farbe.LEER) {
        // Flip first, then place the stone. dreheSteine leaves the board untouched when it returns
        // false, so a rejected move changes nothing.
        if (dreheSteine(zug, farbe)) {
          brett[zug.getZeile()][zug.getSpalte()] = farbe;
          anzahlRestzuege--;
        }
        else {
          throw new ZugException("Zug nicht m\u00f6glich : "+ zug.toString() + ", " + farbe);
        }
      }
      else {
        throw new ZugException("Dieses Feld ist bereits besetzt!");
      }
    }
  }

  /**
  *Pr\u00fcft, ob das Spiel zu Ende ist, d.h. keine Z\u00fcge mehr \u00fcbrig sind
  *oder beide Spieler nacheinander gepasst haben.
  *@return boolean Liefert true, wenn das Spiel zu Ende ist, ansonsten false
  */

  private boolean isSpielende() {
    // The game ends on a full board or after two consecutive passes.
    if (anzahlRestzuege == 0 || anzahlPassen == 2) {
      return true;
    } 
    else {
      return false;
    }
  }

  /**
  *Errechnet anhand der auf dem Feld liegenden Spielsteine das Endergebnis der Partie
  *@return int[] Array mit der Anzahl der Spielsteine jeder Farbe 
  */

  private int[] getSpielstand() {
    int schwarz = 0;
    int weiss = 0;
    for (int zeile = 0; zeile < ANZ_ZEILEN; zeile++) {
      for (int spalte = 0; spalte < ANZ_SPALTEN; spalte++) {
        if (brett[zeile][spalte] == Farbe.SCHWARZ) {
          schwarz++;
        } 
        else if (brett[zeile][spalte] == Farbe.WEISS) {
          weiss++;
        }
      }
    }
        
    // Index 0 holds black's count and index 1 holds white's.
    int[] ergebnis = new int[2];
    ergebnis[0] = schwarz;
    ergebnis[1] = weiss;
    
    return ergebnis;
  }
  /**
  *Drehe alle Steine, die dem Gegner geh\u00f6ren und zwischen dem Zug des spielers und
  *einem eigenen Stein stehen.
  *@param farbe Farbe des Spielers, der am Zug ist
  *@param Zug zug Gesetzter Spielstein, um den herum alles gedreht wird
  *@return boolean true, falls Steine gedreht werden konnten
  *bzw. der Zug zulaessig ist, ansonsten false
  */

  private boolean dreheSteine(Zug zug, Farbe farbe) {

    //Variablen der Klasse Zug werden bei diesen nichts heissen (es sind keine Z\u00fcge) sondern 
    //zum Machen einer Liste von Drehsteinen zweckentfremdet
    Vector<Zug> drehsteine = new Vector<Zug>();
    Vector<Zug> neueDrehsteine;
    
    //In allen m\u00f6glichen Richtungen Drehsteine berechnen
    neueDrehsteine = berechneDrehsteine(zug.getZeile(), zug.getSpalte(), -1, -1, farbe);
    if (neueDrehsteine != null) {
      drehsteine.addAll(neueDrehsteine);
    }
    neueDrehsteine = berechneDrehsteine(zug.getZeile(), zug.getSpalte(), -1, 0, farbe);
    if (neueDrehsteine != null) {
      drehsteine.addAll(neueDrehsteine);
    }   
    neueDrehsteine = berechneDrehsteine(zug.getZeile(), zug.getSpalte(), -1, 1, farbe);
    if (neueDrehsteine != null) {
      drehsteine.addAll(neueDrehsteine);
    } 
    neueDrehsteine = berechneDrehsteine(zug.getZeile(), zug.getSpalte(), 0, -1, farbe);
    if (neueDrehsteine != null) { 
      drehsteine.addAll(neueDrehsteine);
    }   
    neueDrehsteine = berechneDrehsteine(zug.getZeile(), zug.getSpalte(), 0, 1, farbe);
    if (neueDrehsteine != null) {
      drehsteine.addAll(neueDrehsteine);
    } 
    neueDrehsteine = berechneDrehsteine(zug.getZeile(), zug.getSpalte(), 1, -1, farbe);
    if (neueDrehsteine != null) {
      drehsteine.addAll(neueDrehsteine);
    }   
    neueDrehsteine = berechneDrehsteine(zug.getZeile(), zug.getSpalte(), 1, 0, farbe);
    if (neueDrehsteine != null) {
      drehsteine.addAll(neueDrehsteine);
    } 
    neueDrehsteine = berechneDrehsteine(zug.getZeile(), zug.getSpalte(), 1, 1, farbe);
    if (neueDrehsteine != null) { 
      drehsteine.addAll(neueDrehsteine);
    }
    //Steine umdrehen - erst nachdem alle Richtungen berechnet wurden, damit alle Richtungen
    //gleichzeitig umgedreht werden. Es wird davon ausgegangen, dass alle Steine in der Liste drehsteine legal gedreht werden koennen
    if (drehsteine.size() > 0) {
      Iterator<Zug> zuege = drehsteine.iterator();
      while (zuege.hasNext()) {
        Zug aktuellerStein = zuege.next();
        brett[aktuellerStein.getZeile()][aktuellerStein.getSpalte()] = farbe;
      }
      return true;
    }
    else {
      return false;
    }    
  }
  
  /**
  *Beim Pass-Feature des Spiels brauchen wir eine Fuehrunterscheidung, ob ein Spieler noch Zugmoeglichkeiten
  *hat oder nicht. So k\u00f6nnen beim Passen Regeln eingef\u00fchrt werden - wann darf gepasst werden, 
  *wann nicht usw. Dieser Check ist sehr umst\u00e4ndlich, da er das Feld moeglichst rasch durchsuchen
  *muss, ob ein Zug fuer den Spieler \u00fcberhaupt noch moeglich ist oder nicht.  
  *@param farbe Farbe des Spielers, der am Zug ist
  *@return boolean Liefert true, wenn Zug m\u00f6glich, ansonsten false
  */
  
  private boolean einZugMoeglich(Farbe spielerAmZug) {  
    //Linke obere Ecke
    if (brett[0][0] == Farbe.LEER && (legalerZug(0, 0, 0, 1, spielerAmZug) || legalerZug(0, 0, 1, 0, spielerAmZug) || legalerZug(0, 0, 1, 1, spielerAmZug))) {
      return true;
    }
    //rechte obere Ecke
    if (brett[0][7] == Farbe.LEER && (legalerZug(0, 7, 0, -1, spielerAmZug) || legalerZug(0, 7, 1, 0, spielerAmZug) || legalerZug(0, 7, 1, -1, spielerAmZug))) {
      return true;  
    }
    //linke untere Ecke
    if (brett[7][0] == Farbe.LEER && (legalerZug(7, 0, 0, 1, spielerAmZug) || legalerZug(7, 0, -1, 0, spielerAmZug) || legalerZug(7, 0, -1, 1, spielerAmZug))) {
      return true;
    }
    //rechte untere Ecke
    if (brett[7][7] == Farbe.LEER && (legalerZug(7, 7, 0, -1, spielerAmZug) || legalerZug(7, 7, -1, 0, spielerAmZug) || legalerZug(7, 7, -1, -1, spielerAmZug))) {
      return true;
    }
    
    //Felder in der obersten und untersten Reihe checken
    for (int spalte = 1; spalte < 7; spalte++) {
      //Obere Reihe
      if (brett[0][spalte] == Farbe.LEER && (legalerZug(0, spalte, 0, 1, spielerAmZug) || legalerZug(0, spalte, 1, 1, spielerAmZug) || legalerZug(0, spalte, 1, 0, spielerAmZug) || legalerZug(0, spalte, 1, -1, spielerAmZug) || legalerZug(0, spalte, 0, -1, spielerAmZug))) {
        return true;
      }
      //Untere Reihe
      if (brett[7][spalte] == Farbe.LEER && (legalerZug(7, spalte, 0, 1, spielerAmZug) || legalerZug(7, spalte, 0, -1, spielerAmZug) || legalerZug(7, spalte, -1, -1, spielerAmZug) || legalerZug(7, spalte, -1, 0, spielerAmZug) || legalerZug(7, spalte, -1, 1, spielerAmZug) )) {
        return true;
      }
    }
        
    //Felder in der linken und rechten Reihe checken
    for (int zeile = 1; zeile < 7; zeile++) {
      //Linke Reihe
      if (brett[zeile][0] == Farbe.LEER && (legalerZug(zeile, 0, -1, 0, spielerAmZug) || legalerZug(zeile, 0, -1, 1, spielerAmZug) || legalerZug(zeile, 0, 0, 1, spielerAmZug) || legalerZug(zeile, 0, 1, 1, spielerAmZug) || legalerZug(zeile, 0, 1, 0, spielerAmZug) )) {
        return true;
      }
      //Rechte Reihe
      if (brett[zeile][7] == Farbe.LEER && (legalerZug(zeile, 7, -1, 0, spielerAmZug) || legalerZug(zeile, 7, 1, 0, spielerAmZug) || legalerZug(zeile, 7, 1, -1, spielerAmZug) || legalerZug(zeile, 7, 0, -1, spielerAmZug) || legalerZug(zeile, 7, -1, -1, spielerAmZug) )) {
        return true;
      }
    }
    
    //Kompletter Check
    for (int zeile = 1; zeile < 7; zeile++) {
      for (int spalte = 1; spalte < 7; spalte++) {
        if (brett[zeile][spalte] == Farbe.LEER && (legalerZug(zeile, spalte, -1, -1, spielerAmZug) 
                                           || legalerZug(zeile, spalte, -1, 0  , spielerAmZug) 
                                           || legalerZug(zeile, spalte, -1, 1  , spielerAmZug) 
                                           || legalerZug(zeile, spalte, 0, -1  , spielerAmZug) 
                                           || legalerZug(zeile, spalte, 0, 1   , spielerAmZug) 
                                           || legalerZug(zeile, spalte, 1, -1  , spielerAmZug) 
                                           || legalerZug(zeile, spalte, 1, 0   , spielerAmZug) 
                                           || legalerZug(zeile, spalte, 1, 1   , spielerAmZug))) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
  *Ueberpruefe fuer ein (leeres) Feld und eine bestimmte Richtung, ob hier ein legaler
  *Zug moeglich ist.
  *@param zeile Reihe zum Ueberpruefen
  *@param spalte Spalte zum Ueberpruefen
  *@param dz Zeilenrichtung zum Ueberpruefen
  *@param ds Spaltenrichtung zum Ueberprufen
  *@param spieler Farbe des Spielers
  *@return boolean true, wenn hier ein legaler Zug vorliegt, sonst false
  */
  
  private boolean legalerZug(int zeile, int spalte, int dz, int ds, Farbe spieler) {
    if (berechneDrehsteine(zeile, spalte, dz, ds, spieler) != null) {
      return true;
    }
    else {
      return false;
    }  
  }
  
  /**
  *Berechne fuer ein Feld und den Spieler, welcher gerade am Zug ist, ob in
  *der Richtung dz, ds Steine gedreht werden koennen und liefere diese Drehsteine zurueck.
  *@param zeile Reihe zum Ueberpruefen
  *@param spalte Spalte zum Ueberpruefen
  *@param dz Zeilenrichtung zum Ueberpruefen
  *@param ds Spaltenrichtung zum Ueberprufen
  *@param spieler Farbe des Spielers
  *@return Vector<Zug> Wenn moeglich, wird ein nicht-leeres <CODE>Vector</CODE> mit den Steinen,
  *die gedreht wuerden zurueckgeliefert, ansonsten <CODE>null</CODE>
  */
  
  private Vector<Zug> berechneDrehsteine(int zeile, int spalte, int dz, int ds, Farbe spieler) {
    // Never returns an empty Vector: either null or at least one stone.
    Vector<Zug> drehsteine = null;
    
    // Every colour except SCHWARZ is treated as the white side, so the opponent is then SCHWARZ.
    Farbe gegenspieler = Farbe.SCHWARZ;
    if (spieler == Farbe.SCHWARZ) {
      gegenspieler = Farbe.WEISS;
    }
    
    int neueZeile = zeile + dz;
    int neueSpalte = spalte + ds;
    if (neueZeile < 0 || neueZeile >= ANZ_ZEILEN || neueSpalte < 0 || neueSpalte >= ANZ_SPALTEN) {
      //Ungueltige Feldkoordinaten - ausserhalb des Spielfelds
      return null;
    }
    // The direct neighbour must belong to the opponent, otherwise nothing can be enclosed.
    if (brett[neueZeile][neueSpalte] != gegenspieler) {
      //Es steht noch nichtmal ein Stein des anderen Spielers daneben
      return null;
    }
    else {
      drehsteine = new Vector<Zug>();
      drehsteine.add(new Zug(neueZeile, neueSpalte));
    }
    neueZeile += dz;
    neueSpalte += ds;
    
    // Walks over opponent stones until it finds its own stone (success), an empty square, or the
    // board edge (both null). Example: black at (2,3), direction (1,0), white at (3,3), black at
    // (4,3) gives [(3,3)].
    while (neueZeile < ANZ_ZEILEN && neueZeile >= 0 && neueSpalte < ANZ_SPALTEN && neueSpalte >= 0) {
      if (brett[neueZeile][neueSpalte] == spieler) {
        //Eigener Stein erreicht, die Steine dazwischen koennen gedreht werden
        return drehsteine;
      }
      else if (brett[neueZeile][neueSpalte] == Farbe.LEER) {
        //Luecke - in dieser Richtung wird nichts gedreht
        return null;
      }
      else {
        drehsteine.add(new Zug(neueZeile,neueSpalte));
      }
      neueZeile += dz;
      neueSpalte += ds;
    }
    return null;  
  }  

  /**
  *Druckt das Spielfeld - Test-Methode
  */

  private void druckeBrett() {
    // Columns are shown as A-H and rows as 1-8. X is black and O is white.
    System.out.println("  A B C D E F G H");
    System.out.println("=================");
    for (int zeile = 0; zeile < ANZ_ZEILEN; zeile++) {
      System.out.print((zeile + 1) + ":");
      for (int spalte = 0; spalte < ANZ_SPALTEN; spalte++) {
        if (brett[zeile][spalte] == Farbe.WEISS) {
          System.out.print("O ");
        }
        else if (brett[zeile][spalte] == Farbe.SCHWARZ) {
          System.out.print("X ");
        }  
        else {
          System.out.print("  ");
        }
      }
      System.out.println();
    }
  }

  /**
  *Teste die Othello-Spieler gegeneinander
  *@param schwarz Spieler 1 (beginnt)
  *@param weiss Spieler 2
  *@param zeitInSek Vorgabe der Bedenkzeit
  *@param debug Falls true, werden Brett und Spielstand nach jedem Zug ausgegeben
  *@return int Ergebnis aus Sicht des zweiten Agenten (weiss), also die Anzahl der
  *weissen Steine minus die Anzahl der schwarzen Steine (0 heisst Unentschieden).
  *Bei Zeitueberschreitung oder Fehler eines Spielers liefert diese Methode +99
  *(Sieg fuer weiss) oder -99 (Sieg fuer schwarz)
  */

  private int neuesSpiel(OthelloSpieler schwarz, OthelloSpieler weiss, int zeitInSek, boolean debug) {

    System.out.println("==========================================================================");
    System.out.println("SCHWARZ: " + schwarz.meinName() + " - WEISS: " + weiss.meinName());
    System.out.println("==========================================================================");
    
    initialisiereBrett();
    // Both players learn their colour and the total time before the first move.
    schwarz.neuesSpiel(Farbe.SCHWARZ, zeitInSek);
    weiss.neuesSpiel(Farbe.WEISS, zeitInSek);
    
    long weissZeit = 0;  
    long schwarzZeit = 0;
    // The opponent's last move is passed to each player. Black gets null on the first move of a
    // game.
    Zug vorherigerZug = null;
    
    int[] spielstand;
    
    //Ab jetzt ist das Spiel gestartet
    while (true) { 
      //--------------------------------
      //  Schwarz
      //--------------------------------
      try {
        // Marks black as the side to move. White's turn puts the marker on the other side.
        gui.setAktuelleZeiten("(*) " + schwarzeUhr.gesamtzeit + " : " + weisseUhr.gesamtzeit);
        schwarzeUhr.start();
        vorherigerZug = schwarz.berechneZug(vorherigerZug, weissZeit, schwarzZeit);
        schwarzeUhr.stop();
        schwarzZeit = schwarzeUhr.getGesamtzeit();
        System.out.println("Zug schwarz: " + vorherigerZug.toString());
        //Refresh des Spielfelds
        gui.getOthelloPanel().setArena(this);
        // The clock total is divided by 1000, so it is read as milliseconds and truncated to whole
        // seconds. With 150 s, 150999 ms still passes and 151000 ms loses. The limit is checked
        // only after the move has been computed.
        if (schwarzZeit/1000 > zeitInSek) {
          //Bedenkzeit ueberschritten
          System.out.println(">>Zeit\u00fcberschreitung schwarz!");
          // Results are always from white's view, so a loss for black returns +99.
          return 99;
        }
        macheZug(vorherigerZug, Farbe.SCHWARZ);
        spielstand = getSpielstand();
        if (debug) {
          druckeBrett();
          System.out.println("Schwarz: " + spielstand[0] + " | Weiss: " + spielstand[1]);
        }      
        if (isSpielende()) {
          // Positive means white has more stones, negative means black has more, and 0 is a draw.
          return spielstand[1] - spielstand[0];
        }      
      }
      catch (Exception ex) {
        System.out.println("Exception schwarz. Weiss gewinnt.");
        ex.printStackTrace();
        return 99;
      }
    
      //--------------------------------
      //  Weiss
      //--------------------------------
      try {
        gui.setAktuelleZeiten(schwarzZeit + " : " + weissZeit + " (*)");
        weisseUhr.start();
        vorherigerZug = weiss.berechneZug(vorherigerZug, weissZeit, schwarzZeit);
        weisseUhr.stop();
        weissZeit = weisseUhr.getGesamtzeit();
        System.out.println("Zug weiss: " + vorherigerZug.toString());

        // White's moves follow the same time rule. A loss for white returns -99.
        if (weissZeit/1000 > zeitInSek) {
          //Bedenkzeit ueberschritten
          System.out.println(">>Zeit\u00fcberschreitung weiss!");
          return -99;
        }
        macheZug(vorherigerZug, Farbe.WEISS);
        spielstand = getSpielstand();
        if (debug) {
          druckeBrett();
          System.out.println("Schwarz: " + spielstand[0] + " | Weiss: " + spielstand[1]);
          System.out.println("Zeit schwarz: " + schwarzZeit + " | Zeit weiss: " + weissZeit);
        }      
        if (isSpielende()) {
          return spielstand[1] - spielstand[0];
        }
      }
      catch (Exception ex) {
        System.out.println("Exception weiss. Schwarz gewinnt.");
        ex.printStackTrace();
         return -99;
      } 
    }
  }  

  // ==============================================================================
  // K O N S T R U K T O R
  // ==============================================================================	
	
  /**
  *Konstruktor zum Aufbau aller Komponenten und des Arena-Ablaufs
  *@param zeitInSek Zur Verf\u00fcgung gestellte Gesamtbedenkzeit in Sekunden
  *@param spieler Liste der teilnehmenden Spieler, die gegeneinander antreten
  *@param debug Falls true, wird viel Text auf Konsole geschrieben. Dies sollte man im Normalfall ausschalten
  */

  public OthelloArena(int zeitInSek, List<OthelloSpieler> spieler, boolean debug) {
    // If either condition fails, no GUI is built and no game is played. A null player list throws
    // here.
    if ((zeitInSek > 0) && (spieler.size() > 1)) {      
      // GUI ---------------------------
      Runnable erstelleGUI =
  	    new Runnable() { 	
	      @Override
	      public void run() {
		    //Tabelle fuer die Anzeige der Spielerwerte
		    tm = new Tabellenmodell();
	        gui = new OthelloArenaGUI(tm);
	      }
        };
      try{
        // The tournament below runs on this thread and uses gui and tm at once, so they are created
        // on the Swing event thread before it starts, or right here when this is that thread. The
        // window then stands for ten seconds before the first game.
        if (SwingUtilities.isEventDispatchThread()) {
          erstelleGUI.run();
        }
        else {
          SwingUtilities.invokeAndWait(erstelleGUI);
        }
        Thread.sleep(10000);
      } 
      catch (Exception ex) {
    	ex.printStackTrace();
      }
      // ENDE GUI ----------------------

      this.zeitInSek = zeitInSek;
      this.spieler = spieler;
      starteWettkampf(debug);
    }
  }
    
  private void starteWettkampf(boolean debug) {
    //Gesamtpunkte jedes Spielers
    int anzSpieler = spieler.size();
    
    int[] punkte = new int[anzSpieler];
    int[] anzSpiele = new int[anzSpieler];
    int ergebnis = 0;
    int gesamtSpiele = 0;
    //Kopie der Spielernamen
    String[] spielernamen = new String[anzSpieler];
    for (int i = 0; i < anzSpieler; i++) { 
      spielernamen[i] = spieler.get(i).meinName();
    }    
    String aktuellesSpiel;
    
    //Alle Agenten kreuzweise gegeneinander antreten lassen
    for (int i = 0; i < anzSpieler; i++) {
      // Each ordered pair plays once, so every pair meets twice with swapped colours. n players
      // give n(n-1) games, and each player plays 2(n-1) of them.
      for (int j = 0; j < anzSpieler; j++) {
        if (i != j) {
        	
        	aktuellesSpiel = spieler.get(i).meinName() + " : " + spieler.get(j).meinName();
			gui.setAktuellesSpiel(aktuellesSpiel);

            anzSpiele[i]++;
            anzSpiele[j]++;
            gesamtSpiele++;
            
            ergebnis = neuesSpiel(spieler.get(i), spieler.get(j), zeitInSek, debug);
 			gui.setLetztesSpiel(aktuellesSpiel + " --> " + ergebnis);
            System.out.println("Ergebnis: " + ergebnis);
            System.out.println();
            //Konvertiere Ergebnis von der Groesse der Differenz der Steine zu einem Wert zw. -1 und +1
            ergebnis = Math.round(Math.signum(ergebnis));
            //ergebnis = -1 bedeutet Sieg fuer den ersten, +1 bedeutet Sieg fuer den zweiten, 0 bedeutet Gleichstand
            //ersten Agenten entsprechend subtrahieren, zweiten addieren
            punkte[i] = punkte[i] + 1 - ergebnis;
            punkte[j] = punkte[j] + 1 + ergebnis;
 
            aktuellenStandAusgeben(gesamtSpiele, spielernamen, punkte, anzSpiele);
        }
      }
    }
    //Endergebnis in Prozenten ausgeben
    System.out.println("Das Endergebnis");
    System.out.println("===============");
    for (int i = 0; i < anzSpieler; i++) {
      //Pro Agent: 2*(n-1) Spiele, jeder Sieg bringt 2 Punkte, jedes Unentschieden 1,
      //somit sind max. 4*(n-1) Punkte erreichbar
      float posPunkte = punkte[i];
      // Maximum is 2 points for each of 2(n-1) games. Example: 2 players and 3 points gives
      // 3/4*100 = 75%.
      float prozent = (posPunkte/(4 * (anzSpieler-1))*100);
      System.out.println(spieler.get(i).meinName() + ": " + punkte[i] + " ==> " + prozent  + "%");
    }
  }
    
  private void aktuellenStandAusgeben(int gesamtSpiele, String[] spielernamen, int[] punkte, int[] anzSpiele) {
	  // Total number of games is n(n-1). With 2 players that is 2.
	  gui.setUeberschrift("Spielstand nach " + gesamtSpiele + " von " + (spielernamen.length * (spielernamen.length-1)) + " Spielen");   
	  tm.erstelleTabelle(spielernamen, anzSpiele, punkte);
  }
}
