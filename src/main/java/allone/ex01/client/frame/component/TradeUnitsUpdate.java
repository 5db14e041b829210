package allone.ex01.client.frame.component;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.util.CommDataUtil;

class TradeUnitsUpdate implements Runnable
{

    @Override
    public void run()
    {
        // Units are applied only when the STATE_TRADE_UNITS bit (0b100) is set and the units
        // check returns 0. For example, flags 4 or 5 pass and flags 3 do not. The mask that
        // TradeUnitChangeTask passes to updateInstrument carries this bit.
        if ((unitsFlags & ClickTradeListener.STATE_TRADE_UNITS) != 0
                && CommDataUtil.isTradeUnitsValid(
                        order.getTradeUnits(),
                        panel.instrument) == 0)
        {
            panel.tradeUnitSpinner.setValue((float) order
                    .getTradeUnits());
        }

    }

    TradeUnitsUpdate(TradePanel tradePanel, int i, ClickTradeItem instrument2)
    {
        panel = tradePanel;
        unitsFlags = i;
        order = instrument2;
    }

    final TradePanel panel;
    final int unitsFlags;
    final ClickTradeItem order;
}
