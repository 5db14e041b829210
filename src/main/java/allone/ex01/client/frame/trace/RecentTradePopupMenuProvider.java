/*
 * Fills the recent-trade context menu by clearing whatever it holds and adding the single
 * switch-to-pairs action, so a reused menu never stacks duplicate items.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.CommonActionFactory;

import javax.swing.JPopupMenu;

/**
 * RecentTrade表格的PopupMenu支持
 */
class RecentTradePopupMenuProvider implements PopupMenuCustomizer2 {
	
	final RecentTradePanel panel;
	
    RecentTradePopupMenuProvider(RecentTradePanel panel) {this.panel = panel;}

    @Override
    public void customize(JPopupMenu popupMenu) {
    	popupMenu.removeAll();
    	
    	popupMenu.add(CommonActionFactory.createRecentTradeSwitchToPairsAction());
    }
}
