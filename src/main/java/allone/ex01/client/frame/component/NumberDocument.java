/*
 * Plain text document that accepts an insert only if the resulting text still parses as the chosen
 * kind of number, keeps within the allowed fraction digits and optional maximum, and fits within
 * maxLength characters. A rejected insert only beeps and leaves the text unchanged. Callers pick
 * the kind with the NUMBERTYPE constants, and a text field using this document gets the check on
 * both typing and pasting.
 */
package allone.ex01.client.frame.component;

import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 数字输入域
 */
public class NumberDocument extends PlainDocument {// 需要在每次插入前先判断内容是否是合法值
	
	public static final int NUMBERTYPE_INT = 1;

	public static final int NUMBERTYPE_DOUBLE = 2;

	public static final int NUMBERTYPE_UNSIGNEDINT = 3;

	public static final int NUMBERTYPE_UNSIGNEDDOUBLE = 4;

	// 类型参数
	private int numberType = NUMBERTYPE_DOUBLE;

	// 最大字符数
	private int maxLength = 8;

	// 小数位数设置
	private int fractionNumber = 8;
	
	private double maxValue;
	
	private double minValue;
	
	private double minStep;
	
	private boolean checkMaxValue = false;
	
	private boolean checkMinValue = false;
	
	private boolean checkMinStep = false;
	
	private JComponent parentComp;
	
	public NumberDocument() {
		this(NUMBERTYPE_DOUBLE, 8);
	}

	public NumberDocument(int numberType, int maxLength) {
		this(numberType, maxLength, 8);
	}

	public NumberDocument(int numberType, int maxLength, int fractionNumber) {
		this.numberType = numberType;
		this.maxLength = maxLength;
		this.fractionNumber = fractionNumber;
	}

	/**
	 * Turns on both bound checks, while the three shorter constructors leave them off.
	 */
	public NumberDocument(int numberType, int maxLength, int fractionNumber,
			double maxValue, double minValue) {
		this.numberType = numberType;
		this.maxLength = maxLength;
		this.fractionNumber = fractionNumber;
		this.maxValue = maxValue;
		this.minValue = minValue;
		
		checkMaxValue = true;
		checkMinValue = true;
	}
	
	public void setParentComponent(JComponent parent) {
		parentComp = parent;
	}
	
	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}
	
	public void setEnableCheckMinValue(boolean bool) {
		checkMinValue = bool;
	}
	
	public void setEnableCheckMinStep(boolean bool) {
		checkMinStep = bool;
	}
	
	public void setEnableCheckMaxVlaue(boolean bool) {
		checkMaxValue = bool;
	}
	
	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}
	
	public void insertString(int offs, String str, AttributeSet a)
			throws BadLocationException {
		try {
			// Builds the text as it would read after the insert, so the checks see the whole value
			// and not just the typed piece; typing "5" at offset 0 of "12" tests "512".
			StringBuffer content = new StringBuffer(super.getText(0, super
					.getLength()));
			/*
			 * 客户的光标其实是在offs位置，不过目前不需要知道这个信息
			 */
			content.insert(offs, str);
			/*
			 * 下面对信息进行判断
			 */
			switch (this.numberType) {
			case NUMBERTYPE_INT:// 是数字并且长度没有超过制定值的时候才会插入到document
				Integer.parseInt(content.toString());
				break;

			case NUMBERTYPE_DOUBLE:
			case NUMBERTYPE_UNSIGNEDDOUBLE:
				double value = Double.parseDouble(content.toString());
				if (this.numberType == NUMBERTYPE_UNSIGNEDDOUBLE && value < 0) {
					throw new Exception();
				}

				// Counts the digits after the point: with fractionNumber 2, "3.141" has its dot at
				// 1 and 5 - 1 - 1 = 3 digits, so it is refused.
				int dotPos = content.indexOf(".");
				if (dotPos >= 0) {
					int fLen = content.length() - dotPos - 1;
					if (fLen > fractionNumber) {
						throw new Exception();
					}
				}
				break;

			case NUMBERTYPE_UNSIGNEDINT:
				int vaInt = Integer.parseInt(content.toString());
				if (vaInt < 0) {
					throw new Exception();
				}
				break;
			}
			// The upper bound applies to every number type by reparsing as double; maxValue 100
			// refuses "101" and "100.5".
			if(checkMaxValue) {
				double dVlaue = Double.parseDouble(content.toString());
				if(dVlaue > maxValue) {
					throw new Exception();
				}
			}
		} catch (Exception e1) {
			// Any parse failure or explicit throw ends here, so a field left holding only "-" or
			// "." is refused as well.
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		/*
		 * 检测长度
		 */
		if (super.getLength() + str.length() > maxLength) {
			// 已经到底了；执行到这里的时候一定得到了正确的结果
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		// Reached only for valid text whose length after the insert stays within maxLength, so
		// with maxLength 8 and 7 characters, pasting "12" is rejected.
		super.insertString(offs, str, a);
	}
	
}
