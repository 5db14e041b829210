/*
 * Renders the rows of a trading table, where each cell value is one of three kinds: a Long for an
 * account summary bar, an open position (TTrade4CFD) or a pending order (TOrders4CFD). The public
 * dispatcher picks an overload by value type. Each overload first turns the value into text
 * through a convertToText method keyed by column id. It then shows that text on the shared toggle
 * button, on the renderer itself, or on the summary panel. A single button, panel, label and
 * checkbox are reused for every cell, so each call must reset the state it depends on before
 * returning a component. Market-price cells are coloured by comparing the live quote with a cached
 * earlier quote.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientToggleButton;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.InstrumentIconUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.TimeUtil;
import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.render.JediAbstractTableCellRender;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.OrderColumns;
import unnamed.SpreadCache;
import unnamed.TradeConfigCache;
import unnamed.TradeRules;

/**
 * Column ids are compared as plain strings, and a column whose id matches no branch gets empty
 * text.
 */
public class TradeTableRenderer extends JediAbstractTableCellRender implements OrderColumns {
  /**
   * Shared by every button-style cell. The dispatcher clears its icon and each overload resets its
   * foreground and text, so no state carries over from the cell painted before.
   */
  private GradientToggleButton button;
  private Font origFont;
  /**
   * Bold variant of origFont, used only for the summary bar text; it stays null when origFont is
   * null.
   */
  private Font statFont;
  /**分隔栏的渲染组件*/
  private JPanel statPanel;
  /**
   * Text part of the summary panel. It is created with the field so that createStatPanel can place
   * it during construction.
   */
  private TextLabelCell statLabel = new TextLabelCell();

  /**
   * Shared checkbox placed left of the first visible column when the table allows positions to be
   * selected.
   */
  private JCheckBox selectedBox;
  /**
   * Builds the summary bar text from the Long value of a summary row.
   */
  private AccountBarTextBuilder middleBarFormat = new AccountBarTextBuilder();

  public TradeTableRenderer() {
    initComponent();
  }

  /**
   * Builds the shared components once. origFont must be set here before any render call, because
   * every overload applies it.
   */
  private void initComponent() {
    button = new GradientToggleButton();
    JEDIUIUtil.initJEDIToggleButtonColor(button);
    button.setMargin(new Insets(0, 1, 0, 1));
    button.setLabelMargin(new Insets(0, 0, 0, 0));
    button.setBorder(null);
    origFont = ClientFont.Font_DefaultTableCellRenderer;
    if (origFont != null)
      statFont = origFont != null ? origFont.deriveFont(Font.BOLD) : origFont;

    // The panel is built only after statLabel exists, since createStatPanel adds that label.
    statPanel = createStatPanel();

    selectedBox = new JCheckBox();
    selectedBox.setOpaque(false);
    selectedBox.setMargin(new Insets(0, 1, 0, 0));
  }

  /**
   * Status icon on the west side, with a 4-pixel gap to the label that fills the rest.
   */
  private JPanel createStatPanel() {
    JPanel retVal = new JPanel(new BorderLayout(4, 0));
    retVal.add(new JLabel(IconImageFactory.getImageIcon(ClientImage.Icon_AccounStatusShow)), BorderLayout.WEST);
    retVal.add(statLabel);

    return retVal;
  }

  /** 根据新旧对象内容，判断QuoteData是否需要刷新 */
  private boolean isNeedFlash(QuoteData oldQd, QuoteData curQd, boolean was) {
    // Reports a change only when both quotes exist, their quote times differ and the chosen side
    // moved by more than 1E-05. For example, an old bid of 1.23450 and a new bid of 1.23452 differ
    // by 2E-05, so a bid check returns true; identical quote times return false whatever the
    // prices.
    boolean retVal = false;

    if ((oldQd != null) && (curQd != null) && (oldQd.getQuoteTime() != curQd.getQuoteTime())) {
      if (was) {// true:ask;false:bid
        if (Math.abs(curQd.getAsk() - oldQd.getAsk()) > 1E-05) {
          retVal = true;
        }
      }
      else {
        if (Math.abs(curQd.getBid() - oldQd.getBid()) > 1E-05) {
          retVal = true;
        }
      }
    }

    return retVal;
  }

