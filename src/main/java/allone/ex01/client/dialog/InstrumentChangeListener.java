/*
 * Handles instrument combo-box changes in the trade dialog by reading and writing its fields
 * directly. An event whose index equals the last recorded one is ignored. Otherwise the index is
 * stored; then, only while the listener flag is set during option trading, the selected instrument
 * is adopted, the panels are reset and its volume is subscribed.
 */
package allone.ex01.client.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TradeFacade;

/**
 * <p>用于监听:下单对话框：通过切换合约切换期权合约<p>
 */

class InstrumentChangeListener implements ActionListener
{
    final TradeDialog tradeDialog;

    InstrumentChangeListener(TradeDialog tradeDialog)
    {
        this.tradeDialog = tradeDialog;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (tradeDialog.instrumentBox.getSelectedIndex() == tradeDialog.lastSelectIndex)
            return;

        tradeDialog.lastSelectIndex = tradeDialog.instrumentBox.getSelectedIndex();

        if (tradeDialog.listenerFlag && TradeDialog.isOptionTrade)// 表明这是在切换期权合约
        {
            tradeDialog.instrument = (String) tradeDialog.instrumentBox.getSelectedItem();

            // Panels are reset only for a non-null selection with both panels built, but the
            // subscription below runs even when the selection is null.
            if ((null != tradeDialog.instrument) && (tradeDialog.tradePanel != null) && (tradeDialog.openOrderCmdPanel != null))
            {
                tradeDialog.resetPanel();
            }

            TradeFacade.getInstance().subscribeVolume(tradeDialog.instrument);
        }
    }
}
