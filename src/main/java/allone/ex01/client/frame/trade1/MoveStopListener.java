/*
 * When the user acts on the field, this disables the move-stop field and starts a MoveStopThread,
 * which submits the entered value for this trade and re-enables the field afterwards.
 */
package allone.ex01.client.frame.trade1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

class MoveStopListener implements ActionListener {
  final TradeTable tradeTable;
  final JTextField moveStopField;
  final TTrade4CFD trade;

  MoveStopListener(TradeTable tradeTable, JTextField moveStopField, TTrade4CFD trade) {
    this.tradeTable = tradeTable;
    this.moveStopField = moveStopField;
    this.trade = trade;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Disabling the field first blocks a second submission while the request is still running.
    moveStopField.setEnabled(false);
    new MoveStopThread(this).start();
  }
}
