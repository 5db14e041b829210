/*
 * Opens the bank application frame over the main window, passing a new EbankContextProvider for
 * account data.
 */
package allone.ex01.client.dialog.withdraw.ebank;

import allone.ex01.client.MainFrame;

import unnamed.AppLauncher;

public class EbankDialogLauncher
{
	public static void show()
	{
		new AppLauncher(MainFrame.getInstance(), new EbankContextProvider()).showFrame();
	}
}
