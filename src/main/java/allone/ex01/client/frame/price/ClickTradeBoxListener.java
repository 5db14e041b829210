/*
 * Resets the bottom panel's components, then keeps the click trade checkbox's tooltip in step with
 * its state: an unchecked box offers the open label and a checked box the close label.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.Lang;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ClickTradeBoxListener
    implements ChangeListener
{

    ClickTradeBoxListener(PricePairsBottomPanel panel)
    {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e)
    {
        panel.resetComponentState();
        panel.clickTradeBox.setToolTipText(!panel.clickTradeBox.isSelected() ? Lang.CommLabel_OpenClickTrade : Lang.CommLabel_CloseClickTrade);
    }

    final PricePairsBottomPanel panel;
}
