/*
 * Builds a Swing panel for opening a pending order on one instrument and keeps it in step with
 * live quotes. Construction lays out the account, price, validity, stop/limit (IF), margin and
 * button sections in that order. Later sections read widgets made by earlier ones, such as
 * accountBox and buyButton. Quotes arrive through recQuoteData, which moves to the event thread
 * and then refreshes the bid/ask labels, colours the typed open price, classifies it as a limit or
 * stop order and recomputes the margin. TradePositionConfig.isShowSpreadPanel() picks the IF
 * section: the old pip-distance spinners or the new price-level spinners, and the other set of
 * fields stays null.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.OrderValidTimeConfig;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.ColorFlashUtil;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.TimeUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatterFactory;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;
import unnamed.TradeConfigCache;
import unnamed.TradePositionConfig;

/**
 * 开仓下单面板
 */
public class OpenOrderCommandPanel extends TradePanelFather implements QuoteDataListener, RefreshableModel {

    /**
     * getSelectedAccount returns this when the selection is not a Long. isOpenPriceValid returns
     * it when the typed price cannot be parsed, and refreshOpenPriceField handles that as its own
     * case.
     */
    public static final int VALUE_NONE = -1;//非真实值标识

    private JRadioButton sellButton;
    /**
     * isBuyNotSell reads this button, so its selection decides the order side for every price
     * calculation; sell starts selected.
     */
    JRadioButton buyButton;

    JLabel sellPriceField, buyPriceField;
    JComboBox accountBox;
    private JTextField typeField;//开仓类型(限价|止损)
    private JTextField currencyField;//交易货币
    JSpinner priceSpinner;//开仓价格
    ComboBoxSpinner tradeUnitSpinner;//交易手数
    JDatePicker cancelDatePicker;
    private JLabel tradeUnitLabel;//交易手数下限

    private JLabel currentTimeLabel;
    private JRadioButton beforeCancelButton;//一直有效(直到取消)
    JRadioButton cancelTimeButton;//有效期至
    /**
     * Only one pair is ever built. stopSpinner/limitSpinner hold a pip distance from the open
     * price in the old IF panel, and _stopSpinner/_limitSpinner hold absolute prices in the new
     * one.
     */
    ValueRangeSpinner stopSpinner, limitSpinner, _stopSpinner, _limitSpinner;//高级订单(如果止损)

    private JLabel stopForecastLabel, limitForecastLabel;//高级订单的止损/价预测

    private JCheckBox ensureStopCheckBox;
    private JLabel ensureGapLabel, stopLabel, limitLabel;//确保止损的附加提示,根据选择而动态变化/高级订单止损价区间提示

    private JLabel reqMarginField;//保证金(锁定)
    String instrument;

    private JLabel typeLabel;
    /**
     * createButtonPanel fills this with the commit button, and getCommitComponents merges it into
     * the set of components that are enabled and disabled together.
     */
    private Vector commitCompVec = new Vector();//必须处理是否和行情对应才能enabled的组件
    /**
     * Looked up in the constructor and again by setInstrument. The new IF panel's
     * spinners take their decimal count from it.
     */
    private Instrument inst;

    public OpenOrderCommandPanel(String instrumentAlias) {
        instrument = instrumentAlias;
        // inst must be set before initComponent runs, because the new IF panel's spinner
        // constructors read inst's digit counts.
        inst = InstrumentRegistry.getInstance().findInstrument(instrumentAlias);
        initComponent();

    }

    /**
     * Refreshes the currency and lot limits, pulls the new instrument's quote, then rebuilds the
     * price and stop/limit step and format for its digit count.
     */
    public void setInstrument(String inst) {
        instrument = inst;
        // The parameter shadows the field of the same name, so the field is reached through this.
        this.inst = InstrumentRegistry.getInstance().findInstrument(inst);
        currencyField.setText(this.inst.getCurrencyName());
        tradeUnitLabel.setText("(" + Lang.CommLabel_TradeUnitsLowLevel + CommDataUtil.getMinLots(getSelectedAccount(), inst) + ")");
        resetTradeUnitSpinner();
        QuoteData qd = QuoteDataCache.getQuoteData(inst);
        // recQuoteData only repaints when commit components are enabled and the quote matches the
        // new alias, so the labels may keep their old text until the next quote arrives.
        recQuoteData(qd);
        // Runs after the instrument changes so the step, display pattern and default price follow
        // the new digit count and quote.
        resetPriceSpinner();
        resetStopLimitSpinner();
    }

    private void initComponent() {
        setOpaque(false);
        setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
        add(Box.createVerticalStrut(2), JideBoxLayout.FIX);// 上部空白
        // The account panel must come first: createPricePanel reads getSelectedAccount from
        // accountBox to fetch lot limits.
        add(createAccountPanel(), JideBoxLayout.FIX);
        add(createPricePanel(), JideBoxLayout.FIX);//报价面板
        add(createValidDatePanel(), JideBoxLayout.FIX);//有效期限面板
        //创建服务器下单价和止损止盈价的差值也即IF部分设定的面板
        if (TradePositionConfig.isShowSpreadPanel()) {
            add(createIFPanel(), JideBoxLayout.FIX);
        }//不显示旧面板
        else {
            add(createNewIfPanel(), JideBoxLayout.FIX);
        }

        add(createReqPanel(), JideBoxLayout.FIX);//显示保证金的面板
        add(createButtonPanel(), JideBoxLayout.FIX);//取消/提交按钮

        errMsgPanel = getErrorMsgPanel();
        if (null != errMsgPanel) {
            add(errMsgPanel, JideBoxLayout.FIX);//错误提示面板(初始化后无任何提示)
        }

        add(Box.createVerticalStrut(2), JideBoxLayout.FLEXIBLE);// 底部空白

        // Only when an alias was given: takes the registry's current quote, paints the prices and
        // order type, sets the default lots and registers the ancestor listener.
        if (null != instrument) {
            QuoteData qd = InstrumentRegistry.getInstance().getQuote(instrument);
            recQuoteData(qd);
            resetPriceField();//重置所有价格,并且reset色
            refreshTypeField();
            resetTradeUnitSpinner();
            registerAncestorListener();
        }
    }

    /**
     * Builds the choice between "valid until cancelled" and "valid until a date". Validity type O
     * and any unknown type use it. The date choice starts selected, so a fresh order carries an
     * expiry date unless the user switches.
     */
    private JPanel createOldPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(Box.createHorizontalStrut(7));
        beforeCancelButton = new JRadioButton(Lang.CommLabel_BeforeCancel);

        cancelTimeButton = new JRadioButton("");
        ButtonGroup gp = new ButtonGroup();
        gp.add(beforeCancelButton);
        gp.add(cancelTimeButton);
        cancelTimeButton.setSelected(true);

        //choice cancel date/time
        panel.add(createCancelDatePanel());

        panel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        panel.add(beforeCancelButton);

