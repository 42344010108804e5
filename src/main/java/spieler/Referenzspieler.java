package spieler;

import java.util.ArrayList;
import java.util.List;

/**
*<P>Referenzspieler.java
*Computerspieler, an dem die Teilnehmer gemessen werden. Er sucht mit Minimax und
*Alpha-Beta-Schnitt bis zur angegebenen Suchtiefe und teilt sich seine Bedenkzeit so ein,
*dass er nie die Zeit ueberschreitet.<P>
*/

public class Referenzspieler implements OthelloSpieler {

  //Ein Stein in einer Ecke zaehlt so viel wie diese Anzahl anderer Steine
  private static final int ECKENGEWICHT = 10;
  //Am Spielende zaehlt jeder Stein Unterschied mehr als jede Bewertung davor
  private static final int ENDGEWICHT = 1000;
  private static final int[][] RICHTUNGEN = {{-1, -1}, {-1, 0}, {-1, 1}, {0, -1}, {0, 1}, {1, -1}, {1, 0}, {1, 1}};

  private int suchtiefe;
  private Farbe meineFarbe;
  private Farbe[][] brett;
  private long bedenkzeitInMs;
  //Zeitpunkt, an dem die laufende Suche abgebrochen wird, und ob sie abgebrochen wurde
  private long suchende;
  private boolean abgebrochen;
  private long knoten;

  /**
  *@param suchtiefe Anzahl der Halbzuege, die der Spieler vorausschaut
  */

  public Referenzspieler(int suchtiefe) {
    this.suchtiefe = suchtiefe;
  }

  @Override
  public String meinName() {
    return "Referenzspieler (Tiefe " + suchtiefe + ")";
  }

  /**
  *Merkt sich Farbe und Bedenkzeit und stellt das eigene Spielfeld auf wie die Arena
  */

  @Override
  public void neuesSpiel(Farbe meineFarbe, int bedenkzeitInSek) {
    this.meineFarbe = meineFarbe;
    bedenkzeitInMs = bedenkzeitInSek * 1000L;
    brett = new Farbe[8][8];
    for (int zeile = 0; zeile < 8; zeile++) {
      for (int spalte = 0; spalte < 8; spalte++) {
        brett[zeile][spalte] = Farbe.LEER;
      }
    }
    brett[3][3] = Farbe.WEISS;
    brett[3][4] = Farbe.SCHWARZ;
    brett[4][3] = Farbe.SCHWARZ;
    brett[4][4] = Farbe.WEISS;
  }

  /**
  *Uebernimmt den Zug des Gegners und sucht mit iterativer Vertiefung den besten eigenen Zug,
  *bis die Suchtiefe erreicht oder der Zeitanteil fuer diesen Zug verbraucht ist
  */

  @Override
  public Zug berechneZug(Zug vorherigerZug, long zeitWeiss, long zeitSchwarz) {
    long startzeit = System.currentTimeMillis();
    if (vorherigerZug != null && !vorherigerZug.getPassen()) {
      brett = setze(brett, vorherigerZug.getZeile(), vorherigerZug.getSpalte(), gegner(meineFarbe));
    }
    List<Zug> zuege = moeglicheZuege(brett, meineFarbe);
    if (zuege.isEmpty()) {
      return Zug.passen();
    }

    //Ein Zehntel der Bedenkzeit bleibt als Reserve, der Rest wird auf die restlichen eigenen Zuege verteilt
    long verbraucht = (meineFarbe == Farbe.WEISS) ? zeitWeiss : zeitSchwarz;
    long rest = Math.max(0, bedenkzeitInMs * 9 / 10 - verbraucht);
    int eigeneRestzuege = anzahl(brett, Farbe.LEER) / 2 + 1;
    suchende = startzeit + rest / eigeneRestzuege;
    abgebrochen = false;

    Zug besterZug = zuege.get(0);
    for (int tiefe = 1; tiefe <= suchtiefe && !abgebrochen; tiefe++) {
      int alpha = -Integer.MAX_VALUE;
      Zug besterZugDieserTiefe = null;
      for (Zug zug : zuege) {
        int wert = -alphaBeta(setze(brett, zug.getZeile(), zug.getSpalte(), meineFarbe), gegner(meineFarbe), tiefe - 1, -Integer.MAX_VALUE, -alpha, false);
        if (abgebrochen) {
          break;
        }
        if (wert > alpha) {
          alpha = wert;
          besterZugDieserTiefe = zug;
        }
      }
      if (!abgebrochen) {
        //Nur vollstaendige Suchen zaehlen; der beste Zug wird in der naechsten Tiefe zuerst untersucht
        besterZug = besterZugDieserTiefe;
        zuege.remove(besterZug);
        zuege.add(0, besterZug);
      }
    }
    brett = setze(brett, besterZug.getZeile(), besterZug.getSpalte(), meineFarbe);
    return besterZug;
  }

  /**
  *Negamax mit Alpha-Beta-Schnitt
  *@return int Bewertung aus Sicht des Spielers amZug
  */

