/*
 * Shows a help-icon button that toggles a JidePopup holding a red label. The label is filled from
 * values at each click, so setValues can be called at any time before the popup opens.
 */
package allone.station.bank.ui.button;

import allone.station.bank.config.BankClientColors;
import allone.station.bank.config.BankClientImage;
import allone.station.bank.tools.BC_IconImageFactory;

import com.jidesoft.popup.JidePopup;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;

//////////////////////////////////////////////////
//类说明:	BC_PropItemHelpButton  属性输入帮助按钮
////////////////////////////////////////////////
public  class BC_PropItemHelpButton extends JButton{
	
	private static final long serialVersionUID = 4578905537410125723L;
	protected JidePopup popup ;
	protected JLabel view ;			
	/**
	 * Help text for the popup; it is read only at click time, and null leaves the label empty.
	 */
	String 	values;
	public String getValues() {
		return values;
	}

	public void setValues(String values) {
		this.values = values;
	}

	public BC_PropItemHelpButton() {
		super();
		initComponent();
		// initPopup must run before initAction, whose action uses view and popup.
		initPopup();
		initAction();
	}	

	private void initComponent() {
		setMargin(new Insets(0,0,0,0));	
	}
	private void initPopup() {
		if(popup == null) {			
			popup	 = new JidePopup();					
		}
		if(view == null) {
			view = new JLabel();
		}		
		view.setForeground(Color.RED);
		view.setBackground(BankClientColors.helpBackground);
		popup.getContentPane().add(view);
		popup.setDefaultFocusComponent(view);
	}	
	private void initAction() {
		// The empty name makes the button show only the help icon.
		setAction(new AbstractAction("",BC_IconImageFactory.getImageIcon(BankClientImage.Icon_Help)) {
			private static final long serialVersionUID = -471467384464040666L;
			@Override
			public void actionPerformed(ActionEvent e) {		
				// The text is refreshed on each click, so a setValues call shows the next time the
				// popup opens.
				view.setText(values);
				popup.updateUI();
				// The owner is set each time so the popup is placed against this button.
				popup.setOwner(BC_PropItemHelpButton.this);
				// A click while the popup is visible hides it instead of opening it again.
				if(popup.isPopupVisible()) {
					popup.hidePopup();
				}else {
					popup.showPopup();
				}
			}
		});
	}
}
