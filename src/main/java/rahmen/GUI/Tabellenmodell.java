package rahmen.GUI;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
*<P>Tabellenmodell.java
*Spielstand der Arena: eine Zeile pro Spieler mit Name, Anzahl Spiele und Punkten<P>
*/

public class Tabellenmodell extends AbstractTableModel {

  private static final String[] SPALTEN = {"Spieler", "Spiele", "Punkte"};
  private Object[][] zeilen = new Object[0][];

  /**
  *Fuellt die Tabelle neu und zeigt sie an
  *@param spielernamen Namen der Spieler
  *@param anzSpiele Anzahl der gespielten Spiele jedes Spielers
  *@param punkte Punkte jedes Spielers
  */

  public void erstelleTabelle(String[] spielernamen, int[] anzSpiele, int[] punkte) {
    final Object[][] neueZeilen = new Object[spielernamen.length][];
    for (int i = 0; i < spielernamen.length; i++) {
      neueZeilen[i] = new Object[] {spielernamen[i], anzSpiele[i], punkte[i]};
    }
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        zeilen = neueZeilen;
        fireTableDataChanged();
      }
    });
  }

  @Override
  public int getRowCount() {
    return zeilen.length;
  }

  @Override
  public int getColumnCount() {
    return SPALTEN.length;
  }

  @Override
  public String getColumnName(int spalte) {
    return SPALTEN[spalte];
  }

  @Override
  public Object getValueAt(int zeile, int spalte) {
    return zeilen[zeile][spalte];
  }
}
