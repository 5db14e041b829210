/*
 * Shows short system messages, such as kick-out, trading open/close or lost connection, in a
 * dialog with a centred label and an OK button. In single mode, a static map keeps one dialog per
 * message type, and its content is rebuilt for each new message; it hides on close. In new mode,
 * each call builds a fresh dialog that disposes on close. initComponent always begins with
 * resetStatus, which empties the pane and installs a vertical box layout, so rebuilding never
 * stacks old components.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 系统消息对话框。
 */
public class SystemMessageDialog extends JDialog {
	/**
	 * 账号被踢出消息代码。
	 */
	public static final int MessageType_KickOut = 0X01;
	
	/**
	 * 交易系统开闭市消息。
	 */
	public static final int MessageType_SystemOpenClose = 0X02;
	
	public static final int MessgeType_NetLost = 0x03;

	public static final int DialogCreateType_Single =  0x01;
	public static final int DialogCreateType_New = 0x02;
	
	static int dialogCreateType = DialogCreateType_Single;

	/**
	 * Keys are the autoboxed message-type ints, with at most one dialog per type. Because the
	 * Hashtable is raw, getSingleDialog casts what it reads.
	 */
	private static Hashtable msgDialogMap = new Hashtable();


	/**
	 * 消息实体。
	 */
	private String message = null;
	
	/**
	 * 消息显示控件。
	 */
	private JLabel msgLabel = null;

	private SystemMessageDialog(Frame owner, int messageType, String message, boolean modal) {
		super(owner, Lang.DialogTitle_SystemMessage, modal);
		this.message = message;
		this.initComponent();
		this.addWindowListener(new SystemMessageDialogWindowListener(this));
		//放入MessageDialogMap中
		this.msgDialogMap.put(messageType, this);
		
        //先获取当前屏幕的大小
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();//获得全屏的大小
        Dimension dialogdim = getSize();//获得窗口大小
        int x = (dim.width - dialogdim.width) / 2;
        int y = (dim.height - dialogdim.height) / 2;
        // Centring uses the size packed by initComponent. For example, a 300x120 dialog on a
        // 1920x1080 screen lands at (810, 480).
        this.setLocation(x, y);//窗口居中
	}

	public void setMessage(String message) {
		this.message = message;
		// Rebuilds all of the content, not just the label text, and re-applies the close behaviour
		// from the current create type.
		initComponent();	
	}
	

	
	final void resetStatus() {
		this.getContentPane().removeAll();
		getContentPane()
				.setLayout(new JideBoxLayout(this.getContentPane(), JideBoxLayout.Y_AXIS, 4));
	}
	
	/**
	 * 显示消息窗口。
	 * @param message 消息实体。
	 */
	public static void showMessageDialog(int messageType, String message, boolean modal) {
		// Any create-type value other than the two constants shows nothing.
		if (dialogCreateType == DialogCreateType_Single) {
			SystemMessageDialog singleDialog = getSingleDialog(messageType, message, modal);
			singleDialog.pack();
			singleDialog.setVisible(true);
		} else if (dialogCreateType == DialogCreateType_New) {
			SystemMessageDialog newDialog = 
					new SystemMessageDialog(MainFrame.getInstance(), messageType, message, modal);
			newDialog. setVisible(true);
		}
	}

	
	private static SystemMessageDialog getSingleDialog(int messageType, String message, boolean modal) {

		// The constructor already registers a new dialog in the map, so the put below stores the
		// same object again under the same key.
		SystemMessageDialog msgDialog = (SystemMessageDialog)msgDialogMap.get(messageType);
		if (msgDialog == null) {
			msgDialog = new SystemMessageDialog(MainFrame.getInstance(), messageType, message, modal);
			msgDialogMap.put(messageType, msgDialog);
		} else {
			// An existing dialog keeps the modality it was created with; only the message changes.
			msgDialog.setMessage(message);
		}
		return msgDialog;
	}

	private void initComponent() {
		this.resetStatus();
		this.getContentPane().setBackground(ClientColor.Color_TableScroll_bg);
		if (dialogCreateType == DialogCreateType_Single) {
			this.setDefaultCloseOperation(HIDE_ON_CLOSE);
		} else if (dialogCreateType == DialogCreateType_New) {
			this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		}
		msgLabel = new JLabel(message);
		msgLabel.setHorizontalAlignment(JLabel.CENTER);
		// A fixed 10-pixel strut sits above the label. FIX keeps the strut and the button row at
		// their preferred sizes.
		getContentPane().add(Box.createVerticalStrut(10), JideBoxLayout.FIX);
		getContentPane().add(msgLabel);
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		GradientButton btn = new GradientButton(Lang.CommLabel_OK);
		JEDIUIUtil.initJEDIButtonColor(btn);
		btn.addActionListener(new DialogCloseListener(SystemMessageDialog.this));
		panel.add(btn);
		getContentPane().add(panel, JideBoxLayout.FIX);
		this.pack();
	}
	
	/**
	 * Takes effect only for dialogs built or rebuilt afterwards. Dialogs already in the map keep
	 * their close behaviour until their next setMessage.
	 */
	public static void setDialogCreateType(int type) {
		dialogCreateType = type;
	}
}
