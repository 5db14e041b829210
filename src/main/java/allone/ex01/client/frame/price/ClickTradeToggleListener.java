package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.ClickTradeManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickTradeToggleListener
    implements ActionListener
{

    ClickTradeToggleListener(PricePairsBottomPanel panel)
    {
        this.panel = panel;
    }

    /**
     * Copies the box state into the instrument's click trade item and the price move gap control,
     * then hands the item to the manager with the click-trade mask.
     */
    public void actionPerformed(ActionEvent e)
    {
        panel.resetComponentState();
        ClickTradeItem item = ClickTradeManager.getInstance().getInstrument(panel.instrument);
        item.setClickTrade(panel.clickTradeBox.isSelected());
        panel.getPriceMoveGap().setControlsEnabled(panel.clickTradeBox.isSelected());
        ClickTradeManager.getInstance().updateInstrument(item, ClickTradeListener.STATE_CLICK_TRADE);
    }

    final PricePairsBottomPanel panel;
}
