/*
 * Shows account messages on a single reused board, in a 500x400 dialog centred on screen.
 * showMessageDialog wraps the array as a list. On first use it creates the dialog with the given
 * modality; on later calls it only replaces the board's messages. Then it shows the dialog.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.message.MsgToAccountBoard;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

public class MessageToAccountDialog extends JDialog {
	
	private MsgToAccountBoard msgBoard = null;
	/**
	 * Once this dialog exists its modality is fixed, so the modal argument of later calls has no
	 * effect.
	 */
	private static MessageToAccountDialog msgDialog;
	
	public static void showMessageDialog(MessageToAccount[] msgs, boolean modal) {
		// Arrays.asList throws NullPointerException on a null array.
		MessageToAccountDialog newDialog = getSingleDialog(Arrays.asList(msgs), modal);
		newDialog.setVisible(true);
	}
	
	private MessageToAccountDialog(Frame owner, List msgs, boolean modal) {
		super(owner, Lang.DialogTitle_MessageToAccount, modal);
		this.initComponent();
		this.setMessage(msgs);
		this.setSize(new Dimension(500, 400));
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        Dimension dialogdim = getSize();
        // The size is set explicitly before centring, so a 1920x1080 screen gives (710, 340).
        int x = (dim.width - dialogdim.width) / 2;
        int y = (dim.height - dialogdim.height) / 2;
        this.setLocation(x, y);
	}

	public void setMessage(List msgs) {
		msgBoard.setMessage(msgs);
	}
	
	private static MessageToAccountDialog getSingleDialog(List msgs, boolean modal) {
		if (msgDialog == null) {
			msgDialog = new MessageToAccountDialog(MainFrame.getInstance(), msgs, modal);
		} else {
			msgDialog.setMessage(msgs);
		}
		return msgDialog;	
	}
	
	private void initComponent() {
		msgBoard = new MsgToAccountBoard();
		this.msgBoard.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		this.getContentPane().add(msgBoard);
	}
}
