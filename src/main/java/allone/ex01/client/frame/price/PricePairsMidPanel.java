/*
 * Shows an instrument's tag on the left and its change since yesterday's close on the right. The
 * change is the bid minus yesterday's close, coloured as a rise when positive and as a fall
 * otherwise. It is shown as an absolute price or as a percentage, depending on profitLossStyle.
 * updateColor and profitLossStyleChanged both recompute it by replaying the registry's current
 * quote.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PricePairsMidPanel extends JPanel implements ColorUpdatable, ProfitLossStyleListener, QuoteDataListener {

    private String instrument;
    private JLabel marginLabel;
    private int profitLossStyle = 1;

    public PricePairsMidPanel(String instrument) {
        this.instrument = instrument;
        initComponent();
    }

    private void initComponent() {
        this.setOpaque(false);
        // The tag is read once here and never refreshed.
        String tag = GlobeParamSet.getInstrumentTag(instrument);
        JLabel tagLabel = new JLabel(tag);
        tagLabel.setForeground(ClientColor.Color_ForColor);
        marginLabel = new JLabel();
        marginLabel.setForeground(ClientColor.Color_ForColor);
        marginLabel.setHorizontalAlignment(JLabel.RIGHT);

        this.setLayout(new BorderLayout());
        this.add(tagLabel);
        this.add(marginLabel, BorderLayout.EAST);
    }

    static {
        // Static block, run once at class load, that sets the application-wide shared tooltip
        // initial delay to 80 milliseconds.
        ToolTipManager.sharedInstance().setInitialDelay(80);
    }

    public int getProfitLossStyle() {
        return profitLossStyle;
    }

    @Override
    public void recQuoteData(QuoteData bar) {
        if (bar == null) { return; }

        // For a bid of 1.2050 and a previous close of 1.2000 the change is 0.0050, shown in the
        // rise colour; a change of exactly zero takes the fall colour.
        double incrementingPriceTemp = bar.getBid() - bar.getYclosePrice();
        if (incrementingPriceTemp > 0) {
            marginLabel.setForeground(ClientColor.Color_Change_Rise);
        } else marginLabel.setForeground(ClientColor.Color_Change_Fall);

        // 1: absolute change, 2: percentage change
        if (profitLossStyle == 1) {
            // Formatted through the instrument document's formatPrice, so 0.0050 is printed with
            // that instrument's price precision.
            marginLabel.setText(InstrumentRegistry.getInstance().getInstrumentDoc(bar.getInstrument()).formatPrice(incrementingPriceTemp));
        } else if (profitLossStyle == 2) {
            // In the example above, 0.0050 / 1.2000 ≈ 0.004167 is passed as a ratio; a zero close
            // gives Infinity or NaN instead of an exception, and any other style value leaves the
            // old text in place.
            marginLabel.setText(DecimalUtil.getProfitLossPercent(incrementingPriceTemp / bar.getYclosePrice()));
        }
    }

    @Override
    public void updateColor() {
        // Colours depend on the latest quote, so a colour refresh replays it; a null quote from
        // the registry changes nothing.
        recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
    }

    @Override
    public void profitLossStyleChanged(int style) {
        this.profitLossStyle = style;
        recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
    }
}
