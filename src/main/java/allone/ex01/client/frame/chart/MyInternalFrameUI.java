/*
 * Internal frame UI that installs MyInternalFrameTitlePane as the north pane. It also gives the
 * title pane's iconify action a hook, onIconify, whose body here is empty.
 */
package allone.ex01.client.frame.chart;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class MyInternalFrameUI extends BasicInternalFrameUI
{
    public MyInternalFrameUI(JInternalFrame b)
    {
        super(b);
    }
    
    public void clearTitlePane()
    {
        // Drops only this UI's reference to the title pane; the component itself is not removed.
        titlePane = null;
    }

    /**
     * 重载
     * 
     * @see javax.swing.plaf.basic.BasicInternalFrameUI#createNorthPane(javax.swing.JInternalFrame)
     */
    protected JComponent createNorthPane(JInternalFrame w)
    {
        titlePane = new MyInternalFrameTitlePane(w);
        return titlePane;
    }

    public void onIconify()
    {
    }
}
