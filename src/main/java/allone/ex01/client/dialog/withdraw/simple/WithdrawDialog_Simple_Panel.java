/*
 * Builds the deposit and withdrawal form: an operation choice, amount, editable bank-account
 * combo, bank details, an optional remit code and a remark, with commit and cancel buttons. The
 * default operation and whether the remit-code row appears come from the DepositWithdraw
 * user-settings node. updateWithdrawInfo installs a map from bank account to stored application.
 * Picking an account then lets AccountSelectListener copy that application into the fields. The
 * listeners in this package read the package-visible fields and the final helpers directly.
 */
package allone.ex01.client.dialog.withdraw.simple;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.ui.UserSettingStore;
import allone.ex01.client.frame.component.NumberDocument;
import allone.ex01.client.util.CommDataUtil;
import allone.xml.parser.XMLNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.BasicCurrency;

import unnamed.AccountRegistry;
import unnamed.TradeConfigCache;

public class WithdrawDialog_Simple_Panel extends JPanel implements OperationKeys  {

    private JRadioButton depositBtn;

    private JRadioButton withdrawBtn;
    /**
     * Maps bank account text to a WithdrawApplication. It is set by updateWithdrawInfo and read by
     * AccountSelectListener.
     */
    Map withdrawInfoMap;
    JTextField acNameField;

    private JComboBox bankAccBox;
    JTextField bankAddrField;
    JTextField bankField;
    JTextField moneyField;
    JTextArea remarkField;
    JTextField remitIDField;

