/*
 * Keeps the proxy panel's name box and its ip, port, user and password fields enabled exactly
 * while the use-proxy checkbox is selected.
 */
package allone.ex01.client.frame.login;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ProxyEnableListener implements ChangeListener {

	final LoginProxyPanel loginProxyPanelRef;

	ProxyEnableListener(final LoginProxyPanel proxyPanel) {
		this.loginProxyPanelRef = proxyPanel;
	}

	/**
	 * A checkbox's ChangeEvent fires on rollover and press as well as on selection, so this can
	 * run many times; each run only copies isSelected into every field.
	 */
	public void stateChanged(final ChangeEvent e) {
		this.loginProxyPanelRef.passwordField
				.setEnabled(this.loginProxyPanelRef.useProxyBox.isSelected());
		this.loginProxyPanelRef.portField
				.setEnabled(this.loginProxyPanelRef.useProxyBox.isSelected());
		this.loginProxyPanelRef.userField
				.setEnabled(this.loginProxyPanelRef.useProxyBox.isSelected());
		this.loginProxyPanelRef.ipField
				.setEnabled(this.loginProxyPanelRef.useProxyBox.isSelected());
		this.loginProxyPanelRef.proxyNameBox
				.setEnabled(this.loginProxyPanelRef.useProxyBox.isSelected());
	}

}
