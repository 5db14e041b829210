package allone.ex01.client.frame.price;

import allone.ex01.client.ClientEmptyListener;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.frame.component.GradientButton;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairs

class MarketOrderListener extends ClientEmptyListener
{

    MarketOrderListener(PricePairs pricepairs, GradientButton gradientbutton, JLabel jlabel, JPanel jpanel)
    {
        pairs = pricepairs;
        button = gradientbutton;
        label = jlabel;
        panel = jpanel;
    }

    /**
     * Stores the message ID that CancelOrderThread later sends. The button swap is posted to the
     * event thread because this callback is handled off it.
     */
    public void onMktOrderHasSendToMarket(String s, String s1)
    {
        pairs.messageID = s1;
        if(Configuration.isCancelClickTrade())
            SwingUtilities.invokeLater(new ShowButtonsRunnable(this));
    }

    final GradientButton button;
    final JLabel label;
    final JPanel panel;
    final PricePairs pairs;
}
