/*
 * Builds the shared default panel for this bank from the given session and action, passing a fixed
 * third argument of 2.
 */
package allone.station.bank.frame.basic.icbc;

import allone.station.bank.frame.basic.DefaultDWPanel;

import unnamed.BankSession;

public class ICBCDWPanel extends DefaultDWPanel {

	private static final long serialVersionUID = 3564141286033212385L;

	public ICBCDWPanel(BankSession bankSession, int action) {
		super(bankSession, action, 2);
	}
	
}
