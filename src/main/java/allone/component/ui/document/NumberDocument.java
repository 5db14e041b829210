/*
 * A text document that only accepts edits whose resulting text is a number of the chosen type.
 * Both insertString and replace build the would-be text in a buffer, parse and check it, then
 * check the length limit, and only then pass the edit to the superclass; a rejected edit beeps and
 * leaves the text unchanged. A BadLocationException from the superclass is rethrown unchecked
 * through sneakyThrow, because these overrides declare no checked exceptions.
 */
package allone.component.ui.document;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** 数字document */
public class NumberDocument extends PlainDocument {
	private static final long serialVersionUID = -2937037951383239905L;
	/** 整形 */
	public static final int NUMBERTYPE_INT = 1;
	/** 浮点型 */
	public static final int NUMBERTYPE_DOUBLE = 2;
	/** 非负整型 */
	public static final int NUMBERTYPE_UNSIGNEDINT = 3;
	/** 非负浮点型 */
	public static final int NUMBERTYPE_UNSIGNEDDOUBLE = 4;
	/** 输入数字的类型 */
	private int numberType = NUMBERTYPE_DOUBLE;
	/** 整型、整形等长度限制 */
	private int maxLength = 8;
	/** 浮点型小数点后面保留位数 */
	private int fractionNumber = 8;
	/** 最大值 */
	private double maxValue = 0;
	/** 是否检查最大值 */
	private boolean checkMaxValue = false;

	/**
	 * Defaults to the double type with at most 8 characters and 8 fraction digits, and no maximum
	 * check.
	 */
	public NumberDocument() {
		this(NUMBERTYPE_DOUBLE, 8);
	}

	/**
	 * @param numberType
	 *            输入数字的类型
	 * @param maxLength
	 *            整型、整形等长度限制
	 */
	public NumberDocument(int numberType, int maxLength) {
		this(numberType, maxLength, 8);
	}

	/**
	 * @param numberType
	 *            输入数字的类型
	 * @param maxLength
	 *            整型、整形等长度限制
	 * @param fractionNumber
	 *            浮点型的情况下，小数点位数限制
	 */
	public NumberDocument(int numberType, int maxLength, int fractionNumber) {
		this.numberType = numberType;
		this.maxLength = maxLength;
		this.fractionNumber = fractionNumber;
	}

	/**
	 * @param numberType
	 * @param maxLength
	 * @param fractionNumber
	 * @param maxValue
	 *            最大值
	 */
	public NumberDocument(int numberType, int maxLength, int fractionNumber, double maxValue) {
		// Of the constructors, only this one turns the maximum check on.
		this.numberType = numberType;
		this.maxLength = maxLength;
		this.fractionNumber = fractionNumber;
		this.maxValue = maxValue;
		this.checkMaxValue = true;
	}

	/** 设置最大值 */
	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	/** 设置是否启动最大值检查 */
	public void setEnableCheckMinStep(boolean doCheck) {
		this.checkMaxValue = doCheck;
	}

	/** 设置是否启动最大值检查 */
	public void setEnableCheckMaxVlaue(boolean doCheck) {
		this.checkMaxValue = doCheck;
	}

