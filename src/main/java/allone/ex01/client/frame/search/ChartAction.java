/*
 * Opens a new chart for the instrument that the searcher panel reports as selected, through the
 * shared chart panel held in JEDIContext. It does nothing when no instrument is selected or when
 * that panel has not been set.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.JEDIContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jedi.v7.comm.datastruct.DB.Instrument;

class ChartAction extends AbstractAction {
    final SearcherPanel searcherPanel;
    ChartAction(SearcherPanel searcherPanel){
        this.searcherPanel=searcherPanel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        Instrument instrument = searcherPanel.getSelectedInstrument();
        if (null != instrument && null != JEDIContext.chartTopPanel) {
            JEDIContext.chartTopPanel.addNewChart(instrument.getInstrument());
        }
    }
}
