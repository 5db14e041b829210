/*
 * Handles a sell button press for one price pair. A trade-unit field that fails validation
 * produces an error and nothing else. Otherwise, with click trading on for the instrument, it
 * places an immediate sell for the entered units with the configured limit; with it off, it opens
 * the ordinary trade dialog.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeManager;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellClickListener
    implements ActionListener
{

    SellClickListener(PricePairs pairs)
    {
        this.pairs = pairs;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Any nonzero validation code is rejected before the click trade manager is consulted.
        if(pairs.pairsBottomPanel.isTradeUnitsValid() != 0)
        {
            pairs.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
            return;
        }
        try
        {
            ClickTradeItem item = ClickTradeManager.getInstance().getInstrument(pairs.instrument);
            if(item.getClickTrade())
                pairs.clickTrade_Sell(pairs.pairsBottomPanel.getTradeUnits(), InstrumentConfig.getInstance().getPmgLimit(pairs.instrument));
            else
                JEDIUIUtil.showTradeDialog(pairs.instrument);
        }
        catch(Exception exception)
        {
            // Exceptions from the lookup or the trade are only printed to the error stream.
            exception.printStackTrace();
        }
    }

    final PricePairs pairs;
}
