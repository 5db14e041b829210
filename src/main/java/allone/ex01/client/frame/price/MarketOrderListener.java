/*
 * Listens for a market order reaching the market and records its message ID on the pair, where the
 * cancel thread later reads it. When cancel click trade is configured, it also queues a task on
 * the dispatch thread that shows the button and hides the label.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.ClientEmptyListener;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.frame.component.GradientButton;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class MarketOrderListener extends ClientEmptyListener
{

    MarketOrderListener(PricePairs pairs, GradientButton button, JLabel label, JPanel panel)
    {
        this.pairs = pairs;
        this.button = button;
        this.label = label;
        this.panel = panel;
    }

    public void onMktOrderHasSendToMarket(String userOperatorID, String messageID)
    {
        pairs.messageID = messageID;
        if(Configuration.isCancelClickTrade())
            SwingUtilities.invokeLater(new ShowButtonsRunnable(this));
    }

    final GradientButton button;
    final JLabel label;
    final JPanel panel;
    final PricePairs pairs;
}
