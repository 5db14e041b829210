package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeManager;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairs

class BuyClickListener
    implements ActionListener
{

    BuyClickListener(PricePairs pricepairs)
    {
        pairs = pricepairs;
    }

    /**
     * Any non-zero isTradeUnitsValid result rejects the click before an order is attempted.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        if(pairs.pairsBottomPanel.isTradeUnitsValid() != 0)
        {
            pairs.showErrorInDispatcherThread(Lang.Error_TradeUnitsFormat);
            return;
        }
        try
        {
            // With click trading on, buys at once using the entered units and the instrument's
            // getPmgLimit; otherwise opens the trade dialog. Exceptions are only printed.
            ClickTradeItem clicktradeitem = ClickTradeManager.getInstance().getInstrument(pairs.instrument);
            if(clicktradeitem.getClickTrade())
                pairs.clickTrade_Buy(pairs.pairsBottomPanel.getTradeUnits(), InstrumentConfig.getInstance().getPmgLimit(pairs.instrument));
            else
                JEDIUIUtil.showTradeDialog(pairs.instrument);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final PricePairs pairs;
}
