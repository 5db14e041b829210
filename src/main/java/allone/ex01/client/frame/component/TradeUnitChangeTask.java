/*
 * Copies a valid trade-unit value from a showing spinner into the ClickTradeItem for the panel's
 * instrument and notifies ClickTradeManager with the trade-units state bit. It refreshes the
 * required margin in every case.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.ClickTradeManager;

class TradeUnitChangeTask implements Runnable
{

    @Override
    public void run()
    {
        boolean valid = owner.panel.tradeUnitSpinner.isValueValid();
        // Debug output of the validity check and the spinner's showing state.
        System.out.println("StateChange:" + valid + "::"
                + owner.panel.tradeUnitSpinner.isShowing());
        // An invalid value or a spinner that is not showing skips the item update, but the margin
        // refresh below still runs.
        if (owner.panel.tradeUnitSpinner.isValueValid()
                && owner.panel.tradeUnitSpinner.isShowing())
        {
            ClickTradeItem item = ClickTradeManager.getInstance()
                    .getInstrument(owner.panel.instrument);

            // Any exception from setting the units or notifying the manager is printed and
            // swallowed, so the margin refresh still happens.
            try
            {
                item.setTradeUnits(owner.panel.tradeUnitSpinner
                        .getSelectedValue());
                System.out
                        .println(owner.panel.tradeUnitSpinner
                                .getSelectedValue());
                // The same STATE_TRADE_UNITS bit that TradeUnitsUpdate tests.
                ClickTradeManager
                        .getInstance().updateInstrument(item, ClickTradeListener.STATE_TRADE_UNITS);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        owner.panel.refreshReqMargin();

    }

    TradeUnitChangeTask(TradeUnitChangeListener tradeUnitChangeListener)
    {
        owner = tradeUnitChangeListener;
    }

    final TradeUnitChangeListener owner;
}
