/*
 * Renders one side of an instrument's quote as a clickable Swing button: a gradient header with
 * the ask or bid caption and a side icon, a price label with a trend icon overlaid at its
 * lower-left corner, and a caption plus value row beneath. Quotes arrive through recQuoteData,
 * which pairs the new quote with the cached previous one and hands a price-update task and a
 * trend-icon-hide task to ColorFlashUtil. Volume callbacks fill the value row only on trade-panel
 * buttons of the matching side whose instrument has the force-to-uptrade flag set to 1.
 * resetStatus derives all gradient colours from the enabled state, the side and mouseIn.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.ColorFlashUtil;
import allone.ex01.client.util.DecimalUtil;

import com.jidesoft.swing.DefaultOverlayable;
import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PricePairsButton extends JideButton implements ColorUpdatable, QuoteDataListener, VolumnListener {
    /**
     * Static and non-final, so the sizes are shared by every instance; initComponent reads them
     * once, so a change only affects buttons built afterwards.
     */
    public static int PriceButton_Width = 130;
    public static int PriceButton_Height = 70;

    String instrument;
    /**
     * Also selects the buy or sell icons and the max or min uptrade captions in initComponent and
     * setInstrument.
     */
    boolean buySell; // buy = true, sell = false
    PricePairButtonLabel priceLabel;
    JLabel trendIconLabel;
    private DefaultOverlayable overlayabelLabel;

    JLabel pickLabel;
    private JLabel pickLevelLabel;

    private GradientPanel topPanel;
    private GradientPanel pricePanel;

    JLabel buysellLabel;

    ImageIcon pricePairs_Button;
    ImageIcon pricePairs_Button_MouseIn;

    ImageIcon quoteRiseIcon;
    ImageIcon quoteFallIcon;

    /**
     * Read only by resetStatus, where true makes the price panel's end colour brighter.
     */
    boolean mouseIn = false;

    /**
     * Must be assigned before initComponent runs, because initComponent reads it to choose the
     * caption text.
     */
    boolean isTradePanelParent = false;

    JLabel buysellIconLab;

    private JPanel peakPanel;

    /**
     * Leaves isTradePanelParent false, so the caption is always the high or low level text and the
     * volume callbacks never write the value label.
     */
    public PricePairsButton(String instrument, boolean buySell) {
        isTradePanelParent = false;
        this.instrument = instrument;
        this.buySell = buySell;

        setButtonStyle(JideButton.TOOLBAR_STYLE);
        setBorder(BorderFactory.createLineBorder(ClientColor.Color_PricePairs_ButtonBorder));
        initComponent();
    }

    public boolean isDirectionIconVisible() {
        return buysellIconLab.isVisible();
    }

    public void setDirectionIconVisible(boolean show) {
        buysellIconLab.setVisible(show);
    }

    public PricePairsButton(String instrument, boolean buySell, boolean isTradePanelParent) {
        // Assigned before initComponent for the same reason as in the other constructor; swapping
        // the order would make the caption ignore this flag.
        this.isTradePanelParent = isTradePanelParent;
        this.instrument = instrument;
        this.buySell = buySell;

        setButtonStyle(JideButton.TOOLBAR_STYLE);
        setBorder(BorderFactory.createLineBorder(ClientColor.Color_PricePairs_ButtonBorder));
        initComponent();
    }

    public boolean isPickLabelVisible() {
        return peakPanel.isVisible();
    }

    public void setPickLabelVisible(boolean b) {
        peakPanel.setVisible(b);
    }

    public void setBorderColor(Color color) {
        setBorder(BorderFactory.createLineBorder(color));
    }

    public void setBuySellLabelText(String str) {
        buysellLabel.setText(str);
    }

    public String getBuySellLabelText() {
        return buysellLabel.getText();
    }

    private void initComponent() {
        // Must run first: buysellIconLab is created from pricePairs_Button further down, which
        // would otherwise still be null.
        updateIcon();
        setFocusPainted(false);
        setPreferredSize(new Dimension(PriceButton_Width, PriceButton_Height));
        setMargin(new Insets(0, 0, 0, 0));

        // Starts with the disabled header colours; resetStatus near the end of this method
        // replaces them when the button is enabled.
        topPanel = new GradientPanel(5);
        topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.X_AXIS));
        topPanel.setStartColor(ClientColor.PricePairs_ButtonHeader_Startbg_Unabled);
        topPanel.setMidColor(ClientColor.PricePairs_ButtonHeader_Midbg_Unabled);
        topPanel.setEndColor(ClientColor.PricePairs_ButtonHeader_Endbg_Unabled);
        topPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        topPanel.add(Box.createHorizontalStrut(3), JideBoxLayout.FIX);

        buysellLabel = new JLabel(buySell ? Lang.TableHeader_Ask1 : Lang.TableHeader_Bid1);
        buysellLabel.setForeground(ClientColor.Color_DefaultTableCellBackground);
        topPanel.add(buysellLabel);

        buysellIconLab = new JLabel(pricePairs_Button);
        topPanel.add(buysellIconLab, JideBoxLayout.FIX);
        topPanel.add(Box.createHorizontalStrut(3), JideBoxLayout.FIX);

        pricePanel = new GradientPanel(0);
        pricePanel.setLayout(new JideBoxLayout(pricePanel, JideBoxLayout.Y_AXIS));
        pricePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        priceLabel = new PricePairButtonLabel();
        priceLabel.setPriceLabelFont(ClientFont.PricePairsButton_PriceLabel);
        priceLabel.setSubscriptLabelFont(ClientFont.PricePairsButton_SubscriptLabel);
        priceLabel.setSuperscriptLabelFont(ClientFont.PricePairsButton_SuperscriptLabel);
        priceLabel.setOpaque(false);
        trendIconLabel = new JLabel();
        // The trend icon sits over the price label at its south-west corner, shifted 5 pixels on
        // the top and left insets so it overlaps the price digits.
        overlayabelLabel = new DefaultOverlayable(priceLabel, trendIconLabel, SwingConstants.SOUTH_WEST);
        overlayabelLabel.setOpaque(false);
        overlayabelLabel.setOverlayVisible(true);
        overlayabelLabel.setOverlayLocationInsets(new Insets(-5, -5, 0, 0));
        pricePanel.add(overlayabelLabel);

        peakPanel = new JPanel();
        peakPanel.setLayout(new JideBoxLayout(peakPanel, JideBoxLayout.X_AXIS, 2));
        peakPanel.setOpaque(false);
        peakPanel.add(Box.createHorizontalStrut(1), JideBoxLayout.FIX);

        // The registry lookup runs only when isTradePanelParent is true, thanks to short-circuit
        // evaluation; its result is dereferenced directly, so a trade-panel instrument has to be
        // registered. A null instrument leaves the caption empty until setInstrument supplies one.
        if (null != instrument) {
            if (isTradePanelParent && 1 == InstrumentRegistry.getInstance().findInstrument(instrument).getForeceToUptrade()) {
                pickLevelLabel = new JLabel(buySell ? Lang.CommLabel_MaxUptradeAmount : Lang.CommLabel_MinUptradeAmount);
            } else {
                pickLevelLabel = new JLabel(buySell ? Lang.CommLabel_HighLevel : Lang.CommLabel_PriceLowLevel);
            }
        } else {
            pickLevelLabel = new JLabel();
        }
        pickLevelLabel.setForeground(ClientColor.Color_ForColor);
        pickLevelLabel.setFont(ClientFont.PricePairsButton_PickPriceLabel);
        peakPanel.add(pickLevelLabel, JideBoxLayout.FIX);
        pickLabel = new JLabel();
        pickLabel.setForeground(ClientColor.Color_ForColor);
        pickLabel.setFont(ClientFont.PricePairsButton_PickPriceLabel);
        pickLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        peakPanel.add(pickLabel);
        pricePanel.add(peakPanel, JideBoxLayout.FIX);

        addMouseListener(new PricePairsButtonMouseHandler(this));
        addChangeListener(new PricePairsButtonChangeListener(this));
        // Runs after both panels exist, because it writes the gradient colours of topPanel and
        // pricePanel.
        resetStatus();

        // The layout is set only after the children are built; pricePanel, added without a
        // constraint, takes BorderLayout's centre.
        setLayout(new BorderLayout(0, 0));
        add(topPanel, BorderLayout.NORTH);
        add(pricePanel);
    }

    public PricePairButtonLabel getPricePairButtonLabel() {
        return priceLabel;
    }

    /**
     * Final, so the call made from the constructor cannot dispatch into a subclass override before
     * the subclass is initialised.
     */
    final void resetStatus() {
        if (isEnabled()) {
            topPanel.setStartColor(buySell ? ClientColor.PricePairs_ButtonHeader_Startbg_Enabled_Buy : ClientColor.PricePairs_ButtonHeader_Startbg_Enabled_Sell);
            topPanel.setMidColor(buySell ? ClientColor.PricePairs_ButtonHeader_Midbg_Enabled_Buy : ClientColor.PricePairs_ButtonHeader_Midbg_Enabled_Sell);
            topPanel.setEndColor(buySell ? ClientColor.PricePairs_ButtonHeader_Endbg_Enabled_Buy : ClientColor.PricePairs_ButtonHeader_Endbg_Enabled_Sell);

            pricePanel.setStartColor(ClientColor.PricePairs_ButtonPrice_Startbg_Enabled);
            pricePanel.setMidColor(ClientColor.PricePairs_ButtonPrice_Midbg_Enabled);

            // Both branches set the same header text colour; they differ only in the price panel's
            // end colour, brightened while mouseIn is true.
            if (mouseIn) {
                buysellLabel.setForeground(ClientColor.Color_DefaultTableCellBackground);

                pricePanel.setEndColor(ClientColor.PricePairs_ButtonPrice_Endbg_Enabled.brighter());
            } else {
                buysellLabel.setForeground(ClientColor.Color_DefaultTableCellBackground);

                pricePanel.setEndColor(ClientColor.PricePairs_ButtonPrice_Endbg_Enabled);
            }
        } else {
            // Disabled state overrides all six gradient colours and the header text colour,
            // regardless of side or mouseIn.
            topPanel.setStartColor(ClientColor.PricePairs_ButtonHeader_Startbg_Unabled);
            topPanel.setMidColor(ClientColor.PricePairs_ButtonHeader_Midbg_Unabled);
            topPanel.setEndColor(ClientColor.PricePairs_ButtonHeader_Endbg_Unabled);
            buysellLabel.setForeground(ClientColor.PricePairs_ButtonHeader_fg_Unabled);

            pricePanel.setStartColor(ClientColor.PricePairs_ButtonPrice_Startbg_Unabled);
            pricePanel.setMidColor(ClientColor.PricePairs_ButtonPrice_Midbg_Unabled);
            pricePanel.setEndColor(ClientColor.PricePairs_ButtonPrice_Endbg_Unabled);
        }
    }

    @Override
    public void recQuoteData(QuoteData bar) {
        // update price
        if (bar == null) { return; }

        // Looks up the previous quote by the incoming quote's instrument, not this.instrument, so
        // the update task can compare the old and new quotes.
        QuoteData lastQuote = QuoteDataCache.getCachedQuoteData(bar.getInstrument());
        // Both tasks are submitted together with this button; when they run is decided by
        // ColorFlashUtil.
        ColorFlashUtil.submitTask(this, new PriceLabelUpdateTask(this, lastQuote, bar), new TrendIconHideTask(this));
    }

    /**
     * Standalone demo of the overlay setup: the style range starts at index 4 with length 2, so
     * "TM" in "JavaTM" is superscripted, with a "Trend" label overlaid at the south-west corner.
     */
    public static void main(String[] args) {
        JFrame jdc = new JFrame();
        JPanel jpc = new JPanel();

        StyledLabel stylelabel = new StyledLabel("JavaTM");
        stylelabel.addStyleRange(new StyleRange(4, 2, Font.PLAIN, StyleRange.STYLE_SUPERSCRIPT));
        JLabel jl = new JLabel("Trend");
        DefaultOverlayable overlayabelLabel = new DefaultOverlayable(stylelabel, jl, SwingConstants.SOUTH_WEST);
        overlayabelLabel.setOverlayVisible(true);
        overlayabelLabel.setOverlayLocationInsets(new Insets(0, 10, 8, 0));
        jpc.add(overlayabelLabel);
        jdc.getContentPane().add(jpc);
        jdc.setVisible(true);
    }

    /**
     * Reloads every icon field from IconImageFactory; buysellIconLab keeps whatever icon it was
     * created with.
     */
    public void updateIcon() {
        pricePairs_Button = buySell ? IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Button_Buy) : IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Button_Sell);
        pricePairs_Button_MouseIn = buySell ? IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Button_Buy_MouseIn) : IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Button_Sell_MouseIn);
        quoteRiseIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_QuoteRise);
        quoteFallIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_QuoteFall);
    }

    @Override
    public void updateColor() {
        // Reapplies the state-based gradients and restores the configured border, replacing any
        // colour set through setBorderColor.
        resetStatus();
        setBorderColor(ClientColor.Color_PricePairs_ButtonBorder);
    }

    @Override
    public void onNewAskVolumn(String instrument, double amt) {
        // Ask volume belongs to the buy side, so only buy buttons react; the flag is looked up for
        // the callback's instrument argument, and the amount is formatted by DecimalUtil with
        // parameter 1.
        if (buySell && isTradePanelParent && 1 == InstrumentRegistry.getInstance().findInstrument(instrument).getForeceToUptrade())
            pickLabel.setText(DecimalUtil.formatDoubleParam(amt, 1));
    }

    @Override
    public void onNewBidVolumn(String instrument, double amt) {
        // Mirror of onNewAskVolumn: bid volume updates only sell buttons under the same
        // trade-panel and flag conditions.
        if (!buySell && isTradePanelParent && 1 == InstrumentRegistry.getInstance().findInstrument(instrument).getForeceToUptrade())
            pickLabel.setText(DecimalUtil.formatDoubleParam(amt, 1));
    }

    /**
     * Changes only the caption text; the header label and the current value in pickLabel stay as
     * they are, and a null instrument leaves the caption untouched.
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;

        if (null != instrument) {
            if (isTradePanelParent && 1 == InstrumentRegistry.getInstance().findInstrument(instrument).getForeceToUptrade()) {
                pickLevelLabel.setText(buySell ? Lang.CommLabel_MaxUptradeAmount : Lang.CommLabel_MinUptradeAmount);
            } else {
                pickLevelLabel.setText(buySell ? Lang.CommLabel_HighLevel : Lang.CommLabel_PriceLowLevel);
            }
        }
    }

}
