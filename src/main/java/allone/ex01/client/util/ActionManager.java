/*
 * Builds the client's menu and toolbar Swing actions and caches each one as an ActionWrapper under
 * a string ID from ActionConstant, in one static map. Callers ask getAction for an ID. The first
 * such call runs init, which sends every ID through createAction and then through wrapAction.
 * createAction is a chain of ID checks that picks a factory; wrapAction wraps the result and
 * stores it. Each factory makes one of the nested AbstractAction subclasses and sets its label and
 * icon. When fired, these actions open dialogs, reports or the browser, or ask to log out. The map
 * is only touched under its own lock, and init is guarded by initLock.
 */
package allone.ex01.client.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.AboutDialog;
import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.dialog.withdraw.ebank.EbankDialogLauncher;
import allone.ex01.client.floatBlock.FloatBlockPopupPane;
import allone.ex01.client.frame.toolbar.LeaveWordPanel;
import allone.ex01.client.frame.toolbar.UserSettingPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.jasper.JasperReportDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.ConfigManager;
import unnamed.TradeDataCache;

public class ActionManager implements ActionConstant {
	/**
	 * Set once init has registered the actions. It is read and set only while initLock is held, so
	 * concurrent first calls register everything once.
	 */
	private static boolean inited = false;
	private static Object initLock = new Object();

	/**
	 * Maps action ID to ActionWrapper. Entries are only ever added, never replaced or removed, and
	 * every access synchronizes on the map itself.
	 */
	private static Map actionMap = new HashMap();

	/**
	 * Registers every ID from ActionConstant on first use; later calls take the lock, see inited
	 * and return. Each toolbar ID gets its own newly built action object, separate from its menu
	 * twin.
	 */
	private static void init() {
		synchronized (initLock) {
			if (!inited) {
				wrapAction(createAction(ActionID_LeaveWord), ActionID_LeaveWord);
				wrapAction(createAction(ActionID_HandBook), ActionID_HandBook);

				wrapAction(createAction(ActionID_Withdraw), ActionID_Withdraw);
				wrapAction(createAction(ActionID_DefaultLayout), ActionID_DefaultLayout);
				wrapAction(createAction(ActionID_PriceWarning), ActionID_PriceWarning);
				wrapAction(createAction(ActionID_CMDTrade), ActionID_CMDTrade);
				wrapAction(createAction(ActionID_MKTTrade), ActionID_MKTTrade);
				wrapAction(createAction(ActionID_UserSetting), ActionID_UserSetting);
				wrapAction(createAction(ActionID_ShowReport_AccSummary_Day), ActionID_ShowReport_AccSummary_Day);
				wrapAction(createAction(ActionID_ShowReport_AccSummary_Week), ActionID_ShowReport_AccSummary_Week);
				wrapAction(createAction(ActionID_ShowReport_AccSummary_Month), ActionID_ShowReport_AccSummary_Month);
				wrapAction(createAction(ActionID_ShowReport_AccSummary_UserDefined), ActionID_ShowReport_AccSummary_UserDefined);
				wrapAction(createAction(ActionID_AboutClient), ActionID_AboutClient);
				wrapAction(createAction(ActionID_AboutClient_Toolbar), ActionID_AboutClient_Toolbar);
				wrapAction(createAction(ActionID_LeaveWord_Toolbar), ActionID_LeaveWord_Toolbar);
				wrapAction(createAction(ActionID_Logout), ActionID_Logout);
				wrapAction(createAction(ActionID_HandBook_Toolbar), ActionID_HandBook_Toolbar);
				wrapAction(createAction(ActionID_ShowReport_FundAccSummary), ActionID_ShowReport_FundAccSummary);
				wrapAction(createAction(ActionID_ShowReport_FundAccStream), ActionID_ShowReport_FundAccStream);

				inited = true;
			}
		}
	}

	/**
	 * A null action, which is what createAction returns for an unknown ID, registers nothing and
	 * returns null. If the ID is already present, the stored wrapper is returned and the new
	 * action is dropped, so the first registration for an ID wins.
	 */
	public static ActionWrapper wrapAction(Action action, String actionID) {
		if (action == null) {
			return null;
		}
		synchronized (actionMap) {
			if (actionMap.containsKey(actionID)) {
				return (ActionWrapper) actionMap.get(actionID);
			}
			ActionWrapper wrapper = new ActionWrapperHandler().createWrapper(action, actionID);
			actionMap.put(actionID, wrapper);
			return wrapper;
		}
	}

