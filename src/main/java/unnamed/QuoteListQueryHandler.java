/*
 * Returns current quotes from QuoteDocManager on an OP_QG1901: all quotes for search type 0, or
 * those for the instrument names in the IP_QG1901 vector for type 1.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1901;
import allone.quote.terminal.v01.comm.ipop.OP_QG1901;
import allone.quote.terminal.doc.QuoteDocManager;

public class QuoteListQueryHandler  extends TransactionalHandler {
    @Override
    protected OPFather4QT doExecute(IPFather4QT IP) {
        //init received instruction
        IP_QG1901 instruction=(IP_QG1901)IP;
        //init return instruction
        OP_QG1901 OP_G1901=new OP_QG1901(instruction);                        
                
        // Quotes are served only once QuoteGateway2's document reports initialized; before that
        // every request fails with ERR_Unknown.
        if(!QuoteGateway2.getDoc().isInitialized()){
            OP_G1901.setSucceed(false);
            OP_G1901.setErrCode("ERR_Unknown");
            OP_G1901.setErrMessage("DocCaptain not InitFinished!");
            return OP_G1901;
        }
        
        java.util.LinkedList quoteList=null;
        // Unlike the market data handlers, the list from QuoteDocManager is set on the reply as
        // returned, with no element copy.
        if(instruction.getSearchType()==0){
        	quoteList=QuoteDocManager.getInstance().getAllQuotes();
        }else if(instruction.getSearchType()==1) {        	
            java.util.Vector instruments=instruction.getInstruments();
            if(instruments==null){
            	OP_G1901.setErrCode("ERR_HaveNullValue");
            	OP_G1901.setErrMessage("instrument vector is null");
                return OP_G1901;
            }
            quoteList=QuoteDocManager.getInstance().getQuotes((String[])instruments.toArray(new String[0]));                        
        }else{
            // Unknown search types return ERR_TypeError with success unset.
            OP_G1901.setErrCode("ERR_TypeError");
            return OP_G1901;
        }
        
        OP_G1901.setQuoteList(quoteList);        
        OP_G1901.setSucceed(true);
        return OP_G1901;
    }
}
