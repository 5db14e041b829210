/*
 * Shows a table of focused instruments with live buy and sell prices, and flashes the price cells
 * when a quote moves them. preInit builds the PriceTableModel, the sortable FocusMktTable and the
 * PriceTableCellRenderer, which createContentComponent and the quote handling rely on. Instruments
 * arrive through addInstrument or updateInstruments, and quotes through onNewQuote. Each quote is
 * compared with QuoteDataCache, and the panel then either hands flash and reset tasks to
 * ColorFlashUtil or recolors the labels directly. Paging and child calls delegate to the same
 * model, and saveSettings stores the model's instrument codes through
 * FocusMktTableContentPanelCfgHandler.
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
import allone.ex01.client.util.ColorFlashUtil;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.TableColumnInitUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ConfigManager;

/**
 * 关注Market面板主类
 * 该类负责管理和显示用户关注的金融工具报价信息
 * 扩展了FlashQuotePanel，报价更新时显示闪烁效果
 */
public class FocusMktPanel extends FlashQuotePanel {
	
	/** 价格表格组件，用于显示报价信息 */
	MTP3ClientTable table;
	/** 价格表格数据模型，管理报价数据 */
	PriceTableModel model;
	
	/**
	 * 创建顶部控制面板
	 * 注意：这里返回null，因为Focus Market面板可能不需要顶部控制面板
	 * @return TopControlPanel顶部控制面板实例，这里为null
	 */
	@Override
	protected TopControlPanel createTopControlPanel() {
		return null;
	}
	
	/**
	 * 价格表格单元格渲染器
	 * 用于自定义表格单元格的显示样式和格式
	 */
	private PriceTableCellRenderer cellRenderer;

	/**
	 * 构造函数
	 * @param ipanelcontainer 面板容器对象
	 */
	public FocusMktPanel(DockPanel ipanelcontainer) {
		super(ipanelcontainer);
	}

	/**
	 * 弹出菜单处理器，对应表格区域右键时的菜单
	 */
	PopupMenuCustomizer2 popupHandler =new PopupMenuHandler(this);

