/*
 * Alerts the user to one reached price warning with a non-modal, always-on-top dialog: a yellow
 * info panel and an OK button. It is built and centred through the static
 * showPriceWarningReachInfo. A one-second Swing timer plays a sound on each tick while the dialog
 * is visible, and a window listener built with the dialog is attached next to the timer.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.DialogTimerUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.Timer;

import jedi.v7.comm.datastruct.DB.PriceWarning;

import unnamed.WindowCenter;

public class PriceWarningReachedInfoDialog  extends JDialog {

	private static final long serialVersionUID = 4648724070197383741L;
	private PriceWarning priceWarning;
	Timer timer ;
	
    /**
     * Each call builds a separate dialog, so several reached warnings give several dialogs at
     * once.
     */
    public static void showPriceWarningReachInfo(PriceWarning pw){
       PriceWarningReachedInfoDialog diag =  new PriceWarningReachedInfoDialog(pw);      
       WindowCenter.centerOnWindow(diag,null);
    }
	  private PriceWarningReachedInfoDialog(PriceWarning pw){
		   
		   this.priceWarning = pw;
		   this.setModal(false);
		   this.setAlwaysOnTop(true);
		   this.setTitle(Lang.DialogTitle_PriceWarning);
		   this.setResizable(false);		   
		   this.setSize(300,140);
		   this.initComponent();
		   this.initListener();

	   }

	  private PriceWarningReachedInfoDialog_panel pwPanel = null;
	   private void initComponent() {
		   pwPanel = new PriceWarningReachedInfoDialog_panel(priceWarning);
		   this.getContentPane().setLayout(new BorderLayout());
		   this.getContentPane().add(pwPanel , BorderLayout.CENTER);
		   JPanel panel = new JPanel(new FlowLayout());
		   panel.setBackground(Color.YELLOW);
		   JButton btn = new JButton(Lang.CommLabel_OK);
		   btn.setBackground(Color.YELLOW);
	       btn.addActionListener(new DialogCloseActionListener(this));
		   panel.add(btn);
		   
		   this.getContentPane().add(panel, BorderLayout.SOUTH);
		   
		
	}


	private void initListener() {
		   this.addWindowListener(new WindowClosingTimerStopper(this));
		   // The timer fires every 1000 ms and starts during construction, before the dialog is
		   // centred. onTimerAction's visibility check keeps it silent until the dialog is
		   // visible.
		   this.timer = new Timer(1000, new TimerActionListener(this));
		   this.timer.start();
		
	   }

	   /**
	    * The sound plays on ticks where the dialog is visible; ticks while it is hidden do
	    * nothing.
	    */
	   void onTimerAction(){
		   if(this.isVisible()){
			   DialogTimerUtil.playStartSound();
		   }
	   
	   }

}
