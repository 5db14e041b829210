/*
 * Public static fields holding a shared color palette and the current selection (code, name, id,
 * label, amount, remark); any code may read or reassign them without synchronization.
 */
package unnamed;

import java.awt.Color;
import java.math.BigDecimal;

public class AppState {

	public static  Color whiteColor = Color.WHITE;
	public static  Color redColor = Color.RED;
	public static Color blueColor = Color.BLUE;
	public static Color blackColor = Color.BLACK;
	public static Color redColorLower = Color.red;
	public static Color grayColor = Color.gray;
	public static Color warnColor = Color.RED;
	public static Color errorColor = Color.RED;
	public static String selectedCode;
	public static String selectedName;
	public static String selectedId;
	public static String selectedLabel;
	public static BigDecimal amount;
	public static String remark;
	
	
	/**
	 * Clears the selection; selectedName and remark are left as they are.
	 */
	public static void resetState(){
		selectedId = null;
		selectedCode = null;
		selectedLabel = null;
		amount = null;
	}

}
