/*
 * Holds one shared withdraw dialog, owned by the main frame, that wraps a single
 * WithdrawDialog_Simple2_Panel. showDialog reloads the panel's bank accounts from the given map
 * before making the dialog visible. Each opening therefore shows fresh account data while reusing
 * the same window and panel.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

public class WithdrawDialog_Simple2 extends JDialog{

	private static final long serialVersionUID = 5456058834420071762L;

	private WithdrawDialog_Simple2_Panel withdrawPanel;
		
	private static WithdrawDialog_Simple2 instance ;
	private static Object initLock = new Object() ;
	
	private WithdrawDialog_Simple2(){
		super(MainFrame.getInstance()) ;
		
		setTitle(Lang.Menu_File_Withdraw);
		
		initComponent() ;
	}
	
	private void initComponent(){
		withdrawPanel = new WithdrawDialog_Simple2_Panel() ;
		withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8,10,5,10)) ;
		getContentPane().add(withdrawPanel) ;
	}

	/**
	 * Returns the dialog instance.
	 */
	public static WithdrawDialog_Simple2 getInstance(){
		// The lock ensures that creating, packing and centring the dialog happen once, even when
		// several threads ask at the same time.
		synchronized(initLock){
			if(instance == null){
				instance = new WithdrawDialog_Simple2() ;
				
				instance.pack() ;
				instance.setResizable(false) ;				
				JEDIUIUtil.locateOwnerCenter(instance) ;
			}
		}
		return instance ;
	}
	
	/**
	 * @param accMap Map of bank account to WithdrawApplication.
	 */
	public static void showDialog(Map accMap){
		WithdrawDialog_Simple2 dialog = getInstance() ;		
		// Refilling before setVisible means the account list and detail fields already match the
		// new map when the dialog appears.
		dialog.withdrawPanel.updateWithdrawInfo(accMap) ;	//update withdraw ui info!!
		dialog.setVisible(true) ;
	}


}
