/*
 * Hosts several charts, each a ChartWrapper around a CanvasAreaContainer. It shows them either as
 * internal frames on a ChartDesktop (frame mode) or one at a time in a holder panel (dock mode). A
 * bottom JideTabbedPane holds one empty JLabel per chart, and chartMap maps each label to the
 * chart's Integer key, so tabs act only as selectors. The active chart is the one bound to the
 * status panel, the toolbar and the history scroll bar. setFrameMode and addNewChart move their
 * work onto the Swing event thread and wait for it to finish. The whole layout can be saved and
 * rebuilt through ChartTopPanelCfgInfo.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.frame.util.ColorPalettes;
import allone.ex01.client.util.CommDataUtil;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.CanvasRegistry;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.comm.DataUnitRange;

import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.event.InternalFrameListener;
import javax.swing.plaf.InternalFrameUI;
import javax.swing.plaf.UIResource;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.CanvasAreaListener;
import unnamed.ChartConfig;

/**
 * Actually Chart Panel<br>
 * This class contains a JideTabbedPane of JLabels and a ChartDesktop<br>
 * 
 * @see ChartDesktop
 */
public class ChartTopPanel extends JPanel implements QuoteDataListener {

	private static final long serialVersionUID = 6647331107305181641L;
	private ChartDesktop desktop;
	JideTabbedPane chartTab;
	private JPanel _chartHolderPanel;
	/**
	 * Chart whose container currently feeds the status panel, toolbar and scroll bar listener;
	 * null when no chart is open.
	 */
	ChartWrapper activeChart;//Active
	/**
	 * One entry per open chart, so its size is the open-chart count that drives the
	 * restore/maximize button and scroll bar visibility.
	 */
	HashMap chartMap = new HashMap();// K:dock JLabel,V:Integer key

	/**
	 * Snapshots every wrapper's info, the active chart id and the current mode. Infos are keyed by
	 * chart key, so two wrappers with the same key keep only the last one.
	 */
	public ChartTopPanelCfgInfo getChartTopPanelCfgInfo() {
		ChartTopPanelCfgInfo info = new ChartTopPanelCfgInfo();
		ChartWrapper[] chartWrappers = desktop.getAllChartPanelWrapper();
		if (chartWrappers != null) {
			for (int i = 0; i < chartWrappers.length; i++) {
				info.addChartWrapperInfo(chartWrappers[i].createInfo());
			}
		}
		if (activeChart != null) {
			info.setActivateFrame(activeChart.getId());
		}
		info.setFrameMode(isFrameMode());
		return info;
	}

	/**
	 * Closes every open chart before rebuilding from the saved infos, so the result replaces the
	 * current layout rather than merging with it.
	 */
	public void setChartTopPanelCfgInfo(ChartTopPanelCfgInfo info) {
		if (info == null) {
			return;
		}
		// Clear all chart wrappers
		ChartWrapper[] chartWrappers = desktop.getAllChartPanelWrapper();
		if (chartWrappers != null) {
			for (int i = 0; i < chartWrappers.length; i++) {
				closeChart(chartWrappers[i].getId());
			}
		}
		ChartWrapperInfo[] chartWrapperInfos = info.getAllChartWrapperInfo();
		
		// Each restored chart starts at cycle 302, the same value addNewChart uses; the cycle is
		// not read from the saved info.
		for (int i = 0; i < chartWrapperInfos.length; i++) {
			Instrument instrument = OrigDataCaptain.getInstance().getInstrument(chartWrapperInfos[i].getInstrument());
			//Exclude Instruments which doesn't exist any more
			if (instrument == null) {
				continue;
			}
			// Reuses the saved key so the saved active-frame key can still find this chart in
			// activateChart below.
			ChartWrapper chartWrapper = createNewChartPanelWrapper(chartWrapperInfos[i].getInstrument(), chartWrapperInfos[i].getKey());
			createInnerFrame(chartWrapper);
			ChartDataTypeParam param = new ChartDataTypeParam(true);
			param.setCycle(302);
			param.setInstrument(instrument);
			chartWrapper.getContainer().switchChartDataType(param);
			chartWrapper.getInternalFrame().setBounds(chartWrapperInfos[i].getInternalFrameBounds());
			String[] guidesNames = chartWrapperInfos[i].getGuidesNames();
			for(int j = 0 ; j < guidesNames.length; j++) {
				// Empty guide names are skipped; a saved info with no guides simply yields an
				// empty loop.
				if(guidesNames[j].length() > 0) {
					GuidesUI ui = GuidesUI.getGuidesUI(guidesNames[j]);
					chartWrapper.getContainer().addGuidesDataLine(ui.createGuidesDataLinePen());
				}
			}
		}
		// Mode is applied only after all charts exist, so setChartWrapperFrameMode moves every
		// restored chart. If the saved active key was not restored (instrument gone),
		// activateChart returns without selecting anything.
		setFrameMode(info.isFrameMode());
		activateChart(info.getActivateFrame());
	}
	
