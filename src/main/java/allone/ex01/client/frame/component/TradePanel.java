/*
 * Builds a Swing order-entry panel for one instrument and keeps it in step with the market. The
 * panel stacks these parts vertically: an account selector, a trade-unit spinner, sell and buy
 * price buttons, stop and limit spinners with forecast labels, an optional force-open checkbox, a
 * required-margin label and a hidden "sent to market" strip. Quotes arrive through recQuoteData,
 * which pushes the cached quote to the price buttons in quoteReceiverVec and schedules forecast
 * and margin refreshes on the event thread. Stop and limit prices come from that quote, the
 * selected account's spread and the spinner tick count times the pip size. The account box must
 * exist before the trade-unit spinner and the stop and limit widgets, because all of these read
 * the selected account.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.FloatGapPanel;
import unnamed.SpreadCache;

/**
 * 下单面板
 */

public class TradePanel extends TradePanelFather implements ClickTradeListener, QuoteDataListener, VolumnListener
{
    /**
     * Holds the sell and buy PricePairsButtons added in createPriceButtonPanel. resetQuoteData
     * casts its elements to QuoteDataListener, the volume callbacks cast them to VolumnListener,
     * and getCommitComponents treats them as JComponents, so anything added here must be all
     * three.
     */
    private Vector quoteReceiverVec = new Vector();
    /** 品种 */
    String instrument;
    /** 交易数量大小范围 */
    ComboBoxSpinner tradeUnitSpinner;
    /** 交易单位 */
    private JTextField currencyField;
    ValueRangeSpinner stopSpinner;  // 止损指定
    ValueRangeSpinner limitSpinner; // 价格指定
    /** 交易账号 */
    JComboBox accountBox;
    /** 坚持止损 */
    JCheckBox ensureStopCheckBox;
    /** 强制开仓 */
    JCheckBox forceOpenBox;
    /**
     * Field initializers run before the constructor body, so initComponent can use this value to
     * preselect forceOpenBox. It is true when the force-open option is hidden and comes from the
     * trade configuration otherwise.
     */
    boolean origForceState = DBClientConfig.isShowForceOpenPosition() ? Configuration.getTradeConfig().isOpenNew() : true;
    /** 坚持止损的附加费 */
    private JLabel ensureGapLabel;
    private JLabel stopLabel;
    private JLabel limitLabel;
    private IFForecastLabel stopForecastLabel;
    private IFForecastLabel limitForecastLabel;
    JLabel reqMarginField;
    /** 点击下单转发尺寸调整 */
    private FloatGapPanel priceMoveGap;

    private JLabel tradeUnitLabel;

    /**
     * onMktOrderHasSendToMarket shows the sent strip only when the reported id equals this value,
     * so a null value never matches a non-null id.
     */
    String ipHashID;
    /**
     * Records the message id from the last market-order notice that matched ipHashID.
     */
    String messageID;

    /**
     * @param p_instrument 品种，如：USDCHF
     */
    public TradePanel(String p_instrument)
    {
        // The instrument must be set before initComponent, because every builder looks up
        // instrument data, lot limits and quotes by this name.
        this.instrument = p_instrument;
        initComponent();
        // Re-reads the flag from the checkbox so that the stored state matches what the panel
        // actually shows after construction.
        origForceState=forceOpenBox.isSelected();
    }

    /**
     * Switches the panel to another instrument without rebuilding its components: the buttons
     * receive the new instrument's cached quote, the forecasts and margin are re-run, and the
     * float-gap control is rebound.
     */
    public void setInstrument(String p_instrument)
    {
        this.instrument = p_instrument;
        resetQuoteData(); // 更新引用最新行情的对象
        // 根据品种，重置浮动尺寸的品种。
        getPriceMoveGap().setModel(InstrumentConfig.getInstance().getInstrument(p_instrument));
    }

