/*
 * Formats spinner numbers with the given DecimalFormat, while the minimum and maximum live only in
 * the SpinnerNumberModel, so the formatter and the spinner share one range.
 */
package allone.ex01.client.frame.component;

import java.text.DecimalFormat;

import javax.swing.SpinnerNumberModel;
import javax.swing.text.NumberFormatter;

/**
 * 数字微调框编辑器的格式化器：按给定的 DecimalFormat 显示，取值范围跟随 SpinnerNumberModel
 * 
 */
public class NumberEditorFormatter extends NumberFormatter {
	private final SpinnerNumberModel model;

	public NumberEditorFormatter(SpinnerNumberModel model, DecimalFormat format) {
		super(format);
		this.model = model;
		// Parsed text takes the class of the model's current value, such as Integer, so the model
		// needs a non-null value here.
		setValueClass(model.getValue().getClass());
	}

	@Override
	public void setMinimum(Comparable min) {
		model.setMinimum(min);
	}

	@Override
	public Comparable getMinimum() {
		return model.getMinimum();
	}

	@Override
	public void setMaximum(Comparable max) {
		model.setMaximum(max);
	}

	@Override
	public Comparable getMaximum() {
		return model.getMaximum();
	}
}
