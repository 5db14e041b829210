/*
 * Extends the default sign-up panel with one extra required text field, labelled with
 * BankClientLang texts and a help hint. allowChild enables the extra section, and
 * createChildComponentPanel lays the field out. checkChild shows an error dialog and returns false
 * while the field is empty. getOtherInfoMap sends the field's text under the SIGN_RESERVE1 key.
 * All of these reach the same field through its lazy getter.
 */
package allone.station.bank.frame.basic.cib;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignUpPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;

/**
 * 签约界面。
 */
public class CIBSignUpPanel extends DefaultSignUpPanel {
    private static final long serialVersionUID = 7777711245106156097L;

    // 签约 地址
    private JTextField contractSignIDField;

    public CIBSignUpPanel(BankSession session) {
        super(session);
    }

    @Override
    protected boolean allowChild() {
        return true;
    }

    @Override
    protected Component createChildComponentPanel() {
        JPanel openPanel = new JPanel(new BorderLayout());
        openPanel.add(LabeledPanelFactory
                .labeledPanel(
                        BankClientLang.LANG1130,
                        LabeledPanelFactory.panelWithHelp(this
                                .getOpenNameAddressField(),
                                BankClientLang.LANG1133), 80, SwingConstants.RIGHT));

        return openPanel;
    }

    /**
     * Creates the 20-column field on first use, so layout, validation and the info map share one
     * instance whichever runs first.
     */
    private JTextField getOpenNameAddressField() {
        if (null == this.contractSignIDField) {
            this.contractSignIDField = new JTextField(20);
        }

        return this.contractSignIDField;
    }

    protected Map getOtherInfoMap() {
        String msg = this.getOpenNameAddressField().getText();
        Map m = new HashMap();
        // The text is passed as entered, without trimming.
        m.put("SIGN_RESERVE1", msg);
        return m;
    }

    @Override
    protected boolean checkChild() {
        if (stringIsEmpty(getOpenNameAddressField().getText())) {
            JOptionPane.showMessageDialog(this, BankClientLang.LANG1131,
                    BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }
}
