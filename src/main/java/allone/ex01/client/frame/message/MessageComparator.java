/*
 * Compares MessageToAccount rows for the column chosen in the inherited column field; a null time
 * sorts before any time.
 */
package allone.ex01.client.frame.message;

import allone.ex01.client.frame.component.ColumnComparator;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

/**
 * Sorts messages by the column: 0 read state, 1 time, 2 title. A null message sorts first.
 */
public class MessageComparator extends ColumnComparator {

	@Override
	public int compare(Object o1, Object o2) {
		MessageToAccount m1 = (MessageToAccount) o1;
		MessageToAccount m2 = (MessageToAccount) o2;
		if (m1 == m2)
			return 0;
		if (m1 == null)
			return -1;
		if (m2 == null)
			return 1;
		switch (this.column) {
		case 0:
			// Difference of the read states: a state of 0 against 1 gives -1, so state 0 sorts
			// first in ascending order.
			return m1.getIsRead() - m2.getIsRead();
		case 1:
			if (m1.getTime() == null || m2.getTime() == null)
				return m1.getTime() == null ? (m2.getTime() == null ? 0 : -1) : 1;
			return m1.getTime().compareTo(m2.getTime());
		case 2:
			// String.valueOf turns a null title into the text "null", which then sorts as ordinary
			// text.
			return String.valueOf(m1.getTitle()).compareTo(String.valueOf(m2.getTitle()));
		default:
			return 0;
		}
	}
}
