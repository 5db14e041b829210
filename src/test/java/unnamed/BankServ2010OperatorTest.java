package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import jedi.v7.bankserver.comm.infor.client.INFO_BankServ2010;

import org.junit.Test;

/**
 * The bank server's deposit/withdraw completion push reaches the client's NAME_ON_DW_COMPLETE
 * event (shown by the status bar's DWMessageAlert) with its message.
 */
public class BankServ2010OperatorTest {

	@Test
	public void completionPushPostsTheMessage() {
		final List messages = new ArrayList();
		DataListener listener = new DataListener() {
			public void onDataChange(DataEvent event) {
				messages.add(event.getData());
			}
		};
		DataEventBus.getInstance().addListener(listener, "NAME_ON_DW_COMPLETE");
		try {
			INFO_BankServ2010 info = new INFO_BankServ2010();
			info.setMessage("Deposit 100.00 done");

			ConfigManager.getInstance().onInfor(info);

			assertEquals(1, messages.size());
			assertEquals("Deposit 100.00 done", messages.get(0));
		} finally {
			DataEventBus.getInstance().removeListener(listener, "NAME_ON_DW_COMPLETE");
		}
	}
}
