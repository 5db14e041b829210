/*
 * Mouse listener for the custom title pane; its only override, mouseReleased, is empty.
 */
package allone.ex01.client.frame.chart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TitlePaneMouseListener extends MouseAdapter
{
    final MyInternalFrameTitlePane pane;
    TitlePaneMouseListener(MyInternalFrameTitlePane pane)
    {
        super();
        this.pane = pane;
    }
    public void mouseReleased(MouseEvent e)
    {
    }
}
