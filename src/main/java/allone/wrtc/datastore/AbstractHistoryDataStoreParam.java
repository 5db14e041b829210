/*
 * Holds one HistoryDataType's records in two lists: origHisDataList for loaded or merged records,
 * and cumulateHisDataList for records built from live quotes. init sorts the initial data and
 * moves the record at the newest end into the cumulative list. receiveQuote then extends or
 * replaces the newest cumulative record through the subclass hooks and notifies
 * HistoryDataCumulateListener. combineHistoryData adds older records. List access is synchronized
 * on hisDataLock, and checkDataCapacity runs after each growth, cutting the store to its STEPGAP
 * newest records once it exceeds MAXDATANUM.
 */
package allone.wrtc.datastore;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataComparator;
import allone.wrtc.datastore.comm.HistoryDataStoreParam;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.datastore.util.WrtcQuoteUtil;
import allone.wrtc.datastore.util.EventListenerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.event.EventListenerList;

/**
 * 历史数据存储参数抽象类,用于为各个历史数据提供类提供历史数据存储和合并功能<br>
 * 该类提供实时行情数据并将其实时的累加到历史数据列表中以达到合成各种历史数据的功能
 */
public abstract class AbstractHistoryDataStoreParam implements HistoryDataStoreParam{
	private static final long serialVersionUID = 2557518640817659146L;
	/**
	 * Once the total exceeds 38000, the store is rebuilt from only the 3500 newest records.
	 */
	public static final int MAXDATANUM = 38000; //存储的最大数据NUM
    public static final int STEPGAP = 3500;  //当历史数据超过MAXDATANUM时，只保留最新的STEPGAP条数据
	private List origHisDataList;//原始历史
	private List cumulateHisDataList;//累加的历史数据列表
	private HistoryDataType hisDataType;//历史数据类型
	private boolean desc;//是否以逆序存储
	private boolean needCumualte;
	private boolean cumulateBid;
	private HistoryDataComparator comparator;
	private EventListenerList listenerList;
	/**
	 * Reentrant, so checkDataCapacity can call init, and init can call checkDataCapacity, while
	 * the lock is held.
	 */
	private Object hisDataLock = new Object();
	/**
	 * 构造函数,初始化该历史数据参数
	 * @param hisDataType 历史数据类型
	 * @param desc 是否以逆序存储历史数据
	 * @param cumulateBid 是叫价还是成交价(对成交量不起作用)
	 */
	public AbstractHistoryDataStoreParam(HistoryDataType hisDataType,List initDataList, boolean desc,boolean cumulateBid,boolean needCumualte){
		this.hisDataType = (HistoryDataType)hisDataType.clone();
		this.desc = desc;
		this.cumulateBid = cumulateBid;
		this.needCumualte = needCumualte;
		listenerList = new EventListenerList();
		this.cumulateHisDataList = new ArrayList();
		this.origHisDataList = new ArrayList();
		// Runs last because it needs desc and both freshly created lists.
		init(initDataList);
	}
	/**
	 * @return 在合成该历史数据时的报价,叫价(true)还是成交价(false)
	 * 注意:对于成交量来说,该值不起作用
	 */
	public boolean isCumulateBidPrice() {
		return cumulateBid;
	}
	/**
	 * @return 该类型的历史数据是否需要合成(累加实时行情)
	 */
	public boolean isNeedCumulate() {
		return needCumualte;
	}

	/**
	 * @return 返回该参数对应的历史数据类型
	 */
	public HistoryDataType getHistoryDataType() {
		return (HistoryDataType)hisDataType.clone();
	}
	/**
	 * @return true表示该历史数据列表是逆序存放
	 */
	public boolean isSortAsDesc() {
		return desc;
	}

