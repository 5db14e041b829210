/*
 * Chooser panel with two large buttons. The deposit button goes to IpsDepositListener and the
 * withdraw button to OpenWithdrawListener; both listeners close the chooser dialog that holds this
 * panel.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import allone.ex01.client.config.Lang;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 出金申请/入金转账窗口的主面板
 */
public class WithdrawDialog_Simple3_MainPanel extends JPanel {

	
	private static final long serialVersionUID = 7362352417734962770L;

	public WithdrawDialog_Simple3_MainPanel() {
		initComponents();
	}
	
	private void initComponents(){
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(300, 90));
		add(createButtonPanel(), BorderLayout.CENTER);
	}
	
	private JPanel createTopPanel(){
		JPanel result = new JPanel();
		result.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel title = new JLabel(Lang.Commlabel_Confirm_SelectBank);
		result.add(title);
		return result;
	}
	
	/**
	 * 创建主操作按钮
	 * @return 按钮panel
	 */
	private JPanel createButtonPanel(){
		// Center-aligned row with a 30-pixel gap between the two 80 by 50 buttons.
		JPanel result = new JPanel(new FlowLayout(FlowLayout.CENTER,30,5));
		
		// The variable commit holds the deposit button, and cancel holds the withdraw button.
		JButton commit = new JButton(Lang.TableHeader_Deposit);
		commit.addActionListener(new IpsDepositListener(this));
		commit.setPreferredSize(new Dimension(80,50));
		
		JButton cancel = new JButton(Lang.TableHeader_Withdraw);
		cancel.addActionListener(new OpenWithdrawListener(this));
		cancel.setPreferredSize(new Dimension(80,50));
		
		result.add(commit);
		result.add(cancel);
		
		return result;
	}

	
}
