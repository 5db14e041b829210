/*
 * Builds the gradient header strip of a price pair: a trade button showing the instrument icon, a
 * label with the last quote time, and a menu button whose popup is built on demand. recQuoteData
 * stores the quote, writes its time, then schedules a FreshUIRunnable on the Swing event thread.
 * freshUI reads the instrument from InstrumentRegistry to set the trade button's enabled state and
 * icon, and runs once at construction. profitLossStyleChanged stores the new style and replays the
 * registry's current quote through recQuoteData.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.frame.component.GradientPanel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.InstrumentIconUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.TimeUtil;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JidePopupMenu;

import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PricePairsHeader extends GradientPanel implements ColorUpdatable, ProfitLossStyleListener, QuoteDataListener, RefreshableModel {

    private JLabel timeLabel;

    /**
     * Defaults to 1; here it is only stored and returned by the getter.
     */
    private int profitLossStyle = 1;

    private PopupMenuCustomizer2 optionsCustomizer;
    private QuoteData quoteData;
    String instrument;

    ImageIcon menuMouseEnterIcon;
    ImageIcon menuMouseExitIcon;

    private JideButton tradeButton;
    JideButton menuButton;

    public PricePairsHeader(String instrument, PopupMenuCustomizer2 popupMenuCustomizer) {
        this.instrument = instrument;
        this.optionsCustomizer = popupMenuCustomizer;

        // freshUI runs right after the components exist, so the trade button gets its enabled
        // state and instrument icon before any quote arrives.
        initComponent();
        freshUI();
    }

    public void setPopupMenuCustomizer(PopupMenuCustomizer2 optionsCustomizer) {
        this.optionsCustomizer = optionsCustomizer;
    }

    public PopupMenuCustomizer2 getPopupMenuCustomizer() {
        return optionsCustomizer;
    }

    private void initComponent() {
        // Must precede the menu button's creation, which uses menuMouseExitIcon; otherwise the
        // button would start without an icon.
        updateIcon();
        setPaintType(0);
        setStartColor(ClientColor.Color_PricePairsHeader_Startbg);
        setMidColor(ClientColor.Color_PricePairsHeader_Midbg);
        setEndColor(ClientColor.Color_PricePairsHeader_Endbg);

        setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS));

        timeLabel = new JLabel();
        timeLabel.setForeground(ClientColor.Color_ForColor);

        // The tradable icon is temporary: freshUI, called from the constructor, replaces it with
        // the instrument's icon.
        tradeButton = new JideButton(IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_Tradable));
        tradeButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        tradeButton.addMouseListener(new PricePairsHeaderMouseHandler(this));
        tradeButton.addActionListener(new PricePairsHeaderTradeAction(this));

        menuButton = new JideButton(menuMouseExitIcon);
        menuButton.setButtonStyle(JideButton.TOOLBAR_STYLE);
        menuButton.addActionListener(new PricePairsHeaderPopupAction(this));
        menuButton.addMouseListener(new HeaderMouseHandler(this));

        add(tradeButton, JideBoxLayout.FIX);
        add(timeLabel);
        add(menuButton, JideBoxLayout.FIX);
    }

    public JPopupMenu getPopupMenu() {
        // The field is read once into a local, so the null check and the customize call use the
        // same customizer even if setPopupMenuCustomizer runs in between.
        PopupMenuCustomizer2 popupMenuCustomizer = optionsCustomizer;
        if (popupMenuCustomizer == null)
            return null;

        // A fresh empty menu is built on every call, so the customizer fills it from scratch each
        // time and no items accumulate.
        JidePopupMenu popup = new JidePopupMenu();

        popupMenuCustomizer.customize(popup);
        return popup;
    }

    @Override
    public void recQuoteData(QuoteData bar) {
        quoteData = bar;
        updateQuoteData();
    }

    public void updateIcon() {
        menuMouseEnterIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_MenuButton_MouseIn);
        menuMouseExitIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_MenuButton);
    }

    private void updateQuoteData() {
        // A null quote clears the time; otherwise the quote time is treated as epoch milliseconds
        // by the Date constructor before formatting.
        timeLabel.setText(quoteData == null ? "" : TimeUtil.formatToQuoteTime(new Date(quoteData.getQuoteTime())));
        SwingUtilities.invokeLater(new FreshUIRunnable(this));
    }

    public int getProfitLossStyle() {
        return profitLossStyle;
    }

    @Override
    public void profitLossStyleChanged(int style) {
        this.profitLossStyle = style;
        recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
    }

    @Override
    public void freshUI() {
        // The trade button ends up enabled exactly when the instrument is tradable; the
        // market-tradeable result leads to the same outcome as the last branch.
        Instrument instrumentDoc = InstrumentRegistry.getInstance().findInstrument(instrument);
        boolean tradable = CommDataUtil.isTradable(instrumentDoc);
        boolean mktTradeable = CommDataUtil.isMKTTradeable(instrumentDoc);
        if (!tradable) {
            tradeButton.setEnabled(false);
        } else if (!mktTradeable) {
            tradeButton.setEnabled(true);
        } else tradeButton.setEnabled(true);
        tradeButton.setIcon(InstrumentIconUtil.getInstrumentIcon(instrument));
    }

    @Override
    public void updateColor() {
        // Only the header gradient is refreshed; the button icons are not reloaded here.
        setStartColor(ClientColor.Color_PricePairsHeader_Startbg);
        setMidColor(ClientColor.Color_PricePairsHeader_Midbg);
        setEndColor(ClientColor.Color_PricePairsHeader_Endbg);
    }

}
