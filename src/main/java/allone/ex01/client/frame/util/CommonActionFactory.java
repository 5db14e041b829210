/*
 * Creates Swing actions for the client's menus and panels, each a new instance whose NAME is set
 * to a localized label from Lang. Most public create methods delegate to a private build method
 * that instantiates one action class and sets its caption; the instrument, chart, trade,
 * focus-market, order and table-reset creators pass their argument to the action's constructor.
 * Only the two nested actions are defined here: they look up a dock frame on the main frame by key
 * and switch its panel's content.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.trace.FocusMKTFramePanel;
import allone.ex01.client.frame.trace.RecentTradeFramePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;

public class CommonActionFactory {

	/**
	 * Every call returns a fresh action, so changing the name or enabled state of one returned
	 * action leaves actions handed out elsewhere untouched.
	 */
	public static Action createSwitchToRecentTradeAction() {
		return buildSwitchToRecentTradeAction();
	}

	private static Action buildSwitchToRecentTradeAction() {
		Action action = new OpenRecentTradeAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToRecentTrade);

		return action;
	}

	public static Action createSwitchToFocusMktAction() {
		return buildSwitchToFocusMktAction();
	}

	private static Action buildSwitchToFocusMktAction() {
		Action action = new OpenFocusMktAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToFocusMkt);
		return action;
	}

	/**
	 * The price, hot-market, focus-market and recent-trade switch-to-pairs builders all use the
	 * SwitchToPairs caption and differ only in the action class they create.
	 */
	private static Action buildPriceSwitchToPairsAction() {
		Action action = new PriceFramePricePairsAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToPairs);

		return action;
	}

	private static Action buildPriceSwitchToTableAction() {
		Action action = new PriceFrameTableAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToTable);

		return action;
	}

	public static Action createFocusMktSwitchToTableAction() {
		return buildFocusMktSwitchToTableAction();
	}

	/**
	 * Reuses OpenFocusMktAction, the same class as createSwitchToFocusMktAction, with the
	 * SwitchToTable caption, so both switch the focus-market frame to its "focusmkt" content and
	 * only the text differs.
	 */
	private static Action buildFocusMktSwitchToTableAction() {
		Action action = new OpenFocusMktAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToTable);

		return action;
	}

	public static Action createRecentTradeSwitchToTableAction() {
		return buildRecentTradeSwitchToTableAction();
	}

	/**
	 * Like the focus-market case, this reuses OpenRecentTradeAction under the SwitchToTable
	 * caption, giving the same "recenttrade" switch as createSwitchToRecentTradeAction.
	 */
	private static Action buildRecentTradeSwitchToTableAction() {
		Action action = new OpenRecentTradeAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToTable);

		return action;
	}

	public static Action createPriceSwitchToTableAction() {
		return buildPriceSwitchToTableAction();
	}

	public static Action createFocusMktPairsAbsStyleAction() {
		return buildFocusMktPairsAbsStyleAction();
	}

	/**
	 * The abs-style builders create each panel's Style1 action, and the percent-style builders
	 * below create the matching Style2 action.
	 */
	private static Action buildFocusMktPairsAbsStyleAction() {
		Action action = new FocusMktProfitLossStyle1Action();

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsAbsStyle);

		return action;
	}

	public static Action createRecentTradePairsAbsStyleAction() {
		return buildRecentTradePairsAbsStyleAction();
	}

	private static Action buildRecentTradePairsAbsStyleAction() {
		Action action = new RecentTradeProfitLossStyle1Action();

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsAbsStyle);

		return action;
	}

	public static Action createPricePairsAbsStyleAction() {
		return buildPricePairsAbsStyleAction();
	}

	private static Action buildPricePairsAbsStyleAction() {
		Action action = new PriceProfitLossStyle1Action();

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsAbsStyle);

		return action;
	}

	public static Action createRecentTradePairsPercentStyleAction() {
		return buildRecentTradePairsPercentStyleAction();
	}

	private static Action buildRecentTradePairsPercentStyleAction() {
		Action action = new RecentTradeProfitLossStyle2Action();

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsPercentStyle);

		return action;
	}

	public static Action createFocusMktPairsPercentStyleAction() {
		return buildFocusMktPairsPercentStyleAction();
	}

	private static Action buildFocusMktPairsPercentStyleAction() {
		Action action = new FocusMktProfitLossStyle2Action();

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsPercentStyle);

		return action;
	}

	public static Action createPricePairsPercentStyleAction() {
		return buildPricePairsPercentStyleAction();
	}

	private static Action buildPricePairsPercentStyleAction() {
		Action action = new PriceProfitLossStyle2Action();

		action.putValue(Action.NAME, Lang.CommLabel_Action_PairsPercentStyle);

		return action;
	}

	public static Action createHotMktSwitchToPairsAction() {
		return buildHotMktSwitchToPairsAction();
	}

	private static Action buildHotMktSwitchToPairsAction() {
		Action action = new HotMktPricePairsAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToPairs);

		return action;
	}

	public static Action createPriceSwitchToPairsAction() {
		return buildPriceSwitchToPairsAction();
	}

	public static Action createFocusMktSwitchToPairsAction() {
		return buildFocusMktSwitchToPairsAction();
	}

	private static Action buildFocusMktSwitchToPairsAction() {
		Action action = new FocusMktPricePairsAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToPairs);

		return action;
	}

	public static Action createRecentTradeSwitchToPairsAction() {
		return buildRecentTradeSwitchToPairsAction();
	}

	private static Action buildRecentTradeSwitchToPairsAction() {
		Action action = new RecentTradePricePairsAction();

		action.putValue(Action.NAME, Lang.CommLabel_Action_SwitchToPairs);

		return action;
	}

	/**
	 * The table is captured when the action is built, so each table needs its own action.
	 */
	public static Action createResetTableColumnAction(final JTable aTable) {
		Action action = new ResetTableColumnsAction(aTable);

		action.putValue(Action.NAME, Lang.CommLabel_ResetTableColumn);

		return action;
	}

	/**
	 * Each call yields an action bound to the instrument string given, so a separate action is
	 * built for each instrument.
	 */
	public static Action createLookInstrumentInfoAction(final String instrument) {
		Action action = new InstrumentInfoAction(instrument);

		action.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);

		return action;
	}

	public static Action createChartAction(final String baseCurrencyName) {
		Action action = new AddNewChartAction(baseCurrencyName);

		action.putValue(Action.NAME, Lang.CommLabel_Action_Chart);

		return action;
	}

	public static Action createTradeAction(final String baseCurrencyName) {
		Action action = new TradeDialogAction(baseCurrencyName);

		action.putValue(Action.NAME, Lang.CommLabel_Action_Trade);

		return action;
	}

	public static Action createRemoveFocusMktAction(final String baseCurrencyName) {
		Action action = new RemoveFocusMktInstrumentAction(baseCurrencyName);

		action.putValue(Action.NAME, Lang.CommLabel_Action_RemoveFocusMktAction);

		return action;
	}

	public static Action createAppendFocusMktAction(final String baseCurrencyName) {
		Action action = new AppendFocusMktInstrumentAction(baseCurrencyName);

		action.putValue(Action.NAME, Lang.CommLabel_Action_AppendFocusMktAction);

		return action;
	}

	public static Action createOpenOrderCommandAction(final String sym) {
		Action action = new OpenCommandAction(sym);

		action.putValue(Action.NAME, Lang.CommLabel_Action_OpenOrderCommand);

		return action;
	}
	
	public static Action createFloatBlockPriceAction(final String sym) {
		Action action = new FloatBlockPopupAction(sym);

		action.putValue(Action.NAME, Lang.CommLabel_Action_FloatBlockPrice);

		return action;
	}

	/**
	 * Switches the recent-trade dock frame to its "recenttrade" content and does nothing when no
	 * frame is registered under "RecentTradeFrame" or the frame has no panel; the panel is cast to
	 * RecentTradeFramePanel, so that key must hold that panel type.
	 */
	static final class OpenRecentTradeAction extends AbstractAction{
	
	public void actionPerformed(ActionEvent e) {
		
			// The frame is looked up on each invocation rather than when the action is built, so
			// the action can be created before the frame exists.
			JEDIDockFrame frame = (MainFrame.getInstance()).getJEDIDockFrame("RecentTradeFrame");
			if(frame == null)
				return;
		
			RecentTradeFramePanel framePanel = (RecentTradeFramePanel)frame.getFramePanel();
			if(framePanel == null)
				return;
		
			framePanel.changeCurentContentPanel("recenttrade");
		}
	}

	/**
	 * Same lookup and null guards as OpenRecentTradeAction, for the "FocusMKTFrame" frame and its
	 * FocusMKTFramePanel, switching to "focusmkt".
	 */
	static final class OpenFocusMktAction extends AbstractAction {
	
		public void actionPerformed(ActionEvent e) {
		
			JEDIDockFrame frame = (MainFrame.getInstance()).getJEDIDockFrame("FocusMKTFrame");
			if(frame == null)
				return;
		
			FocusMKTFramePanel framePanel = (FocusMKTFramePanel)frame.getFramePanel();
			if(framePanel == null)
				return;
		
			framePanel.changeCurentContentPanel("focusmkt");
		}
	}
}