    /**
     * Collects the name and value of every direct child named Param. It returns null for a missing
     * node. A child that fails to read is printed and skipped, and a repeated name keeps the later
     * value.
     */
    private Map parseOperationNode(XMLNode op) {
        if (op == null) {
            return null;
        }
        int cnt = op.getSubNodeSize();
        Map result = new HashMap();
        for (int i = 0; i < cnt; ++i) {
            XMLNode node = op.getSubNode(i);
            if (!node.getName().equals("Param")) {
                continue;
            }
            try {
                result.put(node.getPro("name"), node.getPro("value"));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }

	public WithdrawDialog_Simple_Panel() {
		initComponents();
	}
	
	/**
	 * Deposit is the default unless the preferOperation setting exists and differs from "deposit"
	 * in any letter case, so "Withdraw" gives false.
	 */
	private boolean isDefaultDeposit() {
	    Map settings = parseOperationNode(UserSettingStore.getInstance().findNode(depositWithdrawNodeName));
	    if (settings == null) {
	        return true;
	    }
	    if (settings.containsKey(preferOperationKey)) {
	        String val = (String) settings.get(preferOperationKey);
	        return val.equalsIgnoreCase(depositValue);
	    }
	    return true;
	}
	
	/**
	 * The settings are parsed on each call. A missing node gives false, a node without the key
	 * gives true, and otherwise only "true" in any case gives true.
	 */
	final boolean isDefaultShowTradeCode() {
        Map settings = parseOperationNode(UserSettingStore.getInstance().findNode(depositWithdrawNodeName));
	    if (settings == null) {
	        return false;
	    }
        if (!settings.containsKey(showTradeCodeKey)) {
            return true;
        }
        String val = (String) settings.get(showTradeCodeKey);
        return val.equalsIgnoreCase("true");
	}
	
	private void initComponents() {
		JLabel jLabel0 = new JLabel();
		JLabel jLabel1 = new JLabel();
		JLabel jLabel2 = new JLabel();
		JLabel jLabel3 = new JLabel();
		JLabel jLabel4 = new JLabel();
		JLabel jLabel5 = new JLabel();
		JLabel jLabel6 = new JLabel();
		JLabel jLabel7 = new JLabel();

		jLabel0.setText(Lang.CommLabel_Type);
		jLabel1.setText(Lang.TableHeader_Amount);
		jLabel2.setText(Lang.CommLabel_BankAccount);
		jLabel3.setText(Lang.CommLabel_BankName);
		jLabel4.setText(Lang.CommLabel_AccountName);
		jLabel5.setText(Lang.CommLabel_BankAddress);
		jLabel6.setText(Lang.CommLabel_RemitCode);
		jLabel7.setText(Lang.CommLabel_Remark);

		moneyField = new JTextField(12);
		// Four decimals apply until an account with a known currency is selected.
		moneyField.setDocument(new NumberDocument(NumberDocument.NUMBERTYPE_DOUBLE, 14, 4));
		// The combo must exist before it is placed into its row below.
		initBankAccBox();

		bankField = new JTextField(33);

		acNameField = new JTextField(33);

		bankAddrField = new JTextField(33);

		remitIDField = new JTextField(33);

		remarkField = new JTextArea(4, 33);
		remarkField.setAutoscrolls(true);
		remarkField.setLineWrap(true);

		JLabel currencyLabel = new JLabel();

		String ccy = AccountRegistry.getInstance().getAccount(Long.valueOf(CommDataUtil.getDefaultAccount())).getBasicCurrency();
		final BasicCurrency currency = TradeConfigCache.getInstance().getCurrency(ccy);
		currencyLabel.setText(currency.getShortName());

		this.setLayout(new BorderLayout(15, 3));

		JPanel panel0 = new JPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel0.add(jLabel0);
		panel0.add(Box.createHorizontalStrut(15));
		panel0.add(createOperationPanel());

		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel1.add(jLabel1);
		panel1.add(Box.createHorizontalStrut(19));
		panel1.add(moneyField);
		JLabel label1 = new JLabel("*");
		label1.setForeground(Color.red);

		JPanel panel2 = new JPanel();
		panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel2.add(jLabel2);
		panel2.add(bankAccBox);
		JLabel label2 = new JLabel("*");
		label2.setForeground(Color.red);

		JPanel panel3 = new JPanel();
		panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel3.add(jLabel3);
		panel3.add(bankField);
		JLabel label3 = new JLabel("*");
		label3.setForeground(Color.red);

		JPanel panel4 = new JPanel();
		panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel4.add(jLabel4);
		panel4.add(acNameField);
		JLabel label4 = new JLabel("*");
		label4.setForeground(Color.red);

		JPanel panel5 = new JPanel();
		panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel5.add(jLabel5);
		panel5.add(bankAddrField);
		JLabel label5 = new JLabel("*");
		label5.setForeground(Color.red);

		JPanel panel6 = new JPanel();
		panel6.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel6.add(jLabel6);
		panel6.add(Box.createHorizontalStrut(19));
		panel6.add(remitIDField);

		JPanel panel7 = new JPanel();
		panel7.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel7.add(jLabel7);
		panel7.add(Box.createHorizontalStrut(19));
		panel7.add(new JScrollPane(remarkField));

		this.add(panel0);
		this.add(panel1);
		this.add(panel2);
		this.add(panel3);
		this.add(panel4);
		this.add(panel5);
		// Whether the remit-code row appears is decided once, at construction, while
		// CommitListener reads the setting again on each commit.
		if (isDefaultShowTradeCode()) {
		    this.add(panel6);
		}
		this.add(panel7);

		this.add(createButtonPanel());
	}

	private JPanel createOperationPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		depositBtn = new JRadioButton(Lang.TableHeader_Deposit);
		withdrawBtn = new JRadioButton(Lang.TableHeader_Withdraw);
		ButtonGroup group = new ButtonGroup();
		group.add(depositBtn);
		group.add(withdrawBtn);
		panel.add(depositBtn);
		panel.add(withdrawBtn);
		// The saved preference picks the initial radio button. The ButtonGroup keeps only one
		// selected at a time.
		if (isDefaultDeposit()) {
	          depositBtn.setSelected(true);
	        }
	        else {
	          withdrawBtn.setSelected(true);
	        }
		return panel;
	}

	final boolean isDeposit() {
		return depositBtn.isSelected();
	}

	/**
	 * Throws NumberFormatException on empty or non-numeric text, and CommitListener catches it to
	 * show its prompt.
	 */
	final double getMoney() {
		return Double.parseDouble(moneyField.getText().trim());
	}

	public void updateWithdrawInfo(Map al) {
		this.withdrawInfoMap = al;
		resetUIInfo();
	}

	/**
	 * Clearing the combo fires item events, so AccountSelectListener blanks the fields. The keys
	 * are then sorted in natural order and must be strings. Adding the first item makes it the
	 * selection, which triggers the listener to fill the fields from its application.
	 */
	private void resetUIInfo() {
		bankAccBox.removeAllItems();
		if (withdrawInfoMap != null) {
			Set keys = withdrawInfoMap.keySet();
			// 先将所有的银行账号进行排序，生成数组格式
			List al = new ArrayList(keys);
			// 进行排序
			Collections.sort(al);
			String b[] = (String[]) al.toArray(new String[0]);
			for (int i = 0; i < b.length; i++) {
				if (b[i] != null) {
					bankAccBox.addItem(b[i]);
				}
			}

		}

	}

	/**
	 * Returns an empty string when nothing is selected. Because the combo is editable, this may be
	 * typed text that has no entry in withdrawInfoMap.
	 */
	final String getBankAccount() {
		return bankAccBox.getSelectedItem() == null ? "" : bankAccBox.getSelectedItem() + "";
	}

	private void initBankAccBox() {
		bankAccBox = new JComboBox();
		bankAccBox.setEditable(true);
		// The combo's width comes from this fixed sample text rather than from the account
		// strings, so it stays the same when the items change.
		bankAccBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAAAAAAAAA");
		bankAccBox.addItemListener(new AccountSelectListener(this));
	}

	/**
	 * 判断输入项的空值
	 *
	 */
	private boolean checkValue() {
		String bankAccount = getBankAccount();
		String bankField = getBankName();
		String acNameField = getAcName();
		String bankAddrField = getBankAdd();
		if ("".equalsIgnoreCase(bankAccount)) {
			JOptionPane.showMessageDialog(this, Lang.LANG10016);
			return false;
		}
		else if ("".equalsIgnoreCase(bankField)) {
			JOptionPane.showMessageDialog(this, Lang.LANG10017);
			return false;
		}
		else if ("".equalsIgnoreCase(acNameField)) {
			JOptionPane.showMessageDialog(this, Lang.LANG10018);
			return false;
		}
		else if ("".equalsIgnoreCase(bankAddrField)) {
			JOptionPane.showMessageDialog(this, Lang.LANG10019);
			return false;
		}
		return true;
	}

	/**
	 * The commit listener receives its own button so it can disable it during a send and anchor
	 * its messages on it.
	 */
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
		JButton comm = new JButton(Lang.CommLabel_Commit);
		comm.addActionListener(new CommitListener(this, comm));
		JButton cancel = new JButton(Lang.CommLabel_Cancel);
		cancel.addActionListener(new CancelListener(this));
		panel.add(comm);
		panel.add(cancel);
		return panel;
	}

	final String getAcName() {
		return acNameField.getText().trim();
	}

	final String getBankAdd() {
		return bankAddrField.getText().trim();
	}

	final String getBankName() {
		return bankField.getText().trim();
	}

	/**
	 * Disposes whichever window holds the panel. It does nothing when the panel is not inside a
	 * window.
	 */
	final void closeDialog() {
		Window w = SwingUtilities.getWindowAncestor(this);
		if (w != null) {
			w.dispose();
		}
	}

	/**
	 * Used in pairs: false before a send starts and true again from ResetDialogTask once it ends.
	 */
	final void enableComponents(boolean isEnable) {
		acNameField.setEnabled(isEnable);
		bankAccBox.setEnabled(isEnable);
		bankAddrField.setEnabled(isEnable);
		bankField.setEnabled(isEnable);
		moneyField.setEnabled(isEnable);
		remarkField.setEnabled(isEnable);
		remitIDField.setEnabled(isEnable);
	}
}
