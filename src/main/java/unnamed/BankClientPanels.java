/*
 * Opens the bank-service dialogs of a Swing client, one static method per operation. The sign-up
 * and sign-off dialogs get their panel from createPanel, which picks a bank-specific panel by bank
 * ID and operation code and otherwise falls back to a default panel. The modify, transfer and
 * common dialogs build their panels directly. The sign-off, transfer and common dialogs first
 * query the bank service and store the result on the session before building the panel; if the
 * query fails they show an error box instead. Every dialog is parented to
 * AppState2.parentComponent and titled through buildDialogTitle.
 */
package unnamed;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.BankClientCommPanel;
import allone.station.bank.frame.IBankClientPanel;
import allone.station.bank.frame.basic.DefaultDWPanel;
import allone.station.bank.frame.basic.DefaultModifyPanel;
import allone.station.bank.frame.basic.DefaultSignOffPanel;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.frame.basic.abc.ABCSignOffPanel;
import allone.station.bank.frame.basic.abc.ABCSignUpPanel;
import allone.station.bank.frame.basic.boc.BOCSignOffPanel;
import allone.station.bank.frame.basic.boc.BOCSignUpPanel;
import allone.station.bank.frame.basic.ccb.CCBSignUpPanel;
import allone.station.bank.frame.basic.ceb.CEBModifyPanel;
import allone.station.bank.frame.basic.ceb.CEBSignUpPanel;
import allone.station.bank.frame.basic.cib.CIBSignUpPanel;
import allone.station.bank.frame.basic.citic.CITICSignPanel;
import allone.station.bank.frame.basic.elink_sh.ELINKSHSignUpPanel;
import allone.station.bank.frame.basic.icbc.ICBCSignUpPanel;
import allone.station.bank.frame.basic.yiji.YIJISignUpPanel;
import allone.station.bank.frame.basic.yjf.YJFSignUpPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;

import javax.swing.JOptionPane;

/**
 * 银行服务相关界面集合
 */

public class BankClientPanels
{
	// 按银行和类型生成界面 (0: 签入, 3: 签出)
	private static IBankClientPanel createPanel(BankSession bankSession, int type)
	{
		// Stays null while no branch below assigns it, and the fallback block after the bank
		// branches keys on that null.
		IBankClientPanel bankPanel = null;
		
		// Each branch calls equals on the returned bank ID, so the session's bank ID must be
		// non-null or a NullPointerException is thrown here. A bank ID that matches none of the
		// branches leaves bankPanel null and reaches the default panels below.
		if(bankSession.getBankId().equals("CCB"))
		{
			// Only code 0 yields a panel for this bank. Codes 1 to 3 and any other value leave
			// bankPanel null, so a sign-off request (3) falls through to DefaultSignOffPanel.
			switch(type)
			{
				case 0:
					bankPanel=new CCBSignUpPanel(bankSession);
				break;
				case 1:
				break;
				case 2:
				break;
				case 3:
				break;
				default:
				break;
			}
		}
		else if(bankSession.getBankId().equals("ABC"))
		{
			// This branch and the next one each have their own sign-up (0) and sign-off (3) panel.
			switch(type)
			{
				case 0:
					bankPanel=new ABCSignUpPanel(bankSession);
				break;
				case 1:
				break;
				case 2:
				break;
				case 3:
					bankPanel = new ABCSignOffPanel(bankSession);
				break;
				default:
				break;
			}
		}
		else if(bankSession.getBankId().equals("BOC"))
		{ 
			switch (type)
            {
                case 0:
                    bankPanel = new BOCSignUpPanel(bankSession);
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    bankPanel = new BOCSignOffPanel(bankSession);
                    break;
                default:
                    break;
            }
		}	
		else if(bankSession.getBankId().equals("CIB"))
		{
			switch(type)
			{
				case 0:
					bankPanel=new CIBSignUpPanel(bankSession);
				break;
				case 1:
				break;
				case 2:
				break;
				case 3:
				break;
				default:
				break;
			}
		}
		else if(bankSession.getBankId().equals("YJF"))
		{
			switch(type)
			{
				case 0:
					bankPanel=new YJFSignUpPanel(bankSession);
				break;
				default:
				break;
			}
		}
		else if(bankSession.getBankId().equals("ICBC"))
		{
			switch(type)
			{
				case 0:
					bankPanel=new ICBCSignUpPanel(bankSession);
				break;
				case 1:
				break;
				case 2:
				break;
				case 3:
				break;
				default:
				break;
			}
		}
		else if(bankSession.getBankId().equals("CEB"))
		{
			switch(type)
			{
				case 0:
					bankPanel=new CEBSignUpPanel(bankSession);
				break;
				case 1:
				break;
				case 2:
				break;
				case 3:
				break;
				default:
				break;
			}
		}
		else if(bankSession.getBankId().equals("YIJI"))
		{
			switch(type)
			{
				case 0:
					bankPanel=new YIJISignUpPanel(bankSession);
				break;
				case 1:
				break;
				case 2:
				break;
				case 3:
				break;
				default:
				break;
			}
		}
		else if (bankSession.getBankId().equals("CITIC")) {
		    // This branch and the next handle only code 0. Any other code skips the switch and
		    // leaves bankPanel null.
		    switch (type) {
		        case 0:
		        bankPanel = new CITICSignPanel(bankSession);		            
		            break;
		    }
		}
		else if (bankSession.getBankId().equals("ELINK_SH")) {
		    switch (type) {
		        case 0:
		            bankPanel = new ELINKSHSignUpPanel(bankSession);
		            break;
		    }
		}
		// 未匹配到专用界面时使用默认界面
		if (bankPanel==null)
		{
			// For example, an unknown bank ID with code 3 arrives here with null and gets
			// DefaultSignOffPanel. Codes 1, 2 and any other value still return null, because no
			// branch above or here builds a panel for them.
			switch(type)
			{
				case 0:
	    			bankPanel=new DefaultSignUpPanel(bankSession);
				break;
				case 1:
				break;
				case 2:
				break;
				case 3:
					bankPanel = new DefaultSignOffPanel(bankSession);
				break;
				default:
				break;
			}
		}
			
		// Both shown callers dereference the result at once, and they pass only codes 0 and 3,
		// which always end with a panel.
		return bankPanel;
	}