  /** 只是分发根据，无单元格渲染实质内容 */
  @Override
  public Component getTableCellRendererComponentWithID(JLabel origCom, JediFilterableSortTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int col, String id) {
    // The label's font and the button icon are reset before dispatch, because the same components
    // served the previous cell.
    origCom.setFont(origFont);
    button.setIcon(null);

    if (value instanceof Long) {
      return getTableCellRendererComponentWithID(origCom, table, (Long) value, isSelected, hasFocus, row, col, id);
    }
    else if (value instanceof TTrade4CFD) {
      return getTableCellRendererComponentWithID(origCom, table, (TTrade4CFD) value, isSelected, hasFocus, row, col, id);
    }
    else if (value instanceof TOrders4CFD) {
      return getTableCellRendererComponentWithID(origCom, table, (TOrders4CFD) value, isSelected, hasFocus, row, col, id);
    }

    // Any other value, null included, gets the renderer itself with its text left as the last call
    // set it.
    return this;
  }

  /**
   * Summary rows return the shared panel instead of a label, with bold text on the status
   * background colour; selection and focus are not used here.
   */
  private Component getTableCellRendererComponentWithID(JLabel origCom, JediFilterableSortTable table, Long value, boolean isSelected,
      boolean hasFocus, int row, int col, String id) {
    statLabel.setFont(statFont);
    statLabel.setBackground(ClientColor.Color_PositonStatBg);
    statPanel.setBackground(ClientColor.Color_PositonStatBg);

    statLabel.setText(middleBarFormat.buildAccountBarText(value));

    return statPanel;
  }

