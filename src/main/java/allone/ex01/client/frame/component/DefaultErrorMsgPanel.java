/*
 * Shows an error message under the Lang.CommLabel_Sorry label in a scrolling, word-wrapping
 * multi-line label. Its OK button gets an ErrorPanelCloseListener that receives this panel, and
 * setErrorMsg only replaces the message text.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DefaultErrorMsgPanel extends AbstractErrMsgPanel {

	private MultilineLabel errorMsgLabel;
	
	public DefaultErrorMsgPanel(){
		initComponent();
		layoutComponent();
	}
	
	private void initComponent(){
		this.setBackground(ClientColor.Color_ErrorMsg_bg);
		errorMsgLabel = new MultilineLabel();
		errorMsgLabel.setForeground(ClientColor.Color_ErrorMsg_fg);
		// Two visible rows with word wrap; longer messages scroll.
		errorMsgLabel.setRows(2);
		errorMsgLabel.setWrapStyleWord(true);
		errorMsgLabel.setLineWrap(true);
	}
	
	private void layoutComponent(){
		this.setLayout(new BorderLayout());
		this.add(new JLabel(Lang.CommLabel_Sorry),BorderLayout.NORTH);
		JScrollPane pane = new JScrollPane(errorMsgLabel);
		// The scroll pane and its viewport are made non-opaque so the panel's error background
		// shows behind the message.
		pane.setOpaque(false);
		pane.getViewport().setOpaque(false);
		this.add(pane);
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,3));
		p1.setOpaque(false);
		GradientButton button = new GradientButton(Lang.CommLabel_OK);
		JEDIUIUtil.initJEDIButtonColor(button);
		button.addActionListener(new ErrorPanelCloseListener(this));
		p1.add(button);
		this.add(p1,BorderLayout.SOUTH);
	}
	
	@Override
	public void setErrorMsg(String msg){
		errorMsgLabel.setText(msg);
	}

}
