/*
 * Forwards every item state change of a CEBBankCodeCombox to its fireItemChange hook, passing
 * whether CODE_ITEM_OTHER is now selected.
 */
package allone.station.bank.frame.basic.ceb.ui;

import java.awt.event.ItemEvent;

class CEBBankCodeComboxItemListener implements java.awt.event.ItemListener {

    final CEBBankCodeCombox combox;

    CEBBankCodeComboxItemListener(CEBBankCodeCombox combox) {
        this.combox = combox;
    }

    public void itemStateChanged(ItemEvent e) {
        this.combox.fireItemChange(this.combox.isSelectOtherBank());
    }
}
