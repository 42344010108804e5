package rahmen.GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import rahmen.OthelloArena;

import spieler.Farbe;

/**
*<P>OthelloPanel.java
*Zeichnet das Spielfeld der Arena mit allen Steinen, Zeile 0 oben und Spalte 0 links<P>
*/

public class OthelloPanel extends JPanel {

  private static final int FELD = 40;
  private volatile OthelloArena arena;

  public OthelloPanel() {
    setPreferredSize(new Dimension(8 * FELD + 1, 8 * FELD + 1));
  }

  /**
  *Merkt sich die Arena, deren Spielfeld gezeichnet wird, und zeichnet neu
  *@param arena Die laufende Arena
  */

  public void setArena(OthelloArena arena) {
    this.arena = arena;
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    OthelloArena aktuelleArena = arena;
    for (int zeile = 0; zeile < 8; zeile++) {
      for (int spalte = 0; spalte < 8; spalte++) {
        g.setColor(new Color(0, 128, 0));
        g.fillRect(spalte * FELD, zeile * FELD, FELD, FELD);
        g.setColor(Color.BLACK);
        g.drawRect(spalte * FELD, zeile * FELD, FELD, FELD);
        Farbe farbe = (aktuelleArena == null) ? Farbe.LEER : aktuelleArena.getFarbeAt(zeile, spalte);
        if (farbe != Farbe.LEER) {
          g.setColor(farbe == Farbe.SCHWARZ ? Color.BLACK : Color.WHITE);
          g.fillOval(spalte * FELD + 4, zeile * FELD + 4, FELD - 8, FELD - 8);
        }
      }
    }
  }
}
