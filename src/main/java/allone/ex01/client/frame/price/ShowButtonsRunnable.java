/*
 * On the dispatch thread, shows the listener's button in place of its label, repaints the panel,
 * and repacks the enclosing window so the newly visible button gets room.
 */
package allone.ex01.client.frame.price;

import java.awt.Window;

import javax.swing.SwingUtilities;

class ShowButtonsRunnable
    implements Runnable
{

    ShowButtonsRunnable(MarketOrderListener owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        owner.button.setVisible(true);
        owner.label.setVisible(false);
        owner.panel.repaint();
        Window window = SwingUtilities.getWindowAncestor(owner.panel);
        if(window != null)
            window.pack();
    }

    final MarketOrderListener owner;
}
