/*
 * On a left double-click, opens a dialog for the clicked news row, passing it the control panel's
 * selected path and the row's feed item.
 */
package allone.ex01.client.news;

import allone.ex01.client.MainFrame;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import unnamed.FeedItem;

class NewsTableDoubleClickListener extends MouseAdapter{
	
	final NewsFramePanel2 panel;
	
	NewsTableDoubleClickListener(NewsFramePanel2 panel){
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent me) {
		if(SwingUtilities.isLeftMouseButton(me) && me.getClickCount()==2){
			// The value in column 0 of the clicked row is cast to the FeedItem itself. The row is
			// found from the click point in view coordinates.
			NewsMessagePanel np = new NewsMessagePanel(panel.controlPanel.getSelectedPath(),
					(FeedItem)panel.table.getValueAt(panel.table.rowAtPoint(me.getPoint()), 0));
			JEDIUIUtil.showAtDialog(MainFrame.getInstance(), np, "", true);
		}
	}
	
}
