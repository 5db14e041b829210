/*
 * Builds and shows a dialog owned by the main frame, with a centred message label, a note label
 * beneath it and a right-aligned OK/Cancel row; both buttons only close the dialog. showDialog
 * keeps one instance at a time in a static field, disposing the previous one before constructing
 * the next. The constructor itself makes the window visible.
 */
package allone.ex01.client.frame.trade.deliveryPlat;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

public class Trade_DeliveryPlatformDialog extends JDialog {
	
	private static final long serialVersionUID = -294113518369993745L;
	
	/**
	 * Most recent instance created by showDialog, read by both button listeners to close it.
	 */
	static Trade_DeliveryPlatformDialog dialog;

	private JPanel panel;
	
	private JLabel southLabel;
	
	private JButton okBtn,cancelBtn;
	
	private TTrade4CFD trade4CFD;
	
	private JLabel mainLabel;

	public Trade_DeliveryPlatformDialog(TTrade4CFD trade4CFD) {
		super(MainFrame.getInstance(),Lang.LANG10032);
		
		this.trade4CFD = trade4CFD;
		
		// initComponent must run first, because initLayout places the labels and the button row it
		// creates.
		initComponent();
		initLayout();
	}    

	private void initComponent() {
		
		southLabel = new JLabel(Lang.LANG10031);
		mainLabel = new JLabel();		
		panel = new JPanel();		
		okBtn = new JButton(Lang.CommLabel_OK);
		okBtn.addActionListener(new DeliveryPlatformDisposeListener(this));
		cancelBtn = new JButton(Lang.CommLabel_Cancel);
		cancelBtn.addActionListener(new DeliveryPlatformCancelListener(this));
		

		panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		panel.add(okBtn);
		panel.add(cancelBtn);
		
	}

	private void initLayout() {		

		// This local panel shadows the field; the field, reached as this.panel, is the button row
		// added to the south edge.
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		
		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.CENTER));
		
		panel1.add(mainLabel);
		
		panel.add(panel1,BorderLayout.CENTER);
		panel.add(southLabel, BorderLayout.SOUTH);
		
		getContentPane().setLayout(new BorderLayout());
		
		getContentPane().add(panel,BorderLayout.CENTER);
		getContentPane().add(this.panel, BorderLayout.SOUTH);
		
		pack();
		// Passing null centres the dialog on the screen.
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	public static void showDialog(TTrade4CFD trade4CFD){
		if(dialog != null){
			dialog.dispose();
		}
		dialog = new Trade_DeliveryPlatformDialog(trade4CFD);
	}

}
