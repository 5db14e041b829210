/*
 * Builds and runs the main trading client window as a lazily created singleton. The constructor
 * only sets UI defaults, so initMainFrame must be called next: it creates the menu, the status
 * bar, a nested DockPanel with its dockable frames and the chart workspace, then restores saved
 * layouts. Two docking managers are involved. This frame's own manager has a workspace that holds
 * the DockPanel, and the DockPanel's manager holds the content frames. Both are loaded from and
 * saved to the frameLayout directory under the login name. Closing the window asks for
 * confirmation, then saves float-block state and layouts before disposing.
 */
package allone.ex01.client;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.ui.UserSettingStore;
import allone.ex01.client.dialog.MessageToAccountDialog;
import allone.ex01.client.floatBlock.FloatBlockPopupPane;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.accactivity.AccActivityFramePanel;
import allone.ex01.client.frame.chart.ChartFramePanel;
import allone.ex01.client.frame.closeposition.ClosePositionFramePanel;
import allone.ex01.client.frame.foreign.histroy.ForeignHistroy_FramePanle;
import allone.ex01.client.frame.foreign.request.ForeignRequest_FramePanle;
import allone.ex01.client.frame.message.MessageFramePanel;
import allone.ex01.client.frame.message.MsgToAccountBoard;
import allone.ex01.client.frame.openorder.OpenOrderFramePanel;
import allone.ex01.client.frame.openpos.TTradeFramePanel;
import allone.ex01.client.frame.openpossummary.OpenPosSummary_FramePanle;
import allone.ex01.client.frame.price.PriceFramePanel;
import allone.ex01.client.frame.statusbar.JEDIStatusBar;
import allone.ex01.client.frame.trace.FocusMKTFramePanel;
import allone.ex01.client.frame.trace.RecentTradeFramePanel;
import allone.ex01.client.frame.trade1.TradeFramePanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.menubar.SystemBarNew;
import allone.ex01.client.menubar.SystemToolBar;
import allone.ex01.client.news.NewsFramePanel;
import allone.ex01.client.news.source.NewsSourceManager;
import allone.ex01.client.util.ActionManager;
import allone.ex01.client.util.ActionWrapper;

import com.jidesoft.action.CommandBar;
import com.jidesoft.action.DefaultDockableBarDockableHolder;
import com.jidesoft.docking.DockContext;
import com.jidesoft.docking.DockableFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountRegistry;
import unnamed.ConfigManager;
import unnamed.TradeDataCache;
import unnamed.TradeFacade;

/**
 * 主界面框架容器 主菜单，Dock 框架盘，状态条,工具栏
 */
public class MainFrame extends DefaultDockableBarDockableHolder
{

	private static final long serialVersionUID = -7766553340363727414L;

	/**
	 * Prefixed to the login name and lowercased to form the DockPanel's first profile key.
	 */
	private static final String ProfileKey_Prefix = "JEDIClient_";

	/** 布局文件名 */
	private static final String FILE_DefaultLayout = "DefaultLayout.xml";

	// 预设布局名称
	private static final String PresetLayout = "PresetLayout";

	// 主界面
	private DockPanel dockPanel;

	// 主界面工具栏
	private SystemToolBar systemToolBar;
	// 主界面菜单
	private SystemBarNew menuBar;
	// 状态条
	private JEDIStatusBar statusBar;
	/**
	 * Created once, under initLock, by getInstance.
	 */
	private static MainFrame instance = null;

	private static Object initLock = new Object();
	/**
	 * Set true as soon as the constructor returns inside getInstance; it does not tell whether
	 * initMainFrame has run.
	 */
	private static boolean inited = false;

	public static MainFrame getInstance()
	{
		// The lock makes concurrent first calls share one instance.
		synchronized (initLock)
		{
			if (instance == null)
			{
				instance = new MainFrame();
				inited = true;
			}
		}
		return instance;
	}

	public static boolean isInited()
	{
		return inited;
	}

