/*
 * Saves the dealer role carried by an IP_QG3021 through DealerRoleDao.insertOrUpdate and reports
 * the outcome on an OP_QG3021; DAO exceptions become a failed reply with ERR_Unknown.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3021;
import allone.quote.terminal.v01.comm.ipop.OP_QG3021;

public class DealerRoleUpdateHandler  extends TransactionalHandler {
	    
	    @Override
	    protected OPFather4QT doExecute(IPFather4QT IP) {
	        //init received instruction
	        IP_QG3021 instruction=(IP_QG3021)IP;
	        //init return instruction
	        OP_QG3021 OP_G3021=new OP_QG3021(instruction);        	     
	        
	        // A null role or role name returns early with ERR_HaveNullValue without touching the
	        // DAO; success is not set on this path, so the flag keeps OP_QG3021's default.
	        if (instruction.getDealerRole()==null ||
	            instruction.getDealerRole().getRoleName()==null ){
	            
	            OP_G3021.setErrCode("ERR_HaveNullValue");
	            return OP_G3021;
	        }
	        
	        try{
	        	DealerRoleDao dealerRoleDao = (DealerRoleDao)getService(DealerRoleDao.class);
		          dealerRoleDao.insertOrUpdate(instruction.getDealerRole());
	        }catch(Exception e){
	            e.printStackTrace();
	            OP_G3021.setSucceed(false);
	            OP_G3021.setErrCode("ERR_Unknown");
	            OP_G3021.setErrMessage(e.getMessage());

	            return OP_G3021;            
	        }
	          OP_G3021.setSucceed(true);
	        	return OP_G3021;
	    }	      
}
