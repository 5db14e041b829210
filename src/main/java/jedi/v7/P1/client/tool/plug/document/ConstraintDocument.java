/*
 * A Swing PlainDocument that filters typing through a ConstraintInterface. Each insertion is first
 * tried on a copy of the current text, and it is applied only if the constraint accepts the
 * resulting string. The two static factories build documents backed by DefaultNumberConstraint for
 * numeric input fields.
 */
package jedi.v7.P1.client.tool.plug.document;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 约束文档.
 */
public class ConstraintDocument extends PlainDocument{
	
	private static final long serialVersionUID = 112091194446474580L;

	private ConstraintInterface constraint ;
	
	/**
	 * 构造约束文档.
	 * @param constraint
	 */
	public ConstraintDocument( ConstraintInterface constraint){
		super();
		this.constraint = constraint ;
	}

	/**
	 * The would-be text is built by splicing str into a copy at offset. A rejection or any
	 * exception, such as a bad offset or a null constraint, drops the insert silently instead of
	 * throwing. Removals are never checked because only insertString is overridden.
	 */
	public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
		try{
			StringBuffer buf = new StringBuffer(super.getText(0,super.getLength()));
			buf.insert(offset, str);
			if(!constraint.check(buf.toString())){
				return ;
			}
		}catch(Exception e){
			return ;
		}
		super.insertString(offset,str,a);
	}
	
	// #################### 快速构造器 ##################
	
	/**
	 * 构造无符号整数约束.
	 */
	public static ConstraintDocument newNoSignIntDocument(){
		// A digit limit of 0 makes the dot illegal, so only non-negative whole numbers up to
		// Integer.MAX_VALUE can be typed.
		DefaultNumberConstraint numConstraint = new DefaultNumberConstraint( false , 0 , Integer.MAX_VALUE ) ;
		return new ConstraintDocument( numConstraint ) ;
	}
	
	/**
	 * 构造数字约束.
	 * @param canBeNegative	数字是否可以为负.
	 * @param maxDigit		最大数字位数(小数点后). <1 不可以输入小数点.
	 * @param maxNum		最大数字.
	 */
	public static ConstraintDocument newNumberDocument(boolean canBeNegative, int maxDigit, double maxNum ){
		DefaultNumberConstraint numConstraint = new DefaultNumberConstraint( canBeNegative , maxDigit , maxNum ) ;
		return new ConstraintDocument( numConstraint ) ;
	}
	
}
