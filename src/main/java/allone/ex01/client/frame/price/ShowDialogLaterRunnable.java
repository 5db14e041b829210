/*
 * Asks the shared dialog helper for a dialog around the panel, passing the pair. It shows the
 * dialog only if the helper returns one; a null result means nothing appears.
 */
package allone.ex01.client.frame.price;

import javax.swing.JDialog;
import javax.swing.JPanel;

import allone.ex01.client.dialog.SharedDialogs;

class ShowDialogLaterRunnable
    implements Runnable
{

    ShowDialogLaterRunnable(PricePairs pairs, JPanel panel)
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
