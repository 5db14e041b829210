/*
 * Static rules that fold quotes into OHLC bars per numeric cycle code and say which codes are
 * valid or basic. transferToCycleData validates a quote and then dispatches on the code. Minute
 * and hour codes go to toMxData, which buckets the quote time by the cycle's millisecond gap. Day,
 * week and month codes go to toDxData, which works from the quote's trading day. Both either merge
 * the quote into the previous bar of the same period or start a new bar, using
 * getHistoricalTimeFromGivenTime and getGapFromCycle.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteInterface;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.exception.HistroyDataCumulateException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/***
 * 預設週期轉換規則
 */
public class DefaultCycleTransferUtil implements QuoteInterface{
	private static final long serialVersionUID = 1728173812322428055L;
	/**
	 * Global, mutable switch read on every minute/hour bucketing. False, the default, labels a
	 * bucket by its end using ceil; true labels it by its start using floor. Changing it while
	 * bars exist shifts new bucket times by one gap against the stored ones for times off a
	 * boundary.
	 */
	public static boolean isTimeFloorNoCeil = false;
	/***
	 * 轉換為指定週期的資料
	 * @param lastData 目前時間指定週期的最後一筆資料
	 * @param quote 報價資料
	 * @param cycle 週期
	 * @param isBidTransfer 報開高低平成交量是否使用BID CHECK
	 * @return 一筆指定週期的資料
	 */
	public static CycleData transferToCycleData(CycleData lastData,QuoteData quote,int cycle,boolean isBidTransfer) throws HistroyDataCumulateException , ParseException
	{
		// Rejects a zero or negative bid even when isBidTransfer picks ask prices.
		if (quote.getBid() <= 0)
			throw new HistroyDataCumulateException(lastData,quote,cycle,"Bid < 0");
		// A quote whose isClose() is true never builds a bar; it ends in the "closed" exception.
		if (quote != null && !(quote.isClose()))
		{
			// Minute and hour codes go to toMxData, and 309, 310 and 311 go to toDxData. Any other
			// code, 312 included although getGapFromCycle knows it, ends in an "Unknown cycle"
			// exception.
			switch (cycle) {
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
				return toMxData(lastData,quote,cycle,isBidTransfer);
			case 309:
			case 310:
			case 311:
				return toDxData(lastData,quote,cycle,isBidTransfer);
			default:
				throw new HistroyDataCumulateException(lastData,quote,cycle,"Unknown cycle");
			}
		}else
			throw new HistroyDataCumulateException(lastData,quote,cycle,"closed");
	}
	/***
	 * @param quote 報價資料
	 */
	public static TikData transferToTikData(QuoteData quote) {
		//建立TIK
		TikData tik = new TikData(quote.getInstrument(),quote.getQuoteTime(),quote.getYclosePrice());
		// Unlike transferToCycleData, no bid or closed check is made here; each field is copied
		// straight from the quote.
		tik.setBid(quote.getBid());
		tik.setAsk(quote.getAsk());
		tik.setDataTime(quote.getQuoteTime());
		tik.setVolume(quote.getVolume());
		return tik;
	}
	/**
	 * 產生分鐘與小時週期的資料
	 * @param lastData 目前時間指定週期的最後一筆資料
	 * @param quote 報價資料
	 * @param cycle 週期
	 * @param isBidTransfer 開高低平與成交量是否使用BID來判斷
	 * @return 一筆MX~的資料
	 */
	private static CycleData toMxData(CycleData lastData,QuoteData quote,int cycle,boolean isBidTransfer) throws HistroyDataCumulateException , ParseException{
		CycleData cycleData = null;
		boolean isNewData = false; 
		// The empty trading day is never parsed, because every cycle routed here has a gap below
		// one day; the largest, 316, is eight hours.
		long time = getHistoricalTimeFromGivenTime(quote.getQuoteTime(),cycle,"");
		if (time < 0)
			throw new HistroyDataCumulateException(lastData,quote,cycle,"Cycle err!");
		if (lastData == null)
		{
			cycleData = new CycleData(quote.getInstrument(),quote.getQuoteTime(),quote.getQuoteDay(),quote.getYclosePrice());
			cycleData.setNewData(true);
		}else{
			cycleData = (CycleData)lastData.clone();
	        // Re-bucketing the stored time leaves a boundary value as it is: with cycle 301,
	        // 120,000 stays 120,000 under both ceil and floor.
	        long lastTime = getHistoricalTimeFromGivenTime(cycleData.getDataTime(),cycle,"");
			// Take cycle 301 and a stored bar at 120,000. A quote at 100,000 buckets to 120,000
			// and merges. A quote at 150,000 buckets to 180,000 and starts a new bar. A quote in
			// an earlier bucket throws.
			if (time < lastTime)
				throw new HistroyDataCumulateException(lastData,quote,cycle,"Old quote");
			isNewData = lastTime < time;
			cycleData.setNewData(isNewData);
		}
		// A new bar sets open, close, high and low to the single chosen price and takes only this
		// quote's volume. Amount is not touched for these cycles.
		if (cycleData.isNewData())
		{
			cycleData.setOpenPrice(isBidTransfer ? quote.getBid() : quote.getAsk());
			cycleData.setClosePrice(isBidTransfer ? quote.getBid() : quote.getAsk());
			cycleData.setHighPrice(isBidTransfer ? quote.getBid() : quote.getAsk());	
			cycleData.setLowPrice(isBidTransfer ? quote.getBid() : quote.getAsk());
			cycleData.setDataTime(time);
	        cycleData.setVolume(quote.getVolume());
		} else {
	        // Merging compares against lastData's extremes, and the volume below adds onto the
	        // cloned running total.
	        cycleData.setHighPrice(Math.max(((isBidTransfer) ? quote.getBid() : quote.getAsk()),lastData.getHighPrice()));
	        cycleData.setLowPrice(Math.min(((isBidTransfer) ? quote.getBid() : quote.getAsk()),lastData.getLowPrice()));
	        cycleData.setClosePrice(((isBidTransfer) ? quote.getBid() : quote.getAsk()));
			cycleData.setVolume(cycleData.getVolume()+ quote.getVolume());
		}
		return cycleData;
	}
	/***
	 * 產生日、週、月週期的資料
	 * @param lastData 目前時間指定週期的最後一筆資料
	 * @param quote 報價資料
	 * @param cycle 週期
	 * @param isBidTransfer 開高低平與成交量是否使用BID來判斷
	 * @return 一筆DXX的資料
	 */
	private static CycleData toDxData(CycleData lastData,QuoteData quote,int cycle,boolean isBidTransfer) {
		CycleData cycleData = null;
		boolean isNewData = false;
		// Everything sits inside this try so that a ParseException and the plain Exceptions for
		// old quotes or unknown cycles leave through sneakyThrow without a throws clause. Callers
		// get them as they are, not as HistroyDataCumulateException.
		try{
			if (lastData == null)
			{
				cycleData = new CycleData(quote.getInstrument(),quote.getQuoteTime(),quote.getQuoteDay(),quote.getYclosePrice());
				cycleData.setNewData(true);
				// A first day bar keeps the quote time and day from the constructor. A first week
				// or month bar moves to midnight of the period's closing day, and its quote day is
				// rewritten to match.
				if (cycle != 309)
				{
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					cycleData.setDataTime(getHistoricalTimeFromGivenTime(quote.getQuoteTime(),cycle,quote.getQuoteDay()));
					cycleData.setQuoteDay(format.format(new Date(cycleData.getDataTime())));
				}
			}else{
				cycleData = (CycleData)lastData.clone();
				if (cycle == 309)
				{ 	//日線需判斷日期
					// yyyy-MM-dd strings have fixed width, so string order equals date order. A
					// later day starts a new bar, the same day rewrites the current one, and an
					// earlier day throws.
					int compare = quote.getQuoteDay().compareTo(lastData.getQuoteDay());
					if (compare < 0)
							throw new Exception("Old quote,Quote Day=" + quote.getQuoteDay() + ",HisData tradeDay=" + lastData.getQuoteDay());
					cycleData.setNewData(compare > 0);
					cycleData.setQuoteDay(quote.getQuoteDay());
					cycleData.setDataTime(quote.getQuoteTime());
				} else {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					// The date parses to midnight, so the period end built from it matches the
					// midnight times stored by getHistoricalTimeFromGivenTime, and the equality
					// tests below can find the current bar.
					Date date = format.parse(quote.getQuoteDay());
					if (cycle == 311)
					{
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(date);
						// Rolling day 1 back by one wraps inside the same month, because roll
						// never changes larger fields. Any day of a 31-day month therefore ends on
						// day 31 of that month.
						calendar.set(Calendar.DATE, 1);
						calendar.roll(Calendar.DATE, -1);
						cycleData.setQuoteDay(format.format(calendar.getTime()));
						cycleData.setDataTime(calendar.getTimeInMillis());
						if (cycleData.getDataTime() == lastData.getDataTime())
							cycleData.setNewData(false);
						else if (cycleData.getDataTime() > lastData.getDataTime())
							cycleData.setNewData(true);
						else 
							throw new Exception("Old quote,Quote Day=" + quote.getQuoteDay() + ",HisData tradeDay=" + lastData.getQuoteDay());
					}else if (cycle == 310)
					{
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(date);
						// Moves to the Friday of the same calendar week as the default locale
						// defines it, so the result can fall before the quote day.
						calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
						cycleData.setQuoteDay(format.format(calendar.getTime()));						
						cycleData.setDataTime(calendar.getTimeInMillis());
						if (cycleData.getDataTime() == lastData.getDataTime())
							cycleData.setNewData(false);
						else if (cycleData.getDataTime() > lastData.getDataTime())
							cycleData.setNewData(true);
						else{
							String testStr = "Old quote,Quote Day=" + quote.getQuoteDay() + ",HisData tradeDay=" + lastData.getQuoteDay();
							testStr += ",Node data=" + cycleData.getQuoteDay();
							throw new Exception(testStr);
						}
					}else
						throw new Exception("Unknow cycle for " + cycle);
				}
			}
			// Day bars copy the quote's own open, high, low, amount and volume and take the bid as
			// close, whatever isBidTransfer says. They replace the values rather than merge them,
			// even within the same day.
			if (cycle == 309)
			{
				cycleData.setOpenPrice(quote.getOpenPrice());
				cycleData.setClosePrice(quote.getBid());
				cycleData.setHighPrice(quote.getHighPrice());
				cycleData.setLowPrice(quote.getLowPrice());
				cycleData.setAmount(quote.getAmount());
				cycleData.setVolume(quote.getVolume());
			}else if (cycleData.isNewData())
			{
				cycleData.setOpenPrice(isBidTransfer ? quote.getBid() : quote.getAsk());
				cycleData.setClosePrice(isBidTransfer ? quote.getBid() : quote.getAsk());
				cycleData.setHighPrice(isBidTransfer ? quote.getBid() : quote.getAsk());	
				cycleData.setLowPrice(isBidTransfer ? quote.getBid() : quote.getAsk());
				cycleData.setAmount(quote.getAmount());
				cycleData.setVolume(quote.getVolume());
			} else {
				// Same-period merge for week and month bars: amount and volume add onto the cloned
				// values.
				cycleData.setHighPrice(Math.max((isBidTransfer ? quote.getBid() : quote.getAsk()),lastData.getHighPrice()));
				cycleData.setLowPrice(Math.min((isBidTransfer ? quote.getBid() : quote.getAsk()),lastData.getLowPrice()));
				cycleData.setClosePrice(isBidTransfer ? quote.getBid() : quote.getAsk());
				cycleData.setAmount(cycleData.getAmount() + quote.getAmount());
				cycleData.setVolume(cycleData.getVolume()+ quote.getVolume());
			}
		}catch(Throwable t){
			// 例外原樣拋出，不需宣告
			throw DefaultCycleTransferUtil.<RuntimeException>sneakyThrow(t);
		}
		return cycleData;
	}
	/**
	 * Gives the millisecond length of a cycle code. Any unlisted code, 300 included, gives 0, and
	 * 301 and 317 share the one-minute gap.
	 */
	public static long getGapFromCycle(int cycle)
	{	//取得對應的時間間隔(MILLSEC)
		switch (cycle) {
		case 301:
		case 317:
			return 60 * 1000; //1分鐘
		case 302:
			return 5 * 60 * 1000; // 5 分鐘
		case 303:
			return 10 * 60 * 1000; // 10 分鐘
		case 304:
			return 15 * 60 * 1000; // 15 分鐘
		case 305:
			return 30 * 60 * 1000; // 30 分鐘
		case 306:
			return 60 * 60 * 1000; // HOUR
		case 307:
			return 90 * 60 * 1000; // one and half HOUR
		case 308:
			return 3 * 60 * 60 * 1000; // 3 HOUR
		case 309:
			return 24 * 60 * 60 * 1000; // DAY
		case 310:
			return 7 * 24 * 60 * 60 * 1000; // ONE WEEK
		case 311:
			// The long cast matters here. 31 days is 2,678,400,000 ms, above the int maximum of
			// 2,147,483,647, so an int product would overflow.
			return (long)31* 24 * 60 * 60 * 1000; //1 Month
		case 312:
			return (long)365* 24 * 60 * 60 * 1000; //1 Year;
		case 313:
			return 2 * 60 * 60 * 1000; // 2 HOUR
		case 314:
			return 4 * 60 * 60 * 1000; // 4 HOUR
		case 315:
			return 6 * 60 * 60 * 1000; // 6 HOUR
		case 316:
			return 8 * 60 * 60 * 1000; // 8 HOUR
		default:
			return 0;
		}
	}
	/**
	 * Short cycles round the epoch time to a multiple of the gap. With a one-minute gap, 90,000
	 * gives 120,000 under ceil and 60,000 under floor. Long cycles ignore the time and return
	 * midnight of the trading day, moved to month end for 311 or to Friday for 310.
	 */
	private static long getHistoricalTimeFromGivenTime(long time,int cycle,String tradeDay) throws ParseException
	{	//取得指定cycle的歷史時間(短週期)或是交易日期(長週期)
		long nextTime = 0;
		long span = getGapFromCycle(cycle);
        long curTime = time;
		// Any gap of a day or more, 309 itself included, takes the calendar branch.
		if (span < getGapFromCycle(309)) //判斷是否為長週期形為
		{
			if (isTimeFloorNoCeil) {
				nextTime = ((long) Math.floor(((double) curTime) / span)) * span;
			} else {
				nextTime = ((long) Math.ceil(((double) curTime) / span)) * span;
			}
		}else {  //長周期
			// Parsing and the Calendar both use the default time zone, so the result is local
			// midnight.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date = format.parse(tradeDay);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			if (cycle == 311)
			{
				calendar.set(Calendar.DATE, 1);
				calendar.roll(Calendar.DATE, -1);	
			}else if (cycle == 310)
				calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
			nextTime = calendar.getTimeInMillis();
		}
		return nextTime;
	}
	/**
	 * Only 317 changes, to 301, the code with the same one-minute gap; every other code comes back
	 * unchanged.
	 */
	public static int convertToBasicCycle(int cycle)
	{
		//轉換至基礎週期
		switch (cycle) {
			case 317:
				return 301;
			default:
				return cycle;
		}
	}
	public static boolean isBasicCycle(int cycle)
	{
		// Linear scan over a freshly built array on each call.
		int[] cycles = DefaultCycleTransferUtil.getAllBasicDataCycle();
		for (int i = 0;i < cycles.length;i++) {
			if (cycles[i] == cycle) {
				return true;
			}
		}
		return false;
	}
	public static int[] getAllBasicDataCycle()
	{	// 基礎週期
		// 303 and 308 pass isDataCycle but are left out here.
		return new int[]{301,302,304,305,306,307,313,314,315,316,309,310,311};
	}
	public static int[] getAllDataCycle(boolean isEX03) 
	{	/** 以時間間隔由小到大排序的週期陣列 */
		// isEX03 appends 309, 310 and 311 to the minute/hour list. 303, 307, 308 and 315 to 317
		// are absent from both lists.
		if (isEX03)
			return new int[]{ 301, 302, 304, 305, 306, 313, 314, 309, 310, 311 };
		else
			return new int[]{ 301, 302, 304, 305, 306, 313, 314 };
	}
	/**
	 * Wider than getAllDataCycle: it accepts 300 and every minute/hour code. EX03 adds 309 to 311
	 * and 317, and 312 is rejected either way.
	 */
	public static boolean isDataCycle(int cycle, boolean isEX03) {
		if (isEX03)
		{
			switch (cycle)
			{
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
		}else
		{
			switch (cycle)
			{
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
	/**
	 * The cast to T is erased at runtime, so the original Throwable is thrown unchanged. Calling
	 * this with RuntimeException as T makes the compiler treat checked exceptions as unchecked.
	 * The return type lets callers write throw before the call.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
