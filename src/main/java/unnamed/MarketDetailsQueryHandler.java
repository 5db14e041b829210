/*
 * Mirrors the market data query for MarketDetails. Search type 0 asks the source frame with true
 * and no names; type 1 passes false and the instrument names from the IP_QG1903 vector. The result
 * goes back as a LinkedList on an OP_QG1903.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1903;
import allone.quote.terminal.v01.comm.ipop.OP_QG1903;

import jedi.v7.quote.common.MarketDetails;

public class MarketDetailsQueryHandler extends TransactionalHandler {
	    
	    @Override
	    protected OPFather4QT doExecute(IPFather4QT IP) {
	        //init received instruction
	        IP_QG1903 instruction=(IP_QG1903)IP;
	        //init return instruction
	        OP_QG1903 OP_G1903=new OP_QG1903(instruction);
	        java.util.LinkedList quoteList=new java.util.LinkedList();
	        
	        MarketDetails[] mds=null;
	        if(instruction.getSearchType()==0)
	          mds=QuoteGateway2.getSourceFrame().getMarketDetails(instruction.getSourceName(),true,null);
	        else if(instruction.getSearchType()==1){
	          // Vector elements must be Strings, since toArray into a String array throws
	          // ArrayStoreException otherwise.
	          java.util.Vector instruments=instruction.getInstruments();
	          if(instruments==null){
	          	OP_G1903.setErrCode("ERR_HaveNullValue");
	          	OP_G1903.setErrMessage("instrument vector is null");
	              return OP_G1903;
	          }
	          mds=QuoteGateway2.getSourceFrame().getMarketDetails(instruction.getSourceName(),false,(String[])instruments.toArray(new String[0]));          
	        }else{
	        	// Any search type other than 0 or 1 returns ERR_TypeError without querying and
	        	// with success left unset.
	        	OP_G1903.setErrCode("ERR_TypeError");
	            return OP_G1903;
	        }
	        
	        for(int i=0;i<mds.length;i++){
	          quoteList.add(mds[i]);
	        }
	        
	        OP_G1903.setQuoteList(quoteList);        
	        OP_G1903.setSucceed(true);
	        return OP_G1903;   
	    }

}
