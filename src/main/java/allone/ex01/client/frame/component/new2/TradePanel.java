/*
 * Builds a Swing click-trade panel for one instrument: an account row, a trade-units spinner
 * bounded by the account's min and max lots, stop and limit spinners with forecast prices, a
 * required-margin label, an optional force-open box and a hidden "sent to market" row with a
 * cancel button. Quotes come in through recQuoteData. When commit components are enabled and the
 * instrument matches, it pushes the cached quote to the sell and buy buttons held in
 * quoteReceiverVec, then queues forecast and margin refreshes on the Swing event thread. Volume
 * updates go out to the same buttons. Build order matters: the account box must exist before any
 * builder reads the selected account, and the guarantee checkbox must exist before the stop
 * spinner computes its starting gap.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.component.AbstractErrMsgPanel;
import allone.ex01.client.frame.component.ComboBoxSpinner;
import allone.ex01.client.frame.component.DefaultErrorMsgPanel;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.IFForecastLabel;
import allone.ex01.client.frame.component.TradePanelFather;
import allone.ex01.client.frame.component.ValueRangeSpinner;
import allone.ex01.client.frame.price.PricePairButtonLabel;
import allone.ex01.client.frame.price.PricePairsButton;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.frame.price.VolumnListener;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.station.comm.ui.layout.FormLayout;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.FloatGapPanel;
import unnamed.InstRelationConfig;
import unnamed.SpreadCache;

/**
 * Implements the click-trade, quote and volume callbacks, so one panel instance can receive all
 * three kinds of event for its instrument.
 */
public class TradePanel extends TradePanelFather implements ClickTradeListener, QuoteDataListener , VolumnListener
{
	/**
	 * Its range comes from the lot limits; resetTradeSpinner later resets that range from the
	 * default account rather than the selected one.
	 */
	ComboBoxSpinner tradeUnitSpinner;
	private FloatGapPanel priceMoveGap;
	private JLabel tradeUnitLabel;
	private JTextField currencyField;
	ValueRangeSpinner stopSpinner;
	ValueRangeSpinner limitSpinner;
	JComboBox accountBox;
	JCheckBox ensureStopCheckBox;
	private JLabel ensureGapLabel;
	private JLabel stopLabel;
	private JLabel limitLabel;
	private IFForecastLabel stopForecastLabel;
	private IFForecastLabel limitForecastLabel;
	JLabel reqMarginField;
	JCheckBox forceOpenBox;
	/**
	 * Holds the sell button, then the buy button. Each entry is cast to QuoteDataListener in
	 * resetQuoteData and to VolumnListener in the volume callbacks, so anything added here must
	 * implement both.
	 */
	private Vector quoteReceiverVec = new Vector();
	String instrument;
	/**
	 * Starts as the trade config's open-new flag when force-open is shown, otherwise true. The
	 * constructor then reads it back from the checkbox after initComponent has selected the box
	 * with this same value.
	 */
	boolean origForceState = DBClientConfig.isShowForceOpenPosition() ? Configuration.getTradeConfig().isOpenNew() : true;

	/**
	 * Compared with the id passed to onMktOrderHasSendToMarket; only a match shows the
	 * send-to-market row.
	 */
	String ipHashID;	
	/**
	 * Receives the message id of the matching send-to-market notification.
	 */
	String messageID;
	private JPanel sendToMktPanel;
	private JPanel tradeBasicParamPanel;
	JLabel buyPriceLabel;
	JLabel sellPriceLabel;
	JLabel instrNameLabel;
	private JPanel bsPanel;
	/**
	 * The instrument must be assigned before initComponent, because almost every builder looks it
	 * up in the instrument registry.
	 */
	public TradePanel(String instrument)
	{
		this.instrument = instrument;
		initComponent();
		origForceState = forceOpenBox.isSelected();
	}
	
	/**
	 * Refreshes quote receivers and queues forecast and margin updates first. It then rebinds the
	 * existing price-move gap model, rather than building a new panel, and resets the lot range.
	 */
	public void setInstrument(String instrument)
	{
		this.instrument = instrument;		
		this.resetQuoteData();
		getPriceMoveGap().setModel(InstrumentConfig.getInstance().getInstrument(instrument));
		resetTradeSpinner();
	}
	
	/**
	 * Does nothing until the spinner exists. The range uses the default account. For example, min
	 * 0.1 and max 50 as floats gives the label "(0.1--50.0)", because float concatenation prints
	 * the trailing ".0".
	 */
	private void resetTradeSpinner()
	{
		if (tradeUnitSpinner != null)
		{
			float min = (float) CommDataUtil.getMinLots(CommDataUtil.getDefaultAccount(), instrument);
			float max = CommDataUtil.getMaxLots(CommDataUtil.getDefaultAccount(), instrument);
			tradeUnitSpinner.setValueRange(min, max);
			tradeUnitLabel.setText("(" + min + "--" + max + ")");
			tradeUnitSpinner.setPresetItems(CommDataUtil.getPresetTradeUnits());
		}
	}
	

