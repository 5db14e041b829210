/*
 * Keeps the local document in step with the configuration service. Every 30 seconds one singleton
 * thread requests the system config, then the market open times, then the instruments. It compares
 * each reply with what QuoteGateway2.getDoc() holds. For anything that differs, it sends an update
 * message through the trade channel and then reloads that part through DocLoader. Each sync method
 * is public and catches its own exceptions, so a failure in one does not stop the others or end
 * the loop.
 */
package allone.quote.terminal.doc;

import allone.quote.terminal.v01.QG.forCtrl.client.ipop.IP_QG8001;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.IP_QG8003;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.IP_QG8004;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.OP_QG8001;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.OP_QG8003;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.OP_QG8004;
import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG6901;
import allone.quote.terminal.v01.comm.ipop.IP_QG6903;
import allone.quote.terminal.v01.comm.ipop.IP_QG6904;

import java.util.ArrayList;

import unnamed.QtMultiServiceClient;
import unnamed.QuoteGateway2;

public class ConfigSyncThread extends Thread {
	/**
	 * Created eagerly, but run only loops once a caller starts the thread.
	 */
	private static ConfigSyncThread instance = new ConfigSyncThread();
	
	public static ConfigSyncThread getInstance(){
		return instance;
	}

	@Override
	public void run() {
		while(!QuoteGateway2.isStopped()){
			syncAll();
			
			try{
				// An interrupted sleep is only printed and the loop goes on; only
				// QuoteGateway2.isStopped ends it.
				sleep(30 * 1000);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	private void syncAll(){
		syncSystemConfig();
		syncMarketOpenTimes();
		syncInstruments();
	}
	
	public void syncSystemConfig(){
		try{
			IP_QG8001 iq = new IP_QG8001();
			
			OPFather4QT response = QtMultiServiceClient.getInstance().request(iq);			
			// A failed reply leaves the local copy as it is until the next pass.
			if(!response.isSucceed()){
				return;
			}
			
			OP_QG8001 oq = (OP_QG8001)response;
			QT_SystemConfig systemConfig = oq.getSystemConfig();
			QT_SystemConfig checker = QuoteGateway2.getDoc().getSystemConfig();
			// Only when check rejects the received config is it forwarded and reloaded.
			if(!checker.check(systemConfig)){
				IP_QG6901 iq2 = new IP_QG6901();
				iq2.setSystemConfig(systemConfig);
				QuoteGateway2.getTrade().send(iq2);
				
				// The reload runs after the update has been handed to the trade channel.
				DocLoader.getInstance().loadSystemConfig();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void syncMarketOpenTimes(){
		try{
			IP_QG8003 iq = new IP_QG8003();
			
			OPFather4QT response = QtMultiServiceClient.getInstance().request(iq);			
			if(!response.isSucceed()){
				return;
			}
			
			OP_QG8003 oq = (OP_QG8003)response;
			QT_MarketOpenTime[] marketOpenTimes = oq.getMarketOpenTimes();
			
			ArrayList ups = new ArrayList();
			for(QT_MarketOpenTime marketOpenTime:marketOpenTimes){
				QT_MarketOpenTime checker = QuoteGateway2.getDoc().getMarketOpenTime(marketOpenTime.getMarketOpenTimeType());
				// An open-time type with no local entry counts as changed, so new types are sent
				// as well as altered ones.
				if(checker == null || !checker.check(marketOpenTime)){
					ups.add(marketOpenTime);
				}
			}
			
			// Nothing is sent or reloaded when every received entry passes check.
			if(ups.size() > 0){
				IP_QG6903 iq2 = new IP_QG6903();
				iq2.setMarketOpenTimes((QT_MarketOpenTime[])ups.toArray(new QT_MarketOpenTime[0]));
				QuoteGateway2.getTrade().send(iq2);
				
				DocLoader.getInstance().loadMarketOpenTimes();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void syncInstruments(){
		try{
			IP_QG8004 iq = new IP_QG8004();
			
			OPFather4QT response = QtMultiServiceClient.getInstance().request(iq);			
			if(!response.isSucceed()){
				return;
			}
			
			OP_QG8004 oq = (OP_QG8004)response;
			QT_Instrument[] instruments = oq.getInstruments();
			ArrayList ups = new ArrayList();
			for(QT_Instrument instrument:instruments){
				QT_Instrument checker = QuoteGateway2.getDoc().getInstrument(instrument.getInstrument());
				if(checker == null || !checker.check(instrument)){
					// For an instrument already known locally, shade and autoRates are copied from
					// the local copy, so the update carries the local values of those two fields
					// rather than the service's.
					if(checker != null){
						instrument.setShade(checker.getShade());
						instrument.setAutoRates(checker.getAutoRates());
					}
					ups.add(instrument);
				}
			}
			
			if(ups.size() > 0){
				IP_QG6904 iq2 = new IP_QG6904();
				iq2.setInstruments((QT_Instrument[])ups.toArray(new QT_Instrument[0]));
				QuoteGateway2.getTrade().send(iq2);
				
				DocLoader.getInstance().loadInstruments();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
