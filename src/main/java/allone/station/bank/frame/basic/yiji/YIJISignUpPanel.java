/*
 * Extends the sign-up form with province and city pickers, a button that opens a sign URL, and its
 * own result handling. The combos hold map keys and show mapped labels through renderers, and
 * picking a province runs CityRefreshListener, which rebuilds cityMap and the city items. Selected
 * keys go out as SIGN_RESERVE1 and SIGN_RESERVE2, and saved reserve values preselect the combos.
 * doResultFun chooses its message from the profile stream state and may open a URL returned in the
 * result.
 */
package allone.station.bank.frame.basic.yiji;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.frame.basic.comm.BankCity;
import allone.station.bank.frame.basic.comm.BankProvince;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

import unnamed.AppState2;
import unnamed.BankSession;
import unnamed.LabeledPanelFactory;
import unnamed.UrlLauncher;
import unnamed.UserProfileResult;

public class YIJISignUpPanel extends DefaultSignUpPanel {

	private static final long serialVersionUID = 2366162389404585944L;

	private JComboBox provCombox;

	/**
	 * Package-private, along with cityMap, so CityRefreshListener can replace the items directly.
	 */
	JComboBox cityCombox;

	/**
	 * City labels for the current province; the city renderer reads this field on every paint, so
	 * it must match the combo's items.
	 */
	Map cityMap;

	public YIJISignUpPanel(BankSession session) {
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
		// fires the province listener, which rebuilds the city list before the city is selected. A
		// value not among the items leaves that selection unchanged.
		if (null != getBankDoc().getProfileDetails()) {
			UserBankProfile userBankProfile = getBankDoc().getProfileDetails();
			String fReserve1 = userBankProfile.getReserve1();
			if (null != fReserve1
					&& !"".equalsIgnoreCase(fReserve1)) {
				getProvCombox().setSelectedItem(fReserve1);
			}
			String fReserve2 = userBankProfile.getReserve2();
			if (null != fReserve2
					&& !"".equalsIgnoreCase(fReserve2)) {
				getCityCombox().setSelectedItem(fReserve2);
			}
		}
	}

	private JComboBox getProvCombox() {
		if (null == provCombox) {
			provCombox = new JComboBox();
			// Final local so the anonymous renderer below can capture it for label lookups.
			final Map proMap = BankProvince.getProMap();
			for (String key : (Set<String>) proMap.keySet()) {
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
					lbl.setText((String) proMap.get(value.toString()));
					return lbl;
				}

			});
			// Added after filling, so selecting the first item during construction does not
			// trigger a city refresh.
			provCombox.addActionListener(new CityRefreshListener(this));
		}
		return provCombox;
	}

	final JComboBox getCityCombox() {
		if (null == cityCombox) {
			cityCombox = new JComboBox();
			// Uses the province selected after filling, which is the first key when the province
			// map is not empty.
			cityMap = BankCity.getCityNameByProviceCodeMap(getProvCombox()
					.getSelectedItem().toString());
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

					lbl.setText((String) cityMap.get(v));

					return lbl;
				}

			});
		}
		return cityCombox;
	}

	final String getProvName() {
		// Returns the selected key, not the label the renderer displays.
		return getProvCombox().getSelectedItem().toString();
	}

	private String getCityName() {
		return getCityCombox().getSelectedItem().toString();
	}

	private String getReserver1() {
		return getProvName();
	}

	private String getReserver2() {
		return getCityName();
	}

	@Override
	protected Component createURLPanel() {
		JPanel panel = new JPanel(new FlowLayout());

		UserBankProfileStream stream = getBankDoc().getProfileStream();

		int state = stream.getState();

		String custSignInfo = stream.getCustSignInfo();

		// The button is added only when the stream state is 2 and sign info is present; otherwise
		// an empty panel is returned.
		if (state == 2)
			if (custSignInfo != null) {
				JButton button = new JButton(BankClientLang.LANG1168);
				button.setForeground(Color.red);
				button.addActionListener(new OpenUrlListener(this, custSignInfo));
				panel.add(button);
			}

		return panel;
	}

	@Override
	protected Map getOtherInfoMap() {
		Map map = new HashMap();
		map.put("SIGN_RESERVE1", getReserver1());
		map.put("SIGN_RESERVE2", getReserver2());
		return map;
	}

	@Override
	protected void doResultFun(UserProfileResult result) {

		// In state 1 only LANG1057 is shown; any other state shows LANG1155 and then opens the url
		// entry of the result's other-info map.
		if (getBankDoc().getProfileStream().getState() == 1) {
			JOptionPane.showMessageDialog(AppState2.parentComponent,
					BankClientLang.LANG1057);
		} else {
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1155);
			Map otherInfo = result.getOtherInfo();
			// A missing map or a missing url entry skips opening any page.
			if (null != otherInfo) {
				String url = (String) otherInfo.get("url");
				if (null != url) {
					UrlLauncher.open(url);
				}
			}

		}
	}
}
