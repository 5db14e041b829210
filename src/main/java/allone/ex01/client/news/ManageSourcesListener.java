/*
 * Button handler that opens a NewsSourceCtrlUI in a dialog titled Lang.Manage, owned by the window
 * that holds the control panel.
 */
package allone.ex01.client.news;

import allone.ex01.client.config.Lang;
import allone.ex01.client.news.source.NewsSourceCtrlUI;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class ManageSourcesListener implements ActionListener{
	
	final NewsTableTopControlPanel controlPanel;
		
	ManageSourcesListener(NewsTableTopControlPanel controlPanel){
		this.controlPanel = controlPanel;
	}
		
	@Override
	public void actionPerformed(ActionEvent ae) {
		// getWindowAncestor yields null while the control panel is not inside a window. A new
		// management UI is built on every click.
		JEDIUIUtil.showAtDialog(SwingUtilities.getWindowAncestor(controlPanel), 
					new NewsSourceCtrlUI(), Lang.Manage, true);
	}
	
}
