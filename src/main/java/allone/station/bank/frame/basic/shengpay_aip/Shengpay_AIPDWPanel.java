/*
 * Builds the shared default panel for this bank from the given session and action, passing a fixed
 * third argument of 2.
 */
package allone.station.bank.frame.basic.shengpay_aip;

import allone.station.bank.frame.basic.DefaultDWPanel;

import unnamed.BankSession;

public class Shengpay_AIPDWPanel extends DefaultDWPanel {

	private static final long serialVersionUID = 2156319009816381406L;

	public Shengpay_AIPDWPanel(BankSession app, int action) {
		super(app, action, 2);
	}
	
}
