/*
 * Keeps one lazily created dialog, owned by the main frame, that wraps
 * WithdrawDialog_Simple_Panel. getInstance builds, packs, fixes the size and centres it on first
 * use. showDialog then loads the bank-account map into the panel and shows it.
 */
package allone.ex01.client.dialog.withdraw.simple;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

public class WithdrawDialog_Simple extends JDialog {

    private static final long serialVersionUID = 5456058834420071762L;
    private WithdrawDialog_Simple_Panel withdrawPanel;
    private static WithdrawDialog_Simple _instance;
    private static Object _instanceCreateLocker = new Object();

    private WithdrawDialog_Simple() {
        super(MainFrame.getInstance());
        setTitle(Lang.Menu_File_Withdraw);
        initComponent();
    }

    private void initComponent() {
        withdrawPanel = new WithdrawDialog_Simple_Panel();
        withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
        getContentPane().add(withdrawPanel);
    }

    /**
     * 获取当前单例对象，此方法确保了线程安全
     */
    public static WithdrawDialog_Simple getInstance() {
        // The lock makes the null check and the creation one step, so two callers cannot build two
        // dialogs.
        synchronized (_instanceCreateLocker) {
            if (_instance == null) {
                _instance = new WithdrawDialog_Simple();
                _instance.pack();
                _instance.setResizable(false);
                JEDIUIUtil.locateOwnerCenter(_instance);
            }
        }
        return _instance;
    }

    /**
     * 
     * @param withdrawMap
     *            银行账号到出入金申请的映射
     */
    public static void showDialog(Map withdrawMap) {
        WithdrawDialog_Simple _instance = getInstance();
        // The map is reloaded on every call, so the combo shows the current accounts. The panel
        // only disposes the window on close, and this same instance is shown again here.
        _instance.withdrawPanel.updateWithdrawInfo(withdrawMap);
        _instance.setVisible(true);
        return;
    }

}