  /**
   * Maps a position and a column id to display text, and ids with no branch yield an empty string.
   * Columns ending in _BalanceCurrency convert the amount into the account's basic currency; if
   * the conversion throws, the cell stays empty.
   */
  public String convertToText(TTrade4CFD order, String columnID) {
    String retVal = "";

    if (columnID.equals("Account")) {
      retVal = order.getAccount() + "";
    }
    else if (columnID.equals("BalanceCurrency")) {
      retVal = CommDataUtil.getCurrencyShortName(order.getInstrument());
    }
    else if (columnID.equals("Commision")) {
      // Shows "Err" when the commission currency is not known to the trade configuration, instead
      // of formatting with an unknown currency.
      if (TradeConfigCache.getInstance().getCurrency(order.getCommision_currency()) == null) {
        retVal = "Err";
      }
      else {
        retVal = DecimalUtil.formatMoney(order.getCommision_4Open(), order.getCommision_currency());
      }
    }
    else if (columnID.equals("Commision_BalanceCurrency")) {
      String balCurrency = AccountRegistry.getInstance().getAccount(order.getAccount()).getBasicCurrency();
      try {
        double commision = TradeRules.convertCurrency(order.getCommision_currency(), order.getCommision_4Open(), balCurrency, order.getAccount());

        retVal = DecimalUtil.formatMoney(commision, balCurrency);
      }
      catch (Exception exc) {
      }

    }
    else if (columnID.equals("ExpireTime")) {
      retVal = "";
    }
    else if (columnID.equals("FloatPL")) {
      // Floating profit is shown only once the position is marked fixed; before that the cell
      // reads "--".
      if (order.is_hasBeenFixed()) {
        String instCurrency = InstrumentRegistry.getInstance().findInstrument(order.getInstrument()).getCurrencyName();
        retVal = DecimalUtil.formatMoney(order.get_floatPL(), instCurrency);
      }
      else {
        retVal = "--";
      }

    }
    else if (columnID.equals("FloatPL_BalanceCurrency")) {
      if (order.is_hasBeenFixed()) {
        String instCurrency = InstrumentRegistry.getInstance().findInstrument(order.getInstrument()).getCurrencyName();
        String balCurrency = AccountRegistry.getInstance().getAccount(order.getAccount()).getBasicCurrency();
        double val = 0d;
        try {
          // If conversion throws, the cell stays empty, as in the other balance-currency columns.
          val = TradeRules.convertCurrency(instCurrency, order.get_floatPL(), balCurrency, order.getAccount());
          retVal = DecimalUtil.formatMoney(val, balCurrency);
        }
        catch (Exception e) {
        }

      }
      else {
        retVal = "--";
      }
    }
    else if (columnID.equals("Instrument")) {
      retVal = GlobeParamSet.getInstrumentTag(order.getInstrument());
    }
    else if (columnID.equals("Limit")) {
      // Limit, Stop and StopMove come from the linked order found through getCorOrderID, not from
      // the position. Nothing is shown when the link id is not positive, when the order is not
      // found, or when its value is not above 1E-05.
      if (order.getCorOrderID() > 0) {
        TOrders4CFD oco = AccountRegistry.getInstance().getOrder(order.getCorOrderID());

        if ((oco != null) && (oco.getLimitPrice() > 1E-05)) {
          retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(oco.getLimitPrice());
        }
      }
    }
    else if (columnID.equals("Stop")) {
      if (order.getCorOrderID() > 0) {
        TOrders4CFD oco = AccountRegistry.getInstance().getOrder(order.getCorOrderID());

        if ((oco != null) && (oco.getCurrentStopPrice() > 1E-05)) {
          retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(oco.getCurrentStopPrice());
        }
      }
    }
    else if (columnID.equals("Lots")) {
      // buySell 1 gives a plus sign and any other value a minus. For example, buySell 1 with 2
      // lots reads "+" followed by the formatted units.
      String type = order.getBuySell() == 1 ? "+" : "-";

      retVal = type + DecimalUtil.formatTradeUnits(order.getLots());
    }
    else if (columnID.equals("MktPrice")) {
      // A position with buySell 1 is priced at the bid; otherwise the ask is used after
      // SpreadCache adds the account's spread. With no quote yet, the cell stays empty.
      QuoteData quote = InstrumentRegistry.getInstance().getQuote(order.getInstrument());

      if (quote != null) {
        double price;

        if (order.getBuySell() == 1) {
          price = quote.getBid();
        }
        else {
          price = SpreadCache.addSpread(quote.getAsk(), order.getAccount(), order.getInstrument());
        }

        retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(price);

      }
    }
    else if (columnID.equals("OpenPrice")) {
      retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(order.getOriOpenPrice());
    }
    else if (columnID.equals("OpenTime")) {
      retVal = TimeUtil.formatToDBTime(order.getOpenTime());
    }
    else if (columnID.equals("OrderID")) {
      // Ticket and split number; for example, ticket 1001 with split 2 reads "1001(2)".
      retVal = order.getTicket() + "(" + order.getSplitNo() + ")";
    }
    else if (columnID.equals("Rollover")) {
      String currInst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument()).getCurrencyName();
      retVal = DecimalUtil.formatMoney(order.getRealizedRollover(), currInst);
    }
    else if (columnID.equals("Rollover_BalanceCurrency")) {
      String currInst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument()).getCurrencyName();
      String balCurrency = AccountRegistry.getInstance().getAccount(order.getAccount()).getBasicCurrency();
      double rMoney = 0d;
      try {
        rMoney = TradeRules.convertCurrency(currInst, order.getRealizedRollover(), balCurrency, order.getAccount());
        retVal = DecimalUtil.formatMoney(rMoney, balCurrency);
      }
      catch (Exception e) {
      }

    }
    else if (columnID.equals("StopMove")) {
      if (order.getCorOrderID() > 0) {
        TOrders4CFD oco = AccountRegistry.getInstance().getOrder(order.getCorOrderID());

        if ((oco != null) && (oco.getStopMoveGap() > 1E-05)) {
          retVal = oco.getStopMoveGap() + "";
        }
      }
    }
    else if (columnID.equals("TradeType")) {
      retVal = order.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell;
    }
    else if (columnID.equals("UsedMargin")) {
      String instCurrency = InstrumentRegistry.getInstance().findInstrument(order.getInstrument()).getCurrencyName();

      retVal = DecimalUtil.formatMoney(order.get_marginOccupied4OpenTrade(), instCurrency);

    }
    else if (columnID.equals("UsedMargin_BalanceCurrency")) {
      String instCurrency = InstrumentRegistry.getInstance().findInstrument(order.getInstrument()).getCurrencyName();
      String balCurrency = AccountRegistry.getInstance().getAccount(order.getAccount()).getBasicCurrency();
      try {
        double margin = TradeRules.convertCurrency(instCurrency, order.get_marginOccupied4OpenTrade(), balCurrency,
            order.getAccount());

        retVal = DecimalUtil.formatMoney(margin, balCurrency);
      }
      catch (Exception e) {
      }
    }

    else if (columnID.equals("SettlementPrice")) {
      // SettlementPrice formats getOpenPrice, while the OpenPrice column above formats
      // getOriOpenPrice.
      retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(order.getOpenPrice());
    }
    else if (columnID.equals("Settlement")) {
      String instCurrency = InstrumentRegistry.getInstance().findInstrument(order.getInstrument()).getCurrencyName();
      retVal = DecimalUtil.formatMoney(order.getRealizedPL(), instCurrency);
    }

    return retVal;
  }

  /**
   * Ten column ids are centred; every other id, the money columns included, is right-aligned.
   */
  private int getHorizontalRendererAlignment(String columnId) {
    if (columnId.equals("OrderID") || columnId.equals("Instrument") || columnId.equals("TradeType")
        || columnId.equals("OpenPrice") || columnId.equals("MktPrice") || columnId.equals("Limit")
        || columnId.equals("Stop") || columnId.equals("StopMove") || columnId.equals("ExpireTime")
        || columnId.equals("OpenTime")) {
      return SwingConstants.CENTER;
    }

    return SwingConstants.RIGHT;
  }

  /**
   * Renders a position cell. The table must be a TradeTable, because it is cast to one for the
   * selection check.
   */
  private Component getTableCellRendererComponentWithID(JLabel origCom, JediFilterableSortTable table, TTrade4CFD value, boolean isSelected,
      boolean hasFocus, int row, int col, String id) {
    JComponent retVal = this;
    TradeTable t = (TradeTable) table;
    String text = convertToText(value, id);
    // The model index decides which column gets the instrument icon, so the icon follows the first
    // model column even when columns are reordered.
    int colInModel = table.convertColumnIndexToModel(col);
    // Foreground and font are reset up front, since the MktPrice branch may have coloured the
    // shared button for an earlier cell.
    button.setForeground(Color.BLACK);
    button.setFont(origFont);

    if (id.equals("Account") || id.equals("Instrument") || id.equals("Limit") || id.equals("Stop")
        || id.equals("StopMove") || id.equals("Settlement") || id.equals("SettlementPrice")) {
      retVal = button;
      button.setText(text);
      // Button cells show the instrument icon only in model column 0 and clear it elsewhere, so a
      // reused button never keeps an old icon.
      button.setIcon(colInModel == 0 ? InstrumentIconUtil.getInstrumentIcon(value.getInstrument()) : null);

      // 修改Editor对齐方式
      button.setHorizontalAlignment(getHorizontalRendererAlignment(id));
    }
    else if (id.equals("MktPrice")) {// 持仓当中的市价需要根据实时行情的变化来刷新
      // The cached quote is looked up only when a live quote exists. When either quote is missing,
      // isNeedFlash receives a null and reports no change.
      QuoteData oldQd = null;
      QuoteData curQd = InstrumentRegistry.getInstance().getQuote(value.getInstrument());
      if (curQd != null) {
        oldQd = QuoteDataCache.getCachedQuoteData(curQd.getInstrument());
      }

      if (isNeedFlash(oldQd, curQd, false)) {// BID价变化了则更新
        // A bid above the cached bid uses the rise colour, otherwise the fall colour; isNeedFlash
        // has already ensured that both quotes are non-null here.
        Color curColor = curQd.getBid() > oldQd.getBid() ? ClientColor.Color_Change_Rise : ClientColor.Color_Change_Fall;
        button.setForeground(curColor);
      }
      else {
        button.setForeground(Color.BLACK);
      }

      retVal = button;
      button.setText(text);
      // 修改Editor对齐方式
      button.setHorizontalAlignment(getHorizontalRendererAlignment(id));
    }
    else if (id.equals("BalanceCurrency") || id.equals("Commision") || id.equals("ExpireTime") || id.equals("FloatPL")
        || id.equals("FloatPL_BalanceCurrency") || id.equals("OpenTime") || id.equals("UsedMargin")
        || id.equals("UsedMargin_BalanceCurrency") || id.equals("Rollover") || id.equals("Rollover_BalanceCurrency")) {
      setText(text);
      this.setHorizontalAlignment(getHorizontalRendererAlignment(id));
      this.setIcon(colInModel == 0 ? InstrumentIconUtil.getInstrumentIcon(value.getInstrument()) : null);
    }
    else {
      this.setHorizontalAlignment(getHorizontalRendererAlignment(id));
      this.setIcon(colInModel == 0 ? InstrumentIconUtil.getInstrumentIcon(value.getInstrument()) : null);
      setText(text);
    }

    // In the first visible column of a selectable table, the component is wrapped in a new panel
    // with the shared checkbox on the west. The checkbox state comes from the model by ticket, so
    // it must be set on every call.
    if ((col == 0) && t.isSelectable()) {
      JPanel retPanel = new JPanel(new BorderLayout());

      retPanel.add(retVal);

      // The wrapper copies this renderer's background so that the panel matches the row colour.
      retPanel.setBackground(getBackground());

      TradeTableModel model = (TradeTableModel) t.getActualModel();

      selectedBox.setSelected(model.isSelectedPosition(value.getTicket()));

      retPanel.add(selectedBox, BorderLayout.WEST);

      retVal = retPanel;
    }

    return retVal;
  }

  /**
   * Maps a pending order and a column id to text. Columns that belong only to open positions, such
   * as profit, margin and rollover, are blank.
   */
  public String convertToText(TOrders4CFD order, String columnID) {
    String retVal = "";

    if (columnID.equals("Account")) {
      retVal = order.getAccount() + "";
    }
    else if (columnID.equals("BalanceCurrency")) {
      retVal = CommDataUtil.getCurrencyShortName(order.getInstrument());
    }
    else if (columnID.equals("Commision")) {
      retVal = "";
    }
    else if (columnID.equals("ExpireTime")) {
      retVal = CommDataUtil.getOrderExpireTimeStr(order);
    }
    else if (columnID.equals("FloatPL")) {
      retVal = "";
    }
    else if (columnID.equals("FloatPL_BalanceCurrency")) {
      retVal = "";
    }
    else if (columnID.equals("Instrument")) {
      retVal = GlobeParamSet.getInstrumentTag(order.getInstrument());
    }
    else if (columnID.equals("Limit")) {
      // Prices below 0.0001 are treated as unset and shown blank.
      if (order.getIFDLimitPrice() < 0.0001) {
        retVal = "";
      }
      else {
        retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(order.getIFDLimitPrice());
      }
    }
    else if (columnID.equals("Stop")) {
      if (order.getIFDStopPrice() < 0.0001) {
        retVal = "";
      }
      else {
        retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(order.getIFDStopPrice());
      }
    }
    else if (columnID.equals("Lots")) {
      String type = order.getBuysell() == 1 ? "+" : "-";

      retVal = type + DecimalUtil.formatTradeUnits(order.getLots());
    }
    else if (columnID.equals("MktPrice")) {
      QuoteData quote = InstrumentRegistry.getInstance().getQuote(order.getInstrument());

      if (quote != null) {
        double price;

        // Unlike the position overload, an order with buysell 0 is priced at the bid, and any
        // other value at the ask plus spread.
        if (order.getBuysell() == 0) {
          price = quote.getBid();
        }
        else {
          price = SpreadCache.addSpread(quote.getAsk(), order.getAccount(), order.getInstrument());
        }

        retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(price);
      }
    }
    else if (columnID.equals("OpenPrice")) {
      // When both prices are below 0.0001 the cell is empty; otherwise the larger of limit and
      // stop is shown. For example, limit 0 and stop 1.2000 show the stop price, prefixed with
      // "(G)" when the stop is guaranteed, while limit 1.3000 and stop 1.2000 show the limit
      // price.
      if ((order.getLimitPrice() < 0.0001) && (order.getCurrentStopPrice() < 0.0001)) {
        retVal = "";
      }
      else if (order.getLimitPrice() >= order.getCurrentStopPrice()) {
        retVal = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(order.getLimitPrice());
      }
      else {
        // 保证止损单加(G)标记
        String guaranteed = order.getIsStopGuaranteed() == 1 ? "(G)" : "";
        retVal = guaranteed + InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument()).formatPrice(order.getCurrentStopPrice());
      }
    }
    else if (columnID.equals("OpenTime")) {
      retVal = TimeUtil.formatToDBTime(order.getOpenTime());
    }
    else if (columnID.equals("OrderID")) {
      retVal = order.getOrderID() + "(" + order.getOsplitNo() + ")";
    }
    else if (columnID.equals("Rollover")) {
      retVal = "";
    }
    else if (columnID.equals("Rollover_BalanceCurrency")) {
      retVal = "";
    }
    else if (columnID.equals("StopMove")) {
      retVal = "";
    }
    else if (columnID.equals("TradeType")) {
      // A stop price above 1E-05 labels the order as a stop, otherwise as a limit. The label is
      // followed by Buy for buysell 1 and by Sell for any other value.
      String type = order.getCurrentStopPrice() > 1E-05 ? Lang.TableHeader_Stop : Lang.CommLabel_Limit;

      retVal = type + (order.getBuysell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
    }
    else if (columnID.equals("UsedMargin")) {
      retVal = "";
    }
    else if (columnID.equals("UsedMargin_BalanceCurrency")) {
      retVal = "";
    }

    return retVal;
  }

  /**
   * Renders a pending-order cell. Unlike positions, it adds no instrument icon and no selection
   * checkbox, and only Account, Instrument, Limit, Stop and MktPrice use the shared button.
   */
  private Component getTableCellRendererComponentWithID(JLabel origCom, JediFilterableSortTable table, TOrders4CFD value, boolean isSelected,
      boolean hasFocus, int row, int col, String id) {
    JComponent retVal = this;
    String text = convertToText(value, id);
    button.setForeground(Color.BLACK);

    if (id.equals("Account") || id.equals("Instrument") || id.equals("Limit") || id.equals("Stop")) {
      retVal = button;
      button.setText(text);

      // 修改Editor对齐方式
      button.setHorizontalAlignment(getHorizontalRendererAlignment(id));
    }
    else if (id.equals("BalanceCurrency") || id.equals("Commision") || id.equals("ExpireTime") || id.equals("FloatPL")
        || id.equals("FloatPL_BalanceCurrency") || id.equals("OpenTime") || id.equals("UsedMargin")
        || id.equals("UsedMargin_BalanceCurrency") || id.equals("Rollover") || id.equals("Rollover_BalanceCurrency")) {
      setText(text);
      this.setHorizontalAlignment(getHorizontalRendererAlignment(id));
    }
    else if (id.equals("MktPrice")) {// 市价需要根据实时行情的变化来刷新
      // Same quote comparison as for positions: the bid is checked against the cached quote and
      // coloured rise or fall, and otherwise left black.
      QuoteData oldQd = null;
      QuoteData curQd = InstrumentRegistry.getInstance().getQuote(value.getInstrument());
      if (curQd != null) {
        oldQd = QuoteDataCache.getCachedQuoteData(curQd.getInstrument());
      }

      if (isNeedFlash(oldQd, curQd, false)) {// BID价变化了则更新
        Color curColor = curQd.getBid() > oldQd.getBid() ? ClientColor.Color_Change_Rise : ClientColor.Color_Change_Fall;
        button.setForeground(curColor);
      }
      else {
        button.setForeground(Color.BLACK);
      }

      retVal = button;
      button.setText(text);
      // 修改Editor对齐方式
      button.setHorizontalAlignment(getHorizontalRendererAlignment(id));
    }
    else {
      // Remaining ids, such as Lots, OrderID, TradeType and OpenPrice, are drawn on the renderer
      // itself.
      setText(text);
      this.setHorizontalAlignment(getHorizontalRendererAlignment(id));
    }

    return retVal;
  }

}
