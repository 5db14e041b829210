/*
 * Opens the trade dialog with the instrument code of the searcher panel's selected instrument;
 * when no instrument is selected the action does nothing.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jedi.v7.comm.datastruct.DB.Instrument;

class TradeAction extends AbstractAction {
    final SearcherPanel searcherPanel;
    TradeAction(SearcherPanel searcherPanel){
        this.searcherPanel=searcherPanel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        Instrument instrument = searcherPanel.getSelectedInstrument();
        if (null != instrument) {
            JEDIUIUtil.showTradeDialog(instrument.getInstrument());
        }
    }
}
