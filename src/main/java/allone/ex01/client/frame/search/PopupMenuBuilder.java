/*
 * Rebuilds the tree's right-click menu each time it is about to be shown, based on what is
 * selected in the SearcherPanel. If no instrument leaf is selected, the menu holds only the price
 * action, and only when the selected node has a checked instrument beneath it. If an instrument is
 * selected, five instrument actions are listed, and three of them are enabled from its trading
 * flags and from whether a quote is registered for it.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class PopupMenuBuilder
        implements PopupMenuCustomizer2
{
    final SearcherPanel searcherPanel;

    PopupMenuBuilder(SearcherPanel searcherPanel)
    {
		super();
        this.searcherPanel = searcherPanel;
    }

    @Override
    public void customize(JPopupMenu popupMenu)
    {
        // The same JPopupMenu is reused for every right-click, so its old items are cleared first.
        popupMenu.removeAll();
        if(!searcherPanel.isInstrumentSelected())
        {
            if(searcherPanel.isTreeNodeSelected())
                popupMenu.add(searcherPanel.lookPriceAction);
            return;
        }
        Instrument selected = searcherPanel.getSelectedInstrument();
        boolean isTradable = false;
        boolean isMktTradable = false;
        boolean isRegWithTrade = false;
        if(selected != null)
        {
            isTradable = CommDataUtil.isTradable(selected);
            isMktTradable = CommDataUtil.isMKTTradeable(selected);
            isRegWithTrade = InstrumentRegistry.getInstance().getQuote(selected.getInstrument()) != null;
        }
        // Enablement is set on the panel's shared Action objects, so it stays in force until the
        // next customize call changes it.
        searcherPanel.chartAction.setEnabled(isRegWithTrade);
        searcherPanel.tradeAction.setEnabled(isMktTradable && isTradable);
        searcherPanel.openOrderAction.setEnabled(isTradable);
        popupMenu.add(searcherPanel.tradeAction);
        popupMenu.add(searcherPanel.openOrderAction);
        popupMenu.add(searcherPanel.chartAction);
        popupMenu.add(searcherPanel.appendFocusMktAction);
        popupMenu.add(searcherPanel.lookInstrumentInfoAction);
    }
}
