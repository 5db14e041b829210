/*
 * Checks and submits a stop-move value typed into an open-position cell editor, working off the
 * event thread. run reads and parses the field, checks the value against the instrument's minimum
 * gap, calls TradeFacade.moveStop and reports each outcome through showMessage, which blocks until
 * the dialog is closed. Only after that does it queue the end of cell editing. In every case it
 * then queues EnableFieldTask to give the field back.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.Lang;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeFacade;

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
            int stopMove = 0;
            // Blank text means zero, which skips the minimum-gap check below and is sent to
            // moveStop as is.
            if (stopMoveValue.length() > 0) {
                stopMove = Integer.parseInt(stopMoveValue);
            }
            Instrument instruInfo = InstrumentRegistry.getInstance().findInstrument(cellEditor.editor.openPosition.getInstrument());
            int minGap = instruInfo.getMoveStopMinGap();
            // With a minimum gap of 5, an entry of 3 is rejected with a message and not sent,
            // while 0 and 5 are both sent.
            if(stopMove != 0 && stopMove < minGap){
                showMessage(cellEditor.editor.field, Lang.Error_MoveStopShouldMoreThanMinGap);
            }else {
                boolean success = TradeFacade.getInstance().moveStop(cellEditor.editor.openPosition.getAccount(), cellEditor.editor.openPosition.getCorOrderID(),
                        stopMove);
                if (success) {
                    showMessage(cellEditor.editor.field, Lang.TradeResult_ChangeStopMoveSucceed);
                }
                else {
                    showMessage(cellEditor.editor.field, Lang.TradeResult_ChangeStopMoveFailed);
                }
            }
            // Ending the edit is queued only after the message dialog has closed, and it also
            // follows the minimum-gap rejection.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    cellEditor.editor.stopCellEditing();
                }
            });
        }
        catch (Exception e) {
            // Any exception from the try block lands here, not only a parse failure such as "abc";
            // stopCellEditing is not queued on this path.
            showMessage(cellEditor.editor.field, Lang.Error_MoveStopFormatError);
        }
        finally {
            // Runs whether or not the submit succeeded, so the field is enabled again after every
            // attempt.
            SwingUtilities.invokeLater(new EnableFieldTask(this));
        }
    }

    /**
     * Shows the message on the event thread and waits until it is closed, so what the stop-move
     * task does next (stop the editing or close the window, give the field back) happens only
     * after the user has read it.
     */
    static void showMessage(final Component parent, final String message) {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    JOptionPane.showMessageDialog(parent, message);
                }
            });
        } catch (Exception e) {
            // An interruption or a failure inside the dialog is rethrown unchecked; when it comes
            // from run's try block it reaches run's catch.
            throw new IllegalStateException(e);
        }
    }
}
