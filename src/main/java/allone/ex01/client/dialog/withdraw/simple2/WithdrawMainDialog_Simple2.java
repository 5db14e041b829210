/*
 * Holds one shared chooser dialog, owned by the main frame, whose content is rebuilt on every
 * showDialog with a new WithdrawDialog_Simple2_MainPanel for the given type. The button listeners
 * close it through getInstance().close() before going on to the withdraw form or the deposit link.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

public class WithdrawMainDialog_Simple2 extends JDialog{

	private static final long serialVersionUID = 5456058834420071762L;

	private static WithdrawDialog_Simple2_MainPanel withdrawPanel;
		
	private static WithdrawMainDialog_Simple2 instance ;
	private int withdrawType = -1;
	private static Object initLock = new Object() ;
	
	private WithdrawMainDialog_Simple2(){
		super(MainFrame.getInstance()) ;
		
		setTitle(Lang.Menu_File_Withdraw);
		
		initComponent() ;
	}
	
	private void initComponent(){
		
	}

	/**
	 * Returns the dialog instance.
	 */
	public static WithdrawMainDialog_Simple2 getInstance(){
		// The lock ensures that creating the dialog and centring it on its owner happen once.
		synchronized(initLock){
			if(instance == null){
				instance = new WithdrawMainDialog_Simple2() ;
				
				instance.setResizable(false) ;
				JEDIUIUtil.locateOwnerCenter(instance) ;
			}
		}
		return instance ;
	}
	
	/**
	 * @param type Withdraw type.
	 */
	public void showDialog(String type){
		WithdrawMainDialog_Simple2 dialog = getInstance() ;		
		
		
		// Because the panel reference is static and the old panel is removed first, only one
		// chooser panel is in the content pane after repeated calls.
		if(withdrawPanel != null){
			getContentPane().remove(withdrawPanel) ;
		}
		withdrawPanel = new WithdrawDialog_Simple2_MainPanel(type) ;
		
		withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8,10,5,10)) ;
		getContentPane().add(withdrawPanel) ;
		
		// Packing after the swap sizes the dialog to the new panel. The location is then reset to
		// screen centre, replacing the owner-centred spot set in getInstance.
		WithdrawMainDialog_Simple2.instance.pack() ;
		WithdrawMainDialog_Simple2.instance.setLocationRelativeTo(null);
		
		dialog.setVisible(true) ;
	}

    public void close(){
        // Dispose hides the window but keeps the instance, so a later showDialog can rebuild and
        // show it again.
        dispose() ;
    }
}
