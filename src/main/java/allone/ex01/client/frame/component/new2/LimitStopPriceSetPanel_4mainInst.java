/*
 * Edits the limit and stop prices of an open position in the position's own instrument.
 * Construction loads the instrument data, the linked order and the latest quote, and builds a stop
 * spinner and a limit spinner. Only after that does it subscribe to QuoteDataCache, so incoming
 * quotes always find both spinners. Each quote for the same instrument moves the spinners'
 * baselines, which are the market price shifted by a safety gap of pips. The LimitStopPriceInput
 * getters read the spinners directly.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.ValueRangeSpinner;
import allone.ex01.client.frame.price.QuoteDataCache;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;

/**
 * <p>用于存放止损和限价价格的面板。
 */
public class LimitStopPriceSetPanel_4mainInst extends LimitStopPriceSetFatherPanel {

	private JCheckBox cb;

	private ValueRangeSpinner stopSpinner;

	private ValueRangeSpinner limitSpinner;

	private InstrumentDoc util;

	private Instrument instru;

	private TOrders4CFD orderCFD;

	private QuoteData lastQuote;

	private JLabel limitLabel;

	private JLabel stopLabel;

	private static final long serialVersionUID = 1068744106984337339L;

	LimitStopPriceSetPanel_4mainInst(TTrade4CFD openPos) {
		super(openPos);

		this.initComponents();
		QuoteDataCache.getInstance().addListener(this);

	}
	