	private MainFrame()
	{

		// These colours go into the UI defaults before any child component exists, so panels and
		// tabbed panes created later in initMainFrame pick them up.
		UIManager.getDefaults().put("Panel.background", ClientColor.Color_PanelBackgroundColor);
		UIManager.getDefaults().put("JideTabbedPane.foreground", ClientColor.Color_TabbedPanel_fg);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new MainWindowCloseAdapter(this));
	}

	public static void printUIDefaults()
	{
		// Prints every Color entry of the current UI defaults to standard output as
		// key=red,green,blue, for example Panel.background=240,240,240.
		UIDefaults def = UIManager.getDefaults();
		Iterator iterator = def.keySet().iterator();
		Object key;
		while (iterator.hasNext())
		{
			key = iterator.next();

			Object value = def.get(key);
			if (value instanceof Color)
			{
				Color color = (Color) value;
				System.out.println(key + "=" + color.getRed() + "," + color.getGreen() + "," + color.getBlue());
			}
		}

		def = UIManager.getLookAndFeelDefaults();
		Object[] keys2 = def.keySet().toArray();
		for (int index = 0; index < keys2.length; index++)
		{
			key = keys2[index];

			Object value = def.get(key);
			if (value instanceof Color)
			{
				Color color = (Color) value;
			}
		}
	}

	public void initMainFrame()
	{
		// Must follow getInstance. initComponent creates dockPanel and chartPanel, which
		// initUserSetting needs for layout loading. The docking restrictions below are applied
		// only after layouts are restored, and the unread-message dialog is shown last, once the
		// window is built.
		initComponent();
		initUserSetting();
		this.setExtendedState(MAXIMIZED_BOTH);
		getDockingManager().setHidable(false);
		getDockingManager().setDragAllTabs(false);
		getDockingManager().setRearrangable(false);

		initNewsSourceManager();

		instance.showMessageDialog();
	}

	private void initNewsSourceManager()
	{
		NewsSourceManager.DEFAULT.save();
	}

	private void showMessageDialog()
	{
		// Does nothing when the board's showNextTime flag is off or no messages come back.
		// Otherwise one dialog shows only messages whose isRead is not 1: of three messages with
		// isRead 1, 0, 1, just the second is shown, and none at all if every one is read.
		if (false == MsgToAccountBoard.showNextTime)
		{
			return;
		}

		MessageToAccount[] mts = TradeFacade.getInstance().getMessages();
		if (mts != null)
		{
			List<MessageToAccount> list = new ArrayList<MessageToAccount>();
			for (MessageToAccount mt : mts)
			{
				if (mt.getIsRead() != 1)
				{
					list.add(mt);
				}
			}
			if (list.size() > 0)
			{
				MessageToAccountDialog.showMessageDialog(list.toArray(new MessageToAccount[0]), false);
			}
		}
	}

	private void initUserSetting()
	{
		dockPanel.getDockingManager().setInitSplitPriority(1);
		initLayout();
		setExtendedState(MAXIMIZED_BOTH);
		FloatBlockPopupPane.loadInitCfg();
	}

	private void initLayout()
	{
		// Seeds the DockPanel's manager from DefaultLayout.xml, then points both managers at the
		// frameLayout directory with their own profile keys and preference storage off, so named
		// layouts are files there. The DockPanel key set here replaces the login-based key from
		// initComponent.
		dockPanel.getDockingManager().loadLayoutDataFromFile(getDefaultLayoutFile());
		dockPanel.getDockingManager().setProfileKey("EX02-Client");
		dockPanel.getDockingManager().setUsePref(false);
		dockPanel.getDockingManager().setLayoutDirectory(MainFrame.getFrameLayoutDir());
		dockPanel.getDockingManager().setShowContextMenu(false); // 右键菜单，即右端显示双三角
		getDockingManager().setProfileKey("EX02-Client-Frame");
		getDockingManager().setUsePref(false);
		getDockingManager().setLayoutDirectory(MainFrame.getFrameLayoutDir());
		getDockingManager().setShowContextMenu(false); // 右键菜单，即右端显示双三角

		// A failed load is only printed; isVersionCurrent then decides between restoring the saved
		// layouts and resetting both managers to defaults.
		try
		{
			LayoutManagerConfig.getInstance().load();
		}
		catch (Exception ex1)
		{
			ex1.printStackTrace();
		}

		if (LayoutManagerConfig.getInstance().isVersionCurrent())
		{
			loadWindowLayout();
			loadDockPanelLayout();
		}
		else
		{// 保存的布局不可用时恢复默认布局
			resetWindowLayout();
			resetDockPanelLayout();
		}
	}

	private void loadWindowLayout()
	{
		@SuppressWarnings("rawtypes")
		List layouts = getDockingManager().getAvailableLayouts();
		// Picks the layout named after the login name, else the shared PresetLayout, and applies
		// it to both the docking and the dockable-bar manager of this frame. For example, with
		// available layouts [PresetLayout] and login u1, PresetLayout is loaded. With no list or
		// no match it falls back to resetWindowLayout.
		String layoutName = null;
		if (layouts != null)
		{
			if (layouts.contains(ConfigManager.getLoginName()))
			{
				layoutName = ConfigManager.getLoginName();
			}
			else if (layouts.contains(PresetLayout))
			{
				layoutName = PresetLayout;
			}

			if (layoutName != null)
			{
				getDockingManager().loadLayoutDataFrom(layoutName);
				getDockableBarManager().loadLayoutDataFrom(layoutName);
			}
		}

		if (layoutName == null)
		{
			resetWindowLayout();
		}
	}

	private void loadDockPanelLayout()
	{
		// Same choice as loadWindowLayout, but only the DockPanel's docking manager is restored.
		String layoutName = null;
		List layouts = dockPanel.getDockingManager().getAvailableLayouts();
		if (layouts != null)
		{
			if (layouts.contains(ConfigManager.getLoginName()))
			{
				layoutName = ConfigManager.getLoginName();
			}
			else if (layouts.contains(PresetLayout))
			{
				layoutName = PresetLayout;
			}

			if (layoutName != null)
			{
				dockPanel.getDockingManager().loadLayoutDataFrom(layoutName);
			}
		}

		if (layoutName == null)
		{
			resetDockPanelLayout();
		}
	}

	/** 重设窗口布局 */
	private void resetWindowLayout()
	{
		// Both managers load their layout data before resetToDefault is applied, with bars reset
		// ahead of frames.
		getDockingManager().loadLayoutData();
		getDockableBarManager().loadLayoutData();
		getDockableBarManager().resetToDefault();
		getDockingManager().resetToDefault();
	}

	/** 重设停靠窗口的布局 */
	private void resetDockPanelLayout()
	{
		dockPanel.getDockingManager().loadLayoutData();
		dockPanel.getDockingManager().resetToDefault();
	}

	@Override
	protected void processWindowEvent(WindowEvent event)
	{
		// Closing requests are not passed to the superclass, so a close request ends in disposal
		// only through confirmDisposeFrame's OK branch; every other window event takes the normal
		// path.
		if (event.getID() == WindowEvent.WINDOW_CLOSING)
		{
			confirmDisposeFrame();
		}
		else
		{
			super.processWindowEvent(event);
		}
	}

	private void confirmDisposeFrame()
	{
		// Cancel leaves the window open with nothing saved. On OK, float-block state and layouts
		// are saved, and the finally block disposes the frame even when saving throws.
		int option = JOptionPane.showConfirmDialog(MainFrame.this, Lang.Description_DoYouWantLogout,
				Lang.DialogTitle_Logout, JOptionPane.OK_CANCEL_OPTION);
		if (option == JOptionPane.OK_OPTION)
		{
			try
			{
				FloatBlockPopupPane.saveCurrentState();
				saveLayout();
			}
			finally
			{
				dispose();
			}
		}
	}

	private void loadLayoutFile(String layoutName)
	{
	}

	public void saveLayout()
	{
		// All three managers write their layouts under the login name, which loadWindowLayout and
		// loadDockPanelLayout prefer on the next start.
		dockPanel.getDockingManager().saveLayoutDataAs(ConfigManager.getLoginName());
		getDockingManager().saveLayoutDataAs(ConfigManager.getLoginName());
		getDockableBarManager().saveLayoutDataAs(ConfigManager.getLoginName());

		try
		{
			LayoutManagerConfig.getInstance().save();
		}
		catch (Exception ex)
		{
			// A failed config save is only printed; the layouts already written stay.
			ex.printStackTrace();
		}
	}

	/**
	 * 默认布局文件的路径
	 * 
	 * @return
	 */
	public static String getDefaultLayoutFile()
	{
		// With user.dir /opt/app on a Unix system this yields
		// /opt/app/config/frameLayout/DefaultLayout.xml.
		return System.getProperty("user.dir") + File.separator + "config" + File.separator + "frameLayout"
				+ File.separator + FILE_DefaultLayout;
	}

	public static String getFrameLayoutDir()
	{
		// Same directory as getDefaultLayoutFile, ending in a separator.
		return System.getProperty("user.dir") + File.separator + "config" + File.separator + "frameLayout"
				+ File.separator;
	}

	private void initStatusBar()
	{
		statusBar = new JEDIStatusBar();
		// PAGE_END puts the status bar below the docking area.
		getContentPane().add(statusBar, BorderLayout.PAGE_END);
	}

	final void savePanelSettings()
	{
		try
		{
			// Asks each JEDIDockFrame in the DockPanel to save its settings, plus chartPanel,
			// which lives in the workspace rather than as a dock frame. Frame keys are turned into
			// names by string concatenation before lookup. An exception stops the remaining panels
			// but not the preference writes below, which have their own try.
			Iterator iterator = dockPanel.getDockingManager().getAllFrames().iterator();
			DockableFrame frame;
			JEDIDockFrame jediDockFrame;
			while (iterator.hasNext())
			{
				frame = dockPanel.getDockingManager().getFrame(iterator.next() + "");
				if (frame instanceof JEDIDockFrame)
				{
					jediDockFrame = (JEDIDockFrame) frame;
					jediDockFrame.getFramePanel().savePanelSettings();
				}
			}
			chartPanel.savePanelSettings();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		try
		{
			// Values are stored as strings, so a flashFlag of true becomes "true".
			LoginPreferences.putSetting("leaveunusedtime", JEDIContext.levelUnusedTime + "");
			LoginPreferences.putSetting("priceflash", JEDIContext.flashFlag + "");
			LoginPreferences.putSetting("showmainhyperlink", JEDIContext.showMainHyperLinkWindow + "");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// [save user setting]
		UserSettingStore.getInstance().save();
	}

	/**
	 * 让指定的窗体有更新通知(通过闪动标题栏通知)
	 * 
	 * @param id
	 */
	public void notifyFrame(String id)
	{
		dockPanel.getDockingManager().notifyFrame(id);
	}

	/**
	 * 激活该面板到最前面
	 * 
	 * @param idx
	 */
	public void activeFrame(String idx)
	{
		dockPanel.getDockingManager().activateFrame(idx);
	}

	/**
	 * 显示该面板
	 * 
	 * @param idx
	 */
	public void showFrame(String idx)
	{
		dockPanel.getDockingManager().showFrame(idx, true);
	}

	/**
	 * 隐藏该面板
	 * 
	 * @param idx
	 */
	public void hideFrame(String idx)
	{
		dockPanel.getDockingManager().hideFrame(idx);
	}

	public JEDIDockFrame getJEDIDockFrame(String idx)
	{
		// Returns null when the id is unknown or the frame is a plain DockableFrame.
		DockableFrame frame = dockPanel.getDockingManager().getFrame(idx);
		if (frame instanceof JEDIDockFrame)
		{
			return (JEDIDockFrame) frame;
		}
		else
		{
			return null;
		}
	}
	
	public JEDIDockFrame[] getAllJEDIDockFrame()
	{
		// Returns null when the DockPanel or its manager is absent, when it has no frame names, or
		// when lookup throws. Otherwise it returns an array of only the JEDIDockFrame entries,
		// which is empty if none qualify.
		if (dockPanel == null || dockPanel.getDockingManager() == null)
		{
			return null;
		}
		try
		{
			String[] values = dockPanel.getDockingManager().getAllFrameNames().toArray(new String[0]);
			if (values == null || values.length == 0)
			{
				return null;
			}
			List<JEDIDockFrame> list = new ArrayList<JEDIDockFrame>();
			JEDIDockFrame frame = null;
			for (int i = 0; i < values.length; i++)
			{
				frame = getJEDIDockFrame(values[i]);
				if(frame != null)
				{					
					list.add(frame);
				}
			}
			return list.toArray(new JEDIDockFrame[]{});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 对所有需要初始化的模块进行初始化
	 * 
	 */
	private void initComponent()
	{
		// Order matters: dockPanel must exist before initFrame builds frames on it, and initFrame
		// must create chartPanel before its toolbar is registered below. The profile key is the
		// lowercased prefix plus login, so login U1 gives jediclient_u1; initLayout later replaces
		// it.
		getDockingManager().setInitSplitPriority(1);
		setFrameTitle();
		setFrameIcon();

		dockPanel = new DockPanel(this);
		dockPanel.getDockingManager().setProfileKey((ProfileKey_Prefix + ConfigManager.getLoginName()).toLowerCase());

		initFrame();
		initSystemMenuBar();
		initSystemToolBar();
		initStatusBar();
		/** 初始化菜单 */
		this.getContentPane().add(menuBar, BorderLayout.NORTH);

		// The chart panel's command bar is registered with this frame's dockable-bar manager, so
		// it is saved and restored with the window layout.
		CommandBar help = chartPanel.getToolBar().getCommandBar();
		getDockableBarManager().addDockableBar(help);

		// A BorderLayout lets the single DockPanel fill the outer workspace.
		this.getDockingManager().getWorkspace().setLayout(new BorderLayout());
		this.getDockingManager().getWorkspace().add(dockPanel);
	}

	private void setFrameTitle()
	{
		// The title is the configured FrameTitle_MainFrame value (empty if not configured), then
		// the real name and login in brackets, then the version. Real name and version appear only
		// when isShowVersion is on: value T, login u1 and the flag off give "T(u1) ", while the
		// flag on with real name R and version V gives "T(R,u1) V".
		UserLogin user = AccountRegistry.getInstance().getLogin(ConfigManager.getLoginName());
		String realName = Configuration.isShowVersion() ? user.getRealName() : "";
		OtherClientConfig cfg = TradeDataCache.getClientConfig(DBClientConfig
				.getClientConfigKey("FrameTitle_MainFrame"));
		// 设置标题
		this.setTitle((cfg == null ? "" : cfg.getValue()) + "(" + ((realName == null || realName.length() == 0) ? "" : realName + ",")
				+ ConfigManager.getLoginName() + ") " + (Configuration.isShowVersion() ? Configuration.getVersion() : ""));
	}

	private void setFrameIcon()
	{
		ImageIcon icon = IconImageFactory.getImageIcon(ClientImage.Icon_MainFrameTitleLogo);
		// No icon is set when the image is not found.
		if (icon != null)
		{
			setIconImage(icon.getImage());
		}
	}

	private CommandBar createHelpCommandBar()
	{
		// Adds the LeaveWord_Toolbar, HandBook_Toolbar and Logout actions only where isPlugIn is
		// true. If none qualify it returns null, so a caller must handle a missing bar.
		// Right-to-left orientation with right alignment packs the buttons against the right edge,
		// and the bar is visible only when it holds components.
		boolean anyAdded = false;
		CommandBar help = new MainFrameDockableBar("help");
		help.setTitle(Lang.DockableBarName_Help);
		help.setInitSide(1);
		help.setInitMode(2);
		help.setInitIndex(1);
		help.setOrientation(SwingConstants.HORIZONTAL);

		help.setMenuBar(false);
		help.setFloatable(false);
		help.setStretch(false);
		help.setRearrangable(true);
		help.setHidable(true);

		ActionWrapper wrapper;
		wrapper = ActionManager.getAction("LeaveWord_Toolbar");
		if (wrapper.isPlugIn())
		{
			help.add(wrapper);
			anyAdded = true;
		}
		wrapper = ActionManager.getAction("HandBook_Toolbar");
		if (wrapper.isPlugIn())
		{
			help.add(wrapper);
			anyAdded = true;
		}
		/** 退出图标 */
		wrapper = ActionManager.getAction("Logout");
		if (wrapper.isPlugIn())
		{
			help.add(wrapper);
			anyAdded = true;
		}

		help.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		help.setAlignmentX(Component.RIGHT_ALIGNMENT);
		help.setVisible(help.getComponents() != null && help.getComponents().length > 0 ? true : false);
		return anyAdded ? help : null;
	}

	private void initFrame()
	{
		/** 价格窗口 */
		createPriceFrame();
		// Each create method returns null when its panel is not shown by default or no frame is
		// created. The results are discarded, and frames are later reached by id through the
		// DockPanel's docking manager.
		createFocusMKTFrame();
		createRecentTradeFrame();
		/** 技术分析窗口 */
		createChartFrame();
		/** 开仓单/持仓单 */
		createPositionOrderFrame();
		createAccActivityFrame();
		/** 平仓 */
		createClosedPositonFrame();
		/** 持仓汇总 */
		createOpenPosSummaryFrame();
		/** 即期外汇请求 */
		createForeignRequestFrame();
		/** 即期外汇历史 */
		createForeignHistroyFrame();
		/** 新闻窗口 */
		createNewsFrame();
		/** 站内信 */
		createMessageFrame();
	}

	/**
	 * 即期外汇历史
	 * 
	 */
	private JEDIDockFrame createForeignHistroyFrame()
	{
		// Pattern shared by most frame factories here: the panel's isDefaultShowFrame decides
		// whether a frame is built, createDSFrame may still yield null, and the initial context
		// docks the frame on the south side at index 1 with init mode 4.
		ForeignHistroy_FramePanle panel = new ForeignHistroy_FramePanle(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * 即期外汇请求
	 * 
	 */
	private JEDIDockFrame createForeignRequestFrame()
	{
		ForeignRequest_FramePanle panel = new ForeignRequest_FramePanle(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * 持仓汇总
	 * 
	 */
	private JEDIDockFrame createOpenPosSummaryFrame()
	{
		OpenPosSummary_FramePanle panel = new OpenPosSummary_FramePanle(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * 平仓
	 * 
	 */
	private JEDIDockFrame createClosedPositonFrame()
	{
		ClosePositionFramePanel panel = new ClosePositionFramePanel(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * 新闻窗口
	 * 
	 */
	private JEDIDockFrame createNewsFrame()
	{
		NewsFramePanel panel = new NewsFramePanel(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	/**
	 * 站内信窗口
	 */
	private JEDIDockFrame createMessageFrame()
	{
		// Unlike most factories, this one has no isDefaultShowFrame check, so a message frame is
		// always attempted.
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(new MessageFramePanel(dockPanel));
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		return frame;
	}

	private void initSystemMenuBar()
	{
		menuBar = new SystemBarNew();
		menuBar.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
	}

	private void initSystemToolBar()
	{
		systemToolBar = new SystemToolBar();
	}

	/**
	 * 根据窗体id获取窗体实例
	 * 
	 * @param idx
	 * @return
	 */
	public DockableFrame getDockFrame(String idx)
	{
		return dockPanel.getDockingManager().getFrame(idx);
	}

	public DockPanel getDockPanel()
	{
		return dockPanel;
	}
	
	private JEDIDockFrame createPriceFrame()
	{
		// Always attempted, like the message frame. It is docked on the west side at index 0 and
		// is the only frame here with its context menu turned on.
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(new PriceFramePanel(dockPanel));
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_WEST);
		frame.getContext().setInitIndex(0);
		frame.setShowContextMenu(true);
		// The listener is built with this MainFrame and receives this frame's dockable-frame
		// events.
		frame.addDockableFrameListener(new RecentTradeFocusDockAdapter(this));
		return frame;
	}

	private JEDIDockFrame createOpenPositionFrame()
	{
		TTradeFramePanel panel = new TTradeFramePanel(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		// A south-side list frame like the others, with its own listener built on this MainFrame.
		frame.addDockableFrameListener(new BasicDockAdapter(this));
		return frame;
	}

	private JEDIDockFrame createPositionOrderFrame()
	{
		TradeFramePanel panel = new TradeFramePanel(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		frame.addDockableFrameListener(new QuoteDockAdapter(this));
		return frame;
	}

	private JEDIDockFrame createAccActivityFrame()
	{
		AccActivityFramePanel panel = new AccActivityFramePanel(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		frame.addDockableFrameListener(new TabDockAdapter(this));
		return frame;
	}

	private JEDIDockFrame createRecentTradeFrame()
	{
		RecentTradeFramePanel panel = new RecentTradeFramePanel(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		// The recent-trade and focus-market frames join the price frame on the west side at index
		// 0, each with its own listener.
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_WEST);
		frame.getContext().setInitIndex(0);
		frame.addDockableFrameListener(new PriceFocusDockAdapter(this));
		return frame;
	}

	private JEDIDockFrame createFocusMKTFrame()
	{
		FocusMKTFramePanel panel = new FocusMKTFramePanel(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_WEST);
		frame.getContext().setInitIndex(0);
		frame.addDockableFrameListener(new PriceRecentDockAdapter(this));
		return frame;
	}

	private void createChartFrame()
	{
		// chartPanel is always constructed, even when hidden, because initComponent reads its
		// toolbar and savePanelSettings saves it. When shown, it fills the DockPanel workspace at
		// a preferred 400x400; otherwise the workspace is hidden, which setWorkSpaceVisible can
		// later undo.
		chartPanel = new ChartFramePanel(dockPanel);
		if (chartPanel.isDefaultShowFrame())
		{
			dockPanel.getDockingManager().getWorkspace().setPreferredSize(new Dimension(400, 400));
			dockPanel.getDockingManager().getWorkspace().setLayout(new BorderLayout());
			dockPanel.getDockingManager().getWorkspace().add(chartPanel);
		}
		else
		{
			dockPanel.getDockingManager().setShowWorkspace(false);
		}
	}

	/**
	 * Set by createChartFrame during initFrame; it is null before initMainFrame runs.
	 */
	private ChartFramePanel chartPanel;

	/**
	 * 设置是否显示图表工作区
	 * 
	 * @param visible
	 *            true显示，false不显示
	 */
	public void setWorkSpaceVisible(boolean visible)
	{
		dockPanel.getDockingManager().setShowWorkspace(visible);
	}

	private JEDIDockFrame createOpenOrderCommandFrame()
	{
		// Built like the other south-side list frames; returns null when the panel is hidden by
		// default or no frame is created.
		OpenOrderFramePanel panel = new OpenOrderFramePanel(dockPanel);
		if (!panel.isDefaultShowFrame())
		{
			return null;
		}
		JEDIDockFrame frame = JEDIDockFrame.createDSFrame(panel);
		if (frame == null)
		{
			return null;
		}
		frame.getContext().setInitMode(4);
		frame.getContext().setInitSide(DockContext.DOCK_SIDE_SOUTH);
		frame.getContext().setInitIndex(1);
		return frame;
	}
}
