package allone.ex01.client.frame.price;

import javax.swing.JDialog;
import javax.swing.JPanel;

import allone.ex01.client.dialog.SharedDialogs;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairs

class ShowDialogRunnable
    implements Runnable
{

    ShowDialogRunnable(PricePairs pricepairs, JPanel jpanel)
    {
        pairs = pricepairs;
        panel = jpanel;
    }

    /**
     * Shows the panel in a dialog built from the pair; a null dialog from SharedDialogs is
     * skipped.
     */
    public void run()
    {
        JDialog jdialog = SharedDialogs.showInDialog(pairs, panel);
        if(jdialog != null)
            jdialog.setVisible(true);
    }

    final PricePairs pairs;
    final JPanel panel;
}
