/*
 * Builds the title row once in the constructor and then rebuilds only the selector on each panel
 * change notification. The constructor order matters: initLayout calls createPanelSelectComponent
 * and then relayoutTitleLabel runs, both before subclass field initializers execute. Subclasses
 * must therefore assign their components inside those callbacks and must not give those fields
 * initializers. Of the docking frame events, only activation and deactivation do anything, and
 * both reset the label colour.
 */
package allone.ex01.client.panel;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ColorUpdatable;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;
import com.jidesoft.swing.JideBoxLayout;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Title label of a frame panel: shows the title text and icon and a component
 * to select the current content panel. It is relaid out whenever a content
 * panel is added, removed or changed.
 */
public abstract class TitleLabel extends JPanel implements ColorUpdatable,
		FramePanelStatusListener, DockableFrameListener {

	protected FramePanel framePanel;

	private JLabel titleLabel;

	/**
	 * Created on first request, and the same instance is returned to every later caller.
	 */
	public PropertyChangeListener getFrameTitleChangeListener() {
		if (titleChangeListener == null) {
			titleChangeListener = new TitleLabelPropertyListener(this);
		}
		return titleChangeListener;
	}

	protected TitleLabelPropertyListener titleChangeListener;

	public TitleLabel(FramePanel framePanel) {
		this.framePanel = framePanel;
		initLayout();
		// Runs the subclass rebuild against the panels the frame panel already holds.
		relayoutTitleLabel();
	}

	/**
	 * Sets the icon shown in the title label.
	 */
	public void setFrameIcon(Icon icon) {
		if (titleLabel != null) {
			titleLabel.setIcon(icon);
		}
	}

	public Icon getFrameIcon() {
		if (titleLabel != null) {
			return titleLabel.getIcon();
		}
		return null;
	}

	/**
	 * Creates the label that shows the icon and title text.
	 */
	protected void initComponent() {
		titleLabel = new JLabel();
		titleLabel.setFont(ClientFont.Font_DockFrameTitle);
		titleLabel.setForeground(ClientColor.Color_OtherForgroundColor);
	}

	protected abstract Component createPanelSelectComponent();

	protected void initLayout() {
		titleLabel = new JLabel();
		titleLabel.setFont(ClientFont.Font_DockFrameTitle);
		titleLabel.setForeground(ClientColor.Color_OtherForgroundColor);
		// X-axis order: label, a fixed 20-pixel gap, the selector, then a trailing 5-pixel strut
		// added without a constraint.
		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS));
		add(titleLabel, JideBoxLayout.FIX);
		add(Box.createHorizontalStrut(20),
				JideBoxLayout.FIX);
		add(createPanelSelectComponent(), JideBoxLayout.FIX);
		add(Box.createHorizontalStrut(5));
	}

	/**
	 * Each add, removal and switch rebuilds the whole selector from the frame panel's current
	 * lists instead of applying the single change.
	 */
	@Override
	public void addAContentPanel(String contentPanelTitle) {
		relayoutTitleLabel();
	}

	@Override
	public void currentContentPanelChanged(String oldTitle, String newTitle) {
		relayoutTitleLabel();
	}

	@Override
	public void removeAContentPanel(String contentPanelTitle) {
		relayoutTitleLabel();
	}

	protected abstract void relayoutTitleLabel();

	public void setFrameTitle(String title) {
		// Relies on the label that initLayout created during construction.
		titleLabel.setText(title);
	}

	@Override
	public String toString() {
		// Uses the List toString format: the pairs inside brackets, separated by commas.
		List l = Arrays.asList(this.framePanel.getAllContentPanelInfo());
		return l + "";
	}

	/**
	 * Frame add, remove, dock, float and the other docking events below need no action here.
	 */
	public void dockableFrameAdded(DockableFrameEvent e) {

	}

	public void dockableFrameRemoved(DockableFrameEvent e) {

	}

	public void dockableFrameDocked(DockableFrameEvent e) {

	}

	public void dockableFrameFloating(DockableFrameEvent e) {

	}

	public void dockableFrameAutohidden(DockableFrameEvent e) {

	}

	public void dockableFrameAutohideShowing(DockableFrameEvent e) {

	}

	public void dockableFrameHidden(DockableFrameEvent e) {

	}

	public void dockableFrameShown(DockableFrameEvent e) {

	}

	/**
	 * Activation and deactivation set the same foreground colour, so the label looks the same in
	 * both states.
	 */
	public void dockableFrameActivated(DockableFrameEvent e) {
		if (titleLabel != null) {
			titleLabel.setForeground(ClientColor.Color_OtherForgroundColor);
		}
	}

	public void dockableFrameDeactivated(DockableFrameEvent e) {
		if (titleLabel != null) {
			titleLabel.setForeground(ClientColor.Color_OtherForgroundColor);
		}
	}

	public void dockableFrameTabHidden(DockableFrameEvent e) {

	}

	public void dockableFrameTabShown(DockableFrameEvent e) {

	}

	public void dockableFrameMaximized(DockableFrameEvent e) {

	}

	public void dockableFrameRestored(DockableFrameEvent e) {

	}

	public void dockableFrameMoved(DockableFrameEvent e) {

	}

	public void dockableFrameTransferred(DockableFrameEvent e) {

	}

	@Override
	public void updateColor() {
	}
}
