package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3022;
import allone.quote.terminal.v01.comm.ipop.OP_QG3022;

/**
 * 删除角色 (QG3022, sent by DealerService.deleteDealerRole)
 * 
 *
 */
public class DealerRoleHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3022 qg = (IP_QG3022)ipFather;
		OP_QG3022 qgop = new OP_QG3022(qg);
		// A missing role or role name is rejected before any service is looked up, so the delete
		// never receives null.
		if (qg.getDealerRole() == null || qg.getDealerRole().getRoleName() == null) {
			qgop.setErrCode("ERR_HaveNullValue");
			return qgop;
		}
		
		try {
			DealerRoleDao dealerRoleDao = (DealerRoleDao)this.getService(DealerRoleDao.class);
			dealerRoleDao.deleteByRoleName(qg.getDealerRole().getRoleName());
		} catch (Exception e) {
			e.printStackTrace();
			qgop.setSucceed(false);
			qgop.setErrCode("ERR_Unknown");
			qgop.setErrMessage(e.getMessage());
			return qgop;
		} 
		qgop.setSucceed(true);
		return qgop;
	}
	
}
