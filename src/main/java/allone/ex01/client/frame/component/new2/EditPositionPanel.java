/*
 * Panel for editing the stop/limit order attached to an open position. The constructor stores the
 * position and caches its quote. It then builds the info table, the price-setting container and
 * the button row, applies the current quote and reloads the position from the account registry.
 * Quotes from any thread enter through recQuoteData. They are applied on the event dispatch
 * thread, and only while commit components are enabled and the instrument matches. The parent
 * class toggles the controls listed by getCommitComponents, and re-enabling them pulls in a fresh
 * quote.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.AbstractErrMsgPanel;
import allone.ex01.client.frame.component.DefaultErrorMsgPanel;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.TradePanelFather;
import allone.ex01.client.frame.openpos.OpenPositionListener;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;

public class EditPositionPanel extends TradePanelFather implements
		OpenPositionListener, QuoteDataListener {

	private JLabel currentPriceLabel; // 准备提交时的主价格

	private JLabel typeField; // 买卖方向

	private JLabel currencyField; // 货币单位

	private JLabel priceSpinner;// 价格

	private JLabel accountLabel; // 账户

	private JLabel tradeUnitSpinner; // 手数

	private JCheckBox ensureStopCheckBox;

	private JLabel ensureGapLabel;

	TTrade4CFD openPosition;

	private QuoteData lastQuote; // 最新的行情

	private Vector commitCompVec = new Vector(); // 提交时需要禁止的组件

	private GradientButton commitButton;

	LimitStopPriceSetPanelContainer containerPanel;

	@SuppressWarnings("unchecked")
	public EditPositionPanel(TTrade4CFD openPosition) {
		this.openPosition = openPosition;

		// A null position gives a null quote instead of a lookup that would need its instrument.
		this.lastQuote = this.openPosition == null ? null : InstrumentRegistry.getInstance().getQuote(
				this.openPosition.getInstrument());

		// Without a position no component is built. Only a notice is shown, and the enclosing
		// window, if there is one yet, is closed.
		if (this.openPosition != null) {

			initComponent();

			// Sent through recQuoteData so the current-price label gets its first text, provided
			// that method's filters accept it.
			recQuoteData(InstrumentRegistry.getInstance().getQuote(
					this.openPosition.getInstrument()));

			// Swaps in the registry's copy of the position by ticket, if one exists.
			openPositionChanged(this.openPosition.getAccount());

		} else {
			JOptionPane.showMessageDialog(this,
					Lang.Error_OpenPositionNotExist,
					Lang.TradeName_EditOpenPosition,
					JOptionPane.INFORMATION_MESSAGE);
			Window w = SwingUtilities.getWindowAncestor(this);
			if (w != null)
				w.dispose();
		}

	}

	private void initComponent() {
		// 不透明度
		this.setOpaque(false);

		// Sections stack top to bottom with a 3-pixel gap.
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS,
				3));

		// Top for the instrument info
		this.add(createTopPanel());

		// Center for three parts
		this.add(createSelectMainOrRefPanel());

		// command button
		this.add(createButtonPanel());

		// Error
		this.errMsgPanel = getErrorMsgPanel();
		// errMsgPanel may be null, and then no error area is added. FIX keeps the error area at
		// its preferred height.
		if (this.errMsgPanel != null) {
			this.add(this.errMsgPanel, JideBoxLayout.FIX);
		}

	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
				5, 0));

		GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);

		JEDIUIUtil.initJEDIButtonColor(cancelButton);

		commitButton = new GradientButton(Lang.CommLabel_Commit);

		JEDIUIUtil.initJEDIButtonColor(commitButton);

		// The commit button is registered here and is appended again in getCommitComponents, so it
		// appears twice in that array.
		this.commitCompVec.add(commitButton);

		cancelButton.addActionListener(new CloseWindowListener(this));

		commitButton.addActionListener(new RecentTradeListener(this));

		buttonPanel.add(cancelButton);
		buttonPanel.add(commitButton);

		JEDIUIUtil.setContainerLimpidity(buttonPanel);

		return buttonPanel;
	}

	private JPanel createTopPanel() {
		JPanel result = new JPanel();
		result.setLayout(new JideBoxLayout(result, JideBoxLayout.Y_AXIS));

		// The instrument must be found, because its currency name is read for the currency label.
		Instrument inst = InstrumentRegistry.getInstance().findInstrument(
				this.openPosition.getInstrument());

		JPanel table = new JPanel() ;
		table.setLayout(new JideBoxLayout(table, JideBoxLayout.X_AXIS,
				6));

		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new JideBoxLayout(labelPanel,
				JideBoxLayout.Y_AXIS, 6));
		labelPanel.add((new JLabel(Lang.CommLabel_CurrentPrice,
				JLabel.RIGHT)));
		labelPanel.add((new JLabel(Lang.CommLabel_Account,
				JLabel.RIGHT)));
		labelPanel.add((new JLabel(Lang.CommLabel_OpenPrice,
				JLabel.RIGHT)));
		labelPanel.add((new JLabel(Lang.CommLabel_Lots,
				JLabel.RIGHT)));
		labelPanel.add((new JLabel(Lang.CommLabel_Direction,
				JLabel.RIGHT)));
		labelPanel.add((new JLabel(Lang.CommLabel_Currency,
				JLabel.RIGHT)));


		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new JideBoxLayout(fieldPanel,
				JideBoxLayout.Y_AXIS, 6));

		// A single space gives the label a line height before the first price arrives.
		currentPriceLabel = new JLabel(" ");
		fieldPanel.add(currentPriceLabel);

		accountLabel = new JLabel(this.openPosition.getAccount() + "");
		fieldPanel.add(accountLabel, JideBoxLayout.FIX);

		this.priceSpinner = new JLabel();
		// The open price uses the instrument's own price formatting, so its decimal places follow
		// the instrument.
		this.priceSpinner
				.setText(InstrumentRegistry.getInstance()
						.getInstrumentDoc(this.openPosition.getInstrument())
						.formatPrice(this.openPosition.getOpenPrice()));
		fieldPanel.add(this.priceSpinner);

		this.tradeUnitSpinner = new JLabel();
		this.tradeUnitSpinner.setText(this.openPosition.getLots() + "");
		fieldPanel.add(this.tradeUnitSpinner);

		this.typeField = new JLabel();
		// buySell 1 shows Buy and any other value shows Sell, the same test isBuyNotSell applies.
		this.typeField.setText((this.openPosition.getBuySell() == 1) ? Lang.CommLabel_Buy
				: Lang.CommLabel_Sell);
		fieldPanel.add(typeField);

		this.currencyField = new JLabel(inst.getCurrencyName());
		fieldPanel.add(currencyField);
		
		// A 10-pixel left margin, then the label column and the value column. Rows pair up by
		// order: current price, account, open price, lots, direction, currency.
		table.add(Box.createHorizontalStrut(10),
				JideBoxLayout.FIX);

		table.add(labelPanel, JideBoxLayout.FIX);

		table.add(fieldPanel, JideBoxLayout.FIX);

		
		result.add(table);
		result.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		JEDIUIUtil.setContainerLimpidity(result);

		return result;

	}

	/**
	 * With no linked order, commit is enabled only when both container prices are exactly 0.0 and
	 * no error message is visible. For example, limit 0.0, stop 0.0 and a hidden error panel
	 * enable it, while limit 1.2 disables it. With a linked order the button is left as it was.
	 */
	private void refreshCommitButton() {

		if (this.openPosition == null) {
			this.commitButton.setEnabled(false);
			return;
		}

		boolean limitNull = containerPanel.getLimitPrice() == 0.0d;
		boolean stopNull = containerPanel.getStopPrice() == 0.0d;

		// A missing error panel counts as no visible error.
		boolean errPanelNotNull = (this.errMsgPanel == null ? false
				: this.errMsgPanel.isVisible());

		if (this.openPosition.getCorOrderID() <= 0) {
			// 初始状态时，两个价格都为空且没有错误提示时才可以提交
			this.commitButton.setEnabled(limitNull && stopNull
					&& !errPanelNotNull);

		}

	}

	private boolean isBuyNotSell() {
		return openPosition.getBuySell() == 1;
	}

	public void recQuoteData(QuoteData quote) {
		// Off the event thread, invokeAndWait blocks the caller until the quote has been applied.
		// An interrupted or failed wait is printed and the quote is dropped.
		if (SwingUtilities.isEventDispatchThread()) {

			// 判断是否为需要接受的行情
			if (isCommitComponentsEnabled()
					&& quote != null
					&& this.openPosition != null
					&& quote.getInstrument().equals(
							this.openPosition.getInstrument())) {

				// Quotes are ignored while commit components are disabled, such as during a
				// submit, so the shown price stays the one present at commit time.
				this.lastQuote = quote;

				if (this.lastQuote != null) {
					refreshPriceLabel();
				}
			}

		} else {
			try {
				SwingUtilities
						.invokeAndWait(new EditPanelQuoteTask(this, quote));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 更新对应买或者卖的current price
	 */
	private void refreshPriceLabel() {

		// A buy position shows the raw bid. A sell position shows the ask after SpreadCache adds
		// the account's spread for the instrument.
		if (isBuyNotSell()) {
			// 买点，bid
			this.currentPriceLabel.setText(InstrumentRegistry.getInstance()
					.getInstrumentDoc(this.openPosition.getInstrument()).formatPrice(
							lastQuote.getBid()));
		} else {
			// 卖点,ask
			double ask = SpreadCache.addSpread(lastQuote
					.getAsk(), openPosition.getAccount(), openPosition
					.getInstrument());
			this.currentPriceLabel.setText(InstrumentRegistry.getInstance()
					.getInstrumentDoc(this.openPosition.getInstrument()).formatPrice(
							ask));
		}

	}

	/**
	 * Only a change on this position's account triggers a reload by ticket. If the ticket is no
	 * longer found, the old position object is kept.
	 */
	public void openPositionChanged(long account) {

		if (account == this.openPosition.getAccount()) {
			TTrade4CFD openpos = AccountRegistry.getInstance().getTrade(
					this.openPosition.getTicket());

			if (openpos != null) {
				this.openPosition = openpos;
			}
		}

	}

	@Override
	protected AbstractErrMsgPanel createErrorMsgPanel() {

		return new DefaultErrorMsgPanel();
	}

	@Override
	protected JComponent[] getCommitComponents() {

		// The vector's components come first, followed by the lots label and the commit button.
		// The button is already in the vector, so it is listed twice.
		List newList = new ArrayList();
		newList.addAll(this.commitCompVec);
		newList.add(this.tradeUnitSpinner);
		newList.add(this.commitButton);

		return (JComponent[]) newList.toArray(new JComponent[0]);
	}

	@Override
	public void setEnableCommitComponents(boolean enabled) {
		super.setEnableCommitComponents(enabled);

		// The order matters: recQuoteData skips quotes while components are disabled, so the fresh
		// quote is fetched only after the parent has re-enabled them.
		if (isCommitComponentsEnabled() && openPosition != null)
			recQuoteData(InstrumentRegistry.getInstance().getQuote(
					openPosition.getInstrument()));
	}

	private JPanel createSelectMainOrRefPanel() {

		// The container receives the position and supplies the limit and stop prices that
		// refreshCommitButton compares with 0.0.
		containerPanel = new LimitStopPriceSetPanelContainer(openPosition);

		return containerPanel;
	}
}
