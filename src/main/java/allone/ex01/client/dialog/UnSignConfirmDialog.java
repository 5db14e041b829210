package allone.ex01.client.dialog;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tells the user that the account is not signed up with the bank, and offers the sign-up page
 * (ApplySimpleListener), the bank's help file (OpenHelpListener) and closing.
 */
public class UnSignConfirmDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * The bank's help file, under the client's working directory.
	 */
	final String CCB_HELPFILE_PATH = System.getProperty("user.dir") + File.separator + "help"
			+ File.separator + "CCB.htm";

	public UnSignConfirmDialog(Frame owner) {
		super(owner, Lang.Commlabel_Bank_Sign, true);
		JPanel panel = new JPanel(new BorderLayout(0, 10));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(new JLabel(Lang.Commlabel_Bank_Sign), BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		JButton applyButton = new JButton(Lang.Commlabel_Bank_Sign);
		applyButton.addActionListener(new ApplySimpleListener(this));
		buttonPanel.add(applyButton);
		JButton helpButton = new JButton(Lang.Menu_Help);
		helpButton.addActionListener(new OpenHelpListener(this));
		buttonPanel.add(helpButton);
		JButton closeButton = new JButton(Lang.CommLabel_Close);
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		buttonPanel.add(closeButton);
		panel.add(buttonPanel, BorderLayout.SOUTH);

		getContentPane().add(panel);
		pack();
		JEDIUIUtil.locateOwnerCenter(this);
	}
}
