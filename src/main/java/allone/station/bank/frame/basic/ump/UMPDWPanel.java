/*
 * Builds the shared default panel for this bank from the given session and action, passing a fixed
 * third argument of 2.
 */
package allone.station.bank.frame.basic.ump;

import allone.station.bank.frame.basic.DefaultDWPanel;

import unnamed.BankSession;

public class UMPDWPanel extends DefaultDWPanel {

	private static final long serialVersionUID = -4772991269583874908L;

	public UMPDWPanel(BankSession bankSession,int action) {
		super(bankSession, action, 2);
	}

}
