/*
 * Holds the bank code constant shared by every type that reads or implements this interface.
 */
package unnamed;

public interface BankCodes {

	//所在银行的银行代码
	public static final String bankCode = "CCB";  
}
