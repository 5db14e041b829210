/*
 * Lets the user pick one bank for the session from radio rows, then closes its window, stores the
 * chosen bank ID in the session and hands over to reset confirmation. Rows are built once in the
 * constructor from the session's bank IDs, and each radio carries its bank ID as its component
 * name.
 */
package allone.station.bank.frame;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.util.ResetConfirmHelper;
import allone.station.bank.ui.button.BC_GradientButton;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import unnamed.BankSession;
import unnamed.SignupSettings;

public class BankClientSelectPanel extends JPanel {
	private static final long serialVersionUID = -8324438043252312912L;

	BC_GradientButton okButton;

	private BC_GradientButton cancelButton;

	/**
	 * Maps the bank ID of each shown bank to its radio button; it is cleared before each rebuild.
	 */
	HashMap checkMap;

	private BankSession bankDoc;

	public BankClientSelectPanel(BankSession doc) {
		checkMap = new HashMap();
		this.bankDoc = doc;
		layoutComponent();		
		setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
	}

	final void onSelectedBankAction() {
		String selectedBank = "";
		Iterator iter = checkMap.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			JRadioButton c = (JRadioButton) checkMap.get(key);
			if (c.isSelected()) {
				// If no radio is selected, the initial empty value is stored; if several are, the
				// last one met in HashMap order wins.
				selectedBank = c.getName();
			}
		}
		// The window is disposed before the session changes and the confirmation starts.
		closeWindow();
		bankDoc.setBankId(selectedBank);
		ResetConfirmHelper.confirmReset(bankDoc);
	}

	private JComponent createSelectListPanel() {
		checkMap.clear();
		JPanel panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));
		for (String bankId : bankDoc.getBankIds()) {
			SignupSettings settings = bankDoc.getSignupSettings(bankId);
			// Banks with no signup settings, or whose settings hide the item, get no row.
			if (null != settings && !settings.isHideSignupItem()) {
				panel.add(createBankIDPanel(bankId));
				panel.add(Box.createVerticalStrut(5));
			}
		}
		return panel;
	}

	private void layoutComponent() {
		setLayout(new BorderLayout());
		add(createSelectListPanel());
		add(createButtonPanel(), BorderLayout.SOUTH);

	}

	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		okButton = new BC_GradientButton(BankClientLang.LANG1001);
		okButton.addActionListener(new SelectBankActionListener(this));
		panel.add(okButton);

		cancelButton = new BC_GradientButton(BankClientLang.LANG1002);
		cancelButton.addActionListener(new CloseWindowActionListener(this));
		panel.add(cancelButton);
		return panel;
	}

	private JPanel createBankIDPanel(String bankId) {
		JPanel panel = new JPanel(new BorderLayout());
		// The 20 becomes the radio's preferred width.
		JComponent component = createCheckBoxAndButtonComponent(bankId, 20, 4);
		panel.add(component);		
		return panel;
	}
	
	private JPanel createCheckBoxAndButtonComponent(String bankId, int browSize, int size) {
		JPanel panel = new JPanel(new BorderLayout(20, 5));
		JRadioButton checkBox = new JRadioButton();
		BC_GradientButton button = new BC_GradientButton(BankClientLang.getBankNameByBankId(bankId));
		// This name is what onSelectedBankAction reads back as the chosen bank ID.
		checkBox.setName(bankId);
		if (browSize > 0)
			checkBox.setPreferredSize(new Dimension(browSize, checkBox.getHeight()));
		// The radio and button listeners both receive the bank ID and this row's radio.
		checkBox.addActionListener(new SelectRadioButtonListener(this, bankId, checkBox));
		button.setPreferredSize(new Dimension(200, 40));
		button.addActionListener(new SelectRadioButtonAltListener(this, bankId, checkBox));
		panel.add(checkBox, BorderLayout.WEST);
		panel.add(button, BorderLayout.CENTER);
		checkMap.put(bankId, checkBox);
		return panel;
	}

	/**
	 * Does nothing when the panel is not inside a window.
	 */
	final void closeWindow() {
		Window owner = SwingUtilities.getWindowAncestor(this);
		if (owner != null)
			owner.dispose();
	}


}
