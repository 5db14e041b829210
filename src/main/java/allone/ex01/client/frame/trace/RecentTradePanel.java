/*
 * Keeps a list of at most 20 instruments the user recently dealt in and recolours their prices as
 * quotes arrive. refreshTrades walks every account's group orders and trades and feeds each open
 * time to addInstrument. addInstrument records the latest time per instrument code in
 * instrumentTimes, marks codes seen in the current pass in tradedInstruments, adds rows to the
 * model and then evicts one old entry, preferring unmarked ones. onNewQuote pushes each quote into
 * the model and picks buy and sell cell colours against the cached quote, either directly or
 * through flash and reset tasks.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.GradientLabel;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.Pagination;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.price.FlashQuotePanel;
import allone.ex01.client.frame.price.PriceTableCellRenderer;
import allone.ex01.client.frame.price.PriceTableModel;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.frame.price.QuoteDataComparator;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.client.panel.TopControlPanel;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.TableColumnInitUtil;
import allone.ex01.client.util.ColorFlashUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ConfigManager;
import unnamed.GroupState;
import unnamed.AccountRegistry;

public class RecentTradePanel extends FlashQuotePanel{
	
	/**
	 * Package-private so RecentTradeMouseListener can reach its parent viewport; it stays null
	 * until initComponents runs from preInit.
	 */
	MTP3ClientTable table;
	/**
	 * Shared with the colour tasks, which call updateInstrument on it to refresh a row after
	 * changing a label.
	 */
	PriceTableModel model;
	
	private PriceTableCellRenderer cellRenderer;//table中的单元格渲染器
	private Hashtable instrumentTimes; //key：product数据中的Instrument，value：Date最后交易时间
	private HashSet tradedInstruments; //product中有交易的列表
	
	/**
	 * Created with the panel and reused by RecentTradeMouseListener for every popup it opens.
	 */
	PopupMenuCustomizer2 popupMenuCustomizer = new RecentTradePopupMenuProvider(this);
	
	public RecentTradePanel(DockPanel dockP) {
		super(dockP);
	}

	/**
	 * 无顶部控制面板
	 */
	@Override
	protected TopControlPanel createTopControlPanel() {
		return null;
	}
	
	/**
	 * 初始化面板内容
	 */
	@Override
	protected JComponent createContentComponent() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(table));
		// Wrapping the table in a JScrollPane puts it in the viewport, so getParent here is that
		// viewport. Its background and the mouse listener apply to the viewport area around the
		// table.
		table.getParent().setBackground(ClientColor.Color_TableScroll_bg);
		table.getParent().addMouseListener(new RecentTradeMouseListener(this));
		
		TableMenus.installColumnMenu(table);
		return panel;
	}

	private void initComponents() {		
		model = new PriceTableModel(false);
		// The sortable wrapper becomes the table's model and gets the comparator, while the plain
		// PriceTableModel stays in model for data calls.
		table = new RecentTradeTable(this, new MTP3SortableTableModel(model), 1, 1);
        
        ((MTP3SortableTableModel)table.getModel()).setComparator(new QuoteDataComparator());
        
        cellRenderer = new PriceTableCellRenderer();
        table.setDefaultCellRenderer(cellRenderer);
        
        // Needs instrumentTimes and tradedInstruments to exist already, which is why preInit
        // creates them before calling initComponents.
        refreshTrades();
	}
	
	/**
	 * table操作:关联商品时间
	 * @param instrumentcode 商品UUID
	 * @param tradeTime 交易时间
	 */
	public void addInstrumentTime(String instrumentcode, Date tradeTime, boolean traded) {
		// Whatever findInstrument returns is passed on; a null result is dropped by
		// addInstrument's guard.
		Instrument instrument = InstrumentRegistry.getInstance().findInstrument(instrumentcode);
		addInstrument(instrument,tradeTime,traded);
	}
	/**
	 * table操作:添加该instrument
	 */
	public void addInstrument(Instrument instrument, Date tradeTime, boolean traded) {
		// A null instrument or time returns before any trimming or column refit.
		if(instrument == null || tradeTime == null) return;
		Date prevtradetime = getInstrumentTime(instrument.getInstrument());
		// First sighting: a visible instrument is recorded and added with its current quote, but
		// it is not marked even when traded is true, so the next call for it takes the unmarked
		// branch.
		if(prevtradetime == null) {
			if(CommDataUtil.isInstrumentVisible(instrument)) {
				instrumentTimes.put(instrument.getInstrument(),tradeTime);
				model.addData(instrument);
				model.addData(InstrumentRegistry.getInstance().getQuote(instrument.getInstrument()));
			}
		} else {
			if(CommDataUtil.isInstrumentVisible(instrument)) {
				// Already marked in this pass: only a traded call with a strictly later time moves
				// the stored date.
				if(tradedInstruments.contains(instrument.getInstrument())) {
					if(traded && prevtradetime.before(tradeTime)) {
						instrumentTimes.put(instrument.getInstrument(),tradeTime);
						model.addData(instrument);
						model.addData(InstrumentRegistry.getInstance().getQuote(instrument.getInstrument()));
					}
				} else {
					// Known but unmarked: the time is overwritten even if it is earlier, and the
					// code is marked when traded. Example: X is stored at 11:00, refreshTrades
					// clears the marks, and an order opened at 10:00 arrives, so X is marked and
					// stored at 10:00. A trade at 12:00 then passes the later-time test and
					// replaces that time.
					if(traded) {
						tradedInstruments.add(instrument.getInstrument());
					}
					instrumentTimes.put(instrument.getInstrument(),tradeTime);
					model.addData(instrument);
					model.addData(InstrumentRegistry.getInstance().getQuote(instrument.getInstrument()));
				}
			}
		}
		// Runs on every non-null call, even when nothing was added, and removes at most one entry.
		removeOldestInstrument();
		TableColumnInitUtil.initFitTable(table);
	}
	/**
	 * table操作:移除最老的instrument
	 */
	private void removeOldestInstrument() {
		String key = "";
		// Each addInstrument adds at most one code, so dropping one entry when the size passes 20
		// brings it back to the limit.
		if(instrumentTimes.size() <= 20) {return;}
		Set set = instrumentTimes.keySet();
		Set tempSet = new HashSet();
		tempSet.addAll(set);
		// Candidates are the unmarked codes, and the search covers every code only when all of
		// them are marked. Example: 21 codes with 3 marked picks the oldest of the other 18.
		tempSet.removeAll(tradedInstruments);
		if(tempSet.isEmpty()) {		
			String[] instruments = (String[]) set.toArray(new String[0]);
			Date tmpDate = null;
			for(int i = 0; i < instruments.length; i++) {
				if(tmpDate == null) {
					tmpDate = getInstrumentTime(instruments[i]);
					key = instruments[i];
					continue;
				}
				Date time = getInstrumentTime(instruments[i]);
				// The strict after test keeps the first code seen on a tie, and Hashtable key
				// order is unspecified, so which of two equal times is dropped is not fixed.
				if(tmpDate.after(time)) {
					tmpDate = time;
					key = instruments[i];
					continue;
				}
			}// 得到最小的日期和商品
		} else {
			String[] instruments = (String[]) tempSet.toArray(new String[0]);
			Date tmpDate = null;
			for(int i = 0; i < instruments.length; i++) {
				if(tmpDate == null) {
					tmpDate = getInstrumentTime(instruments[i]);
					key = instruments[i];
					continue;
				}
				Date time = getInstrumentTime(instruments[i]);
				if(tmpDate.after(time)) {
					tmpDate = time;
					key = instruments[i];
					continue;
				}
			}// 得到最小的日期和商品
		}

		// 去除最早的商品(优先无交易商品)
		instrumentTimes.remove(key);
		// The row is removed together with the map entry, so the table and instrumentTimes list
		// the same codes.
		model.removeInstrument(key);
	}
	/**
	 * table操作:根据商品UUID查找商品已有日期时间
	 * @param instrumentcode T_Instrument.INSTRUMENT
	 * @return 无instrument，返回null；否则返回交易时间
	 */
	public Date getInstrumentTime(String instrumentcode) {
		return (Date)instrumentTimes.get(instrumentcode);
	}
	
	@Override
	public String getTitle() {
		// A fixed string, while getShortTitle returns the localized label.
		return "recenttrade";
	}

	@Override
	public String getShortTitle() {
		return Lang.ContentPanelLabel_RecentTrade;
	}

	@Override
	public void onPanelShown() {
		
	}

	@Override
	public Pagination[] getSubPanels() {
		// The model doubles as the pagination source; with no model this returns null rather than
		// an empty array.
		if(this.getPrimaryPanel() != null) {
			return new Pagination[]{this.getPrimaryPanel()};
		}
		return null;
	}

	@Override
	public Pagination getPrimaryPanel() {
		return model;
	}

	@Override
	public boolean isPaginationEnabled() {
		return false;
	}

	@Override
	public int getAllRows() {
		// Paging calls go straight to the model, even though isPaginationEnabled reports false.
		return this.model.getAllRows();
	}

	@Override
	public int getPageNum() {
		return this.model.getPageNum();
	}

	@Override
	public void setCurrentPage(int page) {
		this.model.setCurrentPage(page);
	}

	@Override
	public void setPageRows(int rows) {
		this.model.setPageRows(rows);
	}

	@Override
	public int getPageRows() {
		return this.model.getPageRows();
	}
	
	/**
	 * 获取RecentTradePanel显示的商品的code
	 */
	@Override
	public String[] getColumnNames(){
		// Codes come in Hashtable key order, which is unspecified and not the table's sorted
		// order; getColumnTitles asks the model instead.
		Set set = instrumentTimes.keySet();
		return (String[])set.toArray(new String[0]);
	}

	/** 根据Accout的更新，更新该面板 */
	@Override
	public void onOrderChanged(Long accountID) {
		//用于加入Order
		refreshTrades();
	}
	
	@Override
	public void onTradeChanged(Long l) {
		//用于加入Trade
		refreshTrades();
	}
	/**
	 * 根据当前GROUP，更新该面板
	 */
	private void refreshTrades() {
		// Clears only the marks, not instrumentTimes, so instruments with no current order or
		// trade stay listed until evicted.
		AccountStore[] as = AccountRegistry.getInstance().getAccounts();
		tradedInstruments.clear();
		if(as != null) {
			for(int i = 0; i < as.length; i++) {
				GroupState gs = AccountRegistry.getInstance().getGroupByAccount(Long.valueOf(as[i].getAccountID()));
				if(gs != null) {
					// Orders are fed before trades. For one instrument, the first order seen marks
					// it, and later calls only move its date forward.
					TOrders4CFD[] T_orders = gs.getOrders().getAllOrders();
					for(int j = 0; j < T_orders.length; j++) {
						addInstrumentTime(T_orders[j].getInstrument(),(T_orders[j].getOpenTime()),true);
					}
				}
			}
		}
		if(as != null) {
			for(int i = 0; i < as.length; i++) {
				GroupState gs = AccountRegistry.getInstance().getGroupByAccount(Long.valueOf(as[i].getAccountID()));
				if(gs != null) {
					TTrade4CFD[] T_trades = gs.getTrades().getAllTrades();
					for(int j = 0; j < T_trades.length; j++) {
						addInstrumentTime(T_trades[j].getInstrument(),T_trades[j].getOpenTime(),true);
					}
				}
			}
		}
	}
	
	@Override
	public void updateInstruments(Instrument[] instruments) {
		
	}
	
	@Override
	public void onNewQuote(QuoteData quoteData) {
		// 根据quoteData，更新面板中的商品报价
		this.updateQuote(quoteData);
	}
	/**行情刷新*/
	/**@param 行情新值*/
	private void updateQuote(QuoteData newQuote) {
		// A null quote changes nothing.
		if(newQuote == null) {return;}
		if(this.model != null) {
			// The price goes into the model first, whether or not the renderer has a label for
			// this instrument.
			model.addData(newQuote);
		}
		final QuoteData quote = newQuote;
		if(this.cellRenderer != null) {
			// Either label may be null, and that side is then skipped.
			QuoteData cacheQuote = QuoteDataCache.getCachedQuoteData(newQuote.getInstrument());
			final GradientLabel gradientLabelBuy = cellRenderer.getGradientLabel_Buy(newQuote.getInstrument());
			GradientLabel gradientLabelSell = cellRenderer.getGradientLabel_Sell(newQuote.getInstrument());
			//Buy
			if(gradientLabelBuy != null) {
				// Equality uses a 1e-5 tolerance: an ask of 1.234560 against a cached 1.234564
				// differs by 0.000004, so it counts as equal and the text goes black. isRise uses
				// a strict comparison, so it is still computed for near-equal prices.
				final boolean isEqual = Math.abs(newQuote.getAsk() - cacheQuote.getAsk()) < 1e-5;
				final boolean isRise = newQuote.getAsk() > cacheQuote.getAsk();
				final Color color = isEqual ? Color.BLACK : (isRise ? ClientColor.PriceTable_CellColor_fg_Rise : ClientColor.PriceTable_CellColor_fg_Fall);
				final GradientLabel g = gradientLabelBuy;
				// When a flash is needed, the flash task gets isEqual as its first flag and the
				// reset task restores buy colours. Otherwise the buy colours are set here only if
				// hasQuoteChanged reports a change.
				if(needsFlash(newQuote)){
					ColorFlashUtil.submitTask(gradientLabelBuy,new BuyColorTask(this, isEqual, g, color, isRise, quote),
                      		new BuyColorResetTask2(this, g, color, quote));
				}else {
					if(this.hasQuoteChanged(newQuote)){
						gradientLabelBuy.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
						gradientLabelBuy.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
						gradientLabelBuy.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
						gradientLabelBuy.setForeground(color);
						model.updateInstrument(quote.getInstrument());
					}
				}
			}
			//Sell
			if(gradientLabelSell != null) {
				// Same rules on the bid, except that no reset task is passed for an unchanged bid,
				// whose flash task already leaves the normal sell gradient.
				final boolean isEqual = Math.abs(newQuote.getBid() - cacheQuote.getBid()) < 1e-5;
				final boolean isRise = newQuote.getBid() > cacheQuote.getBid();
				final Color color = isEqual ? Color.BLACK : (isRise ? ClientColor.PriceTable_CellColor_fg_Rise : ClientColor.PriceTable_CellColor_fg_Fall);
				final GradientLabel g = gradientLabelSell;
				if(needsFlash(newQuote)){
					  ColorFlashUtil.submitTask(gradientLabelSell,
                              new SellColorTask(this, isEqual, g, color, isRise, quote),
                              (isEqual ? null : new SellColorResetTask2(this, g, color,quote)));
				}else {
					if(this.hasQuoteChanged(newQuote)){
						gradientLabelSell.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
						gradientLabelSell.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
						gradientLabelSell.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
						gradientLabelSell.setForeground(color);
						model.updateInstrument(quote.getInstrument());
					}
				}
			}
		}
	}

	/**
	 * 获取RecentTradePanel对应的顶部图标
	 */
	@Override
	public Icon getIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_ContentPanel_RecentTrade);
	}
	/**
	 * 商品列表中:更换样式
	 */
	@Override
	public void updateColor() {
		// Renderer, table and viewport background are updated before fireTableDataChanged, so the
		// repainted rows use the new palette.
		super.updateColor();
		if(table != null) {
			if(cellRenderer != null) {
				cellRenderer.updateColor();
			}
			table.updateColor();
			Container parent_table = table.getParent();
			if(parent_table != null) {
				parent_table.setBackground(ClientColor.Color_TableScroll_bg);
			}
		}
		if(model != null) {
			model.fireTableDataChanged();
		}
	}
	
	/**
	 * 获得所有显示的商品
	 */
	@Override
	public String[] getColumnTitles() {
		return model.getShowingInstruments();
	}
	
	/**
	 * 获得当前面板的显示表格
	 */
	@Override
	public JTable[] getTables() {
		return new JTable[]{table};
	}
	
	@Override
	protected ContentPanelCfgHandler createCfgHandler(File file) {
		return new RecentTradeTableContentPanelCfgHandler(this, file);
	}
	
	@Override
	protected File getConfigFile(boolean checkEnable) {
		// With RecentTrade info enabled, the user-prefixed file is the target. checkEnable returns
		// it whether or not it exists; otherwise it is used only if it exists as a file, with the
		// default file as fallback. With the info missing or disabled, the result is the default
		// file, or null when checkEnable is true.
		InitCaptainInfo cInfo = Configuration.getInitCaptainInfo("RecentTrade");
		File cfgFile = null;
		String cFileName = null;
		String dFileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultRecentTrade.xml";
		if (cInfo != null && cInfo.isEnable()) {
			cFileName = cInfo.getFileName();
			String path = "";
			String filename = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + ConfigManager.getUserCfgPrefix() + "_" + cFileName;
			cfgFile = new File(filename);
			if (checkEnable)
				return cfgFile;
			if (cfgFile.exists() && cfgFile.isFile()) {
				return cfgFile;
			}
		} else if(!checkEnable){
			return new File(dFileName);
		} else {
			return null;
		}
		return new File(dFileName);
	}
	
	@Override
	protected void preInit() {
		// Created before initComponents because its refreshTrades call fills both collections.
		instrumentTimes = new Hashtable();
		tradedInstruments = new HashSet();
		initComponents();
	}

	/**
	 * 面板不可关闭
	 */
	public boolean isCloseable() {
		return false;
	}
}
