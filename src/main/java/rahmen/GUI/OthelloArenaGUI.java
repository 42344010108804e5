package rahmen.GUI;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
*<P>OthelloArenaGUI.java
*Fenster der Arena mit Spielstand, aktuellem und letztem Spiel, Bedenkzeiten und Spielfeld<P>
*/

public class OthelloArenaGUI extends JFrame {

  private JLabel ueberschrift = new JLabel("Spielstand");
  private JLabel aktuellesSpiel = new JLabel("Aktuelles Spiel:");
  private JLabel letztesSpiel = new JLabel("Letztes Spiel:");
  private JLabel aktuelleZeiten = new JLabel("Zeiten:");
  private OthelloPanel othelloPanel = new OthelloPanel();

  /**
  *Baut das Fenster auf und zeigt es an
  *@param tm Tabellenmodell mit dem Spielstand
  */

  public OthelloArenaGUI(Tabellenmodell tm) {
    super("Othello-KI-Arena");
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    JPanel spielInfo = new JPanel(new GridLayout(3, 1));
    spielInfo.add(aktuellesSpiel);
    spielInfo.add(letztesSpiel);
    spielInfo.add(aktuelleZeiten);
    add(ueberschrift, BorderLayout.NORTH);
    JTable tabelle = new JTable(tm);
    //Breite Namensspalte, damit die Spieler unterscheidbar sind
    tabelle.getColumnModel().getColumn(0).setPreferredWidth(300);
    add(new JScrollPane(tabelle), BorderLayout.CENTER);
    add(spielInfo, BorderLayout.SOUTH);
    add(othelloPanel, BorderLayout.EAST);
    pack();
    setVisible(true);
  }

  public void setUeberschrift(String text) {
    zeigeText(ueberschrift, text);
  }

  public void setAktuellesSpiel(String text) {
    zeigeText(aktuellesSpiel, "Aktuelles Spiel: " + text);
  }

  public void setLetztesSpiel(String text) {
    zeigeText(letztesSpiel, "Letztes Spiel: " + text);
  }

  public void setAktuelleZeiten(String text) {
    zeigeText(aktuelleZeiten, "Zeiten: " + text);
  }

  public OthelloPanel getOthelloPanel() {
    return othelloPanel;
  }

  /**
  *Setzt den Text eines Labels im Swing-Thread, da die Arena in ihrem eigenen Thread laeuft
  */

  private void zeigeText(final JLabel label, final String text) {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        label.setText(text);
      }
    });
  }
}
