/*
 * Forwards each item event from the sign-up account-type combo to onItemStateChange, which reads
 * the selection itself and ignores the event's contents.
 */
package allone.station.bank.frame.basic.boc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** 签约界面用于实现银行帐户类型改变时重新刷新界面的监听器 **/
class SignUpItemListener implements ItemListener {

	final BOCSignUpPanel signUpPanel;

	SignUpItemListener(BOCSignUpPanel signUpPanel) {
		this.signUpPanel = signUpPanel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		signUpPanel.onItemStateChange();
	}

}
