/*
 * Keeps one non-modal order dialog for the whole client, built on first use and registered once as
 * a market-data listener. Each show method sets the mode flag, the preferred tab and the
 * instrument, then initComponent clears the old content through resetStatus and rebuilds the
 * header, both order panels and the tab choice before the dialog is shown. Quote and volume
 * callbacks reach the panels only when they concern the instrument on display. The sent-to-market
 * notice goes to the market-order panel without that check, and the other callbacks are empty.
 */
package allone.ex01.client.dialog;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.OpenOrderCommandPanel;
import allone.ex01.client.frame.component.new2.TradePanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.InstrumentIconUtil;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.MarketDataListener;
import unnamed.TradeFacade;

/**
 * 下单对话框: one tab for a market order (TradePanel), one for an entry order
 * (OpenOrderCommandPanel). Opened for a given instrument from the price boards, or from the Trade
 * menu with a box to choose the instrument (the "option" trade).
 */
public class TradeDialog extends JDialog implements MarketDataListener {

	private static final long serialVersionUID = 1L;

	public static final int PreferPanel_Trade = 1; // 市价单面板
	public static final int PreferPanel_OpenOrderCmd = 2; // 挂单面板

	/**
	 * Created on the first show and reused afterwards, so every show rebuilds the content of the
	 * same window.
	 */
	private static TradeDialog tradeDialog; // 全局单例对话框

	/**
	 * True while the dialog was opened from the menu, with the instrument chosen in instrumentBox.
	 */
	static boolean isOptionTrade = false;

	JComboBox instrumentBox; // 选择合约 (only when isOptionTrade)
	/**
	 * Index chosen last in instrumentBox: -1 after a reset or when the box is empty, and 0 once
	 * the first entry is selected.
	 */
	int lastSelectIndex = -1;
	/**
	 * Off while instrumentBox is being filled, so filling it does not count as a change.
	 */
	boolean listenerFlag = false;

	String instrument; // 当前合约
	TradePanel tradePanel; // 市价单面板
	OpenOrderCommandPanel openOrderCmdPanel; // 挂单面板

	private JideTabbedPane tabbedPane;
	private JLabel instrumentLabel;
	/**
	 * Any value other than PreferPanel_OpenOrderCmd selects the market-order tab in initComponent.
	 */
	private int preferPanel = PreferPanel_Trade;

	/**
	 * 显示下单对话框
	 * 
	 * @param instrument
	 *            合约
	 * @param preferPanelId
	 *            1 市价单, 2 挂单
	 */
	public static void showTradeDialog(String instrument, int preferPanelId) {
		// The flag must be set before initComponent, which reads it to choose between a fixed
		// instrument label and a choice box.
		isOptionTrade = false;
		TradeDialog dialog = getSingleDialog();
		dialog.preferPanel = preferPanelId;
		dialog.instrument = instrument;
		dialog.initComponent();
		dialog.setVisible(true);
	}

	/**
	 * 显示可选择合约的下单对话框; the first tradable, visible instrument is selected.
	 */
	public static void showOptionTradeDialog(int preferPanelId) {
		isOptionTrade = true;
		TradeDialog dialog = getSingleDialog();
		dialog.preferPanel = preferPanelId;
		// Cleared so that initComponent takes the first entry of the box; when no instrument is
		// tradable and visible it stays null, the panels are built with null and no volume is
		// subscribed.
		dialog.instrument = null;
		dialog.initComponent();
		dialog.setVisible(true);
	}

	private static TradeDialog getSingleDialog() {
		if (tradeDialog == null) {
			tradeDialog = new TradeDialog(MainFrame.getInstance());
			// Registration happens only here, at creation, so repeated shows never add the dialog
			// to the proxy twice.
			APIDataChangeListenerProxy.getInstance().addListener(tradeDialog);
		}
		return tradeDialog;
	}

	private TradeDialog(Frame parent) {
		super(parent, Lang.DialogTitle_Trade, false);
		// Closing only hides the window, so the single instance stays usable for the next show.
		this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		this.addWindowListener(new TradeWindowAdapter(this));
	}

	/**
	 * 重新设置状态，以便能够重新初始化
	 */
	final void resetStatus() {
		// Drops the old content and panel references; instrumentLabel is kept, so resetPanel still
		// finds a label after a reset.
		getContentPane().removeAll();
		tabbedPane = null;
		tradePanel = null;
		openOrderCmdPanel = null;
		instrumentBox = null;
		lastSelectIndex = -1;
		// Off until the new box is filled and selected again in initComponent.
		listenerFlag = false;
	}

	/**
	 * 切换合约后刷新两个面板
	 */
	final void resetPanel() {
		// Needs initComponent to have run: both panels and the label are used here without null
		// checks.
		tradePanel.setInstrument(instrument);
		openOrderCmdPanel.setInstrument(instrument);
		instrumentLabel.setText(GlobeParamSet.getInstrumentTag(instrument));
		instrumentLabel.setIcon(InstrumentIconUtil.getInstrumentIcon(instrument));
	}

