/*
 * Republishes a merchandise change notice on the EventBus as a DATA_ON_MERCHANDISE_CHANGED event
 * whose data is the merchandise vector, for later delivery to subscribers.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV3001;

public class MerchandiseChangeHandler extends InforHandler2 {
	@Override
	public void handle(InforFather container) {
		Info_TRADESERV3001 notify = (Info_TRADESERV3001) container;
		
		AppEvent event = new AppEvent("DATA_ON_MERCHANDISE_CHANGED");
		event.setData(notify.getMerchandiseVec());
		EventBus.getInstance().post(event);
	}
}
