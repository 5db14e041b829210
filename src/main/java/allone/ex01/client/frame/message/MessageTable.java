package allone.ex01.client.frame.message;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

/**
 * Table of messages to the account. Every cell holds the row's MessageToAccount; a click on the
 * time or title, or the popup action, shows the message.
 */
public class MessageTable extends MTP3ClientTable {

	private static final long serialVersionUID = 1L;

	Action msgContextAction;

	public MessageTable(MTP3SortableTableModel sortableModel) {
		super(sortableModel);
		msgContextAction = createMsgContextAction();
		addMouseMotionListener(new MessageTableCursorListener(this));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent event) {
				if (event.isPopupTrigger())
					return;
				int viewColumn = columnAtPoint(event.getPoint());
				int viewRow = rowAtPoint(event.getPoint());
				if (viewColumn < 0 || viewRow < 0)
					return;
				// The same model columns as the hand cursor of MessageTableCursorListener.
				switch (convertColumnIndexToModel(viewColumn)) {
				case 1:
				case 2:
					showMessage((MessageToAccount) getModel().getValueAt(viewRow, 0));
					break;
				default:
					break;
				}
			}
		});
	}

	private Action createMsgContextAction() {
		Action result = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent event) {
				// Reads the message on the row where the popup menu was opened.
				showMessage((MessageToAccount) sortableModel.getValueAt(popupMenuRowIndex, 0));
			}
		};
		result.putValue(Action.NAME, Lang.CommLabel_Action_MsgContext);
		return result;
	}

	/**
	 * Looks the message up again on a worker thread and shows it.
	 */
	final void showMessage(MessageToAccount message) {
		if (message == null)
			return;
		new MessageDetailQueryThread(this, message).start();
	}

	@Override
	protected PopupMenuCustomizer2 createPopupMenuCustomizer() {
		return new MessagePopupMenuBuilder(this);
	}

	@Override
	public String getTableID() {
		return "message";
	}
}