	/**
	 * Initializes the GUI.
	 */
	private void initComponent()
	{
		// Stacks the sections vertically with a 3 pixel gap; each section is added as FIX so it
		// keeps its preferred height.
		setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
		setBackground(ClientColor.Color_TableScroll_bg);

		// The force-open box is created here so forceOpenPanel can attach its listener, and
		// getCommitComponents can read it, whether or not the row is shown.
		forceOpenBox = new JCheckBox(allone.ex01.client.config.Lang.CommLabel_ForceOpen);
		forceOpenBox.setOpaque(false);
		forceOpenBox.setSelected(origForceState);
		// Created before createAccountPanel fills it, and before the price panel calls
		// getSelectedAccount on it.
		accountBox = new JComboBox();
		accountBox.setOpaque(false);
		this.add(Box.createVerticalStrut(2), JideBoxLayout.FIX);
		this.add(createAccountPanel(), JideBoxLayout.FIX);
		this.add(createPricePanel(), JideBoxLayout.FIX);
		this.add(createLimitStopPanel(), JideBoxLayout.FIX);
		// Built even when force-open is hidden, so the save listener is still attached to the box.
		JPanel forceOpenPanel = forceOpenPanel();
		if (DBClientConfig.isShowForceOpenPosition())
		{
			this.add(forceOpenPanel, JideBoxLayout.FIX);
		}
		this.add(createReqPanel(), JideBoxLayout.FIX);

		// The inherited factory may yield null, in which case no error row is added.
		this.errMsgPanel = this.getErrorMsgPanel();
		if (this.errMsgPanel != null)
		{
			this.add(errMsgPanel, JideBoxLayout.FIX);
		}
		// The only FLEXIBLE entry. It takes up spare height, so the send-to-market row stays at
		// the bottom.
		this.add(Box.createVerticalStrut(2), JideBoxLayout.FLEXIBLE);
		sendToMktPanel = createSendToMktPanel();
		// Stays hidden until onMktOrderHasSendToMarket sees a matching id.
		sendToMktPanel.setVisible(false);
		this.add(sendToMktPanel, JideBoxLayout.FIX);
		// Seeds the display with the registry's current quote; recQuoteData still ignores it if
		// commit components are disabled.
		if (null != instrument)
		{
			QuoteData qt = InstrumentRegistry.getInstance().getQuote(instrument);
			this.recQuoteData(qt);
		}

		// The ancestor listener reacts when the panel is added to or removed from a visible
		// hierarchy.
		this.addAncestorListener(new TradePanelAncestorListener(this)); // Listens
		// when
		// this
		// panel
		// is
		// loaded
		// or
		// unloaded.
		
	}

	/**
	 * Created lazily from the instrument's config model, so the first caller triggers
	 * construction. setInstrument swaps the model in place instead of replacing this object.
	 */
	private FloatGapPanel getPriceMoveGap()
	{
		if (priceMoveGap == null)
		{
			priceMoveGap = new FloatGapPanel(
					InstrumentConfig.getInstance().getInstrument(instrument)
			);
		}
		return priceMoveGap;
	}

	/**
	 * Uses the click-trade units for the selected account, so accountBox and tradeUnitSpinner must
	 * both exist first.
	 */
	final void resetTradeUnitsSpinnerValue()
	{
		float presetTradeUnitsPrice = CommDataUtil.getClickTradeUnits(
				getSelectedAccount(), instrument);
		tradeUnitSpinner.setValue(presetTradeUnitsPrice);
	}