  private int alphaBeta(Farbe[][] b, Farbe amZug, int tiefe, int alpha, int beta, boolean gegnerHatGepasst) {
    if (++knoten % 1024 == 0 && System.currentTimeMillis() > suchende) {
      abgebrochen = true;
    }
    if (abgebrochen) {
      return 0;
    }
    if (tiefe == 0) {
      return bewerte(b, amZug);
    }
    List<Zug> zuege = moeglicheZuege(b, amZug);
    if (zuege.isEmpty()) {
      if (gegnerHatGepasst) {
        //Beide muessen passen: das Spiel ist zu Ende
        return ENDGEWICHT * (anzahl(b, amZug) - anzahl(b, gegner(amZug)));
      }
      return -alphaBeta(b, gegner(amZug), tiefe - 1, -beta, -alpha, true);
    }
    for (Zug zug : zuege) {
      int wert = -alphaBeta(setze(b, zug.getZeile(), zug.getSpalte(), amZug), gegner(amZug), tiefe - 1, -beta, -alpha, false);
      if (wert > alpha) {
        alpha = wert;
        if (alpha >= beta) {
          break;
        }
      }
    }
    return alpha;
  }

  /**
  *Bewertet die Steine, Ecken zaehlen mehr; bei vollem Brett zaehlt der Steinunterschied
  */

  private int bewerte(Farbe[][] b, Farbe farbe) {
    int wert = 0;
    int steindifferenz = 0;
    int leer = 0;
    for (int zeile = 0; zeile < 8; zeile++) {
      for (int spalte = 0; spalte < 8; spalte++) {
        int gewicht = ((zeile == 0 || zeile == 7) && (spalte == 0 || spalte == 7)) ? ECKENGEWICHT : 1;
        if (b[zeile][spalte] == Farbe.LEER) {
          leer++;
        }
        else if (b[zeile][spalte] == farbe) {
          wert += gewicht;
          steindifferenz++;
        }
        else {
          wert -= gewicht;
          steindifferenz--;
        }
      }
    }
    return (leer == 0) ? ENDGEWICHT * steindifferenz : wert;
  }

  private List<Zug> moeglicheZuege(Farbe[][] b, Farbe farbe) {
    List<Zug> zuege = new ArrayList<Zug>();
    for (int zeile = 0; zeile < 8; zeile++) {
      for (int spalte = 0; spalte < 8; spalte++) {
        if (b[zeile][spalte] == Farbe.LEER && dreht(b, zeile, spalte, farbe)) {
          zuege.add(new Zug(zeile, spalte));
        }
      }
    }
    return zuege;
  }

  private boolean dreht(Farbe[][] b, int zeile, int spalte, Farbe farbe) {
    for (int[] r : RICHTUNGEN) {
      if (anzahlDrehsteine(b, zeile, spalte, r[0], r[1], farbe) > 0) {
        return true;
      }
    }
    return false;
  }

  /**
  *Liefert ein neues Spielfeld, auf dem farbe auf zeile/spalte gesetzt hat und alle
  *eingeschlossenen Steine in allen Richtungen gleichzeitig gedreht sind
  */

  private Farbe[][] setze(Farbe[][] b, int zeile, int spalte, Farbe farbe) {
    Farbe[][] neu = new Farbe[8][];
    for (int i = 0; i < 8; i++) {
      neu[i] = b[i].clone();
    }
    for (int[] r : RICHTUNGEN) {
      int anzahl = anzahlDrehsteine(b, zeile, spalte, r[0], r[1], farbe);
      for (int i = 1; i <= anzahl; i++) {
        neu[zeile + i * r[0]][spalte + i * r[1]] = farbe;
      }
    }
    neu[zeile][spalte] = farbe;
    return neu;
  }

  /**
  *Zaehlt die gegnerischen Steine, die in Richtung dz/ds zwischen zeile/spalte und einem
  *eigenen Stein liegen; 0, wenn sie nicht von einem eigenen Stein abgeschlossen werden
  */

  private int anzahlDrehsteine(Farbe[][] b, int zeile, int spalte, int dz, int ds, Farbe farbe) {
    Farbe gegenspieler = gegner(farbe);
    int anzahl = 0;
    int z = zeile + dz;
    int s = spalte + ds;
    while (z >= 0 && z < 8 && s >= 0 && s < 8 && b[z][s] == gegenspieler) {
      anzahl++;
      z += dz;
      s += ds;
    }
    if (anzahl > 0 && z >= 0 && z < 8 && s >= 0 && s < 8 && b[z][s] == farbe) {
      return anzahl;
    }
    return 0;
  }

  private int anzahl(Farbe[][] b, Farbe farbe) {
    int anzahl = 0;
    for (Farbe[] zeile : b) {
      for (Farbe feld : zeile) {
        if (feld == farbe) {
          anzahl++;
        }
      }
    }
    return anzahl;
  }

  private Farbe gegner(Farbe farbe) {
    return (farbe == Farbe.SCHWARZ) ? Farbe.WEISS : Farbe.SCHWARZ;
  }
}
