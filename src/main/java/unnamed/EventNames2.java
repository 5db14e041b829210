/*
 * String constants naming two data events: sign-info change and bank-order cancel.
 */
package unnamed;

public interface EventNames2 {
	public static final String signInfoChangeName = "NAME_SIGN_INFO_CHANGE";
	public static final String bankOrderCancelName = "NAME_BANKORDER_CANCEL";
}
