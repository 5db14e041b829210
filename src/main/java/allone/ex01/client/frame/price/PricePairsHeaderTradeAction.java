/*
 * Opens the trade dialog for the header's instrument, with the trade panel preferred.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.dialog.TradeDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PricePairsHeaderTradeAction implements ActionListener {

    final PricePairsHeader header;

    PricePairsHeaderTradeAction(PricePairsHeader pricePairsHeader) {
        header = pricePairsHeader;
    }

    public void actionPerformed(ActionEvent e) {

        TradeDialog.showTradeDialog(header.instrument, TradeDialog.PreferPanel_Trade);
    }
}
