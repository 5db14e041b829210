/*
 * Static helpers for a Swing trading client, all sharing the class's static fields. One group
 * applies the configured fonts and colors to buttons, tab panels and labels, and styles instrument
 * and price labels with cached superscript and subscript ranges. getDisplayInstruments unions the
 * instrument names shown in dock frames, charts and dialogs into a snapshot that
 * getCurrentDisplayInstruments returns afterwards, while requireQuotes starts a QuoteRequestThread
 * under a lock and flag. Other helpers save and restore a table's visible columns and build a
 * sorted instrument-type tree whose root is cached after its first build. The rest center and open
 * windows, build the color menu and open links in the system browser.
 */
package allone.ex01.client.util;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientColorCaptain;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.TableProperty;
import allone.ex01.client.dialog.EditMktOrderDialog;
import allone.ex01.client.dialog.EditOrderDialog;
import allone.ex01.client.dialog.InstrumentInfoDialog;
import allone.ex01.client.dialog.TradeDialog;
import allone.ex01.client.frame.JEDIDockFrame;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.GradientToggleButton;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.pricewarning.PriceWarningDialog;
import allone.ex01.client.frame.price.FlashQuotePanel;
import allone.ex01.client.frame.search.InstrumentItem;
import allone.ex01.client.frame.search.InstrumentTypeItem;
import allone.ex01.client.frame.toolbar.JEDICollapsTabPanel;
import allone.ex01.client.frame.toolbar.SettingTabPanel;
import allone.ex01.client.frame.toolbar.TermExplainPanel;
import allone.ex01.client.frame.trace.RecentTradeFramePanel;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.panel.LabelKeyPair;
import allone.wrtc.datastore.orig.OrigDataCaptain;

import com.jidesoft.grid.TableUtils;
import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ColumnProvider;
import unnamed.TradeDataCache;

/**
 * <p>Description:a collection of utility methods for GUI.</p>
 */
