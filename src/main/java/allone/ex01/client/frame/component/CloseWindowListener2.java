/*
 * Disposes the window that contains the given button when the action fires.
 */
package allone.ex01.client.frame.component;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CloseWindowListener2 implements ActionListener
{

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // nothing but just close the window
        Window w = SwingUtilities.getWindowAncestor(button);
        // getWindowAncestor returns null when the button is not inside any window, for example
        // after it has been removed, and then nothing is disposed.
        if (w != null)
        {
            w.dispose();
        }
    }

    CloseWindowListener2(TradeResultPanel tradeResultPanel,
            GradientButton gradientButton)
    {
        trp = tradeResultPanel;
        button = gradientButton;
    }

    final TradeResultPanel trp;
    final GradientButton button;
}
