package allone.ex01.client.dialog;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The one "loading data" notice shown while the account data is reloaded. It blocks input to the
 * main window until destroy is called; both calls may come from any thread.
 */
public class LoadDataDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private static LoadDataDialog instance;

	public static synchronized LoadDataDialog getInstance() {
		if (instance == null) {
			instance = new LoadDataDialog(MainFrame.getInstance());
		}
		return instance;
	}

	private LoadDataDialog(Frame owner) {
		super(owner, true);
		setUndecorated(true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		JLabel label = new JLabel(Lang.CommLabel_Login_InitProgress,
				IconImageFactory.getImageIcon(ClientImage.Icon_login_progress), JLabel.CENTER);
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
		panel.add(label);
		getContentPane().add(panel);
		pack();
	}

	/**
	 * Shows the notice on the event thread, centred on the main window.
	 */
	public void showDialog() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JEDIUIUtil.locateOwnerCenter(LoadDataDialog.this);
				setVisible(true);
			}
		});
	}

	/**
	 * Hides the notice; it is queued after showDialog, so it also ends a notice not yet shown.
	 */
	public void destroy() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setVisible(false);
			}
		});
	}
}
