/*
 * Answers a dealer operate-log query for IP_QG1038 by passing its filters to DealerOperateLogDao2
 * from getService. The rows are returned on an OP_QG1038 built from the instruction. An exception
 * ends the request before any rows are set, with success false, ERR_Unknown and the exception
 * message.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1038;
import allone.quote.terminal.v01.comm.ipop.OP_QG1038;

import java.util.ArrayList;

public class DealerOperateLogQueryHandler extends TransactionalHandler {    

    @Override
    protected OPFather4QT doExecute(IPFather4QT IP) {
        ArrayList list=null;

        //init received instruction
        IP_QG1038 instruction=(IP_QG1038)IP;
        //init return instruction
        OP_QG1038 OP_G1038=new OP_QG1038(instruction);
        OPFather4QT OP=null;        
        
        try{
        	DealerOperateLogDao2 dealerOperateLogDao = (DealerOperateLogDao2)getService(DealerOperateLogDao2.class);
        	// Uses the same positional filter order as the IP_QG1088 handler: top count, IP, rid,
        	// role type, dealer name, success flag, trade id, then the time range.
        	list = dealerOperateLogDao.queryOperateLogs(instruction.getTopNum(), instruction.getIpAddress(), instruction.getRid(), instruction.getRoleType(), instruction.getDealerName(), instruction.getIsSucceed(), instruction.getTradeId(), instruction.getFromTime(), instruction.getToTime());
        }catch(Exception e){ 
        	e.printStackTrace();
            OP_G1038.setSucceed(false);
            OP_G1038.setErrCode("ERR_Unknown");
            OP_G1038.setErrMessage(e.getMessage());            

            return OP_G1038;
        }        
        OP_G1038.setSucceed(true);
        OP_G1038.setDealerOperateLogs((QT_DealerOperateLog[])list.toArray(new QT_DealerOperateLog[0]));
        return OP_G1038;
    }

    
}
