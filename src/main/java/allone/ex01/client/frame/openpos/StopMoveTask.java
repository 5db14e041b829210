package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.Lang;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeFacade;

/**
 * Runs the stop-move request off the event thread. The finally block re-enables the field on the
 * event thread, so the field comes back whatever the outcome.
 */
class StopMoveTask extends Thread {
    final StopMoveEditorActionListener cellEditor;

    StopMoveTask(StopMoveEditorActionListener editor) {
        super();
        this.cellEditor = editor;
    }

    @Override
	public void run() {
        try {
            String stopMoveValue = cellEditor.editor.field.getText().trim();
            // Empty input submits 0. Zero skips the minimum-gap check below.
            int stopMove = 0;
            if (stopMoveValue.length() > 0) {
                stopMove = Integer.parseInt(stopMoveValue);
            }
            Instrument instruInfo = InstrumentRegistry.getInstance().findInstrument(cellEditor.editor.openPosition.getInstrument());
            int minGap = instruInfo.getMoveStopMinGap();
            // A non-zero value under the instrument minimum is rejected without calling the
            // server. For example, with a gap of 10, an input of 5 shows an error.
            if(stopMove != 0 && stopMove < minGap){
                JOptionPane.showMessageDialog(cellEditor.editor.field, Lang.Error_MoveStopShouldMoreThanMinGap);
            }else {
                boolean success = TradeFacade.getInstance().moveStop(cellEditor.editor.openPosition.getAccount(), cellEditor.editor.openPosition.getCorOrderID(),
                        stopMove);
                if (success) {
                    JOptionPane.showMessageDialog(cellEditor.editor.field, Lang.TradeResult_ChangeStopMoveSucceed);
                }
                else {
                    JOptionPane.showMessageDialog(cellEditor.editor.field, Lang.TradeResult_ChangeStopMoveFailed);
                }
            }
            cellEditor.editor.stopCellEditing();
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(cellEditor.editor.field, Lang.Error_MoveStopFormatError);
        }
        finally {
            SwingUtilities.invokeLater(new EnableFieldTask(this));
        }
    }


}
