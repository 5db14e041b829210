/*
 * Dockable content panel that shows charts. preInit builds a ChartTopPanel inside a BorderLayout
 * panel, and createContentComponent returns that panel. The public methods hand chart creation,
 * tool bar access and top-panel settings to the ChartTopPanel. As a MarketDataListener it passes
 * only new quotes on to the top panel; every other market, order, account and news callback has an
 * empty body. topPanel is assigned only in preInit, so each delegating method needs preInit to
 * have run first.
 */
package allone.ex01.client.frame.chart;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;

import java.awt.BorderLayout;
import java.io.File;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.quote.common.QuoteData;

import unnamed.MarketDataListener;


public class ChartFrame extends AbstractContentPanel implements
		MarketDataListener {
	private JScrollPane scrollPane;

	private JPanel contentPanel;

	private ChartTopPanel topPanel;

	/**
	 * Raw map exposed through getChartMap; nothing in this class reads or writes it after
	 * construction.
	 */
	private HashMap chartMap = new HashMap();

	public ChartFrame(DockPanel dockPanel) {
		super(dockPanel);

		
		// Colour refresh and then the extra-initialisation hook run once the superclass
		// constructor has returned.
		updateColor();
		initExtra();
	}

	public ChartTopPanelCfgInfo getTopPanelCfgInfo() {
		return topPanel.getChartTopPanelCfgInfo();
	}

	public void setTopPanelCfgInfo(ChartTopPanelCfgInfo cfgInfo) {
		topPanel.setChartTopPanelCfgInfo(cfgInfo);
	}

	/**
	 * The windcode string is passed through unchanged as the instrument to chart.
	 */
	public void addNewChart(String windcode) {
		topPanel.addNewChart(windcode);
	}

	public ChartToolBar getToolBar() {
		return topPanel.getToolBar();
	}

	@Override
	public void updateColor() {
		super.updateColor();
	}

	public void initExtra() {
	}

	public HashMap getChartMap() {
		return chartMap;
	}

	@Override
	protected ContentPanelCfgHandler createCfgHandler(File file) {
		return null;
	}

	@Override
	protected TopControlPanel createTopControlPanel() {
		return null;
	}

	@Override
	protected JComponent createContentComponent() {
		return contentPanel;
	}

	@Override
	public JTable[] getTables() {
		return null;
	}

	@Override
	protected File getConfigFile(boolean createOnAbsence) {
		return null;
	}

	@Override
	public String getTitle() {
		return "ChartFrame";
	}

	@Override
	public String getShortTitle() {
		return null;
	}

	@Override
	protected void preInit() {
		// The top panel fills the centre of the content panel, so it takes all the space the panel
		// is given.
		topPanel = new ChartTopPanel();
		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(topPanel, BorderLayout.CENTER);
	}

	@Override
	public void onInstrumentAccountCfgChanged(long accountId, String instrument) {
	}

	@Override
	public void onInstrumentChanged(String instrument) {
	}

	@Override
	public void onInstrumentGroupCfgChanged(String group, String instrument) {
	}

	@Override
	public void onInstrumentTypeChanged(String instrumentType) {
	}

	@Override
	public void onMessageReceive(MessageToAccount message) {
	}

	@Override
	public void onMoneyAccountChanged(Long accountId) {
	}

	@Override
	public void onNewQuote(QuoteData data) {
		// Each incoming quote is handed straight to the top panel, with no filtering here.
		topPanel.recQuoteData(data);
	}

	@Override
	public void onOrderChanged(Long orderId) {
	}

	@Override
	public void onOrderTrade(Long orderId) {
	}

	@Override
	public void onRolloverChanged(String instrument) {
	}

	@Override
	public void onSimpleNews(SimpleNewsNode news) {
	}

	@Override
	public void onTradeChanged(Long tradeId) {
	}

	@Override
	public void onTradeTypeChanged() {
	}

	@Override
	public void onNewAskVolumn(String instrument, double volume) {
	}

	@Override
	public void onNewBidVolumn(String instrument, double volume) {
	}

	@Override
	public void onMktOrderHasSendToMarket(String orderId, String instrument) {
	}

}
