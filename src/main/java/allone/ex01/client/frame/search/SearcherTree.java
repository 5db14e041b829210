/*
 * JTree for the searcher panel whose convertValueToText picks a node's text by the type of its
 * user object. Strings are shown as they are, type items as their label, instrument items as their
 * instrument tag, and anything else by its string form. Values that are not DefaultMutableTreeNode
 * get JTree's default text.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.util.GlobeParamSet;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

class SearcherTree extends JTree {
    public SearcherTree(SearcherPanel searcherPanel,TreeNode root){
        super(root);
        this.searcherPanel=searcherPanel;
    }
    final SearcherPanel searcherPanel;
    @Override
    public String convertValueToText(Object value,
                                     boolean selected, boolean expanded, boolean leaf, int row,
                                     boolean hasFocus) {
        if (value instanceof DefaultMutableTreeNode) {
            Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
            if (userObject instanceof String) {
                return (String) userObject;
            } else if (userObject instanceof InstrumentTypeItem) {
                return GlobeParamSet.getInstrumentTypeLabel(((InstrumentTypeItem) userObject).getValue());
            } else if (userObject instanceof InstrumentItem) {
                // An InstrumentItem built with null returns null from getValue, so this call
                // throws, whereas its toString returns an empty string.
                return GlobeParamSet.getInstrumentTag(((InstrumentItem) userObject).getValue().getInstrument());
            } else {
                return userObject + "";
            }
        }
        return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
    }
}
