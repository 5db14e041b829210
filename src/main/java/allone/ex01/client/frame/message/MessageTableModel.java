package allone.ex01.client.frame.message;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PageTableModel;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

/**
 * Messages to the account, newest first. Rows are message guids; messageMap maps a guid to its
 * message, so a message that arrives again (for example once read) replaces its row. Changes run
 * on the event thread; other threads block in invokeAndWait.
 * <p>
 * Columns: 0 read state, 1 time, 2 title. Every cell holds the row's MessageToAccount.
 */
public class MessageTableModel extends PageTableModel {

	private static final long serialVersionUID = 1L;

	private Vector guidList = new Vector();

	Hashtable messageMap = new Hashtable();

	private String[] tableHeader = new String[] { "", Lang.TableHeader_MessageTime,
			Lang.TableHeader_Title };

	public MessageTableModel() {
		super(false);
	}

	@Override
	public void resetModel() {
		if (SwingUtilities.isEventDispatchThread()) {
			guidList.clear();
			messageMap.clear();
			fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new ResetModelTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds a message, or replaces the one with the same guid.
	 */
	public void addMessage(MessageToAccount message, boolean fireEvents) {
		if (message == null) {
			return;
		}
		if (SwingUtilities.isEventDispatchThread()) {
			int oldPageNum = getPageNum();
			if (messageMap.put(message.getGuid(), message) == null) {
				guidList.add(message.getGuid());
				Collections.sort(guidList, new MessageTimeDescComparator(this));
				if (oldPageNum != getPageNum()) {
					pageNumChanged(getPageNum());
				}
				rowsNumChanged(getAllRows());
			}
			if (fireEvents) {
				fireTableDataChanged();
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new AddMessageTask(this, message, fireEvents));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addData(Object data, boolean fireTableDataChanged) {
		addMessage((MessageToAccount) data, fireTableDataChanged);
	}

	/**
	 * Sorts the rows by time, newest first.
	 */
	public void resortRows() {
		if (SwingUtilities.isEventDispatchThread()) {
			Collections.sort(guidList, new MessageTimeDescComparator(this));
			fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new ResortRowsTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean hasUnReadMessage() {
		Object[] msgs = messageMap.values().toArray();
		for (int i = 0; i < msgs.length; i++) {
			if (((MessageToAccount) msgs[i]).getIsRead() != 1) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int getAllRows() {
		return guidList.size();
	}

	@Override
	public int getColumnCount() {
		return tableHeader.length;
	}

	@Override
	public String getColumnName(int columnIndex) {
		return tableHeader[columnIndex];
	}

	/**
	 * All three columns are fixed.
	 */
	public int[] getFixColumns() {
		return new int[] { 0, 1, 2 };
	}

	@Override
	public Object getValueAt(int row, int col) {
		int index = isPagable() ? currentPage * pageRows + row : row;
		if (index < 0 || index >= guidList.size()) {
			return null;
		}
		return messageMap.get(guidList.get(index));
	}
}
