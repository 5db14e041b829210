/*
 * Shows an instrument's trading parameters as a read-only property table: minimum and maximum lots
 * and margin for the default account, plus amount per lot, safe order gap and guaranteed stop
 * minimum gap. initComponent asks getPropertyTableParams for the rows, and the table is added only
 * when rows exist. For an instrument the registry does not know, the panel stays empty.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;

import com.jidesoft.grid.PropertyTable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * <p>
 * Title:FXTradeTabbedPanePanel
 * </p>
 * <p>
 * Description: show FX trade related instrument information
 * </p>
 */
public class FXTradeTabbedPanePanel extends PropertyTabbedPaneTablePanel {
	// instrument code
	private String instrument;

	public FXTradeTabbedPanePanel(String instrument) {
		super();
		this.instrument = instrument;
		initComponent();
	}

	private void initComponent() {
		this.setLayout(new BorderLayout());
		PropertyTableParam[] props = getPropertyTableParams();
		// A null or empty array leaves the BorderLayout panel without any child.
		if (props != null && props.length > 0) {
			List l = Arrays.asList(props);
			StripePropertyTableModel m = new StripePropertyTableModel(l);
			PropertyTable t = new PropertyTable(m);
			// Clearing the default editors for String and Object cells keeps these values from
			// being edited in place.
			t.setDefaultEditor(String.class, null);
			t.setDefaultEditor(Object.class, null);
			t.setExpandIconVisible(false);
			// Rows are expanded and the expand icon hidden, so the table reads as a flat list.
			t.expandAll();
			this.add(new JScrollPane(t));
		}
	}

	// get property table params
	protected PropertyTableParam[] getPropertyTableParams() {
		final Instrument ti = InstrumentRegistry.getInstance()
				.findInstrument(this.instrument);
		// Returns null for an unknown instrument, which initComponent treats as no rows.
		if (ti != null) {
			List paramList = new ArrayList();
			paramList.add(new PropertyTableParam(Lang.CommLabel_MinTradeUnits,
					CommDataUtil.formatMinLots(
							CommDataUtil.getDefaultAccount(), this.instrument),
					String.class));
			paramList.add(new PropertyTableParam(Lang.CommLabel_MaxTradeUnits,
					CommDataUtil.formatMaxLots(
							CommDataUtil.getDefaultAccount(), this.instrument),
					String.class));
			paramList.add(new PropertyTableParam(Lang.CommLabel_AmountPerLot,
					ti.getAmountPerLot() + "", String.class));
			double marginPercentage = CommDataUtil.getOpenMarginPercentage(
					CommDataUtil.getDefaultAccount(), this.instrument);
			paramList.add(new PropertyTableParam(Lang.CommLabel_Margin,
					DecimalUtil.getProfitLossPercent(marginPercentage),
					String.class));
			paramList.add(new PropertyTableParam(
					Lang.CommLabel_SafeGap4OpenOrder,
					ti.getSafeGap4OpenOrder() + "", String.class));
			paramList.add(new PropertyTableParam(
					Lang.CommLabel_GuaranteeStopMinPriceGap,
					ti.getGuaranteeStopMinPriceGap() + "", String.class));
			// the expire time entry is built but not added to the table
			new PropertyTableParam(
					Lang.CommLabel_InstrumentExpireTime, CommDataUtil
							.getInstrumentExpireTime(ti), String.class);
			return (PropertyTableParam[]) paramList.toArray(new PropertyTableParam[0]);
		} else {
			return null;
		}
	}

	public String getPanelTitle() {
		return Lang.TabbedTitle_Trade;
	}
}
