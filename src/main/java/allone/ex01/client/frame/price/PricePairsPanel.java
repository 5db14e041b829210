/*
 * Lays out one PricePairs tile per visible instrument in a scroll pane and keeps each tile fed
 * with quotes and the shared profit/loss display style. updateInstruments rebuilds the whole view:
 * reloadPairs destroys and clears the old tiles, then the sorted instrument list is passed one
 * code at a time to addInstrument. instrumentCodes, pricePairsMap and the scroll pane's children
 * are kept in step by instrument code, and changes to them run on the Swing event thread, with
 * calls from other threads handed over through invokeAndWait. Paging figures derive from the count
 * of codes and pageRows, and page changes go out to pagination listeners and to a refresh queued
 * with invokeLater.
 */
package allone.ex01.client.frame.price;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.MyScrollPane;
import allone.ex01.client.frame.component.Pagination;
import allone.ex01.client.frame.component.PaginationListener;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.panel.TopControlPanel;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.EventBus;

public class PricePairsPanel extends FlashQuotePanel
        implements PriceDisplayConstants, ChartModeConstants,
        ProfitLossStyleListener {
    /**
     * Style pushed to every profit/loss listener; the top control panel shows 1 as absolute change
     * and 2 as percent, and preInit starts it at 1.
     */
    public int profitLossStyle;

    /**
     * Instrument code to its PricePairs tile; quotes are routed through this map, so a code
     * missing here gets no updates.
     */
    Hashtable pricePairsMap;

    /**
     * Codes in the order they were added; its size is the row count used for paging, and it also
     * blocks duplicate adds.
     */
    Vector instrumentCodes;

    MyScrollPane scrollPane;

    /**
     * Receivers of style changes: after reloadPairs, the top control panel first, then each tile
     * as it is added.
     */
    private Vector profitLossListeners;
    private Vector paginationListeners;

    /**
     * Zero-based page index; getCurrentPageRows compares it with getPageNum minus one to spot the
     * last page.
     */
    int currentPage;
    int pageRows;

    int sortMode;

    PopupMenuCustomizer2 popupMenuCustomizer = new PopupMenuBuilder(this);

    /**
     * Uses scrollPane, so preInit must already have created it by the time this body runs.
     * sortMode is set after super(panel), so it takes the place of the 0 written in preInit if
     * preInit ran inside the super call.
     */
    public PricePairsPanel(DockPanel panel, int type, int sortMode) {
        super(panel);
        this.sortMode = sortMode;
        scrollPane.setBackground(ClientColor.Color_TableScroll_bg);
        scrollPane.getScrollPane().addMouseListener(new PricePopupListener(this));
        EventBus.getInstance().subscribe(new StationEventListener(this),
                "NAME_ON_QUOTELIST_INITED");
    }

    /**
     * Asks each tile to redraw from its own state, working on an array copy of the map values
     * rather than the live map.
     */
    final void refreshPairs() {
        PricePairs[] ppArr = (PricePairs[]) pricePairsMap.values().toArray(
                new PricePairs[0]);
        for (int i = 0; i < ppArr.length; i++) {
            System.out.println("*********************"
                    + ppArr[i].getInstrument());
            ppArr[i].freshUI();
        }
    }

    @Override
    protected TopControlPanel createTopControlPanel() {
        return new PricePairsTopControlPanel(this);
    }

    @Override
    protected JComponent createContentComponent() {
        return scrollPane;
    }

    /**
     * On the event thread it drops every tile's style registration, keeping just the top control
     * panel, destroys and forgets every tile, empties the scroll pane and returns to page 0. Other
     * callers are blocked in invokeAndWait until the queued task finishes, and an exception there
     * is only printed.
     */
    final void reloadPairs() {
        if (SwingUtilities.isEventDispatchThread()) {
            synchronized (profitLossListeners) {
                profitLossListeners.clear();
                profitLossListeners.add(getTopControlPanel());
            }
            synchronized (instrumentCodes) {
                instrumentCodes.clear();
            }
            synchronized (pricePairsMap) {
                for (Iterator itr = pricePairsMap.values().iterator(); itr
                        .hasNext();) {
                    ((PricePairs) itr.next()).destory();
                }
                pricePairsMap.clear();
            }
            scrollPane.removeAll();
            // Page events fire only when the panel was not already on page 0.
            changePage(0, true);
        } else {
            try {
                SwingUtilities.invokeAndWait(new PanelRefreshTask(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateInstruments(Instrument[] instruments) {
        // Runs even when instruments is null, so a null array leaves the panel empty.
        reloadPairs();
        if (instruments != null) {
            List list = new ArrayList(Arrays.asList(instruments));
            // Sorts a copy so the caller's array keeps its order; tiles are then added in the
            // sorted order.
            Collections.sort(list, new InstrumentSortComparator(this));
            instruments = (Instrument[]) list.toArray(new Instrument[0]);
            for (int i = 0; i < instruments.length; i++) {
                // Hidden instruments get no tile and so do not count toward paging.
                if (CommDataUtil.isInstrumentVisible(instruments[i])) {
                    addInstrument(instruments[i].getInstrument());
                }
            }
            // Quotes are requested only while the pane is on screen.
            if (scrollPane.isShowing()) {
                JEDIUIUtil.requireQuotes();
            }
        }
    }

    public int getProfitLossStyle() {
        return profitLossStyle;
    }

    public void setProfitLossStyle(int style) {
        // Setting the same style again does nothing, so listeners hear only real changes.
        if (this.profitLossStyle != style) {
            this.profitLossStyle = style;
            profitLossStyleChanged(style);
        }
    }

    /**
     * Duplicate registration is ignored, so a listener is told at most once per change.
     */
    public void addProfitLossListener(ProfitLossStyleListener listener) {
        if (profitLossListeners.contains(listener)) {
            return;
        }
        profitLossListeners.add(listener);
    }

    public void removeProfitLossListener(ProfitLossStyleListener listener) {
        profitLossListeners.remove(listener);
    }

    public void removeInstrument(String instrument) {
        // The code is removed from instrumentCodes either way, but the rest happens only when it
        // had a tile: the tile stops receiving style changes, is destroyed, is taken off the pane,
        // and a page refresh is queued.
        if (SwingUtilities.isEventDispatchThread()) {
            instrumentCodes.remove(instrument);
            Object removed = pricePairsMap.remove(instrument);
            if (removed instanceof PricePairs) {
                removeProfitLossListener((PricePairs) removed);
                ((PricePairs) removed).destory();
                scrollPane.remove((PricePairs) removed);
                scrollPane.revalidate();
                scrollPane.repaint();
                notifyPageChanged();
            }
        } else {
            // From other threads the caller waits for the queued task; failures are printed, not
            // thrown.
            try {
                SwingUtilities.invokeAndWait(new SelectInstrumentTask(this,
                        instrument));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addInstrument(String instrument) {
        if (SwingUtilities.isEventDispatchThread()) {
            // A code already shown is ignored, so each instrument has at most one tile.
            if (instrumentCodes.contains(instrument)) {
                return;
            }
            instrumentCodes.add(instrument);
            PricePairs pp = new PricePairs(instrument, createPairListener(instrument));
            pp.setBorder(null);
            // The new tile gets the current style before joining the listeners, so it matches the
            // existing tiles at once.
            pp.profitLossStyleChanged(profitLossStyle);
            addProfitLossListener(pp);
            if (pricePairsMap.contains(instrument)) {
                PricePairs pp_1 = (PricePairs) pricePairsMap.remove(instrument);
                if (pp_1 != null) {
                    pp_1.destory();
                }
            }
            // Puts the new tile in the map, replacing any entry for this code.
            pricePairsMap.put(instrument, pp);
            scrollPane.add(pp);
            // validate lays out the new child before its first quote is drawn.
            scrollPane.validate();
            // Seeds the tile with the latest cached quote so it shows prices without waiting for
            // the next onNewQuote.
            pp.recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
            scrollPane.repaint();
        } else {
            try {
                SwingUtilities.invokeAndWait(new RemoveInstrumentTask(this,
                        instrument));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclasses can override this to give tiles a different popup menu.
     */
    protected PopupMenuCustomizer2 createPairListener(String instrument) {
        return new PricePairsPopupMenu(this, instrument);
    }

    @Override
    public String getTitle() {
        return "pricepairs";
    }

    @Override
    public String getShortTitle() {
        return Lang.ContentPanelLabel_PricePairs;
    }

    @Override
    protected void preInit() {
        // Defaults are absolute style and 50 rows per page; the pagination adapter is registered
        // here so it hears every later page event.
        profitLossStyle = 1;
        pageRows = 50;
        sortMode = 0;
        pricePairsMap = new Hashtable();
        instrumentCodes = new Vector();
        scrollPane = new MyScrollPane();
        profitLossListeners = new Vector();
        paginationListeners = new Vector();
        addPaginationListener(new PaginationAdapter(this));
    }

    @Override
    public Pagination[] getSubPanels() {
        return new Pagination[]{this};
    }

    @Override
    public Pagination getPrimaryPanel() {
        return this;
    }

    // ///////////////////////////////// Pagination
    // interfaces/////////////////////////////////////////////////
    private boolean enabled = true;

    @Override
    public boolean isPaginationEnabled() {
        return enabled;
    }

    /**
     * A real change queues a refresh; setting the same value does nothing.
     */
    public void setPaginationEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        notifyPageChanged();
    }

    @Override
    public int getAllRows() {
        return instrumentCodes.size();
    }

    /**
     * Ceiling of rows over pageRows: 103 codes at 50 per page give 103 / 50 = 2 with remainder 3,
     * so 3 pages, while 100 codes give exactly 2. A zero or negative page size yields 0 pages.
     */
    @Override
    public int getPageNum() {
        if (pageRows <= 0)
            return 0;
        return getAllRows() % pageRows == 0 ? getAllRows() / pageRows
                : getAllRows() / pageRows + 1;
    }

    @Override
    public void setCurrentPage(int pageNum) {
        // Queues a refresh whenever the page actually changes.
        changePage(pageNum, true);
    }

    @Override
    public void setPageRows(int pageRows) {
        // Returns to page 0 without its own refresh, then tells listeners the new size and queues
        // a single refresh.
        if (this.pageRows != pageRows) {
            this.pageRows = pageRows;
            changePage(0, false);
            firePageRowsChanged(pageRows);
            notifyPageChanged();
        }
    }

    private void firePageRowsChanged(int pageRows) {
        PaginationListener[] listeners;
        // Listeners are copied under the lock and called outside it, so a listener can add or
        // remove listeners without disturbing the loop.
        synchronized (paginationListeners) {
            listeners = (PaginationListener[]) paginationListeners
                    .toArray(new PaginationListener[0]);
        }
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].pageRowsChanged(pageRows);
        }
    }

    /**
     * Nothing fires when the page is unchanged. With notify false the caller queues the refresh
     * itself, as setPageRows does.
     */
    private void changePage(int pageNum, boolean notify) {
        boolean changed = this.currentPage == pageNum ? false : true;
        this.currentPage = pageNum;
        if (changed) {
            if (notify) {
                notifyPageChanged();
            }
            fireCurrentPageChanged(this.currentPage);
        }
    }

    private void fireCurrentPageChanged(int currentPage) {
        PaginationListener[] listeners;
        synchronized (paginationListeners) {
            listeners = (PaginationListener[]) paginationListeners
                    .toArray(new PaginationListener[0]);
        }
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].currentPageChanged(currentPage);
        }
    }

    @Override
    public void addPaginationListener(PaginationListener l) {
        if (paginationListeners.contains(l)) {
            return;
        }
        paginationListeners.add(l);
    }

    @Override
    public void onPanelShown() {
    }

    /**
     * Full pageRows except on the last page, where it is the remainder: 103 codes at 50 per page
     * on index 2 give 103 % 50 = 3, while 100 codes give 50 because the remainder is 0.
     */
    public int getCurrentPageRows() {
        if (getPageNum() == this.currentPage + 1) {
            return getAllRows() % pageRows == 0 ? pageRows : getAllRows()
                    % pageRows;
        } else {
            return pageRows;
        }
    }

    @Override
    public int getPageRows() {

        return pageRows;
    }

    private void notifyPageChanged() {
        // Queued with invokeLater, so it runs after the current event, once this panel's state
        // changes are done.
        SwingUtilities.invokeLater(new PricePairsRefresher(this));
    }

    @Override
    public String[] getColumnNames() {
        // Codes in insertion order, which is the sorted order after updateInstruments.
        return (String[]) instrumentCodes.toArray(new String[0]);
    }

    @Override
    public RefreshableModel[] getChildren() {
        // Order follows Hashtable iteration, not the display order.
        return (RefreshableModel[]) pricePairsMap.values().toArray(
                new RefreshableModel[0]);
    }

    // //////////////////////////////// ProfitLossStyleListener
    // interfaces/////////////////////////////////////////////////
    @Override
    public void profitLossStyleChanged(int style) {
        for (int i = 0; i < profitLossListeners.size(); i++) {
            ProfitLossStyleListener listener = (ProfitLossStyleListener) profitLossListeners
                    .get(i);
            listener.profitLossStyleChanged(style);
        }
    }

    // //////////////////////////// ColorUpdatable
    // interface//////////////////////////////////////////////////
    @Override
    public void updateColor() {
        super.updateColor();
        // Recolors the tiles while holding the map lock; values that are not ColorUpdatable are
        // skipped.
        synchronized (pricePairsMap) {
            Collection c = pricePairsMap.values();
            if (c != null) {
                try {
                    for (Iterator i = c.iterator(); i.hasNext();) {
                        Object o = i.next();
                        if (o instanceof ColorUpdatable) {
                            ((ColorUpdatable) o).updateColor();
                        }
                    }
                } catch (Exception ex) {
                }
            }
        }
        if (scrollPane != null) {
            scrollPane.setBackground(ClientColor.Color_TableScroll_bg);
        }
    }

    @Override
    public JTable[] getTables() {
        return null;
    }

    @Override
    public String[] getColumnTitles() {
        // Reads the codes from the tiles actually present in the scroll pane, in the order the
        // pane returns its children, skipping any other component.
        java.util.List list = new ArrayList();
        Component[] component = scrollPane.getAllChildComponent();
        if (component != null) {
            for (int i = 0; i < component.length; i++) {
                if (component[i] instanceof PricePairs) {
                    list.add(((PricePairs) component[i]).getInstrument());
                }
            }
        }
        return (String[]) list.toArray(new String[0]);
    }

    @Override
    protected File getConfigFile(boolean back) {
        return null;
    }

    @Override
    protected ContentPanelCfgHandler createCfgHandler(File cfgFile) {
        return null;
    }

    @Override
    public void onNewQuote(QuoteData quoteData) {
        // Null quotes and quotes for instruments without a tile are ignored.
        if (quoteData != null) {
            String instrument = quoteData.getInstrument();
            PricePairs pp = (PricePairs) pricePairsMap.get(instrument);
            if (pp != null) {
                pp.recQuoteData(quoteData);
            }
        }
    }

    /**
     * This and the following callbacks take no action in this panel; only quotes are handled.
     */
    @Override
    public void onNewBidVolumn(String instrument, double vol) {

    }

    @Override
    public void onNewAskVolumn(String instrument, double vol) {

    }

    @Override
    public void onInstrumentChanged(String instrument) {

    }

    @Override
    public void onMessageReceive(MessageToAccount messageToAccount) {

    }

    @Override
    public void onTradeTypeChanged() {

    }

    @Override
    public void onOrderChanged(Long orderId) {

    }

    @Override
    public void onTradeChanged(Long tradeId) {

    }

    @Override
    public void onOrderTrade(Long tradeId) {

    }

    @Override
    public void onInstrumentAccountCfgChanged(
            long instrumentAccountCfgRelatoinId, String groupCode) {

    }

    @Override
    public void onMoneyAccountChanged(Long moneyAccountId) {

    }

    @Override
    public void onPriceWarningReached(PriceWarning priceWarning) {

    }

    @Override
    public void onSimpleNews(SimpleNewsNode simpleNews) {

    }

    @Override
    public void onInstrumentGroupCfgChanged(String instGroupId, String instGroupName) {

    }

    @Override
    public void onRolloverChanged(String curGMTDate) {

    }

    @Override
    public void onInstrumentTypeChanged(String typeCode) {

    }

    @Override
    public void onMktOrderHasSendToMarket(String instrumentCode, String message) {

    }

}
