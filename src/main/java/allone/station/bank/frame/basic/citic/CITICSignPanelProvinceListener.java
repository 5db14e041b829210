/*
 * Refills the city combo of a CITICSignPanel whenever its province selection changes, loading the
 * new province's cities from BankCity.
 */
package allone.station.bank.frame.basic.citic;

import allone.station.bank.frame.basic.comm.BankCity;

import java.awt.event.ActionEvent;

class CITICSignPanelProvinceListener implements java.awt.event.ActionListener{

    final CITICSignPanel panel;

    CITICSignPanelProvinceListener(CITICSignPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
    	// The shared map is replaced before the items so the city renderer can resolve every new
    	// key; the first city added then becomes selected.
    	panel.cityMap=BankCity.getCityNameByProviceCodeMap(this.panel.getProvName());

		panel.getCityCombox().removeAllItems();
		for (Object obj:this.panel.cityMap.keySet()){
        	panel.cityCombox.addItem((String)obj);
        }
		this.panel.getCityCombox().repaint();
		this.panel.getCityCombox().updateUI();

    }

}