	/**
	 * Runs init first so that all built-in actions exist. An ID that was never registered returns
	 * null.
	 */
	public static ActionWrapper getAction(String id) {
		init();
		synchronized (actionMap) {
			return (ActionWrapper) actionMap.get(id);
		}
	}

	/**
	 * Matches the ID by exact, case-sensitive equals and returns null if nothing matches; the ID
	 * must not be null. A new ID needs both a branch here and a line in init, or getAction will
	 * never find it.
	 */
	private static Action createAction(String actionID) {
		if (actionID.equals(ActionID_LeaveWord)) {
			return createLeaveWordAction();
		}
		if (actionID.equals(ActionID_LeaveWord_Toolbar)) {
			return createLeaveWord_ToolbarAction();
		}
		if (actionID.equals(ActionID_HandBook)) {
			return createHandBookAction();
		}

		if (actionID.equals(ActionID_HandBook_Toolbar)) {
			return createHandBook_ToolbarAction();
		}
		if (actionID.equals(ActionID_Withdraw)) {
			return createWithdrawAction();
		}
		if (actionID.equals(ActionID_DefaultLayout)) {
			return createDefaultLayoutAction();
		}
		if (actionID.equals(ActionID_PriceWarning)) {
			return createPriceWarningAction();
		}
		if (actionID.equals(ActionID_CMDTrade)) {
			return createCMDTradeAction();
		}
		if (actionID.equals(ActionID_MKTTrade)) {
			return createMKTTradeAction();
		}
		if (actionID.equals(ActionID_UserSetting)) {
			return createUserSettingAction();
		}
		if (actionID.equals(ActionID_ShowReport_AccSummary_Day)) {
			return createDayReportAction();
		}
		if (actionID.equals(ActionID_ShowReport_AccSummary_Week)) {
			return createWeekReportAction();
		}
		if (actionID.equals(ActionID_ShowReport_AccSummary_Month)) {
			return createMonthReportAction();
		}
		if (actionID.equals(ActionID_ShowReport_AccSummary_UserDefined)) {
			return createUserDefinedReportAction();
		}
		if (actionID.equals(ActionID_AboutClient)) {
			return createAboutAction();
		}
		if (actionID.equals(ActionID_AboutClient_Toolbar)) {
			return createAbout_ToolbarAction();
		}
		if (actionID.equals(ActionID_Logout)) {
			return createLogoutWinAction();
		}
		if (actionID.equals(ActionID_ShowReport_FundAccSummary)) {
			return createFundSummaryReportAction();
		}
		if (actionID.equals(ActionID_ShowReport_FundAccStream)) {
			return createFundStreamReportAction();
		}
		return null;
	}

	/**
	 * Uses its own action class because this report calls the three-argument updateReport.
	 */
	private static Action createFundStreamReportAction() {
		Action action = new FundStreamReportAction();
		action.putValue(Action.NAME, Lang.FundStreamReport);
		return action;
	}

	/**
	 * Reuses ReportAction with the weekly period and the fund account summary type.
	 */
	private static Action createFundSummaryReportAction() {
		Action action = new ReportAction(JasperReportDialog.QueryPeriod_Week, JasperReportDialog.QueryType_FundAccountSummary);
		action.putValue(Action.NAME, Lang.FundAccountSummary);
		return action;
	}

	/**
	 * The large icon and white HTML label follow the same pattern as the price warning and trade
	 * actions.
	 */
	private static Action createLogoutWinAction() {
		Action action = new LogoutAction();

		action.putValue(Action.LARGE_ICON_KEY, IconImageFactory
				.getImageIcon(ClientImage.Icon_Menu_exit));
		action.putValue(Action.NAME, fixFontColor(Lang.Menu_File_Logout));
		return action;
	}

