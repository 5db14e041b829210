/*
 * Answers a dealer operate-log query. The instruction is cast to IP_QG1088, and its filter fields
 * go to DealerOperateLogLegacyDao.queryOperateLogs, which comes from getService. The rows come
 * back on an OP_QG1088 built from the same instruction. Any exception yields a failed reply with
 * ERR_Unknown and the exception message.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1088;
import allone.quote.terminal.v01.comm.ipop.OP_QG1088;

import java.util.ArrayList;

public class DealerLogQueryHandler  extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT IP) {

        //init received instruction
        IP_QG1088 instruction=(IP_QG1088)IP;
        //init return instruction
        OP_QG1088 OP_G1088=new OP_QG1088(instruction);
        OPFather4QT OP=null;        
        ArrayList list=null;
        
        try{    
        	DealerOperateLogLegacyDao dealerTradeIdDao = (DealerOperateLogLegacyDao)getService(DealerOperateLogLegacyDao.class);
        	// Arguments are positional and must match the DAO's order: top count, IP, rid, role
        	// type, dealer name, success flag, trade id, then from and to time.
        	list = dealerTradeIdDao.queryOperateLogs(
         			  instruction.getTopNum(),
                instruction.getIpAddress(),
                instruction.getRid(),
                instruction.getRoleType(),
                instruction.getDealerName(),
                instruction.getIsSucceed(),
                instruction.getTradeId(),
                instruction.getFromTime(),
                instruction.getToTime());
        }catch(Exception e){     
        	e.printStackTrace();
            OP_G1088.setSucceed(false);
            OP_G1088.setErrCode("ERR_Unknown");
            OP_G1088.setErrMessage(e.getMessage());
            
            return OP_G1088;
        }        
        OP_G1088.setSucceed(true);                
        // toArray throws ArrayStoreException if any returned element is not a QT_DealerOperateLog.
        OP_G1088.setLogs((QT_DealerOperateLog[])list.toArray(new QT_DealerOperateLog[0]));
        return OP_G1088;
    }

}
