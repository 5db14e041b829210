package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.trace.RecentTradeFramePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Switches the recent trade frame to its recenttrade content; a null frame or null panel makes
 * this a quiet no-op.
 */
final class OpenRecentTradeAction extends AbstractAction{
	
public void actionPerformed(ActionEvent e) {
		
		JEDIDockFrame frame = (MainFrame.getInstance()).getJEDIDockFrame("RecentTradeFrame");
		if(frame == null)
			return;
		
		RecentTradeFramePanel framePanel = (RecentTradeFramePanel)frame.getFramePanel();
		if(framePanel == null)
			return;
		
		framePanel.changeCurentContentPanel("recenttrade");
	}
}