	/**
	 * Wraps the text in HTML so Swing draws the label in white; for example "Logout" becomes
	 * <html><font color='white'>Logout</font></html>.
	 */
	private static String fixFontColor(String s) {
		return "<html><font color='white'>" + s
				+ "</font></html>";
	}

	/**
	 * On OK it saves the float block state and then the frame layout before disposing the frame,
	 * so both are stored while the frame still exists. Cancel, or closing the prompt, leaves
	 * everything as it is.
	 */
	static void confirmDisposeFrame() {
		if (JOptionPane.showConfirmDialog(MainFrame.getInstance(),
				Lang.Description_DoYouWantLogout, Lang.DialogTitle_Logout,
				JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			FloatBlockPopupPane.saveCurrentState();
			MainFrame.getInstance().saveLayout();
			MainFrame.getInstance().dispose();
		}
	}

	private static Action createLeaveWordAction() {
		Action action = new LeaveWordAction();
		action
				.putValue(
						Action.SMALL_ICON,
						IconImageFactory
								.getImageIcon(ClientImage.Icon_ToolBarIcon_OnlineCall));
		action.putValue(Action.NAME, Lang.Menu_Help_Consult);
		return action;
	}

	/**
	 * Builds a new HandBookAction with the same icon but an empty name, so the button shows only
	 * the icon. The label moves to the tooltip instead.
	 */
	private static Action createHandBook_ToolbarAction() {
		Action action = createHandBookAction();
		action.putValue(Action.NAME, "");
		action.putValue(Action.SHORT_DESCRIPTION, Lang.Menu_Help_Book);
		return action;
	}

	private static Action createHandBookAction() {
		Action action = new HandBookAction();
		action
				.putValue(
						Action.SMALL_ICON,
						IconImageFactory
								.getImageIcon(ClientImage.Icon_ToolBarIcon_Help));
		action.putValue(Action.NAME, Lang.Menu_Help_Book);
		return action;
	}

	private static Action createWithdrawAction() {
		Action action = new WithdrawAction();
		action.putValue(Action.NAME, Lang.Menu_File_Withdraw);
		return action;
	}

	/**
	 * Resolves a bank type from the account's withdraw type key. If that fails it falls back to
	 * the configured default, and then to the literal "NULL", so a non-null string always reaches
	 * _showWithdrawDlg. Account info must already be loaded in ConfigManager.
	 */
	public static void showWithdrawDialog() {
		String bankType = Configuration.getWithTypeMapValuebyKey(ConfigManager.getInstance().getAccountInfo().getWithdrawTypeKey());
		if (bankType == null) {
			bankType = Configuration.getDefaultType();
			if (bankType == null) {
				bankType = "NULL";
			}
		}
		ActionManager._showWithdrawDlg(bankType);
	}

	/**
	 * Opens the e-bank withdraw dialog through EbankDialogLauncher.
	 */
	static void _showWithdrawDlg(String bankType) {
		EbankDialogLauncher.show();
	}

	private static Action createDefaultLayoutAction() {
		Action action = new DefaultLayoutAction();
		action.putValue(Action.NAME, Lang.Menu_File_DefaultLayout);
		return action;
	}

	private static Action createPriceWarningAction() {
		Action action = new PriceWarningAction();
		action.putValue(Action.LARGE_ICON_KEY, IconImageFactory.getImageIcon(ClientImage.Icon_Menu_pricewaring));
		action.putValue(Action.NAME, fixFontColor(Lang.Menu_Trade_PriceWarning));
		return action;
	}

	/**
	 * The CMD and MKT trade actions differ only in their icon, their label key and which dialog
	 * task they queue.
	 */
	private static Action createCMDTradeAction() {
		Action action = new CMDTradeAction();
		action.putValue(Action.LARGE_ICON_KEY, IconImageFactory.getImageIcon(ClientImage.Icon_Menu_orderpos));
		action.putValue(Action.NAME, fixFontColor(Lang.LANG10044));
		return action;
	}

	private static Action createMKTTradeAction() {
		Action action = new MKTTradeAction();
		action.putValue(Action.LARGE_ICON_KEY, IconImageFactory.getImageIcon(ClientImage.Icon_Menu_openpos));
		action.putValue(Action.NAME, fixFontColor(Lang.LANG10043));
		return action;
	}

	private static Action createUserSettingAction() {
		Action action = new UserSettingAction();
		action.putValue(Action.NAME, Lang.Menu_SysSeeting_Personal);
		return action;
	}

	/**
	 * The four account summary factories differ only in the period constant they pass to
	 * ReportAction and in their label.
	 */
	private static Action createDayReportAction() {
		Action action = new ReportAction(JasperReportDialog.QueryPeriod_Day, JasperReportDialog.QueryType_AccountSummary);
		action.putValue(Action.NAME, Lang.Period_Day);
		return action;
	}

	private static Action createWeekReportAction() {
		Action action = new ReportAction(JasperReportDialog.QueryPeriod_Week, JasperReportDialog.QueryType_AccountSummary);
		action.putValue(Action.NAME, Lang.Period_Week);
		return action;
	}

	private static Action createMonthReportAction() {
		Action action = new ReportAction(JasperReportDialog.QueryPeriod_Month, JasperReportDialog.QueryType_AccountSummary);
		action.putValue(Action.NAME, Lang.Period_Month);
		return action;
	}

	private static Action createUserDefinedReportAction() {
		Action action = new ReportAction(JasperReportDialog.QueryPeriod_UserDefined, JasperReportDialog.QueryType_AccountSummary);
		action.putValue(Action.NAME, Lang.Period_UserDefined);
		return action;
	}

	/**
	 * Uses the same icon-only pattern as the handbook toolbar action, with the consult label as
	 * the tooltip.
	 */
	private static Action createLeaveWord_ToolbarAction() {
		Action action = createLeaveWordAction();
		action.putValue(Action.SHORT_DESCRIPTION, Lang.Menu_Help_Consult);
		action.putValue(Action.NAME, "");
		return action;
	}

	/**
	 * Only the name is blanked; unlike the other toolbar variants, no tooltip is set.
	 */
	private static Action createAbout_ToolbarAction() {
		Action action = createAboutAction();
		action.putValue(Action.NAME, "");
		return action;
	}

	private static Action createAboutAction() {
		Action action = new AboutAction();
		action.putValue(Action.NAME, Lang.Menu_Help_About);
		return action;
	}

	/**
	 * Shows the shared report dialog with the weekly fund account stream report, passing false as
	 * the third argument to updateReport.
	 */
	static final class FundStreamReportAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			JasperReportDialog d = JasperReportDialog.getInstance();
			d
			.updateReport(
					JasperReportDialog.QueryPeriod_Week,
					JasperReportDialog.QueryType_FundAccountStream, false);
			d.setVisible(true);
		}
	}

	/**
	 * Reconfigures the shared report dialog for its period and report type, then shows it. One
	 * dialog instance serves every report action.
	 */
	static final class ReportAction extends AbstractAction {
		/**
		 * Both fields hold JasperReportDialog QueryPeriod_ and QueryType_ constants, fixed when
		 * the action is built.
		 */
		private final int period;
		private final int type;

		ReportAction(int period, int type) {
			this.period = period;
			this.type = type;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			JasperReportDialog d = JasperReportDialog.getInstance();
			d.updateReport(period, type);
			d.setVisible(true);
		}
	}

	static final class LogoutAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			ActionManager.confirmDisposeFrame();
		}
	}

	/**
	 * Reuses the single InforSettingDialog and swaps in a new LeaveWordPanel on every call.
	 * validate and repaint after showing make the dialog lay out and draw the swapped-in content.
	 */
	static final class LeaveWordAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			InforSettingDialog inforSettingDialog = InforSettingDialog
					.getInstance();
			LeaveWordPanel float1 = new LeaveWordPanel();
			inforSettingDialog.changeContentComponent(float1);
			inforSettingDialog.setVisible(true);
			inforSettingDialog.validate();
			inforSettingDialog.repaint();
		}
	}

	/**
	 * Opens the handbook for the current locale in a browser, using the link from the client
	 * config stored under that locale's handbook root key. A missing config, an exception from
	 * getLink, or a blank link each show an error dialog and stop. The event source is cast to
	 * Component to serve as the dialog parent, so the action must be fired from a component.
	 */
	static final class HandBookAction extends AbstractAction {
		private static final long serialVersionUID = 3212834419252960072L;

		@Override
		public void actionPerformed(ActionEvent e) {
			String url = "";
			OtherClientConfig otherConfig = TradeDataCache
					.getClientConfig(DBClientConfig
							.getHandbookRoot(ClientLanguageCaptain
									.getCurrentLocale()));
			if (otherConfig == null) {
				JOptionPane
						.showMessageDialog(
								(Component) e.getSource(),
								Lang.Error_HandbookRootCfgNotFound,
								Lang.CommLabel_Handbook,
								JOptionPane.ERROR_MESSAGE);
				return;
			}
			try {
				url = otherConfig.getLink();
			} catch (Exception ex) {
				JOptionPane.showMessageDialog((Component) e.getSource(),
						Lang.Error_HandbookRootCfgLose,
						Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
				return;
			}
			// Whitespace-only links count as missing; for example "  " trims to length 0.
			if (url.trim().length() == 0) {
				JOptionPane.showMessageDialog((Component) e.getSource(),
						Lang.Error_HandbookRootCfgLose,
						Lang.CommLabel_Handbook, JOptionPane.ERROR_MESSAGE);
				return;
			}
			// The handbook label is passed along with the URL to BrowserLauncher.
			BrowserLauncher.launchBrowserWindow(url, Lang.Menu_Help_Book);
		}
	}

	static final class WithdrawAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			ActionManager.showWithdrawDialog();
		}
	}

	/**
	 * After confirmation, the current layout is saved first and the docking manager is reset to
	 * its default arrangement afterwards.
	 */
	static final class DefaultLayoutAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (JOptionPane.showConfirmDialog(MainFrame.getInstance(),
					Lang.Menu_SaveLayout, null,
					JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
				MainFrame.getInstance().saveLayout();
				MainFrame.getInstance().getDockPanel().getDockingManager()
						.resetToDefault();
			}
		}
	}

	/**
	 * Defers opening the price warning dialog to a later turn of the event queue and hands this
	 * action to the task.
	 */
	static final class PriceWarningAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			SwingUtilities.invokeLater(new PriceWarningDialogTask(this));
		}
	}

	static final class CMDTradeAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			SwingUtilities.invokeLater(new OptionTradeDialogTask2(this));
		}
	}

	static final class MKTTradeAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			SwingUtilities.invokeLater(new OptionTradeDialogTask1(this));
		}
	}

	/**
	 * Follows the same pattern as LeaveWordAction: one shared dialog, with a new UserSettingPanel
	 * each time.
	 */
	static final class UserSettingAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			InforSettingDialog inforSettingDialog = InforSettingDialog.getInstance();
			UserSettingPanel settingDialog = new UserSettingPanel();
			inforSettingDialog.changeContentComponent(settingDialog);
			inforSettingDialog.setVisible(true);
			inforSettingDialog.validate();
			inforSettingDialog.repaint();
		}
	}

	/**
	 * Builds a new modal About dialog on every call, parented to the main frame.
	 */
	static final class AboutAction extends AbstractAction {
		@Override
		public void actionPerformed(ActionEvent e) {
			AboutDialog aboutDialog = new AboutDialog(MainFrame.getInstance(), Lang.Menu_Help_About, true);
			// Packing first makes the getSize call below report the laid-out dialog size.
			aboutDialog.pack();
			// Center the dialog over the main frame
			Point position = MainFrame.getInstance().getLocation();
			Dimension mainFrameDim = MainFrame.getInstance().getSize();
			Dimension loginFrameDim = aboutDialog.getSize();
			// For example, a frame at (100, 50) sized 1000x800 with a 400x300 dialog gives x = 100
			// + 600/2 = 400 and y = 50 + 500/2 = 300. A dialog larger than the frame gets a
			// negative offset.
			int x = position.x + (mainFrameDim.width - loginFrameDim.width) / 2;
			int y = position.y + (mainFrameDim.height - loginFrameDim.height) / 2;
			aboutDialog.setLocation(x, y);
			// Because the dialog is modal, this call blocks until it is closed.
			aboutDialog.setVisible(true);
		}
	}
}
