package allone.ex01.client.frame;

import com.jidesoft.docking.DockableHolderPanel;
import com.jidesoft.docking.DockingManager;

import javax.swing.RootPaneContainer;

/**
 * 支持拖拽功能的容器面板<br>
 * 
 */
public class DockPanel extends DockableHolderPanel {

    private static final long serialVersionUID = 3898369766719095170L;
    private String _title;

    /**
     * Settings are applied to the manager that createDockingManager returned, so they override the
     * defaults set in PanelDockingManager's constructor. For example, easy tab dock ends up false
     * here.
     */
    public DockPanel(RootPaneContainer owner) {
        super(owner);
        
        // you can put the following lines in your subclass constructor to customize the DockingManager behavior.
        getDockingManager().setTabReorderAllowed(false);//不允许tab顺序改变
        getDockingManager().setDoubleClickAction(1);//双击改变窗口大小
        getDockingManager().setEasyTabDock(false);
        getDockingManager().setTabDockAllowed(true);//tab容器是否是允许的
        getDockingManager().setAutoDocking(true);//设置矩形面板自动靠齐
        getDockingManager().setAutohidable(false);//设置面板自动隐藏
        
        // 屏蔽掉页面拖动功能.
        getDockingManager().setFloatable(false);//设置窗口悬浮
    }
    
    
    /**
     * @see com.jidesoft.docking.DockableHolderPanel#createDockingManager(javax.swing.RootPaneContainer)
     */
    @Override
    protected DockingManager createDockingManager(RootPaneContainer rpc) {
        // This panel is passed as the content container, which is what lets
        // PanelDockingManager.getDockPanel cast it back to DockPanel.
        PanelDockingManager dm = new PanelDockingManager(rpc, this);
        return dm;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return _title;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return getTitle();
    }

}
