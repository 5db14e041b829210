/*
 * Checks a dealer's name and password for a QG3027 login request and returns the result in
 * OP_QG3027. PasswordCheckDao.checkPassword returns a check type and may fill a list with Integer
 * flags. The dealer record is loaded from DealerDao and attached to the reply only when the check
 * type is 0.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3027;
import allone.quote.terminal.v01.comm.ipop.OP_QG3027;

import java.util.ArrayList;

/**
 * 用户登录
 * 
 *
 */
public class DealerLoginHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3027 qg = (IP_QG3027)ipFather;
		OP_QG3027 qgop = new OP_QG3027(qg);
		if (qg.getDealerName() == null || qg.getPassword() == null) {
			qgop.setErrCode("ERR_HaveNullValue");
			return qgop;
		}
		
		// checkPassword fills this list with Integer values, which are copied into the reply after
		// the try block.
		ArrayList loginPassNeedToChange = new ArrayList();
		int checktype;
		try {
			PasswordCheckDao passwordCheckDao = (PasswordCheckDao)this.getService(PasswordCheckDao.class);
			checktype = passwordCheckDao.checkPassword(qg.getDealerName(), qg.getPassword(), loginPassNeedToChange);
			if (checktype == 0) {
				DealerDao dealerDao = (DealerDao)this.getService(DealerDao.class);
				qgop.setDealer(dealerDao.findByName(qg.getDealerName()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			qgop.setErrCode("ERR_TradeFailed");
			qgop.setErrMessage(e.getMessage());
			return qgop;
		} 
		
		// Each element is passed to setLoginPassNeedChange in list order; an empty list makes no
		// call.
		for (int i = 0; i < loginPassNeedToChange.size(); i++) {
			qgop.setLoginPassNeedChange(((Integer)loginPassNeedToChange.get(i)).intValue());
		}
		// Any check type reaches this point when no exception occurred, so non-zero results are
		// also returned with succeed true.
		qgop.setChecktype(checktype);
		qgop.setSucceed(true);
		return qgop;
	}
	
}
