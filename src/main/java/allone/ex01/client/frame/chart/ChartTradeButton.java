/*
 * Toolbar-style button that shows a Buy or Sell header beside a live price for one instrument.
 * Incoming quotes are handed to the Swing event thread as PriceUpdateTask, and a null instrument
 * schedules ClearPriceTask instead. Setting an instrument immediately pushes its cached quote, so
 * the button does not stay blank until the next tick. Disabling the button also greys the price
 * text.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientLabel;
import allone.ex01.client.frame.price.PricePairButtonLabel;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideButton;

import java.awt.BorderLayout;

import javax.swing.SwingUtilities;

import jedi.v7.quote.common.QuoteData;

public class ChartTradeButton extends JideButton implements QuoteDataListener {
	String instrument;
	boolean buySell;
	PricePairButtonLabel priceLabel;
	private GradientLabel buySellLabel;
	
	public ChartTradeButton(boolean buySell) {
		this.buySell = buySell;
		setButtonStyle(JideButton.TOOLBAR_STYLE);
		initComponent();
		layoutComponent();
		JEDIUIUtil.setContainerLimpidity(this);
	}
	private void initComponent() {
		setFocusPainted(false);
		initButtonLabel();		
	}
	
	private void initButtonLabel() {
		priceLabel = new PricePairButtonLabel();
		priceLabel.setPriceLabelFont(ClientFont.ChartPriceButton_PriceLabel);
		priceLabel.setSubscriptLabelFont(ClientFont.ChartPriceButton_SubscriptLabel);
		priceLabel.setSuperscriptLabelFont(ClientFont.ChartPriceButton_SuperscriptLabel);
		//Buy/Sell Label
		buySellLabel = new GradientLabel(5);
		// Text and header colours are chosen once from buySell at construction; setEnabled changes
		// only the price label's colour.
		buySellLabel.setText(buySell ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
		buySellLabel.setStartColor(buySell ? ClientColor.PricePairs_ButtonHeader_Startbg_Enabled_Buy
				: ClientColor.PricePairs_ButtonHeader_Startbg_Enabled_Sell);
		buySellLabel.setMidColor(buySell ? ClientColor.PricePairs_ButtonHeader_Midbg_Enabled_Buy
				: ClientColor.PricePairs_ButtonHeader_Midbg_Enabled_Sell);
		buySellLabel.setEndColor(buySell ? ClientColor.PricePairs_ButtonHeader_Endbg_Enabled_Buy
				: ClientColor.PricePairs_ButtonHeader_Endbg_Enabled_Sell);
		buySellLabel.setForeground(ClientColor.PricePairs_ButtonHeader_fg_Enabled);
	}
	
	public void layoutComponent() {
		setLayout(new BorderLayout(2, 0));
		add(buySellLabel, BorderLayout.WEST);
		add(priceLabel);
	}
	
	public void setInstrument(String instrument) {
		this.instrument = instrument;
		// The instrument field is updated first, and the price is cleared on the event thread when
		// it becomes null.
		if (instrument == null) {
			SwingUtilities.invokeLater(new ClearPriceTask(this));
		} else {
			recQuoteData(QuoteDataCache.getQuoteData(instrument));			
		}
	}
	
	public String getInstrument() {
		return instrument;
	}
	
	@Override
	public void recQuoteData(QuoteData data) {
		// Every quote is queued with invokeLater even when called on the event thread, so updates
		// apply in arrival order.
		SwingUtilities.invokeLater(new PriceUpdateTask(this, data));
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// priceLabel is still null if this runs before initButtonLabel, in which case only the
		// button itself changes state.
		if (priceLabel != null) {
			priceLabel.setForeground(
					enabled ? ClientColor.Color_ChartToolForColor : ClientColor.Color_Toolbar_Button_fg_Unabled
			);
		}
	}
}