	private void initComponents() {
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS));
		init();
		this.setOpaque(false);
		this.add(getStopPanel());
		this.add(getLimitPanel());
	}

	private void init() {
		util = InstrumentRegistry.getInstance().getInstrumentDoc(openPos.getInstrument());
		instru = InstrumentRegistry.getInstance().findInstrument(openPos.getInstrument());
		// orderCFD may be null when the position has no linked order; the spinner builders then
		// fall back to computed defaults.
		orderCFD = AccountRegistry.getInstance().getOrder(Long.valueOf(openPos.getCorOrderID()));

		lastQuote = InstrumentRegistry.getInstance().getQuote(openPos.getInstrument());

	}

	/**
	 * 这个方法产生止损价格的布局面板。
	 */
	private JPanel getStopPanel() {
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));

		// Example: for a buy with a stop baseline of 1.1995 and a pip of 0.0001, the default stop
		// is 1.1994, one pip further below the baseline.
		double spSpinnerMask = (this.isBuyNotSell() ? -util.getPipSize() : util.getPipSize());

		// 对于BUY方向，拦截价格应该是低于当前价格，所以差距要设置为负值，对于SELL方向，差距要设置为正值。
		spSpinnerMask = this.getStopSpinnerPrice() + spSpinnerMask;

		// A stored stop below 0.5^(digits+1) counts as unset (for 4 digits that threshold is
		// 0.03125), so the one-pip default is shown; otherwise the existing stop is shown.
		stopSpinner = new ValueRangeSpinner(Lang.CommLabel_StopPrice,
				(orderCFD == null || orderCFD.getCurrentStopPrice() < Math.pow(0.5, instru.getDigits() + 1) ? spSpinnerMask
						: orderCFD.getCurrentStopPrice()), 0, Double.MAX_VALUE, this.getStopSpinnerPrice(), util.getPipSize(), 0, instru
						.getDigits()
						+ instru.getExtraDigit(), isBuyNotSell()) {

			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}

			@Override
			protected int getBaseLineLabelFraction() {
				return this.getFraction();
			}
		};

		// 如果原来没有设置任何止损，那么就禁止spinner控件。
		stopSpinner.setSpinnerEnabled(orderCFD != null && orderCFD.getCurrentStopPrice() >= Math.pow(0.5, instru.getDigits() + 1));

		// The baseline is refreshed by recQuoteData on every matching quote.
		stopSpinner.setBaseLineData(this.getStopSpinnerPrice());
		stopSpinner.setRangeLabelVisible(true);

		panel.add(stopSpinner);

		return panel;
	}

	/**
	 * 这个方法产生限价价格的布局面板。
	 */
	private JPanel getLimitPanel() {
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));

		// The limit sits opposite the stop: one pip above its baseline for a buy, one pip below
		// for a sell.
		double spSpinnerMask = (isBuyNotSell() ? util.getPipSize() : -util.getPipSize());

		spSpinnerMask = this.getLimitSpinnerPrice() + spSpinnerMask;

		limitSpinner = new ValueRangeSpinner(Lang.CommLabel_LimitPrice, (orderCFD == null
				|| orderCFD.getLimitPrice() < Math.pow(0.5, instru.getDigits() + 1) ? spSpinnerMask : orderCFD.getLimitPrice()), 0,
				Double.MAX_VALUE, this.getLimitSpinnerPrice(), util.getPipSize(), 0, instru.getDigits() + instru.getExtraDigit(),
				!isBuyNotSell()) {

			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}

			@Override
			protected int getBaseLineLabelFraction() {
				return this.getFraction();
			}
		};

		// Like the stop spinner, this one starts disabled unless the linked order already has a
		// limit at or above the unset threshold.
		limitSpinner.setSpinnerEnabled(orderCFD != null && orderCFD.getLimitPrice() >= Math.pow(0.5, instru.getDigits() + 1));

		limitSpinner.setBaseLineData(this.getLimitSpinnerPrice());
		limitSpinner.setRangeLabelVisible(true);

		panel.add(limitSpinner);

		return panel;

	}

	public double getLimitSpinnerPrice() {
		return getInitialLimitPrice(this.getMktPrice());
	}

	public double getStopSpinnerPrice() {
		return getInitialStopPrice(this.getMktPrice());
	}

	private double getInitialLimitPrice(double initialPrice) {
		// A non-positive configured gap is clamped to 0, so the baseline then equals the market
		// price. Example: a buy with bid 1.2000, pip 0.0001 and gap 5 gives a limit baseline of
		// 1.2005 and a stop baseline of 1.1995.
		int gap = instru.getSafeGap4OpenOrder();
		if (gap <= 0)
			gap = 0;

		return initialPrice + (this.isBuyNotSell() ? util.getPipSize() * gap : (util.getPipSize() * gap) * -1);

	}

	private double getInitialStopPrice(double initialPrice) {
		int gap = instru.getSafeGap4OpenOrder();
		if (gap <= 0)
			gap = 0;
		return initialPrice + (this.isBuyNotSell() ? (util.getPipSize() * gap) * -1 : util.getPipSize() * gap);

	}

	@Override
	public boolean isLimitSetted() {

		return this.limitSpinner.getEnableBox().isSelected();
	}

	@Override
	public boolean isStopsSetted() {

		return this.stopSpinner.getEnableBox().isSelected();
	}

	private boolean isBuyNotSell() {
		// Side code 1 is treated as buy; every other value is treated as sell.
		return this.openPos.getBuySell() == 1;

	}

	/**
	 * Buys are priced from the bid; the other side is priced from the ask plus the account's
	 * spread from SpreadCache.
	 */
	private double getMktPrice() {
		return isBuyNotSell() ? lastQuote.getBid() : SpreadCache.addSpread(lastQuote.getAsk(), openPos.getAccount(), openPos
				.getInstrument());
	}
	/**
	 * 以双精度数字形式返回用户所设定的限价。
	 */
	@Override
	public double getLimitPrice() {
		double evaluateMainPrice = 0;
		try {
			// If reading the spinner throws, the stack trace is printed and 0 is returned.
			evaluateMainPrice = limitSpinner.getValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return evaluateMainPrice;
	}

	@Override
	public double getStopPrice() {
		double evaluateMainPrice = 0;
		try {
			evaluateMainPrice = stopSpinner.getValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return evaluateMainPrice;
	}

	@Override
	public void recQuoteData(QuoteData quoteData) {
		// Quotes for other instruments are ignored; the match ignores case.
		if (instru.getInstrument().equalsIgnoreCase(quoteData.getInstrument())) {
			// Swing components may only be touched on the event thread. Quotes arriving on other
			// threads are therefore handed to a Panel4MainQuoteTask through invokeAndWait, which
			// blocks the caller until the task has run.
			if (SwingUtilities.isEventDispatchThread()) {
				this.lastQuote = quoteData;
				limitSpinner.setBaseLineData(this.getLimitSpinnerPrice());
				stopSpinner.setBaseLineData(this.getStopSpinnerPrice());
			} else {
				try {
					SwingUtilities.invokeAndWait(new Panel4MainQuoteTask(this, quoteData));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	@Override
	public int isLimitValueValid() {
		return limitSpinner.isValueValid();
	}

	@Override
	public int isStopValueValid() {
		return stopSpinner.isValueValid();
	}

}
