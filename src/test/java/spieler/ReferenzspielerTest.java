/*
 * Runs tournaments between reference players and checks that both games end with a plausible
 * result, including when the search depth is far more than the thinking time allows.
 */
package spieler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import rahmen.OthelloArenaTest;

/**
*<P>ReferenzspielerTest.java
*Referenzspieler spielen ihre Spiele regelgerecht und in der Bedenkzeit zu Ende<P>
*/

public class ReferenzspielerTest {

  /**
   * One result is expected per game, and a magnitude above 64 cannot be a stone difference on the
   * 8x8 board.
   */
  private static void assertSpieleRegulaerBeendet(String ausgabe) {
    List<Integer> ergebnisse = OthelloArenaTest.ergebnisse(ausgabe);
    assertEquals(2, ergebnisse.size());
    for (int ergebnis : ergebnisse) {
      assertTrue(Math.abs(ergebnis) <= 64, "Ergebnis " + ergebnis);
    }
  }

  @Test
  public void referenzspielerSpielenBisZumSpielende() {
    assertSpieleRegulaerBeendet(OthelloArenaTest.turnier(10, false, new Referenzspieler(2), new Referenzspieler(3)));
  }

  @Test
  public void grosseSuchtiefeBleibtInDerBedenkzeit() {
    // With depth 60 and only 2 seconds, the players must cut their search short by their time
    // share, and no timeout message may appear.
    String ausgabe = OthelloArenaTest.turnier(2, false, new Referenzspieler(60), new Referenzspieler(60));
    assertFalse(ausgabe.contains("Zeit\u00fcberschreitung"));
    assertSpieleRegulaerBeendet(ausgabe);
  }
}
