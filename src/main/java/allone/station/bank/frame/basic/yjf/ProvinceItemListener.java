/*
 * Refills the city combo box when the province selection changes, using the city map found for the
 * selected province code.
 */
package allone.station.bank.frame.basic.yjf;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collections;
import java.util.Iterator;

class ProvinceItemListener implements ItemListener{
	
	final YJFSignUpPanel signUpPanel;
	
	ProvinceItemListener(YJFSignUpPanel sign){
		this.signUpPanel=sign;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Written back to the shared field because the city renderer looks up its display text in
		// cityMap.
		signUpPanel.cityMap=RegionMapParser.findCityMap(signUpPanel.proCityMap, signUpPanel.getProvName());
		signUpPanel.getCityCombox().removeAllItems();
		
		// A province with no city entry yields an empty list, leaving the box empty.
		Iterator cityIt=signUpPanel.cityMap==null?Collections.emptyList().iterator():signUpPanel.cityMap.keySet().iterator();
		while(cityIt.hasNext()){
			String key=(String) cityIt.next();
			signUpPanel.cityCombox.addItem(key);
		}
		signUpPanel.getCityCombox().repaint();
		signUpPanel.getCityCombox().updateUI();
	}
	
	
}
