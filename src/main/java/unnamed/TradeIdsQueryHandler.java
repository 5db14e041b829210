/*
 * Fetches trade ids from DealerTradeIdDao.getTradeIds and returns them on an OP_QG1041; a DAO
 * exception yields success false, ERR_Unknown and the exception message.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1041;
import allone.quote.terminal.v01.comm.ipop.OP_QG1041;

public class TradeIdsQueryHandler extends TransactionalHandler {    

    @Override
    protected OPFather4QT doExecute(IPFather4QT IP) {
        //init received instruction
        IP_QG1041 instruction=(IP_QG1041)IP;
        //init return instruction
        OP_QG1041 OP_G1041=new OP_QG1041(instruction);
        OPFather4QT OP=null;        
    	String[] ids =null;
        
        try{
        	DealerTradeIdDao dealerTradeIdDao = (DealerTradeIdDao)getService(DealerTradeIdDao.class);
        	ids = dealerTradeIdDao.getTradeIds();
        }catch(Exception e){ 
            e.printStackTrace();
            OP_G1041.setSucceed(false);
            OP_G1041.setErrCode("ERR_Unknown");
            OP_G1041.setErrMessage(e.getMessage());            

            return OP_G1041;
        }        
        OP_G1041.setSucceed(true);                
        // The array is passed through as returned, so a null from the DAO reaches the reply as
        // null ids with success true.
        OP_G1041.setTradeIds(ids);
        return OP_G1041;
    }

    
}
