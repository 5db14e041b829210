/*
 * Provides one lazily created phone-registration dialog owned by the login frame. Each
 * initComponent call replaces the content with a new panel for the given account, password and
 * phone number, then packs the dialog. It is centred only on the first call. updateUIText
 * refreshes the panel's text and re-reads the title from Lang.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.login.reg.phonereg.PhoneRegisterPanel;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;

public class PhoneRegisterDialog extends JDialog {
	
	  
	private static PhoneRegisterDialog instance = null;
	
	private PhoneRegisterPanel registerPanel = null;
	
	private PhoneRegisterDialog() {
		super(JEDIContext.alloneLoginFrame);
		setTitle(Lang.getLoginActionLabel(this.getName()));
	}
	
	public static PhoneRegisterDialog getInstance() {
		//线程安全
		synchronized (initLock) {
			if(null == instance) {
				instance = new PhoneRegisterDialog();
			}
		}
		
		return instance;
	}
	
	public void initComponent(String account, String pwd, String phoneNo) {
		this.getContentPane().removeAll();
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		registerPanel = new PhoneRegisterPanel(account, pwd ,phoneNo);
		this.getContentPane().add(registerPanel);
		this.pack();
		this.locatCenter();
	}
	
	
	private static Object initLock = new Object();
	/**
	 * Stays true until the first centring. After that, later initComponent calls leave the dialog
	 * wherever it is.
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
