/*
 * Rebuilds the window menu from scratch each time it is opened. It gathers the frame keys of the
 * docked frames from MainFrame. It then adds one grouped item for the four quote windows, a chart
 * checkbox tied to the bar's charframeAction, and one item per other known frame key that is
 * present. Item creation and the quote-window check are delegated to the SystemBarNew passed in.
 */
package allone.ex01.client.menubar;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.JEDIDockFrame;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class SystemBarNewWindowMenuListener implements MenuListener {
    final JMenu menu;

    final SystemBarNew bar;

    SystemBarNewWindowMenuListener(SystemBarNew bar, JMenu menu) {
        super();
        this.bar = bar;
        this.menu = menu;
    }

    @Override
    public void menuSelected(MenuEvent e) {
        // Clearing first keeps items from piling up across openings, since every selection appends
        // a full new set.
        menu.removeAll();
        // showing/hiding
        JEDIDockFrame[] result = MainFrame.getInstance().getAllJEDIDockFrame();
        // A null frame array leaves this set empty, so only the quote item and the chart checkbox
        // can appear.
        Set<String> shownDock = new HashSet<String>();
        if (result != null) {
            for (JEDIDockFrame jediDockFrame : result) {
                shownDock.add(jediDockFrame.getFrameKey());
            }
        }
        // The four quote keys share one menu item; hasWindow on the bar decides whether it is
        // added, not shownDock.
        Set<String> quoteDockKey = new HashSet<String>();
        quoteDockKey.add("PriceFrame");
        quoteDockKey.add("FocusMKTFrame");
        quoteDockKey.add("HotMKTFrame");
        quoteDockKey.add("RecentTradeFrame");
        if (bar.hasWindow(quoteDockKey.toArray(new String[0]))) {
            menu.add(bar.createWindowCtrlMenuItem(quoteDockKey.toArray(new String[0]), Lang.Menu_Win_Quote));
        }

        JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(bar.charframeAction);
        // Checkbox state mirrors whether the docking workspace is showing at the moment the menu
        // opens.
        menuItem.setSelected(MainFrame.getInstance().getDockPanel().getDockingManager().getWorkspace().isShowing());
        menu.add(menuItem);

        // The order of these checks fixes the menu order; with only TradeFrame and NewsFrame
        // docked and no quote window, the menu reads chart, Trade, News.
        if (shownDock.contains("TradeFrame")) {
            menu.add(bar.createWindowCtrlMenuItem(new String[] { "TradeFrame" }, Lang.FrameTitle_Trade));
        }
        if (shownDock.contains("OrderFrame")) {
            menu.add(bar.createWindowCtrlMenuItem(new String[] { "OrderFrame" }, Lang.Menu_Win_Order));
        }
        if (shownDock.contains("PositionFrame")) {
            menu.add(bar.createWindowCtrlMenuItem(new String[] { "PositionFrame" }, Lang.FrameTitle_OpenPosition));
        }
        if (shownDock.contains("AccActivityFrame")) {
            menu.add(bar.createWindowCtrlMenuItem(new String[] { "AccActivityFrame" }, Lang.AccountActivity));
        }
        if (shownDock.contains("MessageFrame")) {
            menu.add(bar.createWindowCtrlMenuItem(new String[] { "MessageFrame" }, Lang.FrameTitle_Message));
        }
        if (shownDock.contains("NewsFrame")) {
            menu.add(bar.createWindowCtrlMenuItem(new String[] { "NewsFrame" }, Lang.News));
        }
        if (shownDock.contains("ClosedPositionFrame")) {
            menu.add(bar.createWindowCtrlMenuItem(new String[] { "ClosedPositionFrame" }, Lang.FrameTitle_ClosedPosition));
        }
        if (shownDock.contains("OpenPosSummaryFrame")) {
            menu.add(bar.createWindowCtrlMenuItem(new String[] { "OpenPosSummaryFrame" }, Lang.FrameTitle_OpenPosSummary));
        }
    }

    @Override
    public void menuCanceled(MenuEvent e) {
    }

    @Override
    public void menuDeselected(MenuEvent e) {
    }
}
