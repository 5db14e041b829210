/*
 * Static fields that AppLauncher fills and any class in the package can read; enabled starts true.
 */
package unnamed;

import java.awt.Component;

import jedi.v7.comm.datastruct.DB.AccountStore;

public class AppState2 {

	public static String appVersion = "20140512.01";

	public static AccountStore accountStore;

	public static Component parentComponent;

	public static BankService bankService;

	public static boolean enabled = true;


}
