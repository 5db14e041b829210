/*
 * Swing action that gathers the instrument codes of the selected rows in the searcher panel's tree
 * and appends each one to the docked frame registered as "FocusMKTFrame". Rows whose node has no
 * Instrument user object are skipped. Nothing is appended unless that frame's panel is a
 * FocusMKTFramePanel.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.trace.FocusMKTFramePanel;
import allone.ex01.client.panel.FramePanel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.tree.DefaultMutableTreeNode;

import jedi.v7.comm.datastruct.DB.Instrument;

class AppendFocusMktAction extends AbstractAction {
    final SearcherPanel searcherPanel;
    AppendFocusMktAction(SearcherPanel searcherPanel){
        this.searcherPanel=searcherPanel;
    }
    @Override
    public void actionPerformed(ActionEvent e) {
        // getSelectionRows may return null when nothing is selected, so the guard below checks for
        // null as well as for an empty array.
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
            // The frame is looked up even when no selected row held an Instrument; in that case
            // the append loop below runs zero times.
            FramePanel panel = MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame").getFramePanel();
            if (panel instanceof FocusMKTFramePanel) {
                for (int i = 0; i < instruments.size(); i++) {
                    ((FocusMKTFramePanel) panel).appendInstrumentToFocusMkt(instruments.get(i));
                }
            }
        }
    }
}
