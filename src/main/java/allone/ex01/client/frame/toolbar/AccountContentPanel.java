/*
 * Abstract base for account panels. The constructor runs initComponent, then layoutComponent, then
 * updateColor. Subclass field initializers have not yet run during these calls, so subclasses must
 * set up their state in initComponent before createPanelDescriptionPanel and createControlPanel
 * are called from the layout step. The layout stacks an optional description panel above an
 * optional control panel in a vertical box. Static helpers map panel type codes to localized
 * names, and errors are reported in a modal dialog posted to the event thread.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.config.Lang;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class AccountContentPanel extends JPanel implements ColorUpdatable {
	// keys
	public static final String Key_ContentPanel_AccountSummary = "accountsummary";

	public static final String Key_ContentPanel_ChangePassword = "changepassword";

	public static final String Key_ContentPanel_OrderOption = "orderoption";

	public static final String Key_ContentPanel_UserSetting = "usersetting";

	public static final String Key_ContentPanel_AccountBalance = "accountbalance";
	public static final String Key_ContentPanel_TradeHistory = "tradehistory";
	public static final String Key_ContentPanel_LeaveWord = "leaveword";
	public static final String Key_ContentPanel_TradeSummary = "tradesummary";

	public static final int Type_ContentPanel_UserSetting = 1;
	public static final int Type_ContentPanel_AccountDetail = 2;

	public static final int Type_ContentPanel_Relation = 4;

	/**
	 * When null, getInsets falls back to the superclass insets, so setInsets(null) restores the
	 * default.
	 */
	private Insets insets;

	public AccountContentPanel() {
		super();
		setOpaque(false);
		initComponent();
		layoutComponent();
		updateColor();
	}

	public void setInsets(Insets insets) {
		this.insets = insets;
	}

	public Insets getInsets() {
		if (insets == null) {
			return super.getInsets();
		}
		return insets;
	}

	protected abstract void initComponent();

	/**
	 * Either factory may return null, and that part is then skipped. The description panel is
	 * added with the FIX constraint, while the control panel is added without a constraint.
	 */
	protected void layoutComponent() {
		this.setLayout(new BorderLayout());

		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new JideBoxLayout(contentPanel, JideBoxLayout.Y_AXIS, 5));
		contentPanel.setOpaque(false);
		JPanel panelDescriptionPanel = createPanelDescriptionPanel();
		if (panelDescriptionPanel != null) {
			contentPanel.add(panelDescriptionPanel, JideBoxLayout.FIX);
		}
		JPanel controlPanel = createControlPanel();
		if (controlPanel != null) {
			contentPanel.add(controlPanel);
		}
		this.add(contentPanel);
	}

	public final String getPanelTypeName() {
		return getPanelTypeName(getPanelType());
	}

	/**
	 * Only the user-setting and account-detail codes have names. Any other code, including
	 * Type_ContentPanel_Relation, yields an empty string.
	 */
	public static String getPanelTypeName(int panelType) {
		switch (panelType) {
		case Type_ContentPanel_UserSetting:
			return Lang.TypeName_ContentPanel_UserSetting;
		case Type_ContentPanel_AccountDetail:
			return Lang.TypeName_ContentPanel_AccountDetail;
		}
		return "";
	}

	public abstract String getPanelName();
	/**
	 * Returns null for every panel type.
	 */
	public static ImageIcon getCollPaneIcon(int panelType){
		switch (panelType) {
		case Type_ContentPanel_UserSetting:
			return null;
		case Type_ContentPanel_AccountDetail:
			return null;
		}
		return null;
	}

	protected abstract JPanel createPanelDescriptionPanel();

	protected abstract JPanel createControlPanel();

	protected abstract int getPanelType();

	protected abstract String getPanelKey();

	/**
	 * Can be called from any thread, because it only posts the dialog through invokeLater.
	 */
	public final void showError(String error) {
		showErrorInDispatcherThread(error);
	}

	public final void showErrorInDispatcherThread(final String error) {
		// The modal dialog is shown on the event thread; the caller does not wait for it to close.
		final String error_fixed = error;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(AccountContentPanel.this, error_fixed, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
			}
		});
	}
}
