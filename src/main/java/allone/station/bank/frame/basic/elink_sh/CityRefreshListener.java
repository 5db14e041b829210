/*
 * Reloads the city combo whenever the province combo fires an action. It loads the city map for
 * the selected province, stores it on the panel and refills the combo with that map's keys.
 */
package allone.station.bank.frame.basic.elink_sh;

import allone.station.bank.frame.basic.comm.BankCity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

class CityRefreshListener implements ActionListener {
	
	final ELINKSHSignUpPanel signUpPanel;
	
	CityRefreshListener(ELINKSHSignUpPanel signUpPanel) {
		this.signUpPanel = signUpPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// cityMap is replaced before refilling, because the city renderer looks up each label in
		// this field.
		signUpPanel.cityMap = BankCity
		.getCityNameByProviceCodeMap(signUpPanel.getProvCode());
		signUpPanel.getCityCombox().removeAllItems();
		for (String key : (Set<String>) signUpPanel.cityMap.keySet()) {
			signUpPanel.cityCombox.addItem(key);
		}
		signUpPanel.getCityCombox().repaint();
		signUpPanel.getCityCombox().updateUI();

	}
	
}
