/*
 * Opens the open-command dialog with the instrument code of the searcher panel's selected
 * instrument, and does nothing when no instrument is selected.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jedi.v7.comm.datastruct.DB.Instrument;

class OpenCommandAction extends AbstractAction {
    final SearcherPanel searcherPanel;
    OpenCommandAction(SearcherPanel searcherPanel){
        this.searcherPanel=searcherPanel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        Instrument instrument = searcherPanel.getSelectedInstrument();
        if (null != instrument) {
            JEDIUIUtil.showOpenCommandDialog((instrument.getInstrument()));
        }
    }
}
