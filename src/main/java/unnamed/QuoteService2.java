/*
 * Singleton around one session from ServiceFactory. login connects it from the source config path
 * with this object as handler. accept forwards incoming quotes and gateway info to QuoteFacade,
 * and transform passes trade request packets to TradeDispatcher2. The query methods send a request
 * with a timeout and unpack the OPFather reply, turning a failed reply into an exception that
 * carries its error code.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS1001;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS1011;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS1012;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS2001;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS1001;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS1011;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS1012;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS2001;
import allone.util.net.multi.exception.NoSessionException;
import allone.util.net.multi.monitor.struct.Monitor_Data;

import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

public class QuoteService2 implements MessageHandler {
    /**
     * Built when the class loads and the constructor is private, so it runs once and every caller
     * shares one session.
     */
    private static final QuoteService2 INSTANCE = new QuoteService2();
    
    private SessionService session = null;
    
    /**
     * Singleton pattern
     * @return  Instance of this class
     */
    public static QuoteService2 getInstance(){
        return INSTANCE;
    }
    
    private QuoteService2(){
        session = ServiceFactory.createSessionService();
    }
    
    /**
     * Reads the path from ConfigLoader and passes this object as the handler; the result is
     * connectFromFile's own boolean.
     */
    public boolean login(){
        return session.connectFromFile(ConfigLoader.getInstance().getSourceConfigPath(), this);
    }
    
    public void logout(){
        session.disconnect();
    }
    
    /**
     * Gets the delay time for data process 
     */
    public long getDelay(){
        return 0;
    }
    
    @Override
    public void accept(Object message) {
    	// Routes by runtime type: QuoteData goes to onQuote and QuoteGateWayInforFather goes to
    	// onGateWayInfor. Any other type, and null, is dropped without notice.
    	if(message instanceof QuoteData) {
    		QuoteData qd = (QuoteData)message;
        	QuoteFacade.getInstance().onQuote(qd);
    	}else if(message instanceof QuoteGateWayInforFather){
    		QuoteGateWayInforFather qgt = (QuoteGateWayInforFather)message;
    		QuoteFacade.getInstance().onGateWayInfor(qgt);
    	}
    	
    }

    @Override
    public Object transform(Object message) {
        // Only trade request packets get an answer, built by TradeDispatcher2.dispatch; anything
        // else, null included, yields null.
        if(message instanceof CQTSIPFather){
            return TradeDispatcher2.getInstance().dispatch((CQTSIPFather)message);
        }
        
        return null;
    }
    
    /**
     * Returns getFromSession's reply unchanged; each query below casts it to OPFather.
     */
    public Object send(Object msg, long timeout) throws NoSessionException {
        return session.getFromSession(msg, timeout);
    }

    public void sendAsync(String respId, long timeout, Object msg) {
        session.putToSession(respId, timeout, msg);
    }
        
    public Monitor_Data getMonitor(){
        return session.getMonitorData();
    }
    
    public QuoteData[] queryQuotes(){
    	try {
	        // The timeout is 60*1000 = 60000. The reply is cast to OP_QS1001 only after isSucceed,
	        // so a reply of another type fails as a ClassCastException.
	        OPFather res = (OPFather)send(new IP_QS1001(), 60*1000);
	        if(res.isSucceed()){
	        	return ((OP_QS1001)res).getDatas();
	        }else{
	        	// Thrown inside the try so the catch rethrows it unwrapped, together with
	        	// NoSessionException and runtime failures.
	        	throw new Exception("OP error :"+res.getErrCode());
	        }
    	}catch(Throwable e) {
    		throw sneakyThrow(e);
    	}
    }

    public HistoricData[] queryHistory(String inst, int cycle){
    	try {
	        IP_QS1011 ip = new IP_QS1011();
	        ip.setInstrument(inst);
	        ip.setCycle(cycle);
	        // Limit 1000 and timeout 30*1000 = 30000; the reply's list is copied into a
	        // HistoricData array.
	        ip.setLimit(1000);
	        
	        OPFather res = (OPFather)send(ip, 30*1000);
	        if(res.isSucceed()){
	        	return (HistoricData[])((OP_QS1011)res).getList().toArray(new HistoricData[0]);
	        }else{
	        	throw new Exception("OP error :"+res.getErrCode());
	        }
	
    	}catch(Throwable e) {
    		throw sneakyThrow(e);
    	}
    }
    
    public HistoricData[] queryHistoryBefore(String inst, int cycle, long end_time){
    	try {
	        IP_QS1012 ip = new IP_QS1012();
	        ip.setInstrument(inst);
	        ip.setCycle(cycle);
	        ip.setLimit(500);
	        // Sets the same fields as queryHistory plus the end time, with limit 500 instead of
	        // 1000.
	        ip.setEndTime(end_time);
	        
	        OPFather res = (OPFather)send(ip, 30*1000);
	        if(res.isSucceed()){
	        	return (HistoricData[])((OP_QS1012)res).getList().toArray(new HistoricData[0]);
	        }else{
	        	throw new Exception("OP error :"+res.getErrCode());
	        }
    	}catch(Throwable e) {
    		throw sneakyThrow(e);
    	}
    }
    
    public int[] queryCycles(){
    	try {
	        OPFather res = (OPFather)send(new IP_QS2001(), 60*1000);
	        if(res.isSucceed()){
	        	return ((OP_QS2001)res).getCycles();
	        }else{
	        	throw new Exception("OP error :"+res.getErrCode());
	        }
    	}catch(Throwable e) {
    		throw sneakyThrow(e);
    	}
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as itself and no RuntimeException is
        // ever returned. Callers write throw sneakyThrow(e) only so the method visibly ends there.
        throw (T) thrown;
    }
}
