/*
 * Error-code strings for dealer operations, added to the terminal error codes; each value is the
 * code text itself.
 */
package allone.quote.terminal.v01.dealer.comm;

import allone.quote.terminal.v01.comm.TerminalErrors;

public interface DealerErrors extends TerminalErrors
{

	String errSystemReloading = "ERR_SYSTEMRELOADING";
	
	String errFunctionLevel = "ERR_FunctionLevelErr";
	String errDomain = "ERR_DomainErr";
	String errRoleLevel = "ERR_RoleLevelErr";
	String errOperateDealer = "ERR_OperateDealerErr";
	
}
