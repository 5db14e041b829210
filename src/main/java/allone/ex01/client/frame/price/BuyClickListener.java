/*
 * Handles a buy button press for one price pair. A trade-unit field that fails validation produces
 * an error and nothing else. Otherwise the instrument's click trade item decides the path: with
 * click trading on, it places an immediate buy for the entered units with the instrument's
 * configured limit; with it off, it opens the ordinary trade dialog.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeManager;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BuyClickListener
    implements ActionListener
{

    BuyClickListener(PricePairs pairs)
    {
        this.pairs = pairs;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Any nonzero validation code is rejected. The error goes through the dispatcher-thread
        // helper before the click trade manager is consulted.
        if(pairs.pairsBottomPanel.isTradeUnitsValid() != 0)
        {
            pairs.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
            return;
        }
        try
        {
            ClickTradeItem item = ClickTradeManager.getInstance().getInstrument(pairs.instrument);
            if(item.getClickTrade())
                pairs.clickTrade_Buy(pairs.pairsBottomPanel.getTradeUnits(), InstrumentConfig.getInstance().getPmgLimit(pairs.instrument));
            else
                JEDIUIUtil.showTradeDialog(pairs.instrument);
        }
        catch(Exception exception)
        {
            // Failures while looking up the item or trading are only printed, so the press ends
            // silently for the user.
            exception.printStackTrace();
        }
    }

    final PricePairs pairs;
}
