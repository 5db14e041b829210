/*
 * Abstract panel base that stores a bank session and builds itself through two subclass hooks.
 */
package allone.station.bank.frame;

import javax.swing.JPanel;

import unnamed.BankSession;

public abstract class BankClientFatherPanel extends JPanel {
	private static final long serialVersionUID = 6148285076980067965L;

	private BankSession bankDoc;
	public BankClientFatherPanel(BankSession bankDoc) {
		this.bankDoc = bankDoc;
		// These run before subclass field initializers, so the hooks must not rely on subclass
		// fields.
		initComponent();
		layoutComponent();

	}
	protected BankSession getBankDoc() {
		return bankDoc;
	}
	
	protected abstract void initComponent();

	protected abstract void layoutComponent();

	public abstract void showClientPanel();
	
}
