/*
 * Replies to an IP_QG1905 with the source states from QuoteGateway2's source frame on an OP_QG1905
 * marked successful; the instruction supplies no filter and no error is reported.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1905;
import allone.quote.terminal.v01.comm.ipop.OP_QG1905;

public class SourceStateQueryHandler  extends TransactionalHandler {
    
    @Override
    protected OPFather4QT doExecute(IPFather4QT IP) {
        //init received instruction
        IP_QG1905 instruction=(IP_QG1905)IP;
        //init return instruction
        OP_QG1905 OP_G1905=new OP_QG1905(instruction);        

        OP_G1905.setStateList(QuoteGateway2.getSourceFrame().getSourceStates());        
        OP_G1905.setSucceed(true);
        return OP_G1905; 
    }
}