	/**
	 * Creates a panel contains account label and account combo box.
	 * 
	 */
	private JPanel createAccountPanel()
	{
		// The label shows the default account number, not the combo box selection. The buy/sell
		// price strip is added only when InstRelationConfig contains the registry's name for this
		// instrument.
		JPanel outMostPanel = new JPanel(new BorderLayout());
		outMostPanel.setOpaque(false);
		JPanel accountPanel = new JPanel();
		accountPanel.setOpaque(false);
		accountPanel.setLayout(new JideBoxLayout(accountPanel, JideBoxLayout.X_AXIS, 5));
		accountPanel.add(new JLabel(allone.ex01.client.config.Lang.CommLabel_Account), JideBoxLayout.FIX);
		initAccountComboBox();
		// The prototype value fixes the combo box width to eight characters, whatever the account
		// ids are.
		accountBox.setPrototypeDisplayValue("AAAAAAAA");
		bsPanel = new JPanel();
		instrNameLabel = new JLabel();
		buyPriceLabel = new JLabel();
		sellPriceLabel = new JLabel();
		bsPanel.add(instrNameLabel);
		bsPanel.add(buyPriceLabel);
		bsPanel.add(new JLabel("/"), JideBoxLayout.FIX);
		bsPanel.add(sellPriceLabel);
		bsPanel.setOpaque(false);
		accountPanel.add(new JLabel(CommDataUtil.getDefaultAccount() + ""), JideBoxLayout.FIX);
		// Resolves the instrument through the registry first, so the check uses the registry's
		// instrument name rather than the string this panel was given.
		boolean showPanel = InstRelationConfig.containsInstance(InstrumentRegistry.getInstance().findInstrument(instrument).getInstrument());
		if (showPanel)
		{
			accountPanel.add(bsPanel);
		}
		accountPanel.setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 0));
		outMostPanel.add(accountPanel);
		outMostPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return outMostPanel;
	}

	private JPanel createSendToMktPanel()
	{

		// Right-aligned flow with 5 pixel horizontal and 3 pixel vertical gaps keeps the message
		// and cancel button together at the right edge.
		JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		p.setOpaque(false);
		JLabel label = new JLabel(Lang.Description_HasSendToMkt, JLabel.RIGHT);

		GradientButton btnCancel = new GradientButton(Lang.CommLabel_Cancel);
		// The cancel button is present but visible only when configuration allows cancelling click
		// trades.
		btnCancel.setVisible(Configuration.isCancelClickTrade());
		JEDIUIUtil.initJEDIButtonColor(btnCancel);
		btnCancel.addActionListener(new ConfirmButtonListener(this, btnCancel));
		p.add(label);
		p.add(btnCancel);
		return p;
	}

	/**
	 * 
	 *This method initializes accountBox.
	 * 
	 */
	private void initAccountComboBox()
	{
		// Account ids are boxed as Long so that sorting is numeric and ascending, and so that
		// getSelectedAccount's instanceof Long check matches them.
		AccountStore[] accounts = AccountRegistry.getInstance().getAccounts();
		ArrayList accountNoList = new ArrayList();
		for (int i = 0; i < accounts.length; i++)
		{
			accountNoList.add(Long.valueOf(accounts[i].getAccountID()));
		}
		Collections.sort(accountNoList);
		Iterator iterator = accountNoList.iterator();
		while (iterator.hasNext())
		{
			accountBox.addItem(iterator.next());
		}
		// The default account shown in the label is selected; otherwise the smallest stays.
		accountBox.setSelectedItem(Long.valueOf(CommDataUtil.getDefaultAccount()));
		// Added after the initial selection, so filling the box and selecting the default account
		// does not fire an account change.
		accountBox.addItemListener(new AccountChangeListener(this));
	}

	/**
	 * Creates the panel holding the trade parameters and the buy/sell buttons.
	 */
	private JPanel createPricePanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		mainPanel.setLayout(new JideBoxLayout(mainPanel, JideBoxLayout.Y_AXIS));
		InstrumentRegistry.getInstance().findInstrument(this.instrument);

		JPanel basicPanel = new JPanel();
		basicPanel.setOpaque(false);

		basicPanel.setLayout(new JideBoxLayout(basicPanel, JideBoxLayout.X_AXIS, 5));
		basicPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		// Calls the lazy builder, which needs accountBox to exist because it reads the selected
		// account.
		basicPanel.add(getTradeBasicParamPanel(), JideBoxLayout.FIX);
		basicPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		basicPanel.add(createPriceButtonPanel());
		basicPanel.add(Box.createHorizontalStrut(3), JideBoxLayout.FIX);

		mainPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		mainPanel.add(basicPanel);
		mainPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

		mainPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return mainPanel;
	}

	
	/**
	 * The grid has four 22 pixel rows and two columns of 50 and 80 pixels with 3 pixel gaps. Row 0
	 * holds the units label and spinner, row 1 the lot range, row 2 the currency, and row 3 the
	 * gap checkbox and spinner. initTradeUnitSpinner runs first because the spinner is placed at
	 * cell 0,1.
	 */
	private JPanel getTradeBasicParamPanel()
	{
		if (this.tradeBasicParamPanel == null)
		{
			initTradeUnitSpinner();
			Instrument instr = InstrumentRegistry.getInstance().findInstrument(this.instrument);
			long accountNo = this.getSelectedAccount();
			
			tradeBasicParamPanel = new JPanel();
			tradeBasicParamPanel.setOpaque(false);
			tradeBasicParamPanel.setLayout(new FormLayout(
					1, 1, new int[]
					{
							22, 22, 22, 22
					}, new int[]
					{
							50, 80
					}, 3, 3));

			JLabel lbTradeUnits = new JLabel(allone.ex01.client.config.Lang.CommLabel_TradeUnits, JLabel.RIGHT);
			JLabel lbCurrency = new JLabel(allone.ex01.client.config.Lang.CommLabel_Currency, JLabel.RIGHT);
			// This first range text uses the formatted limits of the selected account. Later
			// resets use raw floats from the default account.
			this.tradeUnitLabel = new JLabel("(" + CommDataUtil.formatMinLots(accountNo, this.instrument) + "--" + CommDataUtil.formatMaxLots(accountNo, this.instrument)
					+ ")");			
			this.currencyField = new JTextField(instr.getCurrencyName());
			currencyField.setColumns(8);
			currencyField.setEditable(false);

			JPanel cbGoodtillPanel = new JPanel();
			cbGoodtillPanel.setOpaque(false);
			cbGoodtillPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
			cbGoodtillPanel.add(this.getPriceMoveGap().getCheckBox());

			tradeBasicParamPanel.add(lbTradeUnits, FormLayout.cell(0, 0));
			tradeBasicParamPanel.add(tradeUnitSpinner, FormLayout.cell(0, 1));
			tradeBasicParamPanel.add(this.tradeUnitLabel, FormLayout.cell(1, 1));
			tradeBasicParamPanel.add(lbCurrency, FormLayout.cell(2, 0));
			tradeBasicParamPanel.add(this.currencyField, FormLayout.cell(2, 1));
			tradeBasicParamPanel.add(cbGoodtillPanel, FormLayout.cell(3, 0));
			tradeBasicParamPanel.add(this.getPriceMoveGap().getSpinner(), FormLayout.cell(3, 1));
		}
		return this.tradeBasicParamPanel;
	}

	/**
	 * Returns -1 when nothing is selected, for example when there are no accounts, or when the
	 * selection is not a Long.
	 */
	final long getSelectedAccount()
	{
		Object selected = this.accountBox.getSelectedItem();
		if (selected instanceof Long)
		{
			return ((Long) selected).longValue();
		}
		return -1L;
	}

	final void refreshReqMargin()
	{
		// Runs the margin calculation later on the event thread, so callers on quote threads do
		// not touch Swing directly.
		SwingUtilities.invokeLater(new MarginUpdateTask(this));
	}


	/**
	 * The spinner is built at the minimum lot size and then set to the click-trade units. The
	 * change listener is attached last, so these setup values do not trigger a unit change.
	 */
	private void initTradeUnitSpinner()
	{
		long accId = getSelectedAccount();

		double max = CommDataUtil.getMaxLots(accId, instrument);
		double min = CommDataUtil.getMinLots(accId, instrument);

		tradeUnitSpinner = new ComboBoxSpinner(15, CommDataUtil.getPresetTradeUnits(),
				1, (float) min, (float) max, (float) min);
		resetTradeUnitsSpinnerValue();
		tradeUnitSpinner.addChangeListener(new TradeUnitChangeListener(this));
	}

	/**
	 * The starting value is the stop safe gap from the cached quote, or 0 with no quote. It calls
	 * isGuarateed, so ensureStopCheckBox must already exist, which createLimitStopPanel ensures.
	 * The override sets the spinner's minimum to 0.
	 */
	private void initStopSpinner()
	{
		QuoteData qt = QuoteDataCache.getQuoteData(instrument);
		int gap = qt != null ? this.calcStopSafeGap(qt, getSelectedAccount(), isGuarateed()) : 0;
		stopSpinner = new ValueRangeSpinner(allone.ex01.client.config.Lang.TableHeader_Stop, gap, 1d, 0, false)
		{
			protected double getSpinnerMinValue()
			{
				return 0;
			}
		};
		stopSpinner.addValueUpdateListener(new StopForeCastRefresher(this));
	}

	/**
	 * Same pattern as the stop spinner, but starts from the limit safe gap, which ignores the
	 * guarantee setting.
	 */
	private void initLimitSpinner()
	{
		QuoteData qt = QuoteDataCache.getQuoteData(instrument);
		int gap = qt != null ? this.calcLimitSafeGap(qt, getSelectedAccount()) : 0;
		limitSpinner = new ValueRangeSpinner(allone.ex01.client.config.Lang.CommLabel_Limit, gap, 1d, 0, false)
		{
			protected double getSpinnerMinValue()
			{
				return 0;
			}
		};
		limitSpinner.addValueUpdateListener(new LimitForeCastRefresher(this));
	}

	/**
	 * ensureGapLabel exists only for instruments that allow guaranteed stops. Elsewhere the
	 * checkbox is forced unselected and disabled, so only the else branch runs. Forecast errors
	 * are printed rather than thrown, so a checkbox toggle never fails.
	 */
	final void resetGuarateed()
	{
		Instrument instrInfo = InstrumentRegistry.getInstance().findInstrument(this.instrument);
		if (this.isGuarateed())
		{
			int minChargePoint = instrInfo.getGuaranteeStopChargePoint();
			this.ensureGapLabel.setText("(" + allone.ex01.client.config.Lang.CommLabel_ExtraDiffPrice + "+/-" + minChargePoint + ")");
		}
		else
		{
			this.ensureGapLabel.setText("");
		}

		try
		{
			this.refreshStopLimitForeCast();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Every receiver gets the latest cached quote, which may be null. Errors from receivers are
	 * swallowed, so the forecast and margin refreshes are still scheduled.
	 */
	private void resetQuoteData()
	{
		try
		{
			for (java.util.Iterator it = this.quoteReceiverVec.iterator(); it
					.hasNext();)
			{
				QuoteDataListener listener = (QuoteDataListener) it.next();
				listener.recQuoteData(QuoteDataCache.getQuoteData(instrument));
			}
		}
		catch (Exception e)
		{

		}
		SwingUtilities.invokeLater(new ForeCastRefreshTask(this));
		this.refreshReqMargin();
	}

	final void refreshStopLimitForeCast() throws ParseException
	{
		refreshStopForeCast();
		refreshLimitForeCast();
	}

	/**
	 * Safe gap minus the current quote gap in points, floored at 0. For example, safe gap 30 and
	 * quote gap 3 give 27; a quote gap of 40 gives 0.
	 */
	private static int calcLimitSafeGap(QuoteData qt, long account)
	{
		Instrument inst = InstrumentRegistry.getInstance().findInstrument(qt.getInstrument());
		return Math.max(inst.getSafeGap4OpenOrder() - getQuoteGap(qt, account), 0);
	}

	/**
	 * Quote gap plus either the guaranteed-stop minimum gap or the ordinary safe gap. For example,
	 * quote gap 3 plus safe gap 30 gives 33.
	 */
	static int calcStopSafeGap(QuoteData qt, long account, boolean ensureStop)
	{
		Instrument inst = InstrumentRegistry.getInstance().findInstrument(qt.getInstrument());
		int minLimit = 0;
		if (ensureStop)
		{
			minLimit = inst.getGuaranteeStopMinPriceGap();
		}
		else
		{
			minLimit = inst.getSafeGap4OpenOrder();
		}
		return getQuoteGap(qt, account) + minLimit;
	}

	/**
	 * The hint reads the low-level text followed by the safe gap, or four spaces when no quote is
	 * cached. Buy and sell forecast prices appear only when the spinner is enabled and
	 * isValueValid returns 0; otherwise the forecast is cleared.
	 */
	final void refreshLimitForeCast() throws ParseException
	{
		QuoteData qt = QuoteDataCache.getQuoteData(instrument);
		this.limitLabel.setText("(" + allone.ex01.client.config.Lang.CommLabel_LowLevel + (qt != null
				? new Integer(calcLimitSafeGap(qt, getSelectedAccount()))
				: "    ")
				+ ")");
		if (limitSpinner.isSpinnerEnabled() && (limitSpinner.isValueValid() == 0))
		{
			InstrumentDoc insDoc = InstrumentRegistry.getInstance().getInstrumentDoc(this.instrument);
			limitForecastLabel.updatePriceInfo(insDoc.formatPrice(this.getLimitPrice(true)), insDoc.formatPrice(this.getLimitPrice(false)));

		}
		else
		{
			this.limitForecastLabel.clearPriceInfo();
		}
	}

	/**
	 * Uses the account's spread-adjusted ask, so the gap reflects what this account pays, and
	 * returns 0 when there is no quote.
	 */
	private static int getQuoteGap(QuoteData qt, long account)
	{
		if (qt != null)
		{
			double askValue = SpreadCache.addSpread(qt.getAsk(), account,
					qt.getInstrument());
			Instrument instr = InstrumentRegistry.getInstance().findInstrument(qt.getInstrument());
			return getGap(askValue, qt.getBid(), instr.getDigits());
		}
		return 0;
	}

	/**
	 * Converts a price distance into whole points. Abs makes the argument order irrelevant, and
	 * round absorbs floating error. For example, ask 1.2348, bid 1.2343 and 4 digits give 0.0005 ×
	 * 10^4 = 5.
	 */
	private static int getGap(double ask, double bid, int digit)
	{
		return (int) Math.round(Math.abs(ask - bid)
				* Math.pow(10, digit));
	}

	/**
	 * Mirrors refreshLimitForeCast, but the minimum gap depends on whether the guaranteed stop is
	 * ticked.
	 */
	final void refreshStopForeCast() throws ParseException
	{
		QuoteData qt = QuoteDataCache.getQuoteData(instrument);
		this.stopLabel.setText("(" + allone.ex01.client.config.Lang.CommLabel_LowLevel + (qt != null
				? new Integer(calcStopSafeGap(qt, getSelectedAccount(), isGuarateed()))
				: "    ")
				+ ")");
		if (stopSpinner.isSpinnerEnabled() && (stopSpinner.isValueValid() == 0))
		{
			InstrumentDoc insDoc = InstrumentRegistry.getInstance().getInstrumentDoc(this.instrument);
			stopForecastLabel.updatePriceInfo(insDoc.formatPrice(this.getStopPrice(true)),
					insDoc.formatPrice(this.getStopPrice(false)));
		}
		else
		{
			this.stopForecastLabel.clearPriceInfo();
		}
	}

	/**
	 * Creates the buy/sell button panel.
	 */
	private JPanel createPriceButtonPanel()
	{
		// The sell button is placed left of the buy button. Sell clicks go to TradeOrderListener
		// and buy clicks to FloatTradeOrderListener. Both buttons are registered as quote
		// receivers, so they follow recQuoteData and volume updates.
		JPanel priceButtonPanel = new JPanel();
		priceButtonPanel.setOpaque(false);
		priceButtonPanel.setLayout(new JideBoxLayout(priceButtonPanel, JideBoxLayout.Y_AXIS));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
		buttonPanel.setLayout(new JideBoxLayout(buttonPanel, JideBoxLayout.X_AXIS, 5));

		PricePairsButton sellBtn = new PricePairsButton(this.instrument,
				false, true);
		sellBtn.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
		PricePairButtonLabel sellLabel = sellBtn.getPricePairButtonLabel();
		sellLabel.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
		sellLabel.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
		sellLabel.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
		sellBtn.addActionListener(new TradeOrderListener(this));

		quoteReceiverVec.add(sellBtn);
		buttonPanel.add(sellBtn);

		PricePairsButton buyBtn = new PricePairsButton(this.instrument, true,
				true);
		buyBtn.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
		PricePairButtonLabel buyLabel = buyBtn.getPricePairButtonLabel();
		buyLabel.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
		buyLabel.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
		buyLabel.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
		buyBtn.addActionListener(new FloatTradeOrderListener(this));

		quoteReceiverVec.add(buyBtn);
		buttonPanel.add(buyBtn);

		priceButtonPanel.add(buttonPanel);
		priceButtonPanel.add(Box.createVerticalStrut(5));

		return priceButtonPanel;
	}

	final boolean isOpenNew()
	{
		return this.forceOpenBox.isSelected();
	}

	/**
	 * Safe to call only after createLimitStopPanel has built the checkbox.
	 */
	final boolean isGuarateed()
	{
		return this.ensureStopCheckBox.isSelected();
	}

	/**
	 * Creates the guarantee checkbox before initStopSpinner, which reads its state. The checkbox
	 * reports 1 pixel insets on every side; the overload taking an Insets reuses and overwrites
	 * the caller's object when one is given. It has both a change listener and an action listener,
	 * which resets the guarantee text and forecasts.
	 */
	private JPanel createLimitStopPanel()
	{
		Instrument instr = InstrumentRegistry.getInstance().findInstrument(this.instrument);
		JPanel paramPanel = new JPanel();
		paramPanel.setOpaque(false);
		paramPanel.setLayout(new JideBoxLayout(paramPanel, JideBoxLayout.Y_AXIS));
		ensureStopCheckBox = new JCheckBox(allone.ex01.client.config.Lang.CommLabel_EnsureStop)
		{
			public Insets getInsets()
			{
				return new Insets(1, 1, 1, 1);
			}

			public Insets getInsets(Insets insets)
			{
				if (insets == null)
					insets = new Insets(1, 1, 1, 1);
				insets.bottom = 1;
				insets.top = 1;
				insets.left = 1;
				insets.right = 1;
				return insets;
			}
		};
		ensureStopCheckBox.setOpaque(false);
		ensureStopCheckBox.addChangeListener(new StopCheckBoxListener(this));
		JPanel titlePanel = new JPanel();
		titlePanel.setOpaque(false);
		titlePanel.setLayout(new JideBoxLayout(titlePanel, JideBoxLayout.X_AXIS));
		titlePanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
		titlePanel.add(new JLabel(allone.ex01.client.config.Lang.CommLabel_StopLimit));
		paramPanel.add(titlePanel);

		JPanel basicPanel = new JPanel();
		basicPanel.setOpaque(false);
		basicPanel.setLayout(new JideBoxLayout(basicPanel, JideBoxLayout.X_AXIS, 5));
		JPanel stopPanel = new JPanel();
		stopPanel.setOpaque(false);
		stopPanel.setLayout(new JideBoxLayout(stopPanel, JideBoxLayout.Y_AXIS, 2));

		JPanel pnlStopChild = new JPanel();
		pnlStopChild.setOpaque(false);
		pnlStopChild.setLayout(new JideBoxLayout(pnlStopChild, JideBoxLayout.X_AXIS));
		this.initStopSpinner();
		this.stopLabel = new JLabel();

		pnlStopChild.add(stopSpinner, JideBoxLayout.FIX);
		pnlStopChild.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		pnlStopChild.add(new JLabel(allone.ex01.client.config.Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);
		pnlStopChild.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		pnlStopChild.add(stopLabel);
		pnlStopChild.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		this.stopForecastLabel = new IFForecastLabel();
		pnlStopChild.add(stopForecastLabel);

		stopPanel.add(pnlStopChild);

		JPanel guaratPanel = new JPanel();
		guaratPanel.setOpaque(false);
		guaratPanel.setLayout(new JideBoxLayout(guaratPanel, JideBoxLayout.X_AXIS, 3));

		ensureStopCheckBox.addActionListener(new GuaranteedResetListener(this));

		// When guaranteed stops are not allowed, the checkbox stays hidden, disabled and
		// unselected, so isGuarateed returns false and the stop gap uses the ordinary safe gap.
		boolean canUseGuarantee = instr.getCanUseGuaranteeStop() == 1;
		if (canUseGuarantee)
		{
			ensureStopCheckBox.setVisible(true);
			this.ensureGapLabel = new JLabel();
			guaratPanel.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
			guaratPanel.add(ensureStopCheckBox, JideBoxLayout.FIX);
			guaratPanel.add(this.ensureGapLabel);
			stopPanel.add(guaratPanel);
		}
		else
		{
			ensureStopCheckBox.setVisible(false);
			ensureStopCheckBox.setEnabled(false);
			ensureStopCheckBox.setSelected(false);
			stopPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		}
		JPanel pnlLimitChild = new JPanel();
		pnlLimitChild.setOpaque(false);
		pnlLimitChild.setLayout(new JideBoxLayout(pnlLimitChild, JideBoxLayout.X_AXIS));

		this.initLimitSpinner();
		pnlLimitChild.add(limitSpinner, JideBoxLayout.FIX);
		pnlLimitChild.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		pnlLimitChild.add(new JLabel(allone.ex01.client.config.Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);

		pnlLimitChild.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		this.limitLabel = new JLabel();
		pnlLimitChild.add(limitLabel);
		pnlLimitChild.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
		this.limitForecastLabel = new IFForecastLabel();
		pnlLimitChild.add(limitForecastLabel);

		stopPanel.add(pnlLimitChild);

		basicPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		basicPanel.add(stopPanel);
		paramPanel.add(basicPanel);
		paramPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

		paramPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return paramPanel;
	}

	/**
	 * Builds a titled section whose bordered label is later filled with the required margin.
	 */
	private JPanel createReqPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		mainPanel.setLayout(new JideBoxLayout(mainPanel, JideBoxLayout.Y_AXIS));

		JPanel titlePanel = new JPanel();
		titlePanel.setOpaque(false);
		titlePanel.setLayout(new JideBoxLayout(titlePanel, JideBoxLayout.X_AXIS));
		titlePanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
		titlePanel.add(new JLabel(allone.ex01.client.config.Lang.CommLabel_Req));
		mainPanel.add(titlePanel);

		JPanel basicPanel = new JPanel();
		basicPanel.setOpaque(false);
		basicPanel.setLayout(new JideBoxLayout(basicPanel, JideBoxLayout.X_AXIS, 5));
		basicPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		basicPanel.add(new JLabel(allone.ex01.client.config.Lang.CommLabel_ReqMargin), JideBoxLayout.FIX);
		this.reqMarginField = new JLabel();
		this.reqMarginField.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		basicPanel.add(this.reqMarginField);
		mainPanel.add(titlePanel);
		mainPanel.add(basicPanel);
		mainPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

		mainPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return mainPanel;
	}

	/**
	 * Indents the checkbox 45 pixels. The listener records the user's force-open choice when the
	 * box is clicked.
	 */
	private JPanel forceOpenPanel()
	{
		JPanel forceOpenPanel = new JPanel();
		forceOpenPanel.setOpaque(false);
		forceOpenPanel.setLayout(new JideBoxLayout(forceOpenPanel, JideBoxLayout.X_AXIS));
		forceOpenPanel.add(Box.createHorizontalStrut(45), JideBoxLayout.FIX);
		forceOpenBox.addActionListener(new ForceStateSaveListener(this));
		forceOpenPanel.add(forceOpenBox, JideBoxLayout.FIX);

		forceOpenPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return forceOpenPanel;
	}

	/**
	 * Acts only on non-null quotes for this instrument, matched case-insensitively, while commit
	 * components are enabled; any other quote is dropped.
	 */
	public void recQuoteData(QuoteData quoteData)
	{
		if (this.isCommitComponentsEnabled()
				&& (quoteData != null) && quoteData.getInstrument().equalsIgnoreCase(this.instrument))
		{
			resetQuoteData();

		}
	}
	/**
	 * After re-enabling, the panel pulls the registry's current quote, so it catches up on quotes
	 * dropped while it was disabled.
	 */
	public void setEnableCommitComponents(boolean enable)
	{
		super.setEnableCommitComponents(enable);
		this.getPriceMoveGap().setControlsEnabled(enable);
		if (this.isCommitComponentsEnabled())
		{
			QuoteData qt = InstrumentRegistry.getInstance().getQuote(instrument);
			this.recQuoteData(qt);
		}
	}

	/**
	 * Returns 0 when the spinner is disabled, no quote is cached, or the value rounds to 0 or
	 * less. A buy stop is the spread-adjusted ask minus t pips; a sell stop is the bid plus t
	 * pips. For example, ask 1.2348, t = 20 and pip 0.0001 give 1.2328.
	 */
	public double getStopPrice(boolean buy) throws ParseException
	{
		double stopPrice = 0;
		QuoteData qt = QuoteDataCache.getQuoteData(instrument);
		if (stopSpinner.isSpinnerEnabled() && qt != null)
		{
			int t = Math.round((float) stopSpinner.getValue());
			if (t > 0)
			{
				InstrumentDoc insDoc = InstrumentRegistry.getInstance().getInstrumentDoc(this.instrument);
				if (buy)
				{
					stopPrice = SpreadCache.addSpread(qt.getAsk(),
							getSelectedAccount(), this.instrument)
							- t * insDoc.getPipSize();
				}
				else
				{
					stopPrice = qt.getBid() + t * insDoc.getPipSize();
				}
			}
		}
		return stopPrice;
	}

	/**
	 * Mirror of getStopPrice with the signs swapped. A buy limit is the ask plus t pips; a sell
	 * limit is the bid minus t pips. For example, bid 1.2343 and t = 15 give 1.2328.
	 */
	public double getLimitPrice(boolean buy) throws ParseException
	{
		double limitPrice = 0;

		QuoteData qt = QuoteDataCache.getQuoteData(instrument);
		if (limitSpinner.isSpinnerEnabled() && qt != null)
		{
			int t = Math.round((float) limitSpinner.getValue());
			if (t > 0)
			{
				InstrumentDoc insDoc = InstrumentRegistry.getInstance().getInstrumentDoc(this.instrument);
				if (buy)
				{
					limitPrice = SpreadCache.addSpread(qt.getAsk(),
							getSelectedAccount(), this.instrument)
							+ t * insDoc.getPipSize();
				}
				else
				{
					limitPrice = qt.getBid() - t * insDoc.getPipSize();
				}
			}
		}
		return limitPrice;
	}

	
    protected AbstractErrMsgPanel createErrorMsgPanel()
	{
		return new DefaultErrorMsgPanel();
	}
    
    /**
     * Collects the buttons, spinners, account box and guarantee checkbox. The force-open box is
     * included only while it is enabled, so disabled state set elsewhere is not overridden.
     */
    protected JComponent[] getCommitComponents()
    {
        ArrayList comps = new ArrayList();
        
        comps.addAll(quoteReceiverVec);
        comps.add(tradeUnitSpinner);
        comps.add(accountBox);
        comps.add(ensureStopCheckBox);
        comps.add(stopSpinner);
        comps.add(limitSpinner);

        if (forceOpenBox.isEnabled())
        {
            comps.add(forceOpenBox);
        }       
       
        return (JComponent[])comps.toArray(new JComponent[0]);
    }
    /**
     * Forwards the ask volume to each receiver in order: sell button first, then buy.
     */
    public void onNewAskVolumn(String symbol, double volumn)
	{
		Iterator it = quoteReceiverVec.iterator();
		while (it.hasNext())
		{
			VolumnListener listener = (VolumnListener) it.next();
			listener.onNewAskVolumn(symbol, volumn);
		}
	}

	/**
	 * Same fan-out as onNewAskVolumn, for bid volume.
	 */
	public void onNewBidVolumn(String symbol, double volumn)
	{
		Iterator it = quoteReceiverVec.iterator();
		while (it.hasNext())
		{
			VolumnListener listener = (VolumnListener) it.next();
			listener.onNewBidVolumn(symbol, volumn);
		}
	}

	/**
	 * Only a notification whose id equals ipHashID shows the cancel row. validate and repaint make
	 * the newly visible row lay out and paint at once.
	 */
	public void onMktOrderHasSendToMarket(String inIpHashID,String messageID)
	{

		if(inIpHashID.equals(ipHashID))
		{
			sendToMktPanel.setVisible(true);		
			validate();
			repaint();
			this.messageID = messageID;
		}
	}

	/**
	 * Matches the instrument exactly, unlike the case-insensitive check in recQuoteData. The units
	 * update is handed to the event thread with the item and its new state.
	 */
	public void clickTradeStateChanged(ClickTradeItem item, int state)
	{
			if(item.getInstrument().equals(this.getInstrument()))
			{
				SwingUtilities.invokeLater(new TradeUnitsSetterTask(this, state,
						item));
			}		
	}

	public String getInstrument()
	{

		return instrument;
	}

}
