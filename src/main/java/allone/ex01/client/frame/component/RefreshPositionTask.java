/*
 * Reloads the panel's position from AccountRegistry by ticket. If the position still exists, it
 * resizes the unit spinner to the current lots and minimum step and refreshes the units label. A
 * missing trade leaves the panel unchanged.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.util.CommDataUtil;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountRegistry;

class RefreshPositionTask implements Runnable {
	final ClosePositionPanel panel;
	RefreshPositionTask(ClosePositionPanel panel) {
		this.panel = panel;
	}
	public void run() {
		TTrade4CFD trade = AccountRegistry.getInstance().getTrade(panel.openPosition.getTicket());
		if (trade!=null) {
			panel.openPosition = trade;
			try {
				// The upper bound is the lots plus 1e-5; for example, 2.0 lots gives about
				// 2.00001, a small margin above the value set below.
				panel.tradeUnitSpinner.setValueRange(0, (float)(panel.openPosition.getLots()+1e-5));
				panel.tradeUnitSpinner.setMinStep((float)CommDataUtil.getMinLots(panel.openPosition.getAccount(), panel.openPosition.getInstrument()));
				panel.tradeUnitSpinner.setValue((float)panel.openPosition.getLots());
			} catch (Exception ex) {}
			panel.refreshTradeUnitsLabel();
		}
	}
}
