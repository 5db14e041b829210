/*
 * Swing action that sets profit/loss style 1 on the "pricepairs" content of the recent-trade dock
 * frame. It returns early if the frame or its panel is missing.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.price.PricePairsPanel;
import allone.ex01.client.frame.trace.RecentTradeFramePanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RecentTradeProfitLossStyle1Action extends AbstractAction {
	
	public void actionPerformed(ActionEvent e) {
		
		JEDIDockFrame frame = (MainFrame.getInstance()).getJEDIDockFrame("RecentTradeFrame");
		if(frame == null)
			return;
		
		// The cast that follows the null check requires the "pricepairs" content to exist and to
		// be a PricePairsPanel, not just any content panel.
		RecentTradeFramePanel framePanel = (RecentTradeFramePanel)frame.getFramePanel();
		if(framePanel == null)
			return;
		
		((PricePairsPanel)framePanel.getContentPanel("pricepairs")).setProfitLossStyle(1);
	}
}
