/*
 * One shared entry point that builds the instrument, quote, history and trade-day stores, links
 * them together and forwards calls to them. init feeds live quotes from the quote store into the
 * history store and subscribes both to instrument changes, so the instruments added here decide
 * which quotes are kept and which history is tracked. getInstance creates the instance lazily
 * under a lock. destroyCaptain undoes those links and empties every store, but the instance itself
 * stays. Market open and close lookups fall back to 04:00 today when the context returns null.
 */
package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.AbstractQuoteDataProvider;
import allone.wrtc.datastore.BasicDataCycleJusticer;
import allone.wrtc.datastore.HistoryDataCumulateListener;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataListener;
import allone.wrtc.datastore.comm.HistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataProvider;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.comm.InstrumentListener;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;
import allone.wrtc.datastore.transfer.HistoryDataStoreParamFactory;
import allone.wrtc.datastore.util.DateUtil;

import java.util.Date;

public class OrigDataCaptain implements BasicDataCycleJusticer{
	private static final long serialVersionUID = 4541399029541477077L;
	//服务成员变量
	private InstrumentStore instrumentStore;
	private HistoryDataStore hisDataStore;
	private QuoteDataStore quoteDataStore;
	private QuoteSysContext quoteSysCtx;
	
	/**
	 * Created lazily by getInstance and never set back to null, so after destroyCaptain the same
	 * emptied instance is returned.
	 */
	private static OrigDataCaptain instance = null;
	private static Object initLock = new Object();
	
	private OrigDataCaptain(){
		init();
	}
	
	/**
	 * This returns the history store's justicer; this class's own BasicDataCycleJusticer methods
	 * also delegate to the history store.
	 */
	public BasicDataCycleJusticer getBasicDataCycleJusticer(){
		return hisDataStore.getBasicDataCycleJusticer();
	}
	
	public void setHistoryDataStoreParamFactory(HistoryDataStoreParamFactory factory){
		hisDataStore.setHistoryDataStoreParamFactory(factory);
	}
	
	public HistoryDataStoreParamFactory getHistoryDataStoreParamFactory(){
		return hisDataStore.getHistoryDataStoreParamFactory();
	}
	
	public static OrigDataCaptain getInstance(){
		// The lock makes check-and-create one step, so concurrent first callers share a single
		// instance.
		synchronized(initLock){
			if( instance == null )
				instance = new OrigDataCaptain();
		}
		return instance;
	}
	
	private void init(){
		this.instrumentStore = new InstrumentStore();
		this.quoteDataStore = new QuoteDataStore();
		// The history store takes the quote store at construction, so the quote store must be
		// created first.
		this.hisDataStore = new HistoryDataStore(this.quoteDataStore);

        //监听实时行情
        this.quoteDataStore.addQuoteReceiver(this.hisDataStore);
        //监听需要获取历史数据的合约
        instrumentStore.addInstrumentListener(this.quoteDataStore);
        // Both stores receive every add, change and remove from the instrument store.
        instrumentStore.addInstrumentListener(this.hisDataStore);
        
        quoteSysCtx = new DefaultQuoteSysContext();
	}
	
	public QuoteSysContext getQuoteSysCtx() {
		return quoteSysCtx;
	}
	
	public void setBasicDataCycleJusticer(BasicDataCycleJusticer justicer){
		this.hisDataStore.setBasicDataCycleJusticer(justicer);
	}
	
	public String[] getAllInstrumentNames(){
		return this.instrumentStore.getAllInstrumentNames();
	}
	
	public Instrument getInstrument(String instrument){
		return this.instrumentStore.getInstrument(instrument);
	}
	
	public void addInstrument( Instrument instrument ){
		this.instrumentStore.addInstrument(instrument);
	}
	
	public boolean isExistInstrument(String instrument){
		return this.instrumentStore.isExistInstrument(instrument);
	}
	
	public void addInstruments( Instrument[] instruments ){
		this.instrumentStore.addInstruments(instruments);
	}
	
	public Instrument[] getAllInstrument(){
		return this.instrumentStore.getAllInstruments();
	}
	
	public void removeInstrument( String instrument ){
		this.instrumentStore.removeInstrument(instrument);
	}
	
    public QuoteData getQuoteData(String instrument){
		return this.quoteDataStore.getQuoteData(instrument);
	}
	
	public QuoteData[] getAllQuoteData(){
		return this.quoteDataStore.getAllQuoteData();
	}
	
	public HistoryData[] getHistoryDataArray(HistoryDataType dataType){
		return this.hisDataStore.getHistoryDataArray(dataType);
	}
	
	public HistoryData[] getHistoryDataArray(HistoryDataType dataType, boolean allowLog){
		return this.hisDataStore.getHistoryDataArray(dataType, allowLog);
	}
	
	public void addQuoteReceiver( QuoteReceiver quoteReceiver ){
		this.quoteDataStore.addQuoteReceiver(quoteReceiver);
	}
	
	public void removeQuoteReceiver( QuoteReceiver quoteReceiver ){
		this.quoteDataStore.removeQuoteReceiver(quoteReceiver);
	}
	
	public void addInstrumentListener( InstrumentListener instruListener ){
		this.instrumentStore.addInstrumentListener(instruListener);
	}
	
	public void removeInstrumentListener( InstrumentListener instruListener ){
		this.instrumentStore.removeInstrumentListener(instruListener);
	}
	
