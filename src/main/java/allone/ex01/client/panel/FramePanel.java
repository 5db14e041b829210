/*
 * Hosts several content panels inside one docked frame, keyed by title, and shows one of them at a
 * time. Panels are kept in an insertion-ordered list, which builds the selector entries, and in a
 * title map used for lookups. Adding, removing or switching panels notifies the registered status
 * listeners, such as the lazily created title label, which rebuilds its selector. A switch also
 * updates the dockable frame's icon and queues the actual relayout on the Swing event queue
 * through FramePanelLayoutTask. Settings are loaded and saved through a configuration handler that
 * subclasses build from the file they choose.
 */
package allone.ex01.client.panel;

import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.FrameKeys;
import allone.ex01.client.frame.component.GradientToggleButton;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.docking.DockableFrame;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * FramePanel is bound to a DockableFrame in the docking manager. The
 * DockableFrame shows the icon of the current content panel. One FramePanel
 * can contain more than one content panel and the user can switch between
 * them to view different content.
 */
public abstract class FramePanel extends JPanel implements ColorUpdatable,
		FrameKeys {

	private static final long serialVersionUID = -6387262039085448222L;

	/**
	 * Insertion order of added panels; getAllContentPanelInfo walks this list, so the selectors
	 * show panels in this order.
	 */
	private ArrayList contentPanelList = new ArrayList();

	/**
	 * Maps each panel's title to the panel; titles are the keys used by changeCurentContentPanel,
	 * getContentPanel and the selector components.
	 */
	private HashMap contentPanelMap = new HashMap();

	/**
	 * the current displayed panel
	 */
	public AbstractContentPanel _currentContentPanel;

	/**
	 * Before notifying, listeners are copied to an array under this Vector's own lock, so a
	 * listener may add or remove listeners while it is being called.
	 */
	private Vector panelStatusListenerVec = new Vector();

	public GradientToggleButton topControlPanelVisibleButton;

	private TitleBar _titleBar;

	private TitleLabel _titleLabel;

	protected DockPanel dockPanel;

	/**
	 * Cleared on every content panel switch request; setTopControlPanelVisible relays out only
	 * when the value actually changes.
	 */
	public boolean topControlPanelVisible = true;

	public FramePanel(DockPanel dockPanel) {
		super();
		this.dockPanel = dockPanel;
		// Created in the constructor so that createFrameTitleBar can add it to the bar later.
		topControlPanelVisibleButton = new GradientToggleButton(
				Lang.CommLabel_Display);
		topControlPanelVisibleButton.setLabelMargin(new Insets(0, 3, 0, 3));
		JEDIUIUtil.initJEDIToggleButtonColor(topControlPanelVisibleButton);
		topControlPanelVisibleButton
				.addChangeListener(new TopControlVisibilityListener(this));
		setLayout(new BorderLayout());
	}

	public abstract File getInitCfgFile(boolean userSetting);

	/**
	 * Rebuilds the panel from the default configuration file, not the user's; it does nothing when
	 * the subclass returns no handler.
	 */
	public void resetFramePanelCfg() {
		DefaultFramePanelCfgHandler handler = getFramePanelCfgHandler(false);
		if (handler != null) {
			handler.initFramePanel();
		}
	}

	public abstract DefaultFramePanelCfgHandler createFramePanelCfgHandler(
			File userSettingFile);

	/**
	 * Builds a new handler on every call from the file that getInitCfgFile picks for the flag:
	 * true when saving user settings, false when resetting.
	 */
	public DefaultFramePanelCfgHandler getFramePanelCfgHandler(
			boolean useUserSettingFirst) {
		File cfgFile = getInitCfgFile(useUserSettingFirst);
		DefaultFramePanelCfgHandler handler = createFramePanelCfgHandler(cfgFile);
		return handler;
	}

	public DockPanel getDockPanel() {
		return dockPanel;

	}

	abstract public String getFrameTitle();

	/**
	 * Each DockableFrame in the docking manager is related to one FramePanel.
	 * The getFrameKey() method gets the string key of that DockableFrame.
	 */
	public abstract String getFrameKey();

	/**
	 * the tab title show string when this frame tab in the manager
	 */
	public abstract String getFrameTabTitle();

	/**
	 * the side title of DockableFrame title bar
	 */
	public abstract String getFrameSideTitle();

	public abstract String getFrameTooltip();

	/**
	 * Saves the frame-level user settings first and then each content panel's own settings, in the
	 * map's unspecified order.
	 */
	public void savePanelSettings() {
		DefaultFramePanelCfgHandler handler = getFramePanelCfgHandler(true);
		if (handler != null) {
			handler.saveUserSettingInfo();
		}
		Iterator values = contentPanelMap.values().iterator();
		while (values.hasNext()) {
			((AbstractContentPanel) values.next()).saveSettings();
		}
	}

	public boolean isTopControlPanelVisible() {
		return this.topControlPanelVisible;
	}

	public void setTopControlPanelVisible(boolean topControlPanelVisible) {
		if (this.topControlPanelVisible != topControlPanelVisible) {
			this.topControlPanelVisible = topControlPanelVisible;
			layoutFramePanel();
		}
	}

	/**
	 * Queues a layout task on the event thread instead of laying out now; every call queues
	 * another task.
	 */
	protected void layoutFramePanel() {
		SwingUtilities.invokeLater(new FramePanelLayoutTask(this));
	}

	/**
	 * add a listener reflect framePanel status change
	 */
	public void addFramePanelStatusListener(FramePanelStatusListener listener) {
		// A listener that is already registered is ignored, so it is notified once per event.
		if (panelStatusListenerVec.contains(listener)) {
			return;
		}
		panelStatusListenerVec.add(listener);
	}

	public void removeFramePanelStatusListener(
			FramePanelStatusListener listener) {
		panelStatusListenerVec.remove(listener);
	}

	public TitleBar getFrameTitleBar() {
		if (_titleBar == null) {
			_titleBar = createFrameTitleBar();
		}
		return _titleBar;
	}

	/**
	 * Created on first request and registered once as a status listener, so it rebuilds its
	 * selector on every panel add, removal and switch.
	 */
	public TitleLabel getFrameTitleLabel() {
		if (_titleLabel == null) {
			_titleLabel = createFrameTitleLabel();
			if (_titleLabel != null) {
				addFramePanelStatusListener(_titleLabel);
			}
		}

		return _titleLabel;
	}

	protected TitleBar createFrameTitleBar() {
		TitleBar titleBar = new TitleBar(this);
		titleBar.add(topControlPanelVisibleButton);
		return titleBar;
	}

	/**
	 * Defaults to the combo box selector; subclasses may return another TitleLabel, such as
	 * RadioButtonTitleLabel.
	 */
	protected TitleLabel createFrameTitleLabel() {
		TitleLabel titleLabel = new ComboxTitleLabel(this);
		return titleLabel;
	}

	/**
	 * An unknown title only clears the top control flag. Selecting the title already shown changes
	 * nothing else but still refreshes the frame icon. Example: showing "A" and asked for "B", it
	 * queues a layout, notifies ("A", "B") and sets B's icon.
	 */
	public final void changeCurentContentPanel(String panelTitle) {
		// Assigned directly, so this alone queues no relayout; an actual switch below queues one.
		topControlPanelVisible = false;
		if (contentPanelMap.containsKey(panelTitle)) {
			if (_currentContentPanel == null) {
				_currentContentPanel = (AbstractContentPanel) contentPanelMap
						.get(panelTitle);
				layoutFramePanel();
				// oldTitle is null when no panel was shown before.
				currentContentPanelChanged(null, panelTitle);
			} else {
				if (!_currentContentPanel.getTitle().equals(panelTitle)) {
					String preTitle = _currentContentPanel.getTitle();
					_currentContentPanel = (AbstractContentPanel) contentPanelMap
							.get(panelTitle);
					layoutFramePanel();
					currentContentPanelChanged(preTitle, panelTitle);
				}
			}
			DockableFrame frame = getDockableFrame();
			if (frame != null) {
				frame.setFrameIcon(getPanelIcon());
			}
		}
	}

	/**
	 * Looks the frame up by getFrameKey in the dock panel's docking manager on each call;
	 * changeCurentContentPanel checks the result for null.
	 */
	public final DockableFrame getDockableFrame() {
		return getDockPanel().getDockingManager().getFrame(getFrameKey());
	}

	/**
	 * Listeners hear about the new title only after the map is updated. A title label that already
	 * exists is therefore relaid out twice: once as a listener and once below.
	 */
	public void addContentPanel(AbstractContentPanel contentPanel) {
		contentPanelList.add(contentPanel);
		// A panel with the same title replaces the mapped one, and the replaced panel gets
		// onPanelShown when it is dropped from the map.
		if (contentPanelMap.containsKey(contentPanel.getTitle())) {
			AbstractContentPanel cp = (AbstractContentPanel) contentPanelMap
					.remove(contentPanel.getTitle());
			cp.onPanelShown();
		}
		contentPanelMap.put(contentPanel.getTitle(), contentPanel);
		addAContentPanel(contentPanel.getTitle());
		if (_titleLabel != null) {
			_titleLabel.relayoutTitleLabel();
		}
	}

	/**
	 * The lookup is by title, so passing a different object with the same title removes the mapped
	 * panel. Clearing the current panel queues a relayout, but listeners hear only
	 * removeAContentPanel, not a currentContentPanelChanged.
	 */
	public void removeContentPanel(AbstractContentPanel contentPanel) {
		if (contentPanelMap.containsKey(contentPanel.getTitle())) {
			AbstractContentPanel cp = (AbstractContentPanel) contentPanelMap
					.remove(contentPanel.getTitle());
			contentPanelList.remove(cp);
			if (_currentContentPanel == cp) {
				_currentContentPanel = null;
				layoutFramePanel();
			}
			removeAContentPanel(contentPanel.getTitle());
		}
	}

	/**
	 * Builds a new pair on each call, with the full title as key and the short title as label;
	 * returns null for an unknown title.
	 */
	public LabelKeyPair getContentPanelInfo(String panelTitle) {
		AbstractContentPanel contentPanel = (AbstractContentPanel) contentPanelMap
				.get(panelTitle);
		if (contentPanel == null) {
			return null;
		}
		return new LabelKeyPair(contentPanel.getTitle(), contentPanel
				.getShortTitle());
	}

	public AbstractContentPanel getContentPanel(String panelTitle) {
		return (AbstractContentPanel) contentPanelMap.get(panelTitle);
	}

	public LabelKeyPair getCurrentContentPanelInfo() {
		if (_currentContentPanel == null) {
			return null;
		}
		return new LabelKeyPair(_currentContentPanel.getTitle(),
				_currentContentPanel.getShortTitle());
	}

	/**
	 * Returns a new array on each call, in insertion order; it is empty, not null, when there are
	 * no panels.
	 */
	public LabelKeyPair[] getAllContentPanelInfo() {
		ArrayList infos = new ArrayList();
		for (int i = 0; i < contentPanelList.size(); i++) {
			AbstractContentPanel p = (AbstractContentPanel) contentPanelList
					.get(i);
			infos.add(new LabelKeyPair(p.getTitle(), p.getShortTitle()));
		}
		return (LabelKeyPair[]) infos.toArray(new LabelKeyPair[0]);
	}

	public boolean isDefaultShowFrame() {
		return true;
	}

	/**
	 * An exception from a listener is printed and skipped, so one failing listener does not stop
	 * the rest from being notified.
	 */
	private void addAContentPanel(String contentPanelTitle) {
		FramePanelStatusListener[] listeners;
		synchronized (panelStatusListenerVec) {
			listeners = (FramePanelStatusListener[]) panelStatusListenerVec
					.toArray(new FramePanelStatusListener[0]);
		}
		for (int i = 0; i < listeners.length; i++) {
			try {
				listeners[i].addAContentPanel(contentPanelTitle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void removeAContentPanel(String contentPanelTitle) {
		FramePanelStatusListener[] listeners;
		synchronized (panelStatusListenerVec) {
			listeners = (FramePanelStatusListener[]) panelStatusListenerVec
					.toArray(new FramePanelStatusListener[0]);
		}
		for (int i = 0; i < listeners.length; i++) {
			try {
				listeners[i].removeAContentPanel(contentPanelTitle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subclasses may override this to react to switches; an override that skips super stops
	 * listener notification and the requireQuotes call.
	 */
	protected void currentContentPanelChanged(String oldTitle, String newTitle) {
		FramePanelStatusListener[] listeners;
		synchronized (panelStatusListenerVec) {
			listeners = (FramePanelStatusListener[]) panelStatusListenerVec
					.toArray(new FramePanelStatusListener[0]);
		}
		for (int i = 0; i < listeners.length; i++) {
			try {
				listeners[i].currentContentPanelChanged(oldTitle, newTitle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		JEDIUIUtil.requireQuotes();
	}

	protected Icon getFramePanelIcon() {
		return null;
	}

	/**
	 * Prefers the current panel's own icon and falls back to getFramePanelIcon, which is null by
	 * default, when no panel is shown or the panel has no icon.
	 */
	public final Icon getPanelIcon() {
		if (_currentContentPanel != null) {
			Icon ContentPanelIcon = _currentContentPanel.getIcon();
			if (ContentPanelIcon != null) {
				return ContentPanelIcon;
			} else {
				return getFramePanelIcon();
			}
		}
		return getFramePanelIcon();
	}

	/**
	 * The toggle button's colours are refreshed only once the title bar exists; content panels are
	 * reached through the keys of their info pairs.
	 */
	@Override
	public void updateColor() {
		if (_titleBar != null) {
			JEDIUIUtil.initJEDIToggleButtonColor(topControlPanelVisibleButton);
			_titleBar.updateColor();
		}
		if (_titleLabel != null) {
			_titleLabel.updateColor();
		}
		LabelKeyPair[] pairs = getAllContentPanelInfo();
		if (pairs != null) {
			for (int i = 0; i < pairs.length; i++) {
				AbstractContentPanel contentPanel = getContentPanel(pairs[i]
						.getKey());
				if (contentPanel != null) {
					contentPanel.updateColor();
				}
			}
		}
	}
}
