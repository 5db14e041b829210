/*
 * Offers a combo box of integer bank codes: an optional CODE_ITEM_NULL placeholder, then
 * CODE_ITEM_CEB and CODE_ITEM_OTHER, each shown as localized BankClientLang text rather than the
 * number. Every item event goes through CEBBankCodeComboxItemListener back into the fireItemChange
 * hook. The hook is empty here, so subclasses can react to whether the other-bank code is chosen.
 * The query methods all read the selected Integer, so they need a selection to exist.
 */
package allone.station.bank.frame.basic.ceb.ui;

import allone.station.bank.config.BankClientLang;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * 银行条目
 */
public class CEBBankCodeCombox extends JComboBox {
    private static final long serialVersionUID = 8710549466349849817L;

    // 条目
    public final static int CODE_ITEM_NULL = -1;
    public final static int CODE_ITEM_CEB = 303;
    public final static int CODE_ITEM_OTHER = 100;

    /**
     * Decides whether the placeholder is added. It must be set before initComponent runs, because
     * items are added only there.
     */
    private boolean select = false;

    public CEBBankCodeCombox() {
        this.initComponent();
    }

    /**
     *
     * @param selected boolean
     */
    public CEBBankCodeCombox(boolean selected) {
        this.select = selected;
        this.initComponent();
    }

    private void initComponent() {
        // Added first, the placeholder becomes the initial selection, because the default model
        // selects the first item added when nothing is selected.
        if (this.select) {
            this.addItem(CODE_ITEM_NULL);
        }

        this.addItem(CODE_ITEM_CEB);
        this.addItem(CODE_ITEM_OTHER);

        this.setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = -8106709742468107106L;

            public Component getListCellRendererComponent(final JList list,
                                                          final Object value, final int index,
                                                          final boolean isSelected,
                                                          final boolean cellHasFocus) {
                final JLabel label = (JLabel) super.getListCellRendererComponent(list,
                        value, index, isSelected, cellHasFocus);
                // A non-Integer value, or any code other than the three constants, renders as
                // blank text.
                String labelText = "";
                if (value instanceof Integer) {
                    switch (((Integer) value).intValue()) {
                        case CODE_ITEM_NULL:
                            labelText = BankClientLang.LANG1097;
                            break;
                        case CODE_ITEM_OTHER:
                            labelText = BankClientLang.LANG1163;
                            break;
                        case CODE_ITEM_CEB:
                            labelText = BankClientLang.LANG1162;
                            break;
                        default:
                            break;
                    }
                }
                label.setText(labelText);
                return label;
            }
        });

        // JComboBox fires an item event for both the deselected and the newly selected item, so
        // the hook runs twice per change.
        this.addItemListener(new CEBBankCodeComboxItemListener(this));
    }

    protected void fireItemChange(boolean other) {}

    public int getSelectItem() {
        // With no selection, getSelectedItem returns null and this throws NullPointerException.
        return ((Number) this.getSelectedItem()).intValue();
    }

    /**
     * Returns false only when the placeholder is chosen.
     */
    public boolean isSelected() {
        return getSelectItem() != CODE_ITEM_NULL;
    }

    public boolean isSelectOtherBank() {
        return getSelectItem() == CODE_ITEM_OTHER;
    }
}
