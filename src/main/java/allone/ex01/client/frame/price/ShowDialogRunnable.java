/*
 * Wraps the panel in a dialog through the shared dialog helper with the pair, then makes it
 * visible unless the helper returned null.
 */
package allone.ex01.client.frame.price;

import javax.swing.JDialog;
import javax.swing.JPanel;

import allone.ex01.client.dialog.SharedDialogs;

class ShowDialogRunnable
    implements Runnable
{

    ShowDialogRunnable(PricePairs pairs, JPanel panel)
    {
        this.pairs = pairs;
        this.panel = panel;
    }

    public void run()
    {
        JDialog dialog = SharedDialogs.showInDialog(pairs, panel);
        if(dialog != null)
            dialog.setVisible(true);
    }

    final PricePairs pairs;
    final JPanel panel;
}
