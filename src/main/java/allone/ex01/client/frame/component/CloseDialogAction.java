/*
 * Closes the window that holds the edit panel when the bound action fires, by finding the panel's
 * window ancestor and disposing it; a panel that is not inside any window is left alone.
 */
package allone.ex01.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CloseDialogAction
            implements ActionListener
    {

        final EditPositionPanel editPanel;


        CloseDialogAction(EditPositionPanel editPanel)
        {
            super();
            this.editPanel = editPanel;
        }

        public void actionPerformed(ActionEvent e)
        {
        	Window window= SwingUtilities.getWindowAncestor(editPanel);
        	if(window != null)
        	{
        		window.dispose();
        	}
        }
    }
