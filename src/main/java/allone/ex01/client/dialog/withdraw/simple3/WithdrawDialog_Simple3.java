/*
 * Lazily created singleton dialog, owned by the main frame, that holds the withdraw form panel.
 * getInstance builds it once, sized 350 by 300 and centered on its owner. close only disposes it,
 * so the next showDialog shows the same instance and panel, with the field contents left as they
 * were.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

/**
 * 出金申请/入金转账窗口
 */
public class WithdrawDialog_Simple3 extends JDialog {

	private static final long serialVersionUID = -1010984904903915511L;

	private WithdrawDialog_Simple3_Panel withdrawPanel;
	
	private static WithdrawDialog_Simple3 instance;
	
	private static Object initLock = new Object();
	
	private WithdrawDialog_Simple3() {
		super(MainFrame.getInstance());
		setTitle(Lang.DialogTitle_SendWithdrawApp);
		initComponent();
	}
	
	private void initComponent(){
		withdrawPanel = new WithdrawDialog_Simple3_Panel();
		withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		getContentPane().add(withdrawPanel);
	}
	
	/**
	 * 得到现在的实例，保证只有一个实例
	 */
	public static WithdrawDialog_Simple3 getInstance() {
		// The lock makes concurrent first calls create only one dialog.
		synchronized (initLock) {
			if (instance == null) {
				instance = new WithdrawDialog_Simple3();
				instance.setSize(new Dimension(350, 300));
				JEDIUIUtil.locateOwnerCenter(instance);
			}
		}
		return instance;
	}
	
	public static void showDialog(){
		getInstance().setVisible(true);
	}

	public void close() {
		dispose();
	}
}
