/*
 * Renders the cells of the searcher tree. Nodes whose user object is a CheckState are drawn with
 * one shared JCheckBox that reflects the item's state, and all other nodes are drawn with the
 * default label. Both kinds then get the selection colours or, when unselected, the tree's own
 * background.
 */
package allone.ex01.client.frame.search;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class NavigateTreeCellRenderer extends DefaultTreeCellRenderer {
    /**
     * One check box is reused for every check-state cell, because a renderer is only painted and
     * never kept. Its text, selected flag and enabled flag are reset on each call.
     */
    private JCheckBox checkBox = new JCheckBox();

    public NavigateTreeCellRenderer() {
        checkBox.setOpaque(true);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The superclass label is set up first, so nodes that are not check-state items keep its
        // icon and text.
        JComponent rendererC = (JLabel) super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        rendererC.setOpaque(true);
        if (value instanceof DefaultMutableTreeNode) {
            Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
            if (userObject instanceof CheckState) {
                rendererC = checkBox;
                checkBox.setText(userObject + "");
                // states 1 and 2 are shown checked; state 2 cannot be toggled
                checkBox.setSelected(((CheckState) userObject).getState() == 1 ||
                        ((CheckState) userObject).getState() == 2);
                checkBox.setEnabled(((CheckState) userObject).getState() != 2);
            }
        }

        if (sel) {
            rendererC.setBackground(ClientColor.Color_TableSelected_bg);
            rendererC.setForeground(ClientColor.Color_TableCell_Selected_Defaultfg);
        } else {
            rendererC.setBackground(row % 2 == 0 ? ClientColor.Color_TableCell_bg1 : ClientColor.Color_TableCell_bg2);
            // This replaces the alternating row colour set on the line above, so unselected cells
            // always take the tree's background.
            rendererC.setBackground(tree.getBackground());
            rendererC.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
        }
        // The font is set on this label and not on the check box, so check-state cells keep the
        // check box's own font.
        this.setFont(ClientFont.Font_NavigateTreeCellRenderer);
        return rendererC;
    }
}
