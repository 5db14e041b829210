/*
 * Collects the instrument codes of the selected tree rows in the same way as the focus-market
 * action, but opens the information dialog only for the first code collected.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.dialog.InstrumentInfoDialog;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.tree.DefaultMutableTreeNode;

import jedi.v7.comm.datastruct.DB.Instrument;

class InstrumentInfoAction extends AbstractAction {
    final SearcherPanel searcherPanel;
    InstrumentInfoAction(SearcherPanel searcherPanel){
        this.searcherPanel=searcherPanel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // Rows are visited in the order getSelectionRows returns them. For example, if a type node
        // and then two instrument nodes are selected, the type node is skipped and the dialog
        // shows the first of the two instruments.
        int rows[] = searcherPanel.tree.getSelectionRows();
        List<String> instruments = new ArrayList<String>();
        if (rows != null && rows.length > 0) {
            for (int i = 0; i < rows.length; i++) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) searcherPanel.tree.
                        getPathForRow(rows[i]).getLastPathComponent();
                if (node.getUserObject() instanceof Instrument) {
                    instruments.add(((Instrument) node.getUserObject()).getInstrument());
                }
            }
            // Without this check, a selection made up only of non-instrument nodes would call
            // get(0) on an empty list and throw.
            if (!instruments.isEmpty()) {
                InstrumentInfoDialog.showInstrumentInfoDialog(instruments.get(0) + "");
            }
        }
    }
}
