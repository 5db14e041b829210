package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairsBottomPanel

class ClickTradeToggleListener
    implements ActionListener
{

    ClickTradeToggleListener(PricePairsBottomPanel pricepairsbottompanel)
    {
        panel = pricepairsbottompanel;
    }

    /**
     * Copies the box state into the instrument's click trade item and the price move gap control,
     * then hands the item to the manager with argument 1.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        panel.resetComponentState();
        ClickTradeItem clicktradeitem = ClickTradeManager.getInstance().getInstrument(panel.instrument);
        clicktradeitem.setClickTrade(panel.clickTradeBox.isSelected());
        panel.getPriceMoveGap().setControlsEnabled(panel.clickTradeBox.isSelected());
        ClickTradeManager.getInstance().updateInstrument(clicktradeitem, 1);
    }

    final PricePairsBottomPanel panel;
}