	public void addHistoryDataListener( HistoryDataListener hisDataListener ){
		this.hisDataStore.addHistoryDataListener(hisDataListener);
	}
	
	public void removeHistoryDataListener( HistoryDataListener hisDataListener ){
		this.hisDataStore.removeHistoryDataListener(hisDataListener);
	}
	
	public void setHistoryDataProvider( HistoryDataProvider hisDataProvider ){
		this.hisDataStore.setHistoryDataProvider(hisDataProvider);
	}
	
	public void setQuoteDataProvider(AbstractQuoteDataProvider dataProvider){
		quoteDataStore.setQuoteDataProvider(dataProvider);
	}
	
	/**
	 * Removes the links made in init, then empties the quote, history and instrument stores; init
	 * is not run again afterwards.
	 */
	protected void destroy(){
		//解除行情模型和合约模型的映射
		//解除请求历史数据和合约模型的映射
		//清除最新行情模型
		//清除历史数据模型
		
		//解除行情的存储
		quoteDataStore.removeQuoteReceiver(hisDataStore);
		//解除合约变化对行情模型的影响
		instrumentStore.removeInstrumentListener(quoteDataStore);
		//解除合约变化对历史数据模型的影响
		instrumentStore.removeInstrumentListener(hisDataStore);
		
		//清除最新行情
		quoteDataStore.destroy();
		//清除历史数据
		hisDataStore.destroy();
		//清除合约
		instrumentStore.destroy();
	}
	
	public static void destroyCaptain(){
		// Does nothing if getInstance was never called.
		if( instance != null ){
			instance.destroy();
		}
	}

	public int[] getAllBasicDataCycle() {
		return hisDataStore.getAllBasicDataCycle();
	}

	public boolean isBasicDataCycle(int dataCycle) {
		return hisDataStore.isBasicDataCycle(dataCycle);
	}
	
	public String[] getUsedInstruments(){
		return hisDataStore.getUsedInstruments();
	}

	public boolean isRequestingHistoryData(HistoryDataType dataType) {
		return hisDataStore.isRequestingHistoryData(dataType);
	}

	public boolean isRequestingHistoryData() {
		return hisDataStore.isRequestingHistoryData();
	}

	/**
	 * Both time bounds go unchanged to the history store's re-fetch.
	 */
	public HistoryData[] regetHistoryData(HistoryDataType dataType, long time1, long time2) {
		return hisDataStore.regetHistoryData(dataType, time1, time2);
	}

	public void addHistoryDataLoadProgressListener(HistoryDataLoadProgressListener hiProgListener) {
		hisDataStore.addHistoryDataLoadProgressListener(hiProgListener);
	}

	public void removeHistoryDataLoadProgressListener(HistoryDataLoadProgressListener hiProgListener) {
		hisDataStore.removeHistoryDataLoadProgressListener(hiProgListener);
	}

	public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener hisCumListener) {
		return hisDataStore.addHistoryDataCumulateListener(hisCumListener);
	}

	public void removeHistoryDataCumulateListener(HistoryDataCumulateListener hisCumListener) {
		hisDataStore.removeHistoryDataCumulateListener(hisCumListener);
	}
	
	/**
	 * A yesterday-close price set through setYClosePrice takes precedence over the quote's value;
	 * the result is 0 when neither exists.
	 */
	public double getYclosePrice(String instrument){
		return quoteDataStore.getYClosePrice(instrument);
	}
	
	public void setYClosePrice(String instrument, double yclosePrice){
		quoteDataStore.setYClosePrice(instrument, yclosePrice);
	}
	
	public void setMktOpenTime(String dateStr, Date date){
		this.quoteSysCtx.setMktOpenTime(dateStr, date);
	}
	
    /**
     * The default context returns its open time plus one day; the 04:00-today fallback applies
     * only when a context returns null.
     */
    public Date getMktCloseTime(String systemDate){
    	Date res = this.quoteSysCtx.getMktCloseTime(systemDate);
    	if(res != null)
    		return res;
    	else
    		return DateUtil.parseDateTime(DateUtil.formatDay(new Date())+" 04:00:00");
    }
	
    /**
     * 返回某交易日的开盘时间
     */
	public Date getMktOpenTime(String systemDate){
		// Same fallback as getMktCloseTime, used only when the context gives null.
		Date res = this.quoteSysCtx.getMktOpenTime(systemDate);
		if(res != null)
			return res;
		else {
			return DateUtil.parseDateTime(DateUtil.formatDay(new Date())+" 04:00:00");
		}
	}
	
	/**
	 * 设置当前交易日
	 */
	public void setCurrentTradeDay(String currentTradeDay) {
		this.quoteSysCtx.setCurrentTradeDay(currentTradeDay);
	}
	
	/**
	 * 在行情系统开盘时需调用该方法
	 */
	public void onSystemOpened(String queryStart) {
		hisDataStore.onSystemOpened(queryStart);
	}
	
	/**
	 * 在行情系统开盘时需调用该方法
	 */
	public void onSystemOpened() {
		hisDataStore.onSystemOpened();
	}
	
	/**
	 * 获取当前交易日
	 * 如果@setCurrentTradeDay未被调用，则返回null
	 */
	public String getCurrentTradeDay(){
		return this.quoteSysCtx.getCurrentTradeDay();
	}
	
}
