/*
 * Handles QG1005 dealer searches: it checks the condition type, queries DealerDao2 with the
 * condition, role type and description flag, and returns the found dealers as an array.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1005;
import allone.quote.terminal.v01.comm.ipop.OP_QG1005;

import java.util.ArrayList;

/**
 * @Description:通过条件搜索相应(非)做市商列表
 */
public class SearchDealerHandler extends TransactionalHandler {

	@Override
	protected OPFather4QT doExecute(IPFather4QT ip)  {
		IP_QG1005 qg1005 = (IP_QG1005) ip;
		OP_QG1005 op = new OP_QG1005(qg1005);
		
		// 搜索类型只允许 0 到 3
		if (qg1005.getConditionType() < 0 || qg1005.getConditionType() > 3 ) {
			// Returns early with an error code, so no query runs for an invalid type.
			op.setErrCode("ERR_TypeError");
			op.setErrMessage("search type error!");
			return op;
		}
		ArrayList<QT_Dealer>  result = null;
		try {
			// DealerDao2 comes from getService, which the base class provides; any exception from
			// the lookup or the query lands in the catch below.
			result = ((DealerDao2) getService(DealerDao2.class)).findDealers(qg1005.getConditionType(),qg1005.getCondition(), qg1005.getRoleType(), qg1005.isNeedDescription());
		} catch (Exception e) {
			e.printStackTrace();
			op.setSucceed(false);
			// The exception message is passed back to the client, and the reply is marked
			// unsuccessful.
			op.setErrCode("ERR_Unknown");
			op.setErrMessage(e.getMessage());
			return op;
		}
		
		op.setSucceed(true);
		// The list is copied into an array because the reply carries dealers as an array.
		op.setDaelers(result.toArray(new QT_Dealer[0]));
		return op;
	}
}
