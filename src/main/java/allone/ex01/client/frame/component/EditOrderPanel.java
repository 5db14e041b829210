/*
 * Builds and drives a Swing form for editing one pending CFD order: the order's price, lot size,
 * expiry, attached stop/limit (IFD) legs and the margin it requires. The constructor captures the
 * order and its Instrument, then initComponent stacks the sub-panels and seeds them from the
 * latest cached quote. After that, three callbacks keep the form current: recQuoteData on each
 * quote, openOrderChanged when the account's orders change, and freshUI for the clock label. Most
 * derived values start from precalcOpenPrice, which parses the price editor's raw text. The open
 * price is compared with the current bid or ask to classify the order as limit or stop and to
 * drive the type field, the margin figure and the IFD forecasts.
 * TradePositionConfig.isShowSpreadPanel() picks one of two IFD layouts: point-distance spinners
 * (stopSpinner/limitSpinner) or absolute-price spinners (_stopSpinner/_limitSpinner).
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.OrderValidTimeConfig;
import allone.ex01.client.frame.openorder.OpenOrderChangeListener;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.ColorFlashUtil;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.TimeUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatterFactory;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;
import unnamed.TradeConfigCache;
import unnamed.TradePositionConfig;

/**
 * Receives quotes through recQuoteData, order-list changes through openOrderChanged and periodic
 * refreshes through freshUI; the base class manages enabling of the components returned by
 * getCommitComponents.
 */
