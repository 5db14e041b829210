/*
 * Works like the main-instrument editor, but its spinners are expressed in the terms of a related
 * reference instrument. Every price that goes into a spinner passes through
 * PriceFormulaEvaluator.evaluateMainPrice with the InstRelation node; this covers the baselines
 * and the linked order's stored stop and limit. Prices returned by getLimitPrice and getStopPrice
 * pass through evaluateRefPrice. Setup loads the instrument data, order, quote and relation node,
 * builds both spinners and only then subscribes to quotes. Each matching quote recomputes the
 * converted baselines.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.ValueRangeSpinner;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.PriceFormulaEvaluator;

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
import unnamed.InstRelation;
import unnamed.InstRelationConfig;
import unnamed.SpreadCache;

/**
 * <p>用于存放止损和限价价格的面板。这里的设定是基于参考品种的价格的，价格的换算取决于品种价格计算公式。
 */
public class LimitStopPriceSetPanel_4refInst extends LimitStopPriceSetFatherPanel {

	private JCheckBox cb;

	private ValueRangeSpinner stopSpinner;

	private ValueRangeSpinner limitSpinner;

	private InstrumentDoc util;

	Instrument instru;

	private TOrders4CFD orderCFD;

	private QuoteData lastQuote;

	private JLabel limitLabel;

	private JLabel stopLabel;

	double relationNode;

	/**
	 * Relation used by every formula conversion. It is loaded in init, so the spinner builders and
	 * baseline methods rely on init having run first.
	 */
	private InstRelation node;


	private static final long serialVersionUID = 1068744106984337339L;

	LimitStopPriceSetPanel_4refInst(TTrade4CFD openPos) {
		super(openPos);

		this.initComponents();
		// Subscribing last keeps recQuoteData from reaching spinners that have not been built yet.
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
		orderCFD = AccountRegistry.getInstance().getOrder(Long.valueOf(openPos.getCorOrderID()));
		lastQuote = InstrumentRegistry.getInstance().getQuote(openPos.getInstrument());
		node = InstRelationConfig.getInstance(openPos.getInstrument());

	}

