/*
 * A PlainDocument for numeric text fields. Each insert or replace builds the text that would
 * result, then checks it: it parses it by the configured number type, counts the decimal places,
 * and tests the optional maximum value and the total length. If any check fails, the document
 * stays unchanged and a beep sounds. An empty result is let through, and so is a lone minus for
 * the signed types, so the user can clear the field or start typing a negative number.
 */
package allone.station.bank.util.format;

import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class BC_NumberDocument extends PlainDocument{
	/*
	 * 整数
	 */
	public final static int NUMBERTYPE_INT = 1;
	/*
	 * 双精度数，可为负数，小数型
	 */
	public final static int NUMBERTYPE_DOUBLE = 2;
	/*
	 * 无符号整数
	 */
	public final static int NUMBERTYPE_UNSIGNEDINT = 3;
	/*
	 * 无符号双精度浮点数 
	 */
	public final static int NUMBERTYPE_UNSIGNEDDOUBLE = 4;
	
	//记录数值类型
	private int numberType = NUMBERTYPE_DOUBLE;
	//数字最大长度（包括小数点和前面的0），也表示最大精度
	private int maxLength = 8;
	//小数点后面最大位数
	private int fractionNumber = 8;
	
	private double maxValue;
	private double minValue;
	private double minStep;
	
	/**
	 * When on, replace and insertString refuse text whose value exceeds maxValue, for example 150
	 * with maxValue 100; the five-argument constructor turns it on.
	 */
	private boolean checkMaxValue = false;
	private boolean checkMinValue = false;
	private boolean checkMinStep = false;
	
	private JComponent parentComp;
	/**
	 * 默认为NUMBERTYPE_DOUBLE、8，8
	 */
	public BC_NumberDocument(){
		this(NUMBERTYPE_DOUBLE, 8);
	}
	/**
	 * 默认最大小数位数：8
	 * @param numberType
	 * @param maxLength
	 */
	public BC_NumberDocument(int numberType,int maxLength){
		this(numberType,maxLength,8);
	}
	public BC_NumberDocument(int numberType,int maxLength,int fractionNumber){
		this.numberType = numberType;
		this.maxLength = maxLength;
		this.fractionNumber = fractionNumber;
	}
	
	public BC_NumberDocument(int numberType,int maxLength,int fractionNumber,double maxValue,double minValue){
		this.numberType = numberType;
		this.maxLength = maxLength;
		this.fractionNumber = fractionNumber;
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.checkMaxValue = true;
		this.checkMinValue = true;
	}
	
	public void setParentComponent(JComponent comp){
		this.parentComp = comp;
	}
	
	public void setMaxValue(double maxValue){
		this.maxValue = maxValue;
	}
	
	public void setEnableCheckMinValue(boolean checkMinV){
		this.checkMinValue = checkMinV;
	}
	public void setEnableCheckMinStep(boolean checkMinS){
		this.checkMinStep = checkMinS;
	}
	
	public void setEnableCheckMaxVlaue(boolean checkMaxV){
		this.checkMaxValue = checkMaxV;
	}
	
	public void setMinValue(double minValue){
		this.minValue = minValue;
	}
	
	@Override
	public void replace(int offset, int length, String text, AttributeSet attrs) {
		try {
			// Works on a copy of the whole text with the edit applied, so every check sees the
			// final value and not only the typed fragment.
			StringBuffer str = new StringBuffer(super.getText(0, super.getLength()));
			str.replace(offset, offset+length, text == null ? "" : text);
			// Clearing the field, or leaving only spaces, is accepted without parsing.
			if(str.toString().trim().length() == 0){
				super.replace(offset, length, text, attrs);
				return;
			}
			try{
				switch (numberType) {
				case NUMBERTYPE_INT:
					if(str.length() == 1 && str.toString().equals("-")){
						super.replace(offset, length, text, attrs);
						return;
					}
					Long.parseLong(str.toString());
					break;
				case NUMBERTYPE_DOUBLE:
					if(str.length() == 1 && str.toString().equals("-")){
						super.replace(offset, length, text, attrs);
						return;
					}
					//继续执行小数校验
				case NUMBERTYPE_UNSIGNEDDOUBLE:{
					double val = Double.parseDouble(str.toString());
					if((numberType == NUMBERTYPE_UNSIGNEDDOUBLE) && val < 0){
						throw new Exception();
					}
					//检查小数点后的数的个数
					int pointIdx = str.indexOf(".");
					// Digits after the point are counted from the end: with fractionNumber 2, the
					// text "1.234" gives 5 - 1 - 1 = 3 and is refused.
					if(pointIdx >=0 && (str.length() - pointIdx -1) > fractionNumber){
						throw new Exception();
					}
					break;
				}
				case NUMBERTYPE_UNSIGNEDINT:{
					// Negative numbers fail here, and a lone minus fails one step earlier because
					// parseLong throws on it.
					if(Long.valueOf(Long.parseLong(str.toString())) < 0){
						throw new Exception();
					}
					break;
				}
				default:
					break;
				}
				if(checkMaxValue && Double.parseDouble(str.toString()) > maxValue){
					throw new Exception();
				}
			}catch (Exception e){
				// Parse failures, too many decimal places and values over the maximum all end
				// here: the edit is dropped and only a beep results.
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// The length counts every character of the resulting text, including a minus sign and
			// the point, so "-12.5" counts as 5.
			if(str.length() > maxLength){
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// AbstractDocument.replace removes the range and then calls insertString, so the new
			// text also passes the checks there against the shortened text.
			super.replace(offset, length, text, attrs);
		} catch (BadLocationException e) {
			throw rethrow(e);
		}		
	}
	
	@Override
	public void insertString(int offset, String str,AttributeSet attr) {
		try {
			StringBuffer s = new StringBuffer(super.getText(0, super.getLength()));
			s.insert(offset, str);
			// A lone minus is accepted, as in replace (which calls this), so that a negative number
			// can be typed one character at a time.
			if(s.toString().equals("-") && (numberType == NUMBERTYPE_INT || numberType == NUMBERTYPE_DOUBLE)){
				super.insertString(offset, str, attr);
				return;
			}
			switch (numberType) {
			case NUMBERTYPE_INT:
				// Values beyond the int range fail to parse here and are refused.
				Integer.parseInt(s.toString());
				break;
			case NUMBERTYPE_UNSIGNEDDOUBLE:
			case NUMBERTYPE_DOUBLE:{
				double val = Double.parseDouble(s.toString());
				if((numberType == NUMBERTYPE_UNSIGNEDDOUBLE) && val < 0){
					throw new Exception();
				}
				//检查小数点后的数的个数
				int pointIdx = s.indexOf(".");
				if(pointIdx >=0 && (s.length() - pointIdx -1) > fractionNumber){
					throw new Exception();
				}
				break;
			}
			case NUMBERTYPE_UNSIGNEDINT:{
				if(Integer.parseInt(s.toString()) < 0){
					throw new Exception();
				}
				break;
			}
			default:
				break;
			}
			if(checkMaxValue && Double.parseDouble(s.toString()) > maxValue){
				throw new Exception();
			}
		}catch(Exception e){
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		// Refused when the text would hold more than maxLength characters.
		if(super.getLength() + str.length() > maxLength){
			// For example, 7 characters already present plus "12" make 9, which is over the
			// default maxLength of 8.
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		try {
			super.insertString(offset, str, attr);
		} catch (BadLocationException e) {
			throw rethrow(e);
		}
	}
	
	//不声明受检异常而将其原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked, and T is inferred as RuntimeException at the call site, so a
		// checked exception passes through without a throws clause; the method never returns
		// normally.
		throw (T) thrown;
	}
}
