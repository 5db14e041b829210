/*
 * Adds province and city pickers to the sign-up form and sends their selections as extra sign-up
 * data. Each combo holds map keys as items, and a renderer shows the mapped label. Choosing a
 * province runs CityRefreshListener, which swaps cityMap and refills the city combo. Saved reserve
 * values preselect both combos, and the selected keys are returned under SIGN_RESERVE1 and
 * SIGN_RESERVE2.
 */
package allone.station.bank.frame.basic.elink_sh;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.frame.basic.comm.BankCity;
import allone.station.bank.frame.basic.comm.BankProvince;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jedi.v7.bankserver.comm.struct.UserBankProfile;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;

public class ELINKSHSignUpPanel extends DefaultSignUpPanel {

	private static final long serialVersionUID = 5601447310698524177L;

	private JComboBox provCombox;

	/**
	 * Package-private, along with cityMap, so CityRefreshListener can refill it directly.
	 */
	JComboBox cityCombox;
	
	/**
	 * Labels for the current province's cities; the city renderer reads it on every paint, so it
	 * must stay in step with the combo's items.
	 */
	Map cityMap;

	
	/**
	 * Kept as a field so the province renderer can look labels up.
	 */
	Map bankProvinceMap;
	
	public ELINKSHSignUpPanel(BankSession session) {
		super(session);

	}

	@Override
	protected boolean allowChild() {
		return true;
	}

	@Override
	protected Component createChildComponentPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS,
				3));

		panel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1139, getProvCombox(),
				80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1140, getCityCombox(),
				80, SwingConstants.RIGHT));
		return panel;
	}

	@Override
	protected void refreshChildComponentValue() {
		// Only non-empty saved values are applied, and the province goes first: setSelectedItem
		// fires the province listener, which rebuilds the city list before the city is chosen. A
		// value that is not among the items leaves that selection unchanged.
		if (null != getBankDoc().getProfileDetails()) {
			UserBankProfile userBankProfile = getBankDoc().getProfileDetails();
			String fReserve1 = userBankProfile.getReserve1();
			if (null != fReserve1 && !""
					.equalsIgnoreCase(fReserve1)) {
				getProvCombox().setSelectedItem(fReserve1);
			}
			String fReserve2 = userBankProfile.getReserve2();
			if (null != fReserve2 && !""
					.equalsIgnoreCase(fReserve2)) {
				getCityCombox().setSelectedItem(fReserve2);
			}
		}
	}

	private JComboBox getProvCombox() {
		if (null == provCombox) {
			provCombox = new JComboBox();
			
			bankProvinceMap = BankProvince.getProMap();

			for (String key : (Set<String>) bankProvinceMap.keySet()) {
				provCombox.addItem(key);
			}
			provCombox.setRenderer(new DefaultListCellRenderer() {

				private static final long serialVersionUID = 3213380289452601925L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel lbl = (JLabel) super.getListCellRendererComponent(
							list, value, index, isSelected, cellHasFocus);
					lbl.setText((String)bankProvinceMap.get(value.toString()));
					return lbl;
				}

			});
			// Registered after the items are added, so filling the combo, which selects the first
			// item, does not trigger a city refresh.
			provCombox.addActionListener(new CityRefreshListener(this));
		}
		return provCombox;
	}

	final JComboBox getCityCombox() {
		if (null == cityCombox) {
			cityCombox = new JComboBox();
			// Starts from the province that is selected after filling, which is the first key when
			// the province map is not empty.
			cityMap = BankCity.getCityNameByProviceCodeMap(getProvCode());
			for (String key : (Set<String>) cityMap.keySet()) {
				cityCombox.addItem(key);
			}
			cityCombox.setRenderer(new DefaultListCellRenderer() {

				private static final long serialVersionUID = 534411404471206608L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {

					JLabel lbl = (JLabel) super.getListCellRendererComponent(
							list, value, index, isSelected, cellHasFocus);

					String v = value.toString();

					lbl.setText((String)cityMap.get(v));

					return lbl;
				}

			});
		}
		return cityCombox;
	}

	final String getProvCode() {
		return getProvCombox().getSelectedItem().toString();
	}

	private String getCityCode() {
		return getCityCombox().getSelectedItem().toString();
	}

	private String getReserver1() {
		return getProvCode();
	}

	private String getReserver2() {
		return getCityCode();
	}

	@Override
	protected Map getOtherInfoMap() {
		// The values are the selected keys, not the displayed labels.
		Map map = new HashMap();
		map.put("SIGN_RESERVE1", getReserver1());
		map.put("SIGN_RESERVE2", getReserver2());
		return map;
	}

}
