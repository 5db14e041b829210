package allone.ex01.client.frame.component;

import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

/**
 * component adpater for adjusting the enable state of the commit buttons when
 * the panel is shown or hidden and packing the window
 * 
 */
class PanelVisibilityAdapter extends ComponentAdapter {
    /**
     * the container for the panel
     */
    final TradePanelFather father;

    /**
     * construct this adapter
     * @param tradePanelFather the panel which serves as the container
     */
    PanelVisibilityAdapter(TradePanelFather tradePanelFather) {
        // Shown and hidden events fire when this component's own visibility changes. Commit
        // components are disabled while it is shown and enabled while it is hidden.
        super();
        father = tradePanelFather;
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ComponentAdapter#componentHidden(java.awt.event.ComponentEvent
     * )
     */
    @Override
    public void componentHidden(ComponentEvent e) {
        // set the button to enabeld state
        father.setEnableCommitComponents(true);
        // resize the window the component is embended in
        Window w = SwingUtilities.getWindowAncestor(father);
        // The window is null while the panel is not in one. Otherwise packing resizes the window
        // to the panel's new size.
        if (w != null) {
            w.pack();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.event.ComponentAdapter#componentShown(java.awt.event.ComponentEvent
     * )
     */
    @Override
    public void componentShown(ComponentEvent e) {
        // set the button to disabled state
        father.setEnableCommitComponents(false);
        // resize the window the component is embended in
        Window w = SwingUtilities.getWindowAncestor(father);
        // The window is null while the panel is not in one. Otherwise packing resizes the window
        // to the panel's new size.
        if (w != null) {
            w.pack();
        }
    }

}
