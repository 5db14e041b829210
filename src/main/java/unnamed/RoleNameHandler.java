/*
 * Renames a role for a QG3023 request through RoleNameService.renameRole and replies with
 * OP_QG3023.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3023;
import allone.quote.terminal.v01.comm.ipop.OP_QG3023;

/**
 * 修改角色名称
 * 
 *
 */
public class RoleNameHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3023 qg = (IP_QG3023)ipFather;
		OP_QG3023 qgop = new OP_QG3023(qg);
		// Equal old and new names are rejected along with nulls, all under the same
		// ERR_HaveNullValue code.
		if (qg.getRoleName() == null || qg.getReplaceRoleName() == null || qg.getRoleName().equals(qg.getReplaceRoleName())) {
			qgop.setErrCode("ERR_HaveNullValue");
			return qgop;
		}
		
		try {
			RoleNameService roleNameService = (RoleNameService)this.getService(RoleNameService.class);
			roleNameService.renameRole(qg.getRoleName(), qg.getReplaceRoleName());
		} catch (Exception e) {
			// Service errors become ERR_Unknown with the exception's message and succeed false.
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
