/*
 * Regenerates the window menu on every open. Frame keys of the docked frames are gathered from
 * MainFrame into a set. The menu then gets a combined item for the four quote windows, a chart
 * checkbox bound to the SystemBar's charframeAction, and one item per other known frame that is
 * present. A separator and the bar's dockable-bar control close the menu.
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

class SystemMenuBarWindowMenuListener implements MenuListener {

    final JMenu menu;
    final SystemBar bar;

    SystemMenuBarWindowMenuListener(final SystemBar bar, final JMenu menu) {
        this.bar = bar;
        this.menu = menu;
    }

    /**
     * Canceling or closing the menu does nothing; the contents are rebuilt on the next selection
     * instead.
     */
    @Override
    public void menuCanceled(final MenuEvent e) {
    }

    @Override
    public void menuDeselected(final MenuEvent e) {
    }

    @Override
    public void menuSelected(final MenuEvent e) {
        // Emptied first because each selection appends a complete set of items.
        this.menu.removeAll();

        // showing/hiding
        final JEDIDockFrame[] result = MainFrame.getInstance().getAllJEDIDockFrame();
        // Stays empty when getAllJEDIDockFrame returns null, which leaves only the quote item, the
        // chart checkbox and the trailing controls.
        final Set<String> shownDock = new HashSet<String>();
        if (result != null) {
            for (final JEDIDockFrame jediDockFrame : result) {
                shownDock.add(jediDockFrame.getFrameKey());
            }
        }

        final Set<String> quoteDockKey = new HashSet<String>();
        quoteDockKey.add("PriceFrame");
        quoteDockKey.add("FocusMKTFrame");
        quoteDockKey.add("HotMKTFrame");
        quoteDockKey.add("RecentTradeFrame");
        // hasWindow on the bar decides if the combined quote item appears; the quote keys are not
        // checked against shownDock.
        if (bar.hasWindow(quoteDockKey.toArray(new String[0]))) {
            this.menu.add(bar.createWindowCtrlMenuItem(quoteDockKey.toArray(new String[0]), Lang.Menu_Win_Quote));
        }

        final JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(bar.charframeAction);
        // Selected state reflects whether the docking workspace is showing when the menu opens.
        menuItem.setSelected(MainFrame.getInstance().getDockPanel().getDockingManager().getWorkspace().isShowing());
        this.menu.add(menuItem);
        // Checks run in a fixed order that sets the item order; with OrderFrame and MessageFrame
        // docked, Order comes before Message.
        if (shownDock.contains("TradeFrame")) {
            this.menu.add(bar.createWindowCtrlMenuItem(new String[] { "TradeFrame" }, Lang.FrameTitle_Trade));
        }
        if (shownDock.contains("OrderFrame")) {
            this.menu.add(bar.createWindowCtrlMenuItem(new String[] { "OrderFrame" }, Lang.Menu_Win_Order));
        }
        if (shownDock.contains("PositionFrame")) {
            this.menu.add(bar.createWindowCtrlMenuItem(new String[] { "PositionFrame" }, Lang.FrameTitle_OpenPosition));
        }
        if (shownDock.contains("AccActivityFrame")) {
            this.menu.add(bar.createWindowCtrlMenuItem(new String[] { "AccActivityFrame" }, Lang.AccountActivity));
        }
        if (shownDock.contains("MessageFrame")) {
            this.menu.add(bar.createWindowCtrlMenuItem(new String[] { "MessageFrame" }, Lang.FrameTitle_Message));
        }
        if (shownDock.contains("NewsFrame")) {
            this.menu.add(bar.createWindowCtrlMenuItem(new String[] { "NewsFrame" }, Lang.News));
        }
        if (shownDock.contains("ClosedPositionFrame")) {
            this.menu.add(bar.createWindowCtrlMenuItem(new String[] { "ClosedPositionFrame" }, Lang.FrameTitle_ClosedPosition));
        }
        if (shownDock.contains("OpenPosSummaryFrame")) {
            this.menu.add(bar.createWindowCtrlMenuItem(new String[] { "OpenPosSummaryFrame" }, Lang.FrameTitle_OpenPosSummary));
        }

        // The separator and dockable-bar control are added after the window items on every
        // rebuild.
        menu.addSeparator();
        menu.add(bar.createDockableBarCtrlButton());
    }
}
