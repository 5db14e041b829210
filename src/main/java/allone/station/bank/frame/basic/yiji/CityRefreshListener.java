/*
 * Rebuilds the city combo when the province changes. It replaces the panel's cityMap with the
 * cities for the selected province key and refills the combo with that map's keys.
 */
package allone.station.bank.frame.basic.yiji;

import allone.station.bank.frame.basic.comm.BankCity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

class CityRefreshListener implements ActionListener {
	
	final YIJISignUpPanel signUpPanel;
	
	CityRefreshListener(YIJISignUpPanel signUpPanel) {
		this.signUpPanel = signUpPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Replaced first because the city renderer reads its labels from cityMap.
		signUpPanel.cityMap = BankCity
				.getCityNameByProviceCodeMap(signUpPanel.getProvName());
		signUpPanel.getCityCombox().removeAllItems();
		for (String key : (Set<String>) signUpPanel.cityMap.keySet()) {
			signUpPanel.cityCombox.addItem(key);
		}
		signUpPanel.getCityCombox().repaint();
		signUpPanel.getCityCombox().updateUI();
	}

}
