/*
 * Stand-in for the commercial JIDE class com.jidesoft.combobox.TreeComboBox, which no registry
 * serves. Written for this project from its callers, on Swing: a combo box whose popup shows a
 * tree; clicking a node selects its TreePath.
 */
package com.jidesoft.combobox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Combo box that selects a {@link TreePath} of a tree model.
 */
public class TreeComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    private final TreeModel treeModel;
    private final PathModel pathModel = new PathModel();
    private JTree tree;
    private JTree listenedTree;

    public TreeComboBox(TreeModel treeModel) {
        this.treeModel = treeModel;
        setModel(pathModel);
        setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                return super.getListCellRendererComponent(list, convertElementToString(value), index,
                        isSelected, cellHasFocus);
            }
        });
    }

    @Override
    public void updateUI() {
        setUI(new BasicComboBoxUI() {
            @Override
            protected ComboPopup createPopup() {
                return new TreePopup(comboBox);
            }
        });
    }

    protected JTree createTree(TreeModel model) {
        return new JTree(model);
    }

    public JTree getTree() {
        if (tree == null) {
            tree = createTree(getTreeModel());
        }
        return tree;
    }

    public TreeModel getTreeModel() {
        return treeModel;
    }

    public TreeCellRenderer getCellRenderer() {
        return getTree().getCellRenderer();
    }

    /** The text shown for a selected element. */
    protected String convertElementToString(Object value) {
        if (value instanceof TreePath) {
            return String.valueOf(((TreePath) value).getLastPathComponent());
        }
        return value == null ? "" : value.toString();
    }

    @Override
    public void setSelectedItem(Object item) {
        // The model only holds the selection, so the item is offered to it while selecting.
        pathModel.offered = item;
        try {
            super.setSelectedItem(item);
        } finally {
            pathModel.offered = null;
        }
    }

    private JTree getPopupTree() {
        JTree popupTree = getTree();
        if (popupTree != listenedTree) {
            listenedTree = popupTree;
            popupTree.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseReleased(MouseEvent e) {
                    if (!isPopupVisible()) {
                        return;
                    }
                    TreePath path = listenedTree.getPathForLocation(e.getX(), e.getY());
                    if (path != null) {
                        setSelectedItem(path);
                        setPopupVisible(false);
                    }
                }
            });
        }
        return popupTree;
    }

    /**
     * Model holding only the selected path.
     */
    private static final class PathModel extends AbstractListModel implements ComboBoxModel {

        private static final long serialVersionUID = 1L;

        private Object selected;
        private Object offered;

        public int getSize() {
            return offered != null ? 1 : 0;
        }

        public Object getElementAt(int index) {
            return offered;
        }

        public void setSelectedItem(Object item) {
            if (selected == null ? item == null : selected.equals(item)) {
                return;
            }
            selected = item;
            fireContentsChanged(this, -1, -1);
        }

        public Object getSelectedItem() {
            return selected;
        }
    }

    /**
     * Popup that shows the tree instead of a list.
     */
    private final class TreePopup extends BasicComboPopup {

        private static final long serialVersionUID = 1L;

        TreePopup(JComboBox comboBox) {
            super(comboBox);
        }

        @Override
        public void show() {
            JTree popupTree = getPopupTree();
            Object selected = getSelectedItem();
            if (selected instanceof TreePath) {
                popupTree.setSelectionPath((TreePath) selected);
                popupTree.scrollPathToVisible((TreePath) selected);
            }
            removeAll();
            JScrollPane scrollPane = new JScrollPane(popupTree);
            scrollPane.setPreferredSize(new Dimension(Math.max(comboBox.getWidth(), 160), 220));
            add(scrollPane);
            pack();
            show(comboBox, 0, comboBox.getHeight());
        }
    }
}
