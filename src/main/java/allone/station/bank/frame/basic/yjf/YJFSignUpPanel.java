/*
 * A sign-up panel that adds province, city, sex and phone fields to the default sign-up form and
 * packs them into two reserve strings. Province and city lists come from RegionMapParser using the
 * comm metadata's other-info map. proMap, proCityMap and cityMap are shared with the renderers and
 * with ProvinceItemListener, which swaps cityMap and refills cityCombox when the province changes.
 * refreshChildComponentValue reverses getOtherInfoMap by splitting the stored reserve1
 * (province|city) and reserve2 (sex|phone), and checkChild requires a phone matching phonePatch.
 */
package allone.station.bank.frame.basic.yjf;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.util.format.BC_NumberDocument;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jedi.v7.bankserver.comm.struct.UserBankProfile;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;

public class YJFSignUpPanel extends DefaultSignUpPanel{

	private static final long serialVersionUID = -6759349401769433253L;

	/**
	 * Regex form of '|', escaped because String.split takes a regular expression; a bare "|" would
	 * split between every character.
	 */
	public static final String FILE_SEPTOR="\\|";


	private JComboBox provCombox;
	
	/**
	 * Package-private so ProvinceItemListener can refill it directly.
	 */
	JComboBox cityCombox;
	
	private JComboBox sexCombox;
	
	private JTextField phoneField;
	/**
	 * Eleven digits starting with 1: 10000000000 matches, while 20000000000 and 1000 do not.
	 */
	private String phonePatch = "1[0-9]{10}";
	/**
	 * City code to city name for the selected province; replaced by ProvinceItemListener and read
	 * by the city renderer.
	 */
	Map cityMap;
	Map proCityMap;
	Map proMap;

	
	public YJFSignUpPanel(BankSession bankDoc) {
		super(bankDoc);
	}

	
	@Override
	protected boolean allowChild() {
		return true;
	}


