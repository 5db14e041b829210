/*
 * Keeps the latest quote of each instrument. Quotes arrive from a configured provider through an
 * inner receiver, and each accepted quote is republished to this store's own receivers through
 * sendQuote. A quote is kept only if its instrument exists in the OrigDataCaptain singleton and it
 * is not older than the stored quote. The store also listens for instrument changes, dropping the
 * quotes of removed or renamed instruments, and holds yesterday-close prices that take precedence
 * over a quote's own value. A missing quote is fetched from the provider on demand.
 */
package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.AbstractQuoteDataProvider;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.InstrumentListener;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QuoteDataStore extends AbstractQuoteDataProvider implements InstrumentListener{
	private static final long serialVersionUID = 5629622015043342539L;
	
	/**
	 * Maps each instrument name to the latest accepted QuoteData.
	 */
	protected ConcurrentHashMap quoteDataMap;
	
	/**
	 * YClosePrice
	 */
	private Map yclosePriceMap = new ConcurrentHashMap();
	
	private AbstractQuoteDataProvider quoteDataProvider;
	
	/**
	 * This receiver is registered with the provider and is also called directly by getQuoteData.
	 */
	QuoteReceiver quoteReceiver;
	
	class QuoteReceiver4QuoteDataStore implements QuoteReceiver {
		
		private static final long serialVersionUID = 3781628956742965167L;

		/**
		 * Synchronized on the receiver, so the check, compare, store and send steps of concurrent
		 * quotes run one at a time.
		 */
		public synchronized boolean receiveQuote(QuoteData quoteData) {
			if( quoteData != null ){
				//如果不是需要统计的合约，则抛弃
				if(!OrigDataCaptain.getInstance().isExistInstrument(quoteData.getInstrument()))
					return false;
				
				QuoteData quoteData_ = getQuoteDataFromMap(quoteData.getInstrument());
				if( quoteData_ != null ){
					//如果新来的行情模型的产生时间比原有的要小，则抛弃该点
					if(quoteData_.getQuoteTime() > quoteData.getQuoteTime()){
						return false;
					}
					quoteDataMap.put(quoteData.getInstrument(), quoteData);
					
					// 通知行情变化
					sendQuote(quoteData);
				}else{
					quoteDataMap.put(quoteData.getInstrument(), quoteData);
					
					// 通知行情变化
					sendQuote(quoteData);
				}
				
				// 行情数据已经被接受，返回true
				return true;
			}else{
				// 行情数据为空，返回false
				return false;
			}
		}

		public String getInstrument() {
			return null;
		}
		
	}

	private InstrumentListener instruListener;
	
	/**
	 * <p>构造方法
	 *
	 */
	public QuoteDataStore(){
		init();
 	}
	
	/**
	 * <p>创建合约变化的监听器
	 *
	 * @return					创建的合约变化的监听器
	 */
	protected InstrumentListener createInstrumentListener(){
		return new InstrumentListener(){

			public void instrumentAdded(Instrument instrument) {
			}

			public void instrumentChanged(Instrument oldInstrument, Instrument newInstrument) {
				if( oldInstrument != null && newInstrument != null ){
					// When the names differ, the old quote is removed and the new name gets a
					// quote only when one arrives.
					if( !oldInstrument.getInstrument().equals(newInstrument.getInstrument()) ){
						//删除原有合约的行情记录
						quoteDataMap.remove(oldInstrument.getInstrument());
					}else{
						//更新合约，不清空所有历史数据
						QuoteData quoteData = getQuoteDataFromMap(newInstrument.getInstrument());
						if( quoteData != null ){
							// The stored quote is replaced by a clone of itself, so its data stays
							// the same.
							quoteData = (QuoteData)quoteData.clone();
							quoteDataMap.put(quoteData.getInstrument(), quoteData);
						}
					}
				}
			}

			public void instrumentRemoved(Instrument instrument) {
				if( instrument != null ){
					quoteDataMap.remove(instrument.getInstrument());
				}
			}
			
		};
	}
	
	/**
	 * <p>初始化模型
	 *
	 */
	private void init(){
		quoteDataMap = new ConcurrentHashMap();
		quoteReceiver = new QuoteReceiver4QuoteDataStore();
		instruListener = createInstrumentListener();
	}
	/**
	 * <p>从行情模型的备份Map中获取最新行情模型
	 * 
	 * @param instrument		合约（该方法不对instrument的合法性做判断）
	 * @return					最新行情模型或者null
	 */
	final QuoteData getQuoteDataFromMap(String instrument){
		return (QuoteData)quoteDataMap.get(instrument);
	}
	
	/**
	 * <p>获取最新行情模型
	 *
	 * @param instruName	合约的代码
	 * @return				最新行情模型或者null
	 */
	public QuoteData getQuoteData( String instruName ){
		if( instruName == null )
			return null;
		QuoteData qd = getQuoteDataFromMap(instruName);
		
		if( qd == null && OrigDataCaptain.getInstance().isExistInstrument(instruName) ){
			// The fetched quote goes through the receiver, so the same checks and notifications
			// apply. With no provider, getNewQuoteData gives null, the receiver rejects it, and
			// null is returned.
			quoteReceiver.receiveQuote(getNewQuoteData(instruName));
			return getQuoteDataFromMap(instruName);
		}
		return qd;
	}
	
	/**
	 * <p>获取所有行情模型
	 *
	 * @return					所有行情模型
	 */
	public QuoteData[] getAllQuoteData(){
		synchronized( quoteDataMap ){
			return (QuoteData[])(quoteDataMap.values().toArray(new QuoteData[0]));
		}
	}
	
	/**
	 * <p>设置实时的行情模型提供者
	 *
	 * @param quoteDataProvider_	实时的行情模型提供者
	 */
	public synchronized void setQuoteDataProvider( AbstractQuoteDataProvider quoteDataProvider_ ){
		if( quoteDataProvider_ != null ){
			// Only a different earlier provider is unhooked; a null argument leaves the current
			// provider as it is.
			if( quoteDataProvider != null && quoteDataProvider != quoteDataProvider_){
				//解除监听
				quoteDataProvider.removeQuoteReceiver(quoteReceiver);
			}
			quoteDataProvider = quoteDataProvider_;
			//监听行情
			this.quoteDataProvider.addQuoteReceiver(quoteReceiver);
		}
	}
	
	/**
	 * <p>清理对象的内部状态
	 */
	public void destroy(){
		// The provider is unhooked under the same lock that setQuoteDataProvider uses, then the
		// stored quotes are cleared.
		super.destroy();
		
		synchronized( this ){
			if( quoteDataProvider != null ){
				//解除监听
				quoteDataProvider.removeQuoteReceiver(quoteReceiver);
			}
		}
		
		quoteDataMap.clear();
	}
	
	/**
	 * <p>从最新行情提供者中读取最新行情模型
	 *
	 * @param instruName		合约代码
	 * @return					新的行情模型
	 */
	final QuoteData getNewQuoteData( String instruName ){
		// Returns null when no provider has been set.
		if( quoteDataProvider != null ){
			return quoteDataProvider.getQuoteData(instruName);
		}
		return null;
	}

	/**
	 * Delegates to the listener from createInstrumentListener, which a subclass can override.
	 */
	public void instrumentAdded(Instrument instrument) {
		instruListener.instrumentAdded(instrument);
	}

	public void instrumentChanged(Instrument oldInstrument, Instrument newInstrument) {
		instruListener.instrumentChanged(oldInstrument, newInstrument);
	}

	public void instrumentRemoved(Instrument instrument) {
		instruListener.instrumentRemoved(instrument);
	}
	
	public double getYClosePrice(String instrument){
		Double yclosePriceObject = (Double)this.yclosePriceMap.get(instrument);
		// For example, after setYClosePrice("A", 10.5) this returns 10.5; otherwise it returns the
		// quote's value, possibly fetched from the provider, or 0 when there is no quote.
		if(yclosePriceObject == null){
			QuoteData quoteData = this.getQuoteData(instrument);
			if(quoteData == null)
				return 0;
			return quoteData.getYclosePrice();
		}else
			return yclosePriceObject;
	}
	
	public void setYClosePrice(String instrument, double yclosePrice){
		// The value is boxed to Double and replaces any earlier price for the instrument.
		this.yclosePriceMap.put(instrument, yclosePrice);
	}
}