    private void initComponent()
    {
        // The order of the add calls below sets the top-to-bottom order of the sections.
        setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS ,3));
        setBackground(ClientColor.Color_TableScroll_bg);
        // forceOpenBox and accountBox are created here, ahead of the builders, because
        // createAccountPanel, getTradeBasicParamPanel and forceOpenPanel all read them.
        forceOpenBox = new JCheckBox(Lang.CommLabel_ForceOpen);
        forceOpenBox.setOpaque(false);
        forceOpenBox.setSelected(origForceState);
        accountBox = new JComboBox();
        accountBox.setOpaque(false);
        add(Box.createVerticalStrut(2), JideBoxLayout.FIX);
        add(createAccountPanel(), JideBoxLayout.FIX);
        add(createPricePanel(), JideBoxLayout.FIX);
        add(createLimitStopPanel(), JideBoxLayout.FIX);
        // forceOpenPanel is always built, so its ForceStateListener is attached even when the
        // panel itself is not added.
        JPanel forceOpenPanel = forceOpenPanel();
        if (DBClientConfig.isShowForceOpenPosition())
            add(forceOpenPanel, JideBoxLayout.FIX);
        add(createReqPanel(), JideBoxLayout.FIX);
        // getErrorMsgPanel can return null, and in that case no error row is added.
        errMsgPanel = getErrorMsgPanel();
        if (errMsgPanel != null)
            add(errMsgPanel, JideBoxLayout.FIX);
        // This flexible strut absorbs any spare height, which keeps the sent-to-market strip
        // pinned to the bottom.
        add(Box.createVerticalStrut(2), JideBoxLayout.FLEXIBLE);
        sendToMktPanel = createSendToMktPanel();
        // Stays hidden until onMktOrderHasSendToMarket reports an order for this panel's ipHashID.
        sendToMktPanel.setVisible(false);
        add(sendToMktPanel, JideBoxLayout.FIX);
        // Seeds the price buttons and forecasts with the registry's current quote instead of
        // waiting for the next tick.
        if (null!=this.instrument)
            recQuoteData(InstrumentRegistry.getInstance().getQuote(this.instrument));
        addAncestorListener(new TradePanelAncestorListener(this));
    }

    private FloatGapPanel getPriceMoveGap()
    {
        // Created lazily on first use by getTradeBasicParamPanel, setInstrument or
        // setEnableCommitComponents, so all three share a single instance bound to the current
        // instrument.
        if (priceMoveGap==null)
        {
            priceMoveGap = new FloatGapPanel(InstrumentConfig.getInstance().getInstrument(this.instrument));
        }
        return priceMoveGap;
    }

    /** 默认交易数量 */
    final void resetTradeUnitsSpinnerValue()
    {
        // Uses the account currently selected in the box, or -1 when the box is empty.
        float f = CommDataUtil.getClickTradeUnits(getSelectedAccount(), instrument);
        tradeUnitSpinner.setValue(f);
    }

    private JPanel sendToMktPanel;

    /**
     * 顶部账户
     */
    private JPanel createAccountPanel()
    {
        JPanel backgroundPanel = new JPanel(new BorderLayout());
        backgroundPanel.setOpaque(false);
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        panel.add(new JLabel(Lang.CommLabel_Account), JideBoxLayout.FIX);
        initAccountComboBox();
        // The prototype value fixes the combo box width to eight characters, whatever the length
        // of the account ids.
        accountBox.setPrototypeDisplayValue("AAAAAAAA");
        panel.add(accountBox, JideBoxLayout.FIX);
        panel.setBorder(BorderFactory.createEmptyBorder(1, 10, 1, 0));
        backgroundPanel.add(panel);
        backgroundPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        return backgroundPanel;
    }

    private JPanel createSendToMktPanel()
    {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
        panel.setOpaque(false);
        JLabel hasSendLabel = new JLabel(Lang.Description_HasSendToMkt, SwingConstants.RIGHT);
        GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
        // The cancel button is shown only when Configuration allows cancelling click trades, but
        // its OrderButtonListener is always attached.
        cancelButton.setVisible(Configuration.isCancelClickTrade());
        JEDIUIUtil.initJEDIButtonColor(cancelButton);
        cancelButton.addActionListener(new OrderButtonListener(this, cancelButton));
        panel.add(hasSendLabel);
        panel.add(cancelButton);
        return panel;
    }

    private void initAccountComboBox()
    {
        AccountStore[] accountList = AccountRegistry.getInstance().getAccounts();
        ArrayList accIDList = new ArrayList();
        for (int i = 0; i < accountList.length; i++)
        {
            // Account ids are boxed as Long so they sort numerically; for example, 3002 and 1001
            // are listed as 1001 and then 3002, and the first id added becomes the default
            // selection.
            accIDList.add(new Long(accountList[i].getAccountID()));
        }
        Collections.sort(accIDList);

        Iterator it = accIDList.iterator();
        while (it.hasNext())
        {
            accountBox.addItem(it.next());
        }
        // The listener is added after the items, so the automatic selection of the first item does
        // not reach AccountChangeListener.
        accountBox.addItemListener(new AccountChangeListener(this));
    }

    private JPanel tradeBasicParamPanel;

    private JPanel createPricePanel()
    {
        JPanel backgroundPanel = new JPanel();
        backgroundPanel.setOpaque(false);
        backgroundPanel.setLayout(new JideBoxLayout(backgroundPanel, JideBoxLayout.Y_AXIS));

        // 取得当前品种。
        Instrument find_instance = InstrumentRegistry.getInstance().findInstrument(instrument);
        
        JPanel panel = new JPanel();
        // 用于“交易单位”和“单位”在一行显示
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        panel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        // The same lazily built panel is returned on every call, so the trade-unit spinner and the
        // range label are created only once.
        panel.add(getTradeBasicParamPanel(), JideBoxLayout.FIX);// 包括“单位”、“交易单位”、“实时加点”
        panel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        JPanel pricePanel = createPriceButtonPanel();
        panel.add(pricePanel);
        panel.add(Box.createHorizontalStrut(3), JideBoxLayout.FIX);

        backgroundPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        backgroundPanel.add(panel);// 交易买入卖出
        backgroundPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        backgroundPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        return backgroundPanel;
    }

    /**
     * 交易单位、单位和浮动加点的参数面板
     */
    private JPanel getTradeBasicParamPanel()
    {
        if (tradeBasicParamPanel == null)
        {
            tradeBasicParamPanel = new JPanel();
            // The spinner has to exist before it is placed in the form below.
            initTradeUnitSpinner();
            // 得到当前的品种和账号。
            Instrument find_instance = InstrumentRegistry.getInstance().findInstrument(instrument);
            long acc = getSelectedAccount();

            tradeBasicParamPanel.setOpaque(false);
            tradeBasicParamPanel.setLayout(new FormLayout(1, 1, new int[]
            { 22, 22, 22, 22 }, new int[]
            { 50, 80 }, 3, 3));
            JLabel tradeUnitsLabel = new JLabel(Lang.CommLabel_TradeUnits, SwingConstants.RIGHT);
            JLabel currencyLabel = new JLabel(Lang.CommLabel_Currency, SwingConstants.RIGHT);
            // Shows the selected account's lot range as "(min--max)" text, built once when the
            // panel is created.
            tradeUnitLabel = new JLabel("(" + CommDataUtil.formatMinLots(acc, instrument) + "--" + CommDataUtil.formatMaxLots(acc, instrument) + ")");
            currencyField = new JTextField(find_instance.getCurrencyName(), 8);
            // The currency comes from the instrument record and is shown read-only.
            currencyField.setEditable(false);

            JPanel priceGapPanel = new JPanel();
            priceGapPanel.setOpaque(false);
            priceGapPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            priceGapPanel.add(getPriceMoveGap().getCheckBox());

            tradeBasicParamPanel.add(tradeUnitsLabel, FormLayout.cell(0, 0));
            tradeBasicParamPanel.add(tradeUnitSpinner, FormLayout.cell(0, 1));
            tradeBasicParamPanel.add(tradeUnitLabel, FormLayout.cell(1, 1));
            tradeBasicParamPanel.add(currencyLabel, FormLayout.cell(2, 0));
            tradeBasicParamPanel.add(currencyField, FormLayout.cell(2, 1));
            // Row 3 pairs the float-gap checkbox with its spinner, both taken from the shared
            // FloatGapPanel.
            tradeBasicParamPanel.add(priceGapPanel, FormLayout.cell(3, 0));
            tradeBasicParamPanel.add(getPriceMoveGap().getSpinner(), FormLayout.cell(3, 1));
        }
        return tradeBasicParamPanel;
    }

    /** 账号 */
    final long getSelectedAccount()
    {
        // Callers receive -1 when nothing is selected and pass it on unchanged to the lot and
        // spread lookups.
        Object selectedItem = accountBox.getSelectedItem();
        if (selectedItem instanceof Long)
        {
            return ((Long)selectedItem).longValue();
        }
        else
        {
            return -1;
        }
    }

    /**
     * 根据data更新所需保证金的信息
     */
    final void refreshReqMargin()
    {
        // Posts the margin update to the event thread, so this method can be called from quote
        // callbacks on any thread.
        SwingUtilities.invokeLater(new ReqMarginUpdate(this));
    }

    /** 生成交易数量模型。 */
    private void initTradeUnitSpinner()
    {
        long accountID = getSelectedAccount();

        // 取出当前品种最大开仓数量
        double maxTradeUnits = CommDataUtil.getMaxLots(accountID, instrument);
        // 取出当前品种最小开仓数量
        double minTradeUnits = CommDataUtil.getMinLots(accountID, instrument);

        // The spinner's lower and upper bounds are the account's min and max lots for this
        // instrument, and it starts at the minimum.
        tradeUnitSpinner = new ComboBoxSpinner(15, CommDataUtil.getPresetTradeUnits(), 1, (float)minTradeUnits, (float)maxTradeUnits, (float)minTradeUnits);
        // The default click-trade amount then replaces the minimum as the starting value.
        resetTradeUnitsSpinnerValue(); // 初始化值。
        // The listener is attached last, so the initial setValue above is not reported to it.
        tradeUnitSpinner.addChangeListener(new TradeUnitChangeListener(this));
    }

    /** 初始化止损加减模型 */
    private void initStopSpinner()
    {
        QuoteData quoteData = QuoteDataCache.getQuoteData(instrument);
        // isGuarateed reads ensureStopCheckBox, which createLimitStopPanel builds before calling
        // this method. The starting tick count is the minimum stop distance, or 0 when no quote is
        // cached yet.
        int safeGap = quoteData == null ? 0 : calcStopSafeGap(quoteData, getSelectedAccount(), isGuarateed());
        stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop, safeGap, 1, 0, false)
        {
            // Lets the spinner go down to 0 ticks; getStopPrice treats 0 as "no stop" and returns
            // 0.
            protected double getSpinnerMinValue()
            {
                return 0;
            }
        };
        stopSpinner.addValueUpdateListener(new StopForecastTask(this));
    }

    /** 初始化限价加减模型 */
    private void initLimitSpinner()
    {
        QuoteData quoteData = QuoteDataCache.getQuoteData(instrument);
        // The starting value is the minimum limit distance for the current quote, or 0 when no
        // quote is cached yet.
        int safeGap = quoteData == null ? 0 : calcLimitSafeGap(quoteData, getSelectedAccount());
        limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit, safeGap, 1, 0, false)
        {
            protected double getSpinnerMinValue()
            {
                return 0;
            }
        };
        limitSpinner.addValueUpdateListener(new LimitForecastTask(this));
    }

    final void resetGuarateed()
    {
        Instrument find_instance = InstrumentRegistry.getInstance().findInstrument(instrument);
        // isGuarateed can be true only when the instrument allows guaranteed stops, because
        // otherwise the box is disabled and deselected.
        if (isGuarateed())
        {
            int gap = find_instance.getGuaranteeStopChargePoint();
            // Shows the extra guaranteed-stop charge in points as "+/-" text next to the checkbox.
            ensureGapLabel.setText("(" + Lang.CommLabel_ExtraDiffPrice + "+/-" + gap + ")");
        }
        else
        {
            ensureGapLabel.setText("");
        }

        try
        {
            // Stop and limit forecasts depend on the guarantee setting, so they are recomputed
            // here; a ParseException is printed and the label change is kept.
            refreshStopLimitForeCast();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void resetQuoteData()
    {
        try
        {
            // 刷新价格按钮
            for (Iterator iterator = quoteReceiverVec.iterator();iterator.hasNext();)
            {
                QuoteDataListener parent = (QuoteDataListener)iterator.next();
                // Each button receives the cached quote for this instrument, not the quote that
                // triggered the call.
                parent.recQuoteData(QuoteDataCache.getQuoteData(instrument));
            }
        }
        catch (Exception e)
        {
        }
        // The forecast task is queued on the event thread, after the button updates.
        SwingUtilities.invokeLater(new TradePanelForecastTask(this));
        refreshReqMargin();
    }

    /** 更新止损、限价加点Label显示 */
    final void refreshStopLimitForeCast() throws ParseException
    {
        refreshStopForeCast();
        refreshLimitForeCast();
    }

    /** 限价的最小点数 */
    private static int calcLimitSafeGap(QuoteData p_quoteData, long selectedAccount)
    {
        // The result is the open-order safe gap minus the current spread in points, floored at 0.
        // For example, a safe gap of 5 with a 3-point spread gives 2, and a 7-point spread gives
        // 0.
        Instrument instrOb = InstrumentRegistry.getInstance().findInstrument(p_quoteData.getInstrument());
        return Math.max(instrOb.getSafeGap4OpenOrder() - getQuoteGap(p_quoteData, selectedAccount), 0);
    }

    /** 得到点 */
    static int calcStopSafeGap(QuoteData p_quoteData, long selectedAccount, boolean checkGuaranted)
    {
        Instrument find_instance = InstrumentRegistry.getInstance().findInstrument(p_quoteData.getInstrument());
        // A guaranteed stop uses the instrument's guaranteed minimum gap; any other stop uses the
        // open-order safe gap.
        int tipsPoint = checkGuaranted ? find_instance.getGuaranteeStopMinPriceGap() : find_instance.getSafeGap4OpenOrder();
        // The spread is added here rather than subtracted. For example, a 3-point spread with a
        // safe gap of 5 gives a minimum stop of 8 points.
        return getQuoteGap(p_quoteData, selectedAccount) + tipsPoint;
    }

    final void refreshLimitForeCast() throws ParseException
    {
        QuoteData p_quoteData = QuoteDataCache.getQuoteData(instrument);
        // Shows four spaces in place of the minimum when no quote is cached.
        limitLabel.setText("(" + Lang.CommLabel_LowLevel + (p_quoteData == null ? "    " : String.valueOf(calcLimitSafeGap(p_quoteData, getSelectedAccount()))) + ")");
        // A return value of 0 from isValueValid means the spinner value is usable; only then are
        // the buy and sell limit prices formatted and shown.
        if (limitSpinner.isSpinnerEnabled() && limitSpinner.isValueValid() == 0)
        {
            InstrumentDoc instruDoc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
            limitForecastLabel.updatePriceInfo(instruDoc.formatPrice(getLimitPrice(true)), instruDoc
                    .formatPrice(getLimitPrice(false)));
        }
        else
        {
            limitForecastLabel.clearPriceInfo();
        }
    }

    private static int getQuoteGap(QuoteData p_quoteData, long selectedAccount)
    {
        if (null!=p_quoteData)
        {
            // The ask is raised by the selected account's spread before the gap is measured, so
            // the point count reflects what this account pays.
            double ask = SpreadCache.addSpread(p_quoteData.getAsk(), selectedAccount, p_quoteData.getInstrument());
            Instrument ins = InstrumentRegistry.getInstance().findInstrument(p_quoteData.getInstrument());
            return getGap(ask, p_quoteData.getBid(), ins.getDigits());
        }
        else
            return 0;
    }

    private static int getGap(double ask, double bid, int dig)
    {
        // Converts the absolute price difference into whole points by scaling by 10 to the power
        // of the digits. For example, ask 1.23456 and bid 1.23426 with 5 digits gives 0.0003 times
        // 100000, which is 30; the rounding absorbs floating error such as 29.9999.
        return (int)Math.round(Math.abs(ask - bid) * Math.pow(10, dig));
    }

    final void refreshStopForeCast() throws ParseException
    {
        QuoteData p_quoteData = QuoteDataCache.getQuoteData(instrument);
        // Uses the same minimum as initStopSpinner, including the guarantee choice, so the label
        // and the spinner's starting value agree.
        stopLabel.setText("(" + Lang.CommLabel_LowLevel + (p_quoteData == null ? "    " : String.valueOf(calcStopSafeGap(p_quoteData, getSelectedAccount(), isGuarateed()))) + ")");
        // The forecast is shown only for an enabled spinner holding a valid value; otherwise the
        // label is cleared.
        if (stopSpinner.isSpinnerEnabled()
         && stopSpinner.isValueValid() == 0)
        {
            InstrumentDoc instruDoc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
            stopForecastLabel.updatePriceInfo(instruDoc.formatPrice(getStopPrice(true)),
                instruDoc.formatPrice(getStopPrice(false)));
        }
        else
        {
            stopForecastLabel.clearPriceInfo();
        }
    }

    private JPanel createPriceButtonPanel()
    {
        JPanel backgroundPanel = new JPanel();
        backgroundPanel.setOpaque(false);
        backgroundPanel.setLayout(new JideBoxLayout(backgroundPanel, JideBoxLayout.Y_AXIS));

        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        // The sell button uses TradePanelOrderListener and the buy button uses
        // TradePanelMarketOrderListener. Both are registered in quoteReceiverVec, so they receive
        // quotes and volumes and are toggled during commit.
        PricePairsButton sellButton = new PricePairsButton(instrument, false, true);
        sellButton.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
        PricePairButtonLabel priceLabel_1 = sellButton.getPricePairButtonLabel();
        priceLabel_1.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
        priceLabel_1.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
        priceLabel_1.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);
        sellButton.addActionListener(new TradePanelOrderListener(this));
        quoteReceiverVec.add(sellButton);
        panel.add(sellButton);
        PricePairsButton buyButton = new PricePairsButton(instrument, true, true);
        buyButton.setBorderColor(ClientColor.Color_TradePanel_PricePairs_ButtonBorder);
        PricePairButtonLabel priceLabel_2 = buyButton.getPricePairButtonLabel();
        priceLabel_2.setPriceLabelFont(ClientFont.TradePanel_PricePairsButton_PriceLabel);
        priceLabel_2.setSubscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SubscriptLabel);
        priceLabel_2.setSuperscriptLabelFont(ClientFont.TradePanel_PricePairsButton_SuperscriptLabel);

        buyButton.addActionListener(new TradePanelMarketOrderListener(this));
        quoteReceiverVec.add(buyButton);
        panel.add(buyButton);

        backgroundPanel.add(panel);
        backgroundPanel.add(Box.createVerticalStrut(5));
        return backgroundPanel;
    }

    /** 是否强制开仓 */
    final boolean isOpenNew()
    {
        // The result follows the checkbox even when the force-open panel is not shown, in which
        // case the box keeps its initial selection.
        return forceOpenBox.isSelected();
    }

    final boolean isGuarateed()
    {
        // Throws if called before createLimitStopPanel has created the checkbox.
        return ensureStopCheckBox.isSelected();
    }

    /**
     * 止损、坚持止损和限价面板
     */
    private JPanel createLimitStopPanel()
    {
        // 取得当前品种。
        Instrument find_instance = InstrumentRegistry.getInstance().findInstrument(instrument);
        
        JPanel backgroundPanel = new JPanel();
        backgroundPanel.setOpaque(false);
        backgroundPanel.setLayout(new JideBoxLayout(backgroundPanel, JideBoxLayout.Y_AXIS));

        ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop)
        {
            // Fixed 1-pixel insets keep the checkbox tight against the stop-limit title above it.
            public Insets getInsets()
            {
                // 影响“Ensure Stop”与上面标题的关系
                return new Insets(1, 1, 1, 1);
            }

            public Insets getInsets(Insets insets)
            {
                // Follows the Swing contract of filling and returning the caller's Insets object
                // when one is passed in.
                if (insets == null)
                {
                    insets = new Insets(1, 1, 1, 1);
                }
                insets.bottom = 1;
                insets.top = 1;
                insets.left = 1;
                insets.right = 1;
                return insets;
            }
        };
        
        ensureStopCheckBox.setOpaque(false);
        // The checkbox has a change listener here and an action listener added further down, so
        // one toggle can trigger both.
        ensureStopCheckBox.addChangeListener(new EnsureStopChangeListener(this));
        // -------------------------------标题----------------------------
        JPanel titlePanel = new JPanel();
        titlePanel.setOpaque(false);
        titlePanel.setLayout(new JideBoxLayout(titlePanel, JideBoxLayout.X_AXIS));
        titlePanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
        titlePanel.add(new JLabel(Lang.CommLabel_StopLimit));
        // ---------------------------------------------------------------
        backgroundPanel.add(titlePanel);
        // -----------------------------主单元格--------------------------------
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        // ------------------------左、右layout上下的两个Layout-------------------------------
        JPanel leftCheckBoxpanel = new JPanel();
        leftCheckBoxpanel.setOpaque(false);
        leftCheckBoxpanel.setLayout(new JideBoxLayout(leftCheckBoxpanel, JideBoxLayout.Y_AXIS, 2));
        // ------------------------上面Layout的东西-------------------------------
        // 第一部分：止损
        JPanel stopPanel = new JPanel();
        stopPanel.setOpaque(false);
        stopPanel.setLayout(new JideBoxLayout(stopPanel, JideBoxLayout.X_AXIS));
        // initStopSpinner reads ensureStopCheckBox, which is why the checkbox is built first.
        initStopSpinner();
        stopLabel = new JLabel();
        stopPanel.add(stopSpinner, JideBoxLayout.FIX);
        stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        stopPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);
        stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        stopPanel.add(stopLabel);
        stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        stopForecastLabel = new IFForecastLabel();
        stopPanel.add(stopForecastLabel);

        leftCheckBoxpanel.add(stopPanel);
        // 第二部分，坚持止损
        JPanel ensurestopPanel = new JPanel();
        ensurestopPanel.setOpaque(false);
        ensurestopPanel.setLayout(new JideBoxLayout(ensurestopPanel, JideBoxLayout.X_AXIS, 3));
        ensureStopCheckBox.addActionListener(new ResetGuaranteedListener(this));
        // 根据品种，判断是否显示【坚持止损】
        if (find_instance.getCanUseGuaranteeStop() == 1)
        {
            ensureStopCheckBox.setVisible(true);
            ensureGapLabel = new JLabel();
            ensurestopPanel.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
            ensurestopPanel.add(ensureStopCheckBox, JideBoxLayout.FIX);
            ensurestopPanel.add(ensureGapLabel);
            leftCheckBoxpanel.add(ensurestopPanel);
        }
        else
        {
            ensureStopCheckBox.setVisible(false);
            ensureStopCheckBox.setEnabled(false);
            ensureStopCheckBox.setSelected(false);
            // A small strut takes the place of the guaranteed-stop row, so the limit row keeps its
            // spacing.
            leftCheckBoxpanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        }

        // 第三部分：限价
        JPanel limitPanel = new JPanel();
        limitPanel.setOpaque(false);
        limitPanel.setLayout(new JideBoxLayout(limitPanel, JideBoxLayout.X_AXIS));
        initLimitSpinner();
        limitPanel.add(limitSpinner, JideBoxLayout.FIX);
        limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        limitPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);
        limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        limitLabel = new JLabel();
        limitPanel.add(limitLabel);
        limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        limitForecastLabel = new IFForecastLabel();
        limitPanel.add(limitForecastLabel);

        leftCheckBoxpanel.add(limitPanel);
        panel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        panel.add(leftCheckBoxpanel);
        backgroundPanel.add(panel);
        // --------------------------------------------------------
        backgroundPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        backgroundPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        return backgroundPanel;
    }

    private JPanel createReqPanel()
    {
        JPanel backgroundPanel = new JPanel();
        backgroundPanel.setOpaque(false);
        backgroundPanel.setLayout(new JideBoxLayout(backgroundPanel, JideBoxLayout.Y_AXIS));
        // --------------------------------------------------------
        // 标题
        JPanel titlePanel = new JPanel();
        titlePanel.setOpaque(false);
        titlePanel.setLayout(new JideBoxLayout(titlePanel, JideBoxLayout.X_AXIS));
        titlePanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
        titlePanel.add(new JLabel(Lang.CommLabel_Req));
        backgroundPanel.add(titlePanel);
        // -----------------------------------------------------
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));
        panel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        panel.add(new JLabel(Lang.CommLabel_ReqMargin), JideBoxLayout.FIX);
        // The text is filled in by the ReqMarginUpdate task that refreshReqMargin posts.
        reqMarginField = new JLabel();
        reqMarginField.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        panel.add(reqMarginField);
        backgroundPanel.add(titlePanel);
        backgroundPanel.add(panel);
        backgroundPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        backgroundPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        return backgroundPanel;
    }

    /**
     * 强制开仓
     */
    private JPanel forceOpenPanel()
    {
        JPanel backgroundPanel = new JPanel();
        backgroundPanel.setOpaque(false);
        backgroundPanel.setLayout(new JideBoxLayout(backgroundPanel, JideBoxLayout.X_AXIS));
        backgroundPanel.add(Box.createHorizontalStrut(45), JideBoxLayout.FIX);
        // The listener is attached here, and forceOpenPanel is always called, so clicks are
        // handled whether or not the panel is added.
        forceOpenBox.addActionListener(new ForceStateListener(this));
        backgroundPanel.add(forceOpenBox, JideBoxLayout.FIX);
        backgroundPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        return backgroundPanel;
    }

    public void recQuoteData(QuoteData data)
    {
        // Ignores quotes while the commit controls are disabled, null quotes and quotes for other
        // instruments (compared case-insensitively). The incoming object is used only as a
        // trigger, since resetQuoteData reads the cache.
        if (this.isCommitComponentsEnabled()&&data != null && data.getInstrument().equalsIgnoreCase(instrument))
        {
            resetQuoteData();
        }
    }

    public void setEnableCommitComponents(boolean enable)
    {
        // The superclass toggles the commit components; the float-gap controls are toggled
        // separately because they are not in that list.
        super.setEnableCommitComponents(enable);
        getPriceMoveGap().setControlsEnabled(enable);
        // Once the controls are enabled again, the latest registry quote is pulled so the display
        // catches up on any ticks ignored while they were disabled.
        if (isCommitComponentsEnabled())
            recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
    }

    /**
     * 根据点数，计算出具体的止损点位
     * @param isBuy：得到作多或平仓价格
     */
    public double getStopPrice(boolean isBuy) throws ParseException
    {
        // Returns 0 when the spinner is disabled, no quote is cached, or the rounded tick count is
        // not positive.
        double value = 0;
        QuoteData data = QuoteDataCache.getQuoteData(instrument);
        if (stopSpinner.isSpinnerEnabled() && data != null)
        {
            int spinnerTick = Math.round((float)stopSpinner.getValue());
            if (spinnerTick>0)
            {
                InstrumentDoc instrumentDoc = null;
                instrumentDoc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
                if (isBuy)
                    value = SpreadCache.addSpread(data.getAsk(), getSelectedAccount(), instrument) - spinnerTick * instrumentDoc.getPipSize();
                else
                    value = data.getBid() + spinnerTick * instrumentDoc.getPipSize();
            }
        }
        return value;
    }

    /**
     * 根据点数，计算出具体的限价点位
     * @param isBuy：得到作多或平仓价格
     */
    public double getLimitPrice(boolean isBuy) throws ParseException
    {
        // Returns 0 in the same cases as getStopPrice.
        double value = 0;
        QuoteData data = QuoteDataCache.getQuoteData(instrument);
        if (limitSpinner.isSpinnerEnabled() && data != null)
        {
            int spinnerTick = Math.round((float)limitSpinner.getValue());
            if (spinnerTick>0)
            {
                InstrumentDoc instrumentDoc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
                if (isBuy)
                    value = SpreadCache.addSpread(data.getAsk(), getSelectedAccount(), instrument) + spinnerTick * instrumentDoc.getPipSize();
                else
                    value = data.getBid() - spinnerTick * instrumentDoc.getPipSize();
            }
        }
        return value;
    }

    protected AbstractErrMsgPanel createErrorMsgPanel()
    {
        return new DefaultErrorMsgPanel();
    }

    /**
     * 提交时需要统一启用或禁用的控件
     */
    protected javax.swing.JComponent[] getCommitComponents()
    {
        // The two price buttons come first, followed by the spinners, the account box and the
        // guarantee checkbox.
        ArrayList componentList = new ArrayList();
        componentList.addAll(quoteReceiverVec);
        componentList.add(tradeUnitSpinner);
        componentList.add(accountBox);
        componentList.add(ensureStopCheckBox);
        componentList.add(stopSpinner);
        componentList.add(limitSpinner);
        // forceOpenBox is included only while it is enabled, so a disabled box is left out of the
        // list.
        if (forceOpenBox.isEnabled())
        {
            componentList.add(forceOpenBox);
        }
        return (JComponent[])componentList.toArray(new JComponent[0]);
    }

    public void onNewAskVolumn(String instrument, double volumn)
    {
        // Volumes are passed to both price buttons without checking the instrument.
        for (Iterator iterator = quoteReceiverVec.iterator();iterator.hasNext();)
        {
            VolumnListener parent = (VolumnListener)iterator.next();
            parent.onNewAskVolumn(instrument, volumn);
        }
    }

    public void onNewBidVolumn(String instrument, double volumn)
    {
        for (Iterator iterator = quoteReceiverVec.iterator();iterator.hasNext();)
        {
            VolumnListener parent = (VolumnListener)iterator.next();
            parent.onNewBidVolumn(instrument, volumn);
        }
    }

    public void onMktOrderHasSendToMarket(String p_ipHashID, String p_messageID)
    {
        // Only an order matching this panel's ipHashID reveals the strip. validate and repaint are
        // needed because showing it changes the layout.
        if (p_ipHashID.equals(ipHashID))
        {
            sendToMktPanel.setVisible(true);
            validate();
            repaint();
            this.messageID = p_messageID;
        }
    }

    // 只刷新当前品种。
    public void clickTradeStateChanged(ClickTradeItem item, int p_currentState)
    {
        // Only events for this panel's instrument are handled, and the update is posted to the
        // event thread.
        if (item.getInstrument().equals(getInstrument()))
        {
            SwingUtilities.invokeLater(new TradeUnitsUpdate(this, p_currentState, item));
        }
    }

    public String getInstrument()
    {
        return instrument;
    }
}
