/*
 * A DefaultDWPanel built from the session and style, passing 2 as the third superclass argument.
 */
package allone.station.bank.frame.basic.yjf;

import allone.station.bank.frame.basic.DefaultDWPanel;

import unnamed.BankSession;

public class YJFDWPanel extends DefaultDWPanel {

	private static final long serialVersionUID = -826909847042956307L;

	public YJFDWPanel(BankSession bankDoc, int style) {
		super(bankDoc, style,2);
		
	}
}
