/*
 * Deposit/withdraw panel that reuses DefaultDWPanel, passing 2 as the extra constructor argument,
 * and reports the AIPDepositWithdraw dialog type.
 */
package allone.station.bank.frame.basic.aip;

import allone.station.bank.frame.basic.DefaultDWPanel;
import allone.station.bank.ui.dialog.BC_DialogType;

import unnamed.BankSession;

public class AIPDWPanel extends DefaultDWPanel {
	private static final long serialVersionUID = 7478720668224975161L;

	public AIPDWPanel(BankSession bcSession, int type) {
		super(bcSession, type , 2);
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.AIPDepositWithdraw;
	}
}
