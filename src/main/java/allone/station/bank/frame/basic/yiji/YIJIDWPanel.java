/*
 * Builds the shared default panel for this bank from the given session and action, passing a fixed
 * third argument of 1.
 */
package allone.station.bank.frame.basic.yiji;

import allone.station.bank.frame.basic.DefaultDWPanel;

import unnamed.BankSession;

public class YIJIDWPanel extends DefaultDWPanel {

	private static final long serialVersionUID = 3917358021846379293L;

	public YIJIDWPanel(BankSession app,int action) {
		super(app, action, 1);
	}

}
