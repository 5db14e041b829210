/*
 * Shows account status in a horizontal box and has no config handler, config file, tables or top
 * control panel. preInit builds the box and createContentComponent returns it, so preInit must run
 * first or the content is null. The status panel is added only if the registry reports at least
 * one account at build time.
 */
package allone.ex01.client.frame.account;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.toolbar.AccountStatusPanel2;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

import jedi.v7.comm.datastruct.DB.AccountStore;

import unnamed.AccountRegistry;

public class AccountStoreContentPanel extends AbstractContentPanel {

	private JPanel panel;
	
	public AccountStoreContentPanel(DockPanel dockPanel) {
		super(dockPanel);
	}

	@Override
	protected ContentPanelCfgHandler createCfgHandler(File cfgFile) {
		return null;
	}

	@Override
	protected File getConfigFile(boolean ignoreAutoLoadCfg) {
		return null;
	}

	@Override
	protected TopControlPanel createTopControlPanel() {
		return null;
	}

	@Override
	protected JComponent createContentComponent() {
		return panel;
	}

	@Override
	public JTable[] getTables() {
		return null;
	}

	@Override
	public String getTitle() {
		return "AccountStoreInfo";
	}

	@Override
	public String getShortTitle() {
		return "AccountStoreInfo";
	}

	@Override
	protected void preInit() {
		panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel,JideBoxLayout.X_AXIS));
		// The outer box takes the price-table cell background, while the inner wrapper is
		// non-opaque so that colour shows through.
		panel.setBackground(ClientColor.Color_PriceTableCell_bg);
		panel.add(buildStatusPanel());
	}
	
	private JPanel buildStatusPanel() {
		JPanel _p = new JPanel();
		_p.setOpaque(false);
		_p.setLayout(new BorderLayout());
		AccountStore[] rds = AccountRegistry.getInstance().getAccounts();
		// With a null or empty account list the wrapper stays empty, and nothing here rebuilds it
		// once accounts arrive.
		if (rds!=null && rds.length>0){
			AccountStatusPanel2 jStatusPan = new AccountStatusPanel2();
			jStatusPan.setOpaque(false);
			_p.add(jStatusPan, BorderLayout.CENTER);
		}		
		return _p;
	}

}
