/*
 * Form panel for creating a price warning. The user picks a tradable, visible instrument, a price
 * type (Ask, Bid or middle) and a direction, then types a price, and the commit button hands off
 * to AddWarningActionListener. As a QuoteDataListener it keeps the latest quote for the selected
 * instrument. getPriceLevel turns that quote into a suggested level offset by five minimum units,
 * and isWarnPriceLevel checks typed input against that level. The price field's document is
 * rebuilt to match the selected instrument's digits. Prompt refreshes go through resetPriceField,
 * which queues a PromptLabelUpdateTask.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.frame.component.NumberDocument;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.quote.common.QuoteData;

public class PriceWarningCfgPanel extends JPanel implements QuoteDataListener {

	private static final long serialVersionUID = -1814730271914096222L;

	/**
	 * The components must exist before layoutComponent adds them. The final resetPriceField queues
	 * a prompt refresh for the fully built panel.
	 */
	public PriceWarningCfgPanel() {
		initComponent();
		layoutComponent();

		resetPriceField();
	}

	/**
	 * initInstrumentBox runs first because both the price field's document and the initial quote
	 * lookup read the selected instrument. The quote fetched here may be null, which recQuoteData
	 * accepts.
	 */
	private void initComponent() {
		initInstrumentBox();

		initPriceField();
		initPriceTypeBox();
		initCompareWayBox();

		QuoteData quote = InstrumentRegistry.getInstance().getQuote(getSelectedInstrument());
		recQuoteData(quote);
	}

	private void initPriceField() {
		priceField = new JTextField(12);
		resetPriceFieldDocument();

		inputPromptLabel = new JLabel();
	}

	/**
	 * Items are instrument code strings, not Instrument objects, and the renderer shows each
	 * code's tag instead. The item listener is registered after the items are added, so the
	 * automatic selection of the first item never reaches InstrumentChangeListener.
	 */
	private void initInstrumentBox() {
		instrumentBox = new JComboBox();

		Instrument[] instruments = InstrumentRegistry.getInstance().getInstruments();
		ArrayList list = new ArrayList(Arrays.asList(instruments));
		Collections.sort(list, new InstrumentComparator(this));

		Instrument instrument;
		for (int i = 0; i < list.size(); i++) {
			instrument = (Instrument)list.get(i);
			// Instruments that are not tradable or not visible are left out, so the box can end up
			// empty.
			if (CommDataUtil.isTradable(instrument) && CommDataUtil.isInstrumentVisible(instrument)) {
				instrumentBox.addItem(((Instrument)list.get(i)).getInstrument());
			}
		}

		instrumentBox.addItemListener(new InstrumentChangeListener(this));

		instrumentBox.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel label =
						(JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				label.setText(GlobeParamSet.getInstrumentTag(value + ""));
				return label;
			}
		});

		String selected = getSelectedInstrument();
		if (selected != null)
			instrumentBox.setSelectedItem(selected);
	}

	/**
	 * A null code keeps the current selection. The box is not editable, so a code that is not in
	 * the list also leaves the selection unchanged.
	 */
	public void setInstrument(String instrument) {
		if (instrument != null)
			instrumentBox.setSelectedItem(instrument);
	}

	/**
	 * Ask is added first, so it becomes the initial selection. The listener is added after the
	 * items, so that initial selection does not trigger a price field reset.
	 */
	private void initPriceTypeBox() {
		priceTypeBox = new JComboBox();
		// 1: Bid, 2: Ask, 3: 中间价
		priceTypeBox.addItem(2);
		priceTypeBox.addItem(1);
		priceTypeBox.addItem(3);

		priceTypeBox.addItemListener(new ResetPriceFieldItemListener(this));
		priceTypeBox.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel label =
						(JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				String str = "";
				// Any value other than the Integers 1, 2 or 3 renders as blank text.
				if (value instanceof Integer) {
					switch (((Integer)value).intValue()) {
						case 1:
							str = Lang.CommLabel_PriceType_Bid;
							break;
						case 2:
							str = Lang.CommLabel_PriceType_Ask;
							break;
						case 3:
							str = Lang.CommLabel_PriceType_Middle;
							break;
					}
				}
				label.setText(str);
				return label;
			}
		});
	}

	private void initCompareWayBox() {
		biggerButton = new JRadioButton(Lang.CommLabel_CompareWay_Bigger);
		biggerButton.setOpaque(false);
		biggerButton.addChangeListener(new BiggerButtonChangeListener(this));
		smallerButton = new JRadioButton(Lang.CommLabel_CompareWay_Smaller);
		smallerButton.setOpaque(false);
		smallerButton.addChangeListener(new SmallerButtonChangeListener(this));

		ButtonGroup group = new ButtonGroup();
		group.add(biggerButton);
		group.add(smallerButton);

		// The starting button mirrors compareWay: 1 selects bigger, and anything else selects
		// smaller. The change listeners are already attached, so they see this initial selection.
		if (compareWay == 1)
			biggerButton.setSelected(true);
		else
			smallerButton.setSelected(true);
	}

	/**
	 * Always deferred with invokeLater, so the constructor and recQuoteData can both call it and
	 * the prompt is updated later on the event dispatch thread.
	 */
	final void resetPriceField() {
		SwingUtilities.invokeLater(new PromptLabelUpdateTask(this));
	}

	/**
	 * Installs a fresh NumberDocument whose last argument is the instrument's digits plus its
	 * extra digit (for example 4 + 1 = 5), then attaches a new PriceFieldDocumentListener to it.
	 * Setting a new document drops any typed text along with the listener on the old document. The
	 * null guard covers calls made while the field does not exist yet.
	 */
	final void resetPriceFieldDocument() {
		JTextField priceField2 = priceField;
		if (priceField2 != null) {
			Instrument instrument = InstrumentRegistry.getInstance().findInstrument(getSelectedInstrument());
			priceField2.setDocument(new NumberDocument(NumberDocument.NUMBERTYPE_UNSIGNEDDOUBLE, 10, instrument.getDigits()
					+ instrument.getExtraDigit()));
			priceField2.getDocument().addDocumentListener(new PriceFieldDocumentListener(this));
		}
	}

	/**
	 * Null when the box has no items.
	 */
	public String getSelectedInstrument() {
		return (String)instrumentBox.getSelectedItem();
	}

	/**
	 * Always 1, 2 or 3, the only values the box holds.
	 */
	final int getPriceType() {
		return ((Integer)priceTypeBox.getSelectedItem()).intValue();
	}

	final int getCompareWay() {
		return compareWay;
	}

	private void layoutComponent() {
		setLayout(new BorderLayout());

		JPanel jp = new JPanel();
		jp.add(createInputPanel());

		add(jp);
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	/**
	 * The base is the quote's bid, its ask or their mean, or 0 when there is no quote, and it is
	 * then moved by five units of 10^-digits. Example: digits 4, bid 1.2345, price type 1 and
	 * compareWay 1 give 1.2345 + 5 * 0.0001 = 1.2350, and compareWay 2 would give 1.2340. Only
	 * getDigits is used here, not the extra digit.
	 */
	final double getPriceLevel() {
		double priceLevel = 0;

		// The local copy makes the null check and the reads see the same quote even if
		// recQuoteData replaces the field meanwhile.
		QuoteData quote2 = quote;
		if (quote2 != null) {
			switch (getPriceType()) {
				case 1:
					priceLevel = quote2.getBid();
					break;
				case 2:
					priceLevel = quote2.getAsk();
					break;
				case 3:
					priceLevel = (quote2.getAsk() + quote2.getBid()) / 2;
					break;
			}
		}

		// 在查询值的基础上加/减5个最小变动单位
		Instrument instrument = InstrumentRegistry.getInstance().findInstrument(getSelectedInstrument());
		switch (getCompareWay()) {
			case 1:
				priceLevel += 5 * (Math.pow(10, -1 * instrument.getDigits()));
				break;
			case 2:
				priceLevel -= 5 * (Math.pow(10, -1 * instrument.getDigits()));
				break;
			default:
				break;
		}

		return priceLevel;
	}

	/**
	 * Returns true for an empty field, or for input within delta of getPriceLevel(). Outside that
	 * band, compareWay 1 needs input strictly below the level, compareWay 2 needs input strictly
	 * above it, and any other compareWay gives true. Example: digits 4 and extra digit 1 give
	 * delta 0.9e-5. A level of 1.2350 and input 1.2349 differ by 0.0001, so compareWay 1 returns
	 * 1.2350 > 1.2349, which is true.
	 */
	final boolean isWarnPriceLevel() {
		// 容差取最小变动单位的0.9倍
		Instrument instrument = InstrumentRegistry.getInstance().findInstrument(getSelectedInstrument());
		double delta = Math.pow(10, -1 * (instrument.getDigits() + instrument.getExtraDigit())) * 0.9;

		double priceLevel = getPriceLevel();
		int compareWay2 = getCompareWay();

		String input = priceField.getText().trim();
		if (input.length() > 0) {
			double inputPrice = Double.parseDouble(input);
			switch (compareWay2) {
				case 1:
					if (Math.abs(priceLevel - inputPrice) < delta)
						return true;
					else
						// note:Bigger不取等号
						return priceLevel > inputPrice;
				case 2:
					if (Math.abs(priceLevel - inputPrice) < delta)
						return true;
					else
						return priceLevel < inputPrice;
			}
		}
		return true;
	}

	/**
	 * Builds two columns: right-aligned captions on the left, and controls on the right, each
	 * control row wrapped in a left-aligned FlowLayout panel. The caption order must match the row
	 * order (instrument, price type, compare way, price), or captions and controls will not pair
	 * up.
	 */
	private JPanel createInputPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		mainPanel.setLayout(new JideBoxLayout(mainPanel, JideBoxLayout.X_AXIS, 5));

		// left
		JPanel leftPanel = new JPanel();
		leftPanel.setOpaque(false);
		leftPanel.setLayout(new JideBoxLayout(leftPanel, JideBoxLayout.Y_AXIS, 5));
		leftPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		leftPanel.add(new JLabel(Lang.CommLabel_Instrument, SwingConstants.RIGHT));
		leftPanel.add(new JLabel(Lang.CommLabel_WarningPriceType, SwingConstants.RIGHT));
		leftPanel.add(new JLabel(Lang.CommLabel_CompareWay, SwingConstants.RIGHT));
		leftPanel.add(new JLabel(Lang.CommLabel_WarningPrice, SwingConstants.RIGHT));
		leftPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		// right
		JPanel rightPanel = new JPanel();
		rightPanel.setOpaque(false);
		rightPanel.setLayout(new JideBoxLayout(rightPanel, JideBoxLayout.Y_AXIS, 5));
		rightPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		JPanel temp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		temp.setOpaque(false);
		temp.add(instrumentBox);
		rightPanel.add(temp, JideBoxLayout.FIX);
		temp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		temp.setOpaque(false);
		temp.add(priceTypeBox);
		rightPanel.add(temp, JideBoxLayout.FIX);
		temp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		temp.setOpaque(false);
		temp.add(biggerButton);
		temp.add(smallerButton);
		rightPanel.add(temp, JideBoxLayout.FIX);
		temp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		temp.setOpaque(false);
		temp.add(priceField);
		temp.add(inputPromptLabel);
		rightPanel.add(temp, JideBoxLayout.FIX);

		rightPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);

		mainPanel.add(Box.createHorizontalStrut(20));
		mainPanel.add(leftPanel);
		mainPanel.add(rightPanel);
		mainPanel.add(Box.createHorizontalStrut(20));
		return mainPanel;
	}

	/**
	 * commitButton is only assigned here, during layoutComponent, which is why updateUI checks it
	 * for null.
	 */
	private JPanel createButtonPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		mainPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 20, 3));

		commitButton = new GradientButton(Lang.CommLabel_Commit);
		commitButton.setLabelMargin(new Insets(3, 4, 3, 4));
		mainPanel.add(commitButton);
		commitButton.addActionListener(new AddWarningActionListener(this));
		return mainPanel;
	}

	@Override
	public void recQuoteData(QuoteData quote) {
		// Quotes for other instruments are ignored; codes are compared without regard to case. A
		// null quote (the selected instrument has none yet) clears the previous instrument's one.
		if (quote != null && !quote.getInstrument().equalsIgnoreCase(getSelectedInstrument()))
			return;

		this.quote = quote;

		// Stores the quote, possibly null, and queues a prompt refresh for it.
		resetPriceField();
	}

	/**
	 * JPanel's constructor calls updateUI before this class's fields are set, and a look-and-feel
	 * change calls it again later. The null check skips the recolouring in the first case.
	 */
	@Override
	public void updateUI() {
		super.updateUI();
		if (commitButton != null)
			JEDIUIUtil.initJEDIButtonColor(commitButton);
	}

	private JComboBox instrumentBox;
	JTextField priceField;
	private JComboBox priceTypeBox;
	/**
	 * Latest quote for the selected instrument, or null. recQuoteData writes it and getPriceLevel
	 * reads it.
	 */
	private QuoteData quote;
	JLabel inputPromptLabel;
	GradientButton commitButton;
	JRadioButton biggerButton;
	JRadioButton smallerButton;
	/**
	 * Direction code: 1 means bigger and raises the suggested level, 2 means smaller and lowers
	 * it.
	 */
	int compareWay = 1;

}
