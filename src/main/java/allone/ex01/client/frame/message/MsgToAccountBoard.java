/*
 * Shows messages to the account as a list above the selected message's title, time and content.
 * setMessage fills msgVec and selects the first row, and the selection listener calls showMessage,
 * which starts a MessageReadThread for an unread message. updateMessageInfo then rebuilds the
 * list, selects the message again and passes it to readListener. The check box writes the static
 * showNextTime, which every board shares.
 */
package allone.ex01.client.frame.message;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.TimeUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

/**
 * Board of messages to the account: the list of messages, and the title, time and content of the
 * selected one. Showing an unread message reads it again from the server, which marks it read;
 * the read message is then handed on to the other message views.
 */
public class MsgToAccountBoard extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Whether the unread messages are shown at the next login; saved with the global settings.
	 */
	public static boolean showNextTime = true;

	/**
	 * The list's data; updateMessageInfo finds a message here with indexOf, which goes by equals.
	 */
	Vector msgVec = new Vector();

	private JList msgList;
	private JLabel titleLabel;
	private JLabel timeLabel;
	private JTextArea contentArea;
	private JCheckBox showNextTimeBox;

	private MessageReadListener readListener = new MessageReadListener2(this);

	public MsgToAccountBoard() {
		initComponent();
	}

	private void initComponent() {
		setLayout(new BorderLayout(0, 5));

		msgList = new JList();
		msgList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		msgList.setCellRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				if (value instanceof MessageToAccount) {
					MessageToAccount msg = (MessageToAccount) value;
					label.setText(msg.getTitle());
					label.setIcon(IconImageFactory.getImageIcon(msg.getIsRead() == 1
							? ClientImage.Icon_MessageStatus_Read
							: ClientImage.Icon_MessageStatus_Unread));
				}
				return label;
			}
		});
		msgList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Intermediate adjusting events are skipped, so one selection shows the message
				// and starts at most one read.
				if (!e.getValueIsAdjusting()) {
					showMessage((MessageToAccount) msgList.getSelectedValue());
				}
			}
		});

		titleLabel = new JLabel();
		timeLabel = new JLabel();
		contentArea = new JTextArea();
		contentArea.setEditable(false);
		contentArea.setLineWrap(true);
		contentArea.setWrapStyleWord(true);

		JPanel headPanel = new JPanel(new BorderLayout(0, 3));
		headPanel.add(titleLabel, BorderLayout.NORTH);
		headPanel.add(timeLabel, BorderLayout.SOUTH);
		JPanel detailPanel = new JPanel(new BorderLayout(0, 5));
		detailPanel.add(headPanel, BorderLayout.NORTH);
		detailPanel.add(new JScrollPane(contentArea));

		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(msgList),
				detailPanel);
		// The list gets 40% of any extra height, so 100 extra pixels give 40 to the list and 60 to
		// the details.
		split.setResizeWeight(0.4);
		add(split);

		showNextTimeBox = new JCheckBox(Lang.ShowMessageBoardBoxLabel, showNextTime);
		showNextTimeBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Written straight into the static field, so the choice applies to every board.
				showNextTime = showNextTimeBox.isSelected();
			}
		});
		add(showNextTimeBox, BorderLayout.SOUTH);
	}

	/**
	 * Replaces the messages on the board and shows the first one.
	 */
	public void setMessage(List msgs) {
		msgVec.clear();
		// A null list empties the board.
		if (msgs != null) {
			msgVec.addAll(msgs);
		}
		msgList.setListData(msgVec);
		if (msgVec.size() > 0) {
			// showMessage runs through the selection listener.
			msgList.setSelectedIndex(0);
		} else {
			// With no messages the details are cleared directly, because no selection event
			// follows.
			showMessage(null);
		}
	}

	private void showMessage(MessageToAccount msg) {
		if (msg == null) {
			titleLabel.setText("");
			timeLabel.setText("");
			contentArea.setText("");
			return;
		}
		titleLabel.setText(Lang.CommLabel_Message_Title + " " + msg.getTitle());
		timeLabel.setText(Lang.CommLabel_Message_Time + " "
				+ (msg.getTime() == null ? "" : TimeUtil.formatToDBTime(msg.getTime())));
		contentArea.setText(msg.getContent());
		// Moves the caret to the start so long content shows from the top.
		contentArea.setCaretPosition(0);
		// Only a message whose state is not 1 is sent for reading; nothing here changes msg
		// itself.
		if (msg.getIsRead() != 1) {
			new MessageReadThread(this, msg).start();
		}
	}

	/**
	 * Called on the event thread once a message has been read again from the server.
	 */
	final void updateMessageInfo(MessageToAccount msg) {
		// setListData builds a new list model, which clears the selection and repaints the read
		// icons; selecting again runs showMessage once more, and that starts another read only if
		// the message is still unread.
		msgList.setListData(msgVec);
		int idx = msgVec.indexOf(msg);
		if (idx >= 0) {
			msgList.setSelectedIndex(idx);
		}
		readListener.onMessageRead(msg);
	}
}