	/**
	 * 创建内容组件
	 * <p>
	 * 创建包含报价表格的内容面板，并设置鼠标事件处理
	 * </p>
	 * @return JComponent 内容组件，包含滚动面板和报价表格
	 */
	@Override
	protected JComponent createContentComponent() {
		// Needs table from initTable already; table.getParent() below would throw if it were still
		// null.
		JPanel pane = new JPanel(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane(table);
		pane.add(scrollPane);
		// Once the JScrollPane wraps the table, the table's parent is the scroll pane's viewport.
		// The background and popup listener therefore go on the viewport and also cover the empty
		// area under the rows.
		table.getParent().setBackground(ClientColor.Color_TableScroll_bg);
		table.getParent().addMouseListener(new FocusMktMouseAdapter(this));
		TableMenus.installColumnMenu(table);
		return pane;
	}

	/**
	 * 初始化报价表格
	 * <p>
	 * 设置表格模型、排序功能和排序规则、单元格渲染器
	 * </p>
	 */
	private void initTable() {
		// The model is created before the table because the anonymous overrides read it, and
		// getPrimaryPanel and getChildren return it.
		model = new PriceTableModel(false);
		table = new FocusMktTable(this, new MTP3SortableTableModel(model), 2, 2) {
			public String getSelectedInstrument() {
				// Returns column 0 of the model row at the selected index. It returns null when
				// nothing is selected (getSelectedRow is -1) or the index is beyond the model's
				// rows.
				if (getSelectedRow() >= 0
						&& getSelectedRow() < model.getRowCount())
					return (String) model.getValueAt(getSelectedRow(), 0);
				return null;
			}

			public void setSelectedInstrument(String instrument) {
				// Selects just the single row that model.getRowofInstrument reports for the code.
				int sRow = model.getRowofInstrument(instrument);
				getSelectionModel().setSelectionInterval(sRow, sRow);
			}
		};
		TableMenus.installColumnMenu(table);
		((MTP3SortableTableModel) table.getModel())
				.setComparator(new QuoteDataComparator());
		// Kept in a field because updateQuote asks it for each instrument's buy and sell
		// GradientLabel, and updateColor recolors it.
		cellRenderer = new PriceTableCellRenderer();
		table.setDefaultCellRenderer(cellRenderer);
	}

	/**
	 * 添加金融工具到Focus Market
	 * @param instrument String 金融工具代码
	 */
	public void addInstrument(String instrument) {
		Instrument i = InstrumentRegistry.getInstance().findInstrument(
				instrument);
		// Codes the registry cannot resolve are ignored. A found Instrument is added first, then
		// its current quote, and the columns are refitted.
		if (i != null) {
			model.addData(i);
			QuoteData qd = InstrumentRegistry.getInstance().getQuote(instrument);
			model.addData(qd);
			TableColumnInitUtil.initFitTable(table);
		}
	}

	/**
	 * 从Focus Market移除金融工具
	 * @param instrument String 金融工具代码
	 */
	public void removeInstrument(String instrument) {
		// A null code is ignored rather than passed to the model.
		if (instrument != null)
			model.removeInstrument(instrument);
	}

	/**
	 * 获取面板标题
	 * @return String 面板标题
	 */
	@Override
	public String getTitle() {
		return "focusmkt";
	}

	/**
	 * 获取面板简短标题
	 * @return String 面板简短标题
	 */
	@Override
	public String getShortTitle() {
		return Lang.ContentPanelLabel_FocusMkt;
	}

	/**
	 * 面板显示时的回调方法
	 * <p>
	 * 本面板无需额外处理
	 * </p>
	 */
	@Override
	public void onPanelShown() {
		// do nothing
	}

	/**
	 * 获取子面板数组
	 * <p>
	 * 返回主面板作为唯一的子面板，如果主面板不存在则返回null
	 * </p>
	 * @return Pagination[] 子面板数组，可能包含一个主面板
	 */
	@Override
	public Pagination[] getSubPanels() {
		// getPrimaryPanel returns the model, so this is null only before initTable has run.
		if (getPrimaryPanel() != null) {
			return new Pagination[] { getPrimaryPanel() };
		}
		return null;
	}

	/**
	 * 获取子组件数组
	 * <p>
	 * 返回包含数据模型作为子组件的数组
	 * </p>
	 * @return RefreshableModel[] 子组件数组，包含数据模型
	 */
	@Override
	public RefreshableModel[] getChildren() {
		return new RefreshableModel[] { model };
	}

	/**
	 * 返回主面板
	 * <p>
	 * 返回数据模型作为主面板，用于支持分页和数据管理
	 * </p>
	 * @return Pagination 主面板，即数据模型
	 */
	@Override
	public Pagination getPrimaryPanel() {
		return model;
	}

	/**
	 * 获取所有行数
	 * @return int 所有行数
	 */
	@Override
	public int getAllRows() {
		return model.getAllRows();
	}

	/**
	 * 获取页数
	 * @return int 页数
	 */
	@Override
	public int getPageNum() {
		return model.getPageNum();
	}

	/**
	 * 设置当前页
	 * @param pr int 当前页
	 */
	@Override
	public void setCurrentPage(int pr) {
		model.setCurrentPage(pr);
	}

	/**
	 * 设置每页行数
	 * @param pr int 每页行数
	 */
	@Override
	public void setPageRows(int pr) {
		model.setPageRows(pr);
	}

	/**
	 * 获取每页行数
	 * @return int 每页行数
	 */
	@Override
	public int getPageRows() {
		return model.getPageRows();
	}

	/**
	 * 获取金融工具代码数组
	 * <p>
	 * 返回数据模型中的全部金融工具代码
	 * </p>
	 * @return String[] 包含所有金融工具代码
	 */
	@Override
	public String[] getColumnNames() {
		// Returns model.getInstruments(), the instrument codes rather than column names;
		// saveSettings persists exactly this list.
		return model.getInstruments();
	}

	/**
	 * 更新金融工具信息
	 * <p>
	 * 重置模型，然后添加新的金融工具信息和报价数据，并更新表格
	 * </p>
	 * @param instrumentData 金融工具数据数组，包含要显示的金融工具信息
	 */
	@Override
	public void updateInstruments(Instrument[] instrumentData) {
		if (model != null) {
			// The model is cleared before the array is checked, so a null array leaves the table
			// empty and skips the quote request and refit.
			model.resetModel();
			if (instrumentData != null) {
				for (int i = 0; i < instrumentData.length; i++) {
					// Only instruments accepted by CommDataUtil.isInstrumentVisible are added,
					// each followed by its registry quote. For example, three instruments with one
					// hidden give two rows.
					if (CommDataUtil.isInstrumentVisible(instrumentData[i])) {
						model.addData(instrumentData[i]);
						QuoteData qd = InstrumentRegistry.getInstance().getQuote(instrumentData[i].getInstrument());
						model.addData(qd);
					}
				}
				if(table.isShowing()){
					JEDIUIUtil.requireQuotes();
				}
				TableColumnInitUtil.initFitTable(table);
			}
		}
	}

	/**
	 * 处理新的报价数据
	 * <p>
	 * 当有新的报价数据到达时被调用，将报价数据添加到模型并可能触发UI更新
	 * </p>
	 * @param data 新的报价数据
	 */
	@Override
	public void onNewQuote(QuoteData data) {
		updateQuote(data);
	}

	/**
	 * 更新报价数据并处理相关的UI效果
	 * <p>
	 * 此方法处理报价更新，包括数据模型更新和可能的视觉效果（如闪烁和颜色变化）
	 * </p>
	 * @param data 报价数据
	 */
	private void updateQuote(QuoteData data) {
		// A null quote is dropped before it reaches the model.
		if (data == null) {
			return;
		}
		if (model != null) {
			model.addData(data);
		}

		final QuoteData qd = data;
		if (cellRenderer != null) {
			// The cached quote is the reference for up, down or unchanged. The buy label compares
			// ask prices and the sell label compares bid prices.
			QuoteData toBeCompared = QuoteDataCache.getCachedQuoteData(data
					.getInstrument());
			GradientLabel labelBuy = cellRenderer.getGradientLabel_Buy(data
					.getInstrument());
			GradientLabel labelSell = cellRenderer.getGradientLabel_Sell(data
					.getInstrument());
			if (labelBuy != null) {
				// Differences under 0.00001 count as unchanged. For example, asks 1.23450 and
				// 1.234504 differ by 0.000004, so stationaryBuy is true and the foreground is
				// black.
				final boolean stationaryBuy = Math.abs(data.getAsk()
						- toBeCompared.getAsk()) < 0.00001;
				final boolean skyRociketBuy = data.getAsk() > toBeCompared
						.getAsk();
				// Unchanged gives black, a higher ask gives the rise color, and a lower ask gives
				// the fall color. The reset task reuses this foreground, so the text keeps showing
				// the direction after the flash.
				final Color foreColorBuy = stationaryBuy ? Color.BLACK
						: skyRociketBuy ? ClientColor.PriceTable_CellColor_fg_Rise
								: ClientColor.PriceTable_CellColor_fg_Fall;
				if (needsFlash(data)) {
					// When flashing, ColorFlashUtil gets the label, a flash task and a reset task.
					// The buy side passes a reset task even for an unchanged ask.
					ColorFlashUtil.submitTask(labelBuy, 
							new BuyFlashTask(this, stationaryBuy, labelBuy, foreColorBuy, skyRociketBuy, qd),
							new BuyColorResetTask(this, labelBuy, foreColorBuy, qd));
				} else {
					// Without a flash, the resting buy gradient is applied and the row refreshed,
					// but only when hasQuoteChanged reports a change.
					if (hasQuoteChanged(data)) {
						labelBuy.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
						labelBuy.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
						labelBuy.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
						labelBuy.setForeground(foreColorBuy);
						model.updateInstrument(qd.getInstrument());
					}
				}
			}

			if (labelSell != null) {
				final boolean stationarySell = Math.abs(data.getBid()
						- toBeCompared.getBid()) < 0.00001;
				final boolean skyRociketSell = data.getBid() > toBeCompared.getBid();
				final Color foreColorSell = stationarySell ? Color.BLACK
						: skyRociketSell ? ClientColor.PriceTable_CellColor_fg_Rise
								: ClientColor.PriceTable_CellColor_fg_Fall;
				if (needsFlash(data)) {
					// Unlike the buy side, an unchanged bid passes null as the reset task, so
					// SellFlashTask's stationary branch alone sets the resting colors.
					ColorFlashUtil.submitTask(labelSell, 
							new SellFlashTask(this, stationarySell, labelSell, foreColorSell, skyRociketSell, qd),
							stationarySell ? null : new SellColorResetTask(this, labelSell, foreColorSell, qd));
				} else {
					if (hasQuoteChanged(data)) {
						labelSell.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
						labelSell.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
						labelSell.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
						labelSell.setForeground(foreColorSell);
						model.updateInstrument(qd.getInstrument());
					}
				}
			}
		}
	}

	/**
	 * 获取面板图标
	 * <p>
	 * 返回Focus Market面板的图标
	 * </p>
	 * @return Icon Focus Market面板图标
	 */
	@Override
	public Icon getIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_ContentPanel_FocusMkt);
	}

	/**
	 * 更新颜色设置
	 * <p>
	 * 更新表格、单元格渲染器和滚动面板的颜色设置
	 * </p>
	 */
	@Override
	public void updateColor() {
		// Superclass colors are updated first; the renderer, table and viewport follow only once
		// the table exists.
		super.updateColor();
		if (table != null) {
			if (cellRenderer != null)
				cellRenderer.updateColor();
			table.updateColor();
			Container parent = table.getParent();
			if (parent != null) {
				parent.setBackground(ClientColor.Color_TableScroll_bg);
			}
		}
		if(model!=null){
			// A full data-change event, so every row is redrawn with the new colors.
			model.fireTableDataChanged();
		}
	}

	/**
	 * 获取当前显示的金融工具代码数组
	 * <p>
	 * 返回数据模型中当前显示的金融工具代码
	 * </p>
	 * @return String[] 包含当前显示的金融工具代码
	 */
	@Override
	public String[] getColumnTitles() {
		// Uses model.getShowingInstruments, unlike getColumnNames, which uses
		// model.getInstruments.
		return model.getShowingInstruments();
	}

	/**
	 * 获取表格数组
	 * <p>
	 * 返回包含报价表格的数组
	 * </p>
	 * @return JTable[] 表格数组，包含报价表格
	 */
	@Override
	public JTable[] getTables() {
		return new JTable[] { table };
	}

	/**
	 * 创建配置处理器
	 * <p>
	 * 创建专门用于Focus Market面板的配置处理器
	 * </p>
	 * @param cfgFile 配置文件
	 * @return ContentPanelCfgHandler 配置处理器，专门用于Focus Market面板
	 */
	@Override
	protected ContentPanelCfgHandler createCfgHandler(File cfgFile) {
		// saveSettings casts the loaded handler to this type, so this factory must keep returning
		// it.
		return new FocusMktTableContentPanelCfgHandler(this, cfgFile);
	}

	/**
	 * 获取配置文件
	 * <p>
	 * 启用初始配置时优先使用用户配置文件，如果不存在则使用默认配置文件
	 * </p>
	 * @param userOnly 是否仅用户配置，为true时不回退到默认配置文件
	 * @return File 配置文件对象，可能为null
	 */
	@Override
	protected File getConfigFile(boolean userOnly) {
		// 尝试获取初始配置信息
		InitCaptainInfo initCaptainInfo = Configuration.getInitCaptainInfo("FocusMkt");
		// 如果存在初始配置并且启用了它
		if (initCaptainInfo != null && initCaptainInfo.isEnable()) {
			// 获取配置文件名
			String configFileName = initCaptainInfo.getFileName();
			// 构建配置文件完整路径
			String fullFileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator;
			// 在文件名前加上用户前缀
			fullFileName += ConfigManager.getUserPrefix() + "_" + configFileName;
			// 返回配置文件
			File file = new File(fullFileName);
			// 如果仅需要用户配置或者配置文件存在，则使用该配置
			if (userOnly) {
				// A user-only lookup returns the per-user path
				// <user.dir>/config/clientUICfg/<userPrefix>_<fileName> even when no such file
				// exists yet.
				return file;
			} else if (file.exists() && file.isFile()) {
				return file;
			} else {
				// 如果不是仅需要用户配置且配置文件不存在，则使用默认配置
				String defaultFileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultFocusMkt.xml";
				// An enabled entry whose user file is missing falls back to DefaultFocusMkt.xml in
				// the same folder.
				return new File(defaultFileName);
			}
		} else {
			// 如果不存在初始配置或者未启用，则使用默认配置
			if (!userOnly) {
				String fullFileName = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultFocusMkt.xml";
				return new File(fullFileName);
			}
		}
		// Reached only when no enabled "FocusMkt" entry exists and userOnly is true, so callers
		// must handle null.
		return null;
	}

	/**
	 * 保存Focus Market面板设置
	 * <p>
	 * 将当前的金融工具代码保存到配置文件中
	 * </p>
	 */
	@Override
	public void saveSettings() {
		FocusMktTableContentPanelCfgHandler handler = (FocusMktTableContentPanelCfgHandler) loadCfgHandler(true);
		// The cast depends on createCfgHandler; a null handler means nothing is saved.
		if (handler != null) {
			String[] columnNames = getColumnNames();

			handler.setFocusMktNames(columnNames);
			try {
				handler.saveUserSettingInfo();
			} catch (Exception e) {
				// A failed save is only printed, and the caller sees no error.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 预初始化方法
	 * <p>
	 * 用于初始化报价表格
	 * </p>
	 */
	@Override
	protected void preInit() {
		// initTable creates model, table and cellRenderer, and createContentComponent dereferences
		// table, so this must come first.
		initTable();
	}

	/**
	 * 获取面板分页功能启用状态
	 * <p>
	 * 指示Focus Market面板是否支持分页功能
	 * </p>
	 * @return boolean true表示启用分页功能，false表示不启用分页功能
	 */
	@Override
	public boolean isPaginationEnabled() {
		// Paging is reported as off, although the paging methods above still delegate to the
		// model.
		return false;
	}
}
