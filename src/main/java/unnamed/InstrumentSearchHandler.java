/*
 * Searches instruments by the IP_QG1010 search type and condition through InstrumentDao2 and
 * returns the matches as a QT_Instrument array on an OP_QG1010.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1010;
import allone.quote.terminal.v01.comm.ipop.OP_QG1010;

import java.util.List;

public class InstrumentSearchHandler extends TransactionalHandler {    

    @Override
    protected OPFather4QT doExecute(IPFather4QT IP) {
        //init received instruction
        IP_QG1010 instruction=(IP_QG1010)IP;
        //init return instruction
        OP_QG1010 OP_G1010=new OP_QG1010(instruction);
        
        try{
    			  OPFather4QT OP=null;
    			  InstrumentDao2 instrumentDao = (InstrumentDao2) getService(InstrumentDao2.class);
    			  List result = instrumentDao.findInstruments(instruction.getSearchType1(), instruction.getCondition1());
            // A toArray failure is caught by the same handler as a DAO failure.
            OP_G1010.setDataVec((QT_Instrument[]) result.toArray(new QT_Instrument[0]));
        }catch(Exception e){ 
        	e.printStackTrace();
            // Failure here uses ERR_TradeFailed and does not set success, unlike the log query
            // handlers, which set ERR_Unknown and success false.
            OP_G1010.setErrCode("ERR_TradeFailed");
            OP_G1010.setErrMessage(e.getMessage());           
            return OP_G1010;
        }        
        
        OP_G1010.setSucceed(true);
        return OP_G1010;
    }
}
