/*
 * Plays a two-game tournament between reference players of depth 1 and 2, then checks the
 * scoreboard the arena window shows. The window is found among the open frames, and its labels and
 * table model are gathered by walking its component tree.
 */
package rahmen.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

import rahmen.OthelloArenaTest;

import spieler.Referenzspieler;

/**
*<P>OthelloArenaGUITest.java
*Das Fenster zeigt nach dem Turnier den Spielstand<P>
*/

public class OthelloArenaGUITest {

  @Test
  public void fensterZeigtSpielstandNachDemTurnier() throws Exception {
    OthelloArenaTest.turnier(5, false, new Referenzspieler(1), new Referenzspieler(2));
    // Running an empty task with invokeAndWait lets every label and table update queued earlier
    // with invokeLater finish first, because the event queue runs tasks in order.
    SwingUtilities.invokeAndWait(() -> { });

    OthelloArenaGUI gui = null;
    // When several arena windows are open, the loop keeps the last one in the array.
    for (Frame fenster : Frame.getFrames()) {
      if (fenster instanceof OthelloArenaGUI) {
        gui = (OthelloArenaGUI) fenster;
      }
    }
    List<Component> komponenten = new ArrayList<Component>();
    sammle(gui, komponenten);
    List<String> texte = new ArrayList<String>();
    TableModel tabelle = null;
    for (Component k : komponenten) {
      if (k instanceof JLabel) {
        texte.add(((JLabel) k).getText());
      }
      if (k instanceof JTable) {
        tabelle = ((JTable) k).getModel();
      }
    }
    assertTrue(texte.contains("Spielstand nach 2 von 2 Spielen"));
    assertEquals(2, tabelle.getRowCount());
    assertEquals("Referenzspieler (Tiefe 1)", tabelle.getValueAt(0, 0));
    assertEquals("Referenzspieler (Tiefe 2)", tabelle.getValueAt(1, 0));
    assertEquals(2, tabelle.getValueAt(0, 1));
    assertEquals(2, tabelle.getValueAt(1, 1));
    // Only the total of 4 points over both games is checked, not how it is split between the
    // players.
    assertEquals(4, (Integer) tabelle.getValueAt(0, 2) + (Integer) tabelle.getValueAt(1, 2));
  }

  /**
   * Walks the tree depth first, adding each child before its own children, so labels and the table
   * nested inside panels and the scroll pane are found.
   */
  private static void sammle(Container behaelter, List<Component> komponenten) {
    for (Component k : behaelter.getComponents()) {
      komponenten.add(k);
      if (k instanceof Container) {
        sammle((Container) k, komponenten);
      }
    }
  }
}
