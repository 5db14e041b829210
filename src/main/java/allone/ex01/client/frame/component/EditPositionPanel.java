/*
 * Shows one open CFD position in a panel and lets the user set its stop and limit prices before
 * submitting. The constructor caches the latest quote, builds the summary, stop/limit and button
 * sections, then re-reads the position so the labels and spinner baselines match the registry.
 * Each spinner's baseline is a safe price: the current market price moved by the instrument's pip
 * size times a safe gap, away from the market in the direction that side requires. Quotes arriving
 * on any thread are moved onto the event dispatch thread. While the commit components are
 * disabled, quotes are ignored, and re-enabling them pulls the registry's latest quote.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.openpos.OpenPositionListener;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;

/**
 * <p>
 * Title:EditPositionPanel
 * </p>
 * <p>
 * Description: adjust position (stop , limit , guaranteed , trade units, and
 * close all) panel
 * </p>
 */
public class EditPositionPanel extends TradePanelFather implements
		OpenPositionListener, QuoteDataListener {
	private JLabel currentPriceLabel;// current price label
	private JLabel typeField; // buy or sell label
	private JLabel currencyField;// currency label
	private JLabel priceSpinner; // price label
	private JLabel accountLabel;// account label
	private JLabel tradeUnitSpinner;// trade units
	ValueRangeSpinner stopSpinner; // stop spinner
	ValueRangeSpinner limitSpinner; // limit spinner
	private JCheckBox ensureStopCheckBox; // guaranteed stop check box
	private JLabel ensureGapLabel; // guaranteed gap label

	// current position information
	TTrade4CFD openPosition;
	/**
	 * Most recent quote for the position's instrument; every safe-price calculation reads it, so
	 * it must be set before the spinners are built.
	 */
	private QuoteData lastQuote;

	// components that will disabled when commit button pressed
	private Vector commitCompVec = new Vector();

	// commit button
	private GradientButton commitButton;

	/**
	 * creates the panel for the given open position
	 * 
	 * @param openPosition
	 *            the open position to edit
	 */
	public EditPositionPanel(TTrade4CFD openPosition) {
		this.openPosition = openPosition;
		// Assigned before initComponent because initStopSpinner and initLimitSpinner compute safe
		// prices through getMktPrice, which reads lastQuote.
		lastQuote = this.openPosition != null ? InstrumentRegistry.getInstance().getQuote(
				this.openPosition.getInstrument()) : null;
		if (this.openPosition != null) {
			initComponent();
			recQuoteData(InstrumentRegistry.getInstance().getQuote(
					this.openPosition.getInstrument()));
			// Passing the position's account here re-reads the position from AccountRegistry and
			// refreshes the labels and spinner baselines right after they are built.
			openPositionChanged(this.openPosition.getAccount());
		} else {
			// With no position nothing is built; the user is told it no longer exists and the
			// enclosing window, if the panel already has one, is disposed.
			JOptionPane.showMessageDialog(this,
					Lang.Error_OpenPositionNotExist,
					Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
			Window w = SwingUtilities.getWindowAncestor(this);
			if (w != null) {
				w.dispose();
			}
		}

	}

	private void initComponent() {
		setOpaque(false);
		// Sections stack vertically in the order summary, stop/limit, buttons, then the optional
		// error panel pinned at its fixed size.
		setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3)); // init layout
		add(createTopPanel()); // add top panel
		add(createIFPanel()); // add stop , limit component
		add(createButtonPanel()); // add button
		errMsgPanel = getErrorMsgPanel();
		if (errMsgPanel != null) {
			add(errMsgPanel, JideBoxLayout.FIX); // add error message panel
		}
	}

	private JPanel createButtonPanel() {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
		JEDIUIUtil.initJEDIButtonColor(cancelButton);
		commitButton = new GradientButton(Lang.CommLabel_Commit);
		JEDIUIUtil.initJEDIButtonColor(commitButton);
		// Registered so the commit button is among the components disabled while a submit is in
		// progress.
		commitCompVec.add(commitButton);
		// Commit starts enabled only when the position has a related order id above zero;
		// refreshCommitButton later re-evaluates it from the spinners.
		commitButton.setEnabled(this.openPosition.getCorOrderID() > 0);
		cancelButton.addActionListener(new CloseDialogAction(this));
		commitButton.addActionListener(new SubmitEditPositionAction(this));
		p.add(cancelButton);
		p.add(commitButton);
		JEDIUIUtil.setContainerLimpidity(p);
		return p;
	}

	/**
	 * Builds a two-column summary: right-aligned captions on the left and, in the same row order,
	 * value labels on the right, which refreshOpenPositionInfo later updates in place.
	 */
	private JPanel createTopPanel() {
		JPanel p = new JPanel();
		p.setLayout(new JideBoxLayout(p, JideBoxLayout.Y_AXIS));
		Instrument ti = InstrumentRegistry.getInstance().findInstrument(
				this.openPosition.getInstrument());
		JPanel lt = new JPanel();
		lt.setLayout(new JideBoxLayout(lt, JideBoxLayout.X_AXIS, 6));
		JPanel l = new JPanel();
		l.setLayout(new JideBoxLayout(l, JideBoxLayout.Y_AXIS, 6));
		l.add(new JLabel(Lang.CommLabel_CurrentPrice, SwingConstants.RIGHT));
		l.add(new JLabel(Lang.CommLabel_Account, SwingConstants.RIGHT));
		l.add(new JLabel(Lang.CommLabel_OpenPrice, SwingConstants.RIGHT));
		l.add(new JLabel(Lang.CommLabel_Lots, SwingConstants.RIGHT));
		l.add(new JLabel(Lang.CommLabel_Direction, SwingConstants.RIGHT));
		l.add(new JLabel(Lang.CommLabel_Currency, SwingConstants.RIGHT));
		// add right panel, which filled field value
		JPanel r = new JPanel();
		r.setLayout(new JideBoxLayout(r, JideBoxLayout.Y_AXIS, 6));
		// Starts as a single space so the row keeps its height until refreshPriceLabel fills in
		// the first quote.
		currentPriceLabel = new JLabel(" ");
		r.add(currentPriceLabel);
		// account
		accountLabel = new JLabel(this.openPosition.getAccount() + "");
		r.add(accountLabel, JideBoxLayout.FIX);
		// open price
		priceSpinner = new JLabel();
		priceSpinner.setText(InstrumentRegistry.getInstance()
				.getInstrumentDoc(this.openPosition.getInstrument())
				.formatPrice(this.openPosition.getOpenPrice()));
		r.add(priceSpinner);
		// open units
		tradeUnitSpinner = new JLabel();
		tradeUnitSpinner.setText(this.openPosition.getLots() + "");
		r.add(tradeUnitSpinner);
		// type field
		typeField = new JLabel();
		// A buySell value of 1 means buy; any other value is shown as sell, the same test
		// isBuyNotSell uses.
		typeField
				.setText(this.openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy
						: Lang.CommLabel_Sell);
		r.add(typeField);
		// currency field
		currencyField = new JLabel(ti.getCurrencyName());
		r.add(currencyField);
		lt.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		lt.add(l, JideBoxLayout.FIX);
		lt.add(r, JideBoxLayout.FIX);
		p.add(lt);
		p.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		JEDIUIUtil.setContainerLimpidity(p);
		return p;
	}

	// the open position are altered by server, refresh the information
	private void refreshOpenPositionInfo() {
		// Rewrites every summary label from the current openPosition and resets both spinners'
		// step and baseline, since lots, open price or instrument data may have changed on the
		// server.
		if (this.openPosition != null) {
			Instrument ti = InstrumentRegistry.getInstance().findInstrument(
					this.openPosition.getInstrument());
			InstrumentDoc instrumentDoc = InstrumentRegistry.getInstance()
					.getInstrumentDoc(this.openPosition.getInstrument());
			priceSpinner.setText(InstrumentRegistry.getInstance()
					.getInstrumentDoc(this.openPosition.getInstrument())
					.formatPrice(this.openPosition.getOpenPrice()));
			accountLabel.setText(this.openPosition.getAccount() + "");
			typeField
					.setText(this.openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy
							: Lang.CommLabel_Sell);
			tradeUnitSpinner.setText(this.openPosition.getLots() + "");
			currencyField.setText(ti.getCurrencyName());
			stopSpinner.setStep(instrumentDoc.getPipSize());
			limitSpinner.setStep(instrumentDoc.getPipSize());
			// Baselines are recomputed from lastQuote and the current guaranteed-stop state, so a
			// stop gap change is picked up here as well.
			limitSpinner.setBaseLineData(getSafeLimitPrice());
			stopSpinner.setBaseLineData(getSafeStopPrice());
		}
	}

	// add stop , limit panel
	private JPanel createIFPanel() {
		JPanel mp = new JPanel();
		mp.setOpaque(false);
		mp.setLayout(new JideBoxLayout(mp, JideBoxLayout.Y_AXIS));
		// guaranteed stop
		ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
		ensureStopCheckBox.setOpaque(false);
		// add stop and limit panel
		JPanel sl = new JPanel();
		sl.setOpaque(false);
		sl.setLayout(new JideBoxLayout(sl, JideBoxLayout.X_AXIS));
		sl.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		sl.add(new JLabel(Lang.CommLabel_StopLimit));
		mp.add(sl);
		// add modify position panel
		JPanel mpanel = new JPanel();
		mpanel.setOpaque(false);
		mpanel.setLayout(new JideBoxLayout(mpanel, JideBoxLayout.X_AXIS, 5));
		JPanel sp = new JPanel();
		sp.setOpaque(false);
		sp.setLayout(new JideBoxLayout(sp, JideBoxLayout.Y_AXIS));
		// add stop price
		JPanel psp = new JPanel();
		psp.setOpaque(false);
		psp.setLayout(new JideBoxLayout(psp, JideBoxLayout.X_AXIS));
		initStopSpinner();
		psp.add(stopSpinner, JideBoxLayout.FIX);
		sp.add(psp);
		// make guaranteed panel
		JPanel gp = new JPanel();
		gp.setOpaque(false);
		gp.setLayout(new JideBoxLayout(gp, JideBoxLayout.X_AXIS, 3));
		// The box is display only: it is disabled here and only its selection reflects the related
		// order's guaranteed flag.
		ensureStopCheckBox.setEnabled(false);
		boolean guaranteed = false;
		TOrders4CFD order = AccountRegistry.getInstance().getOrder(
				Long.valueOf(this.openPosition.getCorOrderID()));
		if (order != null) {
			guaranteed = (order.getIsStopGuaranteed() == 1);
		}
		// The selection is set after initStopSpinner has already run, so the stop spinner's first
		// baseline uses the ordinary safe gap; the refresh from the constructor recomputes it with
		// the guaranteed gap.
		ensureStopCheckBox.setSelected(guaranteed);
		boolean canGuaranteed = (InstrumentRegistry.getInstance()
				.findInstrument(this.openPosition.getInstrument())
				.getCanUseGuaranteeStop() == 1);
		// The guaranteed row is shown only for instruments whose getCanUseGuaranteeStop is 1;
		// otherwise the box is hidden, kept unselected and replaced by a small vertical gap.
		if (canGuaranteed) {
			ensureStopCheckBox.setVisible(true);
			ensureGapLabel = new JLabel();
			gp.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
			gp.add(ensureStopCheckBox, JideBoxLayout.FIX);
			gp.add(ensureGapLabel);
			sp.add(gp);
		} else {
			ensureStopCheckBox.setVisible(false);
			ensureStopCheckBox.setEnabled(false);
			ensureStopCheckBox.setSelected(false);
			sp.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		}

		// add limit price panel
		JPanel pp = new JPanel();
		pp.setOpaque(false);
		pp.setLayout(new JideBoxLayout(pp, JideBoxLayout.X_AXIS));
		initLimitSpinner();
		pp.add(limitSpinner, JideBoxLayout.FIX);
		sp.add(pp);

		mpanel.add(Box.createHorizontalStrut(14), JideBoxLayout.FIX);
		mpanel.add(sp);
		mp.add(mpanel);
		mp.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		mp.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		return mp;
	}

	// create order's limit price spinner
	private void initLimitSpinner() {
		InstrumentDoc instrumentDoc = InstrumentRegistry.getInstance()
				.getInstrumentDoc(this.openPosition.getInstrument());
		final Instrument instrument = InstrumentRegistry.getInstance()
				.findInstrument(this.openPosition.getInstrument());
		TOrders4CFD order = AccountRegistry.getInstance().getOrder(
				Long.valueOf(this.openPosition.getCorOrderID()));
		// limit price spinner
		double spinnerStep = instrumentDoc.getPipSize();
		// Default limit one pip beyond the safe limit: above it for a buy, below it for a sell.
		// With a safe limit of 1.2005 and a pip of 0.0001, a buy starts at 1.2006.
		double lp = (isBuyNotSell() ? (getSafeLimitPrice() + instrumentDoc
				.getPipSize()) : getSafeLimitPrice() - instrumentDoc.getPipSize());
		// The order's own limit is used unless it is below 0.5^(digits+1), which is treated as no
		// limit. With 2 digits that threshold is 0.125, so 0 or 0.1 fall back to lp.
		limitSpinner = new ValueRangeSpinner(Lang.CommLabel_LimitPrice,
				(order != null && !(order.getLimitPrice() < Math.pow(0.5,
						instrument.getDigits() + 1)) ? order.getLimitPrice()
						: lp), 0, Double.MAX_VALUE, getSafeLimitPrice(),
				spinnerStep, 0, instrument.getDigits(), !isBuyNotSell()) {
			protected double getSpinnerMinValue() {
				return 0;
			}

			@Override
			protected int getBaseLineLabelFraction() {
				// The baseline label shows the instrument's extra digits on top of the spinner's
				// own fraction digits.
				return getFraction() + instrument.getExtraDigit();
			}
		};
		// The limit spinner is editable only when the related order exists and already carries a
		// limit at or above the same threshold.
		limitSpinner.setSpinnerEnabled((order != null && (order
				.getLimitPrice() >= Math.pow(0.5,
				instrument.getDigits() + 1))));
		limitSpinner.setBaseLineData(getSafeLimitPrice());
		limitSpinner.setRangeLabelVisible(true);
		limitSpinner.addValueUpdateListener(new CommitRefreshListenerOne(this));
	}

	final void refreshCommitButton() {
		if (this.openPosition == null) {
			commitButton.setEnabled(false);
			return;
		} else {
			// isValueValid returning 0 is taken as a valid value; any other code disables commit.
			boolean priceLegal = (limitSpinner.isValueValid() == 0);
			boolean stopLegal = (stopSpinner.isValueValid() == 0);
			// A visible error message also blocks commit, even when both prices are valid.
			boolean hasErrorMsg = ((errMsgPanel == null) ? false
					: errMsgPanel.isVisible());
			commitButton.setEnabled(priceLegal && stopLegal && !hasErrorMsg);
		}
	}

	// return true if trade direction is buy, false if sell
	private boolean isBuyNotSell() {
		return this.openPosition.getBuySell() == 1;
	}

	final boolean isGuarateed() {
		return ensureStopCheckBox.isSelected();
	}

	// init stop spinner
	private void initStopSpinner() {
		InstrumentDoc instrumentDoc = InstrumentRegistry.getInstance()
				.getInstrumentDoc(this.openPosition.getInstrument());
		final Instrument instrument = InstrumentRegistry.getInstance()
				.findInstrument(this.openPosition.getInstrument());
		TOrders4CFD order = AccountRegistry.getInstance().getOrder(
				Long.valueOf(this.openPosition.getCorOrderID()));
		// Default stop one pip beyond the safe stop: below it for a buy, above it for a sell, the
		// opposite of the limit side.
		double sp = (isBuyNotSell() ? (getSafeStopPrice() - instrumentDoc
				.getPipSize()) : (getSafeStopPrice() + instrumentDoc
				.getPipSize()));
		// Constructed like the limit spinner, but it reads the order's current stop price and
		// passes isBuyNotSell() as the final flag where the limit spinner passes its negation.
		stopSpinner = new ValueRangeSpinner(Lang.CommLabel_StopPrice,
				(order != null && !(order.getCurrentStopPrice() < Math.pow(0.5,
						instrument.getDigits() + 1)) ? order
						.getCurrentStopPrice() : sp), 0, Double.MAX_VALUE,
				getSafeStopPrice(), instrumentDoc.getPipSize(), 0,
				instrument.getDigits(), isBuyNotSell()) {
			protected double getSpinnerMinValue() {
				return 0;
			}

			@Override
			protected int getBaseLineLabelFraction() {
				return getFraction() + instrument.getExtraDigit();
			}
		};
		stopSpinner.setSpinnerEnabled(order != null
				&& (order.getCurrentStopPrice() >= Math.pow(0.5,
						instrument.getDigits() + 1)));
		stopSpinner.setBaseLineData(getSafeStopPrice());
		stopSpinner.setRangeLabelVisible(true);
		stopSpinner.addValueUpdateListener(new CommitRefreshListenerTwo(this));
	}

	// receive quote data
	public void recQuoteData(final QuoteData qd) {
		// On the event dispatch thread the quote is applied directly; otherwise it is wrapped in a
		// QuoteRecordTask and run there with invokeAndWait, so the calling thread blocks until it
		// finishes.
		if (SwingUtilities.isEventDispatchThread()) {
			// Quotes are ignored while commit components are disabled and when they are for
			// another instrument; setEnableCommitComponents catches up once they are re-enabled.
			if (isCommitComponentsEnabled() && qd != null
					&& this.openPosition != null) {
				if (qd.getInstrument().equals(this.openPosition.getInstrument())) {
					this.lastQuote = qd;
					refreshPriceLabel();
					limitSpinner.setBaseLineData(getSafeLimitPrice());
					stopSpinner.setBaseLineData(getSafeStopPrice());
				}
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new QuoteRecordTask(this, qd));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void refreshPriceLabel() {
		// A buy position shows the bid and a sell position the ask plus the account's spread, the
		// same prices getMktPrice uses.
		if (isBuyNotSell()) {
			currentPriceLabel.setText(InstrumentRegistry
					.getInstance()
					.getInstrumentDoc(this.openPosition.getInstrument())
					.formatPrice(lastQuote.getBid()));
		} else {
			double ask = SpreadCache.addSpread(lastQuote.getAsk(),
					this.openPosition.getAccount(),
					this.openPosition.getInstrument());
			currentPriceLabel.setText(InstrumentRegistry
					.getInstance()
					.getInstrumentDoc(this.openPosition.getInstrument())
					.formatPrice(ask));
		}
	}

	private double getSafeStopPrice() {
		Instrument instrument = InstrumentRegistry.getInstance()
				.findInstrument(this.openPosition.getInstrument());
		double tmpPrice = getMktPrice();
		InstrumentDoc instrumentDoc = InstrumentRegistry.getInstance()
				.getInstrumentDoc(this.openPosition.getInstrument());
		// The guaranteed minimum gap applies only while the guaranteed box is selected; a negative
		// gap is clamped to 0, giving the bare market price.
		int gap = (isGuarateed() ? instrument.getGuaranteeStopMinPriceGap()
				: instrument.getSafeGap4OpenOrder());
		if (gap <= 0) {
			gap = 0;
		}
		// A buy stop sits below the market and a sell stop above it. Bid 1.2000, pip 0.0001, gap 5
		// gives a buy safe stop of 1.1995.
		return tmpPrice
				+ (isBuyNotSell() ? (instrumentDoc.getPipSize() * gap * -1)
						: (instrumentDoc.getPipSize() * gap));
	}

	private double getSafeLimitPrice() {
		Instrument instrument = InstrumentRegistry.getInstance()
				.findInstrument(this.openPosition.getInstrument());
		double tmpPrice = getMktPrice();
		InstrumentDoc instrumentDoc = InstrumentRegistry.getInstance()
				.getInstrumentDoc(this.openPosition.getInstrument());
		int gap = instrument.getSafeGap4OpenOrder();
		if (gap <= 0) {
			gap = 0;
		}
		// Mirror of the stop: a buy limit sits above the market and a sell limit below it. Bid
		// 1.2000, pip 0.0001, gap 5 gives a buy safe limit of 1.2005.
		return tmpPrice
				+ (isBuyNotSell() ? (instrumentDoc.getPipSize() * gap)
						: (instrumentDoc.getPipSize() * gap * -1));
	}

	private double getMktPrice() {
		// Buy positions are valued at the bid and sell positions at the spread-adjusted ask for
		// this account and instrument.
		return isBuyNotSell() ? lastQuote.getBid() : SpreadCache
				.addSpread(lastQuote.getAsk(), this.openPosition.getAccount(),
						this.openPosition.getInstrument());
	}

	@Override
	public void openPositionChanged(long account) {
		// Events for other accounts are ignored; the position is re-fetched by ticket and, if it
		// is no longer in the registry, the old copy and labels stay as they are.
		if (account == this.openPosition.getAccount()) {
			TTrade4CFD op = AccountRegistry.getInstance().getTrade(
					Long.valueOf(this.openPosition.getTicket()));
			if (op != null) {
				this.openPosition = op;
				refreshOpenPositionInfo();
			}
		}
	}

	@Override
	protected AbstractErrMsgPanel createErrorMsgPanel() {
		return new DefaultErrorMsgPanel();
	}

	@Override
	protected JComponent[] getCommitComponents() {
		// Collects what is disabled during a submit: the registered components plus the units
		// label, both spinners and the commit button.
		ArrayList compList = new ArrayList();
		compList.addAll(commitCompVec);
		compList.add(tradeUnitSpinner);
		compList.add(stopSpinner);
		compList.add(limitSpinner);
		compList.add(commitButton);
		return (JComponent[]) compList.toArray(new JComponent[0]);
	}

	@Override
	public void setEnableCommitComponents(boolean enable) {
		// After the base class toggles the components, re-enabling pulls the latest quote so
		// labels and baselines catch up on quotes ignored while disabled.
		super.setEnableCommitComponents(enable);
		if (isCommitComponentsEnabled() && this.openPosition != null) {
			recQuoteData(InstrumentRegistry.getInstance().getQuote(
					this.openPosition.getInstrument()));
		}
	}
}