public class JEDIUIUtil
    implements Serializable {

    /**
     * if require Quotes.
     */
    static boolean reqQuote = false;

    /**
     *synchronized lock.
     */
    private static Object reqQuoteLock = new Object();

    /**
     * current the instruments being displayed.
     */
    private static HashSet currDisInstruments = new HashSet();

    /**
     * StyleRange(SuperScript and SubScript)'s cache table.
     */
    private static Hashtable styleRangeTable = new Hashtable();

    /**
     * instrument tree root.
     */
    private static TreeNode instruRoot;

    /**
     * initial JEDI Button Color.
     * @param butt GradientButton
     */
    public static void initJEDIButtonColor(GradientButton butt) {
        // A null button is ignored. Otherwise every gradient stop (start, middle, end) gets its
        // normal, disabled and selected color from the toolbar toggle palette, so plain buttons
        // and toggle buttons share one look.
        if (butt == null) {
            return;
        }
        // The font is set before the colors; the calls are independent setters, so their order has
        // no effect.
        butt.setFont(ClientFont.Font_GradientButton_Default);
        butt.setStartbg(ClientColor.Color_Toolbar_ToggleButton_Startbg);
        butt.setStartbg_Unabled(ClientColor.
                                Color_Toolbar_ToggleButton_Startbg_Unabled);
        butt.setStartbg_Selected(ClientColor.
                                 Color_Toolbar_ToggleButton_Startbg_Selected);
        butt.setMidbg(ClientColor.Color_Toolbar_ToggleButton_Midbg);
        butt.setMidbg_Unabled(ClientColor.
                              Color_Toolbar_ToggleButton_Midbg_Unabled);
        butt.setMidbg_Selected(ClientColor.
                               Color_Toolbar_ToggleButton_Midbg_Selected);
        butt.setEndbg(ClientColor.Color_Toolbar_ToggleButton_Endbg);
        butt.setEndbg_Unabled(ClientColor.
                              Color_Toolbar_ToggleButton_Endbg_Unabled);
        butt.setEndbg_Selected(ClientColor.
                               Color_Toolbar_ToggleButton_Endbg_Selected);

        butt.setForeground_Enabled(ClientColor.
                                   Color_Toolbar_Button_fg_Enabled);

        butt.setForeground_Unabled(ClientColor.
                                   Color_Toolbar_Button_fg_Unabled);

        butt.setBorderColor(ClientColor.Color_GradientButton_Border_Default);
    }

    /**
     * initial JEDI Button Color.
     * @param butt GradientToggleButton
     */
    public static void initJEDIToggleButtonColor(GradientToggleButton butt) {
        // Same palette as initJEDIButtonColor, except that the toggle button is also made
        // non-opaque and takes the toggle-specific border color.
        if (butt == null) {
            return;
        }
        butt.setOpaque(false);
        butt.setFont(ClientFont.Font_GradientButton_Default);
        butt.setStartbg(ClientColor.Color_Toolbar_ToggleButton_Startbg);
        butt.setStartbg_Unabled(ClientColor.
                                Color_Toolbar_ToggleButton_Startbg_Unabled);
        butt.setStartbg_Selected(ClientColor.
                                 Color_Toolbar_ToggleButton_Startbg_Selected);
        butt.setMidbg(ClientColor.Color_Toolbar_ToggleButton_Midbg);
        butt.setMidbg_Unabled(ClientColor.
                              Color_Toolbar_ToggleButton_Midbg_Unabled);
        butt.setMidbg_Selected(ClientColor.
                               Color_Toolbar_ToggleButton_Midbg_Selected);
        butt.setEndbg(ClientColor.Color_Toolbar_ToggleButton_Endbg);
        butt.setEndbg_Unabled(ClientColor.
                              Color_Toolbar_ToggleButton_Endbg_Unabled);
        butt.setEndbg_Selected(ClientColor.
                               Color_Toolbar_ToggleButton_Endbg_Selected);

        butt.setForeground_Enabled(ClientColor.
                                   Color_Toolbar_Button_fg_Enabled);

        butt.setForeground_Unabled(ClientColor.
                                   Color_Toolbar_Button_fg_Unabled);

        butt.setBorderColor(ClientColor.
                            Color_GradientToggleButton_Border_Default);

    }

    /**
     * require quotes.
     */
    public static void requireQuotes() {
        // The flag is read and set inside the lock, so concurrent callers start at most one
        // QuoteRequestThread while reqQuote stays true. Nothing in this class sets it back to
        // false; the field is package-private, so only code in this package can clear it and allow
        // a later call to start another thread.
        synchronized (reqQuoteLock) {
            if (!reqQuote) {
                reqQuote = true;
                QuoteRequestThread qrt = new QuoteRequestThread();
                qrt.start();
            }
        }
    }

    /**
     * get current displaying instruments.
     * @return HashSet
     */
    public static HashSet getCurrentDisplayInstruments() {
        // Returns the set stored by the last getDisplayInstruments call, not a fresh scan; before
        // the first scan it is an empty set.
        return currDisInstruments;
    }

    /**
     * get displaying instruments.
     * @return HashSet
     */
    public static HashSet getDisplayInstruments() {
        // When the main frame is not initialised yet, the result and the stored snapshot are both
        // an empty set.
        HashSet instruments = new HashSet();
        if (MainFrame.isInited()) {
            //当前主窗口。
            instruments.addAll(getFramePanelInstrument());

            //图表。
            instruments.addAll(getChartInstrument());

            //预警、交易、下单等窗口。
            instruments.addAll(getDialogInstrument());

        }
        // The field is replaced with a new set rather than filled in place, so a set handed out
        // earlier by getCurrentDisplayInstruments keeps its old contents.
        currDisInstruments = instruments;
        return instruments;
    }

    /**
     * get chart instrument.
     * @return HashSet
     */
    private static HashSet getChartInstrument() {
        // Chart instruments come straight from the data store's used-instrument array; duplicates
        // collapse when the array goes into the set.
        String[] instruments = OrigDataCaptain.getInstance().getUsedInstruments();
        return new HashSet(Arrays.asList(instruments));
    }

    /**
     * get dialog instrument.
     * @return HashSet
     */
    private static HashSet getDialogInstrument() {
        // Each dialog type reports at most one displayed instrument, and a null report means that
        // dialog shows none. With five dialog types, the set holds at most five names, fewer when
        // dialogs share an instrument.
        HashSet dialogInstruments = new HashSet();
        String tmpInstrumentName = EditOrderDialog.getDiaplayInstrument();
        if (tmpInstrumentName != null) {
            dialogInstruments.add(tmpInstrumentName);
        }
        tmpInstrumentName = EditMktOrderDialog.getDiaplayInstrument();
        if (tmpInstrumentName != null) {
            dialogInstruments.add(tmpInstrumentName);
        }
        tmpInstrumentName = InstrumentInfoDialog.getDiaplayInstrument();
        if (tmpInstrumentName != null) {
            dialogInstruments.add(tmpInstrumentName);
        }
        tmpInstrumentName = PriceWarningDialog.getDiaplayInstrument();
        if (tmpInstrumentName != null) {
            dialogInstruments.add(tmpInstrumentName);
        }
        tmpInstrumentName = TradeDialog.getDiaplayInstrument();
        if (tmpInstrumentName != null) {
            dialogInstruments.add(tmpInstrumentName);
        }

        return dialogInstruments;
    }

    /**
     * get framepanel instrument.
     * @return HashSet
     */
    private static HashSet getFramePanelInstrument() {
        HashSet framepanelInstruments = new HashSet();

        // Walks every dock frame of the main frame and merges their instrument names; a null frame
        // array yields an empty set.
        MainFrame mf = MainFrame.getInstance();
        JEDIDockFrame[] allJEDIDockFrames = mf.getAllJEDIDockFrame();
        if (allJEDIDockFrames != null) {
            for (int i = 0; i < allJEDIDockFrames.length; i++) {
                framepanelInstruments.addAll(getFramePanelInstrument(
                    allJEDIDockFrames[i]));
            }
        }

        return framepanelInstruments;
    }

    /**
     * get framepanel instrument.
     * @param theFrame JEDIDockFrame
     * @return HashSet
     */
    private static HashSet getFramePanelInstrument(JEDIDockFrame theFrame) {
        HashSet framepanelInstruments = new HashSet();
        // Only frames on screen count. For the content panel currently selected in the frame, the
        // column titles of a ColumnProvider are taken as instrument names; other panel types add
        // nothing.
        if ((theFrame != null) && theFrame.isShowing()) {
            FramePanel fp = theFrame.getFramePanel();
            LabelKeyPair lkp = fp.getCurrentContentPanelInfo();
            if (lkp != null) {
                AbstractContentPanel acp = fp.getContentPanel(lkp.getKey());
                if (acp instanceof ColumnProvider) {
                    String[] instruments = ( (ColumnProvider) acp).
                        getColumnTitles();
                    if (instruments != null) {
                        framepanelInstruments.addAll(Arrays.asList(
                            instruments));
                    }
                }
            }
        }
        return framepanelInstruments;
    }

    /**
     * get frame showing instruments.
     * @param theFrameName String
     * @return HashSet
     */
    private static HashSet getFrameShowingInstrument(String theFrameName) {
        // Looks up one dock frame by name and, if it is showing and its current content panel is a
        // FlashQuotePanel, returns that panel's column names; every other case returns an empty
        // set.
        HashSet framepanelInstruments = new HashSet();
        JEDIDockFrame theFrame = MainFrame.getInstance().getJEDIDockFrame(
            theFrameName);
        if ( (theFrame != null) && theFrame.isShowing()) {
            FramePanel fp = theFrame.getFramePanel();
            LabelKeyPair lkp = fp.getCurrentContentPanelInfo();
            if (lkp != null) {
                AbstractContentPanel acp = fp.getContentPanel(lkp.getKey());
                if (acp instanceof FlashQuotePanel) {
                    String[] instruments = ( (FlashQuotePanel) acp).
                        getColumnNames();
                    if (instruments != null) {
                        framepanelInstruments.addAll(Arrays.asList(
                            instruments));
                    }
                }
            }
        }
        return framepanelInstruments;
    }

    /**
     * get recent trade frame instruments.
     * @return HashSet
     */
    private static HashSet getRecentTradeFrameInstrument() {
        // Named-frame lookup for the recent trade frame.
        return getFrameShowingInstrument("RecentTradeFrame");

    }

    /**
     * get focus frame instruments.
     * @return HashSet
     */
    private static HashSet getFocusFrameInstrument() {
        // Named-frame lookup for the focus market frame.
        return getFrameShowingInstrument("FocusMKTFrame");

    }

    /**
     * get price frame instruments.
     * @return HashSet
     */
    private static HashSet getPriceFrameInstrument() {
        // Named-frame lookup for the price frame.
        return getFrameShowingInstrument("PriceFrame");

    }

    /**
     * get open pos. frame instruments.
     * @return HashSet
     */
    private static HashSet getOpenPosFrameInstrument() {
        // Named-frame lookup for the position frame.
        return getFrameShowingInstrument("PositionFrame");

    }

    /**
     * show trade dialog.
     * @param instruName String
     */
    public static void showTradeDialog(String instruName) {
        // A null name does nothing. Otherwise the instrument is resolved from the registry and the
        // dialog opens on its trade panel only when CommDataUtil reports the instrument tradable.
        if (instruName != null) {
            Instrument i = InstrumentRegistry.getInstance().findInstrument(
                instruName);
            boolean tradeAble = CommDataUtil.isTradable(i);
            if (tradeAble) {
                TradeDialog.showTradeDialog(instruName, TradeDialog.PreferPanel_Trade);
            }
        }
    }

    /**
     * show open command dialog.
     * @param instruName String
     */
    public static void showOpenCommandDialog(String instruName) {
        // Same gate as showTradeDialog, but the dialog opens with the open-order command panel
        // preferred.
        if (instruName != null) {
            Instrument i = InstrumentRegistry.getInstance().findInstrument(
                instruName);
            boolean tradeAble = CommDataUtil.isTradable(i);
            if (tradeAble) {
                TradeDialog.showTradeDialog(instruName, TradeDialog.PreferPanel_OpenOrderCmd);
            }
        }

    }

    /**
     * initialize TermExplainPanel's UI.
     * @param panel TermExplainPanel
     */
    public static void initTermExplainPanelUI(TermExplainPanel panel) {
        // Null panels are ignored; the term and explanation texts get separate fonts, and only the
        // term gets a foreground color.
        if (panel != null) {
            panel.setTermFont(ClientFont.Font_TermExplain_Term);
            panel.setExplanationFont(ClientFont.Font_TermExplain_Explaination);
            panel.setTermForeground(ClientColor.Color_TermExplain_Termfg);
        }
    }

    /**
     * initialize SettingTabPanel's font and color.
     * @param panel SettingTabPanel
     */
    public static void initSettingTabPanel(SettingTabPanel panel) {
        // The tab header and the tabbed pane receive the same font and foreground, and a null
        // panel is skipped.
        if (panel != null) {
            panel.setTabbedFont(ClientFont.Font_TabbedPanel);
            panel.setTabbedForeground(ClientColor.Color_TabbedPanel_fg);
            panel.setTabbedPaneFont(ClientFont.Font_TabbedPanel);
            panel.setTabbedPaneForeground(ClientColor.Color_TabbedPanel_fg);
        }
    }

    /**
     * initialize JEDICollapsTabPanel's font and color.
     * @param collapsTabPanel JEDICollapsTabPanel
     */
    public static void initCollapsTabPanel(JEDICollapsTabPanel
                                           collapsTabPanel) {
        // The tab label and the tab pane label both get the tabbed-panel font and color; a null
        // panel is skipped.
        if (collapsTabPanel != null) {
            collapsTabPanel.getTabLabel().setFont(ClientFont.Font_TabbedPanel);
            collapsTabPanel.getTabLabel().setForeground(ClientColor.
                Color_TabbedPanel_fg);
            collapsTabPanel.getTabPaneLabel().setFont(ClientFont.
                Font_TabbedPanel);
            collapsTabPanel.getTabPaneLabel().setForeground(ClientColor.
                Color_TabbedPanel_fg);
        }
    }

    /**
     * get html(relatived to properties) link.
     * @param htmlName String
     * @return String
     */
    public static String getHtmlURL(String htmlName) {
        // The base link comes from the client config entry "WebRoot". It is trimmed and given a
        // trailing slash, then extended with the current locale and the page name used three
        // times. For example, base "base", locale L and page "help" give
        // "base/L/help/help/help.html". A missing config or null link yields an empty string.
        OtherClientConfig clientConfig = TradeDataCache.getClientConfig("WebRoot");
        if (clientConfig != null) {
            String urlPath = clientConfig.getLink();
            if (urlPath == null) {
                return "";
            } else {
                urlPath = urlPath.trim();
                if (!urlPath.endsWith("/")) {
                    urlPath = urlPath + "/";
                }
                return urlPath + ClientLanguageCaptain.getCurrentLocale()
                    + "/" + htmlName + "/" + htmlName + "/"
                    + htmlName + ".html";
            }
        } else {
            return "";
        }

    }

    /**
     * reset all table column.(try to display all columns).
     * @param table JTable
     */
    public static void resetAllTableColumn(JTable table) {
        // For a client table, the sortable wrapper is unwrapped first so the structure-change
        // event is fired on the model that holds the data. Listeners then see that the column set
        // has changed before the table redoes its layout.
        if (table instanceof MTP3ClientTable) {
            TableModel model = ( (MTP3ClientTable) table).getModel();
            if (model instanceof MTP3SortableTableModel) {
                model = ( (MTP3SortableTableModel) model).getActualModel();
            }
            if(model instanceof AbstractTableModel) {
                ( (AbstractTableModel) model).
                fireTableStructureChanged();
            }
            if (table instanceof MTP3ClientTable) {
                ( (MTP3ClientTable) table).doLayoutForMtp3Table();
            }
        }

        // The second step always runs. Client tables use their own column reset, and any other
        // JTable has all its columns auto-resized by the JIDE TableUtils helper.
        if (table instanceof MTP3ClientTable) {
            ( (MTP3ClientTable) table).resetAllTableColumn();
        } else {
            TableUtils.autoResizeAllColumns(table);
        }
    }

    /**
     * set table visible property.
     * @param tp TableProperty
     * @param table JTable
     */
    public static void setTableStatus(TableProperty tp, JTable table) {
        // Both a null property and an empty saved column list leave the table unchanged, so no
        // table is ever stripped of all its columns by a missing setting.
        if (tp == null || table == null) {
            return;
        }
        // The saved entries are model indices in display order, the same form
        // getVisibleColumnIndexArray produces.
        int[] visibleColumn = tp.getVisibleColumns();
        if (visibleColumn == null || visibleColumn.length <= 0) {
            return;
        }
        ArrayList tcList = new ArrayList();
        TableColumnModel model = table.getColumnModel();
        // Matching columns are collected before anything is removed, because
        // convertColumnIndexToModel works on the current column model and could not find them
        // afterwards. For example, saved [2, 0] against a view of model columns 0, 1, 2 collects
        // the columns for model 2 and model 0, in that order. Saved indices with no matching
        // column are skipped.
        for (int m = 0; m < visibleColumn.length; m++) {

            for (int i = 0; i < model.getColumnCount(); i++) {
                TableColumn col = model.getColumn(i);
                if (table.convertColumnIndexToModel(i) == visibleColumn[m]) {
                    tcList.add(col);
                    break;

                }
            }
        }
        // The columns are copied into a list before removal so that the loop does not remove from
        // the model it is enumerating.
        Enumeration columns = model.getColumns();
        ArrayList removeableColumns = new ArrayList();
        while (columns.hasMoreElements()) {
            removeableColumns.add( ( (TableColumn) columns.nextElement()));
        }
        for (int m = 0; m < removeableColumns.size(); m++) {
            model.removeColumn( (TableColumn) removeableColumns.get(m));
        }
        // Re-adding in the collected order sets the new display order. Columns not named in the
        // saved list stay removed, which hides them; in the example above, model column 1
        // disappears.
        for (int n = 0; n < tcList.size(); n++) {
            model.addColumn( (TableColumn) tcList.get(n));
        }
    }

    /**
     * reset instrument label style range.
     * @param label StyledLabel
     * @param instrument String
     */
    public static void resetInstrumentLabelStyleRange(StyledLabel label,
        String instrument) {
        // The regex "[.]" splits on a literal dot. The second argument of each superscript range
        // is the number of leading characters raised. For "AB.CD", the part after the dot has two
        // or more characters, so the first 3 characters ("AB.") are raised and "CD" stays normal.
        // For "AB.C", the first 1 character is raised. For "ABCDE", with no dot, the first 3 are
        // raised. Texts of 2 characters or fewer, or of 3 characters with one dot and a
        // one-character tail, are shown with no styling.
        String[] strs = instrument.split("[.]");
        if (strs.length == 2) {
            if (strs[1].length() >= 2) {
                //set all superscrtip style,from 0 to length-2.
                StyleRange rangeSuperScript = getStyleSuperScriptRange(0,
                    instrument.length() - 2);
                setStyleRangeToStyledLabel(label, new StyleRange[] {
                                           rangeSuperScript}, instrument);
            } else {
                // A one-character part after the dot means the last three characters stay normal,
                // so the text needs more than three characters for any superscript at all.
                if (instrument.length() > 3) {
                    //set all superscrtip style,from 0 to length-3.
                    StyleRange rangeSuperScript = getStyleSuperScriptRange(0,
                        instrument.length() - 3);
                    setStyleRangeToStyledLabel(label, new StyleRange[] {
                                               rangeSuperScript}, instrument);
                } else {
                    //clear style.
                    label.clearStyleRanges();
                    label.setText(instrument);
                }
            }
        } else {
            //set all superscrtip style,from 0 to length-2.
            if (instrument.length() > 2) {
                StyleRange rangeSuperScript = getStyleSuperScriptRange(0,
                    instrument.length() - 2);
                setStyleRangeToStyledLabel(label, new StyleRange[] {
                                           rangeSuperScript}, instrument);
            } else {
                //clear style.
                label.clearStyleRanges();
                label.setText(instrument);
            }
        }
    }

    /**
     * set style range to styledLabel.
     * @param styleLabel StyledLabel
     * @param range StyleRange[]
     * @param text String
     */
    private static void setStyleRangeToStyledLabel(StyledLabel styleLabel,
                                                   StyleRange[] range,
                                                   String text) {
        // Old ranges are cleared before the new text is set, so ranges computed for the previous
        // text are never applied to the new one. When the label has no ranges yet, only the text
        // is set and the new ranges are added.
        if (styleLabel.getStyleRanges() != null) {
            styleLabel.clearStyleRanges();
            styleLabel.setText(text);
            styleLabel.addStyleRanges(range);
        } else {

            styleLabel.setText(text);
            styleLabel.addStyleRanges(range);
        }
    }

    /**
     * get sub script StyleRange.
     * @param beginIndex int
     * @param endIndex int
     * @return StyleRange
     */
    private static StyleRange getStyleSubScriptRange(int beginIndex,
        int endIndex) {

        // Ranges are cached by the key "begin_end", so (0, 3) is stored under "0_3" and the same
        // StyleRange instance is shared by every label that needs it. The table is a Hashtable, so
        // lookups and inserts are synchronized.
        String key = beginIndex + "_" + endIndex;
        StyleRange range = (StyleRange) styleRangeTable.get(key);
        if (range == null) {
            range = new StyleRange(beginIndex, endIndex, Font.PLAIN, StyleRange.STYLE_SUBSCRIPT);
            styleRangeTable.put(key, range);
        }

        return range;
    }

    /**
     * get superscript StyleRange.
     * @param beginIndex int
     * @param endIndex int
     * @return StyleRange
     */
    private static StyleRange getStyleSuperScriptRange(int beginIndex,
        int endIndex) {
        // Same caching as the subscript lookup. A range is built once per key with a plain font
        // style plus the superscript flag, then reused.
        String key = beginIndex + "_" + endIndex;
        StyleRange range = (StyleRange) styleRangeTable.get(key);
        if (range == null) {
            range = new StyleRange(beginIndex, endIndex, Font.PLAIN, StyleRange.STYLE_SUPERSCRIPT);
            styleRangeTable.put(key, range);
        }

        return range;
    }

    /**
     * add recent trade record.
     * @param instrument String
     * @param tradeTime Date
     * @param isBuy boolean
     */
    public static void addRecentTradeRecord(String instrument, Date tradeTime,
                                            boolean isBuy) {
        // Resolves the name through the instrument registry and delegates to the Instrument
        // overload.
        Instrument i = InstrumentRegistry.getInstance().findInstrument(
            instrument);
        addRecentTradeRecord(i, tradeTime, isBuy);
    }

    /**
     * add recent trade record.
     * @param instrument Instrument
     * @param tradeTime Date
     * @param isBuy boolean
     */
    public static void addRecentTradeRecord(Instrument instrument,
                                            Date tradeTime, boolean isBuy) {
        // Looks up the dock frame named "RecentTradeFrame"; when it does not exist, the record is
        // dropped.
        MainFrame mf = MainFrame.getInstance();
        JEDIDockFrame recentTradeFrame = mf.getJEDIDockFrame(
            "RecentTradeFrame");
        if (recentTradeFrame != null) {
            // Any exception raised here is caught and ignored, including a ClassCastException when
            // the frame's panel is not a RecentTradeFramePanel, so the caller continues without
            // the record.
            try {
                RecentTradeFramePanel fiv = (RecentTradeFramePanel)
                                            recentTradeFrame.getFramePanel();
                if (fiv != null) {
                    fiv.addRecentTradeRecord(instrument, tradeTime,
                                             isBuy);
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * reset instrument label's style range(especial for SuperScript and SubScript).
     * @param label StyledLabel
     * @param price double
     * @param IntegralPartLength int
     * @param FacticalPartLength int
     */
    public static void resetInstrumentLabelStyleRange(StyledLabel label,
        double price, int IntegralPartLength, int FacticalPartLength) {
        // The price is formatted with the integral plus fractional length as the digit parameter.
        // A positive fractional length then splits the text into a superscript head, a normal
        // middle and a subscript tail of that many characters.
        String text = DecimalUtil.formatDoubleParam(price,
            IntegralPartLength + FacticalPartLength);
        if (FacticalPartLength > 0) {

            // For example, with formatted text "1.2345" and a fractional length of 1, this head is
            // "1.234" and splits into "1" and "234". Because "234" has two or more characters, the
            // first 3 characters ("1.2") are raised, "34" stays normal, and the subscript starts
            // at index 5 and covers 1 character ("5").
            String nonFacticalPart = text.substring(0,
                text.length() - FacticalPartLength);
            String[] strs = nonFacticalPart.split("[.]");
            if (strs.length == 2) {
                if (strs[1].length() >= 2) {
                    //set all superscrtip style,from 0 to length-2.
                    StyleRange rangeSuperScript = getStyleSuperScriptRange(0,
                        nonFacticalPart.length() - 2);
                    // The subscript range starts right after the non-fractional part and spans the
                    // fractional length, so it always covers the tail cut off above.
                    StyleRange rangeSubScript = getStyleSubScriptRange(
                        nonFacticalPart.length(), FacticalPartLength);
                    setStyleRangeToStyledLabel(label,
                                               new StyleRange[] {
                                               rangeSuperScript, rangeSubScript},
                                               text);
                } else {
                    // With a one-character part after the dot, the superscript stops three
                    // characters before the end of the head instead of two; heads of three
                    // characters or fewer get no styling.
                    if (nonFacticalPart.length() > 3) {
                        //set all superscrtip style,from 0 to length-3.
                        StyleRange rangeSuperScript =
                            getStyleSuperScriptRange(0,
                            nonFacticalPart.length() - 3);
                        StyleRange rangeSubScript = getStyleSubScriptRange(
                            nonFacticalPart.length(), FacticalPartLength);
                        setStyleRangeToStyledLabel(label,
                            new StyleRange[] {rangeSuperScript, rangeSubScript},
                            text);
                    } else {
                        //clear style.
                        label.clearStyleRanges();
                        label.setText(text);
                    }
                }
            } else {
                //set all superscrtip style,from 0 to length-2.
                if (text.length() > 2) {
                    StyleRange rangeSuperScript = getStyleSuperScriptRange(0,
                        nonFacticalPart.length() - 2);
                    StyleRange rangeSubScript = getStyleSubScriptRange(
                        nonFacticalPart.length(), FacticalPartLength);
                    setStyleRangeToStyledLabel(label,
                                               new StyleRange[] {
                                               rangeSuperScript, rangeSubScript},
                                               text);
                } else {
                    //clear style.
                    label.clearStyleRanges();
                    label.setText(text);
                }
            }
        } else {
            // With no fractional part, the formatted text is styled exactly like an instrument
            // name by the String overload.
            resetInstrumentLabelStyleRange(label, text);
        }
    }

    /**
     * set all container for a limpidity(include all sub-components).
     * @param container JComponent
     */
    public static void setContainerLimpidity(JComponent container) {
        // Defaults to non-opaque, the usual use of this helper.
        setContainerLimpidity(container, false);
    }

    /**
     * set all container for a limpidity(include all sub-components).
     * @param container JComponent
     * @param isOPaque boolean
     */
    public static void setContainerLimpidity(JComponent container,
                                             boolean isOPaque) {
        // Only the container itself receives isOPaque. Children are recursed into through the
        // one-argument overload, so each descendant JComponent is set non-opaque whatever flag was
        // passed. Non-Swing children are skipped, and their own children are not visited.
        if (container != null) {
            container.setOpaque(isOPaque);
            Component[] comas = container.getComponents();
            if (comas != null && comas.length > 0) {
                for (int i = 0; i < comas.length; i++) {
                    if (comas[i] instanceof JComponent) {
                        setContainerLimpidity( (JComponent) comas[i]);
                    }
                }

            }
        }
    }

    /**
     * test method.
     * @param param String[]
     */
    public static void main(String[] param) {
        // Shows one price label in a frame that exits the application when closed: price 12 with
        // an integral length of 4 and a fractional length of 1.
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
        StyledLabel label = new StyledLabel();
        JEDIUIUtil.resetInstrumentLabelStyleRange(label, 12, 4, 1);
        frame.getContentPane().add(label);
        frame.pack();
        frame.setVisible(true);

    }

    /**
     * get look and feel menu.
     * @param menu JPopupMenu
     * @return JPopupMenu
     */
    public static JPopupMenu getLookAndFeelMenu(JPopupMenu menu) {
        // Adds one checkbox item per configured color name and returns the same menu it received;
        // a null menu comes back as null with nothing added.
        if (menu != null) {
            String[] names = Configuration.getAllColorNames();
            if (names != null) {
                for (int i = 0; i < names.length; i++) {

                    // The trimmed name is held in a final local so each item's action applies its
                    // own color scheme when chosen.
                    final String colorName = names[i].trim();
                    AbstractAction action = new AbstractAction() {
                        public void actionPerformed(ActionEvent theEvent) {
                            ClientColorCaptain.updateColor(colorName);
                        }
                    };

                    // The item caption is the language lookup for the color name, not the raw
                    // name.
                    action.putValue(
                        AbstractAction.NAME,
                        ClientLanguageCaptain.getParamLang(colorName));

                    // Only the item for the active color starts checked. The items are not in a
                    // button group, so choosing one does not uncheck the others by itself.
                    JCheckBoxMenuItem lafItem = new JCheckBoxMenuItem(action);
                    if (colorName.equals(ClientColorCaptain.getColorName())) {
                        lafItem.setSelected(true);
                    }

                    menu.add(lafItem);

                }
            }

        }
        return menu;
    }

    /**
     * create instrument's Tree's root.(instrument and instrument type
     * @return TreeNode
     */
    public static TreeNode createInstrumentRoot() {
        // The tree is built only on the first call, from the cached type trees and the registry's
        // instruments, and later calls return the same root. Empty branches are pruned on every
        // call, so branches emptied since the last call are removed.
        if (instruRoot == null) {
            instruRoot = createInstrumentTree(TradeDataCache.getInstTypeTrees(),
                                              InstrumentRegistry.getInstance().
                                              getInstruments());
        }
        JEDIUIUtil.cleanNullTreeNode( (DefaultMutableTreeNode) instruRoot);
        return instruRoot;
    }

    /**
     * create instrument's Tree.(instrument and instrument type
     * @param trees InstTypeTree[]
     * @param instruments Instrument[]
     * @return DefaultMutableTreeNode
     */
    public static DefaultMutableTreeNode createInstrumentTree(InstTypeTree[]
        trees,
        Instrument[] instruments) {

        //为了使品种树有序，首先排序
        ArrayList instrumentsList = new ArrayList(Arrays.asList(instruments));
        // Both inputs are sorted first because nodes are added in iteration order, and that order
        // becomes the children's display order.
        Collections.sort(instrumentsList, new InstrumentSortComparator());
        Instrument[] sortedInstruments = (Instrument[]) instrumentsList.toArray(
            new Instrument[0]); //for realization of sorting instruments

        ArrayList treesList = new ArrayList(Arrays.asList(trees));
        Collections.sort(treesList, new InstTypeTreeSortComparator());
        InstTypeTree[] sortedInstTypeTrees = (InstTypeTree[]) treesList.toArray(new
            InstTypeTree[
            0]);

        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
        HashMap typeTreeHash = new HashMap();

        //所有树枝,添加基础节点（树枝），为后续步骤准备。
        for (int i = 0; i < sortedInstTypeTrees.length; i++) {

            // Every type node is created before any parent is attached, so a child can be linked
            // to its parent whatever their order in the sorted array. A repeated type name keeps
            // only the last node created for it.
            DefaultMutableTreeNode typeTreeNode = new
                DefaultMutableTreeNode(
                    new InstrumentTypeItem(sortedInstTypeTrees[i].getTypeName()));

            typeTreeHash.put(sortedInstTypeTrees[i].getTypeName(), typeTreeNode);
        }

        //重组品种类型树的结构，按照父子枝叶完成树的结构调整。

        for (int i = 0; i < sortedInstTypeTrees.length; i++) {
            DefaultMutableTreeNode typeTreeNode = (DefaultMutableTreeNode)
                typeTreeHash.get(sortedInstTypeTrees[i].getTypeName());
            // A type with no parent, or whose parent name is not among the given types, is
            // attached directly to the root. In the second case the input InstTypeTree's parent is
            // also set to null.
            String parentType = sortedInstTypeTrees[i].getParentType();
            if (parentType == null) { //邦定到顶级树枝上边
                rootNode.add(typeTreeNode);
            } else {
                DefaultMutableTreeNode ptn = (DefaultMutableTreeNode)
                    typeTreeHash.get(parentType);
                if (ptn == null) { //邦定到顶级树枝上边
                    sortedInstTypeTrees[i].setParentType(null);
                    rootNode.add(typeTreeNode);
                } else {
                    ptn.add(typeTreeNode);
                }
            }
        }

        //把树枝放在map中，同步对比品种类型树。
        typeTreeHash.clear();
        // The map is rebuilt from the finished tree, so each key now points to a node that is
        // actually attached under the root.
        scanAndAddTreeNodeToMapForInstType(rootNode, typeTreeHash);

        DefaultMutableTreeNode tmpParentNodeForTmpLeaf = null;
        //品种邦定到各品种类型
        for (int i = 0; i < sortedInstruments.length; i++) {
            // Instruments that CommDataUtil reports invisible are left out entirely.
            if (CommDataUtil.isInstrumentVisible(sortedInstruments[i])) {
                if (typeTreeHash.containsKey(sortedInstruments[i].
                                             getTreeNodeName())) {
                    ( (DefaultMutableTreeNode) typeTreeHash.get(sortedInstruments[i].
                        getTreeNodeName())).
                        add(new
                            DefaultMutableTreeNode(new InstrumentItem(
                                                       sortedInstruments[i])));
                } else {
                    // An instrument whose tree node name matches no type has that name set to null
                    // on the input object and goes under a single shared "other" node, created
                    // only when the first such instrument appears.
                    sortedInstruments[i].setTreeNodeName(null);
                    if (tmpParentNodeForTmpLeaf == null) {
                        tmpParentNodeForTmpLeaf = new DefaultMutableTreeNode(
                            Lang.InstrumentTreeNode_Other);
                    }
                    tmpParentNodeForTmpLeaf.add(new DefaultMutableTreeNode(
                        new InstrumentItem(sortedInstruments[i])));
                }
            }
        }
        // The "other" node is added after all typed branches, so it is always the root's last
        // child.
        if (tmpParentNodeForTmpLeaf != null) {
            rootNode.add(tmpParentNodeForTmpLeaf);
        }

        // Types that received no instrument, directly or through subtypes, are pruned before the
        // root is returned.
        JEDIUIUtil.cleanNullTreeNode(rootNode);

        return rootNode;
    }

    /**
     * clean null tree node.
     * @param tn DefaultMutableTreeNode
     */
    private static void cleanNullTreeNode(DefaultMutableTreeNode tn) {
        // Instrument leaves are always kept. A non-root node with no instrument anywhere below it
        // is detached from its parent with its whole subtree. Otherwise the same check runs on
        // each child, so empty branches nested inside kept branches are pruned too.
        if (tn.getUserObject() instanceof InstrumentItem) {
            return;
        } else {
            if (!hasInstruments(tn) && !tn.isRoot()) {
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) tn.
                    getParent();
                parent.remove(tn);

            } else {
                // iterate over a copy, children may be removed meanwhile
                ArrayList children = Collections.list(tn.children());
                for (int i = 0; i < children.size(); i++) {
                    cleanNullTreeNode( (DefaultMutableTreeNode) children.get(i));
                }
            }
        }

    }

    /**
     * see if a tree node has instruments.
     * @param tn DefaultMutableTreeNode
     * @return boolean
     */
    private static boolean hasInstruments(DefaultMutableTreeNode tn) {
        // Depth-first search that returns true at the first InstrumentItem it finds, on the node
        // itself or any descendant. A type node with no children returns false.
        if (tn.getUserObject() instanceof InstrumentItem) {
            return true;
        } else {
            Enumeration e = tn.children();
            while (e.hasMoreElements()) {
                if (hasInstruments( (DefaultMutableTreeNode) e.nextElement())) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * scanAndAddTreeNodeToMapForInstType
     * scan all the instrument type tree node.
     *
     * @param node DefaultMutableTreeNode
     * @param typeTreeHash HashMap
     */
    private static void scanAndAddTreeNodeToMapForInstType(DefaultMutableTreeNode
        node,
        HashMap typeTreeHash
        ) {
        // Only type nodes are indexed. Instrument nodes and the root are walked but not stored,
        // and a later node with the same key replaces an earlier one.
        if (node.getUserObject() instanceof InstTypeTree) {
            typeTreeHash.put( ( (InstTypeTree) node.getUserObject()).getTypeName(),
                             node);
        } else if (node.getUserObject() instanceof InstrumentTypeItem) {
            typeTreeHash.put( ( (InstrumentTypeItem) node.getUserObject()).
                             getValue(), node);
        }

        // Leaves end the recursion, and the child count is read once because this scan does not
        // change the tree.
        if (node.isLeaf()) {
            return;
        }

        int childs = node.getChildCount();
        for (int i = 0; i < childs; i++) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node.
                getChildAt(i);
            scanAndAddTreeNodeToMapForInstType(childNode, typeTreeHash);
        }
    }

    /**
     * locating a window at its owner's center.
     * @param jd Window
     */
    public static void locateOwnerCenter(Window jd) {
        // With a visible owner, the window is centered over the owner's bounds. For example, an
        // owner at (100, 50) sized 800x600 and a window sized 200x100 give a location of (400,
        // 300). A window larger than its owner gets negative offsets, so it starts left of or
        // above the owner.
        Window owner = jd.getOwner();
        if ( (owner != null) && owner.isShowing()) {
            Point jdLocation = owner.getLocation();
            Dimension jdSize = owner.getSize();
            Dimension my = jd.getSize();
            jd.setLocation(jdLocation.x + (jdSize.width - my.width) / 2,
                           jdLocation.y + (jdSize.height - my.height) / 2);
        } else {
            // Without a showing owner, the window is centered on the default screen size instead.
            Dimension scrranes = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension my = jd.getSize();
            jd.setLocation( (scrranes.width - my.width) / 2,
                           (scrranes.height - my.height) / 2);
        }
    }

    /**
     * getVisibleColumnIndexArray.
     * @param table JTable
     * @return int[]
     */
    public static int[] getVisibleColumnIndexArray(JTable table) {
        // Each view position is mapped to its model index. If the user has moved model column 2 to
        // the front of a table showing columns 2 and 0, the result is [2, 0]. Columns removed from
        // the view are absent, so the array can be saved and later restored with setTableStatus.
        int colCount = table.getColumnCount();
        int[] visibleColumns = new int[colCount];
        for (int m = 0; m < visibleColumns.length; m++) {
            visibleColumns[m] = table.convertColumnIndexToModel(m);
        }
        return visibleColumns;
    }

    /**
     * updateFont.
     * @param comp JComponent
     * @param font Font
     */
    public static void updateFont(JComponent comp, Font font) {
        // The component keeps its font family, and only style and size come from the given font.
        // For example, a plain 12-point Dialog font updated with a bold 14-point font becomes bold
        // 14-point Dialog. A null font or a component without a font is left unchanged.
        if (font == null || comp.getFont() == null){
            return;
        }
        comp.setFont(comp.getFont().deriveFont(
            font.getStyle(),
            font.getSize()));
    }

    /**
     * showAtDialog.
     * @param ownerFrame Window
     * @param content JComponent
     * @param name String
     * @param doModal boolean
     * @return JDialog
     */
    public static JDialog showAtDialog(Window ownerFrame, JComponent content,
                                       String name, boolean doModal) {
        // The dialog's owner type follows the window passed in: a Frame or a Dialog.
        JDialog dlg = null;
        if (ownerFrame instanceof Frame) {
            dlg = new JDialog(( (Frame) ownerFrame), doModal);
        } else if (ownerFrame instanceof Dialog) {
            dlg = new JDialog(((Dialog) ownerFrame), doModal);
        }
        dlg.setTitle(name);
        dlg.getContentPane().add(content);
        // The dialog is packed before centering so locateOwnerCenter works from its real size. For
        // a modal dialog, setVisible blocks until it closes, so the dialog is returned only after
        // it has closed.
        dlg.pack();
        JEDIUIUtil.locateOwnerCenter(dlg);
        dlg.setVisible(true);
        return dlg;
    }

    /**
     * showAtFrame.
     * @param content JComponent
     * @param name String
     * @return JFrame
     */
    public static JFrame showAtFrame(JComponent content, String name) {
        // A new frame has no owner, so locateOwnerCenter centers it on the screen after pack has
        // sized it.
        JFrame frame = new JFrame(name);
        frame.setTitle(name);
        frame.getContentPane().add(content);
        frame.pack();
        JEDIUIUtil.locateOwnerCenter(frame);
        frame.setVisible(true);
        return frame;
    }

    /**
     * Does nothing when the Desktop API is unsupported or cannot browse. A null URL makes
     * URI.create throw a NullPointerException, and a failure to launch the browser throws an
     * IOException; both are caught and ignored.
     */
    public static void showInBrowser(String urlSource) {
      //判断是否支持
      if (Desktop.isDesktopSupported())
      {
          try
          {
              //创建一个URI实例
              java.net.URI uri = java.net.URI.create(urlSource);
              //获取当前系统桌面扩展
              Desktop dp = Desktop.getDesktop();
              //判断系统桌面是否支持要执行的功能
              if (dp.isSupported(Desktop.Action.BROWSE))
              {
                  //获取系统默认浏览器打开链接
                  dp.browse(uri);
              }
          }
          //此为uri错误
          catch (java.lang.NullPointerException e)
          {
          }
          //此为无法获取系统默认浏览器
          catch (java.io.IOException e)
          {
          }
      }
    }

}
