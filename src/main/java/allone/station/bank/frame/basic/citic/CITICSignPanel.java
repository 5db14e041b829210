/*
 * Adds province and city selectors to the default sign-up panel. The province combo holds codes
 * from BankProvince.getProMap and renders their names. The city combo holds the keys of the map
 * BankCity returns for the selected province and renders that map's values. Changing the province
 * triggers CITICSignPanelProvinceListener, which replaces the shared cityMap and refills the city
 * combo. refreshChildComponentValue restores both selections from the stored profile, and
 * getOtherInfoMap sends the selected keys as SIGN_RESERVE1 and SIGN_RESERVE2.
 */
package allone.station.bank.frame.basic.citic;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.frame.basic.comm.BankCity;
import allone.station.bank.frame.basic.comm.BankProvince;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jedi.v7.bankserver.comm.struct.UserBankProfile;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;

/**
 * 签约界面。
 */
public class CITICSignPanel extends DefaultSignUpPanel{
    private static final long serialVersionUID = -3717610216423694153L;

    public CITICSignPanel(BankSession session){
        super(session);
    }

    @Override
    protected boolean allowChild() {
        return true;
    }

    private JComboBox provCombox; // 开户行 省份
    JComboBox cityCombox;// 城市
    /**
     * Maps city combo keys to display text. The province listener replaces it, and the city
     * renderer reads it at paint time.
     */
    Map cityMap;

    @Override
    protected java.awt.Component createChildComponentPanel() {
        JPanel pannel=new JPanel();
        pannel.setLayout(new JideBoxLayout(pannel, JideBoxLayout.Y_AXIS, JideBoxLayout.Y_AXIS));
        pannel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1139, getProvCombox(),
                80, SwingConstants.RIGHT));
        pannel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1140, getCityCombox(),
                80, SwingConstants.RIGHT));

        return pannel;
    }

    protected void refreshChildComponentValue() {
        if (null != this.getBankDoc().getProfileDetails()) {
        	UserBankProfile profile = this.getBankDoc().getProfileDetails();
            String provinceCode=profile.getReserve1();
            // The province is set before the city because selecting a province fires the listener,
            // which replaces the city list; in the reverse order the restored city would be lost.
            // A code not in the list leaves the selection unchanged, since the combo is not
            // editable.
            if (null!=provinceCode && !"".equalsIgnoreCase(provinceCode)){
            	this.getProvCombox().setSelectedItem(provinceCode);
            }
            String cityCode=profile.getReserve2();
            if (null!=cityCode && !"".equalsIgnoreCase(cityCode)){
            	this.getCityCombox().setSelectedItem(cityCode);
            }
        }
    }

    private JComboBox getProvCombox(){
        if (null == provCombox) {
        	provCombox = new JComboBox();
            Map proMap=BankProvince.getProMap();
            // getProMap is a HashMap, so provinces appear in hash order rather than enum order,
            // and the first one added becomes the initial selection.
            for (Object obj:proMap.keySet()){
            	provCombox.addItem((String)obj);
            }

            provCombox.setRenderer(new DefaultListCellRenderer() {
                private static final long serialVersionUID = 3213380289452601925L;

                public Component getListCellRendererComponent(final JList list,
                        				final Object value, final int index,
                        				final boolean isSelected,
                        				final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list,
                                            value, index, isSelected, cellHasFocus);
                    String key=value.toString();
                    label.setText((String)proMap.get(key));
                    return label;
                }
            });

            // The listener is attached only after the items are added, so filling the list does
            // not trigger a city refresh.
            provCombox.addActionListener(new CITICSignPanelProvinceListener(this));
        }
        return provCombox;
    }

    final JComboBox getCityCombox(){
    	if (null == cityCombox) {
    		cityCombox = new JComboBox();
    		// Calling getProvCombox here ensures the province list exists and has a selection
    		// before cities are loaded for it.
    		cityMap=BankCity.getCityNameByProviceCodeMap(this.getProvCombox().getSelectedItem().toString());
            for (Object obj:cityMap.keySet()){
            	cityCombox.addItem((String)obj);
            }

            cityCombox.setRenderer(new DefaultListCellRenderer() {
                private static final long serialVersionUID = 534411404471206608L;

                public Component getListCellRendererComponent(final JList list,
                        				final Object value, final int index,
                        				final boolean isSelected,
                        				final boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list,
                    										value, index, isSelected, cellHasFocus);
                    String desc=value.toString();
                    // Reads the cityMap field rather than a captured copy, so after the listener
                    // swaps maps the new keys still get their text.
                    label.setText((String)cityMap.get(desc));
                    return label;
                }
            });
        }
        return cityCombox;
    }

    final String getProvName(){
    	// Returns the selected item, which is a province code key, not a display name.
    	return  this.getProvCombox().getSelectedItem().toString();
    }

    private String getCityName(){
    	return this.getCityCombox().getSelectedItem().toString();
    }

    private String getReserver1(){
    	return this.getProvName();
    }
    private String getReserver2(){
    	return this.getCityName();
    }

    @Override
    protected java.util.Map getOtherInfoMap() {
        Map m = new HashMap();
        // Both values are combo keys, the same form refreshChildComponentValue selects from the
        // profile's reserve fields.
        m.put("SIGN_RESERVE1", this.getReserver1());
        m.put("SIGN_RESERVE2", this.getReserver2());
        return m;
    }
}
