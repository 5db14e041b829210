/*
 * Builds the main window's docked system menu bar in two forms that carry the same commands: an
 * icon bar and a text-only bar. The constructor makes each command twice through the
 * create...Action factories, once with a large icon and once without, and wraps every caption in
 * the same HTML colour markup. initComponent builds both command bars but shows only the text bar;
 * onWithchFunction later swaps one for the other and keeps isShow in step. The commands open
 * dialogs, defer tasks to the event thread, launch a browser, confirm logout, or show and hide
 * named dock frames on the main frame, some of them as a group.
 */
package allone.ex01.client.menubar;

import allone.ex01.client.MainFrame;
import allone.ex01.client.MainFrameDockableBar;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.AboutDialog;
import allone.ex01.client.dialog.InforSettingDialog;
import allone.ex01.client.floatBlock.FloatBlockPopupPane;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.toolbar.LeaveWordPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.ActionManager;
import allone.ex01.client.util.BrowserLauncher;
import allone.ex01.client.util.jasper.JasperReportDialog;

import com.jidesoft.action.CommandBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.plug.PlugManager;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;

import unnamed.TradeDataCache;

/**
 * 系统菜单栏
 *
 */
public class SystemBar extends MainFrameDockableBar {

	/**
	 * Icon-bar actions, each created with a large icon and placed in workspace by createWorkspace.
	 */
	private Action changeLoginInforAction;
	private Action logoutAction;
	private Action aboutAction;
	Action charframeAction;
	private Action openposAction; // 市价交易
	private Action orderposAction; // 限价单交易
	private Action pricewaringAction; // 价格预警
	private Action hqWindow; // 行情窗口
	private Action exitAction;
	private Action constAction;
	private Action helpAction;
	private Action withdrawAction;
	private Action treadePosAction;
	private Action reportAction;

	/**
	 * Text-bar counterparts of the fields above, created without icons and placed in _workspace by
	 * _createWorkspace.
	 */
	private Action _reportAction;
	private Action _changeLoginInforAction;
	private Action _exitAction;
	private Action _aboutAction;
	private Action _openposAction; // 市价交易
	private Action _orderposAction; // 限价单交易
	private Action _pricewaringAction; // 价格预警
	private Action _hqWindow; // 行情窗口
	private Action _helpAction;
	private Action _constAction;
	private Action _treadePosAction;
	private Action _withdrawAction;

	/**
	 * Result of PlugManager.buildPlugs(); when false, neither bar receives a plugin button.
	 */
	boolean buildPlug;

	/**
	 * Both buttons come from PlugManager.createPlugMenu(): toolButton keeps its text for the text
	 * bar, while toolImageButton shows an icon with a caption label for the icon bar.
	 */
	private javax.swing.AbstractButton toolButton;
	private javax.swing.AbstractButton toolImageButton;

	Action autoHideAction;
	/**
	 * False while the text bar _workspace is displayed and true while the icon bar workspace is;
	 * initComponent shows the text bar first, which matches this default.
	 */
	boolean isShow = false;
	CommandBar _workspace = null;
	CommandBar workspace = null;
	/**
	 * Created on the first About click and reused afterwards.
	 */
	AboutDialog dialog;

	/**
	 * The order of steps matters: buildPlug and every action field must be set, and both plugin
	 * buttons created, before initComponent builds the bars from them.
	 */
	public SystemBar() {
		super("systemmenubar");
		// Must be set before the bars are built, because both workspace builders test it.
		buildPlug = PlugManager.getInstance().buildPlugs();
		changeLoginInforAction = createChangeLoginInforAction(true);
		exitAction = createLogoutAction(true);
		aboutAction = createAboutAction(true);
		openposAction = createMKTTradeAction(true);
		orderposAction = createCMDTradeAction(true);
		pricewaringAction = createPriceWarningAction(true);
		hqWindow = createHQWinAction(true);
		helpAction = createHelpInforAction(true);
		constAction = createConsultAction(true);
		treadePosAction = createTradePosAction(true);
		withdrawAction = createWithdrawAction(true);
		reportAction = createReportAction(true);

		_changeLoginInforAction = createChangeLoginInforAction(false);
		_exitAction = createLogoutAction(false);
		_aboutAction = createAboutAction(false);
		_openposAction = createMKTTradeAction(false);
		_orderposAction = createCMDTradeAction(false);
		_pricewaringAction = createPriceWarningAction(false);
		_hqWindow = createHQWinAction(false);
		_helpAction = createHelpInforAction(false);
		_constAction = createConsultAction(false);
		_treadePosAction = createTradePosAction(false);
		_withdrawAction = createWithdrawAction(false);
		_reportAction = createReportAction(false);
        
		// toolButton is styled here; toolImageButton is styled in initCalcButton. initComponent
		// adds one of them to a bar only when buildPlug is true.
		toolButton = PlugManager.getInstance().createPlugMenu();
		toolButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
		toolButton.setOpaque(false);
		toolButton.setForeground(ClientColor.Color_ForColor);
		
		initCalcButton();
		
		initComponent();
		
	}

