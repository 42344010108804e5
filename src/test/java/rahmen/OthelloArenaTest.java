package rahmen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import spieler.Farbe;
import spieler.OthelloSpieler;
import spieler.Zug;

/**
*<P>OthelloArenaTest.java
*Turniere mit Spielern, die feste Skripte spielen: die Arena muss jedes Spiel richtig werten<P>
*/

public class OthelloArenaTest {

  /**
  *Spielt fuer jedes Spiel, in der Reihenfolge der neuesSpiel-Aufrufe, ein Skript aus Zuegen
  *wie "D3", "Passen", "null" (liefert null), "Fehler" (wirft eine Exception) und "Schlafen"
  *(schlaeft 2,1 Sekunden und spielt dann den naechsten Eintrag)
  */

  static class SkriptSpieler implements OthelloSpieler {
    private String name;
    private String[] skripte;
    private String[] zuege;
    private int schritt;
    int anzahlSpiele = 0;

    SkriptSpieler(String name, String... skripte) {
      this.name = name;
      this.skripte = skripte;
    }

    @Override
    public void neuesSpiel(Farbe meineFarbe, int bedenkzeitInSek) {
      zuege = skripte[anzahlSpiele++].split(" ");
      schritt = 0;
    }

    @Override
    public Zug berechneZug(Zug vorherigerZug, long zeitWeiss, long zeitSchwarz) {
      String zug = zuege[schritt++];
      if (zug.equals("Schlafen")) {
        try {
          Thread.sleep(2100);
        }
        catch (InterruptedException ex) {
          throw new IllegalStateException(ex);
        }
        zug = zuege[schritt++];
      }
      switch (zug) {
        case "null":
          return null;
        case "Fehler":
          throw new IllegalStateException("Fehler im Skript");
        case "Passen":
          return Zug.passen();
        default:
          return new Zug(zug.charAt(1) - '1', zug.charAt(0) - 'A');
      }
    }

    @Override
    public String meinName() {
      return name;
    }
  }

  /**
  *Laesst die Spieler in einer Arena gegeneinander antreten
  *@return String Alles, was die Arena dabei auf die Konsole schreibt
  */

  public static String turnier(int zeitInSek, boolean debug, OthelloSpieler... spieler) {
    PrintStream konsole = System.out;
    ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
    System.setOut(new PrintStream(ausgabe, true));
    try {
      new OthelloArena(zeitInSek, new ArrayList<OthelloSpieler>(Arrays.asList(spieler)), debug);
    }
    finally {
      System.setOut(konsole);
    }
    konsole.print(ausgabe);
    return ausgabe.toString();
  }

  /**
  *@return List<Integer> Die Ergebnisse aller Spiele in der Reihenfolge der Ausgabe
  */

  public static List<Integer> ergebnisse(String ausgabe) {
    List<Integer> ergebnisse = new ArrayList<Integer>();
    Matcher m = Pattern.compile("Ergebnis: (-?\\d+)").matcher(ausgabe);
    while (m.find()) {
      ergebnisse.add(Integer.parseInt(m.group(1)));
    }
    return ergebnisse;
  }

  @Test
  public void spielEndetNachZweimalPassenMitSteindifferenzUndWertetPunkte() {
    //Schwarz schlaegt in 9 Zuegen alle weissen Steine; im zweiten Spiel passt Schwarz, obwohl es ziehen kann
    SkriptSpieler anna = new SkriptSpieler("Anna", "D3 B3 E1 D7 F4 Passen", "");
    SkriptSpieler bert = new SkriptSpieler("Bert", "C3 D2 D6 E3 Passen", "Passen");
    String ausgabe = turnier(5, true, anna, bert);

    assertEquals(Arrays.asList(-13, 99), ergebnisse(ausgabe));
    assertTrue(ausgabe.contains("Zug weiss: Passen\n"));
    //Brett und Spielstand nach jedem der 9 Zuege und 2 Passen
    assertEquals(11, ausgabe.split("  A B C D E F G H").length - 1);
    assertTrue(ausgabe.contains("Schwarz: 13 | Weiss: 0"));
    assertTrue(ausgabe.contains("Anna: 4 ==> 100.0%"));
    assertTrue(ausgabe.contains("Bert: 0 ==> 0.0%"));
  }

  @Test
  public void fehlerhafteZuegeVerlierenFuerDieRichtigeSeite() {
    //Ein Zug, der nichts dreht, und einer auf ein besetztes Feld
    String ausgabe = turnier(5, false, new SkriptSpieler("Anna", "A1", "D4"), new SkriptSpieler("Bert", "", "D3"));
    assertEquals(Arrays.asList(99, -99), ergebnisse(ausgabe));
    assertFalse(ausgabe.contains("Schwarz: "));

    //Ein Zug ausserhalb des Bretts und kein Zug
    ausgabe = turnier(5, false, new SkriptSpieler("Anna", "D9", "null"), new SkriptSpieler("Bert", "", "D3"));
    assertEquals(Arrays.asList(99, -99), ergebnisse(ausgabe));

    //Eine Exception und eine Zeitueberschreitung
    ausgabe = turnier(1, false, new SkriptSpieler("Anna", "Fehler", "Schlafen C3"), new SkriptSpieler("Bert", "", "D3"));
    assertEquals(Arrays.asList(99, -99), ergebnisse(ausgabe));
    assertTrue(ausgabe.contains(">>Zeit\u00fcberschreitung weiss!"));
  }

  @Test
  public void turnierLaeuftAuchAufDemEreignisThread() throws Exception {
    //Die Arena baut ihr Fenster selbst auf, bevor sie das erste Spiel zeigt
    String[] ausgabe = new String[1];
    SwingUtilities.invokeAndWait(() -> ausgabe[0] = turnier(5, false, new SkriptSpieler("Anna", "A1", "D4"), new SkriptSpieler("Bert", "", "D3")));
    assertEquals(Arrays.asList(99, -99), ergebnisse(ausgabe[0]));
  }

  @Test
  public void ohneBedenkzeitOderMitEinemSpielerWirdNichtsGespielt() throws Exception {
    int fensterVorher = Frame.getFrames().length;
    SkriptSpieler anna = new SkriptSpieler("Anna", "D3");
    String ausgabe = turnier(0, false, anna, new SkriptSpieler("Bert", "C3"));
    ausgabe += turnier(5, false, anna);
    SwingUtilities.invokeAndWait(() -> { });

    assertEquals("", ausgabe);
    assertEquals(0, anna.anzahlSpiele);
    assertTrue(Frame.getFrames().length <= fensterVorher);
  }
}
