/*
 * Runs off the event dispatch thread. It parses the move-stop field, checks the value against the
 * instrument's minimum gap, submits it through TradeFacade, shows the outcome in a dialog and
 * closes the enclosing window after a submission.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeFacade;

class MoveStopThread extends Thread {
  final MoveStopListener owner;

  MoveStopThread(MoveStopListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      int moveStop = 0;
      String strStop = owner.moveStopField.getText();
      strStop = strStop.trim();
      // A blank field leaves moveStop at 0, which passes the check only if the instrument's
      // minimum gap is 0 or less.
      if (strStop.length() > 0) {
        moveStop = Integer.parseInt(strStop);
      }

      if (moveStop >= InstrumentRegistry.getInstance().findInstrument(owner.trade.getInstrument()).getMoveStopMinGap()) {
        boolean ok = TradeFacade.getInstance().moveStop(owner.trade.getAccount(), owner.trade.getCorOrderID(), moveStop);
        if (ok) {
          JOptionPane.showMessageDialog(owner.moveStopField, Lang.TradeResult_ChangeStopMoveSucceed);
        } else {
          JOptionPane.showMessageDialog(owner.moveStopField, Lang.TradeResult_ChangeStopMoveFailed);
        }
        // The window closes whether the move succeeded or failed, but stays open when the value is
        // rejected by the gap check.
        Window w = SwingUtilities.getWindowAncestor(owner.moveStopField);
        if (w != null) {
          w.dispose();
        }
      } else {
        JOptionPane.showMessageDialog(owner.moveStopField, Lang.Error_MoveStopShouldMoreThanMinGap);
      }
    } catch (Exception ex) {
      // Any exception from parsing, the instrument lookup or the submission lands here and shows
      // the format-error message.
      JOptionPane.showMessageDialog(owner.moveStopField, Lang.Error_MoveStopFormatError);
    } finally {
      // re-enable the input field on the event dispatch thread
      SwingUtilities.invokeLater(new EnableFieldRunnable(this));
    }
  }

}