	@Override
	protected Component createChildComponentPanel() {
		JPanel principalPanel= new JPanel() ;
		 principalPanel.setLayout(new JideBoxLayout(principalPanel,JideBoxLayout.Y_AXIS,3));
		
		 
		// getCityCombox calls getProvName, which builds the province box first if needed, so the
		// initial city list follows the first province added.
		principalPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1139,
				getProvCombox(), 80,SwingConstants.RIGHT));
		
		principalPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1140,
				getCityCombox(), 80,SwingConstants.RIGHT));
		
		principalPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1141,
				getSexCombox(), 80,SwingConstants.RIGHT));
		
		principalPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1142,
				getPhoneField(), 80,SwingConstants.RIGHT));
		
		return principalPanel;
	}
	
	@Override
	protected void refreshChildComponentValue() {
		
		if(null!=getBankDoc().getProfileDetails()){
			UserBankProfile userMetaData=getBankDoc().getProfileDetails();
			String reserve1=userMetaData.getReserve1();
			
			if(null!=reserve1 && !"".equalsIgnoreCase(reserve1)){
				// Reserve1 is "province|city"; e.g. "__ANHUI|HEFEI" selects __ANHUI, which fires
				// ProvinceItemListener and refills the cities, and only then is HEFEI selected.
				String tmpAry[]=reserve1.split(FILE_SEPTOR);
				getProvCombox().setSelectedItem(tmpAry[0]);
				
				getCityCombox().setSelectedItem(tmpAry[1]);
				
			}
			
			String reserve2=userMetaData.getReserve2();
			if(null!=reserve2 && !"".equalsIgnoreCase(reserve2)){
				// Reserve2 is "sex|phone", as written by getReserver2.
				String tmpAry[]=reserve2.split(FILE_SEPTOR);
				
				getSexCombox().setSelectedItem(tmpAry[0]);
				getPhoneField().setText(tmpAry[1]);
				
			}
			
		}
	}
	

	private  JComboBox getProvCombox() {
		if(null==provCombox){
			provCombox=new JComboBox();
			
			// Keys are codes and become the list items; the renderer shows the matching names from
			// proMap.
			proMap=RegionMapParser.parseProvinceMap(getCommMetaData().getOtherInfoMap());
			if(null==proMap) return provCombox;
			Iterator proIt=proMap.keySet().iterator();
			while(proIt.hasNext()){
				String key=(String)proIt.next();
				
				provCombox.addItem(key);
			}
			
			// Items stay codes, so getProvName returns the code; only the displayed text is the
			// name.
			provCombox.setRenderer(new DefaultListCellRenderer(){

				private static final long serialVersionUID = 3213380289452601925L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel aLabel= (JLabel) super.getListCellRendererComponent(list,
							value, index, isSelected, cellHasFocus);
					String p=(String)proMap.get(value.toString());
					aLabel.setText(p);
					return aLabel;
				}
				
			});
			
			// Added after the box is filled, so loading the items does not trigger city refills.
			provCombox.addItemListener(new ProvinceItemListener(this));
		}
		return provCombox;
	}  
	
	final JComboBox getCityCombox() {
		if(null==cityCombox){
			cityCombox=new JComboBox();
			
			
			proCityMap=RegionMapParser.parseProCityMap(getCommMetaData().getOtherInfoMap());
			if(null!=proCityMap ){
				cityMap=RegionMapParser.findCityMap(proCityMap,getProvName());
				if(null==cityMap) return cityCombox;
				Iterator citIt=cityMap.keySet().iterator();
				while(citIt.hasNext()){
					String key=(String)citIt.next();
					
					cityCombox.addItem(key);
				}
				
				
			}
			cityCombox.setRenderer(new DefaultListCellRenderer(){

				private static final long serialVersionUID = 534411404471206608L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel aLabel= (JLabel) super.getListCellRendererComponent(list,
							value, index, isSelected, cellHasFocus);
					String provinceName=value.toString();
					
					// Reads the current cityMap field on every paint, so it follows
					// ProvinceItemListener's replacements.
					String p=(String)cityMap.get(provinceName);
					
					aLabel.setText(p);
					
					return aLabel;
				}
				
			});
			
			
		}
		return cityCombox;
	}  

	private  JTextField getPhoneField() {
		if(null==phoneField){
			phoneField=new JTextField();
			
			phoneField.setDocument(new BC_NumberDocument(4,11));
		}
		return phoneField;
	}  
	
	
	private  JComboBox getSexCombox() {
		if(null==sexCombox){
			sexCombox=new JComboBox();
			// Stored values are M and F; the renderer shows the localized labels instead.
			sexCombox.addItem("M");
			sexCombox.addItem("F");
			sexCombox.setRenderer(new DefaultListCellRenderer(){

				private static final long serialVersionUID = 2468682835344216217L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel aLabel= (JLabel) super.getListCellRendererComponent(list,
							value, index, isSelected, cellHasFocus);
					
					String text=value.toString();
					
					if(text.equalsIgnoreCase("M")) text=BankClientLang.LANG1143;
					else if(text.equalsIgnoreCase("F")) text=BankClientLang.LANG1144;

					
					aLabel.setText(text);
					return aLabel;
				}
				
			});
		}
		return sexCombox;
	}

	final String getProvName() {
		return getProvCombox().getSelectedItem().toString();
	}

	private String getCityName() {
		return getCityCombox().getSelectedItem().toString();
	}

	private String getPhone() {
		return getPhoneField().getText();
	}

	private String getSex() {
		return getSexCombox().getSelectedItem().toString();
	}

	
	/**
	 * Joins province and city codes with '|', e.g. __ANHUI and HEFEI give "__ANHUI|HEFEI", the
	 * form refreshChildComponentValue splits.
	 */
	private String getReserver1(){
		StringBuffer sBuf=new StringBuffer();
		sBuf.append(getProvName());
		// literal separator; FILE_SEPTOR is the regex form used for splitting
		sBuf.append("|");
		sBuf.append(getCityName());
		
		return sBuf.toString();
	}
	
	/**
	 * Sex and phone joined the same way, e.g. "F|10000000000".
	 */
	private String getReserver2(){
		StringBuffer sBuf=new StringBuffer();
		sBuf.append(getSex());
		sBuf.append("|");
		sBuf.append(getPhone());
		
		return sBuf.toString();
	}

	
	@Override
	protected Map getOtherInfoMap() {
		// Only the two reserve strings are supplied, under these keys.
		Map map=new HashMap();
		map.put("SIGN_RESERVE1",getReserver1());
		map.put("SIGN_RESERVE2",getReserver2());
		return map;
	}

	@Override
	protected boolean checkChild() {
		// An empty phone gets its own message before the format check runs.
		if(this.getPhone()==null || this.getPhone().equalsIgnoreCase("")){
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1146);
			return false;
		}
		// matches requires the whole text to fit, so 12 digits or a leading digit other than 1
		// fail.
		if(!this.getPhone().matches(phonePatch)){
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1154);
			return false;
		}
	
		return true;
	}

}
