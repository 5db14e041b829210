/*
 * Changes a dealer's password from an IP_QG3001 through PasswordChangeDao and returns the DAO's
 * integer result as the type on an OP_QG3001.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3001;
import allone.quote.terminal.v01.comm.ipop.OP_QG3001;

public class PasswordChangeHandler extends TransactionalHandler {
	    
	    @Override
	    protected OPFather4QT doExecute(IPFather4QT IP) {
	        //init received instruction
	        IP_QG3001 instruction=(IP_QG3001)IP;
	        //init return instruction
	        OP_QG3001 OP_G3001=new OP_QG3001(instruction);        	     
	        
	        // Dealer name, old password and new password must all be present; otherwise
	        // ERR_HaveNullValue returns before the DAO is called.
	        if (instruction.getDealerName()==null ||
	            instruction.getOldPassword()==null ||
	            instruction.getNewPassword()==null){
	            
	            OP_G3001.setErrCode("ERR_HaveNullValue");
	            return OP_G3001;
	        }	  
	        
	        int type=0;
	        try{
	          PasswordChangeDao dealerDAO = (PasswordChangeDao)getService(PasswordChangeDao.class);	        	
	          type=dealerDAO.changePassword(instruction.getDealerName(),instruction.getOldPassword(),instruction.getNewPassword());
	        }catch(Exception e){
	            e.printStackTrace();
	            // DAO exceptions report TDB_ERR_UpdateFailed with the exception message. Success
	            // means only that the DAO call returned, and the type value is passed through
	            // unchanged.
	            OP_G3001.setErrCode("TDB_ERR_UpdateFailed");
	            OP_G3001.setErrMessage(e.getMessage());
	            return OP_G3001;            
	        }
	        
	        OP_G3001.setType(type);
	        OP_G3001.setSucceed(true);
	        return OP_G3001;
	    }
	    
}
