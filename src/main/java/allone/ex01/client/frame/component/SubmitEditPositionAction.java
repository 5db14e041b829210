/*
 * Handles the submit click: it records the instrument as a recent trade, then queues
 * EditPositionSubmitTask with invokeLater, so validation and dispatch run on the event thread
 * after the current event is done.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.SwingUtilities;

class SubmitEditPositionAction
            implements ActionListener
    {

        final EditPositionPanel editPanel;

        SubmitEditPositionAction(EditPositionPanel editPanel)
        {
            super();
            this.editPanel = editPanel;
        }

        public void actionPerformed(ActionEvent e)
        {
        	JEDIUIUtil.addRecentTradeRecord(this.editPanel.openPosition.getInstrument(), new Date(), false);
            SwingUtilities.invokeLater(new EditPositionSubmitTask(this));
        }



    }
