/*
 * Panel for closing several trades of one instrument and one direction at once. It shows a table
 * limited to that instrument's trades whose buy/sell flag matches buySell, a price gap panel, a
 * single price button that starts the close, and a cancel button. Quotes from QuoteDataCache are
 * accepted while the commit controls are enabled; they are stored in lastQuote and forwarded to
 * the price button. getMKTPrice and getAllCloseTickets expose the stored quote and the table
 * selection to the close listeners. The constructor builds the table first, then the layout, and
 * subscribes to quotes last.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.component.AbstractErrMsgPanel;
import allone.ex01.client.frame.component.DefaultErrorMsgPanel;
import allone.ex01.client.frame.component.TradePanelFather;
import allone.ex01.client.frame.price.PricePairButtonLabel;
import allone.ex01.client.frame.price.PricePairsButton;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.UIRefreshManager;
import allone.station.bank.ui.table.JediFilterableSortTable;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.FloatGapPanel;
import unnamed.SpreadCache;
import unnamed.TradeConfigCache;

public class TradesBatchHandlePanel extends TradePanelFather implements
		QuoteDataListener {

	/**
	 * Direction of the listed trades: true keeps trades whose getBuySell() is 1, and false keeps
	 * all others. It also chooses which price button is built and which quote side getMKTPrice
	 * uses.
	 */
	boolean buySell = false;

	/**
	 * Compared by exact equals with each trade's instrument in the table model, and ignoring case
	 * with incoming quotes.
	 */
	String instrument;

	private TradeTable table;
	private TradeTableModel tradeTableModel;

	private FloatGapPanel priceMoveGap;

	/**
	 * Components that receive every accepted quote through resetQuoteData; createPricePanel puts
	 * the one price button here.
	 */
	private Vector quoteReceiverVec = new Vector();

	/**
	 * Commit controls returned by getCommitComponents; createPricePanel fills it with the price
	 * button.
	 */
	private java.util.List commitCompVec = new ArrayList();

	/**
	 * Latest accepted quote for this instrument; it stays null until one is accepted, and
	 * getMKTPrice needs it to be set.
	 */
	private QuoteData lastQuote;

	public TradesBatchHandlePanel(String instrument, boolean buySell) {
		super();
		this.instrument = instrument;
		this.buySell = buySell;
		// The order matters: initComponent creates the table that layoutComponent wraps in a
		// scroll pane, and registerListener runs last so the price button is already in
		// quoteReceiverVec when the current quote is pushed.
		this.initComponent();
		layoutComponent();
		registerListener();
	}

	private void registerListener() {
		QuoteDataCache.getInstance().addListener(this);
		// Pushes the cached quote straight away so the button shows a price without waiting for
		// the next update; recQuoteData ignores a null quote.
		recQuoteData(QuoteDataCache.getQuoteData(instrument));
	}

	private void initComponent() {
		this.initTable();
	}

	private void layoutComponent() {
		JPanel tablePricePanel = new JPanel(new BorderLayout(0, 5));
		tablePricePanel.setOpaque(false);
		tablePricePanel.add(createTablePanel());
		tablePricePanel.add(createPricePanel(), BorderLayout.SOUTH);

		this.setLayout(new BorderLayout());
		this.add(tablePricePanel);
		this.add(createButtonPanel(), BorderLayout.SOUTH);
		this.setBackground(ClientColor.Color_TableScroll_bg);
		this.setPreferredSize(new Dimension(450, 270));
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
	}

	private JPanel createTablePanel() {
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(table.createContainerScrollPane());
		return tablePanel;
	}

	private FloatGapPanel getPriceMoveGap() {
		// Created lazily on first use and reused afterwards.
		if (priceMoveGap == null) {
			priceMoveGap = new FloatGapPanel(InstrumentConfig.getInstance()
					.getInstrument(instrument));
		}
		return priceMoveGap;
	}

	private void initTable() {

		// Anonymous model that registers itself with UIRefreshManager and lists only the matching
		// trades, with no orders.
		tradeTableModel = new TradeTableModel(false) {
			protected void initModelOthers() {
				UIRefreshManager.addListener(this);
			}

			protected TTrade4CFD[] getOriginalTrades() {
				TTrade4CFD[] trades = AccountRegistry.getInstance()
						.getTrades();
				List newTradeList = new ArrayList();
				for (int i = 0; i < trades.length; i++) {
					if (trades[i].getInstrument().equals(instrument)) {
						// Example: with buySell true, a trade whose getBuySell() is 1 is kept and
						// one whose value is 0 is dropped; with buySell false it is the reverse.
						if ((trades[i].getBuySell() == 1) == buySell) {
							newTradeList.add(trades[i]);
						}
					}
				}
				return (TTrade4CFD[]) newTradeList.toArray(new TTrade4CFD[0]);
			}

			protected TOrders4CFD[] getOriginalOrders() {
				return new TOrders4CFD[0];
			}

		};

		table = new TradeTable(tradeTableModel, false, true);

		BatchHandlePanelAdapter panelAdapter = new BatchHandlePanelAdapter(this);

		JediFilterableSortTable.initJediFilterableSortTable(table,
				new TradeTableRenderer(), null, new TradeRowComparator(),
				panelAdapter, null, null);
	}

	private JPanel createPricePanel() {
		JPanel priceMoveGapPanel = new JPanel();
		priceMoveGapPanel.setOpaque(false);
		priceMoveGapPanel.setLayout(new JideBoxLayout(priceMoveGapPanel,
				JideBoxLayout.X_AXIS, 5));

		JPanel moveGapPanel = new JPanel(new BorderLayout());
		moveGapPanel.setOpaque(false);
		moveGapPanel.add(getPriceMoveGap().getPanel(), BorderLayout.SOUTH);
		moveGapPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);
		priceMoveGapPanel.add(moveGapPanel);

		JPanel twoButtonPanel = new JPanel();
		twoButtonPanel.setOpaque(false);
		twoButtonPanel.setLayout(new JideBoxLayout(twoButtonPanel,
				JideBoxLayout.X_AXIS, 5));

		twoButtonPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		// Only one button is built, and it follows the direction: when buySell is true the button
		// is created with false and labelled as a sell close, otherwise it is created with true
		// and labelled as a buy close.
		if (buySell) {
			PricePairsButton closeTradesButton;
			closeTradesButton = new PricePairsButton(instrument, false);
			closeTradesButton
					.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);

			PricePairButtonLabel pricePairButtonLabel = closeTradesButton
					.getPricePairButtonLabel();
			pricePairButtonLabel
					.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
			pricePairButtonLabel
					.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
			pricePairButtonLabel
					.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);

			closeTradesButton.setPickLabelVisible(false);
			closeTradesButton.setDirectionIconVisible(false);
			closeTradesButton
					.setBuySellLabelText(Lang.PricePairs_Button_ClosePosition_Sell);

			closeTradesButton.setPreferredSize(new Dimension(120, 70));

			closeTradesButton
					.addActionListener(new CloseTicketsListener(this,
							closeTradesButton));
			// Inside this branch buySell is true, so the button is always enabled and always added
			// to commitCompVec.
			closeTradesButton.setEnabled(buySell);
			quoteReceiverVec.add(closeTradesButton);
			twoButtonPanel.add(closeTradesButton);
			if (closeTradesButton.isEnabled()) {
				commitCompVec.add(closeTradesButton);
			}
		} else {
			PricePairsButton buyPositionButton;
			buyPositionButton = new PricePairsButton(instrument, true);
			buyPositionButton
					.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
			PricePairButtonLabel pricePairButtonLabel = buyPositionButton
					.getPricePairButtonLabel();
			pricePairButtonLabel
					.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
			pricePairButtonLabel
					.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
			pricePairButtonLabel
					.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);

			buyPositionButton.setPickLabelVisible(false);
			buyPositionButton.setDirectionIconVisible(false);
			buyPositionButton
					.setBuySellLabelText(Lang.PricePairs_Button_ClosePosition_Buy);
			buyPositionButton.setPreferredSize(new Dimension(120, 70));

			buyPositionButton.addActionListener(new CloseTradesListener(this,
					buyPositionButton));

			// Here buySell is false, so !buySell is true and the button is always enabled and
			// added to commitCompVec below.
			buyPositionButton.setEnabled(!buySell);

			quoteReceiverVec.add(buyPositionButton);
			twoButtonPanel.add(buyPositionButton);
			if (buyPositionButton.isEnabled()) {
				commitCompVec.add(buyPositionButton);
			}
		}

		priceMoveGapPanel.add(Box.createHorizontalStrut(8));
		priceMoveGapPanel.add(twoButtonPanel, JideBoxLayout.FIX);
		priceMoveGapPanel.add(Box.createHorizontalStrut(8));

		JPanel holderPanel = new JPanel();
		holderPanel.setOpaque(false);
		holderPanel.add(priceMoveGapPanel);
		return holderPanel;
	}

	final double getMKTPrice() {
		// With buySell true the bid is used; otherwise the ask is used with the default account's
		// spread added by SpreadCache. lastQuote must be non-null, or this throws
		// NullPointerException.
		if (buySell) {
			// sell use bid
			return this.lastQuote.getBid();
		} else {
			// buy use ask
			return SpreadCache.addSpread(this.lastQuote.getAsk(),
					CommDataUtil.getDefaultAccount(), instrument);
		}
	}

	protected JPanel createButtonPanel() {

		int gap = 5;

		JPanel holderPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
				gap, 3));
		holderPanel.setOpaque(false);

		JButton cancelButton = new JButton(Lang.CommLabel_Cancel);
		cancelButton.addActionListener(new CloseWindowListener(this,
				cancelButton));
		holderPanel.add(cancelButton);

		return holderPanel;
	}

	protected JComponent[] getCommitComponents() {
		// Returns a new array on each call, so callers cannot alter commitCompVec through it.
		return (JComponent[]) commitCompVec.toArray(new JComponent[0]);
	}

	public void setEnableCommitComponents(boolean enabled) {
		super.setEnableCommitComponents(enabled);
		// When the controls come back on, the registry's current quote is applied at once, because
		// quotes that arrived while they were disabled were dropped by recQuoteData.
		if (isCommitComponentsEnabled()) {
			recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
		}
	}

	public void recQuoteData(QuoteData quote) {
		// A quote is accepted only while the commit controls are enabled and only for this
		// instrument, compared ignoring case; a dropped quote leaves lastQuote as it was.
		if (this.isCommitComponentsEnabled() && (quote != null)
				&& quote.getInstrument().equalsIgnoreCase(instrument)) {
			this.lastQuote = quote;
			resetQuoteData();
		}
	}

	private void resetQuoteData() {
		Instrument ins = InstrumentRegistry.getInstance().findInstrument(
				instrument);
		TradeConfigCache.getInstance().getCurrency(ins.getCurrencyName());
		// Each receiver gets the same lastQuote; the raw Vector is cast to a generic view so the
		// loop can iterate over it.
		for (QuoteDataListener qListener : (Vector<QuoteDataListener>) quoteReceiverVec) {
			qListener.recQuoteData(lastQuote);
		}
	}

	protected AbstractErrMsgPanel createErrorMsgPanel() {
		return new DefaultErrorMsgPanel();
	}

	/**
	 * 获取选中行的ticket组成的数组.
	 */
	final long[] getAllCloseTickets() {
		// Each selected trade is copied into a list, and then its ticket into a long array of the
		// same size; with no selection both loops are skipped and a zero-length array is returned.
		TTrade4CFD[] trades = tradeTableModel.getSelectedTrades();
		List filterTradeList = new ArrayList();
		if (trades.length > 0) {
			// 有选中的行
			for (int i = 0; i < trades.length; i++) {
				filterTradeList.add(trades[i]);
			}
		}

		long[] ticketArray = new long[filterTradeList.size()];
		for (int i = 0; i < filterTradeList.size(); i++) {
			ticketArray[i] = ((TTrade4CFD) filterTradeList.get(i)).getTicket();
		}
		return ticketArray;
	}

}
