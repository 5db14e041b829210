/*
 * Swing panel for editing the stop and limit prices of one open CFD position. It shows a read-only
 * summary of the trade on top, stop/limit spinners with a guaranteed-stop checkbox below, and
 * cancel/commit buttons. The constructor loads the latest quote and the instrument relation,
 * builds the components, then pushes that quote through recQuoteData and reloads the trade through
 * openPositionChanged. Quote updates are moved onto the Swing event thread, where they store
 * lastQuote and move each spinner's baseline to the current safe stop or limit price: the market
 * price shifted by a pip-based gap. Instruments with a relation config get two price panels and a
 * radio bar choosing between them, and stopSpinner, limitSpinner and ensureStopCheckBox hold
 * whichever panel was built last.
 */
package allone.ex01.client.frame.component.new1;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.AbstractErrMsgPanel;
import allone.ex01.client.frame.component.DefaultErrorMsgPanel;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.TradePanelFather;
import allone.ex01.client.frame.component.ValueRangeSpinner;
import allone.ex01.client.frame.openpos.OpenPositionListener;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.PriceFormulaEvaluator;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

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
 * 修改止损止赢的面板
 */
public class EditPositionPanel extends TradePanelFather //
		implements OpenPositionListener, QuoteDataListener {

	// ↓ 需要通过事件更新的对象 ---------------------
	/** 标注最新行情 */
	private JLabel currentPriceLabel;

	/** 即 buy sell 标签 */
	private JLabel typeField;
	/** 货币 */
	private JLabel currencyField;
	/** 打开价 */
	private JLabel priceSpinner;
	/** 账号 */
	private JLabel accountLabel;
	/** 手数 */
	private JLabel tradeUnitSpinner;
	/** 担保止损选项 */
	private JCheckBox ensureStopCheckBox;
	/** 做止损说明的标签 */
	private JLabel ensureGapLabel;

	/** 止损价价格选择器 */
	ValueRangeSpinner stopSpinner;
	/** 止盈价价格选择器 */
	ValueRangeSpinner limitSpinner;
	/** 开仓订单 */
	TTrade4CFD openPosition;
	/** 最新行情 */
	private QuoteData lastQuote;
	/** 需要根据报价数据更新状态（多数为启用或禁用）的组件集合 */
	private Vector commitCompVec = new Vector();
	/** 提交按钮 */
	private GradientButton commitButton;

	/** 主行情的价格 */
	JPanel mainQutoePricePanel;

	/** 参考行情的价格 */
	JPanel refQutoePricePanel;
	/** 主行情选项 */
	private JRadioButton mainQuotePriceRB;
	/** 参考行情选项 */
	private JRadioButton refQuotePriceRB;

	/** 品种关系 */
	InstRelation relation;

	// ↑ 需要通过事件更新的对象 ---------------------

	/**
	 * @param openPosition
	 *            要修改的订单.
	 */
	public EditPositionPanel(TTrade4CFD openPosition) {
		this.openPosition = openPosition;
		if (this.openPosition != null) {
			// lastQuote has to be in place before initComponent, because building each spinner
			// computes the safe prices from it through getMktPrice.
			this.lastQuote = InstrumentRegistry.getInstance().getQuote(
					this.openPosition.getInstrument());
			// relation decides which price panel is built last and which radio button starts
			// selected; it is consulted only for instruments found in InstRelationConfig.
			this.relation = InstRelationConfig
					.getInstance(this.openPosition.getInstrument());
			initComponent();
			// Feeds the current quote through the normal update path so the price label and
			// spinner baselines get filled; recQuoteData skips this while the commit components
			// are disabled.
			recQuoteData(InstrumentRegistry.getInstance().getQuote(
					this.openPosition.getInstrument()));
			// Reloads the trade by ticket and rewrites the summary labels; the account passed is
			// the position's own, so the account check inside always passes.
			openPositionChanged(this.openPosition.getAccount()); // 默认刷新
		} else {
			// 订单不存在 ！
			JOptionPane.showMessageDialog(this,
					Lang.Error_OpenPositionNotExist,
					Lang.TradeName_EditOpenPosition, JOptionPane.INFORMATION_MESSAGE);
			// With no trade to edit, the enclosing window, if there is one, is disposed after the
			// modal dialog is acknowledged.
			Window window = SwingUtilities.getWindowAncestor(this);
			if (window != null)
				window.dispose(); // 关闭
		}
	}

	/**
	 * Stacks the trade summary, the stop/limit area, the button row and, when the superclass
	 * supplies one, the error message panel vertically with 3-pixel gaps.
	 */
	private void initComponent() {
		this.setOpaque(false);
		this.setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));

		this.add(createTopPanel());

		// Both price panels are built up front. Each build reassigns ensureStopCheckBox,
		// stopSpinner and limitSpinner, so the panel shown at first is built last and those fields
		// hold its components.
		if (InstRelationConfig.containsInstance(InstrumentRegistry
				.getInstance().findInstrument(openPosition.getInstrument())
				.getInstrument())
				&& !this.relation.isMainInstDefault()) {
			this.mainQutoePricePanel = createMainQutoePricePanel();
			this.refQutoePricePanel = createRefQuotePricePanel();
		} else {
			this.refQutoePricePanel = createRefQuotePricePanel();
			this.mainQutoePricePanel = createMainQutoePricePanel();
		}

		// Instruments with a relation config get the radio bar plus both price panels; others show
		// only the main-quote panel, and the reference panel built above is never added.
		if (InstRelationConfig.containsInstance(InstrumentRegistry
				.getInstance().findInstrument(openPosition.getInstrument())
				.getInstrument()))
			this.add(getPanel());
		else
			this.add(mainQutoePricePanel);
		this.add(createButtonPanel());
		// The error panel is added with FIX so it keeps its preferred size instead of sharing
		// spare height.
		errMsgPanel = getErrorMsgPanel();
		if (errMsgPanel != null) {
			this.add(errMsgPanel, JideBoxLayout.FIX);
		}
	}

	/**
	 * Must run after both price panels exist, because createQuotePricePanel sets their visibility
	 * so only the selected one shows below the radio bar.
	 */
	private JPanel getPanel() {
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		panel.setLayout(new BorderLayout());

		panel.add(createQuotePricePanel(), BorderLayout.NORTH);
		panel.add(this.refQutoePricePanel, BorderLayout.CENTER);
		panel.add(this.mainQutoePricePanel, BorderLayout.SOUTH);

		return panel;
	}

	/**
	 * Builds the main/reference radio bar; each label is an instrument tag followed by the price
	 * caption, and the reference tag falls back to an empty instrument name when no relation is
	 * found.
	 */
	private JPanel createQuotePricePanel() {
		Instrument inst = InstrumentRegistry.getInstance().findInstrument(
				openPosition.getInstrument());
		// 面板
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS));
		// 行情组
		ButtonGroup quoteBG = new ButtonGroup();

		// 可选择的行情项
		// 主行情
		this.mainQuotePriceRB = new JRadioButton(GlobeParamSet
				.getInstrumentTag(inst.getInstrument())
				+ Lang.CommLabel_Price);
		// 参考行情
		String refInst = "";
		InstRelation ir = InstRelationConfig
				.getInstance(inst.getInstrument());
		if (ir != null) {
			refInst = ir.getRefInst();
		}

		this.refQuotePriceRB = new JRadioButton(GlobeParamSet
				.getInstrumentTag(refInst)
				+ Lang.CommLabel_Price);

		// 设置默认selection
		if (this.relation.isMainInstDefault()) {
			this.mainQuotePriceRB.setSelected(true);
			mainQutoePricePanel.setVisible(true);
			refQutoePricePanel.setVisible(false);
		} else {
			this.refQuotePriceRB.setSelected(true);
			mainQutoePricePanel.setVisible(false);
			refQutoePricePanel.setVisible(true);
		}
		this.mainQuotePriceRB.setOpaque(false);
		this.mainQuotePriceRB.addActionListener(new ShowMainPriceListener(this));
		this.refQuotePriceRB.setOpaque(false);
		this.refQuotePriceRB.addActionListener(new ShowRefPriceListener(this));

		quoteBG.add(mainQuotePriceRB);
		quoteBG.add(refQuotePriceRB);

		panel.add(mainQuotePriceRB);
		panel.add(refQuotePriceRB);

		return panel;
	}

	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
		JEDIUIUtil.initJEDIButtonColor(cancelButton);

		this.commitButton = new GradientButton(Lang.CommLabel_Commit);
		JEDIUIUtil.initJEDIButtonColor(commitButton);
		// Registering the commit button here puts it in the array returned by getCommitComponents.
		this.commitCompVec.add(this.commitButton);
		// Starts enabled only when the position has a linked order (CorOrderID above 0);
		// refreshCommitButton changes it only for positions without one.
		this.commitButton.setEnabled(this.openPosition.getCorOrderID() > 0);

		cancelButton.addActionListener(new CloseWindowListener(this));
		commitButton.addActionListener(new CommitListener(this));

		panel.add(cancelButton);
		panel.add(commitButton);
		JEDIUIUtil.setContainerLimpidity(panel);
		return panel;
	}

	/**
	 * Builds two parallel columns, right-aligned captions in titlePanel and values in dataPanel,
	 * in the same row order; a new row must be added to both at the same position.
	 */
	private JPanel createTopPanel() {
		JPanel topPanel = new JPanel();

		topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.Y_AXIS));

		Instrument inst = InstrumentRegistry.getInstance().findInstrument(
				openPosition.getInstrument());

		// ///////////////////////////////////////////////////订单信息
		final JPanel infoPanel = new JPanel();
		infoPanel.setLayout(new JideBoxLayout(infoPanel, JideBoxLayout.X_AXIS,
				6));

		// //////////////////////////////////////////////////信息标题栏
		JPanel titlePanel = new JPanel();
		titlePanel
				.setLayout(new JideBoxLayout(titlePanel, JideBoxLayout.Y_AXIS,
						6));
		titlePanel.add(new JLabel(Lang.CommLabel_CurrentPrice, JLabel.RIGHT));
		titlePanel.add(new JLabel(Lang.CommLabel_Account, JLabel.RIGHT));
		titlePanel.add(new JLabel(Lang.CommLabel_OpenPrice, JLabel.RIGHT));
		titlePanel.add(new JLabel(Lang.CommLabel_Lots, JLabel.RIGHT));
		titlePanel.add(new JLabel(Lang.CommLabel_Direction, JLabel.RIGHT));
		titlePanel.add(new JLabel(Lang.CommLabel_Currency, JLabel.RIGHT));

		// ///////////////////////////////////////////////信息显示栏
		JPanel dataPanel = new JPanel();
		dataPanel.setLayout(new JideBoxLayout(dataPanel, JideBoxLayout.Y_AXIS,
				6));

		// 当前价格（现价）
		currentPriceLabel = new JLabel(" ");
		dataPanel.add(currentPriceLabel);
		// 账号
		accountLabel = new JLabel(openPosition.getAccount() + "");
		dataPanel.add(accountLabel, JideBoxLayout.FIX);
		// 开仓价
		priceSpinner = new JLabel();
		priceSpinner.setText(InstrumentRegistry.getInstance()
				.getInstrumentDoc(openPosition.getInstrument())
				.formatPrice(openPosition.getOpenPrice()));
		dataPanel.add(priceSpinner);
		// 手数
		tradeUnitSpinner = new JLabel();
		tradeUnitSpinner.setText(openPosition.getLots() + "");
		dataPanel.add(tradeUnitSpinner);

		// 买、卖
		typeField = new JLabel();
		// A BuySell of 1 is shown as buy; every other value is shown as sell.
		typeField.setText(openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy
				: Lang.CommLabel_Sell);
		dataPanel.add(typeField);
		// 货币
		currencyField = new JLabel(inst.getCurrencyName());
		dataPanel.add(currencyField);

		// //////////////////////////////////////////////////////
		infoPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		infoPanel.add(titlePanel, JideBoxLayout.FIX);
		infoPanel.add(dataPanel, JideBoxLayout.FIX);

		topPanel.add(infoPanel);
		topPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		JEDIUIUtil.setContainerLimpidity(topPanel);
		return topPanel;
	}

	/**
	 * Rewrites the summary labels from the newest trade object and re-applies the pip step and
	 * safe-price baselines to the spinners the fields currently hold; a null openPosition changes
	 * nothing.
	 */
	private void refreshOpenPositionInfo() {
		if (this.openPosition != null) {
			Instrument inst = InstrumentRegistry.getInstance().findInstrument(
					openPosition.getInstrument());
			InstrumentDoc id = InstrumentRegistry.getInstance()
					.getInstrumentDoc(openPosition.getInstrument());
			priceSpinner.setText(InstrumentRegistry.getInstance()
					.getInstrumentDoc(openPosition.getInstrument())
					.formatPrice(openPosition.getOpenPrice()));
			accountLabel.setText(openPosition.getAccount() + "");
			typeField.setText(openPosition.getBuySell() == 1 ? Lang.CommLabel_Buy
					: Lang.CommLabel_Sell);
			tradeUnitSpinner.setText(openPosition.getLots() + "");
			currencyField.setText(inst.getCurrencyName());
			this.stopSpinner.setStep(id.getPipSize());
			this.limitSpinner.setStep(id.getPipSize());
			this.limitSpinner.setBaseLineData(getSafeLimitPrice());
			this.stopSpinner.setBaseLineData(getSafeStopPrice());
		}
	}

	/**
	 * Builds one stop/limit block and replaces ensureStopCheckBox, stopSpinner and limitSpinner
	 * with new instances; it differs from createMainQutoePricePanel only by the 3-pixel strut at
	 * the bottom.
	 */
	private JPanel createRefQuotePricePanel() {
		final JPanel limitSpinnerPanel = new JPanel();
		limitSpinnerPanel.setOpaque(false);
		limitSpinnerPanel.setLayout(new JideBoxLayout(limitSpinnerPanel,
				JideBoxLayout.Y_AXIS));

		// The checkbox must exist before initStopSpinner, since getSafeStopPrice asks isGuarateed;
		// it is still unselected then, so the first stop baseline uses the ordinary safe gap.
		this.ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
		ensureStopCheckBox.setOpaque(false);

		JPanel sl = new JPanel();
		sl.setOpaque(false);
		sl.setLayout(new JideBoxLayout(sl, JideBoxLayout.X_AXIS));
		sl.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		sl.add(new JLabel(Lang.CommLabel_StopLimit));
		limitSpinnerPanel.add(sl);

		JPanel stopLimitSpinnerPanel = new JPanel();
		stopLimitSpinnerPanel.setOpaque(false);
		stopLimitSpinnerPanel.setLayout(new JideBoxLayout(stopLimitSpinnerPanel,
				JideBoxLayout.X_AXIS, 5));
		JPanel slSptPanel = new JPanel();
		slSptPanel.setOpaque(false);
		slSptPanel.setLayout(new JideBoxLayout(slSptPanel, JideBoxLayout.Y_AXIS));

		JPanel stopPanel = new JPanel();
		stopPanel.setOpaque(false);
		stopPanel.setLayout(new JideBoxLayout(stopPanel, JideBoxLayout.X_AXIS));
		initStopSpinner();
		stopPanel.add(stopSpinner, JideBoxLayout.FIX);
		slSptPanel.add(stopPanel);

		// 担保线的容器
		JPanel esPanel = new JPanel();
		esPanel.setOpaque(false);
		esPanel
				.setLayout(new JideBoxLayout(esPanel, JideBoxLayout.X_AXIS, 3));

		// The checkbox only displays the guarantee flag; it stays disabled in both branches below.
		this.ensureStopCheckBox.setEnabled(false);
		// 初始化代码止损线按钮
		// 挂单 从order中提取IS_STOP_GUARANTEE 此处只能仓位
		boolean es = false;
		// The guarantee flag comes from the position's linked order; with no such order the box
		// stays unchecked.
		TOrders4CFD ofcp = AccountRegistry.getInstance().getOrder(
				this.openPosition.getCorOrderID());
		if (ofcp != null)
			es = ofcp.getIsStopGuaranteed() == 1;
		this.ensureStopCheckBox.setSelected(es);

		boolean enableEnsure = InstrumentRegistry.getInstance().findInstrument(
				this.openPosition.getInstrument()).getCanUseGuaranteeStop() == 1;
		// Only instruments with CanUseGuaranteeStop equal to 1 get the checkbox and a new
		// ensureGapLabel; otherwise a 3-pixel strut takes the row and the box is hidden and
		// cleared.
		if (enableEnsure) {
			this.ensureStopCheckBox.setVisible(true);
			this.ensureGapLabel = new JLabel();
			esPanel.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
			esPanel.add(this.ensureStopCheckBox, JideBoxLayout.FIX);
			esPanel.add(this.ensureGapLabel);
			slSptPanel.add(esPanel);
		} else {
			ensureStopCheckBox.setVisible(false);
			ensureStopCheckBox.setEnabled(false);
			ensureStopCheckBox.setSelected(false);
			slSptPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		}

		JPanel limitPanel = new JPanel();
		limitPanel.setOpaque(false);
		limitPanel.setLayout(new JideBoxLayout(limitPanel, JideBoxLayout.X_AXIS));
		initLimitSpinner();
		limitPanel.add(limitSpinner, JideBoxLayout.FIX);
		slSptPanel.add(limitPanel);

		// 为了美观，左空14像素
		stopLimitSpinnerPanel.add(Box.createHorizontalStrut(14), JideBoxLayout.FIX);
		stopLimitSpinnerPanel.add(slSptPanel);
		// 加入面板
		limitSpinnerPanel.add(stopLimitSpinnerPanel);

		limitSpinnerPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);

		return limitSpinnerPanel;
	}

	/**
	 * Same build as createRefQuotePricePanel, with the same replacement of the shared fields,
	 * minus the trailing vertical strut.
	 */
	private JPanel createMainQutoePricePanel() {
		JPanel limitSpinnerPanel = new JPanel();
		limitSpinnerPanel.setOpaque(false);
		limitSpinnerPanel.setLayout(new JideBoxLayout(limitSpinnerPanel,
				JideBoxLayout.Y_AXIS));

		this.ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
		ensureStopCheckBox.setOpaque(false);

		JPanel sl = new JPanel();
		sl.setOpaque(false);
		sl.setLayout(new JideBoxLayout(sl, JideBoxLayout.X_AXIS));
		sl.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
		sl.add(new JLabel(Lang.CommLabel_StopLimit));
		limitSpinnerPanel.add(sl);

		JPanel stopLimitSpinnerPanel = new JPanel();
		stopLimitSpinnerPanel.setOpaque(false);
		stopLimitSpinnerPanel.setLayout(new JideBoxLayout(stopLimitSpinnerPanel,
				JideBoxLayout.X_AXIS, 5));
		JPanel slSptPanel = new JPanel();
		slSptPanel.setOpaque(false);
		slSptPanel.setLayout(new JideBoxLayout(slSptPanel, JideBoxLayout.Y_AXIS));

		JPanel stopPanel = new JPanel();
		stopPanel.setOpaque(false);
		stopPanel.setLayout(new JideBoxLayout(stopPanel, JideBoxLayout.X_AXIS));
		initStopSpinner();
		stopPanel.add(stopSpinner, JideBoxLayout.FIX);
		slSptPanel.add(stopPanel);

		// 担保线的容器
		JPanel esPanel = new JPanel();
		esPanel.setOpaque(false);
		esPanel
				.setLayout(new JideBoxLayout(esPanel, JideBoxLayout.X_AXIS, 3));

		this.ensureStopCheckBox.setEnabled(false);
		// 初始化代码止损线按钮
		// 挂单 从order中提取IS_STOP_GUARANTEE 此处只能仓位
		boolean es = false;
		TOrders4CFD ofcp = AccountRegistry.getInstance().getOrder(
				this.openPosition.getCorOrderID());
		if (ofcp != null)
			es = ofcp.getIsStopGuaranteed() == 1;
		this.ensureStopCheckBox.setSelected(es);

		boolean enableEnsure = InstrumentRegistry.getInstance().findInstrument(
				this.openPosition.getInstrument()).getCanUseGuaranteeStop() == 1;
		if (enableEnsure) {
			this.ensureStopCheckBox.setVisible(true);
			this.ensureGapLabel = new JLabel();
			esPanel.add(Box.createHorizontalStrut(15), JideBoxLayout.FIX);
			esPanel.add(this.ensureStopCheckBox, JideBoxLayout.FIX);
			esPanel.add(this.ensureGapLabel);
			slSptPanel.add(esPanel);
		} else {
			ensureStopCheckBox.setVisible(false);
			ensureStopCheckBox.setEnabled(false);
			ensureStopCheckBox.setSelected(false);
			slSptPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
		}

		JPanel limitPanel = new JPanel();
		limitPanel.setOpaque(false);
		limitPanel.setLayout(new JideBoxLayout(limitPanel, JideBoxLayout.X_AXIS));
		initLimitSpinner();
		limitPanel.add(limitSpinner, JideBoxLayout.FIX);
		slSptPanel.add(limitPanel);

		// 为了美观，左空14像素
		stopLimitSpinnerPanel.add(Box.createHorizontalStrut(14), JideBoxLayout.FIX);
		stopLimitSpinnerPanel.add(slSptPanel);
		// 加入面板
		limitSpinnerPanel.add(stopLimitSpinnerPanel);

		return limitSpinnerPanel;
	}

	/**
	 * Builds the limit spinner starting from the linked order's limit price, or from a default one
	 * pip past the safe limit price when no usable price exists.
	 */
	private void initLimitSpinner() {
		InstrumentDoc id = InstrumentRegistry.getInstance().getInstrumentDoc(
				openPosition.getInstrument());
		final Instrument inst = InstrumentRegistry.getInstance().findInstrument(
				openPosition.getInstrument());
		TOrders4CFD ofcp = AccountRegistry.getInstance().getOrder(
				this.openPosition.getCorOrderID());
		double step = id.getPipSize(); // 品种步进值
		// For a buy with bid 1.2000, pip 0.0001 and safe gap 5, the safe limit is 1.2005 and the
		// default 1.2006; a sell goes one pip below its safe limit.
		double nullDefaultValue = isBuyNotSell() ? getSafeLimitPrice()
				+ id.getPipSize() : getSafeLimitPrice() - id.getPipSize();
		// 无记录 或 不是合法值时取默认值
		double dft = (ofcp == null || ofcp.getLimitPrice() < Math.pow(0.5, inst
				.getDigits() + 1)) ? nullDefaultValue : ofcp.getLimitPrice();
		// The range is 0 to Double.MAX_VALUE with the safe limit as baseline and the pip as step;
		// the final flag is the negation of the one given to the stop spinner.
		this.limitSpinner = new ValueRangeSpinner(Lang.CommLabel_LimitPrice,
				dft, 0, Double.MAX_VALUE, getSafeLimitPrice(), step, 0, inst
						.getDigits(), !isBuyNotSell()) {
			// The overrides pin the spinner minimum at 0 and widen the baseline label by the
			// instrument's extra digits beyond its price digits.
			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}

			@Override
			protected int getBaseLineLabelFraction() {
				return this.getFraction() + inst.getExtraDigit();
			}
		};
		// 已有合法价格时才可以修改
		this.limitSpinner.setSpinnerEnabled(ofcp != null
				&& ofcp.getLimitPrice() >= Math.pow(0.5, inst.getDigits() + 1));
		this.limitSpinner.setBaseLineData(getSafeLimitPrice());
		this.limitSpinner.setRangeLabelVisible(true);

		// 当止赢价格改变时 刷新提交按钮的正确状态
		this.limitSpinner.addValueUpdateListener(new RefreshCommitActionA(this));
	}

	/**
	 * Spinners count as acceptable when isValueValid returns 0; the button is enabled only if both
	 * are acceptable and no error message is visible, and positions with a linked order are left
	 * untouched.
	 */
	final void refreshCommitButton() {
		if (openPosition == null) {
			this.commitButton.setEnabled(false);
			return;
		}
		boolean limitOK = limitSpinner.isValueValid() == 0;
		boolean stopOK = stopSpinner.isValueValid() == 0;
		boolean errorMsgShowing = this.errMsgPanel == null ? false
				: this.errMsgPanel.isVisible();

		if (openPosition.getCorOrderID() <= 0)
			commitButton.setEnabled(limitOK && stopOK && !errorMsgShowing);
	}

	/** 买入 */
	private boolean isBuyNotSell() {
		return this.openPosition.getBuySell() == 1;
	}

	/** 是否担保止损 */
	final boolean isGuarateed() {
		// Reads whichever checkbox the field holds at call time, which belongs to the last-built
		// price panel.
		return this.ensureStopCheckBox.isSelected();
	}

	/**
	 * Mirrors initLimitSpinner using the order's current stop price and the same unset test, with
	 * the default placed one pip past the safe stop on the loss side.
	 */
	private void initStopSpinner() {
		InstrumentDoc id = InstrumentRegistry.getInstance().getInstrumentDoc(
				openPosition.getInstrument());
		final Instrument inst = InstrumentRegistry.getInstance().findInstrument(
				openPosition.getInstrument());
		TOrders4CFD ofcp = AccountRegistry.getInstance().getOrder(
				this.openPosition.getCorOrderID());
		// For a buy with bid 1.2000, pip 0.0001 and safe gap 5, the safe stop is 1.1995 and the
		// default 1.1994; a sell adds the pip instead.
		double nullDefaultValue = isBuyNotSell() ? getSafeStopPrice()
				- id.getPipSize() : getSafeStopPrice() + id.getPipSize();
		// 无记录 或 不是合法值时取默认值
		double dft = (ofcp == null || ofcp.getCurrentStopPrice() < Math.pow(.5,
				inst.getDigits() + 1)) ? nullDefaultValue : ofcp
				.getCurrentStopPrice();
		// Passes isBuyNotSell() where the limit spinner passes its negation; the overrides match
		// the limit spinner's.
		this.stopSpinner = new ValueRangeSpinner(Lang.CommLabel_StopPrice, dft,
				0, Double.MAX_VALUE, getSafeStopPrice(), id.getPipSize(), 0, inst
						.getDigits(), isBuyNotSell()) {
			@Override
			protected double getSpinnerMinValue() {
				return 0;
			}

			@Override
			protected int getBaseLineLabelFraction() {
				return this.getFraction() + inst.getExtraDigit();
			}
		};

		// 已有合法价格时才可以修改
		this.stopSpinner.setSpinnerEnabled(ofcp != null
				&& ofcp.getCurrentStopPrice() >= Math.pow(.5, inst.getDigits() + 1));
		this.stopSpinner.setBaseLineData(getSafeStopPrice());
		this.stopSpinner.setRangeLabelVisible(true);

		this.stopSpinner.addValueUpdateListener(new RefreshCommitActionB(this));
	}

	@Override
	public void recQuoteData(QuoteData quoteData) {
		// Fields and components are touched only on the event thread; other threads hand the quote
		// to QuoteUpdateTask and block in invokeAndWait until it has run, with any exception just
		// printed.
		if (SwingUtilities.isEventDispatchThread()) {
			// Quotes are dropped while commit components are disabled, when null, or for another
			// instrument; setEnableCommitComponents replays the latest quote once they are enabled
			// again.
			if (isCommitComponentsEnabled() && quoteData != null
					&& openPosition != null
					&& quoteData.getInstrument().equals(openPosition.getInstrument())) { // 当组件可提交时才允许进行提交前的刷新操作
				this.lastQuote = quoteData;
				refreshPriceLabel();
				// Moving both baselines keeps each spinner's reference point at the safe distance
				// from the newest price.
				this.limitSpinner.setBaseLineData(getSafeLimitPrice());
				this.stopSpinner.setBaseLineData(getSafeStopPrice());
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new QuoteUpdateTask(this,
						quoteData));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows the bid for a buy and, for a sell, the ask plus the account's spread from SpreadCache,
	 * the same price getMktPrice uses for the safe prices.
	 */
	private void refreshPriceLabel() {
		// 显示bid 和 ask（ask加上点差）
		if (isBuyNotSell())
			currentPriceLabel.setText(InstrumentRegistry.getInstance()
					.getInstrumentDoc(openPosition.getInstrument()).formatPrice(
							lastQuote.getBid()));
		else {
			double askPrice = SpreadCache.addSpread(lastQuote.getAsk(), openPosition
					.getAccount(), openPosition.getInstrument());
			currentPriceLabel.setText(InstrumentRegistry.getInstance()
					.getInstrumentDoc(openPosition.getInstrument()).formatPrice(
							askPrice));
		}
	}

	/** @return 返回止损安全价 */
	final double getSafeStopPrice() {
		Instrument inst = InstrumentRegistry.getInstance().findInstrument(
				openPosition.getInstrument());
		double mktPrice = getMktPrice();
		InstrumentDoc id = InstrumentRegistry.getInstance().getInstrumentDoc(
				openPosition.getInstrument());
		// A guaranteed stop uses the instrument's minimum guarantee gap, otherwise the open-order
		// safe gap; a gap of zero or below is treated as 0.
		int tmp = isGuarateed() ? inst.getGuaranteeStopMinPriceGap() : inst
				.getSafeGap4OpenOrder();
		tmp = tmp <= 0 ? 0 : tmp;
		// The gap moves against the position: a sell at 1.2003 with pip 0.0001 and gap 10 yields
		// 1.2013, while a buy subtracts the same amount.
		mktPrice += isBuyNotSell() ? id.getPipSize() * tmp * -1 : id
				.getPipSize()
				* tmp;
		// While the reference-quote button is selected the result is 0; before the radio bar
		// exists, or with the main quote chosen, the shifted market price is returned.
		if (this.refQuotePriceRB != null) {
			if (this.refQuotePriceRB.isSelected()) {
				return 0;
			}
			return mktPrice;
		}
		return mktPrice;
	}

	/** @return 返回止赢安全价 */
	final double getSafeLimitPrice() {
		Instrument inst = InstrumentRegistry.getInstance().findInstrument(
				openPosition.getInstrument());
		double mktPrice = getMktPrice();
		InstrumentDoc id = InstrumentRegistry.getInstance().getInstrumentDoc(
				openPosition.getInstrument());
		// The limit always uses the open-order safe gap, whatever the guarantee box shows, shifted
		// toward profit: a buy at bid 1.2000 with pip 0.0001 and gap 5 gives 1.2005.
		int tmp = inst.getSafeGap4OpenOrder();
		tmp = tmp <= 0 ? 0 : tmp;
		mktPrice += isBuyNotSell() ? id.getPipSize() * tmp : id.getPipSize()
				* tmp * -1;
		// As with the stop, a selected reference-quote button makes the returned value 0.
		if (this.refQuotePriceRB != null) {
			if (this.refQuotePriceRB.isSelected()) {
				InstRelation ir = InstRelationConfig
						.getInstance(inst.getInstrument()); // 获得该品种的相关信息
				try {
					PriceFormulaEvaluator.evaluateRefPrice(mktPrice, ir);
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("==========>>>>");
				return 0;
			}
			System.out.println("==========>>>>" + mktPrice);
			return mktPrice;
		}
		return mktPrice;
	}

	private double getMktPrice() {
		// Buy positions are measured against the bid and sell positions against the ask plus the
		// account spread, matching refreshPriceLabel.
		return isBuyNotSell() ? lastQuote.getBid() : SpreadCache.addSpread(
				lastQuote.getAsk(), openPosition.getAccount(), openPosition
						.getInstrument());
	}

	/**
	 * 定单信息改变时的事件响应
	 */
	@Override
	public void openPositionChanged(long accID) {
		// Changes on other accounts are ignored.
		if (accID == this.openPosition.getAccount()) {
			TTrade4CFD op = AccountRegistry.getInstance().getTrade(
					this.openPosition.getTicket());
			// If the ticket is no longer found, the old trade object and its labels stay as they
			// are.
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
		// Gathers the registered components, the lots label, both spinners and the commit button;
		// the spinners are the ones the fields hold when this is called.
		ArrayList list = new ArrayList();
		list.addAll(this.commitCompVec);
		list.add(this.tradeUnitSpinner);
		list.add(this.stopSpinner);
		list.add(this.limitSpinner);
		list.add(this.commitButton);
		return (JComponent[]) list.toArray(new JComponent[0]);
	}

	@Override
	public void setEnableCommitComponents(boolean enableCommitComponents) {
		// The superclass applies the new state first so isCommitComponentsEnabled below reads it;
		// otherwise recQuoteData would drop the replayed quote.
		super.setEnableCommitComponents(enableCommitComponents);
		// 当启用组件时 需要更新最新行情以刷新安全价
		if (this.isCommitComponentsEnabled() && openPosition != null)
			this.recQuoteData(InstrumentRegistry.getInstance().getQuote(
					this.openPosition.getInstrument()));
	}

}