	/**
	 * Turns a second plugin menu button into an icon button for the icon bar: its own text is
	 * cleared and a white caption label is placed under the icon.
	 */
	private void initCalcButton() {
		toolImageButton = PlugManager.getInstance().createPlugMenu();
		toolImageButton.setText("");
		toolImageButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		toolImageButton.setForeground(Color.WHITE);
		toolImageButton.setOpaque(false);
		// BorderLayout lets the caption label sit at the bottom edge, below the top-aligned icon.
		toolImageButton.setLayout(new BorderLayout());
		JLabel jLabel = new JLabel(Lang.LANG10063);
		jLabel.setHorizontalAlignment(JLabel.LEFT);
		jLabel.setForeground(Color.WHITE);
		toolImageButton.add(jLabel, BorderLayout.SOUTH);
		toolImageButton.setIcon(IconImageFactory
				.getImageIcon(ClientImage.Icon_Menu_Cacl));
		toolImageButton
				.setVerticalTextPosition(javax.swing.AbstractButton.TOP);
		toolImageButton
				.setVerticalAlignment(javax.swing.AbstractButton.TOP);
				
	}

	/**
	 * Floating block state and layout
	 * are saved before dispose so they are captured while the frame still exists.
	 */
	static void confirmDisposeFrame() {
		// Only OK continues. Cancel, or closing the dialog, returns another option, so the session
		// stays open.
		if (JOptionPane.showConfirmDialog(MainFrame.getInstance(),
				Lang.Description_DoYouWantLogout, Lang.DialogTitle_Logout, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			FloatBlockPopupPane.saveCurrentState();
			MainFrame.getInstance().saveLayout();
			MainFrame.getInstance().dispose();
		}
	}

	/**
	 * withIcon true gives a large icon for the icon bar. withIcon false gives a text-only action
	 * for the text bar.
	 */
	private Action createPriceWarningAction(boolean withIcon) {
		// withIcon true adds a large icon; both variants get the same coloured caption.
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Inside the anonymous class "this" is the AbstractAction, not the bar, so the
				// task receives the action. invokeLater runs the task after the current event has
				// been handled.
				javax.swing.SwingUtilities
						.invokeLater(new SystemBarPriceWarningTask(this));
			}
		};
		if(withIcon)
			action
					.putValue(
							javax.swing.Action.LARGE_ICON_KEY,
							IconImageFactory
									.getImageIcon(ClientImage.Icon_Menu_pricewaring));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.Menu_Trade_PriceWarning));
		return action;
	}

	private Action createCMDTradeAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Deferred in the same way as the price-warning action; the task receives this
				// action object.
				javax.swing.SwingUtilities
						.invokeLater(new SystemBarOptionTradeTask2(this));
			}
		};
		if(withIcon)
			action
					.putValue(
							javax.swing.Action.LARGE_ICON_KEY,
							IconImageFactory
									.getImageIcon(ClientImage.Icon_Menu_orderpos));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.LANG10044));
		return action;
	}

	private Action createMKTTradeAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Deferred in the same way; the task receives this action object.
				javax.swing.SwingUtilities
						.invokeLater(new SystemBarOptionTradeTask1(this));
			}
		};
		if(withIcon)
			action
					.putValue(
							javax.swing.Action.LARGE_ICON_KEY,
							IconImageFactory
									.getImageIcon(ClientImage.Icon_Menu_openpos));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.LANG10043));
		return action;
	}

	/**
	 * Configures the bar as a horizontal, non-floatable, stretched menu bar. It then builds both
	 * command bars and mounts only the text bar.
	 */
	public void initComponent() {
		this.setTitle(Lang.DockableBarName_SysMenuBar);
		this.setInitSide(1);
		this.setInitMode(2);
		this.setInitIndex(0);
		this.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		this.setMenuBar(true);
		this.setFloatable(false);
		this.setAllowedDockSides(1);
		this.setRearrangable(false);
		this.setStretch(true);

		// Both bars are built here because onWithchFunction later swaps in whichever one is not
		// shown; only _workspace is added now.
		createWorkspace();
		_createWorkspace();
		if(_workspace != null){
			this.add(_workspace);
		}
		this.validate();
		
	}

	private JLabel createOtherLabel() {
		JLabel other = new JLabel();
		other.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_Menu_Other));
		return other;
	}

	/**
	 * Creates the toggle that swaps the two bars and stores it in autoHideAction. This must run
	 * before onWithchFunction, which re-adds this action and changes its icon.
	 */
	final Action createDockableBarCtrlButton() {
		autoHideAction = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				onWithchFunction();
			}
		};
		// Starts with the Show icon, which matches the text bar being displayed first.
		autoHideAction.putValue(javax.swing.Action.LARGE_ICON_KEY,
				IconImageFactory.getImageIcon(ClientImage.Icon_Menu_Show));
		return autoHideAction;
	}

	/**
	 * Flips isShow and rebuilds the bar's contents so that it holds the matching workspace
	 * followed by the toggle button.
	 */
	final void onWithchFunction() {
		isShow = !isShow;
		// Clears the previous workspace and toggle, so that re-adding them does not leave two bars
		// side by side.
		this.removeAll();
		this.add(isShow ? workspace : _workspace);
		this.add(autoHideAction);
		// The Hide icon appears while the icon bar is shown, and the Show icon while the text bar
		// is shown.
		autoHideAction
				.putValue(javax.swing.Action.LARGE_ICON_KEY,
						(isShow ? IconImageFactory
								.getImageIcon(ClientImage.Icon_Menu_Hide)
								: IconImageFactory
										.getImageIcon(ClientImage.Icon_Menu_Show)));
		MainFrame.getInstance().getDockableBarManager()
				.updateComponentTreeUI();
		this.updateUI();

		// A UI refresh can reinstall look-and-feel defaults such as opacity, so the plugin buttons
		// are made transparent again after updateUI.
		toolButton.setOpaque(false);
		toolImageButton.setOpaque(false);
		this.validate();
	}

	/**
	 * Builds the text bar: the trade, quote, position and warning commands come first, then
	 * account, password, consult, help and about, then the optional plugin button and logout. The
	 * items are separated by 28-pixel struts.
	 */
	private CommandBar _createWorkspace() {
		_workspace = new CommandBar();
		// A new text market-trade action is created here rather than reusing _openposAction; both
		// carry the same caption and behaviour.
		Action action = createMKTTradeAction(false);
		_workspace.add(action);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		_workspace.add(_orderposAction);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		_workspace.add(_hqWindow);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		_workspace.add(_treadePosAction);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		_workspace.add(_pricewaringAction);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		// The withdraw item and its gap are added only when the default type is not "NULL",
		// compared case-insensitively.
		if (!Configuration.getDefaultType().equalsIgnoreCase("NULL")) {
			_workspace.add(_withdrawAction);
			_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		}
		_workspace.add(_reportAction);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		_workspace.add(_changeLoginInforAction);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		_workspace.add(_constAction);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		_workspace.add(_helpAction);
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		_workspace.add(_aboutAction);
		// The plugin button gets a narrower 10-pixel lead gap on this bar.
		if (buildPlug){
			_workspace.add(javax.swing.Box.createHorizontalStrut(10));
			_workspace.add(toolButton);
		}
		_workspace.add(javax.swing.Box.createHorizontalStrut(28));
		// This replaces the exitAction field with the action registered under "Logout".
		// initComponent calls createWorkspace first, so the icon bar already holds the earlier
		// action. The text bar itself uses _exitAction.
		exitAction = ActionManager.getAction("Logout");
		_workspace.add(_exitAction);
		return _workspace;
	}

	/**
	 * Builds the icon bar with the same order and withdraw condition as the text bar. It uses the
	 * icon actions and toolImageButton, with 28-pixel gaps throughout.
	 */
	private CommandBar createWorkspace() {
		workspace = new CommandBar();
		workspace.add(openposAction);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(orderposAction);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(hqWindow);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(treadePosAction);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(pricewaringAction);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		if (!Configuration.getDefaultType().equalsIgnoreCase("NULL")) {
			workspace.add(withdrawAction);
			workspace.add(javax.swing.Box.createHorizontalStrut(28));
		}
		workspace.add(reportAction);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(changeLoginInforAction);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(constAction);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(helpAction);
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(aboutAction);
		if (buildPlug){
			workspace.add(javax.swing.Box.createHorizontalStrut(28));
			workspace.add(toolImageButton);
		}
		workspace.add(javax.swing.Box.createHorizontalStrut(28));
		workspace.add(exitAction);
		return workspace;
	}
	
	/**
	 * Opens the shared report dialog, refreshing it with updateReport(1, 1) before showing it.
	 */
	private Action createReportAction(boolean withIcon){
        Action action = new AbstractAction() {
            private static final long serialVersionUID = -8724147497674033962L;

            public void actionPerformed(java.awt.event.ActionEvent e) {
                JasperReportDialog dialog = JasperReportDialog.getInstance();
                dialog.updateReport(1, 1);
                dialog.setVisible(true);
            }
        };
        if(withIcon)
        	action.putValue(Action.LARGE_ICON_KEY, IconImageFactory.getImageIcon(ClientImage.Icon_Menu_report));
        action.putValue(Action.NAME, getFontColorByStr(Lang.Menu_Account));
        return action;		
	}

	/**
	 * Delegates the withdraw dialog to ActionManager; this item appears on a bar only when the
	 * default-type check passes.
	 */
	private Action createWithdrawAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				ActionManager.showWithdrawDialog();
			}
		};
		if(withIcon)
			action.putValue(javax.swing.Action.LARGE_ICON_KEY,
							IconImageFactory.getImageIcon(ClientImage.Icon_Menu_withdraw));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.Menu_File_Withdraw));
		return action;
	}

	/**
	 * Toggles the TradeFrame dock frame.
	 */
	private Action createTradePosAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				JEDIDockFrame frame = MainFrame.getInstance().getJEDIDockFrame(
						"TradeFrame");
				// A frame that is absent or not showing is shown; a frame that is showing is
				// hidden.
				if (frame == null || !frame.isShowing()) {
					MainFrame.getInstance().showFrame("TradeFrame");
					return;
				} else {
					MainFrame.getInstance().hideFrame("TradeFrame");
					return;
				}
			}
		};
		if(withIcon)
			action.putValue(javax.swing.Action.LARGE_ICON_KEY, IconImageFactory
					.getImageIcon(ClientImage.Icon_Menu_pos));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.LANG10042));
		return action;
	}

	/**
	 * Toggles the quote window as a group of three frames.
	 */
	private Action createHQWinAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				JEDIDockFrame frame1 = MainFrame.getInstance().getJEDIDockFrame("PriceFrame");
				JEDIDockFrame frame2 = MainFrame.getInstance().getJEDIDockFrame("RecentTradeFrame");
				JEDIDockFrame frame3 = MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame");
				// All three frames are shown only when none of them is showing. If any one is
				// visible, for example PriceFrame alone, the click hides all three.
				if ((frame1 == null || !frame1.isShowing())
						&& (frame2 == null || !frame2.isShowing())
						&& (frame3 == null || !frame3.isShowing())) {
					MainFrame.getInstance().showFrame("RecentTradeFrame");
					MainFrame.getInstance().showFrame("FocusMKTFrame");
					MainFrame.getInstance().showFrame("PriceFrame");
					return;
				} else {
					MainFrame.getInstance().hideFrame("PriceFrame");
					MainFrame.getInstance().hideFrame("RecentTradeFrame");
					MainFrame.getInstance().hideFrame("FocusMKTFrame");
					return;
				}
			}
		};
		if(withIcon)
			action.putValue(javax.swing.Action.LARGE_ICON_KEY, IconImageFactory
					.getImageIcon(ClientImage.Icon_Menu_quote));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.LANG10041));
		return action;
	}

	/**
	 * Inverts the docking manager's workspace visibility, based on whether it is showing now. Its
	 * caption is plain text, without the colour wrapper.
	 */
	private Action createWin_ChartAction() {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				MainFrame.getInstance().getDockPanel().getDockingManager()
						.setShowWorkspace(!MainFrame.getInstance().getDockPanel().getDockingManager().getWorkspace().isShowing());
			}
		};
		action.putValue(javax.swing.Action.NAME, Lang.Menu_Win_Chart);
		return action;
	}

	/**
	 * Clicking runs confirmDisposeFrame, which asks for confirmation before saving state and
	 * disposing the main frame.
	 */
	private Action createLogoutAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				SystemBar.confirmDisposeFrame();
			}
		};
		if(withIcon)
			action.putValue(javax.swing.Action.LARGE_ICON_KEY, IconImageFactory.getImageIcon(ClientImage.Icon_Menu_exit));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.Menu_File_Logout));
		return action;
	}

	private Action createChangeLoginInforAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Deferred in the same way as the trade actions; the task receives this action
				// object.
				javax.swing.SwingUtilities
						.invokeLater(new SystemBarChangePasswordTask(this));
			}
		};
		if(withIcon)
			action.putValue(javax.swing.Action.LARGE_ICON_KEY, IconImageFactory.getImageIcon(ClientImage.Icon_Menu_changepwd));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.Menu_File_PSW));
		return action;
	}

	/**
	 * Opens the handbook link for the current locale in a browser, or reports the problem in an
	 * error dialog.
	 */
	private Action createHelpInforAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {

				String url = "";
				java.util.Locale lang = ClientLanguageCaptain.getCurrentLocale();
				OtherClientConfig cfg = TradeDataCache
						.getClientConfig(DBClientConfig
								.getHandbookRoot(lang));
				// The event source is cast to Component and used as the parent of the error
				// dialog, so the action must be fired by a component.
				if (cfg == null) {
					JOptionPane.showMessageDialog(
									(java.awt.Component) e.getSource(),
									Lang.Error_HandbookRootCfgNotFound,
									Lang.CommLabel_Handbook,
									JOptionPane.ERROR_MESSAGE);
					return;
				}
				// 获取HandbookRoot路径
				try {
					url = cfg.getLink();
					// A link that is only whitespace counts as missing.
					if (url.trim().length() == 0) {
						JOptionPane.showMessageDialog(
										(java.awt.Component) e.getSource(),
										Lang.Error_HandbookRootCfgLose,
										Lang.CommLabel_Handbook,
										JOptionPane.ERROR_MESSAGE);
						return;
					}
					BrowserLauncher.launchBrowserWindow(url, "");
				} catch (Exception exc) {
					JOptionPane.showMessageDialog(
									(java.awt.Component) e.getSource(),
									Lang.Error_HandbookRootCfgLose,
									Lang.CommLabel_Handbook,
									JOptionPane.ERROR_MESSAGE);
					exc.printStackTrace();
				}
			}
		};
		if(withIcon)
			action.putValue(javax.swing.Action.LARGE_ICON_KEY, IconImageFactory.getImageIcon(ClientImage.Icon_Menu_help));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.Menu_Help_Book));
		return action;
	}

	private Action createConsultAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				InforSettingDialog dialog = InforSettingDialog.getInstance();
				// A new LeaveWordPanel replaces the shared dialog's content on each click;
				// validate and repaint then lay out the new content.
				dialog.changeContentComponent(new LeaveWordPanel());
				dialog.setVisible(true);
				dialog.validate();
				dialog.repaint();
			}
		};
		if(withIcon)
			action.putValue(javax.swing.Action.LARGE_ICON_KEY,
					IconImageFactory.getImageIcon(ClientImage.Icon_Menu_online));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.Menu_Help_Consult));
		return action;
	}

	private Action createAboutAction(boolean withIcon) {
		Action action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The dialog is created once and cached in the field, so later clicks reuse it
				// after packing it again.
				if (dialog == null) {
					dialog = new AboutDialog(MainFrame.getInstance(),
							Lang.Menu_Help_About, true);
				}
				dialog.pack();

				java.awt.Point pt = MainFrame.getInstance().getLocation();
				java.awt.Dimension size = MainFrame.getInstance().getSize();
				java.awt.Dimension thisSize = dialog.getSize();
				// Centres the dialog on the main frame. With the frame at (100,50), size 1000x800,
				// and the dialog 400x300, it lands at (400,300). A dialog larger than the frame
				// gets negative offsets and extends past the frame's left or top edge.
				dialog.setLocation(pt.x + (size.width - thisSize.width) / 2,
						pt.y + (size.height - thisSize.height) / 2);
				dialog.setVisible(true);
			}
		};
		if(withIcon)
			action.putValue(javax.swing.Action.LARGE_ICON_KEY, IconImageFactory.getImageIcon(ClientImage.Icon_Menu_about));
		action.putValue(javax.swing.Action.NAME, getFontColorByStr(Lang.Menu_Help_About));
		return action;
	}

	/**
	 * Wraps a caption in HTML that colours it with Color_ForColor. The mask drops the alpha byte,
	 * so an RGB of 255,128,0 formats as "#ff8000" and "Help" becomes "<html><font
	 * color="#ff8000">Help</font></html>".
	 */
	private String getFontColorByStr(String str){
		return "<html><font color=\"" + String.format("#%06x", ClientColor.Color_ForColor.getRGB() & 0xFFFFFF) + "\">" + str + "</font></html>";
		
	}
	
	private JMenuItem createToolMenu() {
		JMenuItem tools = null;
		
		try {
			// Returns null when there are no plugins or when menu creation throws, so a caller
			// must handle null.
			if (!buildPlug)
				return tools;
			tools = PlugManager.getInstance().createPlugMenu();
			tools.setText(Lang.Tool);
		} catch (Exception e) {
			e.printStackTrace();
			tools = null;
		}
		return tools;
	}

	private JMenu createWindowCtrlMenu() {
		JMenu window = new JMenu(Lang.Menu_Win);
		// The listener receives both this bar and the menu it is attached to.
		window.addMenuListener(new SystemMenuBarWindowMenuListener(this, window));
		return window;
	}

	/**
	 * Builds a check item that toggles a group of frames.
	 */
	final JMenuItem createWindowCtrlMenuItem(String[] frameIDs,
			String menuItem_name) {

		JCheckBoxMenuItem item = new JCheckBoxMenuItem(createWindowCtrlAction(
				frameIDs, menuItem_name));
		// The tick reflects only the state at creation time; later clicks toggle the frames
		// through the action.
		item.setSelected(hasWindowShowing(frameIDs));
		return item;
	}

	/**
	 * frameIDs is final so that the anonymous action can capture it.
	 */
	private Action createWindowCtrlAction(final String[] frameIDs,
			String menuItem_name) {
		Action action;
		action = new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// If any frame in the group is showing, all of them are hidden; if none is
				// showing, all of them are shown.
				setWindowVisible(frameIDs, !hasWindowShowing(frameIDs));
			}
		};
		action.putValue(javax.swing.Action.NAME, menuItem_name);
		return action;
	}

	/**
	 * Applies show or hide to each ID in array order; an empty array does nothing.
	 */
	final void setWindowVisible(String[] frameIDs, boolean visi) {
		for (int i = 0; i < frameIDs.length; i++) {
			if (visi) {
				MainFrame.getInstance().showFrame(frameIDs[i]);
			} else {
				MainFrame.getInstance().hideFrame(frameIDs[i]);
			}
		}
	}

	/**
	 * Returns true at the first frame that exists and is showing. Missing frames are skipped, and
	 * an empty array gives false.
	 */
	final boolean hasWindowShowing(String[] frameIDs) {
		for (int i = 0; i < frameIDs.length; i++) {
			JEDIDockFrame frame = MainFrame.getInstance().getJEDIDockFrame(
					frameIDs[i]);
			if (frame != null && frame.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike hasWindowShowing, this tests only whether any listed frame exists, visible or not.
	 */
	public boolean hasWindow(String[] frameIDs) {
		for (int i = 0; i < frameIDs.length; i++) {
			JEDIDockFrame frame = MainFrame.getInstance().getJEDIDockFrame(
					frameIDs[i]);
			if (frame != null) {
				return true;
			}
		}
		return false;
	}
}
