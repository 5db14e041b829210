package allone.ex01.client.frame.price;

import javax.swing.JDialog;
import javax.swing.JPanel;

import allone.ex01.client.dialog.SharedDialogs;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairs

class ShowDialogLaterRunnable
    implements Runnable
{

    ShowDialogLaterRunnable(PricePairs pricepairs, JPanel jpanel)
    {
        pairs = pricepairs;
        panel = jpanel;
    }

    /**
     * Builds a dialog for the panel through SharedDialogs and makes it visible; nothing happens if
     * no dialog comes back.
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
