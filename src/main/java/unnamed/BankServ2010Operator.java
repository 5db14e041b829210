/*
 * Turns an incoming INFO_BankServ2010 into a "NAME_ON_DW_COMPLETE" DataEvent that carries the
 * info's message, then fires it on the shared DataEventBus.
 */
package unnamed;

import jedi.v7.bankserver.comm.infor.client.INFO_BankServ2010;
import jedi.v7.comm.datastruct.information.InforFather;

public class BankServ2010Operator extends InfoOperator {

	@Override
	public void handle(InforFather infoIn) {
		INFO_BankServ2010 info = (INFO_BankServ2010)infoIn;
		String message = info.getMessage();
		DataEvent dwEvent = new DataEvent("NAME_ON_DW_COMPLETE");
		dwEvent.setData(message);
		DataEventBus.getInstance().fireDataChange(dwEvent);
	}

}
