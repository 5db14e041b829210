/*
 * Builds the right-click menu for one instrument in the price-pairs panel. The constructor creates
 * the actions once for the instrument id. Each customize call clears the given menu and fills it
 * again: it enables trade and order entry from the instrument's tradability and the chart entry
 * from whether a quote exists. It then adds items that depend on the panel's sortMode (0, 2 or 3)
 * and on its current profit/loss style.
 */
package allone.ex01.client.frame.price;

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

/**
 * 表格中PopUpMenu的工厂
 * 
 */
class PricePairsPopupMenu implements PopupMenuCustomizer2
{
	final PricePairsPanel					panel;
	final String							instrumentId;

	/**
	 * These actions are reused on every customize call, and the enabled state of the trade, order
	 * and chart actions is recomputed each time.
	 */
	private Action		tradeAction;
	private Action		orderCommandAction;
	private Action		priceWarningAction;
	private Action		removeAction;
	private Action		chartAction;
	private Action		settingAction;
	private Action		removeFocusAction;

	/**
	 * 构造函数
	 * 
	 * @param panel
	 *            面板
	 * @param instrumentId
	 *            合约代码
	 */
	PricePairsPopupMenu(PricePairsPanel panel, String instrumentId)
	{
		super();
		this.panel = panel;
		this.instrumentId = instrumentId;

		// 构造方法中生成所有的菜单项
		tradeAction = CommonActionFactory.createTradeAction(instrumentId);
		orderCommandAction = CommonActionFactory.createOpenOrderCommandAction(instrumentId);
		priceWarningAction = CommonActionFactory.createAppendFocusMktAction(instrumentId);
		removeAction = CommonActionFactory.createRemoveFocusMktAction(instrumentId);
		chartAction = CommonActionFactory.createChartAction(instrumentId);
		settingAction = CommonActionFactory.createLookInstrumentInfoAction(instrumentId);
		removeFocusAction = CommonActionFactory.createFloatBlockPriceAction(instrumentId);
	}

	/**
	 * 修改右键菜单
	 */
	@Override
	public void customize(JPopupMenu popupMenu)
	{
		// Clearing first lets the same popup be filled again without duplicate items.
		popupMenu.removeAll();
		
		// The chart entry is enabled only when the registry holds a quote for this id.
		chartAction.setEnabled(InstrumentRegistry.getInstance().getQuote(instrumentId) != null);

		// Without an id, neither trade nor order entry is enabled.
		if (instrumentId != null)
		{
			final Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrumentId);
			final boolean isTradable = CommDataUtil.isTradable(inst);
			final boolean isMKTTradeable = CommDataUtil.isMKTTradeable(inst);

			// Trade follows the market-tradeable check, while order entry follows the general
			// tradable check.
			tradeAction.setEnabled(isMKTTradeable);
			orderCommandAction.setEnabled(isTradable);
		}
		else
		{
			tradeAction.setEnabled(false);
			orderCommandAction.setEnabled(false);
		}

		popupMenu.add(tradeAction);
		popupMenu.add(orderCommandAction);

		// Sort mode 3 leaves out the item built by createFloatBlockPriceAction; every other mode
		// includes it.
		if (panel.sortMode != 3)
		{
			popupMenu.add(removeFocusAction);
		}

		chartAction.setEnabled(InstrumentRegistry.getInstance().getQuote(instrumentId) != null);
		popupMenu.add(chartAction);

		// The remove-focus item appears only in sort mode 2, the focus market pairs.
		if (panel.sortMode == 2)
		{
			popupMenu.add(removeAction);
		}

		popupMenu.add(settingAction);

		// Modes 0, 2 and 3 each get their own pair of absolute and percent style actions; other
		// modes leave both items null, so no style submenu is added.
		JRadioButtonMenuItem absButton = null;
		JRadioButtonMenuItem percentButton = null;
		switch (panel.sortMode)
		{
			case 0:
				absButton = new JRadioButtonMenuItem(CommonActionFactory.createPricePairsAbsStyleAction());
				percentButton = new JRadioButtonMenuItem(CommonActionFactory.createPricePairsPercentStyleAction());
				break;
			case 2:
				absButton = new JRadioButtonMenuItem(CommonActionFactory.createFocusMktPairsAbsStyleAction());
				percentButton = new JRadioButtonMenuItem(CommonActionFactory.createFocusMktPairsPercentStyleAction());
				break;
			case 3:
				absButton = new JRadioButtonMenuItem(CommonActionFactory.createRecentTradePairsAbsStyleAction());
				percentButton = new JRadioButtonMenuItem(CommonActionFactory.createRecentTradePairsPercentStyleAction());
				break;
		}

		if (absButton != null && percentButton != null)
		{
			JMenu switchMenu = new JMenu(Lang.CommLabel_Action_CurrentPriceChange);
			switchMenu.add(absButton);
			switchMenu.add(percentButton);

			// 1: 绝对值, 2: 百分比
			switch (panel.getProfitLossStyle())
			{
				// Style values other than 1 or 2 select neither button.
				case 1:
					absButton.setSelected(true);
					break;
				case 2:
					percentButton.setSelected(true);
					break;
			}

			// The separator keeps the style submenu apart from the instrument actions.
			popupMenu.addSeparator();		
			popupMenu.add(switchMenu);
		}

		// Modes 0, 2 and 3 end with a separator and an action that switches the view to the table;
		// other modes add nothing here.
		switch (panel.sortMode)
		{
			case 2:
				popupMenu.addSeparator();
				popupMenu.add(CommonActionFactory.createFocusMktSwitchToTableAction());
				break;
			case 3:
				popupMenu.addSeparator();
				popupMenu.add(CommonActionFactory.createRecentTradeSwitchToTableAction());
				break;
			case 0:
				popupMenu.addSeparator();
				popupMenu.add(CommonActionFactory.createPriceSwitchToTableAction());
				break;
		}
	}
}
