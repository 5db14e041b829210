/*
 * Builds the shared default panel for this bank from the given session and action, passing a fixed
 * third argument of 1.
 */
package allone.station.bank.frame.basic.gopay;

import allone.station.bank.frame.basic.DefaultDWPanel;

import unnamed.BankSession;

public class GoPayDWPanel extends DefaultDWPanel {

	private static final long serialVersionUID = 7578946051663798669L;

	public GoPayDWPanel(BankSession bankSession, int action) {
		super(bankSession, action, 1);
	}

}
