package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1001;
import allone.quote.terminal.v01.comm.info.Quote_QGINFO1002;
import allone.quote.terminal.v01.comm.ipop.IP_QG3002;
import allone.quote.terminal.v01.comm.ipop.OP_QG3002;
import allone.quote.terminal.doc.QuoteDocManager;

import jedi.v7.quote.common.QuoteData;

/**
 * Builds a quote from a manually entered bid, derives the ask, and checks the move against the
 * instrument's spike limit.
 */
public class QuoteUpdateHandler extends TransactionalHandler {
	    
	    @Override
	    protected OPFather4QT doExecute(IPFather4QT IP) {
	        //init received instruction
	        IP_QG3002 instruction=(IP_QG3002)IP;
	        //init return instruction
	        OP_QG3002 OP_QG3002=new OP_QG3002(instruction);   	    	
	    	
	    	QuoteData qd=new QuoteData();
	      //set instrument of QuoteData
	    	qd.setInstrument(instruction.getInstrument());
	    	//set quote time of QuoteData
	    	qd.setQuoteTime(System.currentTimeMillis());
	    	QT_Instrument instrument=QuoteDocManager.getInstance().getInstrument(instruction.getInstrument());
	    	if(instrument==null){
	    	      OP_QG3002.setErrCode("ERR_InstrumentNotValid");
	        		OP_QG3002.setErrMessage("Instrument not found!");
	        		OP_QG3002.setSucceed(false);
	        		return OP_QG3002;
	    	}
	    	//get original bid from instruction
	    	double bidDouble=instruction.getBid();
	    	
	    	// The bid is rounded to digits plus extra digit. For example, digits 4, extra 1 and
	    	// bid 1.234567 give 1.23457.
	    	double bid = roundToDigits(bidDouble,instrument.getDigits()+instrument.getExtraDigit());
	    	double ask = 0.0d;
	    	
	    	QuoteData oldQuote = QuoteDocManager.getInstance().
	    							getQuote(instruction.getInstrument());    
	    	// With no previous quote, ask equals bid unless spread type is 1. With type 1, spreads
	    	// 20 and digits 4 give ask = bid + 0.0020.
	    	if(oldQuote==null){
	    			//use the bid as ask by default
	    			ask = bid;
	    			//if spread type is 1,then set ask
	    			if( instrument.getSpreadType() == 1){  
	    		    //if spread type is 1,then set ask. It is means 基本点差
	    					ask = bid + instrument.getSpreads()*Math.pow(10,-instrument.getDigits());
	    			}
	    	}else{
	  	    //if last quote data is not null. then do following.
	    			//get spreads from instrument information.
	    			double spreads = instrument.getSpreads();
	    			//smallest price unit
	    			double minPoint = Math.pow(10,-instrument.getDigits());
	    			//switch of spread type.
	    			switch(instrument.getSpreadType()){
	    				case 1:
	    					//if spread type is 1,then set ask. It is means 基本点差
	    					ask = bid + spreads*minPoint;
	    					break;
	                // Any other spread type keeps the previous quote's ask-bid gap. For example,
	                // an old gap of 0.00030 gives ask = bid + 0.00030.
	                default:
	    					//otherwise keep the spread of the old quote.
	    					ask = bid + roundToDigits((oldQuote.getAsk() - oldQuote.getBid()),
	    							             instrument.getDigits()+instrument.getExtraDigit());
	            break;
	    			}
	    	}
	        
	      qd.setBid(bid);
	      qd.setAsk(ask);
	      // A first quote is stored as not tradeable and gets no spike check, because there is
	      // nothing to compare it with.
	      if(oldQuote==null){
	    	  qd.setTradeable(false);
	        QuoteGateway2.getQuoteDoc().putQuote(qd);
	        OP_QG3002.setSucceed(true);
	        return OP_QG3002;
	      }	    	
	    		
	    	//get spike from instrument
	    	int spike=instrument.getSpike();
	    	
	    	//判断是否为脉冲

	  		//移去最近一次报价信息			
	  		QuoteDocManager.getInstance().removeQuoteInfo(instruction.getInstrument());							
	  		
	    	// The limit is spike points times the smallest price unit. Spike 50 with digits 4
	    	// allows a bid move of up to 0.0050. Within the limit the quote is stored as
	    	// tradeable. Beyond it the quote is not stored and notices are sent.
	    	if(Math.abs(qd.getBid()- oldQuote.getBid())<= (spike*Math.pow(10,-instrument.getDigits()))){
	  			//不是脉冲
	  			qd.setTradeable(true);
	  			QuoteGateway2.getQuoteDoc().putQuote(qd);				
	  		}else{
	  			//是脉冲
	  			Quote_QGINFO1001 quoteInfo=new Quote_QGINFO1001();
	  			quoteInfo.setSpikeQuoteData(qd);
	  			quoteInfo.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);	  			
	  			//add quoteInfo to QuoteDocManager
	  			QuoteDocManager.getInstance().addQuoteInfo(quoteInfo);
	  			//send info
	  			try{
	  				// Each send failure is printed and ignored so that the remaining notices still
	  				// go out.
	  				QuoteGateway2.getTrade().sendInfo(quoteInfo);	
	  			} catch(Exception e) {
	  				e.printStackTrace();
	  			}	
	  			Quote_QGINFO1002 quoteInfo2=new Quote_QGINFO1002();
	  			quoteInfo2.setName(instruction.getInstrument());
	  			quoteInfo2.setInfoType(1);
	  			quoteInfo2.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);
	  			try{
	  				QuoteGateway2.getTrade().sendInfo(quoteInfo2);	
	  			} catch(Exception e) {
	  				e.printStackTrace();
	  			}	
	  			// Instruments created from this one get the same notice.
	  			for(String createdInstrument : QuoteDocManager.getInstance().getCreatedInstruments(qd.getInstrument())){
	  				Quote_QGINFO1002 quoteInfo3=new Quote_QGINFO1002();
	  				quoteInfo3.setName(createdInstrument);
	  				quoteInfo3.setInfoType(1);
	  				quoteInfo3.setReceiverType(InforFather4QT.RECEIVER_TYPE_SERVER);
	  				try{
	  					QuoteGateway2.getTrade().sendInfo(quoteInfo3);	
	  				} catch(Exception e) {
	  					e.printStackTrace();
	  				}	
	  			}
	  		}	
	    	
	        OP_QG3002.setSucceed(true);
	        return OP_QG3002;
	    }
	    
	    /**
	     * Rounds half up to the given number of decimals and returns the magnitude, so the result
	     * is never negative. Negative digits throw. With digits 2, any value whose magnitude is
	     * below 0.001 returns 0.
	     */
	    private static double roundToDigits(double value,int digits) {
	    	  //取四舍五入
	    	  if(digits<0){
	    	  	throw new IllegalArgumentException("The digits must be a positive integer or zero");
	    	  }
	    	  double dealedValue=value;
	    	  double digitsShift=Math.pow(10,digits);
	    	  if(Math.abs(dealedValue)<1/(digitsShift*10)){
	    	    return 0;
	    	  }else{  
	    		  dealedValue=Math.abs(dealedValue);
	    	    // The cast to long truncates, so adding 0.5 rounds half up. The 1e-8 covers
	    	    // products that fall just short in binary: 1.005*100 is 100.49999999999999, which
	    	    // rounds to 1.01 only because of the nudge.
	    	    double _dealedValue=((long)(dealedValue*digitsShift+0.00000001+0.5))/digitsShift;
	    	    
	    	    return _dealedValue;
	    		  
	    	  }	      	    
	    	}
}