	/**
	 * 替换文字，动态判断重设的文本是否正确
	 */
	@Override
	public void replace(int offset, int length, String str, AttributeSet attSet) {
		try {
			StringBuffer sb = new StringBuffer(super.getText(0, super.getLength()));
			// A null replacement is treated as empty text, so the preview is a plain deletion.
			sb.replace(offset, offset + length, str == null ? "" : str);
			// Empty or blank results are always allowed so the field can be cleared; this path
			// skips the length limit.
			if (sb.toString().trim().length() == 0) {
				super.replace(offset, length, str, attSet);
				return;
			}
			try {
				switch (numberType) {
				case NUMBERTYPE_INT:
					// A lone "-" cannot be parsed but is let through as the start of a negative
					// number, without the maximum check.
					if (sb.length() == 1 && sb.toString().equals("-")) {
						super.replace(offset, length, str, attSet);
						return;
					}
					Long.parseLong(sb.toString());
					break;
				// No break here: the double type falls through to share the parse and
				// fraction-digit check below.
				case NUMBERTYPE_DOUBLE:
					if (sb.length() == 1 && sb.toString().equals("-")) {
						super.replace(offset, length, str, attSet);
						return;
					}
				case NUMBERTYPE_UNSIGNEDDOUBLE:
					double doubleNum = Double.parseDouble(sb.toString());
					if (numberType == NUMBERTYPE_UNSIGNEDDOUBLE) {
						if (doubleNum < 0) {
							throw new Exception();
						}
					}
					int index = sb.indexOf(".");
					if (index >= 0) {
						// Counts characters after the dot: with fractionNumber 2, "3.145" has
						// length 5 and index 1, so 5 - 1 - 1 = 3 > 2 and the edit is rejected.
						if ((sb.length() - index - 1) > fractionNumber) {
							throw new Exception();
						}
					}
					break;
				case NUMBERTYPE_UNSIGNEDINT:
					// "-5" parses but is rejected as negative; a lone "-" fails to parse and is
					// rejected too.
					Long longNum = Long.parseLong(sb.toString());
					if (longNum < 0) {
						throw new Exception();
					}
					break;
				}
				if (checkMaxValue) {
					// The maximum is checked on the double value for every type; with maxValue
					// 100, "100.5" is rejected.
					double doubleNum = Double.parseDouble(sb.toString());
					if (doubleNum > maxValue) {
						throw new Exception();
					}
				}

			} catch (Exception e) {
				// Reached by any parse failure or explicit rejection above; the edit is dropped.
				e.printStackTrace();
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// Here the resulting length is limited, as in insertString.
			if (sb.length() > maxLength) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			super.replace(offset, length, str, attSet);
		} catch (BadLocationException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * 插入文字，动态判断输入的文本是否正确
	 */
	@Override
	public void insertString(int offset, String str, AttributeSet attSet) {
		try {
			try {
				// A bad offset makes the buffer insert throw, which the catch below turns into a
				// beep.
				StringBuffer sb = new StringBuffer(super.getText(0, super.getLength()));
				sb.insert(offset, str);
				long longNum;
				double doubleNum;
				switch (numberType) {
				case NUMBERTYPE_INT:
					if (sb.length() == 1 && sb.toString().equals("-")) {
						super.insertString(offset, str, attSet);
						return;
					}
					longNum = Long.parseLong(sb.toString());
					break;
				case NUMBERTYPE_DOUBLE:
					if (sb.length() == 1 && sb.toString().equals("-")) {
						super.insertString(offset, str, attSet);
						return;
					}
				case NUMBERTYPE_UNSIGNEDDOUBLE:
					doubleNum = Double.parseDouble(sb.toString());
					if (numberType == NUMBERTYPE_UNSIGNEDDOUBLE) {
						if (doubleNum < 0) {
							throw new Exception();
						}
					}
					int index = sb.indexOf(".");
					if (index >= 0) {
						if ((sb.length() - index - 1) > fractionNumber) {
							throw new Exception();
						}
					}
					break;
				case NUMBERTYPE_UNSIGNEDINT:
					longNum = Long.parseLong(sb.toString());
					if (longNum < 0) {
						throw new Exception();
					}
					break;
				}

				if (checkMaxValue) {
					doubleNum = Double.parseDouble(sb.toString());
					if (doubleNum > maxValue) {
						throw new Exception();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// Current length plus inserted length equals the length of the previewed text.
			if (super.getLength() + str.length() > maxLength) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			super.insertString(offset, str, attSet);
		} catch (BadLocationException e) {
			throw sneakyThrow(e);
		}
	}

	/** 不声明地重新抛出受检异常 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original checked exception propagates
		// unchanged; the RuntimeException return type only lets callers write "throw".
		throw (T) thrown;
	}
}
