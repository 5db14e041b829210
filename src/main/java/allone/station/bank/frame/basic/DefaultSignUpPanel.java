/*
 * Bank account binding form built on DefaultSignupModifyPanel with mode 2. For banks enabled in
 * the LangSettings store, the constructor sets the bank account name to the real name from
 * AccountRegistry's login for this account and locks that field. onResultAction sends the details
 * with bindBankAccount. On success it stores the profile, lets doResultFun react to the profile
 * state and closes the window; on failure it refreshes the stream and shows the server error, and
 * the form stays open.
 */
package allone.station.bank.frame.basic;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.config.LangSettings;
import allone.station.bank.frame.BankClientCommPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountRegistry;
import unnamed.AppState2;
import unnamed.BankSession;
import unnamed.UserProfileResult;

/**
 * 默认的绑定银行信息界面实现
 *
 */
public class DefaultSignUpPanel extends DefaultSignupModifyPanel {

    private static final long serialVersionUID = -4589506330133192094L;

    public DefaultSignUpPanel(BankSession bankSession) {
        super(bankSession, 2);
        // Runs after the super constructor has built the inherited form, whose bank account name
        // field it changes.
        presetComponenEnable();
    }

    /**
     * 按该银行的配置，将银行户名预设为该用户登录信息中的真实姓名，并设为不可编辑
     */
    private void presetComponenEnable() {
        if (LangSettings.getStore().isEnabled(getBankID())) {
            UserLogin login = AccountRegistry.getInstance().getLogin(getBankDoc().getAccountAeid());
            // With no login found, the name is set to empty but the field is still locked, so the
            // user cannot type one.
            getBankAcctNameField().setText(null != login ? login.getRealName() : "");
            getBankAcctNameField().setEditable(false);
        }
    }

	@Override
    public BC_DialogType getDialogType() {
        return BC_DialogType.BankDefaultSignUp;
        
    }

    @Override
    protected void onResultAction(int accountType, String acctName, String idType, String idNo, String city, String bankNo, String province) {
        UserProfileResult profileResult = AppState2.bankService.bindBankAccount( getBankDoc().getBankInfoId(), getBankID(), getPassword(), accountType, acctName, idType, idNo, city,
                bankNo, province, getOtherInfoMap());
        if (profileResult.isSucceed()) {
            getBankDoc().setProfile(profileResult);

            // doResultFun is overridable, so a subclass can react in its own way to a completed or
            // pending binding before the window closes.
            doResultFun(profileResult);
            
            closeWindow();
        } else {
        	refreshStream();
            JOptionPane.showMessageDialog(this, AppState2.bankService.getErrorMessage(profileResult.getErrCode(), profileResult.getErrMessage()), BankClientLang.LANG1009, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * 根据签约结果的状态做后续处理：已完成时弹出银行客户面板；处理中时给出提示
     * @param profileResult 绑定账户信息服务端的返回对象
     */
    protected void doResultFun(UserProfileResult profileResult) {
        // A done profile gets a notice and then the bank client panel dialog on the parent
        // component; a profile in neither state gets no message.
        if (profileResult.getProfile().isStateDone()) {
            JOptionPane.showMessageDialog(this, BankClientLang.LANG1008);
            BankClientCommPanel centerPanel = new BankClientCommPanel(getBankDoc());
            centerPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
            BankDialogHelper.show(AppState2.parentComponent, centerPanel, BC_DialogType.BankClientCommPanel, BankClientLang.LANG1006);
        } else if (profileResult.getProfile().isStateDoing()) {
            JOptionPane.showMessageDialog(AppState2.parentComponent, BankClientLang.LANG1057);
        }
    }

}