	/**
	 * 存储历史数据
	 * @param dataList
	 */
	private void init(List dataList){
		synchronized(hisDataLock){
			cumulateHisDataList.clear();
			origHisDataList.clear();
			// Rebuilt on each init; receiveQuote, combineHistoryData and getHistoryDataArray reuse
			// it.
			this.comparator = new HistoryDataComparator(isSortAsDesc());
			if(dataList != null && !dataList.isEmpty()){
				origHisDataList.addAll(dataList);
				if(!origHisDataList.isEmpty()){
					Collections.sort(origHisDataList, comparator);//排序
					if(isSortAsDesc()){
						// Descending order puts the newest record first, ascending puts it last.
						// Moving it into the cumulative list makes it the record the next quote
						// amends. For example, 5 loaded records leave 4 original and 1 cumulative.
						cumulateHisDataList.add(origHisDataList.remove(0));
					}else{
						cumulateHisDataList.add(origHisDataList.remove(origHisDataList.size()-1));
					}
				}
			}
			checkDataCapacity();
		}
	}
	/**
	 * 检查存储数据容量是否超出边界,如果超出边界则只保留最新的一部分数据
	 */
	private void checkDataCapacity(){
		synchronized(hisDataLock){			
			if(getDataNum() <= this.MAXDATANUM) return;
			else{
				// Example with 38001 records: the merged array is in stored order, and its 3500
				// newest entries (front if desc, back if ascending) go to init. There they are
				// re-sorted, and all but the newest move into the original list. The nested check
				// then returns, since 3500 is under the limit.
				HistoryData[] datas = getHistoryDataArray();
				HistoryData[] dropedDatas = new HistoryData[STEPGAP];
				if(isSortAsDesc()){
					System.arraycopy(datas, 0, dropedDatas, 0, STEPGAP);
				}else{
					System.arraycopy(datas, datas.length - STEPGAP, dropedDatas, 0, STEPGAP);
				}
				init(new ArrayList(Arrays.asList(dropedDatas)));
			}			
		}
	}
	
	/**
	 * 将实时行情累加到周期数据中
	 * @param lastData 该周期的最后一条数据(可为null)
	 * @param quoteData 实时行情
	 * @param dataCycle 周期
	 * @param cumulateBid 以叫价(true)还是成交价(false)合成
	 * @return 更新后的或新的周期数据,新周期时isNewData()为true
	 */
	public abstract CycleData cumulateToCycleData(CycleData lastData, QuoteData quoteData, int dataCycle, boolean cumulateBid);

	/**
	 * 由实时行情生成TIK数据
	 */
	public abstract TikData cumulateToTikData(QuoteData quoteData);

	/**
	 * 接收行情进行数据合成
	 */
	public boolean receiveQuote(QuoteData quoteData) {
		if(quoteData == null) return false;
		boolean result = false;
		synchronized(hisDataLock){
			//检查合约是否符合要求
			if(!isNeedCumulate() 
				|| !quoteData.getInstrument().equalsIgnoreCase(hisDataType.getInstrument())){
				return false;
			}		
			if(hisDataType.isTik()){
				TikData tDataOld = null;
				if(!cumulateHisDataList.isEmpty()){
					tDataOld = (TikData)cumulateHisDataList.get(cumulateHisDataList.size()-1);
				}
				try{
					// Each quote yields a new tick record. Listeners receive a clone, and they are
					// called while hisDataLock is held.
					TikData tikData = cumulateToTikData(quoteData);
					cumulateHisDataList.add(tikData);
					checkDataCapacity();
					newDataLineCreated((TikData)tikData.clone());//发出通知
					result = true;
				}catch(Exception e){
					e.printStackTrace();
					return false;
				}
			}else{//分钟和日线合成
				CycleData cDataOld = null;
				if(!cumulateHisDataList.isEmpty()){
					cDataOld = (CycleData)cumulateHisDataList.get(cumulateHisDataList.size()-1);
				}	
				try{
					CycleData cData = cumulateToCycleData(cDataOld,quoteData,	hisDataType.getDataCycle(),cumulateBid);
					// A new cycle is appended and announced. Otherwise the updated record takes
					// cDataOld's place at the end, and no listener is told.
					if(cData.isNewData()){
						cumulateHisDataList.add(cData);
						checkDataCapacity();
						newDataLineCreated((CycleData)cData.clone());
					}else{
						cumulateHisDataList.remove(cDataOld);
						cumulateHisDataList.add(cData);
					}
					result = true;
				}catch(Exception e){
					e.printStackTrace();
					return false;
				}
			}							
		}
		return result;
	}
	
