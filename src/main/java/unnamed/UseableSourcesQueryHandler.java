/*
 * Replies to an IP_QG1904 with the source names from QuoteGateway2's source frame, set on an
 * OP_QG1904 marked successful; the instruction's fields are not read.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1904;
import allone.quote.terminal.v01.comm.ipop.OP_QG1904;

public class UseableSourcesQueryHandler extends TransactionalHandler {    

    @Override
    protected OPFather4QT doExecute(IPFather4QT IP) {
        //init received instruction
        IP_QG1904 instruction=(IP_QG1904)IP;
        //init return instruction
        OP_QG1904 OP_G1904=new OP_QG1904(instruction);        
        
        OP_G1904.setUseableSources(QuoteGateway2.getSourceFrame().getSourceNames());
        OP_G1904.setSucceed(true);
        return OP_G1904;   
    }
}
