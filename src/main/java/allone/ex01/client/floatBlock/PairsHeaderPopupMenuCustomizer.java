/*
 * Fills the right-click menu of a float pane's price header. Its six actions are created once per
 * instrument in the constructor; each customize call empties the menu, recomputes which actions
 * are enabled from the instrument registry and re-adds four of them. A price-change style submenu
 * is added only when both radio items are non-null.
 */
package allone.ex01.client.floatBlock;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.CommonActionFactory;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class PairsHeaderPopupMenuCustomizer implements PopupMenuCustomizer2 {
	private Action refreshAction;
	private Action mktTradeAction;
	private Action tradeAction;
	private Action mktOrderAction;
	private Action orderAction;
	private Action tradeInfoAction;
	final String instrument;
	final FloatBlockPopupPane popupPane;

	/** Built before the pane's pairs exist; customize reads them from the pane. */
	PairsHeaderPopupMenuCustomizer(FloatBlockPopupPane me, String instrument) {
		popupPane = me;
		this.instrument = instrument;
		this.mktTradeAction = CommonActionFactory.createTradeAction(instrument);
		this.tradeAction = CommonActionFactory
				.createOpenOrderCommandAction(instrument);
		this.mktOrderAction = CommonActionFactory
				.createAppendFocusMktAction(instrument);
		this.orderAction = CommonActionFactory
				.createRemoveFocusMktAction(instrument);
		this.refreshAction = CommonActionFactory.createChartAction(instrument);
		this.tradeInfoAction = CommonActionFactory.createLookInstrumentInfoAction(instrument);
	}

	@Override
	public void customize(JPopupMenu menu) {
		// Clearing first stops items from piling up when the same menu is customised again.
		menu.removeAll();
		// The action built by createChartAction is enabled only while the registry holds a quote
		// for the instrument.
		refreshAction.setEnabled(InstrumentRegistry.getInstance().getQuote(
				instrument) != null);
		if (instrument != null) {
			Instrument ins = InstrumentRegistry.getInstance()
					.findInstrument(instrument);

			// tradeAction follows isTradable and mktTradeAction follows isMKTTradeable.
			boolean mktEnable = CommDataUtil.isTradable(ins);
			boolean mktTradeable = CommDataUtil.isMKTTradeable(ins);
			this.mktTradeAction.setEnabled(mktTradeable);
			this.tradeAction.setEnabled(mktEnable);
		} else {
			// With no instrument, both trade actions are disabled but still shown.
			this.mktTradeAction.setEnabled(false);
			this.tradeAction.setEnabled(false);
		}
		menu.add(this.mktTradeAction);
		menu.add(this.tradeAction);
		refreshAction.setEnabled(InstrumentRegistry.getInstance().getQuote(
				instrument) != null);
		menu.add(this.refreshAction);
		menu.add(this.tradeInfoAction);
		JRadioButtonMenuItem absStyleItem = null;
		JRadioButtonMenuItem percentStyleItem = null;
		if (absStyleItem != null && percentStyleItem != null) {
			JMenu changeMenu = new JMenu(Lang.CommLabel_Action_CurrentPriceChange);
			changeMenu.add(absStyleItem);
			changeMenu.add(percentStyleItem);
			// Style 1 selects the absolute item and 2 the percent item; any other value leaves
			// both unselected.
			switch (popupPane.pricePairs.getProfitLossStyle()) {
			case 1:
				absStyleItem.setSelected(true);
				break;
			case 2:
				percentStyleItem.setSelected(true);
				break;
			default:
				break;
			}
			menu.addSeparator();
			menu.add(changeMenu);
		}
	}
}