public class EditOrderPanel extends TradePanelFather implements OpenOrderChangeListener,
        QuoteDataListener, RefreshableModel {

    /**
     * Shows the ask with the account's spread applied by SpreadCache.addSpread; resetPriceField
     * writes it and flashes its colours.
     */
    JTextField buyPriceField;

    /**
     * Shows the raw bid; it is placed left of the ask in the quote row, giving the layout "bid /
     * ask".
     */
    JTextField sellPriceField;

    private JLabel accountBox;

    private JLabel direcLabel;

    private JTextField typeField;

    private JTextField currencyField;

    /**
     * Edits the order's open price; its editor text, not its committed value, is what
     * precalcOpenPrice parses for every derived figure.
     */
    JSpinner priceSpinner;

    /**
     * Holds the lot count, bounded by the account's min and max lots; refreshReqMargin reads its
     * selected value.
     */
    ComboBoxSpinner tradeUnitSpinner;

    private JLabel tradeUnitLabel;

    private JLabel currentTimeLabel;

    private JRadioButton beforeCancelButton;

    JRadioButton cancelTimeButton;

    /**
     * Expiry date picker, used by getExpireTime only when the valid-time type is "O" and the date
     * option is chosen.
     */
    JDatePicker cancelDatePicker;

    /**
     * Stop distance in points from the open price (spread-panel mode only); getStopPriceIFD turns
     * it into a price and returns 0 when it is disabled or the distance is not positive.
     */
    ValueRangeSpinner stopSpinner;

    ValueRangeSpinner limitSpinner;

    private JLabel stopForecastLabel;

    private JLabel limitForecastLabel;

    /**
     * Guarantee-stop toggle; it exists only in spread-panel mode, so isGuarateed reports false
     * when it was never built.
     */
    private JCheckBox ensureStopCheckBox;

    /**
     * Created only when the instrument allows guaranteed stops, so resetGuarateed null-checks it
     * on its clearing branch.
     */
    private JLabel ensureGapLabel;
    
    private JLabel stopLabel;

    private JLabel limitLabel;

    private JLabel reqMarginField;

    /**
     * Blank placeholder shown in place of typeField while the open price cannot be classified as
     * limit or stop.
     */
    private JLabel typeLabel;
    
    // IFD部分
    ValueRangeSpinner _stopSpinner;
    
    /**
     * _stopSpinner and this field hold absolute IFD prices (non-spread-panel mode); onDataChange
     * resets their value, baseline and comparison direction whenever the open price changes.
     */
    ValueRangeSpinner _limitSpinner;

    /**
     * Replaced by openOrderChanged with the registry's fresh copy, so every method re-reads it
     * rather than caching its fields.
     */
    TOrders4CFD order;

    /**
     * Collects the delete and commit buttons so getCommitComponents can hand them to the base
     * class for enabling and disabling.
     */
    private Vector commitCompVec = new Vector();

    /**
     * Resolved once in the constructor; the absolute-price spinner setup reads its digit counts,
     * while most other methods look the instrument up again by name.
     */
    private Instrument inst;

    private String instrument;

    public final static int VALUE_NONE = -1;
    
    private JLabel stopDireLabel;
    private JLabel showStopPriceLabel;
    private JLabel limitDireLabel;
    private JLabel showLimitPriceLabel;
    
    /**
     * Fields needed by the builders (order, instrument name, inst) must be set before
     * initComponent, because the panel builders and spinner initialisers read them.
     */
    public EditOrderPanel(TOrders4CFD order) {
        this.order = order;
        instrument = order.getInstrument();
        inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());
        initComponent();
    }

    /**
     * Assembles the panel top to bottom, then seeds it from the current quote; createPricePanel
     * must run before the IFD panels because their price calculations parse priceSpinner's editor
     * text.
     */
    private void initComponent() {
        this.setOpaque(false);
        this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));

        // ---冗余
        this.add(Box.createVerticalStrut(2), JideBoxLayout.FIX);

        // Builds priceSpinner and tradeUnitSpinner, which the later panels and refresh methods
        // depend on.
        this.add(createPricePanel(), JideBoxLayout.FIX);

        this.add(createValidDatePanel(), JideBoxLayout.FIX);

        // Chooses between the point-distance IFD panel (stopSpinner/limitSpinner) and the
        // absolute-price one (_stopSpinner/_limitSpinner); only the chosen pair is created.
        if (TradePositionConfig.isShowSpreadPanel()) {
            this.add(createIFPanel(), JideBoxLayout.FIX);
        }
        else {
        	this.add(createNewIfPanel(), JideBoxLayout.FIX);
        }

        this.add(createReqPanel(), JideBoxLayout.FIX);

        this.add(createButtonPanel(), JideBoxLayout.FIX);

        // The error panel comes from the base class and may be absent, hence the null check.
        errMsgPanel = getErrorMsgPanel();
        if (errMsgPanel != null) {
            this.add(errMsgPanel, JideBoxLayout.FIX);
        }

        this.add(Box.createVerticalStrut(2), JideBoxLayout.FLEXIBLE);

        // Pushes the registry's current quote through the normal quote path so the fields are
        // filled before any live quote arrives; it is skipped while commit components are
        // disabled, which is why the next two refreshes run directly.
        recQuoteData(InstrumentRegistry.getInstance().getQuote(order.getInstrument()));

        resetPriceField();
        refreshTypeField();

        // Forecast failures, such as unparseable price text, are only logged so that construction
        // still completes.
        try {
            refreshStopLimitIFDForeCast();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        registerAncestorListener();
    }

    private void registerAncestorListener() {
        this.addAncestorListener(new EditOrderAncestorListener(this));
    }

    /**
     * Once the order's price has been reached (flag value 1), the price, lots, expiry, guarantee
     * and commit controls are built disabled.
     */
    private boolean isCanModify() {
        return (order.getIsPriceReached() != 1);
    }

    private JPanel createPricePanel() {
        JPanel result = new JPanel();
        result.setOpaque(false);
        result.setLayout(new JideBoxLayout(result, JideBoxLayout.Y_AXIS));

        Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());
        JPanel topPanel = new JPanel();
        topPanel.setOpaque(false);
        topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.X_AXIS, 6));

        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.Y_AXIS));
        labelPanel.add(new JLabel(Lang.CommLabel_CurrentPrice, SwingConstants.RIGHT));
        labelPanel.add(new JLabel(Lang.CommLabel_Account, SwingConstants.RIGHT));
        labelPanel.add(new JLabel(Lang.CommLabel_Direction, SwingConstants.RIGHT));
        JLabel priceLabel = new JLabel(Lang.CommLabel_OpenPrice, SwingConstants.RIGHT);
        priceLabel.setForeground(ClientColor.Color_InputPrompt);
        labelPanel.add(priceLabel);
        labelPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
        labelPanel.add(new JLabel(Lang.CommLabel_Type, SwingConstants.RIGHT));
        JLabel tunitLabel = new JLabel(Lang.CommLabel_TradeUnits, SwingConstants.RIGHT);
        tunitLabel.setForeground(ClientColor.Color_InputPrompt);
        labelPanel.add(tunitLabel);
        labelPanel.add(Box.createVerticalStrut(2), JideBoxLayout.FIX);
        labelPanel.add(new JLabel(Lang.CommLabel_Currency, SwingConstants.RIGHT));

        JPanel valuePanel = new JPanel();
        valuePanel.setOpaque(false);
        valuePanel.setLayout(new JideBoxLayout(valuePanel, JideBoxLayout.Y_AXIS, 2));

        {
            JPanel quotePanel = new JPanel();
            quotePanel.setOpaque(false);
            quotePanel.setLayout(new JideBoxLayout(quotePanel, JideBoxLayout.X_AXIS));

            // ---ASK
            buyPriceField = new JTextField();
            buyPriceField.setColumns(8);
            buyPriceField.setEditable(false);
            // ---BID
            sellPriceField = new JTextField();
            sellPriceField.setColumns(8);
            sellPriceField.setEditable(false);
            // The bid field is added before the ask field, so the row reads "bid / ask".
            quotePanel.add(sellPriceField, JideBoxLayout.FIX);
            quotePanel.add(new JLabel("/"), JideBoxLayout.FIX);
            quotePanel.add(buyPriceField, JideBoxLayout.FIX);
            quotePanel.add(Box.createHorizontalStrut(10));

            valuePanel.add(quotePanel);
        }

        // Account and direction are plain labels; refreshOrderInfo rewrites them when the order
        // object is replaced.
        accountBox = new JLabel(order.getAccount() + "");
        valuePanel.add(accountBox);

        // Direction 1 means buy and any other value sell, the same convention used throughout this
        // class.
        direcLabel = new JLabel((order.getBuysell() == 1) ? Lang.CommLabel_Buy
                : Lang.CommLabel_Sell);
        valuePanel.add(direcLabel);

        JPanel pricePanel = new JPanel();
        pricePanel.setOpaque(false);
        pricePanel.setLayout(new JideBoxLayout(pricePanel, JideBoxLayout.X_AXIS));
        // Must run before the IFD panels are built, since their price helpers parse this spinner's
        // editor.
        initPriceSpinner();
        pricePanel.add(priceSpinner, JideBoxLayout.FIX);
        pricePanel.add(Box.createHorizontalStrut(10));

        valuePanel.add(pricePanel);

        {
            JPanel typePanel = new JPanel();
            typePanel.setOpaque(false);
            typePanel.setLayout(new JideBoxLayout(typePanel, JideBoxLayout.X_AXIS));

            // typeLabel and typePanel sit in the same row slot; refreshTypeField toggles which one
            // is visible.
            typeLabel = new JLabel(" ");
            typeLabel.setVisible(false);

            typeField = new JTextField();
            typeField.setEditable(false);

            typePanel.add(typeField, JideBoxLayout.FIX);
            typePanel.add(Box.createHorizontalStrut(10));

            valuePanel.add(typeLabel); // 没有命中订单 无类型
            valuePanel.add(typePanel); // 命中订单 显示类型
        }

        {
            JPanel tunitPanel = new JPanel();
            tunitPanel.setOpaque(false);
            tunitPanel.setLayout(new JideBoxLayout(tunitPanel, JideBoxLayout.X_AXIS));

            // The spinner is created here so the min-lots label beside it can be built;
            // refreshOrderInfo later reformats that label.
            initTradeUnitSpinner();
            tunitPanel.add(tradeUnitSpinner, JideBoxLayout.FIX);
            // ---最小值
            double minUnits = CommDataUtil.getMinLots(order.getAccount(), order.getInstrument());
            // The minimum is concatenated as a raw double here, e.g. "1.0"; refreshOrderInfo
            // replaces it with a 0- or 1-decimal format.
            tradeUnitLabel = new JLabel("(" + Lang.CommLabel_TradeUnitsLowLevel + minUnits + ")");
            tunitPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
            tunitPanel.add(tradeUnitLabel, JideBoxLayout.FIX);
            tunitPanel.add(Box.createHorizontalStrut(10));

            valuePanel.add(tunitPanel);
        }

        {
            JPanel currencyPanel = new JPanel();
            currencyPanel.setOpaque(false);
            currencyPanel.setLayout(new JideBoxLayout(currencyPanel, JideBoxLayout.X_AXIS));

            currencyField = new JTextField(inst.getCurrencyName());
            currencyField.setColumns(8);
            currencyField.setEditable(false);

            currencyPanel.add(currencyField, JideBoxLayout.FIX);
            currencyPanel.add(Box.createHorizontalStrut(10));

            valuePanel.add(currencyPanel);
        }

        topPanel.add(labelPanel);
        topPanel.add(valuePanel);

        result.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        result.add(topPanel);
        result.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

        result.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        JEDIUIUtil.setContainerLimpidity(labelPanel);

        return result;
    }

    /**
     * Builds the expiry section according to OrderValidTimeConfig's type: "O" shows the clock
     * label and date/until-cancelled choice, "D" and "W" only set a caption, and any other value
     * shows the choice without caption or clock.
     */
    private JPanel createValidDatePanel() {
        JPanel whole = new JPanel();
        whole.setLayout(new JideBoxLayout(whole, JideBoxLayout.Y_AXIS, 3));

        // ---标签

        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.X_AXIS, 3));
        labelPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
        // Always created so freshUI can update it, but added to the layout only for type "O".
        currentTimeLabel = new JLabel(Lang.CommLabel_Current); // DB时间
        JLabel ValidDateLabel = new JLabel();
        labelPanel.add(ValidDateLabel);
        if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O")) {
            labelPanel.add(currentTimeLabel);
            ValidDateLabel.setText(Lang.ValidPeriodTo);
        }
        whole.add(labelPanel);

        // Only the "O" branch and the fallback branch build the radio buttons and date picker;
        // with "D" or "W" those fields stay null.
        if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O")) {
            whole.add(createOldPanel());
        }
        else if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("D")) {
            ValidDateLabel.setText(Lang.LANG10037);
        }
        else if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("W")) {
            ValidDateLabel.setText(Lang.LANG10038);
        }
        else {
            whole.add(createOldPanel());
        }
        // 判断是否存在过期时间
        if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O")
                && order != null) {
            // Selects the date option when the order has an expiry and the until-cancelled option
            // otherwise, replacing the default selection made in createOldPanel.
            if (order.getExpiryTime() != null) {
                cancelTimeButton.setSelected(true);
            }
            else {
                beforeCancelButton.setSelected(true);
            }
            // Re-applies the expiry to the picker here as well; a null expiry is passed straight
            // through, and any exception is only logged.
            try {
                cancelDatePicker.setSelectedDate(order.getExpiryTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        whole.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

        JEDIUIUtil.setContainerLimpidity(whole);

        return whole;
    }

    /**
     * Lays out the date option (radio plus picker) first and the until-cancelled radio after it,
     * both in one ButtonGroup so exactly one stays selected.
     */
    private JPanel createOldPanel() {
        JPanel cancelPanel = new JPanel();
        cancelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        cancelPanel.add(Box.createHorizontalStrut(7));

        // 两个按钮
        beforeCancelButton = new JRadioButton(Lang.CommLabel_BeforeCancel);

        // Must exist before createCancelDatePanel, which places this button in the date row and
        // attaches its CancelTimeListener.
        cancelTimeButton = new JRadioButton(""); // Cancel用户选择时间
        ButtonGroup cancelGroup = new ButtonGroup();
        cancelGroup.add(beforeCancelButton);
        cancelGroup.add(cancelTimeButton);
        // Preselecting the date option here makes createCancelDatePanel leave the picker enabled;
        // createValidDatePanel may change the selection afterwards.
        cancelTimeButton.setSelected(true);

        cancelPanel.add(createCancelDatePanel());

        cancelPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);

        cancelPanel.add(beforeCancelButton);

        return cancelPanel;
    }

    /**
     * Places the date radio and picker side by side and prefills the picker from the order's
     * expiry when it has one.
     */
    private JPanel createCancelDatePanel() {
        JPanel cancelDatePanel = new JPanel();
        cancelDatePanel.setLayout(new JideBoxLayout(cancelDatePanel, JideBoxLayout.X_AXIS, 3));

        cancelDatePanel.add(cancelTimeButton, JideBoxLayout.FIX);

        cancelDatePicker = new JDatePicker(3);
        // This enabled state is overwritten at the end of the method, where the picker's enabled
        // state is tied to the date radio's selection.
        cancelDatePicker.setEnabled(isCanModify());
        cancelDatePanel.add(cancelDatePicker, JideBoxLayout.FIX);
        cancelDatePanel.add(Box.createHorizontalStrut(5));

        // Registered before the selection is changed by createValidDatePanel, so later selection
        // changes reach this listener.
        cancelTimeButton.addChangeListener(new CancelTimeListener(this));

        if (order.getExpiryTime() != null) {
            try {
                cancelDatePicker.setSelectedDate(order.getExpiryTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cancelDatePicker.setEnabled(cancelTimeButton.isSelected());

        JEDIUIUtil.setContainerLimpidity(cancelDatePanel);

        return cancelDatePanel;
    }

    /**
     * Point-distance IFD section: a stop row, an optional guarantee-stop row and a limit row, each
     * with a lower-bound label and a "buy/sell" forecast label.
     */
    private JPanel createIFPanel() {
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());

        JPanel whole = new JPanel();
        whole.setOpaque(false);
        whole.setLayout(new JideBoxLayout(whole, JideBoxLayout.Y_AXIS));

        // Created before the spinners because initStopSpinner and createStopPanel call
        // isGuarateed, which reads this checkbox.
        ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
        ensureStopCheckBox.setEnabled(isCanModify());
        ensureStopCheckBox.setOpaque(false);

        {
            JPanel iNamePanel = new JPanel();
            iNamePanel.setOpaque(false);
            iNamePanel.setLayout(new JideBoxLayout(iNamePanel, JideBoxLayout.X_AXIS));
            iNamePanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
            iNamePanel.add(new JLabel(Lang.CommLabel_IFOrder));
            whole.add(iNamePanel);
        }

        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 5));

        JPanel leftPanel = new JPanel();
        leftPanel.setOpaque(false);
        leftPanel.setLayout(new JideBoxLayout(leftPanel, JideBoxLayout.Y_AXIS));
        leftPanel.add(new JLabel(Lang.TableHeader_Stop, SwingConstants.RIGHT));
        leftPanel.add(new JLabel(" "));
        leftPanel.add(new JLabel(Lang.CommLabel_Limit, SwingConstants.RIGHT));

        // The spinners must exist before createLimitPanel and createStopPanel add them to their
        // rows.
        initStopSpinner();
        initLimitSpinner();
        
        JPanel limitPanel = createLimitPanel();
        JPanel stopPanel = createStopPanel();
        initEnsureStopCheckBox();

        JPanel rightPanel = new JPanel();
        rightPanel.setOpaque(false);
        rightPanel.setLayout(new JideBoxLayout(rightPanel, JideBoxLayout.Y_AXIS));

        rightPanel.add(stopPanel);
        {
            JPanel empty = new JPanel();
            empty.setOpaque(false);
            empty.setLayout(new JideBoxLayout(empty, JideBoxLayout.X_AXIS, 3));
            // The guarantee row, and ensureGapLabel with it, exist only when the instrument allows
            // guaranteed stops (flag 1).
            if (inst.getCanUseGuaranteeStop() == 1) {
                ensureStopCheckBox.setVisible(true);
                ensureGapLabel = new JLabel();
                empty.add(ensureStopCheckBox, JideBoxLayout.FIX);
                empty.add(ensureGapLabel);
                rightPanel.add(empty);
            }
            else {
                // Forcing it unselected keeps isGuarateed false, so the normal safe gap applies to
                // the stop everywhere.
                ensureStopCheckBox.setVisible(false);
                ensureStopCheckBox.setEnabled(false);
                ensureStopCheckBox.setSelected(false);
                rightPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
            }
        }
        rightPanel.add(limitPanel);

        panel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        panel.add(rightPanel);

        whole.add(panel);

        whole.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

        whole.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        return whole;
    }

    /**
     * The limit row's lower bound is always the instrument's safe gap; refreshLimitIFDForeCast
     * rewrites the same text later.
     */
    private JPanel createLimitPanel() {
        Instrument instrument = InstrumentRegistry.getInstance().findInstrument(
                order.getInstrument());

        JPanel limitPanel = new JPanel();
        limitPanel.setOpaque(false);
        limitPanel.setLayout(new JideBoxLayout(limitPanel, JideBoxLayout.X_AXIS));
        limitPanel.add(limitSpinner, JideBoxLayout.FIX);
        limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        limitPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);
        limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        limitLabel = new JLabel("(" + Lang.CommLabel_LowLevel
                + instrument.getSafeGap4OpenOrder() + ")");
        limitPanel.add(limitLabel);
        limitForecastLabel = new JLabel();
        limitForecastLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // A fixed preferred width keeps the row from shifting as the forecast text appears and
        // disappears.
        limitForecastLabel.setPreferredSize(new Dimension(120, 0));
        limitPanel.add(limitForecastLabel);
        
        return limitPanel;
    }

    /**
     * The stop row's lower bound depends on the guarantee state; resetGuarateed rewrites stopLabel
     * when that state changes.
     */
    private JPanel createStopPanel() {
        Instrument instrument = InstrumentRegistry.getInstance().findInstrument(
                order.getInstrument());
        JPanel stopPanel = new JPanel();
        stopPanel.setOpaque(false);
        stopPanel.setLayout(new JideBoxLayout(stopPanel, JideBoxLayout.X_AXIS));
        // Guaranteed stops use the instrument's guarantee minimum gap, ordinary stops the safe gap
        // for open orders.
        int gap = isGuarateed() ? instrument.getGuaranteeStopMinPriceGap() : instrument.getSafeGap4OpenOrder();
        
        stopLabel = new JLabel("(" + Lang.CommLabel_LowLevel
                + gap + ")");
        stopPanel.add(stopSpinner, JideBoxLayout.FIX);
        stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        stopPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);
        stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
        stopPanel.add(stopLabel);
        stopForecastLabel = new JLabel();
        stopForecastLabel.setHorizontalAlignment(SwingConstants.CENTER);
        stopForecastLabel.setPreferredSize(new Dimension(120, 0));
        
        stopPanel.add(stopForecastLabel);
        
        return stopPanel;
    }

    /**
     * Changes to the guarantee checkbox are routed to GuaranteeStateListener with this panel.
     */
    private void initEnsureStopCheckBox() {
        ensureStopCheckBox.addChangeListener(new GuaranteeStateListener(this));
    }

    /**
     * Shows the margin the edited order would require; refreshReqMargin fills reqMarginField.
     */
    private JPanel createReqPanel() {
        JPanel reqPanel = new JPanel();
        reqPanel.setLayout(new JideBoxLayout(reqPanel, JideBoxLayout.Y_AXIS));

        JPanel iNamePanel = new JPanel();
        iNamePanel.setLayout(new JideBoxLayout(iNamePanel, JideBoxLayout.X_AXIS));
        iNamePanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
        iNamePanel.add(new JLabel(Lang.CommLabel_Req));
        reqPanel.add(iNamePanel);

        JPanel mPanel = new JPanel();
        mPanel.setLayout(new JideBoxLayout(mPanel, JideBoxLayout.X_AXIS, 5));
        mPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
        mPanel.add(new JLabel(Lang.CommLabel_ReqMargin), JideBoxLayout.FIX);
        reqMarginField = new JLabel();
        reqMarginField.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        mPanel.add(reqMarginField);

        reqPanel.add(iNamePanel);
        reqPanel.add(mPanel);
        reqPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

        reqPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        JEDIUIUtil.setContainerLimpidity(reqPanel);

        return reqPanel;
    }

    /**
     * Delete sits alone on the left; Cancel and Commit share a right-aligned row.
     */
    private JPanel createButtonPanel() {
        JPanel mPanel = new JPanel();
        mPanel.setLayout(new JideBoxLayout(mPanel, JideBoxLayout.Y_AXIS, 5));

        // 取消订单
        {
            JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            GradientButton deleteOrderBtn = new GradientButton(Lang.CommLabel_Delete);
            JEDIUIUtil.initJEDIButtonColor(deleteOrderBtn);
            deleteOrderBtn.addActionListener(new DeleteOrderListener(this));
            // Delete and Commit are registered as commit components so the base class can disable
            // them together.
            commitCompVec.add(deleteOrderBtn);
            topPanel.add(deleteOrderBtn);

            // 另一个按钮并列
            JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            // Not registered as a commit component, so the window can still be closed while the
            // others are disabled.
            GradientButton neverMindBtn = new GradientButton(Lang.CommLabel_Cancel);
            JEDIUIUtil.initJEDIButtonColor(neverMindBtn);
            neverMindBtn.addActionListener(new CloseWindowListener(this));

            GradientButton commitBtn = new GradientButton(Lang.CommLabel_Commit);
            // Commit starts disabled once the order's price has been reached; Delete is not
            // restricted this way.
            commitBtn.setEnabled(isCanModify());
            JEDIUIUtil.initJEDIButtonColor(commitBtn);
            commitBtn.addActionListener(new EditOrderActionListener(this));
            commitCompVec.add(commitBtn);

            bottomPanel.add(neverMindBtn);
            bottomPanel.add(commitBtn);

            mPanel.add(topPanel);
            mPanel.add(bottomPanel);
        }

        JEDIUIUtil.setContainerLimpidity(mPanel);
        return mPanel;
    }

    /**
     * Only type "O" with the date option selected yields an expiry, formatted by
     * TimeUtil.formatToDBTime; every other case returns null.
     */
    final String getExpireTime() throws ParseException {
        if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O")) {
            if (beforeCancelButton.isSelected()) {
                return null;
            }
            else {
                return TimeUtil.formatToDBTime(cancelDatePicker.getSelectedDate());
            }
        }
        else if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("D")) {
            return null;
        }
        else if (OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("W")) {
            return null;
        }
        else {
            return null;
        }
    }

    /**
     * Returns the parsed open price only when isLimitNotStop classifies the order as a stop (-1);
     * otherwise 0.
     */
    final double getStopPrice() throws ParseException {
        double openPrice = precalcOpenPrice();
        // 查看是止损还是限价
        return isLimitNotStop() == -1 ? openPrice : 0.0D;
    }

    /**
     * Returns the parsed open price only when the order classifies as a limit (1); otherwise 0.
     */
    final double getLimitPrice() throws ParseException {
        double openPrice = precalcOpenPrice();
        return isLimitNotStop() == 1 ? openPrice : 0.0D;
    }

    /**
     * On the event thread it refreshes only when commit components are enabled and the quote is
     * for this order's instrument; the order of steps is quote fields, price validity colour,
     * type, then margin.
     */
    @Override
    public void recQuoteData(QuoteData qd) {
        // 先更新 后刷背景
        if (SwingUtilities.isEventDispatchThread()) {
            // 只处理此订单品种的报价
            if (isCommitComponentsEnabled() && qd != null && order != null
                    && qd.getInstrument().equals(order.getInstrument())) {
                resetPriceField();
                refreshOpenPriceField();
                refreshTypeField();
                refreshReqMargin();
            }
        }
        else {
            try {
                // Off the event thread the quote is wrapped in a QuoteDataTask and run with
                // invokeAndWait, so the calling thread blocks until the UI work finishes; failures
                // are only logged.
                SwingUtilities.invokeAndWait(new QuoteDataTask(this, qd));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the latest quote from QuoteDataCache rather than the one passed to recQuoteData; with
     * no cached quote the fields keep their old text.
     */
    private void resetPriceField() {
        String instrument = order.getInstrument();

        QuoteData newQuote = QuoteDataCache.getQuoteData(instrument);
        if (newQuote != null) {
            // askPrice的显示要加上spread
            double ask = SpreadCache.addSpread(newQuote.getAsk(), order.getAccount(), instrument);
            // The ask text includes the account spread; the bid text is shown as quoted; both are
            // formatted by the instrument's InstrumentDoc.
            buyPriceField.setText(InstrumentRegistry.getInstance().getInstrumentDoc(instrument)
                    .formatPrice(ask));
            sellPriceField
                    .setText(InstrumentRegistry.getInstance().getInstrumentDoc(instrument)
                            .formatPrice(newQuote.getBid()));

            // 但是刷背景的时候不需要加
            ColorFlashUtil.submitTask(buyPriceField, new BuyPriceRefreshTask(this),
                    new DefaultPriceColorTask(this));
            // Each field gets a refresh-colour task and a default-colour task; the colours come
            // from getPriceFieldBg/Fg, which compare quotes without the spread.
            ColorFlashUtil.submitTask(sellPriceField, new SellPriceRefreshTask(this),
                    new SellPriceDefaultColorTask(this));
        }
    }

    /**
     * Compares the newest quote with the previously cached one; with no previous quote it returns
     * null.
     */
    final Color getPriceFieldBg(boolean isAsk) {
        String instrument = order.getInstrument();

        QuoteData lastQuote = QuoteDataCache.getCachedQuoteData(instrument);
        QuoteData newQuote = QuoteDataCache.getQuoteData(instrument);
        if (lastQuote == null) {
            return null;
        }

        if (isAsk) {
            // Any move below 1e-05, including no change, counts as a fall: ask 1.2000 to 1.2000
            // gives the fall colour, 1.2000 to 1.2001 gives the rise colour.
            return (newQuote.getAsk() - lastQuote.getAsk() < 1e-05 ? ClientColor.Color_Change_Fall
                    : ClientColor.Color_Change_Rise);

        }
        else {
            return (newQuote.getBid() - lastQuote.getBid() < 1e-05 ? ClientColor.Color_Change_Fall
                    : ClientColor.Color_Change_Rise);

        }
    }

    /**
     * Same comparison as getPriceFieldBg, but it returns the quote foreground colours instead of
     * the change background colours.
     */
    final Color getPriceFieldFg(boolean isAsk) {
        String instrument = order.getInstrument();

        QuoteData lastQuote = QuoteDataCache.getCachedQuoteData(instrument);
        QuoteData newQuote = QuoteDataCache.getQuoteData(instrument);
        if (lastQuote == null) {
            return null;
        }

        if (isAsk) {
            return (newQuote.getAsk() - lastQuote.getAsk() < 1e-05 ? ClientColor.QuoteFall_Fg
                    : ClientColor.QuoteRise_Fg);

        }
        else {
            return (newQuote.getBid() - lastQuote.getBid() < 1e-05 ? ClientColor.QuoteFall_Fg
                    : ClientColor.QuoteRise_Fg);
        }
    }

    /**
     * Sets up the open-price spinner so its step and display precision match the instrument's
     * digits.
     */
    private void initPriceSpinner() {
        // 取得最小的步进数
        int digit = InstrumentRegistry.getInstance().findInstrument(order.getInstrument())
                .getDigits();
        // Divides by ten once per digit: 4 digits give a step of 0.0001, 0 digits a step of 1.
        double step = 1;
        for (int i = 0; i < digit; i++) {
            step = step / 10;
        }

        // A limit price below 0.0001 is treated as absent, in which case the order's current stop
        // price seeds the editor.
        double price = order.getLimitPrice() < 0.0001 ? order.getCurrentStopPrice()
                : order.getLimitPrice();
        // The price range runs from 0 to Integer.MAX_VALUE.
        SpinnerModel SpinnerModel = new SpinnerNumberModel(price * 1.0D, 0, Integer.MAX_VALUE, step);
        priceSpinner = new JSpinner(SpinnerModel);
        priceSpinner.setEnabled(isCanModify());

        // Builds the display pattern, e.g. "#0.0000" for 4 digits or "#0" for none.
        StringBuffer sb = new StringBuffer("#0");
        if (digit > 0) {
            sb.append(".");
            for (int i = 0; i < digit; i++) {
                sb.append("0");
            }
        }

        JSpinner.NumberEditor ne = (JSpinner.NumberEditor) priceSpinner.getEditor();
        final NumberEditorFormatter edf = new NumberEditorFormatter(
                (SpinnerNumberModel) priceSpinner.getModel(), new DecimalFormat(sb.toString()));
        DefaultFormatterFactory factory = new DefaultFormatterFactory(edf);
        ne.getTextField().setFormatterFactory(factory);
        // Text edits reach PriceFieldDocumentListener as they are typed, before the spinner
        // commits a value.
        ne.getTextField().getDocument().addDocumentListener(
                new PriceFieldDocumentListener(this, digit, ne));
        ne.getTextField().setColumns(7);
    }

    /**
     * Colours the price editor from isOpenPriceValid: 0 valid, 1 too close to the market (error
     * colour), -1 unparseable text.
     */
    final void refreshOpenPriceField() {
        // if not, set to red
        JSpinner.NumberEditor ne = (JSpinner.NumberEditor) priceSpinner.getEditor();

        switch (isOpenPriceValid()) {
        case 0:
            ne.getTextField().setBackground(ClientColor.Color_InputValid);
            break;
        case 1:
            ne.getTextField().setBackground(ClientColor.Color_InputError);
            break;
        // For unparseable text it tries to commit; if that fails the text is reset to the
        // spinner's current value, and either way the valid colour is shown.
        case -1:
            // 只接受数字 不接受字符串 如果出现 则返回原来的
            try {
                priceSpinner.commitEdit();
                ne.getTextField().setBackground(ClientColor.Color_InputValid);
            } catch (ParseException e) {
                ne.getTextField().setValue(priceSpinner.getValue());
                ne.getTextField().setBackground(ClientColor.Color_InputValid);
            }
            break;// wrong input
        default:
            break;
        }
    }

    /**
     * 开仓价与当前价格的差距不足安全距离时返回1，否则返回0，价格无法解析时返回-1
     */
    final int isOpenPriceValid() {
        // Returns -1 when the editor text cannot be parsed; otherwise it compares the open price
        // with a band around the current price.
        QuoteData qd = QuoteDataCache.getQuoteData(order.getInstrument());
        double zerolmtPriceD = 0;
        double openPrice;
        try {
            openPrice = precalcOpenPrice();
        } catch (Exception e1) {
            return -1;
        }

        Instrument instrument = InstrumentRegistry.getInstance()
                .findInstrument(order.getInstrument());

        InstrumentDoc idoc = InstrumentRegistry.getInstance().getInstrumentDoc(
                order.getInstrument());

        // The band half-width is the safe gap in points times the pip size: a gap of 10 with pip
        // 0.0001 gives 0.0010.
        double diff = instrument.getSafeGap4OpenOrder() * idoc.getPipSize();

        // A buy is compared with the ask plus the account spread: with ask 1.2000 and band 0.0010,
        // an open price of 1.2015 gives 0 and 1.2005 gives 1.
        if (order.getBuysell() == 1) {
            double ask = SpreadCache.addSpread(qd.getAsk(), order.getAccount(), order
                    .getInstrument());

            // The comparisons are strict, so a price exactly on the band edge counts as too close.
            if ((openPrice > ask + diff) || (openPrice < ask - diff)) {
                return 0;
            }
            else {
                return 1;
            }
        }
        else {
            // A sell is compared with the raw bid, without the spread.
            double bid = qd.getBid();

            if ((openPrice > bid + diff) || (openPrice < bid - diff)) {
                return 0;
            }
            else {
                return 1;
            }
        }

    }

    /**
     * Bounded by the account's max and min lots for this instrument and seeded from the order's
     * lot count.
     */
    private void initTradeUnitSpinner() {
        double maxTUnit = CommDataUtil.getMaxLots(order.getAccount(), order.getInstrument());
        double minTUnit = CommDataUtil.getMinLots(order.getAccount(), order.getInstrument());
        tradeUnitSpinner = new ComboBoxSpinner((float) order.getLots(), 15, CommDataUtil
                .getPresetTradeUnits(), 1, 0, (float) maxTUnit, (float) minTUnit);
        tradeUnitSpinner.setEnabled(isCanModify());

        // Lot changes reach EditOrderChangeListener with this panel.
        tradeUnitSpinner.addChangeListener(new EditOrderChangeListener(this));
    }

    /**
     * Requires margin for the edited order: the price used is the limit or stop price by
     * classification, and 0 when the open price cannot be classified.
     */
    final void refreshReqMargin() {
        try {
            double tunit = tradeUnitSpinner.getSelectedValue();
            Instrument instrument = InstrumentRegistry.getInstance().findInstrument(
                    order.getInstrument());

            BasicCurrency printCurrency = TradeConfigCache.getInstance().getCurrency(
                    instrument.getCurrencyName());

            double PriceWork = 0;

            // Calls isLimitNotStop again inside getLimitPrice/getStopPrice, so each branch
            // re-reads the same quote and editor text.
            if (this.isLimitNotStop() == 1) {
                PriceWork = this.getLimitPrice();
            }
            else if (this.isLimitNotStop() == -1) {
                PriceWork = this.getStopPrice();
            }

            double reqMargin = 0;
            double openMarginPercentage = CommDataUtil.getOpenMarginPercentage(
                    order.getAccount(), order.getInstrument());
            // Margin type 0 scales by contract value: 2 lots × 100000 per lot × price 1.2 × 0.01
            // gives 2400; other types use lots × percentage only.
            if (instrument.getMarginType() == 0) {
                reqMargin = tunit * instrument.getAmountPerLot() * PriceWork
                        * openMarginPercentage;
            }
            else {
                reqMargin = tunit * openMarginPercentage;
            }

            String reqMarginStr = DecimalUtil.formatMoney(reqMargin, instrument
                    .getCurrencyName());

            // Any exception along the way is only logged, leaving the previous margin text in
            // place.
            reqMarginField.setText(reqMarginStr + " " + printCurrency.getShortName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据当前价格和方向刷新订单类型
     */
    final void refreshTypeField() {
        // 根据OpenPrice 与当前价格比较 得出类型
        try {
            // Limit (1) and stop (-1) show typeField with the matching caption; 0 shows the blank
            // typeLabel instead.
            if (this.isLimitNotStop() == 1) {
                setTypeFieldVisiable(true);
                this.typeLabel.setVisible(false);
                typeField.setText(" " + Lang.CommLabel_Limit);
            }
            else if (this.isLimitNotStop() == -1) {
                setTypeFieldVisiable(true);
                this.typeLabel.setVisible(false);
                typeField.setText(" " + Lang.TableHeader_Stop);
            }
            else {
                this.typeLabel.setVisible(true);
                setTypeFieldVisiable(false); // 默认为空
            }
        } catch (Exception e) {
            e.printStackTrace();
            typeField.setText("");
        }
    }

    /**
     * 设置typeField是否可见
     */
    private void setTypeFieldVisiable(boolean v) {
        // Calls setVisible only when the requested state differs from the current one.
        boolean actually = typeField.isVisible();
        if (v) {
            if (!actually)
                typeField.setVisible(v);
        }
        else {
            if (actually)
                typeField.setVisible(v);
        }
    }

    /**
     * 限价返回1 止损返回-1 无法判断返回0
     * 
     * @return
     * @throws ParseException
     */
    private int isLimitNotStop() throws ParseException {
        // Classifies as limit (1), stop (-1) or undecided (0); an open price that is unparseable
        // or within the safe band is undecided.
        QuoteData lastQuote = QuoteDataCache.getQuoteData(order.getInstrument());
        // isOpenPriceValid also parses the price, so an unparseable price returns 0 here before
        // the parse below can throw.
        if (this.isOpenPriceValid() != 0) {
            return 0;
        }

        double openPrice = precalcOpenPrice();

        Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());

        InstrumentDoc idoc = InstrumentRegistry.getInstance().getInstrumentDoc(
                order.getInstrument());

        double compareZone = order.getBuysell() == 1 ? SpreadCache.addSpread(lastQuote
                .getAsk(), order.getAccount(), order.getInstrument()) : lastQuote.getBid();

        // A negative safe gap is clamped to 0, shrinking the band to the reference price itself.
        int diff = inst.getSafeGap4OpenOrder();
        if (diff <= 0) {
            diff = 0;
        }
        double uppper = compareZone + diff * idoc.getPipSize();
        double lower = compareZone - diff * idoc.getPipSize();
        int ctrl;

        // Only prices outside the open band (lower, upper) are classified; inside it the result
        // stays 0.
        if (!(openPrice < uppper && openPrice > lower)) {
            // A buy below the ask is a limit and above it a stop: ask 1.2000, open 1.1980 gives 1,
            // open 1.2020 gives -1.
            if (order.getBuysell() == 1) {
                ctrl = (openPrice < compareZone) ? 1 : -1;
            }
            else {
                // For a sell it is the reverse: above the bid is a limit, below it is a stop.
                ctrl = (openPrice > compareZone) ? 1 : -1;
            }
        }
        else {
            // 在区间内的时候不能判断
            ctrl = 0;
        }

        return ctrl;
    }

    /**
     * 刷新止损和限价的预测价格
     * 
     * @throws ParseException
     */
    final void refreshStopLimitIFDForeCast() throws ParseException {
        // Runs only in spread-panel mode, the only mode in which stopSpinner and limitSpinner are
        // created.
        if (TradePositionConfig.isShowSpreadPanel()) {
            refreshStopIFDForeCast();
            refreshLimitIFDForeCast();
        }
    }

    /**
     * 差值大于最低值时才显示止损预测价格
     * 
     * @throws ParseException
     */
    final void refreshStopIFDForeCast() throws ParseException {
        // Uses the cached quote only to resolve the InstrumentDoc for formatting.
        QuoteData lastQuote = QuoteDataCache.getQuoteData(order.getInstrument());
        InstrumentDoc idoc = InstrumentRegistry.getInstance().getInstrumentDoc(lastQuote.getInstrument());
        Instrument inst = InstrumentRegistry.getInstance()
                .findInstrument(order.getInstrument());
        int safeGapLowLevel = isGuarateed() ? inst.getGuaranteeStopMinPriceGap() : inst.getSafeGap4OpenOrder();
        
        String forecastStr = "";
        // A forecast is shown only when the rounded distance is strictly above the lower bound; at
        // or below it the label is cleared.
        if (Math.round((float) stopSpinner.getValue()) > safeGapLowLevel) {
	        double buyOTC = getStopPriceIFD(true);
	        double sellOTC = getStopPriceIFD(false);
	        
	        // Shows the stop price for a buy and for a sell from the same distance: open 1.2000,
	        // 30 points, pip 0.0001 gives "1.1970/1.2030".
	        forecastStr = idoc.formatPrice(buyOTC) + "/"
	                + idoc.formatPrice(sellOTC);
        }

        stopForecastLabel.setText(forecastStr);
    }

    /**
     * Mirrors refreshStopIFDForeCast for the limit distance, whose lower bound is always the safe
     * gap.
     */
    final void refreshLimitIFDForeCast() throws ParseException {
        QuoteData lastQuote = QuoteDataCache.getQuoteData(order.getInstrument());
        InstrumentDoc idoc = InstrumentRegistry.getInstance().getInstrumentDoc(lastQuote.getInstrument());

        Instrument inst = InstrumentRegistry.getInstance()
                .findInstrument(order.getInstrument());

        String forecastStr = "";
        // The strict comparison hides the forecast when the distance equals the safe gap.
        if (Math.round((float) limitSpinner.getValue()) > inst.getSafeGap4OpenOrder()) {
	        double buyOTC = getLimitPriceIFD(true);
	        double sellOTC = getLimitPriceIFD(false);
	        forecastStr = idoc.formatPrice(buyOTC) + "/"
	                + idoc.formatPrice(sellOTC);
        }

        // Rewrites the lower-bound caption on each refresh, with the same text createLimitPanel
        // set.
        limitLabel.setText("(" + Lang.CommLabel_LowLevel
                + inst.getSafeGap4OpenOrder() + ")");
        limitForecastLabel.setText(forecastStr);
    }

    /**
     * False whenever the checkbox was never built, which is the case in non-spread-panel mode.
     */
    final boolean isGuarateed() {
        if (ensureStopCheckBox != null) {
            return ensureStopCheckBox.isSelected();
        }
        else {
            return false;
        }
    }

    /**
     * 根据方向返回新的止损价格
     * 
     * @param isOpenPriceBuy
     * @return
     * @throws ParseException
     */
    public double getStopPriceIFD(boolean isOpenPriceBuy) throws ParseException {
        // A stop sits below the open price for a buy and above it for a sell; it stays 0 when the
        // spinner is disabled or the distance rounds to 0 or less.
        double openPrice = this.precalcOpenPrice();
        InstrumentDoc idoc = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument());
        double price = 0;
        // The spinner is enabled only when the order already carried an IFD stop, or after the
        // user enables it.
        if (stopSpinner.isSpinnerEnabled()) {
	        int priceGap = Math.round((float) stopSpinner.getValue());
	        // Example: buy at 1.2000 with 25 points and pip 0.0001 gives 1.1975.
	        if(priceGap > 0) {
	        	if (isOpenPriceBuy) {
		            price = openPrice - priceGap * idoc.getPipSize();
		        }
		        else {
		            price = openPrice + priceGap * idoc.getPipSize();
		        }
	        }
        }

        return price;
    }

    /**
     * A limit sits above the open price for a buy and below it for a sell, and is 0 under the same
     * disabled or non-positive conditions as the stop.
     */
    public double getLimitPriceIFD(boolean isOpenPriceBuy) throws ParseException {
        double openPrice = this.precalcOpenPrice();
        InstrumentDoc idoc = InstrumentRegistry.getInstance().getInstrumentDoc(order.getInstrument());
        double price = 0;
        if (limitSpinner.isSpinnerEnabled()) {
	        int priceGap = Math.round((float) limitSpinner.getValue());
	        
	        if(priceGap > 0){
	        	// 如果是买入 限价
	            if (isOpenPriceBuy) {
	                price = openPrice + priceGap * idoc.getPipSize();
	            }
	            else {
	                price = openPrice - priceGap * idoc.getPipSize();
	            }
	        }
        }

        return price;
    }
    
    /**
     * Seeds the stop distance either from the order's existing IFD stop or from the current spread
     * plus the applicable minimum gap.
     */
    private void initStopSpinner() {
    	double tmpStopValue;
    	Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());

        double price1 = order.getLimitPrice() < 0.0001 ? order.getCurrentStopPrice() : order.getLimitPrice();
        
        QuoteData qd = QuoteDataCache.getQuoteData(order.getInstrument());

        // Default distance: a 3-point spread plus a safe gap of 10 gives 13; checkbox state is
        // read here, so it must already exist.
        tmpStopValue = calcStopSafeGap(qd, order.getAccount(), isGuarateed());

        // An IFD stop below 0.0001 counts as absent and keeps the default.
        if(order.getIFDStopPrice() >= 0.0001) {
        	// Distance from the order's price in units of 10^-digits: 1.2000 to 1.1950 with 4
        	// digits gives 50.
        	tmpStopValue = Math.round(Math.abs(price1-order.getIFDStopPrice())*Math.pow(10, inst.getDigits()));
        }
        int safeGapLowLevel = isGuarateed() ? inst.getGuaranteeStopMinPriceGap() : inst.getSafeGap4OpenOrder();
        // The lower-bound argument is fixed at construction; later guarantee changes only update
        // stopLabel.
        stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop, tmpStopValue, safeGapLowLevel,  
        		1, 0, false) {
			// Lets the spinner go down to 0, below the lower bound shown beside it.
			@Override
			protected double getSpinnerMinValue() {
				double minValue = 0;
				return minValue;
			}
        	
        };
        // Value changes trigger StopIfdRefreshTask with this panel.
        stopSpinner.addValueUpdateListener(new StopIfdRefreshTask(this));
        if( null != order) {
        	// Starts enabled only when the order already has an IFD stop.
        	stopSpinner.setSpinnerEnabled(order.getIFDStopPrice() >= 0.0001);
        }
    }
    
    /**
     * Adds the current quote spread in points to the applicable minimum gap, guaranteed or normal.
     */
    private int calcStopSafeGap(QuoteData qd, long account, boolean isGuarateedStop) {
    	Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());
    	int safeGap = isGuarateedStop ? inst.getGuaranteeStopMinPriceGap() : inst.getSafeGap4OpenOrder();
    	
    	return getQuoteGap(qd, account) + safeGap;
    }

	/**
	 * Spread between the spread-adjusted ask and the bid in units of 10^-digits; 0 when there is
	 * no quote.
	 */
	private static int getQuoteGap(QuoteData qd, long account) {
    	if (null != qd) {
    		double ask = SpreadCache.addSpread(qd.getAsk(),
                    account, qd.getInstrument());
    		Instrument inst = InstrumentRegistry.getInstance().findInstrument(qd.getInstrument());
    		return getGap(ask, qd.getBid(), inst.getDigits());
    	}
    	
    	return 0;
    }
	
	/**
	 * Rounds the absolute difference after scaling: 1.2003 and 1.2000 with 4 digits give 3.
	 */
	private static int getGap(double price1, double price2, int digits) {
		return (int) Math.round(Math.abs(price1 - price2) * Math.pow(10, digits));
	}

    
    /**
     * Updates the guarantee surcharge caption, the stop lower-bound caption and the forecasts
     * after the guarantee state changes.
     */
    final void resetGuarateed() throws ParseException {
    	Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());
    	
    	if(isGuarateed()) {
    		int extraDiffPrice = inst.getGuaranteeStopChargePoint();
    		ensureGapLabel.setText("("+Lang.CommLabel_ExtraDiffPrice+"+/-"+extraDiffPrice+")");
    	}
    	else {
    		// ensureGapLabel exists only for instruments allowing guaranteed stops, hence the
    		// check on this branch only.
    		if (null != ensureGapLabel) {
    			ensureGapLabel.setText("");
    		}
    	}
    	
    	int safeGapLowLevel = isGuarateed() ? inst.getGuaranteeStopMinPriceGap() : inst.getSafeGap4OpenOrder();
    	
    	// Only the caption changes here; the stop forecast re-reads the bound on its own.
    	stopLabel.setText("(" + Lang.CommLabel_LowLevel
                + safeGapLowLevel + ")");
    	
     	// Forecasts depend on the bound, so they are recomputed last.
     	refreshStopLimitIFDForeCast();
    }
    
    /**
     * Seeds the limit distance either from the order's existing IFD limit or from the safe gap
     * minus the current spread.
     */
    private void initLimitSpinner() {
    	double tmpLimitValue;
    	QuoteData qd = QuoteDataCache.getQuoteData(order.getInstrument());
    	double price1 = order.getLimitPrice() < 0.0001 ? order.getCurrentStopPrice() : order.getLimitPrice();
    	Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());
    	// Safe gap 10 with a 3-point spread gives a default of 7.
    	tmpLimitValue = calcLimitSafeGap(qd, order.getAccount());
    	// An IFD limit below 0.0001 counts as absent; otherwise the distance is measured like the
    	// stop's.
    	if(order.getIFDLimitPrice() >= 0.0001) {
        	tmpLimitValue = Math.round(Math.abs(price1-order.getIFDLimitPrice())*Math.pow(10, inst.getDigits()));
        }
        limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit, tmpLimitValue, inst.getSafeGap4OpenOrder(),  
        		1, 0, false) {
			@Override
			protected double getSpinnerMinValue() {
				double minValue = 0;
				return minValue;
			}
        	
        };
        limitSpinner.addValueUpdateListener(new LimitIfdRefreshTask(this));
        if( null != order ) {
        	limitSpinner.setSpinnerEnabled(order.getIFDLimitPrice() >= 0.0001);
        }
    }
    
    /**
     * Subtracts the spread from the safe gap and clamps at 0: a gap of 10 with a 12-point spread
     * gives 0.
     */
    private int calcLimitSafeGap(QuoteData qd, long account) {
    	Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());
    	int maxQuoteDr = inst.getSafeGap4OpenOrder();
    	
    	int quoteGap = getQuoteGap(qd, account);
    	
    	return Math.max(maxQuoteDr - quoteGap, 0);
    }

	/**
	 * Parses the editor's current text with its own DecimalFormat, so typed but uncommitted edits
	 * are included; unparseable text throws ParseException.
	 */
	final double precalcOpenPrice() throws ParseException {
        JSpinner.NumberEditor ne = (JSpinner.NumberEditor) priceSpinner.getEditor();
        double openPrice = ne.getFormat().parse(ne.getTextField().getText())
                .doubleValue();
        return openPrice;
    }

    /**
     * Ignores changes for other accounts; otherwise it looks the order up again by ID.
     */
    @Override
    public void openOrderChanged(long account) {
        if (account == order.getAccount()) {
        	TOrders4CFD o = AccountRegistry.getInstance().getOrder(order.getOrderID());
			// If the order is no longer found, the old object is kept and nothing is refreshed.
			if( null != o) {
				order = o;
				// The field update happens on the notifying thread, while the UI refresh is queued
				// on the event thread.
				SwingUtilities.invokeLater(new OrderInfoRefreshTask(this));
			}
        }
    }

    /**
     * Re-syncs the labels, lot limits, lot value and currency from the replaced order, then
     * recomputes the margin, type and forecasts.
     */
    final void refreshOrderInfo() {
		if (order != null) {
			Instrument inst = InstrumentRegistry.getInstance().findInstrument(order.getInstrument());

			accountBox.setText(order.getAccount() + "");
			direcLabel.setText((order.getBuysell() == 1) ? Lang.CommLabel_Buy
					: Lang.CommLabel_Sell);
			tradeUnitSpinner.setMinStep((float) CommDataUtil.getMinLots(order
					.getAccount(), order.getInstrument()));
			tradeUnitSpinner.setValueRange((float) CommDataUtil.getMinLots(order
					.getAccount(), order.getInstrument()), CommDataUtil
					.getMaxLots(order.getAccount(), order.getInstrument()));
			tradeUnitSpinner.setValue((float) order.getLots());
			// Uses 0 decimals when the minimum lots are whole in tenths, 1 otherwise: min 1.0
			// gives "1", min 0.5 gives "0.5".
			DecimalFormat df = DecimalUtil.createDecimalFormat(Math.round(CommDataUtil
			        .getMinLots(order.getAccount(), order.getInstrument()) * 10) % 10 == 0L ? 0
			        : 1);
			tradeUnitLabel.setText("(" + Lang.CommLabel_LowLevel
					+ df.format(CommDataUtil.getMinLots(order.getAccount(), order
							.getInstrument())) + ")");
			currencyField.setText(inst.getCurrencyName());

			// Margin and type depend on the updated lots and price, so they run after the spinner
			// values are set.
			refreshReqMargin();
			refreshTypeField();
			try {
				refreshStopLimitIFDForeCast();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected AbstractErrMsgPanel createErrorMsgPanel() {
		return new DefaultErrorMsgPanel();
	}

	/**
	 * Returned components are enabled or disabled as a group by the base class.
	 */
	@Override
	protected JComponent[] getCommitComponents() {
		List compList = new ArrayList();
		// 加在里面的组件遵循两个规则
		// 1.数据改变导致该组件的可修改性改变
		// 2.改变后的状态应由该类自行管理
		compList.addAll(commitCompVec);
		compList.add(priceSpinner);
		compList.add(tradeUnitSpinner);
		
		compList.add(beforeCancelButton);
		compList.add(cancelTimeButton);
		// The date picker is included only when it is in use, so re-enabling does not switch it on
		// under the until-cancelled option.
		if ((OrderValidTimeConfig.getInstance().getValidTimeType().equalsIgnoreCase("O"))
				&& cancelTimeButton.isSelected()) {
			compList.add(cancelDatePicker);
		}

		compList.add(stopSpinner);
		compList.add(limitSpinner);

		compList.add(ensureStopCheckBox);

		return (JComponent[]) compList.toArray(new JComponent[0]);
	}

	/**
	 * Re-pushes the current quote after enabling, since recQuoteData skipped its refresh while the
	 * components were disabled.
	 */
	@Override
	public void setEnableCommitComponents(boolean enabled) {
		super.setEnableCommitComponents(enabled);
		if (isCommitComponentsEnabled() && order != null) {
			recQuoteData(InstrumentRegistry.getInstance().getQuote(order.getInstrument()));
		}
	}

	/**
	 * Shows the current local time in the database time format next to the "current" caption.
	 */
	@Override
	public void freshUI() {
        	currentTimeLabel.setText(Lang.CommLabel_Current + TimeUtil.formatToDBTime(new Date(System.currentTimeMillis())));
	}
	
	/**
	 * Absolute-price IFD section; the spinners are built first because the two row builders add
	 * them.
	 */
	private JPanel createNewIfPanel() {
        JPanel panel = new JPanel();
        panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        panel.setOpaque(false);
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS));
        {
            JPanel iNamePanel = new JPanel();
            iNamePanel.setOpaque(false);
            iNamePanel.setLayout(new JideBoxLayout(iNamePanel, JideBoxLayout.X_AXIS));
            iNamePanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
            iNamePanel.add(new JLabel(Lang.CommLabel_IFOrder));
            panel.add(iNamePanel);
        }
        
        _initStopSpinner();
        _initLimitSpinner();
        panel.add(_createStopPanel(), JideBoxLayout.FIX);
        panel.add(_createLimitPanel(), JideBoxLayout.FIX);
        
        return panel;
    }
    
    /**
     * Stop row: the spinner, a comparison sign and the reference stop price at the safe gap from
     * the open price.
     */
    private JPanel _createStopPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        panel.setOpaque(false);
        // "<" for a buy and ">" for a sell; onDataChange updates it when the direction it is given
        // changes.
        stopDireLabel = new JLabel(order.getBuysell()==1?"<":">");
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        double stop = 0;
        // If the open price cannot be parsed, the label shows a stop of 0.
        try {
            stop = _getStopPriceIFD(order.getBuysell()==1);
        } catch (Exception e) {
        }
        showStopPriceLabel = new JLabel(doc.formatPrice(stop));
        panel.add(Box.createHorizontalStrut(5));
        panel.add(_stopSpinner);
        panel.add(stopDireLabel);
        panel.add(showStopPriceLabel);
        return panel;
    }
    
    /**
     * Limit row, with the comparison sign reversed relative to the stop row.
     */
    private JPanel _createLimitPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        panel.setOpaque(false);
        // ">" for a buy and "<" for a sell.
        limitDireLabel = new JLabel(order.getBuysell()==1?">":"<");
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        double limit = 0;
        try {
            limit = _getLimitPriceIFD(order.getBuysell()==1);
        } catch (Exception e) {
        }
        showLimitPriceLabel = new JLabel(doc.formatPrice(limit));
        panel.add(Box.createHorizontalStrut(5));
        panel.add(_limitSpinner);
        panel.add(limitDireLabel);
        panel.add(showLimitPriceLabel);
        return panel;
    }
    
    /**
     * One unit in the last displayed digit, counting extra digits: 4 digits plus 1 extra give
     * 0.00001.
     */
    private double getStep() {
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        int digit = inst.getExtraDigit() + inst.getDigits();
        StringBuffer sb = new StringBuffer();
        sb.append("0.");
        for (int i = 0; i < digit; i++) {
            if(i==digit-1) { sb.append("1"); break;}
            sb.append("0");
        }
        double result = Double.parseDouble(sb.toString());
        // With no digits the loop adds nothing, so the step is forced to 1.
        if(digit==0) result=1;
        return result;
    }
    
    /**
     * Recomputes both absolute IFD spinners from the current open price and the given direction.
     */
    final void onDataChange(boolean isBuy) {
        // In spread-panel mode the absolute-price spinners do not exist, so nothing is done.
        if(TradePositionConfig.isShowSpreadPanel()) return;
        double stop = 0;
        try {
            stop = _getStopPriceIFD(isBuy);
        } catch (Exception e) {
            stop = 0;
        }
        
        // Buy at 1.2000, safe gap 10, pip 0.0001, step 0.00001: stop baseline 1.1990, value
        // 1.19899, one step beyond the baseline.
        double stopFinal = isBuy?(stop - getStep()):(stop + getStep());
        boolean stopLess = isBuy?true:false;
        InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        try {
            showStopPriceLabel.setText(doc.formatPrice(_getStopPriceIFD(isBuy)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopDireLabel.setText(isBuy?"<":">");
        // Overwrites the spinner value on each call, then sets the baseline and a comparison
        // direction of "less than" for a buy.
        _stopSpinner.setValue(stopFinal);
        _stopSpinner.setBaseLineData(stop);
        _stopSpinner.setLessThan(stopLess);
        
        double limit = 0;
        try {
            limit = _getLimitPriceIFD(isBuy);
        } catch (Exception e) {
            // An unparseable open price gives a baseline of -1 for the limit but 0 for the stop.
            limit = -1;
        }
        // The same buy example gives a limit baseline of 1.2010 and a value of 1.20101; for a sell
        // the offsets are reversed.
        double limitFinal = isBuy?(limit + getStep()):(limit - getStep());
        boolean limitLess = !isBuy;
        try {
            showLimitPriceLabel.setText(doc.formatPrice(_getLimitPriceIFD(isBuy)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        limitDireLabel.setText(isBuy?">":"<");
        _limitSpinner.setLessThan(limitLess);
        _limitSpinner.setValue(limitFinal);
        _limitSpinner.setBaseLineData(limit);
    }

    /**
     * 初始化限价
     */
    private void _initLimitSpinner() {
        double zero = 0;
        double defValue;
        double curPrice = 0;
        boolean isBuy = false;
        // Reads the direction, the order's IFD limit and the reference limit price; a parse
        // failure sets the default to -1.
        try {
            isBuy = order.getBuysell() == 1;
            defValue = order.getIFDLimitPrice();
            curPrice = _getLimitPriceIFD(isBuy);
        } catch (Exception e) {
            defValue = -1;
        }
        
        // Precision is digits plus extra digits, matching getStep; the last flag is true for a
        // sell.
        _limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit, defValue,zero,Double.MAX_VALUE,
                curPrice,getStep(),0, inst.getDigits()+inst.getExtraDigit(), !isBuy);
        // Enabled only when the order already has a positive IFD limit.
        if(order.getIFDLimitPrice()>0) {
        	_limitSpinner.setSpinnerEnabled(true);
        }
    }

    /**
     * 初始化止损
     */
    private void _initStopSpinner() {
        double zero = 0;
        double defValue;
        double curPrice = 0;
        boolean isBuy = false;
        // A parse failure here sets the default to 0, unlike the limit's -1.
        try {
            isBuy = order.getBuysell() == 1;
            curPrice = _getStopPriceIFD(isBuy);
            defValue = order.getIFDStopPrice();
        } catch (Exception e) {
            defValue = 0;
        }
        // The last flag is true for a buy, the opposite of the limit spinner.
        _stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop, defValue,zero,Double.MAX_VALUE,
                curPrice,getStep(),0, inst.getDigits()+inst.getExtraDigit(),isBuy);
        // Enabled only when the order already has a positive IFD stop.
        if(order.getIFDStopPrice()>0) {
        	_stopSpinner.setSpinnerEnabled(true);
        }
    }
    
    /**
     * stop计算。
     */
    public double _getStopPriceIFD(boolean isOpenPriceBuy) throws ParseException {
        // Always uses the instrument's safe gap, not any spinner value: buy at 1.2000 with gap 10
        // and pip 0.0001 gives 1.1990.
        double openPrice = this.precalcOpenPrice();
        InstrumentDoc idoc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
        double price = 0;
        int priceGap = inst.getSafeGap4OpenOrder();
        if (isOpenPriceBuy) {
            price = openPrice - priceGap * idoc.getPipSize();
        }
        else {
            price = openPrice + priceGap * idoc.getPipSize();
        }
        return price;
    }
    
    /**
     * limit计算
     */
    public double _getLimitPriceIFD(boolean isOpenPriceBuy) throws ParseException {
        // Mirror of _getStopPriceIFD: buy at 1.2000 with gap 10 gives 1.2010, and a sell gives
        // 1.1990.
        double openPrice = this.precalcOpenPrice();
        InstrumentDoc idoc = InstrumentRegistry.getInstance().getInstrumentDoc(instrument);
        double price = 0;
        int priceGap = InstrumentRegistry.getInstance().findInstrument(instrument).getSafeGap4OpenOrder();
        
      	if (isOpenPriceBuy) {
        	price = openPrice + priceGap * idoc.getPipSize();
        } else {
            price = openPrice - priceGap * idoc.getPipSize();
        }


        return price;
    }
    
    /**
     * Returns -1 if reading the spinner throws.
     */
    final double _getIFStopSpinnerValue() {
		try {
			return _stopSpinner.getValue();
		}catch(Exception e) {
			return -1;
		}
	}

	/**
	 * Returns -1 if reading the spinner throws.
	 */
	final double _getIFLimitSpinnerValue() {
		try {
			return _limitSpinner.getValue();
		}catch(Exception e) {
			return -1;
		}
	}
}
