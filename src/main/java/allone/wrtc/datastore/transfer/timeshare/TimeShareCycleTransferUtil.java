/*
 * Builds open/high/low/close nodes from single quotes. transferToCycleData checks a quote and
 * routes it by cycle code: intraday codes go to toMxData, which buckets times by a fixed
 * millisecond gap, and day, week and month codes go to toDxData, which works by calendar date.
 * Both take the previous node of the same cycle, clone it, and then either start a new node or
 * merge the quote into it, rejecting quotes older than that node. getGapFromCycle and
 * getHistoricalTimeFromGivenTime supply the node boundaries, and the remaining static methods list
 * and test the supported cycle codes.
 */
package allone.wrtc.datastore.transfer.timeshare;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteInterface;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.exception.HistroyDataCumulateException;
import allone.wrtc.datastore.transfer.DefaultCycleTransferUtil;
import lombok.SneakyThrows;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeShareCycleTransferUtil implements QuoteInterface {
	private static final long serialVersionUID = 1728173812322428055L;
	

	//转换周期
	@SneakyThrows
	public static CycleData transferToCycleData(CycleData hisCycleData, QuoteData quoteData,
			int expectedCycle, boolean useBid) {
		
		// Quotes with a zero or negative bid are rejected before any node work.
		if (quoteData.getBid() <=0 )
			throw new HistroyDataCumulateException(hisCycleData, quoteData, expectedCycle,"Bid < 0");

		if (quoteData == null || quoteData.isClose() == true)
			throw new HistroyDataCumulateException(hisCycleData, quoteData, expectedCycle,"closed");

		//====================================================
		//数据合成处理，分别处理各个周期
		switch (expectedCycle) {
		// Intraday codes are aligned by fixed millisecond gaps; 309 to 311 need calendar logic;
		// any other code, 312 included, throws even though getGapFromCycle knows it.
		case 301:
		case 302:
		case 303:
		case 304:
		case 305:
		case 306:
		case 307:
		case 308:
		case 313:
		case 314:
		case 315:
		case 316:
		case 317:
			return toMxData(hisCycleData, quoteData, expectedCycle, useBid);
		case 309:
		case 310:
		case 311:
			return toDxData(hisCycleData, quoteData, expectedCycle, useBid);
		default:
			throw new HistroyDataCumulateException(hisCycleData, quoteData,expectedCycle, "Unknown cycle");
		}
	}
	
	/**
	 * Copies the quote field by field into a new tick; the constructor receives the previous
	 * close, and the data time is set again to the quote time.
	 */
	public static TikData transferToTikData(QuoteData quoteData){
		TikData tikData = new TikData(quoteData.getInstrument(),
				quoteData.getQuoteTime(), quoteData.getYclosePrice());
		tikData.setBid(quoteData.getBid());
		tikData.setAsk(quoteData.getAsk());
		tikData.setDataTime(quoteData.getQuoteTime());
		tikData.setVolume(quoteData.getVolume());
		return tikData;
	}

	//=======================================================
	//private method
	//=======================================================
	private static CycleData toMxData(CycleData hisCycleData,
			QuoteData quoteData, 
			int expectedCycle, 
			boolean useBid) throws HistroyDataCumulateException, ParseException {
	
		// For intraday cycles the gap is under one day, so the date string is never parsed; the
		// result is the quote time snapped to its bucket boundary.
		long quoteTime = getHistoricalTimeFromGivenTime(quoteData.getQuoteTime(), expectedCycle,"");
		if (quoteTime < 0)
			throw new HistroyDataCumulateException(hisCycleData, quoteData, expectedCycle,"Cycle err!");

		//处理NULL值和收盘时间差错
		CycleData cData = null;
		if (hisCycleData == null) {
			//	首次报价
			cData = new CycleData(quoteData.getInstrument(),
					quoteData.getQuoteTime(), 
					quoteData.getQuoteDay(), 
					quoteData.getYclosePrice());
			cData.setNewData(true);
		} else {
			//非首次报价
			cData = (CycleData) hisCycleData.clone();
			// The previous node's time is realigned with the same rule, so equal buckets compare
			// equal: an earlier quote bucket throws, the same bucket merges, a later one starts a
			// node.
			long newNodeTime = getHistoricalTimeFromGivenTime(cData.getDataTime(), expectedCycle, "");
			if (quoteTime<newNodeTime)
				throw new HistroyDataCumulateException(hisCycleData, quoteData, expectedCycle,"Old quote");
			cData.setNewData(newNodeTime < quoteTime);
		}

		// A first quote always counts as new; its data time, built from the raw quote time, is
		// replaced below by the bucket time.
		if (cData.isNewData()) {
			//插入一个新NODE
			cData.setOpenPrice(useBid?quoteData.getBid():quoteData.getAsk());
			cData.setClosePrice(useBid?quoteData.getBid():quoteData.getAsk());
			cData.setHighPrice(useBid?quoteData.getBid():quoteData.getAsk());
			cData.setLowPrice(useBid?quoteData.getBid():quoteData.getAsk());
			cData.setDataTime(quoteTime);
			cData.setVolume(quoteData.getVolume());
		} else {
			//合成分时数据
			cData.setHighPrice(Math.max(useBid?quoteData.getBid():quoteData.getAsk(), hisCycleData.getHighPrice()));
			cData.setLowPrice(Math.min(useBid?quoteData.getBid():quoteData.getAsk(), hisCycleData.getLowPrice()));
			cData.setClosePrice(useBid?quoteData.getBid():quoteData.getAsk());
			cData.setVolume(cData.getVolume() + quoteData.getVolume());
		}
		return cData;
	}

	/**
	 * SneakyThrows lets the checked Exceptions and ParseException below escape without a throws
	 * clause.
	 */
	@SneakyThrows
	private static CycleData toDxData(CycleData hisCycleData,
			QuoteData quoteData, 
			int expectedCycle, 
			boolean isClosePrice) {
		
		//处理NULL值和收盘时间差错
		CycleData cData = null;
		if (hisCycleData == null) {
			//	首次报价
			cData = new CycleData(quoteData.getInstrument(),
					quoteData.getQuoteTime(), 
					quoteData.getQuoteDay(), 
					quoteData.getYclosePrice());
			cData.setNewData(true);
			// A first weekly or monthly node is moved to midnight of that week's Friday or the
			// month's last day; a first daily node keeps the raw quote time.
			if (expectedCycle == 310 || expectedCycle == 311) {
				cData.setDataTime(getHistoricalTimeFromGivenTime(quoteData.getQuoteTime(), expectedCycle, quoteData.getQuoteDay()));
				// quoteDay is rewritten from the aligned time so it names the node's day, not the
				// quote's.
				cData.setQuoteDay(new SimpleDateFormat("yyyy-MM-dd").format(new Date(cData.getDataTime())));
			}
		} else {
			//非首次报价
			cData = (CycleData) hisCycleData.clone();
			if (expectedCycle == 309) {
				//报价时间和节点比较
				int co = quoteData.getQuoteDay().compareTo(hisCycleData.getQuoteDay());
				if (co < 0) {
					throw new Exception("Old quote,Quote Day=" + quoteData.getQuoteDay() + 
							",HisData tradeDay=" + hisCycleData.getQuoteDay());
				}
				cData.setNewData(co > 0);
				cData.setQuoteDay(quoteData.getQuoteDay());
				cData.setDataTime(quoteData.getQuoteTime());

			} else {
				//周期日期和新节点
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// Parsing gives local midnight, which matches the zeroed time fields of
				// getHistoricalTimeFromGivenTime, so node times from either branch can be compared
				// with ==.
				Date date = format.parse(quoteData.getQuoteDay());

				// On the first quote, hisCycleData is null, and 310 and 311 nodes are aligned
				// to the same boundary in the first-quote branch above.
				if (expectedCycle == 311) {
					//默认时间设置在每月最后一天
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					// 设置为月的第一天
					calendar.set(Calendar.DAY_OF_MONTH, 1);
					//在本月内回滚到最后一天
					calendar.roll(Calendar.DAY_OF_MONTH,-1); 

					cData.setQuoteDay(format.format(calendar.getTime()));
					cData.setDataTime(calendar.getTimeInMillis());
				
					// Same month-end time means the same month and a merge; a later one opens a
					// new node; an earlier one throws.
					if (cData.getDataTime() == hisCycleData.getDataTime())
						cData.setNewData(false);
					else if (cData.getDataTime() > hisCycleData.getDataTime())
						cData.setNewData(true);
					else 
						throw new Exception("Old quote,Quote Day=" + quoteData.getQuoteDay() + 
								",HisData tradeDay=" + hisCycleData.getQuoteDay());

				} else if (expectedCycle == 310) {
					 // 默认时间设置在每周五
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					// The week it lands in follows the default locale's
					// first day of the week.
					calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);

					cData.setQuoteDay(format.format(calendar.getTime()));
					cData.setDataTime(calendar.getTimeInMillis());

					// Same rule as the monthly case, keyed on the Friday of the quote's week.
					if (cData.getDataTime() == hisCycleData.getDataTime())
						cData.setNewData(false);
					else if (cData.getDataTime() > hisCycleData.getDataTime())
						cData.setNewData(true);
					else 
						throw new Exception("Old quote,Quote Day=" + quoteData.getQuoteDay() + 
								",HisData tradeDay=" + hisCycleData.getQuoteDay() + 
								",Node data=" + cData.getQuoteDay());

				} else {
					throw new Exception("Unknow cycle for " + expectedCycle);
				}
			}
		}

		// Daily nodes take open, high, low, amount and volume straight from the quote's own
		// values, and close is always the bid whatever the flag says.
		if (expectedCycle == 309) {
			//日K线数据取值
			cData.setOpenPrice(quoteData.getOpenPrice());
			cData.setClosePrice(quoteData.getBid());
			cData.setHighPrice(quoteData.getHighPrice());
			cData.setLowPrice(quoteData.getLowPrice());
			cData.setAmount(quoteData.getAmount());
			cData.setVolume(quoteData.getVolume());
		} else if (cData.isNewData()) {
			//插入一个新NODE
			cData.setOpenPrice(isClosePrice?quoteData.getBid():quoteData.getAsk());
			cData.setClosePrice(isClosePrice?quoteData.getBid():quoteData.getAsk());
			cData.setHighPrice(isClosePrice?quoteData.getBid():quoteData.getAsk());
			cData.setLowPrice(isClosePrice?quoteData.getBid():quoteData.getAsk());
			cData.setAmount(quoteData.getAmount());
			cData.setVolume(quoteData.getVolume());
		} else {
			//合成分时数据
			cData.setHighPrice(Math.max(isClosePrice?quoteData.getBid():quoteData.getAsk(), hisCycleData.getHighPrice()));
			cData.setLowPrice(Math.min(isClosePrice?quoteData.getBid():quoteData.getAsk(), hisCycleData.getLowPrice()));
			cData.setClosePrice(isClosePrice?quoteData.getBid():quoteData.getAsk());
			// Weekly and monthly merges add amount and volume onto the running totals.
			cData.setAmount(cData.getAmount() + quoteData.getAmount());
			cData.setVolume(cData.getVolume() + quoteData.getVolume());
		}
		return cData;
	}

	/**
	 * Returns the nominal length of one node in milliseconds; codes not listed, such as 300 and
	 * 303's neighbours outside the switch, return 0.
	 */
	public static long getGapFromCycle(int cycle) {
		long l = 0;
		switch (cycle) {
		case 301:
		// 301 and 317 share the same one-minute gap.
		case 317:
			l = 60 * 1000;
			break;
		case 302:
			l = 5 * 60 * 1000;
			break;
		case 303:
			l = 10 * 60 * 1000;
			break;
		case 304:
			l = 15 * 60 * 1000;
			break;
		case 305:
			l = 30 * 60 * 1000;
			break;
		case 306:
			l = 60 * 60 * 1000;
			break;
		case 307:
			l = 90 * 60 * 1000;
			break;
		case 308:
			l = 3 * 60 * 60 * 1000;
			break;
		case 313:
			l = 2 * 60 * 60 * 1000;
			break;
		case 314:
			l = 4 * 60 * 60 * 1000;
			break;
		case 315:
			l = 6 * 60 * 60 * 1000;
			break;
		case 316:
			l = 8 * 60 * 60 * 1000;
			break;
		case 309:
			l = 24 * 60 * 60 * 1000;
			break;
		case 310:
			l = 24 * 60 * 60 * 1000 * 7;
			break;
		case 311:
			// The long literal is needed: 31 days is 2,678,400,000 ms, beyond int's maximum of
			// 2,147,483,647, while seven days at 604,800,000 ms still fit.
			l = 31L * 24 * 60 * 60 * 1000;
			break;
		case 312:
			l = 365L * 24 * 60 * 60 * 1000;
			break;
		}
		return l;
	}

	private static long getHistoricalTimeFromGivenTime(long himTime, 
			int expectedCycle, 
			String tradeDateString) throws ParseException {
		long stockCloseTime = 0L;
		long cycleTime = getGapFromCycle(expectedCycle);
		long nodetime = himTime;
		// Only cycles shorter than a day are bucketed by arithmetic; 309 equals the day gap and so
		// takes the calendar branch.
		if (cycleTime < getGapFromCycle(309)) {
			// The global flag picks the bucket start (floor) or end (ceil); e.g. 1,000,123,456 ms
			// with the 300,000 ms gap of 302 gives 999,900,000 by floor and 1,000,200,000 by ceil,
			// and an exact multiple is unchanged either way.
			if (DefaultCycleTransferUtil.isTimeFloorNoCeil) {
				nodetime = (long) Math.floor(((double) nodetime)/ cycleTime);
				stockCloseTime = nodetime * cycleTime;
			} else {
				nodetime = (long) Math.ceil(((double) nodetime) / cycleTime);
				stockCloseTime = nodetime * cycleTime;
			}
		} else {
			// 日、周、月数据按交易日期计算节点时间
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// Here the time is taken from the trade date string, not from himTime.
			Date date = format.parse(tradeDateString);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);

			// Daily nodes stay at midnight of the trade date.
			if (expectedCycle == 309) {
			} else if (expectedCycle == 311) {
				// 默认时间设置在每月最后一天
				c.set(Calendar.DAY_OF_MONTH, 1);
				c.roll(Calendar.DAY_OF_MONTH,-1 );
			} else if (expectedCycle == 310) {
				// 默认时间设置在每周五
				c.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
			}
			stockCloseTime = c.getTimeInMillis();
		}
		return stockCloseTime;
	}
	
	/**
	 * Every time-share cycle is its own basic cycle.
	 */
	public static int convertToBasicCycle(int cycle){
		return cycle;
	}
	
	/**
	 * Linear scan over a freshly built array of the fourteen basic codes.
	 */
	public static boolean isBasicCycle(int cycle){
		int[] cycles = getAllBasicDataCycle();
		for(int i=0;i<cycles.length;i++){
			if(cycles[i] == cycle)
				return true;
		}
		return false;
	}
	
	//返回支持的全部基础周期
	public static int[] getAllBasicDataCycle(){
		// A new array is built on each call, so callers may change it without affecting later
		// calls; 303, 308 and 312 are absent.
		int[] BasicCycles = {
				317,
				301,
				302,
				304,
				305,
				306,
				307,
				313,
				314,
				315,
				316,
				309,
				310,
				311};
		return BasicCycles;
	}
	
	
	public static int[] getAllDataCycle(boolean includeExtendCycle) {
		if(includeExtendCycle){
			// The extended list adds 317 and the day, week and month codes 309 to 311 to the seven
			// intraday codes; 307, 315 and 316 are in neither list.
			int[] DataCycles = {
					317,
					301,
					302,
					304,
					305,
					306,
					313,
					314,
					309,
					310,
					311};
			return DataCycles;
		}else{
			int[] DataCycles = {
					301,
					302,
					304,
					305,
					306,
					313,
					314};
			return DataCycles;
		}
	}
	
	public static boolean isDataCycle(int cycle, boolean includeExtendCycle) {
		if(includeExtendCycle){
		switch(cycle){
			// Codes 300 to 311 and 313 to 317 are accepted here; 312 is rejected in both modes.
			case 300:
			case 301:
			case 302:
			case 303:
			case 304:
			case 305:
			case 306:
			case 307:
			case 308:
			case 309:
			case 310:
			case 311:
			case 313:
			case 314:
			case 315:
			case 316:
			case 317:
			return true;
			default:
			return false;
			}
		}else{
			// Without extension, 309 to 311 and 317 are rejected.
			switch(cycle){
			case 300:
			case 301:
			case 302:
			case 303:
			case 304:
			case 305:
			case 306:
			case 307:
			case 308:
			case 313:
			case 314:
			case 315:
			case 316:
			return true;
			default:
			return false;
			}
		}
	}
	
}
