/*
 * Validates numeric text for ConstraintDocument, and check beeps before returning false on a
 * rejection. The character pass allows at most one dot and at most one minus sign. The minus is
 * legal only at index 0 when negatives are allowed, and the number of decimals is limited. The
 * text is then parsed and rejected if it exceeds maxNum.
 */
package jedi.v7.P1.client.tool.plug.document;

import java.awt.Toolkit;

/**
 * 默认数字约束.
 */
public class DefaultNumberConstraint implements ConstraintInterface{
	
	private int digit = 10;
	private double maxNum = Double.MAX_VALUE;
	private boolean canBeNegative = true ;
	
	/**
	 * 默认数字约束.
	 */
	public DefaultNumberConstraint(boolean canBeNegative, int digit, double maxNum ){
		super();
		this.digit = digit ;
		this.maxNum = maxNum ;
		this.canBeNegative = canBeNegative ;
	}

	public boolean check(String text) {
		if (!_check(text)){
			Toolkit.getDefaultToolkit().beep();
			return false ;
		}	
		return true ;
	}
	
	private boolean _check(String text){
		try{
			// Empty text passes so that the field can be cleared completely.
			if(text.length()==0){
				return true;
			}
			if (!isCharVecLegal(text.toCharArray())){
				return false ;
			}
			try{
				// Partial entries such as "-" or "." fail to parse. That exception is swallowed so
				// they still pass, letting the user keep typing.
				double d = Double.valueOf(text);
				if(d>maxNum){
					return false ;
				}			
			}catch(RuntimeException e){}			
			return true ;
		}catch(Exception e){
			e.printStackTrace();
			return false ;
		}
	}
	
	/**
	 * 检查字符序列是否合乎规范.
	 */
	private boolean isCharVecLegal(char[] ca){
		int fuHaoCount = 0 ;
		int dotCount = 0 ;
		int dotIndex = -1;
		for(int i=0; i<ca.length; i++ ){
			char c = ca[i];
			if (c =='.' ){
				dotIndex = i;
				dotCount++;
				if ( dotCount > 1 ){
					return false ;
				}
			}else
			if(c=='-'){
				fuHaoCount++;
				if(fuHaoCount > 1){
					return false ;
				}
			}
			if (!isCharLegal( i , c )){
				return false ;
			}
		}
		if ( dotIndex >= 0 ){
			if ( digit <= 0 ){
				return false ;
			}		
			// The decimal count is the number of characters after the dot. For example, "12.345"
			// has dotIndex 2 and 6-2-1=3 decimals, so it is rejected when digit is 2.
			int c = ca.length - dotIndex-1 ;
			if ( c > digit ){
				return false ;
			}
		}
		return true ;
	}
	
	/**
	 * 检查字符是否合法.
	 */
	private boolean isCharLegal(int index , char c ){
		if(index==0 && c=='-' && canBeNegative){
			return true ;
		}
		if(digit>0 && c=='.'){
			return true ;
		}
		return Character.isDigit(c) ;
	}
	
}
