package allone.ex01.client.frame.price;

import allone.ex01.client.config.Lang;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairsBottomPanel

class ClickTradeBoxListener
    implements ChangeListener
{

    ClickTradeBoxListener(PricePairsBottomPanel pricepairsbottompanel)
    {
        panel = pricepairsbottompanel;
    }

    /**
     * The tooltip offers the opposite action: an unselected box shows the open label, a selected
     * box shows the close label.
     */
    public void stateChanged(ChangeEvent changeevent)
    {
        panel.resetComponentState();
        panel.clickTradeBox.setToolTipText(!panel.clickTradeBox.isSelected() ? Lang.CommLabel_OpenClickTrade : Lang.CommLabel_CloseClickTrade);
    }

    final PricePairsBottomPanel panel;
}