        return panel;
    }

    private void registerAncestorListener() {
        // Registered only once, from initComponent, and only when an instrument alias is set.
        addAncestorListener(new OpenOrderPanelAncestorListener(this));
    }

    private void initPriceSpinner() {
        if (null == instrument) return;
        // The value 1 and step 0.0001 are replaced at once by resetPriceSpinner. The lower bound 0
        // keeps the price from going negative.
        SpinnerNumberModel spinnerNumberModel = new SpinnerNumberModel(
                (double) 1, (double) 0, Double.MAX_VALUE, 0.0001);
        priceSpinner = new JSpinner(spinnerNumberModel);

        JSpinner.NumberEditor numberEditor = (JSpinner.NumberEditor) priceSpinner.getEditor();
        // The listener sits on the editor's text document, so it sees each change to the typed
        // text before the spinner commits it.
        numberEditor.getTextField().getDocument().addDocumentListener(new OpenPriceDocumentListener(this, numberEditor));
        numberEditor.getTextField().setColumns(10);

        resetPriceSpinner();

    }

    /**
     * stop/limit spinner修改小数点
     */
    private void resetStopLimitSpinner() {
        // Only the old IF spinners are adjusted; with the new panel both are null and nothing
        // changes. Example: 5 digits divides 1 by 10 five times, giving fraction 5 and step
        // 0.00001.
        int digit = InstrumentRegistry.getInstance().findInstrument(instrument).getDigits();
        double digitD = 1;
        for (int i = 0; i < digit; i++) {
            digitD = digitD / 10;
        }//step
        if (stopSpinner != null) {
            stopSpinner.setFraction(digit);
            stopSpinner.setStep(digitD);
        }
        if (limitSpinner != null) {
            limitSpinner.setFraction(digit);
            limitSpinner.setStep(digitD);
        }
    }

    private void resetPriceSpinner() {
        // The step is 10 to the minus digits, and the pattern gets as many decimals. For example,
        // 4 digits gives step 0.0001 and pattern "#0.0000", and 0 digits gives step 1 and "#0"
        // with no point.
        int digit = InstrumentRegistry.getInstance().findInstrument(instrument).getDigits();
        double digitD = 1;
        for (int i = 0; i < digit; i++) {
            digitD = digitD / 10;
        }//step size
        StringBuffer formatStr = new StringBuffer("#0");
        if (digit > 0) formatStr.append(".");
        for (int i = 0; i < digit; i++) {
            formatStr.append("0");
        }//format of price
        ((SpinnerNumberModel) priceSpinner.getModel()).setStepSize(digitD);

        JSpinner.NumberEditor numberEditor = (JSpinner.NumberEditor) priceSpinner.getEditor();
        DecimalFormat format = new DecimalFormat(formatStr.toString());
        // The formatter goes on the editor's text field, so the displayed price shows exactly the
        // instrument's number of decimals.
        NumberEditorFormatter numberEditorFormatter = new NumberEditorFormatter((SpinnerNumberModel) priceSpinner.getModel(), format);
        DefaultFormatterFactory numberEditorFormatterFatory = new DefaultFormatterFactory(numberEditorFormatter);
        numberEditor.getTextField().setFormatterFactory(numberEditorFormatterFatory);

        // Moves the spinner to a default open price that sits clear of the market; see
        // getPreferPrice.
        priceSpinner.setValue(getPreferPrice());

    }

    /**
     * Places the default price the safe gap plus 6 pips away from the raw quote: below the ask for
     * a buy, above the bid for a sell. Example: ask 1.2345, safe gap 5, pip 0.0001 gives 1.2345 -
     * 11 × 0.0001 = 1.2334. Returns 0 when the cache has no quote.
     */
    private double getPreferPrice() {
        QuoteData qd = QuoteDataCache.getQuoteData(instrument);
        if (qd == null) return 0;
        double price = 0.0;
        int safeGap = InstrumentRegistry.getInstance().findInstrument(instrument).getSafeGap4OpenOrder() + 6;
        double pipSize = InstrumentRegistry.getInstance().getInstrumentDoc(instrument).getPipSize();
        if (isBuyNotSell()) {
            price = qd.getAsk() - safeGap * pipSize;
        } else {
            price = qd.getBid() + safeGap * pipSize;
        }

        return price;
    }

    /**
     * 预算开仓的价格
     * holding valid prompt
     *
     * @return open price
     * @throws ParseException priceSpinner field's content can't match with current format
     */
    final double precalcOpenPrice() throws ParseException {
        double openPrice = 0;
        // Parses the editor's current text rather than the model value, so a price that was typed
        // but not yet committed is used. Text that the format cannot read throws ParseException to
        // every caller.
        JSpinner.NumberEditor numberEditor = (JSpinner.NumberEditor) priceSpinner.getEditor();
        openPrice = numberEditor.getFormat().parse(numberEditor.getTextField().getText()).doubleValue();
        return openPrice;
    }

    /**
     * 根据开仓价格设置相应色
     */
    final void refreshOpenPriceField() {
        final int validRet = isOpenPriceValid();
        JSpinner.NumberEditor numberEditor = (JSpinner.NumberEditor) priceSpinner.getEditor();
        // For VALUE_NONE, commitEdit is tried first. If that fails, the text is reset to the last
        // committed model value. The case then falls through to the valid colour. A result of 1
        // paints the error colour.
        switch (validRet) {
            case VALUE_NONE:
                try {
                    priceSpinner.commitEdit();
                } catch (ParseException e) {
                    e.printStackTrace();
                    numberEditor.getTextField().setValue(priceSpinner.getValue());
                }
                //继续设置为合法色
            case 0:
                numberEditor.getTextField().setBackground(ClientColor.Color_InputValid);
                break;
            case 1:
                numberEditor.getTextField().setBackground(ClientColor.Color_InputError);
                break;
            default:
                //DO NOTHING!!!!!!!!!!
        }
    }

    /**
     * 判断当前锁定的价格是否合法
     *
     * @return VALUE_NONE 价格非数字
     *         0 合法
     *         1 不合法或无法计算
     */
    final int isOpenPriceValid() {
        // A price is valid only when it lies strictly outside a band of plus or minus the safe gap
        // around the spread-added ask for buys, or around the raw bid for sells. Example: ask
        // 1.2350, gap 5 pips of 0.0001 gives the band 1.2345 to 1.2355; 1.2340 returns 0 and
        // 1.2350 returns 1. With no cached quote the result is 1.
        double openPrice = 0;
        try {
            openPrice = precalcOpenPrice();
        } catch (Exception e) {
            return VALUE_NONE;
        }

        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        // Converts the gap from a pip count into price units.
        double safeGap = inst.getSafeGap4OpenOrder() * doc.getPipSize();
        QuoteData qd = QuoteDataCache.getQuoteData(instrument);

        if (qd != null) {//可以计算
            if (isBuyNotSell()) {//开多
                // The account spread is added only on the ask side; the sell check uses the raw
                // bid.
                double ask = SpreadCache.addSpread(qd.getAsk(), getSelectedAccount(), instrument);//加点差
                if (openPrice > ask + safeGap || openPrice < ask - safeGap) {
                    return 0;//合法
                }
                return 1;
            } else {//开空
                double bid = qd.getBid();
                if (openPrice > bid + safeGap || openPrice < bid - safeGap) {
                    return 0;//合法
                }
                return 1;
            }
        }
        //无法计算
        return 1;
    }

    /**
     * Creates accountBox for the account lookups used elsewhere. The row itself shows the default
     * account ID as a label.
     */
    private JPanel createAccountPanel() {
        JPanel accountPanel = new JPanel(new BorderLayout());
        accountPanel.setOpaque(false);
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));

        panel.add(new JLabel(Lang.CommLabel_Account), JideBoxLayout.FIX);
        initAccountComboBox();
        accountBox.setPrototypeDisplayValue("AAAAAAAA");
        panel.add(new JLabel(CommDataUtil.getDefaultAccount() + ""), JideBoxLayout.FIX);

        panel.setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 0));
        accountPanel.add(panel);

        accountPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        return accountPanel;
    }

    /**
     * 添加报价面板
     */
    private JPanel createPricePanel() {
        // Uses two columns: p1 holds the captions and p2 holds the matching widgets, row by row,
        // so a new row must be added to both in the same position. The direction buttons are
        // created before initPriceSpinner, because its default price reads isBuyNotSell.
        JPanel pricePanel = new JPanel();
        pricePanel.setOpaque(false);
        pricePanel.setLayout(new JideBoxLayout(pricePanel, JideBoxLayout.Y_AXIS));
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 6));
        //Title
        JPanel p1 = new JPanel();
        p1.setLayout(new JideBoxLayout(p1, JideBoxLayout.Y_AXIS, 3));//左1
        p1.add(new JLabel(Lang.CommLabel_CurrentPrice, JLabel.RIGHT));
        JLabel prompt = new JLabel(Lang.CommLabel_Direction, JLabel.RIGHT);
        prompt.setForeground(ClientColor.Color_InputPrompt);
        p1.add(prompt);
        prompt = new JLabel(Lang.CommLabel_OpenPrice, JLabel.RIGHT);
        prompt.setForeground(ClientColor.Color_InputPrompt);
        p1.add(prompt);
        p1.add(new JLabel(Lang.CommLabel_Type, JLabel.RIGHT));
        prompt = new JLabel(Lang.CommLabel_TradeUnits, JLabel.RIGHT);
        prompt.setForeground(ClientColor.Color_InputPrompt);
        p1.add(prompt);
        p1.add(new JLabel(Lang.CommLabel_Currency, JLabel.RIGHT));
        //Value
        JPanel p2 = new JPanel();
        p2.setOpaque(false);
        p2.setLayout(new JideBoxLayout(p2, JideBoxLayout.Y_AXIS, 5));//右1
        p2.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);//对齐用

        //当前卖价/买价
        JPanel p3 = new JPanel();
        p3.setOpaque(false);
        p3.setLayout(new JideBoxLayout(p3, JideBoxLayout.X_AXIS));

        buyPriceField = new JLabel();
        buyPriceField.setOpaque(true);
        sellPriceField = new JLabel();
        sellPriceField.setOpaque(true);
        p3.add(sellPriceField, JideBoxLayout.FIX);
        p3.add(new JLabel("/"), JideBoxLayout.FIX);
        p3.add(buyPriceField, JideBoxLayout.FIX);
        p2.add(p3);
        //buy/sell
        JPanel directionPanel = new JPanel();
        directionPanel.setOpaque(false);
        directionPanel.setLayout(new JideBoxLayout(directionPanel, JideBoxLayout.X_AXIS));
        sellButton = new JRadioButton(Lang.CommLabel_Sell);
        sellButton.setOpaque(false);
        buyButton = new JRadioButton(Lang.CommLabel_Buy);
        buyButton.setOpaque(false);
        sellButton.addActionListener(new SellButtonListener(this));
        buyButton.addActionListener(new BuyButtonListener(this));
        // The initial sell selection decides the side used for the first default price.
        sellButton.setSelected(true);

        ButtonGroup directionButtonGroup = new ButtonGroup();
        directionButtonGroup.add(sellButton);
        directionButtonGroup.add(buyButton);

        directionPanel.add(sellButton, JideBoxLayout.FIX);
        directionPanel.add(buyButton, JideBoxLayout.FIX);
        p2.add(directionPanel, JideBoxLayout.FIX);
        //open price
        JPanel op = new JPanel();
        op.setOpaque(false);
        op.setLayout(new JideBoxLayout(op, JideBoxLayout.X_AXIS));
        initPriceSpinner();
        op.add(priceSpinner, JideBoxLayout.FIX);

        p2.add(op);
        JPanel typePanel = new JPanel();
        typePanel.setOpaque(false);
        typePanel.setLayout(new JideBoxLayout(typePanel, JideBoxLayout.X_AXIS));
        typeField = new JTextField();
        typeField.setEditable(false);
        typePanel.add(typeField, JideBoxLayout.FIX);
        // A blank label that starts hidden. refreshTypeField shows it in place of typeField when
        // the price is neither a limit nor a stop, so the row keeps its height.
        typeLabel = new JLabel((" "));
        typeLabel.setVisible(false);
        p2.add(typeLabel);
        p2.add(typePanel);//给空间给该组件显示

        JPanel tradeUnitPanel = new JPanel();
        tradeUnitPanel.setOpaque(false);
        tradeUnitPanel.setLayout(new JideBoxLayout(tradeUnitPanel, JideBoxLayout.X_AXIS));
        // Needs accountBox to exist already, because the lot limits depend on the selected
        // account.
        initTradeUnitSpinner();//interval-minlots

        tradeUnitPanel.add(tradeUnitSpinner, JideBoxLayout.FIX);
        double minLots = CommDataUtil.getMinLots(getSelectedAccount(), this.instrument);
        tradeUnitLabel = new JLabel("(" + Lang.CommLabel_TradeUnitsLowLevel + minLots + ")");
        tradeUnitPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        tradeUnitPanel.add(tradeUnitLabel, JideBoxLayout.FIX);
        tradeUnitPanel.add(Box.createHorizontalStrut(10));
        p2.add(tradeUnitPanel);

        JPanel currencyPanel = new JPanel();
        currencyPanel.setOpaque(false);
        currencyPanel.setLayout(new JideBoxLayout(currencyPanel, JideBoxLayout.X_AXIS));
        // This local shadows the inst field and is used only for the currency name.
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        currencyField = new JTextField(inst.getCurrencyName());
        currencyField.setColumns(8);
        currencyField.setEditable(false);
        currencyPanel.add(currencyField, JideBoxLayout.FIX);
        currencyPanel.add(Box.createHorizontalStrut(10));
        p2.add(currencyPanel);

        panel.add(p1);
        panel.add(p2);
        //放到主面板
        pricePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        pricePanel.add(panel);
        pricePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        pricePanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        JEDIUIUtil.setContainerLimpidity(p1);
        return pricePanel;
    }

    private void initTradeUnitSpinner() {
        // Picks the default lots. An alias containing MINI, in any case, uses minLots. Otherwise
        // it takes the largest multiple of minLots not above 1, clamped into the range minLots to
        // maxLots. Examples: minLots 0.3 gives (int) 3.33 = 3, so 0.9; minLots 2 gives (int) 0.5 =
        // 0, so 0, which is clamped up to 2.
        long account = getSelectedAccount();
        double maxLots = CommDataUtil.getMaxLots(account, instrument);
        double minLots = CommDataUtil.getMinLots(account, instrument);

        double lots = 0;
        if (instrument.toUpperCase().indexOf("MINI") >= 0) {
            lots = minLots;
        } else {
            lots = (int) (1d / minLots) * minLots;
            lots = Math.max(minLots, Math.min(lots, maxLots));
        }

        tradeUnitSpinner = new ComboBoxSpinner((float) lots, 15,
                CommDataUtil.getPresetTradeUnits(), 1, 0, (float) maxLots, (float) minLots);
        tradeUnitSpinner.addChangeListener(new OpenOrderRefreshListener(this));
    }

    /**
     * 重置报价/缺省开仓价
     */
    final void resetPriceField() {
        // Does nothing without a selected account and a cached quote, so the labels keep their
        // last text. The buy label shows the ask with the account spread and the sell label shows
        // the raw bid, the same prices isOpenPriceValid checks against.
        QuoteData qd = QuoteDataCache.getQuoteData(instrument);
        if (getSelectedAccount() != VALUE_NONE && qd != null) {
            double askPrice = SpreadCache.addSpread(qd.getAsk(), getSelectedAccount(), instrument);
            buyPriceField.setText(InstrumentRegistry.getInstance().getInstrumentDoc(instrument).formatPrice(askPrice));
            sellPriceField.setText(InstrumentRegistry.getInstance().getInstrumentDoc(instrument).formatPrice(qd.getBid()));

            final QuoteData tmpQD = QuoteDataCache.getQuoteData(instrument);
            // The flash tasks are given the quote that is in the cache at this moment.
            ColorFlashUtil.submitTask(buyPriceField, new BuyPriceColorTask(this, tmpQD), new BuyPriceDefaultColorTask(this));
            ColorFlashUtil.submitTask(sellPriceField, new SellPriceColorTask(this, tmpQD), new SellPriceDefaultColorTask2(this));
        }
    }

    /**
     * 取得止损价
     *
     * @param isLong 是否是买单
     * @return 止损价
     */
    public double getStopPriceIFD(boolean isLong) throws ParseException {
        // Turns the old panel's pip distance into a price. The spinner value is rounded to whole
        // pips, then subtracted for a long order and added for a short one. Example: open 1.2000,
        // 30 pips, pip 0.0001 gives 1.1970 long and 1.2030 short. Returns 0 when the spinner is
        // disabled or the distance rounds to 0 or less.
        double openPrice = precalcOpenPrice();
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        double stopPrice = 0;
        if (stopSpinner.isSpinnerEnabled()) {
            int deltaPoint = Math.round((float) stopSpinner.getValue());
            if (deltaPoint > 0) {
                if (isLong) {
                    stopPrice = openPrice - deltaPoint * doc.getPipSize();
                } else {
                    stopPrice = openPrice + deltaPoint * doc.getPipSize();
                }
            }
        }
        return stopPrice;
    }


    final double _getIFStopSpinnerValue() {
        // Returns -1 when the new-panel spinner cannot be read, which includes the case where the
        // old panel was built and this field is null.
        try {
            return _stopSpinner.getValue();
        } catch (Exception e) {
            return -1;
        }
    }

    final double _getIFLimitSpinnerValue() {
        try {
            return _limitSpinner.getValue();
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * Gives the new panel's stop baseline: the open price moved by the instrument's safe gap
     * against the position. Example: open 1.2000, gap 5, pip 0.0001 gives 1.1995 long and 1.2005
     * short. A parse failure of the open price propagates.
     */
    public double _getStopPriceIFD(boolean isLong) throws ParseException {
        double openPrice = precalcOpenPrice();
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        // This local Instrument shadows the String field, so this.instrument is used for the
        // alias.
        Instrument instrument = InstrumentRegistry.getInstance().findInstrument(this.instrument);
        double stopPrice = 0;
        int deltaPoint = instrument.getSafeGap4OpenOrder();
        if (isLong)
            stopPrice = openPrice - deltaPoint * doc.getPipSize();
        else
            stopPrice = openPrice + deltaPoint * doc.getPipSize();

        return stopPrice;
    }

    /**
     * Mirrors _getStopPriceIFD for the take-profit side: the gap is added for long orders and
     * subtracted for short ones. With the same numbers this gives 1.2005 long and 1.1995 short.
     */
    public double _getLimitPriceIFD(boolean isLong) throws ParseException {
        double openPrice = precalcOpenPrice();
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        double limitPrice = 0;
        int deltaPoint = InstrumentRegistry.getInstance().findInstrument(instrument).getSafeGap4OpenOrder();
        if (isLong)
            limitPrice = openPrice + deltaPoint * doc.getPipSize();
        else
            limitPrice = openPrice - deltaPoint * doc.getPipSize();
        return limitPrice;
    }

    /**
     * @param isLong 是否是买单
     * @return 止盈价格
     */
    public double getLimitPriceIFD(boolean isLong) throws ParseException {
        // Mirrors getStopPriceIFD: the rounded pip distance is added for long orders and
        // subtracted for short ones. Returns 0 when the spinner is disabled or the distance is not
        // positive.
        double openPrice = precalcOpenPrice();
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        double limitPrice = 0;
        if (limitSpinner.isSpinnerEnabled()) {
            int deltaPoint = Math.round((float) limitSpinner.getValue());
            if (deltaPoint > 0) {
                if (isLong) {
                    limitPrice = openPrice + deltaPoint * doc.getPipSize();
                } else {
                    limitPrice = openPrice - deltaPoint * doc.getPipSize();
                }
            }
        }
        return limitPrice;
    }

    final double getStopPrice(boolean isLong) throws ParseException {
        // Returns the typed open price only when isLimitNotStop classifies it as a stop (-1), and
        // 0 otherwise.
        double openPrice = precalcOpenPrice();
        return isLimitNotStop() == -1 ? openPrice : 0;
    }

    final double getLimitPrice(boolean isLong) throws ParseException {
        // Returns the typed open price only when it is classified as a limit (1), and 0 otherwise.
        // refreshReqMargin relies on this zero.
        double openPrice = precalcOpenPrice();
        if (isLimitNotStop() == 1)
            return openPrice;
        return 0;
    }

    private void initStopSpinner() {
        // Must run after ensureStopCheckBox exists, because isGuarateed reads it. The minimum gap
        // is the guaranteed-stop gap when the guarantee is ticked, and the open-order safe gap
        // otherwise.
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        int minSafeGap;
        if (isGuarateed()) {
            minSafeGap = inst.getGuaranteeStopMinPriceGap();
        } else {
            minSafeGap = inst.getSafeGap4OpenOrder();
        }
        // The anonymous subclass lowers the spinner minimum to 0, below the displayed minimum gap.
        stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop, minSafeGap, 1, 0, false) {
            @Override
            protected double getSpinnerMinValue() {
                return 0;
            }
        };
        stopSpinner.addValueUpdateListener(new OpenOrderStopIFDForecastTask(this));
    }

    private void initLimitSpinner() {
        // The take-profit minimum is always the open-order safe gap; the guarantee setting never
        // affects it.
        int minSafeGap = InstrumentRegistry.getInstance().findInstrument(instrument).getSafeGap4OpenOrder();

        limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit, minSafeGap, 1, 0, false) {
            @Override
            protected double getSpinnerMinValue() {
                return 0;
            }
        };
        limitSpinner.addValueUpdateListener(new OpenOrderLimitIFDForecastTask(this));
    }

    /**
     * 更新高级订单的止损/止盈预测值
     */
    final void refreshStopLimitIFDForeCast() throws ParseException {
        refreshStopIFDForeCast();
        refreshLimitIFDForeCast();
    }

    final void refreshStopIFDForeCast() throws ParseException {
        // Shows the long and short stop prices, joined by "/", only when the spinner is enabled,
        // its value check returns 0 and a quote is cached. Returns at once when the old panel was
        // not built.
        QuoteData qd = QuoteDataCache.getQuoteData(instrument);
        if (stopSpinner == null) return;
        if (stopSpinner.isSpinnerEnabled() && stopSpinner.isValueValid() == 0 && qd != null) {
            InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(qd.getInstrument());
            Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
            int minSafeGap;
            if (isGuarateed()) {
                minSafeGap = inst.getGuaranteeStopMinPriceGap();
            } else {
                minSafeGap = inst.getSafeGap4OpenOrder();
            }
            // The comparison is strict, so a distance equal to the minimum gap shows no forecast.
            String s = stopSpinner.getValue() > minSafeGap ? (doc.formatPrice(getStopPriceIFD(true)) + "/" + doc.formatPrice(getStopPriceIFD(false))) : "";
            stopForecastLabel.setText(s);
        } else {
            stopForecastLabel.setText("");
        }
    }

    final void refreshLimitIFDForeCast() throws ParseException {
        QuoteData qd = QuoteDataCache.getQuoteData(instrument);
        if (limitSpinner == null) return;
        if (limitSpinner.isSpinnerEnabled() && limitSpinner.isValueValid() == 0 && qd != null) {
            Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
            InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(qd.getInstrument());
            int minSafeGap = inst.getSafeGap4OpenOrder();
            // Unlike the stop forecast, the limit value is rounded before the comparison with the
            // minimum gap.
            String s = Math.round(limitSpinner.getValue()) > minSafeGap ? doc.formatPrice(getLimitPriceIFD(true)) + "/" + doc.formatPrice(getLimitPriceIFD(false)) : "";
            limitForecastLabel.setText(s);
        } else {
            limitForecastLabel.setText("");
        }
    }

    final boolean isGuarateed() {
        return ensureStopCheckBox.isSelected();
    }

    /**
     * Re-derives everything that depends on the guarantee state. It sets the extra-charge hint
     * (only if the guarantee row exists), then the minimum-gap hint, then both forecasts, since
     * the stop forecast's threshold changes with the guarantee.
     */
    final void resetGuarateed() throws ParseException {

        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        if (ensureGapLabel != null) {
            if (isGuarateed()) {
                int chargePoint = inst.getGuaranteeStopChargePoint();
                ensureGapLabel.setText("(" + Lang.CommLabel_ExtraDiffPrice + "+/-" + chargePoint + ")");
            } else {
                ensureGapLabel.setText("");
            }
        }
        int minSafeGap;
        if (isGuarateed()) {
            minSafeGap = inst.getGuaranteeStopMinPriceGap();
        } else {
            minSafeGap = inst.getSafeGap4OpenOrder();
        }
        stopLabel.setText("(" + Lang.CommLabel_LowLevel + minSafeGap + ")");
        refreshStopLimitIFDForeCast();
    }

    final void resetTradeUnitSpinner() {
        // Applies the same default-lot rule as initTradeUnitSpinner to the existing spinner. It is
        // skipped when no account is selected, and the value range always starts at 0.
        long account = getSelectedAccount();
        if (account != VALUE_NONE) {
            double maxLots = CommDataUtil.getMaxLots(account, instrument);
            double minLots = CommDataUtil.getMinLots(account, instrument);

            double lots = 0;
            if (instrument.toUpperCase().indexOf("MINI") >= 0) {
                lots = minLots;
            } else {
                lots = (int) (1d / minLots) * minLots;
                lots = Math.max(minLots, Math.min(lots, maxLots));
            }

            tradeUnitSpinner.setValueRange(0, (float) maxLots);
            tradeUnitSpinner.setMinStep((float) minLots);
            tradeUnitSpinner.setValue((float) (lots));
        }
    }

    final void refreshReqMargin() {
        try {
            // Any exception in this method leaves the previous margin text unchanged.
            double units = tradeUnitSpinner.getSelectedValue();

            Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
            BasicCurrency currency = TradeConfigCache.getInstance().getCurrency(inst.getCurrencyName());

            double limitPrice = getLimitPrice(isBuyNotSell());//limit price
            double stopPrice = getStopPrice(isBuyNotSell());//stop price
            // Uses the limit price when the order is classified as a limit, otherwise the stop
            // price. When the price is neither, both are 0, so a margin-type-0 instrument shows a
            // margin of 0.
            double currPrice = limitPrice < 0.0001 ? stopPrice : limitPrice;
            double percent = CommDataUtil.getOpenMarginPercentage(getSelectedAccount(), instrument);

            double marginVal = 0;
            // For type 0 the margin is units × amount per lot × price × percent; for example 2 ×
            // 100000 × 1.2345 × 0.01 = 2469. Other types use units × percent.
            if (inst.getMarginType() == 0)
                marginVal = units * inst.getAmountPerLot() * currPrice * percent;
            else
                marginVal = units * percent;

            String marginValStr = DecimalUtil.formatMoney(marginVal, inst.getCurrencyName());
            reqMarginField.setText(marginValStr + " " + currency.getShortName());
        } catch (Exception e) {
        }

    }

    /**
     * Compares the cached quote with the given old one. A change below 0.00001, which includes no
     * change and any fall, picks the fall colour; only larger rises pick the rise colour. Returns
     * null when either quote is missing.
     */
    final Color getPriceFieldBg(QuoteData oldQD, boolean isAsk) {
        if (oldQD == null) {
            return null;
        }
        QuoteData newQD = QuoteDataCache.getQuoteData(instrument);

        if (newQD != null && oldQD != null) {
            if (isAsk) {
                return newQD.getAsk() - oldQD.getAsk() < 0.00001 ? ClientColor.Color_Change_Fall : ClientColor.Color_Change_Rise;
            } else {
                return newQD.getBid() - oldQD.getBid() < 0.00001 ? ClientColor.Color_Change_Fall : ClientColor.Color_Change_Rise;
            }
        } else {
            return null;
        }
    }

    /**
     * Uses the same threshold as getPriceFieldBg, but returns the foreground colours.
     */
    final Color getPriceFieldFg(QuoteData oldQD, boolean isAsk) {
        if (oldQD == null) {
            return null;
        }
        QuoteData newQD = QuoteDataCache.getQuoteData(instrument);

        if (newQD != null && oldQD != null) {
            if (isAsk) {
                return newQD.getAsk() - oldQD.getAsk() < 0.00001 ? ClientColor.QuoteFall_Fg : ClientColor.QuoteRise_Fg;
            } else {
                return newQD.getBid() - oldQD.getBid() < 0.00001 ? ClientColor.QuoteFall_Fg : ClientColor.QuoteRise_Fg;
            }
        } else {
            return null;
        }
    }

    final long getSelectedAccount() {
        // Returns VALUE_NONE when nothing is selected or the item is not a Long.
        Object selectedItem = accountBox.getSelectedItem();
        if (selectedItem instanceof Long) {
            return (Long) selectedItem;
        }
        return VALUE_NONE;
    }

    private void initAccountComboBox() {
        accountBox = new JComboBox();

        AccountStore[] amcas = AccountRegistry.getInstance().getAccounts();
        ArrayList accountList = new ArrayList();
        for (int i = 0; i < amcas.length; i++) {
            accountList.add(amcas[i].getAccountID());
        }
        // Sorted ascending, with duplicates kept. The default account is selected when present,
        // otherwise the first item added, the smallest ID, stays selected.
        Collections.sort(accountList);
        for (Iterator itr = accountList.iterator(); itr.hasNext(); ) {
            long l = (long) (Long) itr.next();
            accountBox.addItem(l);
        }
        accountBox.setSelectedItem(Long.valueOf(CommDataUtil.getDefaultAccount()));

        // The listener is added after the initial fill and selection, so building the list does
        // not notify it.
        accountBox.addItemListener(new OpenOrderAccountItemListener(this));
    }

    final boolean isIFDGuarateed() {
        // A null-safe version of isGuarateed. It returns false when the new IF panel was built and
        // no checkbox exists.
        if (ensureStopCheckBox != null)
            return ensureStopCheckBox.isSelected();
        return false;
    }

    final boolean isBuyNotSell() {
        return buyButton.isSelected();
    }

    final String getExpireTime() throws ParseException {
        // Only validity type O with the expiry-date choice produces a time, formatted from the
        // picker. Valid-until-cancelled, D, W and any other type all return null.
        if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O")) {
            if (beforeCancelButton.isSelected()) {
                return null;
            }
            return TimeUtil.formatToDBTime(cancelDatePicker.getSelectedDate());
        } else if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("D")) {
            return null;
        } else if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("W")) {
            return null;
        }
        return null;
    }

    private JPanel createValidDatePanel() {
        // Type O gets a caption, the current-time label and the cancel choice. D or W get only
        // caption text, so beforeCancelButton, cancelTimeButton and cancelDatePicker stay null.
        // Any other type gets the cancel choice without the current-time label.
        JPanel validDatePanel = new JPanel();
        validDatePanel.setLayout(new JideBoxLayout(validDatePanel, JideBoxLayout.Y_AXIS, 3));

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.X_AXIS, 3));

        topPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);

        // Created for every validity type, because freshUI sets its text every time it runs.
        currentTimeLabel = new JLabel(Lang.CommLabel_Current);
        JLabel temp = new JLabel();
        topPanel.add(temp);

        if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O")) {
            topPanel.add(currentTimeLabel);
            temp.setText(Lang.ValidPeriodTo);
        }
        validDatePanel.add(topPanel);
        if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O")) {
            validDatePanel.add(createOldPanel());
        } else if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("D")) {
            temp.setText(Lang.LANG10037);
        } else if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("W")) {
            temp.setText(Lang.LANG10038);
        } else {
            validDatePanel.add(createOldPanel());
        }
        validDatePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

        JEDIUIUtil.setContainerLimpidity(validDatePanel);
        return validDatePanel;
    }

    private JPanel createCancelDatePanel() {
        JPanel datePanel = new JPanel();
        datePanel.setLayout(new JideBoxLayout(datePanel, JideBoxLayout.X_AXIS, 3));
        datePanel.add(cancelTimeButton, JideBoxLayout.FIX);//choice box
        cancelDatePicker = new JDatePicker(3);
        datePanel.add(cancelDatePicker, JideBoxLayout.FIX);
        datePanel.add(Box.createHorizontalStrut(5));

        cancelTimeButton.addChangeListener(new OpenOrderCancelTimeListener(this));

        // The change listener only reacts to later changes, so this sets the picker's starting
        // state to match the preselected date choice.
        cancelDatePicker.setEnabled(cancelTimeButton.isSelected());

        JEDIUIUtil.setContainerLimpidity(datePanel);
        return datePanel;
    }

    //==============================================================

    /**
     * 取得Open Order IF 面板（作为ValidDate Panel的下面，止损止盈面板）
     */
    private JPanel createIFPanel() {
        // The checkbox is created before initStopSpinner and the minimum-gap lookup, because both
        // call isGuarateed.
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);

        JPanel ifPanel = new JPanel();
        ifPanel.setOpaque(false);
        ifPanel.setLayout(new JideBoxLayout(ifPanel, JideBoxLayout.Y_AXIS));

        // The overrides fix the insets at 1 pixel on every side. The one-argument form fills and
        // returns the Insets it is given, creating one when it gets null.
        ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop) {
            @Override
            public Insets getInsets() {
                return new Insets(1, 1, 1, 1);
            }

            @Override
            public Insets getInsets(Insets i) {
                if (i == null) i = new Insets(1, 1, 1, 1);
                i.bottom = 1;
                i.top = 1;
                i.left = 1;
                i.right = 1;
                return i;
            }
        };
        ensureStopCheckBox.setOpaque(false);

        final JPanel liftPanel = new JPanel();
        liftPanel.setOpaque(false);
        liftPanel.setLayout(new JideBoxLayout(liftPanel, JideBoxLayout.X_AXIS));
        liftPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
        liftPanel.add(new JLabel(Lang.CommLabel_IFOrder));
        ifPanel.add(liftPanel);
        final JPanel ifOrderPanel = new JPanel();
        ifOrderPanel.setOpaque(false);
        ifOrderPanel.setLayout(new JideBoxLayout(ifOrderPanel, JideBoxLayout.X_AXIS, 5));

        JPanel p1 = new JPanel();
        p1.setOpaque(false);
        p1.setLayout(new JideBoxLayout(p1, JideBoxLayout.Y_AXIS, 2));

        final JPanel stopPanel = new JPanel();
        stopPanel.setOpaque(false);
        stopPanel.setLayout(new JideBoxLayout(stopPanel, JideBoxLayout.X_AXIS));
        initStopSpinner();
        int minSafeGap;
        if (isGuarateed()) {
            minSafeGap = inst.getGuaranteeStopMinPriceGap();
        } else {
            minSafeGap = inst.getSafeGap4OpenOrder();
        }
        stopLabel = new JLabel("(" + Lang.CommLabel_LowLevel + minSafeGap + ")");
        stopPanel.add(stopSpinner, JideBoxLayout.FIX);
        stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        stopPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);//与开仓价差价
        stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        stopPanel.add(stopLabel);//止损下限
        stopForecastLabel = new JLabel();//止损预测
        stopPanel.add(stopForecastLabel);
        p1.add(stopPanel);

        final JPanel ensurePanel = new JPanel();
        ensurePanel.setOpaque(false);
        ensurePanel.setLayout(new JideBoxLayout(ensurePanel, JideBoxLayout.X_AXIS, 3));
        ensureStopCheckBox.addChangeListener(new OpenOrderGuaranteeListener(this));
        // The guarantee row is offered only when the instrument's flag equals 1.
        boolean hasGuarantee = inst.getCanUseGuaranteeStop() == 1;
        if (hasGuarantee) {
            ensureStopCheckBox.setVisible(true);
            ensureGapLabel = new JLabel();
            ensurePanel.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
            ensurePanel.add(ensureStopCheckBox, JideBoxLayout.FIX);
            ensurePanel.add(ensureGapLabel);
            p1.add(ensurePanel);
        } else {
            // When the guarantee is unavailable, the checkbox is hidden, disabled and deselected.
            // isGuarateed then stays false, getCommitComponents leaves it out, and ensureGapLabel
            // stays null, which resetGuarateed checks for.
            ensureStopCheckBox.setVisible(false);
            ensureStopCheckBox.setEnabled(false);
            ensureStopCheckBox.setSelected(false);
            p1.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        }
        JPanel limitPanel = new JPanel();
        limitPanel.setOpaque(false);
        limitPanel.setLayout(new JideBoxLayout(limitPanel, JideBoxLayout.X_AXIS));
        initLimitSpinner();
        limitPanel.add(limitSpinner, JideBoxLayout.FIX);
        limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        limitPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);//与开仓价差价
        limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        int minSafeGap2 = inst.getSafeGap4OpenOrder();
        limitLabel = new JLabel("(" + Lang.CommLabel_LowLevel + minSafeGap2 + ")");

        limitPanel.add(limitLabel);//止盈下限
        limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        limitForecastLabel = new JLabel();//止盈预测
        limitPanel.add(limitForecastLabel);
        p1.add(limitPanel);

        ifOrderPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        ifOrderPanel.add(p1);
        ifPanel.add(ifOrderPanel);
        ifPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

        ifPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        return ifPanel;
    }

    private JPanel createReqPanel() {
        JPanel reqPanel = new JPanel();
        reqPanel.setLayout(new JideBoxLayout(reqPanel, JideBoxLayout.Y_AXIS));

        JPanel nPanel = new JPanel();
        nPanel.setLayout(new JideBoxLayout(nPanel, JideBoxLayout.X_AXIS));
        nPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
        nPanel.add(new JLabel(Lang.CommLabel_Req));

        reqPanel.add(nPanel);

        JPanel wPanel = new JPanel();
        wPanel.setLayout(new JideBoxLayout(wPanel, JideBoxLayout.X_AXIS, 5));

        wPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        wPanel.add(new JLabel(Lang.CommLabel_ReqMargin), JideBoxLayout.FIX);
        // refreshReqMargin writes the formatted margin and currency short name here.
        reqMarginField = new JLabel();
        reqMarginField.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        wPanel.add(reqMarginField);

        reqPanel.add(nPanel);
        reqPanel.add(wPanel);
        reqPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

        reqPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        JEDIUIUtil.setContainerLimpidity(reqPanel);
        return reqPanel;
    }

    /**
     * 取得按钮面板
     */
    private JPanel createButtonPanel() {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
        JEDIUIUtil.initJEDIButtonColor(cancelButton);
        GradientButton commitButton = new GradientButton(Lang.CommLabel_Commit);
        JEDIUIUtil.initJEDIButtonColor(commitButton);
        // Only the commit button joins the commit components; the cancel button stays usable at
        // all times.
        commitCompVec.add(commitButton);
        cancelButton.addActionListener(new OpenOrderCloseListener(this));
        commitButton.addActionListener(new OpenOrderSubmitListener(this));
        buttonPanel.add(cancelButton);
        buttonPanel.add(commitButton);

        JEDIUIUtil.setContainerLimpidity(buttonPanel);
        return buttonPanel;
    }

    final void refreshTypeField() {
        // Each branch calls isLimitNotStop again, which re-reads the typed price and the quote.
        // Any exception clears the type text.
        try {
            if (isLimitNotStop() == 1) {
                setTypeFieldVisiable(true);
                typeLabel.setVisible(false);

                typeField.setText(" " + Lang.CommLabel_Limit);
            } else if (isLimitNotStop() == -1) {
                setTypeFieldVisiable(true);
                typeLabel.setVisible(false);

                typeField.setText(" " + Lang.TableHeader_Stop);
            } else {
                typeLabel.setVisible(true);
                setTypeFieldVisiable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            typeField.setText("");
        }
    }

    private void setTypeFieldVisiable(boolean visiable) {
        // Calls setVisible only when the visibility would actually change.
        boolean pv = typeField.isVisible();
        if (visiable) {
            if (!pv) {
                typeField.setVisible(visiable);
            }
        } else {
            if (pv) {
                typeField.setVisible(visiable);
            }
        }
    }

    /**
     * pirce spinner当前为止损单或限价单,或都不是
     *
     * @return 0 都不是
     *         1 限价
     *         -1 止损
     */
    private int isLimitNotStop() throws ParseException {
        double sPrice = 0;
        if (isOpenPriceValid() == 0) {
            sPrice = precalcOpenPrice();
            Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
            InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
            QuoteData qd = QuoteDataCache.getQuoteData(instrument);
            if (qd == null) return 0;
            double askPrice = isBuyNotSell() ? SpreadCache.addSpread(qd.getAsk(), getSelectedAccount(), instrument) : qd.getBid();//ask 加差价  bid price no change

            int safeGap = inst.getSafeGap4OpenOrder();
            // A negative safe gap is treated as 0, so the band collapses to the quote itself.
            if (safeGap <= 0) {
                safeGap = 0;
            }
            double greater = askPrice + safeGap * doc.getPipSize();

            double lesser = askPrice - safeGap * doc.getPipSize();

            if (sPrice >= greater || sPrice <= lesser) {//限价单或止损单
                return isBuyNotSell() ? sPrice < askPrice ? 1 : -1 : sPrice > askPrice ? 1 : -1;
            } else {//不是限价单或止损单
                return 0;
            }
        } else {
            return 0;
        }
    }

    //==============================================================
    //检测输入的价格,数量等是否合法
    public int checkInputMsg() {
        return 0;
    }

    @Override
    public void recQuoteData(QuoteData qd) {
        // Off the event thread, the caller blocks in invokeAndWait until QuoteDataUpdate has run,
        // and any exception is only printed. On the event thread, the method ignores quotes for
        // other instruments and quotes that arrive while the commit components are disabled.
        if (SwingUtilities.isEventDispatchThread()) {
            if (isCommitComponentsEnabled()) {
                if (null != qd && qd.getInstrument().equals(instrument)) {//重置价格
                    resetPriceField();
                    // The price colour, type and margin are refreshed after the labels. Both the
                    // type and the margin depend on isLimitNotStop, which reads the same cached
                    // quote.
                    refreshOpenPriceField();//验证收到的新报价是否能成交
                    refreshTypeField();
                    refreshReqMargin();
                }
            }
        } else {
            try {
                SwingUtilities.invokeAndWait(new QuoteDataUpdate(this, qd));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected AbstractErrMsgPanel createErrorMsgPanel() {
        return new DefaultErrorMsgPanel();
    }

    @Override
    protected JComponent[] getCommitComponents() {
        ArrayList list = new ArrayList();
        list.addAll(commitCompVec);
        list.add(sellButton);
        list.add(buyButton);
        list.add(accountBox);
        list.add(priceSpinner);
        list.add(tradeUnitSpinner);
        list.add(beforeCancelButton);
        list.add(cancelTimeButton);
        // The date picker joins only for type O with the expiry-date choice selected. The
        // guarantee checkbox joins only while it is enabled, so it is left out when the guarantee
        // is unavailable.
        if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O") && cancelTimeButton.isSelected()) {
            list.add(cancelDatePicker);
        }
        list.add(stopSpinner);
        list.add(limitSpinner);
        list.add(sellButton);
        if (ensureStopCheckBox != null && ensureStopCheckBox.isEnabled()) {//止损不可点时就不用gona到这里了
            list.add(ensureStopCheckBox);
        }
        JComponent[] components = (JComponent[]) list.toArray(new JComponent[0]);
        return components;
    }

    @Override
    public void setEnableCommitComponents(boolean enabled) {
        // Because recQuoteData ignores quotes while the components are disabled, the current quote
        // is pulled again as soon as they are enabled.
        super.setEnableCommitComponents(enabled);
        if (isCommitComponentsEnabled() && instrument != null) {//刷新报价
            QuoteData qd = InstrumentRegistry.getInstance().getQuote(instrument);
            recQuoteData(qd);
        }
    }

    @Override
    public void freshUI() {
        // Stamps the current time label with the local clock, formatted by TimeUtil.
        currentTimeLabel.setText(Lang.CommLabel_Current + TimeUtil.formatToDBTime(new Date(System.currentTimeMillis())));

    }


    //=======================================IF ORDER============================================================


    private JPanel _createStopPanel() {
        // Needs _stopSpinner to be built first. It starts with the sell-side baseline and the ">"
        // sign, and onDataChange switches both for buys. If the baseline cannot be computed, the
        // label shows 0 formatted.
        JPanel iPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        iPanel.setOpaque(false);
        stopDireLabel = new JLabel(">");
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        double value = 0;
        try {
            value = _getStopPriceIFD(false);
        } catch (Exception e) {
        }
        showStopPriceLabel = new JLabel(doc.formatPrice(value));


        iPanel.add(Box.createHorizontalStrut(5));
        iPanel.add(_stopSpinner);
        iPanel.add(stopDireLabel);
        iPanel.add(showStopPriceLabel);
        return iPanel;
    }

    private JPanel _createLimitPanel() {
        // Mirrors _createStopPanel for the take-profit side, starting with the sell-side limit
        // baseline and the "<" sign.
        JPanel iPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
        iPanel.setOpaque(false);

        limitDireLabel = new JLabel("<");
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        double value = 0;
        try {
            value = _getLimitPriceIFD(false);
        } catch (Exception e) {
        }
        showLimitPriceLabel = new JLabel(doc.formatPrice(value));

        iPanel.add(Box.createHorizontalStrut(5));
        iPanel.add(_limitSpinner);
        iPanel.add(limitDireLabel);
        iPanel.add(showLimitPriceLabel);
        return iPanel;
    }

    /**
     * The step is one unit in the last of digits plus extraDigit decimals. For example, 4 digits
     * plus 1 extra builds "0.00001". Zero digits gives a step of 1.
     */
    private double getStep() {
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        int digits = inst.getExtraDigit() + inst.getDigits();
        StringBuffer tmp = new StringBuffer();
        tmp.append("0.");
        for (int i = 0; i < digits; i++) {
            if (i == digits - 1) {
                tmp.append("1");
                break;
            }
            tmp.append("0");
        }

        double step = Double.parseDouble(tmp.toString());
        if (digits == 0) step = 1;
        return step;
    }

    private JLabel stopDireLabel;//<,>声明
    private JLabel showStopPriceLabel;//止损触发价格

    final void onDataChange(boolean buy) {//需要判断对 止损，止盈进行联动
        // Does nothing when the old IF panel is shown, because the underscore spinners exist only
        // in the new one.
        if (TradePositionConfig.isShowSpreadPanel()) return;
        double stopBaseLine = 0;
        try {
            stopBaseLine = _getStopPriceIFD(buy);
        } catch (Exception e) {
            stopBaseLine = 0;
        }
        // For a buy, the stop starts one step below its baseline and the limit one step above its
        // own; a sell reverses both. Example: a buy at open 1.2000, gap 5, pip 0.0001, step
        // 0.00001 gives stop 1.19949 under baseline 1.1995, and limit 1.20051 over baseline
        // 1.2005.
        double stopValue = buy ? stopBaseLine - getStep() : stopBaseLine + getStep();
        boolean lessThan = buy;
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        try {
            if (showStopPriceLabel != null)
                showStopPriceLabel.setText(doc.formatPrice(_getStopPriceIFD(buy)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopDireLabel.setText(buy ? "<" : ">");
        _stopSpinner.setValue(stopValue);
        _stopSpinner.setBaseLineData(stopBaseLine);
        _stopSpinner.setLessThan(lessThan);

        double limitBaseLine = 0;
        try {
            limitBaseLine = _getLimitPriceIFD(buy);
        } catch (Exception e) {
            // On failure the limit baseline becomes -1, while the stop baseline above falls back
            // to 0.
            limitBaseLine = -1;
        }
        double limitvalue = buy ? limitBaseLine + getStep() : limitBaseLine - getStep();
        boolean lessTHan = !buy;
        try {
            showLimitPriceLabel.setText(doc.formatPrice(_getLimitPriceIFD(buy)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        limitDireLabel.setText(buy ? ">" : "<");

        _limitSpinner.setLessThan(lessTHan);
        _limitSpinner.setValue(limitvalue);
        _limitSpinner.setBaseLineData(limitBaseLine);
    }

    private void _initLimitSpinner() {
        // Starts on the sell side, matching what onDataChange(false) sets: one step below the sell
        // limit baseline, with digits plus extraDigit decimals read from the inst field.
        double limitvalue = 0;
        try {
            limitvalue = _getLimitPriceIFD(false);
        } catch (Exception e) {
            limitvalue = -1;
        }
        _limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit, limitvalue - getStep(), 0, Double.MAX_VALUE, limitvalue, getStep(), 0, inst.getDigits() + inst.getExtraDigit(), true);
    }

    private void _initStopSpinner() {
        // Starts on the sell side, one step above the sell stop baseline, or above 0 when the open
        // price cannot be read.
        double stopvalue = 0;
        try {
            stopvalue = _getStopPriceIFD(false);
        } catch (Exception e) {
            stopvalue = 0;
        }
        _stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop, stopvalue + getStep(), 0, Double.MAX_VALUE, stopvalue, getStep(), 0, inst.getDigits() + inst.getExtraDigit(), false);
    }

    private JLabel showLimitPriceLabel;
    private JLabel limitDireLabel;

    private JPanel createNewIfPanel() {
        JPanel ifPanel = new JPanel();
        ifPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        ifPanel.setOpaque(false);
        ifPanel.setLayout(new JideBoxLayout(ifPanel, JideBoxLayout.Y_AXIS));

        final JPanel liftPanel = new JPanel();
        liftPanel.setOpaque(false);
        liftPanel.setLayout(new JideBoxLayout(liftPanel, JideBoxLayout.X_AXIS));
        liftPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
        liftPanel.add(new JLabel(Lang.CommLabel_IFOrder));
        ifPanel.add(liftPanel);
        // Both spinners must exist before the panels that add them are built.
        _initStopSpinner();
        _initLimitSpinner();
        ifPanel.add(_createStopPanel(), JideBoxLayout.FIX);
        ifPanel.add(_createLimitPanel(), JideBoxLayout.FIX);
        return ifPanel;
    }


}