	private static void addDataToBaseListByReverseOrder(ArrayList baseList,List sourceList){
		HistoryData[] WrtcArray = null;
		// Copies sourceList under its own monitor, then appends the copy last to first: [a,b,c]
		// appends c, b, a.
		synchronized(sourceList){
			 WrtcArray = (HistoryData[])sourceList.toArray(new HistoryData[0]);		
		}
		baseList.ensureCapacity(baseList.size() + WrtcArray.length);
		
		for(int i = WrtcArray.length -1 ; i >=0 ; i--){
			baseList.add(WrtcArray[i]);
		}
		
	}
	/**
	 * 返回当前的历史数据表,表中数据的排列顺序由isSortAsDesc()决定
	 * @return 历史数据列表
	 */
	public HistoryData[] getHistoryDataArray() {		
		ArrayList baseList = new ArrayList();
		synchronized(hisDataLock){
			// For desc, the cumulative list is reversed so its newest comes first, and the
			// original list follows in its stored order.
			if(isSortAsDesc()){
				//倒序遍历，并添加累加数据到基础数据中
				addDataToBaseListByReverseOrder(baseList,cumulateHisDataList);
				baseList.addAll(origHisDataList);
			}else{
				baseList.addAll(origHisDataList);
				baseList.addAll(cumulateHisDataList);
			}	
		}
		
		//3、如果是分时数据以下代码使得数据中出现空白以适应分时图
		try{
			int dataCycle = hisDataType.getDataCycle();
			// Only cycle 317 is rewritten by fixTimeShareData, using the previous close and market
			// open time, and then re-sorted. This part runs outside the lock; a failure is printed
			// and the list built so far is returned.
			if( dataCycle == 317){
					float yclose = (float) OrigDataCaptain.getInstance().getYclosePrice(hisDataType.getInstrument());
					java.util.Date openTime = OrigDataCaptain.getInstance()
								.getMktOpenTime(hisDataType.getInstrument());
					baseList = WrtcQuoteUtil.fixTimeShareData(yclose,baseList,openTime);
					//原始数据和累加数据结合后重排
					Collections.sort(baseList,comparator);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	
		// The array's runtime type follows isTik, so callers can cast to TikData[] or CycleData[].
		if(getHistoryDataType().isTik()){
			return (TikData[])baseList.toArray(new TikData[0]);
		}else{
			return (CycleData[])baseList.toArray(new CycleData[0]);			
		}		
	}
	
	/**
	 * 按指定顺序获得历史数据数组
	 */
	public HistoryData[] getHistoryDataArray(boolean desc) {	
		synchronized(hisDataLock){
			// The stored order is delegated to the no-argument form, including its cycle 317
			// rewriting; the reversed forms built below skip that rewriting.
			if(isSortAsDesc() == desc) return getHistoryDataArray();
			ArrayList baseList = new ArrayList();
			// Reversing the original list gives the requested opposite order. For desc, the
			// reversed cumulative list goes in front; for ascending, the cumulative list follows
			// as stored.
			addDataToBaseListByReverseOrder(baseList,origHisDataList);
			if(desc){
				ArrayList tmplist = new ArrayList();
				addDataToBaseListByReverseOrder(tmplist,cumulateHisDataList);
				tmplist.addAll(baseList);
				baseList = tmplist;
				if(getHistoryDataType().isTik()){
					return (TikData[])baseList.toArray(new TikData[0]);
				}else{
					return (CycleData[])baseList.toArray(new CycleData[0]);			
				}//else
			}//if(desc)
			else{
				baseList.addAll(new ArrayList(cumulateHisDataList));
				if(getHistoryDataType().isTik()){
					return (TikData[])baseList.toArray(new TikData[0]);
				}else{
					return (CycleData[])baseList.toArray(new CycleData[0]);			
				}//else
			}//else
		}
	}

	/**
	 * @return 该历史数据对应的合约
	 */
	public String getInstrument() {
		return hisDataType.getInstrument();
	}
	/**
	 * 添加历史数据累加监听器
	 */
	public boolean addHistoryDataCumulateListener(HistoryDataCumulateListener listener) {
		boolean result = false;
		// Only listeners for exactly this store's type are added; false tells the caller the
		// listener was refused.
		if(listener != null
			&& this.getHistoryDataType().equals(listener.getHistoryDataType())){
			EventListenerUtil.addListener(listener, HistoryDataCumulateListener.class, listenerList);
			result = true;
		}		
		return result;
	}
	/**
	 * 移除历史数据累加监听器
	 */
	public void removeHistoryDataCumulateListener(HistoryDataCumulateListener listener){
		if(listener != null){
			EventListenerUtil.removeListener(listener, HistoryDataCumulateListener.class, listenerList);
		}		
	}
	private void newDataLineCreated(HistoryData newData){
		// getListeners returns an array, so adding or removing listeners during the loop does not
		// change this pass.
		HistoryDataCumulateListener[] listeners = listenerList.getListeners(HistoryDataCumulateListener.class);
		for(HistoryDataCumulateListener listener : listeners){
			listener.newHistoryDataCreated(newData);
		}		
	}
	
	/**
	 * 合并历史数据.<br>
	 * 条件:<br>
	 * 1、原始数据与新老交替要连续<br>
	 * 2、数据列表中元素类型或是TikData或是CycleData
	 */
	public final boolean combineHistoryData(HistoryData[] mergeDatas){
		if(mergeDatas == null || mergeDatas.length == 0) return false;
		synchronized(hisDataLock){	
			//1、排序
			List baseList = new ArrayList(Arrays.asList(mergeDatas));
			Collections.sort(baseList,comparator);		
			mergeDatas = (HistoryData[])baseList.toArray(new HistoryData[0]);		
			//当前表没有数据的情况
			HistoryData cHD = null;
			// cHD is the oldest stored record: the last entry when desc, the first when ascending.
			HistoryData[] dataArray = getHistoryDataArray();
			if(dataArray != null && dataArray.length > 0){
				if(isSortAsDesc()){
					cHD = dataArray[dataArray.length -1];
				}else{
					cHD = dataArray[0];
				}		
			}
			// An empty store takes the merge data as a fresh initial load.
			if(cHD == null){
				init(Arrays.asList(mergeDatas));
				return true;
			}
			//2、确认原始表和历史数据表连接点
			long cur = cHD.getDataTime();
			int index = 0;
			if(isSortAsDesc()){
				int temp = mergeDatas.length;
				for(int i = 0 ; i < mergeDatas.length; i++){
					// Descending: index is the first merge record older than cHD, and it and all
					// later records are appended. If none is older, index is the array length and
					// no merge record is appended.
					if(mergeDatas[i].getDataTime()< cur){
						temp = i; break;
					}
				}
				index = temp;
				
				// Example, desc: cur is 100 and the merge times are [120, 100, 90, 80]. index is
				// 2, so 90 and 80 are appended after the stored records.
				for(int i = index; i < mergeDatas.length; i++){
					this.origHisDataList.add(mergeDatas[i]);
				}
				checkDataCapacity();
				return true;
			}else{				
				// Ascending: index is the last merge record older than cHD, and records 0..index
				// are placed before the original list. With cur 100 and [80, 90, 100, 120], index
				// is 1, so 80 and 90 are prepended; -1 prepends nothing.
				int temp = -1;
				for(int i = mergeDatas.length-1 ; i >= 0 ; i--){
					if(mergeDatas[i].getDataTime() < cur){
						temp = i; break;
					}
				}
				index = temp;					
				// Merge records at or after cHD's time are left out, so times already stored are
				// not duplicated.
				List newOrigList = new ArrayList(index + this.origHisDataList.size() + 2);
				for(int i = 0; i <= index ; i++){
					newOrigList.add(mergeDatas[i]);
				}
				newOrigList.addAll(this.origHisDataList);
				this.origHisDataList = newOrigList;
				checkDataCapacity();
				return true;
			}
					
		}		
	}
	
	/**
	 * 当前store中数据的数值
	 * @return 数据条数
	 */
	public int getDataNum(){
		synchronized(hisDataLock){
			return origHisDataList.size() + cumulateHisDataList.size();
		}
	}
}