	/**
	 * 这个方法产生止损价格的布局面板。
	 */
	private JPanel getStopPanel() {
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));

		// The one-pip offset is added after conversion, so it applies in spinner terms using the
		// main instrument's pip size.
		double spSpinnerMask = (this.isBuyNotSell() ? -util.getPipSize() : util.getPipSize());

		// 对于BUY方向，拦截价格应该是低于当前价格，所以差距要设置为负值，对于SELL方向，差距要设置为正值。
		spSpinnerMask = this.getStopSpinnerPrice() + spSpinnerMask;

		try {
			// An existing stop at or above the unset threshold is converted into spinner terms; if
			// that conversion throws, the one-pip default is used instead.
			stopSpinner = new ValueRangeSpinner(Lang.CommLabel_StopPrice,
					(orderCFD == null || orderCFD.getCurrentStopPrice() < Math.pow(0.5, instru.getDigits() + 1) ? spSpinnerMask
							: evaluateMainPrice(orderCFD.getCurrentStopPrice(), spSpinnerMask)), 0, Double.MAX_VALUE,
					this.getStopSpinnerPrice(), util.getPipSize(), 0, instru.getDigits(),
							isBuyNotSell()) {

				@Override
				protected double getSpinnerMinValue() {
					return 0;
				}

				// The baseline label adds the extra digit to the spinner's fraction, because the
				// spinner itself was built with only the instrument's base digits.
				@Override
				protected int getBaseLineLabelFraction() {
					return getFraction()
							+ instru.getExtraDigit();
				}
			};
		} catch (Exception e) {

			e.printStackTrace();
		}

		// 如果原来没有设置任何止损，那么就禁止spinner控件。
		stopSpinner.setSpinnerEnabled(orderCFD != null && orderCFD.getCurrentStopPrice() >= Math.pow(0.5, instru.getDigits() + 1));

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

		double spSpinnerMask = (isBuyNotSell() ? util.getPipSize() : -util.getPipSize());

		spSpinnerMask = this.getLimitSpinnerPrice() + spSpinnerMask;

		try {
			limitSpinner = new ValueRangeSpinner(Lang.CommLabel_LimitPrice,
					(orderCFD == null || orderCFD.getLimitPrice() < Math.pow(0.5, instru.getDigits() + 1) ? spSpinnerMask
							: evaluateMainPrice(orderCFD.getLimitPrice(), spSpinnerMask)), 0, Double.MAX_VALUE,
					this.getLimitSpinnerPrice(), util.getPipSize(), 0, instru.getDigits(),
							!isBuyNotSell()) {

				private static final long serialVersionUID = 998896568209016514L;

				@Override
				protected double getSpinnerMinValue() {
					return 0;
				}

				@Override
				protected int getBaseLineLabelFraction() {
					return getFraction() + instru.getExtraDigit();
				}
			};
		} catch (Exception e) {
			e.printStackTrace();

		}

		// Enabled only when the order already carries a limit at or above the unset threshold.
		limitSpinner.setSpinnerEnabled(orderCFD != null && orderCFD.getLimitPrice() >= Math.pow(0.5, instru.getDigits() + 1));

		limitSpinner.setBaseLineData(this.getLimitSpinnerPrice());
		limitSpinner.setRangeLabelVisible(true);

		panel.add(limitSpinner);

		return panel;

	}

	/**
	 * Moves the market price by the safe gap (up for a buy, down for a sell) and converts the
	 * result with evaluateMainPrice; if the formula throws, 0 is returned.
	 */
	public double getLimitSpinnerPrice() {
		int gap = instru.getSafeGap4OpenOrder();
		// A non-positive gap is clamped to 0. Example: a buy with bid 1.2000, pip 0.0001 and gap 3
		// gives 1.2003 before conversion.
		if (gap <= 0)
			gap = 0;

		double mo = this.getMktPrice()
				+ (this.isBuyNotSell() ? util.getPipSize() * gap : (util.getPipSize() * gap) * -1);
		double result = 0;
		try {
			result = PriceFormulaEvaluator.evaluateMainPrice(mo, node);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Mirror of getLimitSpinnerPrice with the gap applied the other way; if the formula throws,
	 * the gapped price is returned unconverted.
	 */
	public double getStopSpinnerPrice() {
		int gap = instru.getSafeGap4OpenOrder();
		if (gap <= 0)
			gap = 0;
		double mo = this.getMktPrice()
				+ (this.isBuyNotSell() ? (util.getPipSize() * gap) * -1 : util.getPipSize() * gap);
		try {
			mo = PriceFormulaEvaluator.evaluateMainPrice(mo, node);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mo;
	}

	/**
	 * Converts a stored order price for the spinner. If the formula throws, the spinner starts
	 * from the given default, as when no price is set.
	 */
	private double evaluateMainPrice(double price, double dft) {
		try {
			return PriceFormulaEvaluator.evaluateMainPrice(price, node);
		} catch (Exception e) {
			e.printStackTrace();
			return dft;
		}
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
		return this.openPos.getBuySell() == 1;

	}

	/**
	 * A buy (side code 1) uses the bid; a sell uses the ask plus the account's spread from
	 * SpreadCache.
	 */
	private double getMktPrice() {
		return isBuyNotSell() ? lastQuote.getBid() : SpreadCache.addSpread(lastQuote.getAsk(), openPos.getAccount(), openPos
				.getInstrument());
	}

	@Override
	public double getLimitPrice() {
		double evaluateMainPrice = 0;
		try {
			// The spinner value is converted back with evaluateRefPrice before it is returned; a
			// failure while reading or converting yields 0.
			evaluateMainPrice = PriceFormulaEvaluator.evaluateRefPrice((limitSpinner.getValue()), node);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return evaluateMainPrice;
	}

	@Override
	public double getStopPrice() {
		double evaluateMainPrice = 0;
		try {
			// Same reverse conversion as getLimitPrice, also returning 0 on failure.
			evaluateMainPrice = PriceFormulaEvaluator.evaluateRefPrice((stopSpinner.getValue()), node);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return evaluateMainPrice;
	}

	@Override
	public int isLimitValueValid() {
		return limitSpinner.isValueValid();
	}

	@Override
	public int isStopValueValid() {
		return stopSpinner.isValueValid();
	}

	@Override
	public void recQuoteData(QuoteData quoteData) {
		// Only quotes for this position's instrument, compared without regard to case, are
		// applied.
		if (instru.getInstrument().equalsIgnoreCase(quoteData.getInstrument())) {
			// On the event thread, the quote is stored and both converted baselines are recomputed
			// at once. On any other thread, a Panel4RefQuoteTask runs through invokeAndWait, which
			// blocks the quote thread until the task completes.
			if (SwingUtilities.isEventDispatchThread()) {
				this.lastQuote = quoteData;
				limitSpinner.setBaseLineData(this.getLimitSpinnerPrice());
				stopSpinner.setBaseLineData(this.getStopSpinnerPrice());
			} else {
				try {
					SwingUtilities.invokeAndWait(new Panel4RefQuoteTask(this, quoteData));
				} catch (Exception e1) {

					e1.printStackTrace();
				}
			}
		}
	}
}