	private JideButton btnRestoreMaximize;
	private JScrollBar scrollbar;
	private Action closeAction;
	private Action restoreAction;
	private Action maximizeAction;
	ChartToolBar toolbar;
	private ChartStatusPanel statusPanel;

	private Action createCloseAction(){
		Action action = new AbstractAction() {
			private static final long serialVersionUID = -1151495798164470724L;
			@Override
			public void actionPerformed(ActionEvent e) {
				// Closes the chart behind the selected tab; with no selection the lookup yields
				// null, the instanceof test fails and nothing closes.
				Object o = chartMap.get(chartTab.getSelectedComponent());
				if (o instanceof Integer) {
					closeChart(((Integer)o).intValue());
				}
			}
		};
		action.putValue(Action.NAME, Lang.MENU_TIP_CLOSE);
		action.putValue(Action.SMALL_ICON, UIManager.getIcon("DockableFrameTitlePane.hideIcon"));
		return action;
	}
	
	private Action createRestoreAction(){
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Restore means switching to frame mode, i.e. charts in internal frames on the
				// desktop.
				setFrameMode(true);
			}
		};
		action.putValue(Action.NAME, UIManager.getString("InternalFrame.restoreButtonToolTip"));
		action.putValue(Action.SMALL_ICON, UIManager.getIcon("DockableFrameTitlePane.floatIcon"));
		return action;
	}
	
	private Action createMaximizeAction(){
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Maximize means switching to dock mode, where only the active chart fills the
				// holder panel.
				setFrameMode(false);
			}
		};
		action.putValue(Action.NAME, Lang.MENU_TIP_MAXIMIZE);
		action.putValue(Action.SMALL_ICON, UIManager.getIcon("DockableFrameTitlePane.maximizeIcon"));
		return action;
	}
	
	private JPopupMenu tabMenu;
	
	public ChartTopPanel() {
		super();
		// The WRTC context is initialised before any container is created, and the panel registers
		// itself globally only after it is fully built.
		JEDIContext.initWrtcCaptain();
		initComponent();
		layoutComponent();
		JEDIContext.chartTopPanel = this;
	}

	public ChartToolBar getToolBar() {
		return toolbar;
	}

	private void initComponent() {
		tabMenu = new JPopupMenu();
		closeAction = createCloseAction();
		restoreAction = createRestoreAction();
		maximizeAction = createMaximizeAction();
		// Created before any chart exists so activateChart and closeChart can always add or remove
		// it.
		dataUnitListener = new ScrollRefreshListener(this);
		toolbar = new ChartToolBar(ChartTopPanel.this);
		scrollbar = new JScrollBar(JScrollBar.HORIZONTAL);
		// Start value equals the minimum. RIGHT_TO_LEFT orientation puts the horizontal bar's
		// minimum end on the right.
		scrollbar.setMinimum(-4);
		scrollbar.setValue(-4);
		scrollbar.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		scrollbar.addAdjustmentListener(new ScrollAdjustListener(ChartTopPanel.this));
		statusPanel = new ChartStatusPanel();
		desktop = new ChartDesktop();
		_chartHolderPanel = new JPanel();
		_chartHolderPanel.setLayout(new BorderLayout());
		// Must run after the actions and the desktop are created, because resetTabMenu uses the
		// actions and isFrameMode reads the desktop's parent.
		initChartTab();
		addAncestorListener(new ToolbarAncestorListener(ChartTopPanel.this));
		// Drop targets go on both the holder and the desktop so a drop works in either mode.
		initDropTarget(_chartHolderPanel);
		initDropTarget(desktop);
	}
	
	private void initDropTarget(Component component) {
		new DropTarget(component, new ChartDropTargetListener(ChartTopPanel.this));
	}
	
	private void layoutComponent() {
		setLayout(new BorderLayout());
		add(statusPanel, BorderLayout.NORTH);
		//Scroll Bar & Bottom Tab
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBackground(ClientColor.Color_PriceTableCell_bg);
		// When the config hides the scroll bar it is never added, so the later setVisible calls
		// have no visible effect.
		if (ChartConfig.getInstance().isChartScrollVisible()) {
			panel.add(scrollbar, BorderLayout.NORTH);
		}
		panel.add(chartTab, BorderLayout.SOUTH);
		add(panel, BorderLayout.SOUTH);
		scrollbar.setVisible(false);
		// Putting the desktop in the centre makes the panel start in frame mode, since isFrameMode
		// only checks the desktop's parent.
		add(desktop);
	}
	
	private void initChartTab() {
		//Chart Name Tab,such as:EURUSD,JPYUSD ...
		chartTab = new JideTabbedPane();
		chartTab.setTabPlacement(JTabbedPane.BOTTOM);
		//Font not bold
		chartTab.setBoldActiveTab(false);
		chartTab.setTabShape(JideTabbedPane.SHAPE_OFFICE2003);
		chartTab.setContentBorderInsets(new Insets(1, 0, 0, 0));
		//Close Button
		chartTab.setShowCloseButtonOnTab(true);
		chartTab.setCloseAction(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The close button's event source is looked up in chartMap; only a registered dock
				// label leads to a closeChart call.
				Object o = chartMap.get(e.getSource());
				if (o instanceof Integer) {
					closeChart(((Integer)o).intValue());
				}
			}
		});
		chartTab.setShowTabButtons(true);
		chartTab.setShowCloseButton(true);
		chartTab.setShowCloseButtonOnSelectedTab(false);
		chartTab.setShowIconsOnTab(true);
		// Tabs show no content area; the chart itself lives on the desktop or the holder panel.
		chartTab.setShowTabContent(false);
		chartTab.addChangeListener(new TabChangeListener(ChartTopPanel.this));
		chartTab.addMouseListener(new TabDoubleClickListener(ChartTopPanel.this));
		btnRestoreMaximize = new JideButton();
		btnRestoreMaximize.addActionListener(new FrameModeToggleListener(ChartTopPanel.this));
		// Disabled until a chart exists; updateMenus enables it once chartMap is non-empty.
		btnRestoreMaximize.setEnabled(false);
		TabTrailPanel TabTrailPanel = new TabTrailPanel();
		TabTrailPanel.setOpaque(false);
		TabTrailPanel.setPreferredSize(new Dimension(20,20));
		TabTrailPanel.setLayout(new BorderLayout());
		TabTrailPanel.setBorder(BorderFactory.createEmptyBorder(2,0,2,2));
		TabTrailPanel.add(btnRestoreMaximize);
		chartTab.setTabTrailingComponent(TabTrailPanel);
		chartTab.addMouseListener(new ChartTabClickListener(ChartTopPanel.this));
		resetTabMenu();
		chartTab.setComponentPopupMenu(tabMenu);
		
		SwingUtilities.updateComponentTreeUI(chartTab);
	}
	
	/**
	 * The popup always offers Close, plus whichever mode switch leads away from the current mode.
	 */
	private void resetTabMenu() {
		tabMenu.removeAll();
		tabMenu.add(closeAction);
		if (isFrameMode()) {
			tabMenu.add(maximizeAction);
		} else {
			tabMenu.add(restoreAction);
		}		
	}
	
	/**
	 * Close Chart with the given key <br>
	 * 
	 * @param key
	 * 
	 */
	public void closeChart(int key) {
		// If the desktop knows no chart for the key, only the menu and scroll bar refresh below
		// run. The tab index is read before the map entry is removed.
		ChartWrapper chartWrapper = desktop.removeChart(key);
		if (chartWrapper != null) {
			int count = chartTab.indexOfComponent(chartWrapper.getDockComponent());
			chartMap.remove(chartWrapper.getDockComponent());
			chartTab.removeTabAt(count);
			_chartHolderPanel.remove(chartWrapper.getContainer());
		}
		updateMenus();
		scrollbar.setVisible(!chartMap.isEmpty());		
		// When the last chart closes, the listener is detached and the status panel and toolbar
		// are unbound, so they no longer refer to a closed container.
		if (chartMap.isEmpty()) {
			if (activeChart != null) {
				activeChart.getContainer().removeHisDataUnitsChangeListener(dataUnitListener);
				activeChart = null;
			}
			statusPanel.bindToCavnasAreaContainer(null);
			toolbar.setCanvas(null);
		}
	}
	
	/**
	 * <br> 
	 * @param frameMode
	 * 
	 */
	public void setFrameMode(boolean frameMode) {
		// On the event thread this swaps the centre component only when the mode actually changes,
		// but it always revalidates and refreshes menus. Off that thread the caller blocks in
		// invokeAndWait until ChartFrameModeTask has run, and any exception is only printed.
		if (SwingUtilities.isEventDispatchThread()) {
			if (frameMode && !isFrameMode()) {
				remove(_chartHolderPanel);
				add(desktop);
				setChartWrapperFrameMode(frameMode);
			} else if (!frameMode && isFrameMode()) {
				remove(desktop);
				add(_chartHolderPanel);
				setChartWrapperFrameMode(frameMode);
			}
			validate();
			repaint();
			updateMenus();
		} else {
			try {
				SwingUtilities.invokeAndWait(new ChartFrameModeTask(ChartTopPanel.this, frameMode));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Keys are copied to an array first. In frame mode every chart is attached to its frame; in
	 * dock mode only the active chart is moved into the holder panel, since it shows one chart.
	 */
	private void setChartWrapperFrameMode(boolean frameMode){
		Integer[] keys = (Integer[]) chartMap.values().toArray(new Integer[0]);
		for (int i = 0; i < keys.length; i++) {
			ChartWrapper chartWrapper = desktop.getChart(keys[i].intValue());
			if (chartWrapper != null) {
				if (frameMode) {
					chartWrapper.attachToInternalFrame();
				} else if (chartWrapper == activeChart) {
					chartWrapper.restoreToDock();
				}
			}
		}
	}

	public boolean isFrameMode() {
		// Mode is derived from the component tree, not stored, so it flips exactly when
		// setFrameMode swaps the desktop in or out.
		return desktop.getParent() ==ChartTopPanel.this;
	}
	/**
	 * <br> 
	 * @param key
	 * 
	 */
	public void activateChart(int key) {
		// An unknown key or an empty panel leaves the current active chart untouched.
		ChartWrapper chartWrapper = desktop.getChart(key);
		if (chartWrapper == null || chartMap.size() == 0) {
			return;
		}
		// The scroll listener is moved from the old active chart to the new one, so only one
		// container drives the scroll bar.
		if (activeChart != null) {
			activeChart.getContainer().removeHisDataUnitsChangeListener(dataUnitListener);
		}
		activeChart = chartWrapper;
		statusPanel.bindToCavnasAreaContainer(activeChart.getContainer());
		toolbar.setCanvas(activeChart.getContainer());
		// Runs after activeChart is reassigned so the listener and range come from the new chart.
		bindScrollBar();
		if (isFrameMode()) {
			chartWrapper.attachToInternalFrame();
			desktop.activeChart(key);
		} else {
			chartWrapper.restoreToDock();
		}
		chartTab.setSelectedComponent(chartWrapper.getDockComponent());
		updateMenus();
	}
	
	/**
	 * Registers the listener and copies the container's current range into the scroll bar
	 * immediately, instead of waiting for the next change event.
	 */
	private void bindScrollBar() {
		if (activeChart != null) {
			activeChart.getContainer().addHisDataUnitsChangeListener(dataUnitListener);
			refreshScrollBar(activeChart.getContainer().getCanvasDataUnitsRange());
			scrollbar.setVisible(true);
		} else {
			scrollbar.setVisible(false);
		}
	}
	
	/**
	 * Used when restoring: the wrapper takes the given saved key.
	 */
	private ChartWrapper createNewChartPanelWrapper(String typeName, int key) {
		CanvasAreaContainer caContainer = CanvasRegistry.createContainer(false);
		//Initialize & save chart wrapper
		ChartWrapper chartWrapper = new ChartWrapper(key, caContainer);
		//Listen to bindValue Changed event....
		caContainer.addHisDataTypeListener(new ChartTitleListener(ChartTopPanel.this, chartWrapper));
		return chartWrapper;
	}
	/**
	 * Used for new charts: the wrapper is built without a key argument and its id is read back
	 * from it.
	 */
	private ChartWrapper createNewChartPanelWrapper(String typeName) {
		CanvasAreaContainer caContainer = CanvasRegistry.createContainer(false);
		//Initialize & save chart wrapper
		ChartWrapper chartWrapper = new ChartWrapper(caContainer);
		//Listen to bindValue Changed event....
		caContainer.addHisDataTypeListener(new ChartTitleListenerAlt(ChartTopPanel.this, chartWrapper));
		return chartWrapper;
	}
	
	/**
	 * Add New Chart,
	 * 
	 * <br> 
	 * @param instrument
	 * 
	 */
	public void addNewChart(String instrument) {
		// Invisible instruments are ignored silently; while history data is still loading, the
		// user gets a wait message and no chart is made.
		if (!CommDataUtil.isInstrumentVisible(InstrumentRegistry.getInstance().findInstrument(instrument))) {
			return;
		}
		
		if (OrigDataCaptain.getInstance().isRequestingHistoryData()) {
			JOptionPane.showMessageDialog(this, Lang.RequestFrequentlyAndWaitAMoment);
			return;
		}
		
		// The new chart is framed and registered before its data type is switched, then activated
		// by the id its wrapper reports.
		if (SwingUtilities.isEventDispatchThread()) {
			MainFrame.getInstance().setWorkSpaceVisible(true);
			ChartWrapper chartWrapper = createNewChartPanelWrapper(instrument);
			initDropTarget(chartWrapper.getContainer());
			createInnerFrame(chartWrapper);
			updateMenus();
				ChartDataTypeParam param = new ChartDataTypeParam(true);
				param.setCycle(302);
				param.setInstrument(OrigDataCaptain.getInstance().getInstrument(instrument));
				chartWrapper.getContainer().switchChartDataType(param);
			activateChart(chartWrapper.getId());
		} else {
			try {
				SwingUtilities.invokeAndWait(new AddChartRunnable(ChartTopPanel.this, instrument));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * <br> 
	 * @param chartContext
	 * 
	 */
	private void createInnerFrame(final ChartWrapper chartContext) {
		// Two borders are prepared; FrameBorderListener receives both and the chart.
		CompoundBorder activeBorder =BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(new Color(0, 0, 0)),
				BorderFactory.createLineBorder(new Color(0xffad55), 2));
		CompoundBorder normalBorder =BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(new Color(0, 0, 0)),
				BorderFactory.createLineBorder(ColorPalettes.getLafColor(1), 2));
		// setUI always installs MyInternalFrameUI, whatever UI is passed, so look-and-feel updates
		// keep the custom UI. dispose clears the title pane, UI and every component and frame
		// listener before the normal dispose.
		final JInternalFrame frame = new JInternalFrame(chartContext.getTitle()){
			@Override
			public void dispose() {
				if (getUI() instanceof MyInternalFrameUI) {
					((MyInternalFrameUI)getUI()).clearTitlePane();
				}
				// Calls the superclass directly to bypass the override above, which would
				// reinstall MyInternalFrameUI.
				super.setUI(null);
				ComponentListener[] listeners = getComponentListeners();
				for (int i=0; i < listeners.length; i++) {
					removeComponentListener(listeners[i]);
				}
				InternalFrameListener[] listeners2 = getInternalFrameListeners();
				for (int i=0; i < listeners2.length; i++) {
					removeInternalFrameListener(listeners2[i]);
				}
				super.dispose();
			}
			@Override
			public void setUI(InternalFrameUI ui) {
				super.setUI(new MyInternalFrameUI(this));
			}
		};
		frame.setBorder(normalBorder);
		frame.addInternalFrameListener(new FrameBorderListener(ChartTopPanel.this, frame, normalBorder, activeBorder, chartContext));
		frame.setOpaque(false);
		frame.setMaximizable(true);
		frame.setIconifiable(false);//Don't Need Min Btn
		frame.getRootPane().setBorder(BorderFactory.createLineBorder(ColorPalettes.getLafColor(0),1));
		frame.setResizable(true);
		frame.getContentPane().setLayout(new BorderLayout());

		//Add ChartAreaContainer
		chartContext.setDockPanel(_chartHolderPanel);
		chartContext.setInternalFrame(frame);
		addFrameListeners(frame, chartContext);
		
		JLabel comp = new JLabel();
		chartContext.setDockComponent(comp);
		//Use current situation as default state
		if (isFrameMode()) {
			chartContext.attachToInternalFrame();
		} else {
			chartContext.restoreToDock();
		}
		// The map entry is made before the tab is added, so a lookup by tab component finds the
		// key once the tab exists.
		chartMap.put(chartContext.getDockComponent(), new Integer(chartContext.getId()));
		
		chartTab.addTab(chartContext.getTitle(), comp);

		frame.setClosable(true);

		try {
			// Any exception from showing the frame is swallowed so the chart is still added to the
			// desktop.
			frame.setVisible(true);
		} catch (Exception ex) {}
		//Desktop
		desktop.addChart(chartContext);
		desktop.getDesktopPane().getDesktopManager().activateFrame(frame);
	}

	public void addFrameListeners(JInternalFrame frame,ChartWrapper chartContext){
		//Window activated listener
		frame.addInternalFrameListener(new ChartFrameListener(ChartTopPanel.this, chartContext));
		frame.addComponentListener(new FrameResizeListener(ChartTopPanel.this, frame, chartContext));
	}

	/**
	 * Rebuilds the popup and updates the toggle button. It is enabled only when at least one chart
	 * is open, and its icon and tooltip show the mode it would switch to: maximize while in frame
	 * mode, restore otherwise.
	 */
	public void updateMenus() {
		resetTabMenu();
		if (btnRestoreMaximize != null) {
			btnRestoreMaximize.setEnabled(chartMap.size() > 0);
			btnRestoreMaximize.setToolTipText(isFrameMode() ? Lang.MENU_TIP_MAXIMIZE : Lang.MENU_TIP_WINDOWMODE);
			btnRestoreMaximize.setIcon(UIManager.getIcon(isFrameMode() ? "DockableFrameTitlePane.maximizeIcon" : "DockableFrameTitlePane.restoreIcon"));
		}
	}
	
	//Listens to history data unit changes of the active chart
	private CanvasAreaListener dataUnitListener;
	/**
	 * Trailing component of the chart tab
	 */
	private class TabTrailPanel extends JPanel implements UIResource {
	}
	
	/**
	 *  receive QuoteData, send to ChartStatusPanel
	 * @param data
	 */
	@Override
	public void recQuoteData(QuoteData data) {
		// Quotes go only to the status panel; the charts are not updated here.
		statusPanel.recQuoteData(data);
	}
	
	/**
	 * Null or invalid ranges leave the bar unchanged. The value is set last so the model clamps it
	 * into the new bounds: with max 500, min -4 and visible 100, a canvas unit of 450 ends up as
	 * 400, since the value cannot exceed max minus visible.
	 */
	final void refreshScrollBar(DataUnitRange dataUnitsRange) {
		if (dataUnitsRange != null && dataUnitsRange.isValid()) {
			scrollbar.setMaximum(dataUnitsRange.getAllDataNum());
			scrollbar.setMinimum(dataUnitsRange.getIndentNum());
			scrollbar.setVisibleAmount(dataUnitsRange.getVisibleCount());
			scrollbar.setBlockIncrement(dataUnitsRange.getMaxDisplayNum());
			scrollbar.setValue(dataUnitsRange.getCanvasUnit());
		}
	}
}
