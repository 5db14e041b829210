/*
 * Fetches market data from QuoteGateway2's source frame for the named source and returns it as a
 * LinkedList on an OP_QG1902. Search type 0 passes true and no names; type 1 passes false and the
 * requested instrument names; any other type is rejected with ERR_TypeError.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG1902;
import allone.quote.terminal.v01.comm.ipop.OP_QG1902;

import jedi.v7.quote.common.MarketData;

public class MarketDataQueryHandler extends TransactionalHandler {    

    @Override
    protected OPFather4QT doExecute(IPFather4QT IP) {
        //init received instruction
        IP_QG1902 instruction=(IP_QG1902)IP;
        //init return instruction
        OP_QG1902 OP_G1902=new OP_QG1902(instruction);
        java.util.LinkedList quoteList=new java.util.LinkedList();
        
        MarketData[] mds=null;
        if(instruction.getSearchType()==0)
          mds=QuoteGateway2.getSourceFrame().getMarketData(instruction.getSourceName(),true,null);
        else if(instruction.getSearchType()==1){
          java.util.Vector instruments=instruction.getInstruments();
          // Type 1 needs the instrument vector; a null one returns ERR_HaveNullValue before the
          // source frame is queried.
          if(instruments==null){
          	OP_G1902.setErrCode("ERR_HaveNullValue");
          	OP_G1902.setErrMessage("instrument vector is null");
              return OP_G1902;
          }
          mds=QuoteGateway2.getSourceFrame().getMarketData(instruction.getSourceName(),false,(String[])instruments.toArray(new String[0]));          
        }else{
        	OP_G1902.setErrCode("ERR_TypeError");
            return OP_G1902;
        }
        
        // Copied element by element so the reply holds a LinkedList in the frame's order.
        for(int i=0;i<mds.length;i++){
          quoteList.add(mds[i]);
        }
        
        OP_G1902.setQuoteList(quoteList);        
        OP_G1902.setSucceed(true);
        return OP_G1902;   
    }
}
