package allone.ex01.client.frame;

import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.panel.TitleLabel;
import allone.ex01.client.util.WindowBoundsUtil;

import com.jidesoft.docking.DockableFrame;

import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * 交叉Frame<br>
 * 
 */
public class JEDIDockFrame extends DockableFrame implements ColorUpdatable {

    /**
     * Construct a new instance of <code>DSFrame</code> given its title.
     * 
     * @param title Window title.
     */
    private JEDIDockFrame(String title) {
        // Private, so frames are only built through createDSFrame, which registers them with a
        // docking manager and sets the content panel.
        super(title);
    }

    /**
     * 默认会有,此值设定成false.主要表示JEDIDockFrame的创建权限由控制者来控制
     * 
     * @param panel
     * @return
     */
    public static JEDIDockFrame createDSFrame(FramePanel panel) {
        // No frame is created, and null is returned, for a null panel or one not shown by default.
        // Callers must handle null.
        if(null == panel) {
            return null;
        }
        if (false == panel.isDefaultShowFrame()) {
            return null;
        }
        // Passes a 200 by 200 size to createCenteredBounds, together with the panel's DockPanel.
        return createDSFrame(panel, WindowBoundsUtil.createCenteredBounds(200, 200, panel.getDockPanel()));
    }

    /**
     * Crerate a new instance of <code>DSFrame</code> given the content panel
     * and window bounds.
     *
     * @param panel Content panel.
     * @param bounds Window bounds.
     * 
     * @return A new instance of <code>DSFrame</code>
     */
    private static JEDIDockFrame createDSFrame(final FramePanel panel,
            final Rectangle bounds) {
        return createDSFrame(panel, bounds, -1);
    }

    public FramePanel getFramePanel() {
        // The cast holds only once createDSFrame has set a FramePanel as the content pane.
        return (FramePanel) getContentPane();
    }
    
    public String getFrameKey() {
        return getFramePanel().getFrameKey();
    }

    /**
     * Crerate a new instance of <code>DSFrame</code> given the content panel,
     * window bounds and index.
     * 
     * @param panel Content panel.
     * @param bounds Window bounds.
     * @param index 当一个框架里有多个JEDIDockFrame时,这个index表征在调整布局的时候JEDIDockFrame的处的位置
     * @return A new instance of <code>DSFrame</code>
     */
    public static JEDIDockFrame createDSFrame(
            final FramePanel panel, final Rectangle bounds, final int index) {        
        DockPanel dockingPanel = panel.getDockPanel();
        // Without a DockPanel there is no docking manager to register with, so null is returned.
        if (dockingPanel == null) {
        	return null;
        }
        
        // JIDE takes this string as the frame key. The visible titles are set separately in
        // applyFrameTitles.
        JEDIDockFrame frame = new JEDIDockFrame(panel.getFrameKey());
        frame.setAvailableButtons(16);
        // The frame must be added before the calls below, so that frame.getDockingManager()
        // returns this panel's manager.
        dockingPanel.getDockingManager().addFrame(frame);
        frame.setContentPane(panel);
        
        frame.applyFrameTitles(panel);
        
        frame.setUndockedBounds(bounds);
        // These settings act on the whole manager, so they affect every frame in the same
        // DockPanel, not just this one.
        frame.getDockingManager().setPopupMenuCustomizer(new NoopPopupMenuCustomizer());
        frame.getDockingManager().setShowContextMenu(false);
        frame.getDockingManager().setRearrangable(false);
        return frame;
    }

    /**
     * Each call adds the title and frame listeners again, so calling it twice registers them
     * twice. The listener is added before setTitle so the first title change reaches the label.
     */
    public void applyFrameTitles(FramePanel panel) {
        addPropertyChangeListener("title", panel.getFrameTitleLabel().getFrameTitleChangeListener());        
        setTitle(panel.getFrameTitle());
        setTabTitle(panel.getFrameTabTitle());
        setSideTitle(panel.getFrameSideTitle());
        setTitleBarComponent(panel.getFrameTitleBar());
        setTitleLabelComponent(panel.getFrameTitleLabel());
        String frameTooltip = panel.getFrameTooltip();
        // A null tooltip leaves any existing tooltip in place.
        if(null != frameTooltip) {
            setToolTipText(frameTooltip);
        }
        addDockableFrameListener(panel.getFrameTitleLabel());
        setFrameIcon(panel.getPanelIcon());
        validate();
        updateUI();        
    }

    /**
     * @see com.jidesoft.docking.DockableFrame#setFrameIcon(javax.swing.Icon)
     */
    @Override
    public void setFrameIcon(Icon icon) {
        // Keeps a TitleLabel's icon in step with the frame icon. Other title components only get
        // the frame icon.
        super.setFrameIcon(icon);
        JComponent titleLabelComp = getTitleLabelComponent();
        if(titleLabelComp instanceof TitleLabel) {
            ((TitleLabel) titleLabelComp).setFrameIcon(icon);
        }
    }

	public void updateColor() {
		FramePanel panel = getFramePanel();
		// Nothing is recolored when no content pane is set.
		if(null == panel) {
			return;
		}
		panel.updateColor();
	}
}
