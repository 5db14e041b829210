/*
 * Turns incoming quotes into OHLC bars. transferToCycleData validates a quote and routes it by
 * cycle code: toMxData keys bars by rounding the quote time to a fixed millisecond gap, while
 * toDxData keys them to a calendar day, a week's Friday or a month end parsed from the quote day.
 * Each step clones the previous bar, or builds a fresh one when none is given, decides whether the
 * quote opens a new bar, and then restarts or extends open, high, low, close and volume.
 * getGapFromCycle supplies the gaps, the remaining methods list and test accepted cycle codes, and
 * checked exceptions are rethrown unwrapped through sneakyThrow.
 */
package allone.wrtc.datastore.transfer.feib;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteInterface;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.exception.HistroyDataCumulateException;
import allone.wrtc.datastore.transfer.DefaultCycleTransferUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FeibCycleTransferUtil implements QuoteInterface {

	private static final long serialVersionUID = 7007289050197460961L;

	/**
	 * Takes one quote and the bar built so far; hisData may be null for the first quote of a
	 * series. A null quote, a bid of zero or less, or a quote flagged closed is rejected with
	 * HistroyDataCumulateException before any cycle logic runs.
	 */
	public static CycleData transferToCycleData(CycleData hisData, QuoteData quoteDtta, int cycle, boolean isBid)  {
		try{
			if(quoteDtta==null)throw new HistroyDataCumulateException(hisData, quoteDtta, cycle,"closed");
			if(quoteDtta.getBid()<=0)throw new HistroyDataCumulateException(hisData, quoteDtta, cycle,"Bid < 0");
			if(quoteDtta.isClose()==true)throw new HistroyDataCumulateException(hisData, quoteDtta, cycle,"closed");

			// Codes whose gap is under one day go to toMxData, and 309, 310 and 311 go to
			// toDxData. Any other code is rejected, including 312, which does have a gap.
			switch(cycle){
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
				return toMxData(hisData, quoteDtta, cycle, isBid);
			case 309:
			case 310:
			case 311:
				return toDxData(hisData, quoteDtta, cycle, isBid);
			default:
				throw new HistroyDataCumulateException(hisData, quoteDtta, cycle,"Unknown cycle");
			}
		}catch(Throwable e){
			// Rethrows the original exception, checked or not, without wrapping it, so callers
			// receive HistroyDataCumulateException or ParseException itself even though this
			// method declares neither.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Copies the quote into a tick as it stands, with no null, price or closed checks; a null
	 * quote fails with NullPointerException on the first getter.
	 */
	public static TikData transferToTikData(QuoteData quoteData) {
		TikData tik = new TikData(quoteData.getInstrument(), quoteData.getQuoteTime(),quoteData.getYclosePrice());
		tik.setBid(quoteData.getBid());
		tik.setAsk(quoteData.getAsk());
		tik.setDataTime(quoteData.getQuoteTime());
		tik.setVolume(quoteData.getVolume());
		return tik;
	}

	/**
	 * Intraday bar step. The quote time is rounded to its bar boundary, and the quote opens a new
	 * bar only when that boundary is later than the one computed from the previous bar's data
	 * time.
	 */
	private static CycleData toMxData(CycleData his, QuoteData nqd, int cycle, boolean isBid) throws HistroyDataCumulateException, ParseException {
		long newTime=getHistoricalTimeFromGivenTime(nqd.getQuoteTime(),cycle,"");
		if(newTime < 0)throw new HistroyDataCumulateException(his, nqd, cycle,"Cycle err!");

		CycleData result ;

		if(his==null){
			result = new CycleData(nqd.getInstrument(), nqd.getQuoteTime(), nqd.getQuoteDay(), nqd.getYclosePrice());
			result.setNewData(true);
		}else{
			// The setters below act on the clone, while his is still read for the old high and
			// low.
			result = (CycleData) his.clone();
			long hisTime=getHistoricalTimeFromGivenTime(result.getDataTime(),cycle,"");
			// A quote whose boundary falls before the previous bar's boundary is refused; an equal
			// boundary means the same bar.
			if(newTime < hisTime)throw new HistroyDataCumulateException(his, nqd, cycle,"Old quote");
			result.setNewData(hisTime < newTime?true:false);
		}
		// A new bar sets every price to the chosen side (bid when isBid, otherwise ask), stamps
		// the bar with the rounded boundary, and takes only this quote's volume.
		if(result.isNewData()){
			result.setOpenPrice(isBid?nqd.getBid():nqd.getAsk());
			result.setClosePrice(isBid?nqd.getBid():nqd.getAsk());
			result.setHighPrice(isBid?nqd.getBid():nqd.getAsk());
			result.setLowPrice(isBid?nqd.getBid():nqd.getAsk());
			result.setDataTime(newTime);
			result.setVolume(nqd.getVolume());

		}else{
			// Same bar: high and low widen to include the quote, close moves to it, and volumes
			// add. For example, a high of 1.25, a low of 1.20 and a price of 1.27 give high 1.27,
			// low 1.20 and close 1.27.
			result.setHighPrice(Math.max((isBid?nqd.getBid():nqd.getAsk()),his.getHighPrice()));
			result.setLowPrice(Math.min((isBid?nqd.getBid():nqd.getAsk()),his.getLowPrice()));
			result.setClosePrice(isBid?(nqd.getBid()):(nqd.getAsk()));
			result.setVolume(result.getVolume() + nqd.getVolume());
		}

		return result;
	}

	/**
	 * Day, week and month bars. For 309, newness comes from comparing quote-day strings, which
	 * sort chronologically in yyyy-MM-dd form. For 310 and 311, the quote day moves to its Friday
	 * or its month's last day, and that midnight time is compared with the previous bar's time.
	 */
	private static CycleData toDxData(CycleData his, QuoteData nqd, int cycle, boolean isBid) {

		CycleData result ;
		try{
			if(his==null){
				result = new CycleData(nqd.getInstrument(),nqd.getQuoteTime(),nqd.getQuoteDay(),nqd.getYclosePrice());
				result.setNewData(true);
				if(cycle==310 || cycle==311){
					// The time argument is ignored for these cycles; the bar key comes only from
					// the quote-day string.
					long barTime = getHistoricalTimeFromGivenTime(0, cycle, nqd.getQuoteDay());
					result.setDataTime(barTime);
					result.setQuoteDay(new SimpleDateFormat("yyyy-MM-dd").format(new Date(barTime)));
				}
			}else{
				result = (CycleData)his.clone();
				// An equal day keeps the same bar, a later day opens a new one, and an earlier day
				// is refused.
				if(cycle==309){
					int dat = nqd.getQuoteDay().compareTo(his.getQuoteDay());
					if(dat < 0)throw new Exception("Old quote,Quote Day="+nqd.getQuoteDay()+",HisData tradeDay="+his.getQuoteDay());
					result.setNewData(dat > 0? true: false);
					result.setQuoteDay(nqd.getQuoteDay());
					result.setDataTime(nqd.getQuoteTime());
				}else{
					SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
					Date dateOfData2 = sdfs.parse(nqd.getQuoteDay());
					if(cycle==311){

						Calendar cal = Calendar.getInstance();
						cal.setTime(dateOfData2);
						cal.set(Calendar.DAY_OF_MONTH,1);
						// roll never changes the month, so rolling back one from day 1 wraps to
						// the last day of the same month; a mid-month quote day therefore maps to
						// its month's 28th to 31st.
						cal.roll(Calendar.DAY_OF_MONTH,-1);
						result.setQuoteDay(sdfs.format(cal.getTime()));
						result.setDataTime(cal.getTimeInMillis());

						// Equal keys continue the bar, an earlier key is refused, and a later key
						// opens a new bar.
						if(result.getDataTime() == his.getDataTime()){
							result.setNewData(false);
						}else if(result.getDataTime() <= his.getDataTime()){
							throw new Exception("Old quote,Quote Day="+nqd.getQuoteDay()+",HisData tradeDay="+his.getQuoteDay());
						}else{
							result.setNewData(true);
						}
					}else if(cycle==310){
						Calendar cal = Calendar.getInstance();
						cal.setTime(dateOfData2);
						// The bar is keyed to the Friday of the quote's week.
						cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
						result.setQuoteDay(sdfs.format(cal.getTime()));
						result.setDataTime(cal.getTimeInMillis());

						if(result.getDataTime() == his.getDataTime()){
							result.setNewData(false);
						}else if(result.getDataTime() <= his.getDataTime()){
							throw new Exception("Old quote,Quote Day="+nqd.getQuoteDay()+",HisData tradeDay="+his.getQuoteDay());
						}else{
							result.setNewData(true);
						}
					}else{
						throw new Exception("Unknow cycle for "+cycle);
					}
				}
			}

			// Day bars are not accumulated here: open, high, low, amount and volume come straight
			// from the quote's own day fields, and the close is the bid.
			if(cycle==309){
				result.setOpenPrice(nqd.getOpenPrice());
				result.setClosePrice(nqd.getBid());

				result.setHighPrice(nqd.getHighPrice());
				result.setLowPrice(nqd.getLowPrice());
				result.setAmount(nqd.getAmount());
				result.setVolume(nqd.getVolume());
			}else if(result.isNewData()){
				result.setOpenPrice(isBid?nqd.getBid():nqd.getAsk());
				result.setClosePrice(isBid?nqd.getBid():nqd.getAsk());
				result.setHighPrice(isBid?nqd.getBid():nqd.getAsk());
				result.setLowPrice(isBid?nqd.getBid():nqd.getAsk());
				result.setAmount(nqd.getAmount());
				result.setVolume(nqd.getVolume());
			}else{
				// Same accumulation as in toMxData, with amount also summed.
				result.setHighPrice(Math.max((isBid?nqd.getBid():nqd.getAsk()),his.getHighPrice()));
				result.setLowPrice(Math.min((isBid?nqd.getBid():nqd.getAsk()),his.getLowPrice()));
				result.setClosePrice(isBid?nqd.getBid():nqd.getAsk());
				result.setAmount(result.getAmount()+ nqd.getAmount());
				result.setVolume(result.getVolume() + nqd.getVolume());
			}

			return result;
		}catch(Throwable e){
			throw sneakyThrow(e);
		}
	}

	/**
	 * Returns each code's bar length in milliseconds, and 0 for unknown codes. Codes 313 to 316
	 * use int arithmetic, which stays in range because the largest result, 28,800,000, is far
	 * below the int limit.
	 */
	public static long getGapFromCycle(int cycle) {
		switch (cycle) {
		case 301:
		case 317:
			return 1L * 60 * 1000;
		case 302:
			return 1L * 60 * 1000 * 5;
		case 303:
			return 1L * 60 * 1000 * 10;
		case 304:
			return 1L * 60 * 1000 * 15;
		case 305:
			return 1L * 60 * 1000 * 30;
		case 306:
			return 1L * 60 * 60 * 1000;
		case 307:
			return  90L * 60 * 1000;
		case 308:
			return  180L * 60 * 1000;
		case 309:
			return 1L * 24 * 60 * 60 * 1000;
		case 310:
			return 1L * 7 * 24 * 60 * 60 * 1000;
		case 311:
			// The month gap is a fixed 31 days. It serves only as a size, for example in the
			// under-a-day test, while month bars are keyed by calendar in toDxData.
			return 1L * 31 * 24 * 60 * 60 * 1000;
		case 312:
			return 1L * 365 * 24 * 60 * 60 * 1000;
		case 313:
			return 2 * 60 * 60 * 1000;
		case 314:
			return 4 * 60 * 60 * 1000;
		case 315:
			return 6 * 60 * 60 * 1000;
		case 316:
			return 8 * 60 * 60 * 1000;
		default:
			return 0;
		}
	}

    /**
     * Computes a bar boundary. Gaps under one day round time to a multiple of gap and leave str
     * unused. Longer gaps ignore time, parse str as yyyy-MM-dd at local midnight, and then adjust
     * the result for 310 and 311.
     */
    private static long getHistoricalTimeFromGivenTime(long time,int cycle,String str) throws ParseException {
		long gap = getGapFromCycle(cycle);

		if (gap < getGapFromCycle(309)) {
			// Example with gap 300,000 (code 302) and time 1,000,100,000: floor gives 999,900,000
			// and ceil gives 1,000,200,000, so the shared flag decides whether a bar is stamped
			// with the boundary before or after the quote.
			if(DefaultCycleTransferUtil.isTimeFloorNoCeil)return (long)Math.floor(time * 1d / gap) * gap ;
			return (long) Math.ceil(time * 1d / gap) * gap;
		}else {

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sdf.parse(str);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.set(Calendar.HOUR_OF_DAY,0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			if(cycle==309){
				//You can do nothing here.
			}else if(cycle==311){
				cal.set(Calendar.DAY_OF_MONTH,1);
				cal.roll(Calendar.DAY_OF_MONTH, -1);

			}else if(cycle==310){
				// The day moves within the Calendar's current week, whose first day depends on the
				// default locale.
				cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
			}
			return cal.getTimeInMillis();
		}
	}

	/**
	 * Feib codes are already basic, so each code is returned unchanged.
	 */
	public static int convertToBasicCycle(int dataCycle) {
		return dataCycle;
	}

	/**
	 * Does a linear search over getAllBasicDataCycle, which builds a new array on every call.
	 */
	public static boolean isBasicCycle(int cycle) {
		int[] all = getAllBasicDataCycle();
		for(int i=0;i<all.length;i++)
		{
			if(all[i] == cycle)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Lists ten codes. Codes 303, 307, 308 and 315 to 317 are accepted by transferToCycleData but
	 * are not in this list.
	 */
	public static int[] getAllBasicDataCycle() {
		return new int[] {
				301,
				302,
				304,
				305,
				306,
				313,
				314,
				309,
				310,
				311
        };
	}

	/**
	 * isOnCommodity is ignored, so the result always equals getAllBasicDataCycle.
	 */
	public static int[] getAllDataCycle(boolean isOnCommodity) {
		return getAllBasicDataCycle();
	}

	/**
	 * Both branches test the same sixteen codes, so isOnCommodity never changes the result; 300
	 * passes here although transferToCycleData has no case for it.
	 */
	public static boolean isDataCycle(int cycle, boolean isOnCommodity) {
		if(isOnCommodity) {
			int[] result = new int[] {
					300,
					301,
					302,
					303,
					304,
					305,
					306,
					307,
					308,
					309,
					310,
					311,
					313,
					314,
					315,
					316
	        };
			for(int i=0;i<result.length;i++)
			{
				if(result[i]==cycle)
					return true;
			}
			return false;
		}else {
			int[] result = new int[]{
					300,
					301,
					302,
					303,
					304,
					305,
					306,
					307,
					308,
					309,
					310,
					311,
					313,
					314,
					315,
					316
			};

			for(int i=0;i<result.length;i++)
			{
				if(result[i]==cycle)
					return true;
			}
			return false;
		}
	}

	// Rethrows any throwable (including checked ones) without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the original throwable leaves unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
