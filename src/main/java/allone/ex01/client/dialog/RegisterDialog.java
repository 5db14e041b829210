/*
 * Provides one lazily created registration dialog owned by the login frame. Each initComponent
 * call replaces the content with a new panel for the given account, password and ID card, then
 * packs the dialog. It is centred only on the first call. updateUIText refreshes the panel's text
 * and the title taken from Lang.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.login.RegisterPanel;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;

public class RegisterDialog extends JDialog {
	
	  
	private static RegisterDialog instance = null;
	
	private RegisterPanel registerPanel = null;
	
	private RegisterDialog() {
		super(JEDIContext.alloneLoginFrame);
		setTitle(Lang.getLoginActionLabel(this.getName()));
	}
	
	public static RegisterDialog getInstance() {
		//线程安全
		synchronized (initLock) {
			// Creation is guarded by a static lock that exists once the class is loaded.
			if(null == instance) {
				instance = new RegisterDialog();
			}
		}
		
		return instance;
	}
	
	public void initComponent(String account, String pwd, String idcard) {
		this.getContentPane().removeAll();
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		registerPanel = new RegisterPanel(account, pwd, idcard);
		this.getContentPane().add(registerPanel);
		this.pack();
		this.locatCenter();
	}

	private static Object initLock = new Object();
	/**
	 * Cleared after the first centring, so repacking never moves the dialog back to the middle of
	 * the screen.
	 */
	boolean flag = true;
	private void locatCenter() {
		if(flag){
			Toolkit tk = Toolkit.getDefaultToolkit();
			Dimension dialogSize = tk.getScreenSize();
			this.setLocation(
					(int)(dialogSize.getWidth() - this.getWidth()) /2, 
					(int)(dialogSize.getHeight() - this.getHeight()) /2);
			flag = false;
		}
		
	}

	public void updateUIText() {
		if(registerPanel!=null) registerPanel.updateUIText();
		this.setTitle(Lang.getLoginActionLabel(this.getName()));
	}
	
}
