/*
 * Panel pairing a checkbox with a numeric spinner for a value that must lie below the baseline
 * (isLessThan) or above it, plus comparison and baseline labels. The checkbox drives
 * spinnerEnable: while it is off, getValue returns unableValue and isValueValid reports valid. The
 * spinner model's bounds are minValue and maxValue widened by errorStepNum steps plus a rounding
 * margin of 10^-(fraction+1). Setters for the baseline, step, bounds, direction and fraction call
 * refreshState, which reformats the editor, queues label updates and recolours the text field.
 * Registered ForecastTask listeners are notified through fireDataUpdate.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashSet;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultFormatterFactory;

public class ValueRangeSpinner extends JPanel {

	JCheckBox enableBox;
	JSpinner spinner;
	/**
	 * Arrow increment, and in the derived constructors the gap between the baseline and the valid
	 * end.
	 */
	double step;

	/**
	 * True when valid values lie below the baseline, false when they lie above it.
	 */
	private boolean isLessThan = true;
	/**
	 * Returned by getValue while the spinner is disabled.
	 */
	private double unableValue = 0;
	/**
	 * Number of steps the spinner model's bounds extend past minValue and maxValue.
	 */
	private int errorStepNum = 0;
	/**
	 * Decimal places for the editor format; also sets the tolerances 10^-fraction and
	 * 10^-(fraction+1) used in comparisons.
	 */
	private int fraction = 0;
	private double maxValue = Double.MAX_VALUE;
	private double minValue = 0;
	private double baseLineData;
	JLabel baseLineLabel, moreLessLabel;
	private double initValue;
	private String rangeName = "";
	/**
	 * Each add and each snapshot synchronizes on the set itself.
	 */
	private HashSet listenerSet;
	private boolean rangeLabelVisible = true;
	/**
	 * Mirrors the checkbox; since the field is public, a direct write skips the refresh that
	 * setSpinnerEnabled performs.
	 */
	public boolean spinnerEnable = true;

	/**
	 * Derives the range from the baseline: with isLessThan, min 0 and max baseLineData - step;
	 * otherwise min baseLineData + step and max Double.MAX_VALUE. Baseline 10, step 1, isLessThan
	 * gives the range 0..9.
	 */
	public ValueRangeSpinner(String rangeName, double baseLineData, double step, int fraction, boolean isLessThan) {
		this(rangeName, isLessThan ? baseLineData - step : baseLineData + step, isLessThan ? 0 : baseLineData + step, isLessThan ? baseLineData - step : Double.MAX_VALUE, baseLineData, step, fraction, isLessThan);
		// Sets the value to the valid end of the range, so the
		// example starts at 9.
		setValue(getInputPreferValue());
	}
	
	/**
	 * Same range derivation, but the caller supplies initValue, which must lie within the widened
	 * spinner bounds or SpinnerNumberModel throws IllegalArgumentException.
	 */
	public ValueRangeSpinner(String rangeName, double initValue, double baseLineData, double step, int fraction, boolean isLessThan) {
		this(rangeName, initValue, isLessThan ? 0 : baseLineData + step, isLessThan ? baseLineData - step : Double.MAX_VALUE, baseLineData, step, fraction, isLessThan);
	}

	private ValueRangeSpinner(String rangeName, double initValue, double minValue, double maxValue, double baseLineData, double step, int fraction, boolean isLessThan) {
		this(rangeName, initValue, minValue, maxValue, baseLineData, step, 0, fraction, isLessThan);
	}
	
	/**
	 * The components must exist before layout and before setValue, which writes to the spinner.
	 */
	public ValueRangeSpinner(String rangeName, double initValue, double minValue, double maxValue, double baseLineData, double step, int errorStepNum, int fraction, boolean isLessThan) {
		this.rangeName = rangeName;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.baseLineData = baseLineData;
		this.step = step;
		this.errorStepNum = errorStepNum;
		this.isLessThan = isLessThan;
		this.initValue = initValue;
		this.fraction = fraction;
		this.initComponent();
		this.layoutComponent();
		this.setValue(initValue);
		// rangeLabelVisible starts true, so this call really hides both labels.
		this.setRangeLabelVisible(false);
		// The checkbox starts unselected, so refreshState's setSpinnerEnabled(false) turns
		// spinnerEnable off and disables the spinner; a new instance starts disabled until the box
		// is ticked.
		this.refreshState();
	}

	public void setRangeLabelVisible(boolean rangeLabelVisible) {
		if (this.rangeLabelVisible != rangeLabelVisible) {
			this.rangeLabelVisible = rangeLabelVisible;
			this.baseLineLabel.setVisible(this.rangeLabelVisible);
			this.moreLessLabel.setVisible(this.rangeLabelVisible);
		}
	}

	public boolean isRangeLabelVisible() {
		return rangeLabelVisible;
	}

	/**
	 * The spinner stays disabled while the checkbox is off, even when the panel is enabled.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		this.enableBox.setEnabled(enabled);
		this.spinner.setEnabled(isSpinnerEnabled() && enabled);
	}

	public void addValueUpdateListener(ForecastTask listener) {
		// Null is ignored, and a listener already present is not added twice.
		if (listener == null) return;
		synchronized (listenerSet) {
			if (!listenerSet.contains(listener)) {
				listenerSet.add(listener);
			}
		}
	}

	public void setRangeName(String rangeName) {
		this.rangeName = rangeName;
		if (this.enableBox != null) {
			this.enableBox.setText(rangeName);
		}
	}

	public String getRangeName() {
		return rangeName;
	}

	final void fireDataUpdate() {
		// Copies the listeners under the lock and calls them outside it, so a listener may
		// register others while being notified; one listener's Exception is printed and the rest
		// still run.
		ForecastTask[] listeners = null;
		synchronized (listenerSet) {
			listeners = (ForecastTask[]) listenerSet.toArray(new ForecastTask[0]);
		}
		for (int i=0; i < listeners.length; i++) {
			try {
				listeners[i].refresh();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public double getBaseLineData() {
		return baseLineData;
	}

	public void setBaseLineData(double baseLineData) {
		// Changes no larger than 10^-getBaseLineLabelFraction() are ignored: with fraction 2,
		// moving 1.234 to 1.24 (difference 0.006) keeps the old baseline.
		if (Math.abs(this.baseLineData - baseLineData) > Math.pow(0.1, getBaseLineLabelFraction())) {
			this.baseLineData = baseLineData;
			refreshState();			
		}
	}

	public boolean isSpinnerEnabled() {
		return spinnerEnable;
	}

	public void setSpinnerEnabled(boolean spinnerEnable) {
		// Acts only on a change; the nested refreshState calls back here with the now-matching
		// checkbox state, so the recursion stops after one level.
		if (this.spinnerEnable != spinnerEnable) {
			this.spinnerEnable = spinnerEnable;
			if (this.enableBox != null) {
				this.enableBox.setSelected(this.spinnerEnable);
			}
			if (this.spinner != null) {
				this.spinner.setEnabled(this.spinnerEnable && isEnabled());
			}
			refreshState();
		}
	}

	private void initComponent() {
		this.listenerSet = new HashSet();
		initEnableBox();
		initSpinner();
		this.moreLessLabel = new JLabel();
		refreshMoreLessLabel();
		this.baseLineLabel = new JLabel();
		refreshBaseLineLabel();
	}

	private void initEnableBox() {
		// Insets fixed at 0 top and bottom and 1 left and right, in both overloads.
		this.enableBox = new JCheckBox(rangeName) {
			public Insets getInsets() {
				return new Insets(0, 1, 0, 1);
			}
			public Insets getInsets(Insets insets) {
				if (insets == null) insets = new Insets(0, 1, 0, 1);
				insets.bottom = 0;
				insets.top = 0;
				insets.left = 1;
				insets.right = 1;
				return insets;
			}
		};
		this.enableBox.getInsets();
		this.enableBox.setOpaque(false);
		this.enableBox.addChangeListener(new RangeSpinnerChangeListener(this));
	}

	private void refreshMoreLessLabel() {
		// Queued on the event thread, so the label changes after this method returns.
		SwingUtilities.invokeLater(new MoreLessLabelUpdate(this));
	}

	/**
	 * Subclasses can change the precision used for baseline comparisons and arrow snapping; by
	 * default it equals fraction.
	 */
	protected int getBaseLineLabelFraction() {
		return getFraction();
	}

	private void refreshBaseLineLabel() {
		SwingUtilities.invokeLater(new BaseLineLabelUpdate(this));
	}

	public double getMinValue() {
		return minValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	private void initSpinner() {
		double initValue = this.initValue;
		// The model uses the widened spinner bounds, not minValue and maxValue.
		this.spinner = new JSpinner(new SpinnerNumberModel(initValue, getSpinnerMinValue(), getSpinnerMaxValue(), getStep())) {
 			public Object getNextValue() {
 				double doubleValue = ((Double)getValue()).doubleValue();
				try {
					// Reads the typed text, or unableValue when disabled; if parsing fails, the
					// model's value is kept.
					doubleValue = ValueRangeSpinner.this.getValue();
				} catch (Exception e) {
				}
				double current = doubleValue;
 				double preferValue = getInputPreferValue();
				// At or past the valid end, the arrow snaps to it instead of stepping: with
				// isLessThan, max 9, step 1 and fraction 0, 12 gives 9, 9 stays 9 and 7 gives 8.
				if (isLessThan() && doubleValue > preferValue - Math.pow(0.1, getBaseLineLabelFraction() + 1)) {
					doubleValue = preferValue;
				} else if (!isLessThan() && doubleValue < preferValue - Math.pow(0.1, getBaseLineLabelFraction() + 1)) {
					doubleValue = preferValue;
				} else {
					doubleValue = current + step;
				}
				// The result never exceeds the widened spinner maximum.
				return new Double(Math.min(doubleValue, getSpinnerMaxValue()));
 			}
 			public Object getPreviousValue() {
 				// Unlike getNextValue, this uses only the model's value, not the typed text.
 				double doubleValue = ((Double)getValue()).doubleValue();
				double current = doubleValue;
				double preferValue = getInputPreferValue();
				// With isLessThan, max 9 and fraction 0: 12 snaps down to 9, and 9 steps to 8.
				if (isLessThan() && doubleValue > preferValue + Math.pow(0.1, getBaseLineLabelFraction() + 1)) {
					doubleValue = preferValue;
				} else if (!isLessThan() && preferValue + Math.pow(0.1, getBaseLineLabelFraction() + 1) > doubleValue) {
					doubleValue = preferValue;
				} else {
					doubleValue = current - step;
				}
				return new Double(Math.max(doubleValue, getSpinnerMinValue()));
 			}
 		};
		JSpinner.NumberEditor editor = (JSpinner.NumberEditor) spinner.getEditor();
		this.resetSpinnerFraction();
		editor.getTextField().getDocument().addDocumentListener(
			new RangeSpinnerDocumentListener(this, editor)
		);
		int fraction = getFraction();
		// Columns: fraction 0 gives 8, 2 gives 10, 3 gives 9, 5 gives 11.
		editor.getTextField().setColumns(fraction <= 2 ? 8 + fraction : 6 + fraction);
	}

	private void resetSpinnerFraction() {
		JSpinner.NumberEditor editor = (JSpinner.NumberEditor) spinner.getEditor();
		// A fresh formatter built from the current fraction's pattern replaces the old factory, so
		// a change of fraction shows in the editor.
		NumberEditorFormatter formatter = new NumberEditorFormatter((SpinnerNumberModel) spinner.getModel(), new DecimalFormat(getDecimalFormatPattern())) ;
		DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter) ;
		editor.getTextField().setFormatterFactory(factory);
	}

	/**
	 * The end of the valid range nearest the baseline: maxValue below it, minValue above it.
	 */
	final double getInputPreferValue() {
		if (this.isLessThan()) {
			return getMaxValue();
		} else {
			return getMinValue();
		}
	}

	/**
	 * Returns 0 for valid, and also whenever the spinner is disabled. Returns -1 for unparsable
	 * text or, below the baseline, a value not under it, and 1 for a value not over the baseline.
	 * Only the baseline is checked, not minValue or maxValue.
	 */
	public final int isValueValid() {
		if (!isSpinnerEnabled()) {
			return 0;
		}
		double doubleValue = 0;
		try {
			doubleValue = precalcValue();
		} catch (Exception e) {
			return -1;
		}
		Double baseLine = new Double(getBaseLineData());
		if (this.isLessThan()) {
			// Baseline 10 with fraction 1 gives a tolerance of 0.01: 9.9 returns 0 and 10 returns
			// -1.
			return doubleValue < baseLine.doubleValue() - Math.pow(0.1, getFraction() + 1) ? 0 : -1;
		} else {
			return doubleValue > baseLine.doubleValue() + Math.pow(0.1, getFraction() + 1) ? 0 : 1;
		}
	}

	/**
	 * With commit, a -1 value is first committed to the model; if the commit throws, the text is
	 * reset to the model's value and the colour stays unchanged.
	 */
	final void refreshValueSpinner(boolean commit) {
		JSpinner.NumberEditor editor = (JSpinner.NumberEditor) spinner.getEditor();
		switch (isValueValid()) {
		case -1:
			if (commit) {
				try {
					spinner.commitEdit();
					editor.getTextField().setBackground(ClientColor.Color_InputError);
				} catch (Exception e) {
					editor.getTextField().setValue(spinner.getValue());
				}
			} else {
				editor.getTextField().setBackground(ClientColor.Color_InputError);
			}
			break;
		case 0:
			editor.getTextField().setBackground(ClientColor.Color_InputValid);
			break;
		case 1:
			editor.getTextField().setBackground(ClientColor.Color_InputError);
			break;
		}
	}	

	private double precalcValue() throws ParseException {
		JSpinner.NumberEditor editor = (JSpinner.NumberEditor) spinner.getEditor();
        // Parses the raw text, so it sees typed but uncommitted input, and throws ParseException
        // when the text doesn't parse.
        return editor.getFormat().parse(editor.getTextField().getText()).doubleValue();
	}

	private String getDecimalFormatPattern() {
		int fraction = getFraction();
		// Fraction 0 gives "#0"; fraction 3 gives "#0.000".
		if (fraction == 0) 
			return "#0";
		else {
			StringBuffer buffer = new StringBuffer("#0.");
			for (int i=0; i < fraction; i++) {
				buffer.append("0");
			}
			return buffer.toString();
		}
	}

	public double getStep() {
		return step;
	}

	public void setStep(double step) {
		// Changes no larger than 10^-fraction are ignored, as in setMaxValue and setMinValue.
		if (Math.abs(this.step - step) > Math.pow(0.1, getFraction())) {
			this.step = step;
			refreshState();
		}
	}

	protected double getSpinnerMinValue() {
		int errorStepNum = getErrorStepNum();
		// Min 0, errorStepNum 2, step 0.5 and fraction 1 give 0 - 1 - 0.01 = -1.01.
		return this.minValue - errorStepNum * getStep() - Math.pow(0.1, getFraction() + 1);
	}

	protected double getSpinnerMaxValue() {
		int errorStepNum = getErrorStepNum();
		return this.maxValue + errorStepNum * getStep() + Math.pow(0.1, getFraction() + 1);
	}

	public int getErrorStepNum() {
		return this.errorStepNum;
	}

	public void setMaxValue(double maxValue) {
		if (Math.abs(this.maxValue - maxValue) > Math.pow(0.1, getFraction())) {
			this.maxValue = maxValue;
			refreshState();
		}
	}

	public void setMinValue(double minValue) {
		if (Math.abs(this.minValue - minValue) > Math.pow(0.1, getFraction())) {
			this.minValue = minValue;
			refreshState();
		}
	}

	public boolean isLessThan() {
		return isLessThan;
	}

	public void setLessThan(boolean isLessThan) {
		if (this.isLessThan != isLessThan) {
			this.isLessThan = isLessThan;
			refreshState();
		}
	}

	public void setFraction(int fraction) {
		if (fraction != this.fraction) {
			this.fraction = fraction;
			refreshState();
		}
	}

	public int getFraction() {
		return this.fraction;
	}

	public void setErrorStepNum(int errorStepNum) {
		// Unlike the other setters this doesn't call refreshState; the value takes effect where
		// the spinner bounds are next computed, such as in the arrow methods.
		if (errorStepNum != this.errorStepNum) {
			this.errorStepNum = errorStepNum;
		}
	}

	private void refreshState() {
		// Order: reinstall the formatter, queue both label updates, recolour without committing,
		// then resync spinnerEnable with the checkbox.
		resetSpinnerFraction();
		refreshMoreLessLabel();
		refreshBaseLineLabel();
		refreshValueSpinner(false);
		setSpinnerEnabled(this.enableBox.isSelected());
	}

	public void setValue(double value) {
		this.spinner.setValue(new Double(value));
	}

	public double getValue() throws ParseException {
		// While disabled, returns unableValue (0 by default) without reading the text.
		if (isSpinnerEnabled()) {
			return precalcValue();
		} else {
			return unableValue;
		}
	}

	public double getUnableValue() {
		return unableValue;
	}

	public void setUnableValue(double unableValue) {
		this.unableValue = unableValue;
	}

	private void layoutComponent() {
		// Checkbox and spinner sit on the west and the two labels fill the rest; every panel is
		// non-opaque, so the parent's background shows through.
		setLayout(new BorderLayout(5, 0));
		JPanel panel = new JPanel(new BorderLayout(3, 0));
		panel.add(this.moreLessLabel, BorderLayout.WEST);
		panel.add(this.baseLineLabel);
		panel.setOpaque(false);
		JPanel panel1 = new JPanel(new BorderLayout(3, 0));
		panel1.add(this.enableBox, BorderLayout.WEST);
		panel1.add(this.spinner);
		panel1.setOpaque(false);
		add(panel1, BorderLayout.WEST);
		add(panel);
		setOpaque(false);
	}

	public JCheckBox getEnableBox() {
		return this.enableBox;
	}

	/**
	 * Demo window with baseline 10, step 1, one decimal place and values below the baseline; the
	 * override pins the spinner's lower bound at 0.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(new FlowLayout());
		frame.getContentPane().add(new ValueRangeSpinner("Range", 10, 1, 1, true) {
			protected double getSpinnerMinValue() {
				return 0;
			}	
		});
		frame.pack();
		frame.setVisible(true);
	}
}
