package allone.ex01.client.frame.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import jedi.v7.comm.datastruct.DB.MessageToAccount;

import org.junit.Test;

/**
 * The message frame lists the dealer's messages newest first; a message that comes again once
 * read replaces its row, so the unread state clears.
 */
public class MessageTableModelTest {

	private static MessageToAccount msg(String guid, long time, int isRead) {
		MessageToAccount m = new MessageToAccount();
		m.setGuid(guid);
		m.setTitle("title " + guid);
		m.setTime(new Timestamp(time));
		m.setIsRead(isRead);
		return m;
	}

	@Test
	public void readMessageReplacesItsRowAndRowsStayNewestFirst() throws Exception {
		final MessageTableModel model = new MessageTableModel();
		// Off the event thread the model hands the work over and waits.
		model.addDataArray(new Object[] { msg("a", 1000, 1), msg("b", 3000, 0), msg("c", 2000, 1) });
		assertEquals(3, model.getRowCount());
		assertEquals("b", ((MessageToAccount) model.getValueAt(0, 1)).getGuid());
		assertEquals("a", ((MessageToAccount) model.getValueAt(2, 2)).getGuid());
		assertTrue(model.hasUnReadMessage());

		MessageToAccount read = msg("b", 3000, 1);
		model.addData(read, true);
		assertEquals(3, model.getRowCount());
		assertSame(read, model.getValueAt(0, 0));
		assertFalse(model.hasUnReadMessage());
	}
}
