/*
 * Adjusts JIDE's DefaultDockingManager for a DockPanel. DockPanel.createDockingManager builds this
 * manager with the DockPanel itself as the content container, which is what lets getDockPanel's
 * cast succeed on that path. DockPanel's constructor later calls setEasyTabDock(false) on its
 * manager, which replaces the true value set here.
 */
package allone.ex01.client.frame;

import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.FrameContainer;

import java.awt.Container;
import java.awt.Insets;

import javax.swing.RootPaneContainer;

/**
 * DockPanel的一个DockingManager<br>
 * 
 */
public class PanelDockingManager extends DefaultDockingManager{

    
    /**
     * 
     * @param rpc
     * @param contentContainer
     */
    public PanelDockingManager(RootPaneContainer rpc,
            Container contentContainer) {
        super(rpc, contentContainer);
        setShowTitleOnOutline(true);
        setEasyTabDock(true);
        setContinuousLayout(false);
    }
    public DockPanel getDockPanel() {
        return (DockPanel)getContentContainer();
    }
    
    /**
     * Returns a fixed outline mode instead of a stored setting, so changing the mode elsewhere has
     * no effect on this manager.
     */
    public int getOutlineMode() {
        return 1;
    }
    
    public FrameContainer customizeFrameContainer(final FrameContainer frameContainer) {
        FrameContainer component = super.customizeFrameContainer(frameContainer);
        // Insets are top, left, bottom, right: each frame container this manager customizes gets
        // one pixel on the left and bottom and none on the top and right.
        component.setContentBorderInsets(new Insets(0, 1, 1, 0));        
        return component;
    }    
}
