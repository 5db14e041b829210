/*
 * Lazily created singleton dialog, owned by the main frame, that holds the deposit/withdraw
 * chooser panel. On creation it is packed to the panel's preferred size, made fixed-size and
 * centered, once. close only disposes it, so both chooser listeners can close it and getInstance
 * returns the same instance for reuse.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

public class WithdrawMainDialog_SimpleMainDilaog extends JDialog {
	
	private static final long serialVersionUID = 5456058834420071762L;

	private WithdrawDialog_Simple3_MainPanel withdrawPanel;
	
	private static WithdrawMainDialog_SimpleMainDilaog instance;
	
	private static Object initLock = new Object();
	
	private WithdrawMainDialog_SimpleMainDilaog() {
		super(MainFrame.getInstance());
		setTitle(Lang.DialogTitle_SendWithdrawApp);
		initComponent();
	}
	
	private void initComponent(){
		withdrawPanel = new WithdrawDialog_Simple3_MainPanel();
		withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		getContentPane().add(withdrawPanel);
	}
	
	/**
	 * 得到现在的实例，保证只有一个实例
	 */
	public static WithdrawMainDialog_SimpleMainDilaog getInstance() {
		synchronized (initLock) {
			if (instance == null) {
				instance = new WithdrawMainDialog_SimpleMainDilaog();
				instance.pack();
				instance.setResizable(false);
				JEDIUIUtil.locateOwnerCenter(instance);
			}
		}
		return instance;
	}
	
	/**
	 * Shows the singleton rather than this object directly; with the private constructor they are
	 * the same object.
	 */
	public void showDialog(){
		getInstance().setVisible(true);
	}

	public void close() {
		dispose();
	}
}
