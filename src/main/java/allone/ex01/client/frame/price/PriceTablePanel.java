/*
 * Shows instrument quotes in a sortable, single-selection, paginated table whose cells flash as
 * prices move. preInit builds the model, table and renderer, and createContentComponent and most
 * other methods depend on them. updateInstruments refills the model with visible instruments and
 * their latest quotes. onNewQuote feeds each quote to the model and recolours the buy, sell and
 * middle gradient labels against the cached quote, either by submitting flash tasks or by setting
 * colours directly. Pagination calls delegate to the model, and getConfigFile chooses between a
 * per-user layout file and the bundled default.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.DefaultTableContentPanelCfgHandler;
import allone.ex01.client.config.InitCaptainInfo;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.component.GradientLabel;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.Pagination;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.client.panel.TopControlPanel;
import allone.ex01.client.util.ColorFlashUtil;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.TableColumnInitUtil;
import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ConfigManager;

public class PriceTablePanel extends FlashQuotePanel {

	/**
	 * Holds the rows and also serves as the pagination source returned by getPrimaryPanel.
	 */
	PriceTableModel model;

	MTP3ClientTable table;

	/**
	 * Supplies the per-instrument gradient labels that onNewQuote recolours. It stays null until
	 * initTable runs.
	 */
	private PriceTableCellRenderer cellRenderer;

	PopupMenuCustomizer2 popupListener = new PriceTablePanelPopupMenu(this);

	public PriceTablePanel(DockPanel owner) {
		super(owner);
	}

	@Override
	protected TopControlPanel createTopControlPanel() {
	    return null;
    }

	@Override
	protected JComponent createContentComponent() {
		JPanel contentPanel = new JPanel(new BorderLayout());

		// Relies on table already being built by initTable through preInit.
		JScrollPane jScrollPane = new JScrollPane(table);

		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Once wrapped, the table's parent is the scroll pane's viewport. This colours the empty
		// area below the rows and lets the popup adapter catch clicks there as well.
		table.getParent().setBackground(ClientColor.Color_PriceTableCell_bg);
		table.getParent().addMouseListener(new PriceTablePanelPopupAdapter(this));

		contentPanel.add(jScrollPane);

		TableMenus.installColumnMenu(table);

		initDragSource();

		return contentPanel;
	}

	private void initDragSource() {
		DragSource ds = DragSource.getDefaultDragSource();
		// Lets rows be dragged out as a move or a copy, with PriceRowDragListener handling the
		// gesture.
		ds.createDefaultDragGestureRecognizer(table, DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY,
		        new PriceRowDragListener(this));
	}

	private void initTable() {
		model = new PriceTableModel();
		model.addPaginationListener(new PriceTablePagingListener(this));
		// The table's model is the sortable wrapper rather than model itself, hence the cast when
		// the comparator is set.
		table = new PriceTable(new MTP3SortableTableModel(model), 1, 0);
		((MTP3SortableTableModel) table.getModel()).setComparator(new QuoteDataComparator());

		cellRenderer = new PriceTableCellRenderer();
		table.setDefaultCellRenderer(cellRenderer);
	}

	@Override
	public void updateInstruments(Instrument[] inst) {
		// Rows are always cleared first, so a null array leaves the table empty and skips the
		// quote request and column fitting.
		model.resetModel();
		if (inst != null) {
			for (int i = 0; i < inst.length; i++) {
				// 过滤掉隐藏品种
				if (CommDataUtil.isInstrumentVisible(inst[i])) {
					// Each visible instrument is added twice, first the instrument and then its
					// registered quote, so rows start with a price.
					model.addData(inst[i]);
					model.addData(InstrumentRegistry.getInstance().getQuote(inst[i].getInstrument()));
				}
			}
			// Quotes are requested only while the table is visible on screen.
			if (table.isShowing()) {
				JEDIUIUtil.requireQuotes();
			}
			TableColumnInitUtil.initFitTable(table);
		}
	}

	@Override
	public String getTitle() {
		return "pricetable";
	}

	@Override
	public String getShortTitle() {
		return Lang.ContentPanelLabel_PriceTable;
	}

	@Override
	public void onPanelShown() {

	}

	@Override
	public Pagination[] getSubPanels() {
		// Returns null only while model has not been created yet.
		if (getPrimaryPanel() != null) {
			return new Pagination[] { getPrimaryPanel() };
		} else {
			return null;
		}
	}

	@Override
	public Pagination getPrimaryPanel() {
		return model;
	}

	@Override
	public int getAllRows() {
		return model.getAllRows();
	}

	@Override
	public int getPageNum() {
		return model.getPageNum();
	}

	@Override
	public void setCurrentPage(int page) {
		model.setCurrentPage(page);
	}

	@Override
	public void setPageRows(int rowNum) {
		model.setPageRows(rowNum);
	}

	@Override
	public int getPageRows() {
		return model.getPageRows();
	}

	@Override
	public void onNewQuote(QuoteData q) {
		// Null quotes are dropped before they reach the model or the labels.
		if (q == null) {
			return;
		}
		// Guards against quotes that arrive before preInit has created the model.
		if (model != null) {
			model.addData(q);
		}

		QuoteData nq = q;
		if (cellRenderer != null) {
			// cq is the previous quote for this instrument and the baseline for direction. It is
			// dereferenced without a check whenever a label exists.
			QuoteData cq = QuoteDataCache.getCachedQuoteData(q.getInstrument());

			GradientLabel gl_buy = cellRenderer.getGradientLabel_Buy(q.getInstrument());
			GradientLabel gl_sell = cellRenderer.getGradientLabel_Sell(q.getInstrument());

			GradientLabel gl_middle = cellRenderer.getGradientLabel_Middle(q.getInstrument());

			if (gl_buy != null) {
				double absChange = Math.abs(q.getAsk() - cq.getAsk());

				// Moves under 0.00001 count as flat and paint black. For example, an ask of 1.2350
				// against a cached 1.2345 changes by 0.0005, so up is true and the rise colour is
				// used.
				boolean flat = absChange < 0.00001;

				boolean up = q.getAsk() > cq.getAsk();

				Color fgColor = flat ? Color.BLACK : (up ? ClientColor.PriceTable_CellColor_fg_Rise
				        : ClientColor.PriceTable_CellColor_fg_Fall);

				Runnable topRunnable = null;
				// When flashing, two tasks go to ColorFlashUtil for this label: a flash task and a
				// follow-up colour task.
				if (needsFlash(q)) {

					topRunnable = new BuyFlashCellTask(this, flat, gl_buy, fgColor, up, nq);
					Runnable bottomRunnable = new BuyCellColorTask(this, gl_buy,
                            fgColor, nq);
					ColorFlashUtil.submitTask(gl_buy, topRunnable,
                            bottomRunnable);
				} else {
					// Without a flash, colours are set directly and the model row is refreshed,
					// but only if the quote changed.
					if (hasQuoteChanged(q)) {
						gl_buy.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
						gl_buy.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
						gl_buy.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
						gl_buy.setForeground(fgColor);
						model.updateInstrument(nq.getInstrument());
					}
				}
			}

			if (gl_sell != null) {
				double absChange = Math.abs(q.getBid() - cq.getBid());

				boolean flat = absChange < 0.00001;

				boolean up = q.getBid() > cq.getBid();

				Color fgColor = flat ? Color.BLACK : (up ? ClientColor.PriceTable_CellColor_fg_Rise
				        : ClientColor.PriceTable_CellColor_fg_Fall);

				Runnable topRunnable = null;
				if (needsFlash(q)) {

					topRunnable = new SellFlashCellTask(this, flat, gl_sell, fgColor, up, nq);
					// Unlike the buy label, no follow-up task is submitted when the bid is flat.
					Runnable bottomRunnable = flat ? null : new SellCellRefreshTask(this, gl_sell, fgColor, nq);
					ColorFlashUtil.submitTask(gl_sell, topRunnable, bottomRunnable);
				} else if (hasQuoteChanged(q)) {
					gl_sell.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
					gl_sell.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
					gl_sell.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
					gl_sell.setForeground(fgColor);
					model.updateInstrument(nq.getInstrument());
				}
			}

			if (gl_middle != null) {
				// The middle cell compares mid prices. For example, a bid of 1.2340 and an ask of
				// 1.2350 give 1.2345, which is checked against the cached mid.
				double bca = (q.getBid() + q.getAsk()) / 2;
				double cca = (cq.getAsk() + cq.getBid()) / 2;

				double absChange = Math.abs(bca - cca);

				boolean flat = absChange < 0.00001;

				boolean up = bca > cca;

				Color fgColor = flat ? Color.BLACK : (up ? ClientColor.PriceTable_CellColor_fg_Rise
				        : ClientColor.PriceTable_CellColor_fg_Fall);

				Runnable topRunnable = null;
				if (needsFlash(q)) {

					topRunnable = new CellColorUpdater(this, flat, gl_middle, fgColor, up, nq);
					Runnable bottomRunnable = flat ? null : new SellCellColorTask(this, gl_middle, fgColor, nq);
					ColorFlashUtil.submitTask(gl_middle, topRunnable, bottomRunnable);
				} else if (hasQuoteChanged(q)) {
					// The middle cell reuses the sell background colours.
					gl_middle.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
					gl_middle.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
					gl_middle.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
					gl_middle.setForeground(fgColor);
					model.updateInstrument(nq.getInstrument());
				}
			}
		}
	}

	@Override
	public String[] getColumnNames() {
		// Names come from all of the model's instruments, while getColumnTitles returns only the
		// showing ones.
		return model.getInstruments();
	}

	@Override
	public RefreshableModel[] getChildren() {
		return new RefreshableModel[] { model };
	}

	@Override
	public void updateColor() {
		// The guards cover calls made before preInit. The viewport background is reset because
		// createContentComponent coloured it separately from the table.
		super.updateColor();
		if (table != null) {
			if (cellRenderer != null) {
				cellRenderer.updateColor();
			}
			table.updateColor();

			Container tableContainer = table.getParent();
			if (tableContainer != null) {
				tableContainer.setBackground(ClientColor.Color_PriceTableCell_bg);
			}
		}

	}

	@Override
	public String[] getColumnTitles() {
		return model.getShowingInstruments();
	}

	@Override
	protected ContentPanelCfgHandler createCfgHandler(File cfg) {
		return new DefaultTableContentPanelCfgHandler(this, cfg);
	}

	@Override
	public JTable[] getTables() {
	    return new JTable[] { table };
	}

	@Override
	protected File getConfigFile(boolean writable) {
		// When the Price entry is enabled, the file is config/clientUICfg/<prefix>_<fileName>
		// under the working directory.
		InitCaptainInfo initCaptain = Configuration.getInitCaptainInfo("Price");
		if (initCaptain != null && initCaptain.isEnable()) {

			String fn = initCaptain.getFileName();
			String dirFileUrl = (System.getProperty("user.dir") + File.separator + "config" + File.separator
			        + "clientUICfg" + File.separator + ConfigManager.getConfigPrefix() + "_" + fn);
			File dirFile = new File(dirFileUrl);

			// Writable requests get the per-user path whether or not the file exists yet.
			if (writable)
			return dirFile;

			boolean isnew = this.isNewerVersion(dirFileUrl);
			// Reads use the saved file only if it is an existing regular file and DefaultPrice.xml
			// is not newer; otherwise they fall back to the default.
			if (dirFile.exists() && dirFile.isFile() && !isnew) return dirFile;

			fn = "DefaultPrice.xml";
			dirFileUrl = (System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + fn);
			dirFile = new File(dirFileUrl);
			return dirFile;
		}
		// If the entry is missing or disabled, reads get DefaultPrice.xml and writes get null.
		if (!writable) {
			String fn = "DefaultPrice.xml";
			String dirFileUrl = (System.getProperty("user.dir") + File.separator + "config" + File.separator
			        + "clientUICfg" + File.separator + fn);
			File dirFile = new File(dirFileUrl);
			return dirFile;
		}
		return null;
	}

	/**
	 * return true newer version
	 */
	public boolean isNewerVersion(String fn) {
		// Both versions start at 0, and in each file the last TableProperty child's version
		// attribute wins.
		int v1 = 0;
		int v2 = 0;

		// ==========get saved version==========
		try {
			File sFile = new File(fn);
			// A missing saved file leaves v1 at 0, so any positive default version counts as
			// newer.
			if (sFile.exists()) {
				XMLNode node = XMLCaptain.parseFile(fn);
				for (int i = 0; i < node.getSubNodeSize(); i++) {
					XMLNode tpnode = node.getSubNode(i);
					if (tpnode.getName().equalsIgnoreCase("TableProperty")) {
						v1 = tpnode.getProInt("version");
					}
				}
			}
		} catch (Exception ex) {
			// A parse failure also counts as version 0.
			v1 = 0;
			ex.printStackTrace();
		}

		// ==========get default version==========
		try {
			String dirFileUrl = System.getProperty("user.dir") + File.separator + "config" + File.separator
			        + "clientUICfg" + File.separator + "DefaultPrice.xml";
			XMLNode node = XMLCaptain.parseFile(dirFileUrl);

			for (int i = 0; i < node.getSubNodeSize(); i++) {
				XMLNode tpnode = node.getSubNode(i);
				if (tpnode.getName().equalsIgnoreCase("TableProperty")) {
					v2 = tpnode.getProInt("version");
				}
			}
		} catch (Exception ex) {
			v2 = 0;
			ex.printStackTrace();
		}

		// For example, saved version 3 and default version 4 give true, so getConfigFile discards
		// the saved layout. Equal versions give false.
		return v2 > v1;
	}

	/**
	 * 子类需要在此方法中对把对象给初始化好
	 */
	@Override
	protected void preInit() {
		// Must run before createContentComponent, which wraps the table built here.
		initTable();
	}

	@Override
	public boolean isPaginationEnabled() {
		// Whether paging applies is decided entirely by the model.
		return model.isPagable();
	}

}
