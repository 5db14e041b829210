package allone.ex01.client.frame.component;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.openpos.OpenPositionListener;
import allone.ex01.client.frame.price.PricePairButtonLabel;
import allone.ex01.client.frame.price.PricePairsButton;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.FlowLayout;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EtchedBorder;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.FloatGapPanel;
import unnamed.SpreadCache;
import unnamed.TradeConfigCache;

/**
 * Builds the form for closing one open position. On the left are a trade-unit spinner with a
 * close-all check box and the direction, currency, floating profit or loss and ticket; on the
 * right is one price button for the side that closes the position. Quotes for the position's
 * instrument arrive through recQuoteData, are stored as lastQuote and are forwarded to that
 * button. A half-second Swing timer refreshes the floating P/L text until destroy stops it.
 * Position changes for the same account are handed to the event thread, and a send-to-market
 * notice appears when a matching hash is reported.
 */
public class ClosePositionPanel extends TradePanelFather
  implements ClickTradeListener, OpenPositionListener, QuoteDataListener
{
  private static final long serialVersionUID = 3041402658223371222L;
  /**
   * The position being closed. Instrument, account, lots and direction are all read from it, so it
   * must not be null.
   */
  TTrade4CFD openPosition;
  private JTextField currencyField;
  private JTextField floatPLField;
  private JLabel typeField;
  ComboBoxSpinner tradeUnitSpinner;
  private FloatGapPanel priceMoveGap;
  private JLabel tradeUnitLabel;
  JCheckBox allCloseBox;
  /**
   * Receivers fed by resetQuoteData; holds the single price button, or nothing if the direction is
   * neither 1 nor 0.
   */
  private Vector quoteReceiverVec = new Vector();
  /**
   * Last accepted quote. getMKTPrice dereferences it, so a quote must have been accepted before
   * that call.
   */
  private QuoteData lastQuote;
  /**
   * Components returned by getCommitComponents alongside the close-all box.
   */
  private Vector commitCompVec = new Vector();
  private JPanel sendToMktPanel;
  String messageID;
  /**
   * Compared with the hash given to onMktOrderHasSendToMarket; only a match shows the sent notice
   * and stores messageID.
   */
  String ipHashID;
  private Timer timer = null;

  public ClosePositionPanel(TTrade4CFD o)
  {
    this.openPosition = o;
    initComponent();
    this.timer = new Timer(500, new TimerInvokeListener(this));
    // The timer starts only after initComponent has created floatPLField, which every tick writes
    // to.
    this.timer.start();
  }

  private void initComponent() {
    setOpaque(false);
    setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
    add(createPricePanel(), "fix");
    add(Box.createVerticalStrut(10));
    this.errMsgPanel = getErrorMsgPanel();
    // The error panel may be null, in which case no error row is added.
    if (this.errMsgPanel != null) {
      add(this.errMsgPanel, "fix");
    }
    add(Box.createVerticalStrut(2), "flexible");
    this.sendToMktPanel = createSendToMktPanel();
    // Stays hidden until onMktOrderHasSendToMarket reports this panel's hash.
    this.sendToMktPanel.setVisible(false);
    add(this.sendToMktPanel, "fix");
    // Seeds the price button with the registry's current quote. recQuoteData drops it unless
    // commit components are enabled.
    recQuoteData(InstrumentRegistry.getInstance().getQuote(this.openPosition.getInstrument()));
    addAncestorListener(new ClosePositionAncestorListener(this));
  }

  private FloatGapPanel getPriceMoveGap()
  {
    // Created once on first use and then reused.
    if (this.priceMoveGap == null) {
      this.priceMoveGap = new FloatGapPanel(InstrumentConfig.getInstance().getInstrument(this.openPosition.getInstrument()));
    }
    return this.priceMoveGap;
  }

  private JPanel createSendToMktPanel() {
    JPanel outPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
    outPanel.setOpaque(false);
    JLabel sendLabel = new JLabel(Lang.Description_HasSendToMkt, JLabel.RIGHT);
    GradientButton closeButton = new GradientButton(Lang.CommLabel_Cancel);
    // The cancel button is shown only when the configuration allows cancelling a click trade.
    closeButton.setVisible(Configuration.isCancelClickTrade());
    JEDIUIUtil.initJEDIButtonColor(closeButton);
    closeButton.addActionListener(new CloseButtonActionListener(this, closeButton));
    outPanel.add(sendLabel);
    outPanel.add(closeButton);
    return outPanel;
  }

  private JPanel createPricePanel() {
    JPanel outPanel = new JPanel();
    outPanel.setOpaque(false);
    outPanel.setLayout(new JideBoxLayout(outPanel, JideBoxLayout.Y_AXIS));
    Instrument instrument = InstrumentRegistry.getInstance().findInstrument(this.openPosition.getInstrument());
    JPanel c2Panel = new JPanel();
    c2Panel.setOpaque(false);
    c2Panel.setLayout(new JideBoxLayout(c2Panel, JideBoxLayout.X_AXIS, 10));
    JPanel colPanel1 = new JPanel();
    colPanel1.setOpaque(false);
    colPanel1.setLayout(new JideBoxLayout(colPanel1, JideBoxLayout.Y_AXIS, 3));
    JLabel tradeUnitsLabel = new JLabel(Lang.CommLabel_TradeUnits, JLabel.RIGHT);
    tradeUnitsLabel.setForeground(ClientColor.Color_InputPrompt);
    colPanel1.add(tradeUnitsLabel);
    // The two blank labels line up with the lots label and close-all check box in the second
    // column, so later captions sit beside their values.
    colPanel1.add(new JLabel(" "));
    colPanel1.add(Box.createVerticalStrut(4), "fix");

    colPanel1.add(new JLabel(" "));
    colPanel1.add(Box.createVerticalStrut(1), "fix");
    JLabel dLabel = new JLabel(Lang.CommLabel_Direction, JLabel.RIGHT);
    colPanel1.add(dLabel);
    colPanel1.add(Box.createVerticalStrut(1), "fix");
    JLabel colLabel = new JLabel(Lang.CommLabel_Currency, JLabel.RIGHT);
    colPanel1.add(colLabel);
    colPanel1.add(Box.createVerticalStrut(1), "fix");
    colLabel = new JLabel(Lang.CommLabel_FloatPL, JLabel.RIGHT);
    colPanel1.add(colLabel);
    colPanel1.add(Box.createVerticalStrut(1), "fix");
    JLabel ticketLabel = new JLabel(Lang.TableHeader_OrderID, JLabel.RIGHT);
    colPanel1.add(ticketLabel);
    JPanel c2Panel1 = new JPanel();
    c2Panel1.setOpaque(false);
    c2Panel1.setLayout(new JideBoxLayout(c2Panel1, JideBoxLayout.Y_AXIS, 3));

    JPanel filedsPanel1 = new JPanel();
    filedsPanel1.setOpaque(false);
    filedsPanel1.setLayout(new JideBoxLayout(filedsPanel1, JideBoxLayout.X_AXIS));
    initTradeUnitSpinner();
    filedsPanel1.add(this.tradeUnitSpinner, "fix");
    c2Panel1.add(filedsPanel1);
    double lots = this.openPosition.getLots();
    double minLots = CommDataUtil.getMinLots(this.openPosition.getAccount(), this.openPosition.getInstrument());
    // Chooses decimals from the minimum lots. For minLots 1.0, round(10) % 10 is 0, so 0 decimals
    // are used; for 0.1 or 0.5 the remainder is 1 or 5, so 1 decimal is used.
    boolean integ = Math.round(minLots * 10.0D) % 10L == 0L;
    DecimalFormat df = DecimalUtil.createDecimalFormat(integ ? 0 : 1);
    this.tradeUnitLabel = new JLabel("(" + Lang.CommLabel_HighLevel + df.format(lots) + ")");
    c2Panel1.add(this.tradeUnitLabel);
    this.allCloseBox = new JCheckBox(Lang.CommLabel_CloseAllOrder);
    this.allCloseBox.setOpaque(false);
    this.allCloseBox.addChangeListener(new AllCloseToggleListener(this));
    c2Panel1.add(this.allCloseBox, "fix");

    this.typeField = new JLabel();
    // 1 means buy; any other value is shown as sell.
    this.typeField.setText(this.openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
    c2Panel1.add(this.typeField);

    JPanel subColPanel2 = new JPanel();
    subColPanel2.setOpaque(false);
    subColPanel2.setLayout(new JideBoxLayout(subColPanel2, JideBoxLayout.X_AXIS));
    this.currencyField = new JTextField(instrument.getCurrencyName());
    this.currencyField.setColumns(8);
    this.currencyField.setEditable(false);
    subColPanel2.add(this.currencyField, "fix");
    c2Panel1.add(subColPanel2);
    JPanel subColPanel1 = new JPanel();
    subColPanel1.setOpaque(false);
    subColPanel1.setLayout(new JideBoxLayout(subColPanel1, JideBoxLayout.X_AXIS));
    this.floatPLField = new JTextField();
    this.floatPLField.setColumns(15);
    this.floatPLField.setEditable(false);
    subColPanel1.add(this.floatPLField, "fix");
    c2Panel1.add(subColPanel1);
    c2Panel1.add(new JLabel(this.openPosition.getTicket() + ""));

    c2Panel.add(Box.createHorizontalStrut(1), "fix");
    c2Panel.add(colPanel1, "fix");
    c2Panel.add(c2Panel1, "fix");
    c2Panel.add(Box.createHorizontalStrut(5), "fix");
    c2Panel.add(createPriceButtonPanel());
    c2Panel.add(Box.createHorizontalStrut(1), "fix");
    // The box is selected only after its change listener is attached, so that listener sees the
    // initial switch to close-all.
    this.allCloseBox.setSelected(true);
    outPanel.add(Box.createVerticalStrut(3), "fix");
    outPanel.add(c2Panel);
    outPanel.add(Box.createVerticalStrut(3), "fix");
    outPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
    return outPanel;
  }

  final boolean isAllClose() {
    return this.allCloseBox.isSelected();
  }

  private JPanel createPriceButtonPanel() {
    JPanel mPanel = new JPanel();
    mPanel.setOpaque(false);
    mPanel.setLayout(new JideBoxLayout(mPanel, JideBoxLayout.Y_AXIS, 5));

    JPanel inPanel = new JPanel();
    inPanel.setOpaque(false);
    inPanel.setLayout(new JideBoxLayout(inPanel, JideBoxLayout.X_AXIS, 5));
    // Closing a buy (1) means selling at the bid, so a bid button with ClosePositionListener is
    // built. Closing a sell (0) means buying at the ask, so an ask button with
    // ClosePositionRetryListener is built.
    if (this.openPosition.getBuySell() == 1) {
      PricePairsButton bidButton = new PricePairsButton(this.openPosition.getInstrument(), false);
      bidButton.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
      PricePairButtonLabel childLabel = bidButton.getPricePairButtonLabel();
      childLabel.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
      childLabel.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
      childLabel.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
      bidButton.setPickLabelVisible(false);
      bidButton.setDirectionIconVisible(false);
      bidButton.setBuySellLabelText(Lang.PricePairs_Button_ClosePosition_Sell);
      bidButton.addActionListener(new ClosePositionListener(this));
      bidButton.setEnabled(this.openPosition.getBuySell() == 1);
      this.quoteReceiverVec.add(bidButton);
      inPanel.add(bidButton);
      if (bidButton.isEnabled()) {
        this.commitCompVec.add(bidButton);
      }
    }
    else if (this.openPosition.getBuySell() == 0) {
      PricePairsButton askButton = new PricePairsButton(this.openPosition.getInstrument(), true);
      askButton.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
      PricePairButtonLabel childLabel = askButton.getPricePairButtonLabel();
      childLabel.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
      childLabel.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
      childLabel.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
      askButton.setPickLabelVisible(false);
      askButton.setDirectionIconVisible(false);
      askButton.setBuySellLabelText(Lang.PricePairs_Button_ClosePosition_Buy);
      askButton.addActionListener(new ClosePositionRetryListener(this));
      askButton.setEnabled(this.openPosition.getBuySell() == 0);
      this.quoteReceiverVec.add(askButton);
      inPanel.add(askButton);
      if (askButton.isEnabled()) {
        this.commitCompVec.add(askButton);
      }
    }
    mPanel.add(Box.createVerticalStrut(14), "fix");
    mPanel.add(inPanel, "fix");
    mPanel.add(Box.createVerticalStrut(7), "fix");
    mPanel.add(getPriceMoveGap().getPanel(), "fix");
    mPanel.add(Box.createVerticalStrut(10));
    return mPanel;
  }

  /**
   * A buy closes at the last bid. A sell closes at the last ask plus the account's spread from
   * SpreadCache.
   */
  final double getMKTPrice() {
    return this.openPosition.getBuySell() == 1 ? 
      this.lastQuote.getBid() : 
      SpreadCache.addSpread(this.lastQuote.getAsk(), this.openPosition.getAccount(), this.openPosition
      .getInstrument());
  }

  private void initTradeUnitSpinner()
  {
    double minLots = CommDataUtil.getMinLots(this.openPosition.getAccount(), this.openPosition
      .getInstrument());
    // The spinner starts at the position's lots. The value of lots plus 0.00001 sits just above
    // that size, so float rounding of the full size stays within it. minLots comes from the
    // account and instrument.
    this.tradeUnitSpinner = new ComboBoxSpinner(
      (float)this.openPosition.getLots(), 
      15, 
      CommDataUtil.getPresetTradeUnits(), 
      1, 
      0.0F, 
      (float)(this.openPosition.getLots() + 1.0E-005D), 
      (float)minLots);
  }

  public void recQuoteData(QuoteData quote)
  {
    // A quote is taken only while commit components are enabled, when it is non-null, and when its
    // instrument matches the position's, ignoring case. Otherwise lastQuote keeps its previous
    // value.
    if ((isCommitComponentsEnabled()) && (quote != null) && (this.openPosition != null) && (quote.getInstrument().equalsIgnoreCase(this.openPosition.getInstrument())))
    {
      this.lastQuote = quote;
      resetQuoteData();
    }
  }

  /**
   * Forwards lastQuote to every receiver, in insertion order.
   */
  private void resetQuoteData() {
    Instrument instrument = InstrumentRegistry.getInstance().findInstrument(this.openPosition.getInstrument());
    BasicCurrency targetCurrency = TradeConfigCache.getInstance().getCurrency(instrument.getCurrencyName());
    Iterator it = this.quoteReceiverVec.iterator();
    while (it.hasNext()) {
      QuoteDataListener receiver = (QuoteDataListener)it.next();
      receiver.recQuoteData(this.lastQuote);
    }
  }

  /**
   * Runs on each 500 ms timer tick. The position's floating P/L is formatted for the instrument
   * currency and followed by that currency's short name.
   */
  final void onTimerInvoke() {
    Instrument instrument = InstrumentRegistry.getInstance().findInstrument(this.openPosition.getInstrument());
    BasicCurrency targetCurrency = TradeConfigCache.getInstance().getCurrency(instrument.getCurrencyName());
    String floatPLStr = DecimalUtil.formatMoney(this.openPosition.get_floatPL(), instrument.getCurrencyName()) + " " + 
      targetCurrency.getShortName();
    this.floatPLField.setText(floatPLStr);
  }

  public void openPositionChanged(long accDomainID)
  {
    // Events for other accounts are ignored. The refresh is queued on the event dispatch thread
    // because it updates Swing components.
    if (accDomainID == this.openPosition.getAccount())
      SwingUtilities.invokeLater(new RefreshPositionTask(this));
  }

  /**
   * Uses the same decimal rule as createPricePanel, so the lots label keeps its format after the
   * position changes.
   */
  final void refreshTradeUnitsLabel()
  {
    double lots = this.openPosition.getLots();
    double minLots = CommDataUtil.getMinLots(this.openPosition.getAccount(), this.openPosition.getInstrument());
    boolean integ = Math.round(minLots * 10.0D) % 10L == 0L;
    DecimalFormat df = DecimalUtil.createDecimalFormat(integ ? 0 : 1);
    this.tradeUnitLabel.setText("(" + Lang.CommLabel_HighLevel + df.format(lots) + ")");
  }

  protected AbstractErrMsgPanel createErrorMsgPanel()
  {
    return new DefaultErrorMsgPanel();
  }

  public void setEnableCommitComponents(boolean enable) {
    super.setEnableCommitComponents(enable);
    // Quotes that arrived while disabled were dropped by recQuoteData, so re-enabling pulls the
    // current quote at once.
    if ((isCommitComponentsEnabled()) && (this.openPosition != null))
      recQuoteData(InstrumentRegistry.getInstance().getQuote(this.openPosition.getInstrument()));
  }

  protected JComponent[] getCommitComponents()
  {
    ArrayList compList = new ArrayList();
    compList.addAll(this.commitCompVec);
    compList.add(this.allCloseBox);
    // The spinner counts as a commit component only while close-all is unchecked; when the whole
    // position is closed the size is not taken from it.
    if (!this.allCloseBox.isSelected()) {
      compList.add(this.tradeUnitSpinner);
    }
    return (JComponent[])compList.toArray(new JComponent[0]);
  }

  public void onMktOrderHasSendToMarket(String hash, String msId)
  {
    // hash must be non-null. On a match the notice is shown and messageID is kept, and validate()
    // relayouts the panel for the newly visible row.
    if (hash.equals(this.ipHashID)) {
      this.sendToMktPanel.setVisible(true);
      validate();
      repaint();
      this.messageID = msId;
    }
  }

  public void clickTradeStateChanged(ClickTradeItem item, int state)
  {
  }

	public String getInstrument() {
		return openPosition.getInstrument();
	}
	/**
	 * Without this call the timer keeps firing onTimerInvoke and keeps a reference to this panel.
	 */
	public void destroy() {
		if (this.timer != null) {
			timer.stop();
		}
	}
}