	private void initComponent() {
		// Clearing first keeps repeated shows from stacking a second header and tab pane into the
		// content pane.
		this.resetStatus();
		this.getContentPane().setBackground(ClientColor.Color_TableScroll_bg);

		if (isOptionTrade) {
			instrumentBox = createInstrumentBox();
			if (instrumentBox.getItemCount() > 0) {
				// The first entry becomes the instrument; the selection is made before the change
				// listener is attached, so it is not reported as a user change.
				instrumentBox.setSelectedIndex(0);
				lastSelectIndex = 0;
				instrument = (String) instrumentBox.getSelectedItem();
			}
			instrumentBox.addActionListener(new InstrumentChangeListener(this));
			// Turned on only after the initial selection, matching the rule that filling the box
			// does not count as a change.
			listenerFlag = true;
			this.getContentPane().add(instrumentBox, BorderLayout.NORTH);
		} else {
			instrumentLabel = new JLabel(GlobeParamSet.getInstrumentTag(instrument));
			instrumentLabel.setIcon(InstrumentIconUtil.getInstrumentIcon(instrument));
			this.getContentPane().add(instrumentLabel, BorderLayout.NORTH);
		}
		// In option mode this label is never added to the dialog, but it must exist because
		// resetPanel updates it.
		if (instrumentLabel == null) {
			instrumentLabel = new JLabel();
		}

		tabbedPane = new JideTabbedPane();
		tabbedPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		tradePanel = new TradePanel(instrument);
		openOrderCmdPanel = new OpenOrderCommandPanel(instrument);
		tabbedPane.addTab(Lang.TabbedTitle_TradePanel, tradePanel);
		tabbedPane.addTab(Lang.TabbedTitle_OpenOrderCmdPanel, openOrderCmdPanel);
		// The preferred tab is selected after both tabs are added, since setSelectedComponent
		// needs the component to be in the pane.
		if (preferPanel == PreferPanel_OpenOrderCmd) {
			tabbedPane.setSelectedComponent(openOrderCmdPanel);
		} else {
			tabbedPane.setSelectedComponent(tradePanel);
		}
		this.getContentPane().add(tabbedPane);

		// Volume is subscribed only for a real instrument; an empty choice box leaves it null.
		if (instrument != null) {
			TradeFacade.getInstance().subscribeVolume(instrument);
		}

		this.pack();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = this.getSize();
		// Centres the packed dialog on the screen: a 1920x1080 screen and a 400x300 dialog give
		// the location (760, 390).
		this.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
	}

	/**
	 * The tradable and visible instruments, shown by their tags.
	 */
	private JComboBox createInstrumentBox() {
		JComboBox box = new JComboBox();
		Instrument[] instruments = InstrumentRegistry.getInstance().getInstruments();
		for (int i = 0; i < instruments.length; i++) {
			// Only instruments that are both tradable and visible are offered.
			if (CommDataUtil.isTradable(instruments[i])
					&& CommDataUtil.isInstrumentVisible(instruments[i])) {
				// The box holds instrument names; the renderer below shows each one by its tag
				// instead.
				box.addItem(instruments[i].getInstrument());
			}
		}
		box.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				label.setText(GlobeParamSet.getInstrumentTag(value + ""));
				return label;
			}
		});
		return box;
	}

	/**
	 * 获取当前正在显示的下单合约; null when the dialog is not showing.
	 */
	public static String getDiaplayInstrument() {
		// isShowing is false once the dialog is hidden, so a closed dialog reports null even
		// though its instrument field is still set.
		if (tradeDialog != null && tradeDialog.isShowing())
			return tradeDialog.instrument;
		else
			return null;
	}

	@Override
	public void onNewQuote(QuoteData data) {
		// Quotes for other instruments, or any quote while no instrument is chosen, are dropped;
		// each panel is checked for null because resetStatus clears them.
		if (data == null || instrument == null || !instrument.equals(data.getInstrument())) {
			return;
		}
		if (tradePanel != null)
			tradePanel.recQuoteData(data);
		if (openOrderCmdPanel != null)
			openOrderCmdPanel.recQuoteData(data);
	}

	@Override
	public void onNewAskVolumn(String symbol, double askVolumn) {
		// Volumes go only to the market-order panel, and only for the instrument on display.
		if (tradePanel != null && symbol != null && symbol.equals(instrument))
			tradePanel.onNewAskVolumn(symbol, askVolumn);
	}

	@Override
	public void onNewBidVolumn(String symbol, double bidVolumn) {
		if (tradePanel != null && symbol != null && symbol.equals(instrument))
			tradePanel.onNewBidVolumn(symbol, bidVolumn);
	}

	@Override
	public void onMktOrderHasSendToMarket(String ipHashID, String messageID) {
		if (tradePanel != null)
			tradePanel.onMktOrderHasSendToMarket(ipHashID, messageID);
	}

	/**
	 * The remaining callbacks need nothing from this dialog and are left empty.
	 */
	@Override
	public void onMoneyAccountChanged(Long accountId) {
	}

	@Override
	public void onInstrumentTypeChanged(String category) {
	}

	@Override
	public void onInstrumentChanged(String instrument) {
	}

	@Override
	public void onRolloverChanged(String localInstrument) {
	}

	@Override
	public void onTradeTypeChanged() {
	}

	@Override
	public void onInstrumentGroupCfgChanged(String accountID, String subGroupName) {
	}

	@Override
	public void onInstrumentAccountCfgChanged(long accountID, String subGroupName) {
	}

	@Override
	public void onOrderChanged(Long orderId) {
	}

	@Override
	public void onTradeChanged(Long tradeId) {
	}

	@Override
	public void onSimpleNews(SimpleNewsNode node) {
	}

	@Override
	public void onOrderTrade(Long orderId) {
	}

	@Override
	public void onMessageReceive(MessageToAccount message) {
	}

	@Override
	public void onPriceWarningReached(PriceWarning warning) {
	}

	@Override
	public void onAccountFundDepositChanged(long accountId) {
	}
}
