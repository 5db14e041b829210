/*
 * Switches the shared price frame to the instruments gathered from the first selected tree row,
 * then shows that frame. The panel's collectSelectedInstruments does the gathering, starting from
 * that row's node. Nothing happens when no row is selected, when the price frame panel is unset,
 * or when no instrument is collected.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.price.PriceFramePanel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.tree.DefaultMutableTreeNode;

import jedi.v7.comm.datastruct.DB.Instrument;

class PriceAction extends AbstractAction {
    final SearcherPanel searcherPanel;
    PriceAction(SearcherPanel searcherPanel){
        this.searcherPanel=searcherPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int rows[] = searcherPanel.tree.getSelectionRows();
        List<String> instruments = new ArrayList<String>();
        if (rows != null && rows.length > 0) {
            // Only the first entry of the selection is used; any other selected rows are ignored.
            int currentSelRow = rows[0];
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) searcherPanel.tree.
                    getPathForRow(currentSelRow).getLastPathComponent();
            if (node != null) {
                List<Instrument> objList = new ArrayList<Instrument>();
                searcherPanel.collectSelectedInstruments(node, objList);
                PriceFramePanel priceFrame = JEDIContext.priceFramePanel;
                if (priceFrame != null) {
                    if (!objList.isEmpty()) {
                        priceFrame.switchToCommMkt(objList.toArray(new Instrument[0]));
                        MainFrame.getInstance().showFrame("PriceFrame");
                    }
                }
            }
        }
    }
}
