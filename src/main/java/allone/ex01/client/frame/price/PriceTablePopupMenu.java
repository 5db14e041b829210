/*
 * Fills the price table's right-click menu for the row stored in popupMenuRowIndex, using actions
 * held by the table. Trade needs both tradability checks, order entry needs only the general one,
 * and chart needs a quote. The last part of the menu depends on tableType (0, 2 or 3).
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.CommonActionFactory;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 表格中PopUpMenu的工厂
 * 
 * 
 */
class PriceTablePopupMenu
	implements PopupMenuCustomizer2
{
	
	final PriceTable table;
	
	/**
	 * 构造函数
	 * 
	 * @param table
	 *            表格
	 */
	PriceTablePopupMenu(PriceTable table)
	{
		super();
		this.table = table;
	}
	
	/**
	 * 修改右键菜单
	 */
	public void customize(JPopupMenu popupMenu)
	{
		popupMenu.removeAll();
		
		// The id comes from column 0 of sortableModel at the stored popup row.
		final String instruId = (String) table.sortableModel.getValueAt(table.popupMenuRowIndex, 0);
		if (instruId != null)
		{
			final Instrument inst = InstrumentRegistry.getInstance().findInstrument(instruId);
			final boolean isTradable = CommDataUtil.isTradable(inst);
			final boolean isMKTTradeable = CommDataUtil.isMKTTradeable(inst);
			// Both checks must pass; for example, a market-tradeable instrument that is not
			// tradable gets trade disabled.
			table.tradeAction.setEnabled(isMKTTradeable && isTradable);
			table.orderCommandAction.setEnabled(isTradable);
		}
		else
		{
			table.tradeAction.setEnabled(false);
			table.orderCommandAction.setEnabled(false);
		}
		
		popupMenu.add(table.tradeAction);
		popupMenu.add(table.orderCommandAction);
		
		// This line runs even when the id is null, and the registry quote lookup decides the chart
		// state.
		table.chartAction.setEnabled(InstrumentRegistry.getInstance().getQuote(instruId) != null);
		popupMenu.add(table.chartAction);
		
		// Only priceType 2 adds the remove-focus action.
		if (table.priceType == 2)
		{
			popupMenu.add(table.removeFocusMktAction);
		}
		popupMenu.add(table.priceWarningAction);
		popupMenu.addSeparator();
		// Type 0 also offers instrument choosing before its switch action, types 2 and 3 add their
		// own switch-to-pairs action, and other types end after the separator.
		switch (table.tableType)
		{
			case 0:
				
				popupMenu.add(table.instruChooseAction);
				popupMenu.addSeparator();
				popupMenu.add(CommonActionFactory.createPriceSwitchToPairsAction());
				break;
			case 2:
				popupMenu.add(CommonActionFactory.createFocusMktSwitchToPairsAction());
				break;
			case 3:
				popupMenu.add(CommonActionFactory.createRecentTradeSwitchToPairsAction());
				break;
			default:
		}
	}
	
}
