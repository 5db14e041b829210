/*
 * Builds the deposit/withdraw chooser with two buttons. Deposit starts a WithdrawLinkThread that
 * opens an external link. Withdraw closes the chooser and opens the withdraw form dialog. The type
 * given to the constructor is kept for the link thread to choose how the link opens.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.config.Lang;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class WithdrawDialog_Simple2_MainPanel extends JPanel implements WithdrawConfigKeys{
	
	private static final long serialVersionUID = 7362352417734962770L; 

	/**
	 * This is compared ignoring case against SIMPLE2 and SIMPLE2_LINK; any other value makes the
	 * deposit button only close the chooser.
	 */
	String withdrawType;

	/**
	 * Constructor.
	 * 
	 * @param withdrawType Withdraw type.
	 */
	public WithdrawDialog_Simple2_MainPanel(String withdrawType) {
		this.withdrawType = withdrawType;
		initComponents();
	}
	
	/**
	 * Initialization of component.
	 */
	private void initComponents(){		
		setLayout(new BorderLayout()) ;
		setPreferredSize(new Dimension(300,80)) ;
		add(createButtonPanel(), BorderLayout.CENTER) ;	//deposit, withdraw buttons
		
	}

	/**
	 * create buttonPanel
	 * @return buttonPanel
	 */
	private JPanel createButtonPanel(){
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,30,5)) ;	//center flow layout
		
		JButton b1 = new JButton(Lang.TableHeader_Deposit);
		b1.addActionListener(new DepositButtonListener(this)) ;
		b1.setPreferredSize(new Dimension(80,50)) ;
		
		JButton b2 = new JButton(Lang.TableHeader_Withdraw);
		b2.addActionListener(new WithdrawButtonListener(this)) ;
		b2.setPreferredSize(new Dimension(80,50)) ;
		
		buttonPanel.add(b1) ;
		buttonPanel.add(b2) ;
		
		return buttonPanel ;
	}



	
}