	// 银行签入对话框
	public static void showSignUpDialog(BankSession bankSession)
	{
		// Code 0 always yields a panel, either bank-specific or DefaultSignUpPanel, so
		// getDialogType below is called on a non-null value.
		IBankClientPanel bankPanel = createPanel (bankSession, 0);
		
    	BankDialogHelper.show(AppState2.parentComponent, bankPanel, bankPanel.getDialogType(), buildDialogTitle(BankClientLang.LANG1007,bankSession.getBankId()));
	}
	
	// 银行签出对话框
	public static void showSignOffDialog(BankSession bankSession)
	{
		// The result of this lookup decides whether any panel is built at all.
		BankListResult bankListResult = AppState2.bankService.queryByKeyOrDefault(bankSession.getBankId());
		
		if (bankListResult.isSucceed())
		{
			// The bank info is stored on the session before createPanel runs, so the sign-off
			// panel receives a session that already holds it.
			bankSession.setBankInfo(bankListResult);
			
			IBankClientPanel bankPanel = createPanel(bankSession, 3);
			BankDialogHelper.show(AppState2.parentComponent, bankPanel, bankPanel.getDialogType(), buildDialogTitle(BankClientLang.LANG1005,bankSession.getBankId()));
		}
		else
		{
			// On failure no panel is built, and the text shown comes from the query result.
			JOptionPane.showMessageDialog(AppState2.parentComponent, bankListResult.getErrMessage(),BankClientLang.LANG1054, JOptionPane.ERROR_MESSAGE);
		}
	}
	
	// 修改账户信息对话框
	public static void showModifyDialog(BankSession bankSession)
	{
		// One bank ID gets the CEBModifyPanel subclass. Every other ID, including unknown ones,
		// gets DefaultModifyPanel.
		DefaultModifyPanel bankPanel = bankSession.getBankId().equals("CEB") ? new CEBModifyPanel(bankSession) : new DefaultModifyPanel(bankSession);
		BankDialogHelper.show(AppState2.parentComponent, bankPanel, bankPanel.getDialogType(), buildDialogTitle(BankClientLang.LANG1061,bankSession.getBankId()));
	}
	
	// 银行转账对话框
	public static void showDwDialog(BankSession bankSession, int type)
	{
		// Type 0 maps to mode "A" and every other value to "B". The same mode later picks the
		// title: LANG1003 for "A" and LANG1004 otherwise.
		String bankMode = (type == 0)?"A":"B";
		StreamBankResult streamBankResult = AppState2.bankService.queryOrderStream(bankSession.getBankId(), bankMode );
		
		if (streamBankResult.isSucceed())
		{
			// The stream query result is put on the session before DefaultDWPanel is built with
			// the same type, so the panel receives it.
			bankSession.setAccountQuery(streamBankResult);
		
			DefaultDWPanel bankPanel = new DefaultDWPanel(bankSession, type);
			
			BankDialogHelper.show(AppState2.parentComponent, bankPanel, bankPanel.getDialogType(),
				buildDialogTitle((bankMode.equals("A"))?BankClientLang.LANG1003:BankClientLang.LANG1004,bankSession.getBankId()));
		}
		else
		{
			JOptionPane.showMessageDialog(AppState2.parentComponent, streamBankResult.getErrMessage(),BankClientLang.LANG1054, JOptionPane.ERROR_MESSAGE);
		}
	}
	
	// 银行通用界面对话框
	public static void showCommDialog(BankSession bankSession, int type)
	{
		BankListResult bankListResult = AppState2.bankService.queryByKeyOrDefault(bankSession.getBankId());
		
		if (!bankListResult.isSucceed())
		{
			// Unlike the sign-off and transfer dialogs, a failed query here shows a fixed text
			// rather than the result's error message.
			JOptionPane.showMessageDialog(AppState2.parentComponent, BankClientLang.LANG1093, BankClientLang.LANG1064, JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		bankSession.setBankInfo(bankListResult);
		
		BankClientCommPanel bankPanel = new BankClientCommPanel(bankSession, type);
		// The dialog type is fixed to BankDefaultSignUp and the title uses the sign-up label
		// LANG1007, whatever type was given to the panel.
		BankDialogHelper.show(AppState2.parentComponent, bankPanel, BC_DialogType.BankDefaultSignUp, buildDialogTitle(BankClientLang.LANG1007,bankSession.getBankId()));
	}
	
	public static void doNothing(BankSession bankSession)
	{
	}
	
	/**
	 * Places the bank's display name in square brackets after the operation label. For example,
	 * the label "Sign off" with the bank name "Demo" gives "Sign off[Demo]".
	 */
	private static String buildDialogTitle(String operationName, String bankId)
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append(operationName);
		sb.append("[");
		sb.append(BankClientLang.getBankNameByBankId(bankId));
		sb.append("]");
		
		return sb.toString();
	}
}
