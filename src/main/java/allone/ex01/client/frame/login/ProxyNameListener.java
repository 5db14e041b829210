/*
 * On any item event, reloads the proxy panel's details for the proxy name now chosen; a combo box
 * change sends a deselect and a select event, so this runs twice.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ProxyNameListener implements ItemListener {

	final LoginProxyPanel loginProxyPanelRef;

	ProxyNameListener(final LoginProxyPanel proxyPanel) {
		this.loginProxyPanelRef = proxyPanel;
	}

	public void itemStateChanged(final ItemEvent e) {
		this.loginProxyPanelRef.setProxyInfo(this.loginProxyPanelRef
				.getProxyName());
	}

}
