/*
 * Turns doubles into display strings for trade units, money, profit/loss percentages, prices and
 * fixed or optional decimal places. Each kind of formatter is built once and kept in a static
 * field or in a HashMap cache keyed by currency code, digit counts or pattern. Lookups and inserts
 * hold the map's lock, and every format call holds the formatter's own lock, because NumberFormat
 * instances are not thread-safe. Prices use the instrument's own formatter when InstrumentRegistry
 * knows the code, and four fixed decimals otherwise.
 */
package jedi.v7.P1.client.tool.plug.util;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeConfigCache;

public class DecimalUtil implements Serializable {
	/**
	 * 用来保存在界面上,DecimalFormat要格式化的数字的长度,key为String,value为DecimalFormat
	 */
	private static HashMap digitsFormatHashMap = new HashMap();
	private static HashMap moneyFormatHashMap = new HashMap();
	private static NumberFormat profitLossPercentFormat = null;

	private static NumberFormat tradeUnitFormat = null;
	static {
		tradeUnitFormat = NumberFormat.getNumberInstance();
		// At most one fraction digit, so 12.34 prints as "12.3" in a locale that uses a dot
		// separator.
		tradeUnitFormat.setMaximumFractionDigits(1);
	}
	/**
	 * 
	TODO 格式化交易单位, 该方法为同步方法 
	@param tradeUnit
	@return
	 */
	public static String formatTradeUnits(double tradeUnit) {
		synchronized (tradeUnitFormat) {
			return tradeUnitFormat.format(tradeUnit);
		}
	}
	/**
	 * 
	TODO 格式化货币,该方法为同步方法 
	@param amount  金额
	@param currency  货币码
	@return
	 */
	public static String formatMoney(double amount,String currency){
		NumberFormat fmt = null;
		synchronized (moneyFormatHashMap) {
			fmt = (NumberFormat)moneyFormatHashMap.get(currency);
		}
		
		if (fmt==null)
		{
			fmt = NumberFormat.getInstance();
			BasicCurrency bc = TradeConfigCache.getInstance().getCurrency(currency);
			// An unknown currency returns "Err" and caches nothing, so a later call looks the
			// currency up again.
			if (bc == null)
				return "Err";
				// Minimum and maximum fraction digits are equal, so zeros are padded: with 2
				// digits, 1234.5 prints as "1,234.50" in a locale with comma grouping.
				fmt.setMaximumFractionDigits(bc.getDigit());
				fmt.setMinimumFractionDigits(bc.getDigit());
				fmt.setGroupingUsed(true);
				synchronized (moneyFormatHashMap) {
					moneyFormatHashMap.put(currency, fmt);
				}
		}
		synchronized (fmt) {
			return fmt.format(amount);
		}
	}
	private static Object plPercentLock = new Object();
	/**
	 * 
	TODO 格式化盈亏百分比，最大值不会超过三位数,小数后最大两位 ； 该方法为同步方法 
	@param d
	@return
	 */
	public static String getProfitLossPercent(double d) {
		synchronized (plPercentLock) {
			if (profitLossPercentFormat == null) {
				profitLossPercentFormat = NumberFormat.getPercentInstance();
				// The percent format multiplies by 100, so 0.5 gives "50%". With three integer
				// digits the high-order digits are dropped, so 12.5 (1250%) shows as "250%".
				profitLossPercentFormat.setMaximumIntegerDigits(3);
				profitLossPercentFormat.setMaximumFractionDigits(2);
			}
		}
		String percent = null;
		synchronized (profitLossPercentFormat) {
			percent = profitLossPercentFormat.format(d);
			return percent;
		}
	}
	/**
	 * 
	TODO 自己指定小数点后的位数，自己设置最小的整数位数，最小的小数位数（最小的小数位数和最大的小数位数设置成一样的）
	@param value
	@param minInterLength
	@param minPointLength
	@return
	 */
	public static String formateDoubleParam(double value,int minInterLength,int minPointLength){
		// The key joins both lengths, so 2 and 3 give "2_3" and each pair gets its own cached
		// DecimalFormat.
		String key = minInterLength+"_"+minPointLength;
		DecimalFormat df = null;
		synchronized (digitsFormatHashMap) {
			df = (DecimalFormat) digitsFormatHashMap.get(key);
		}
		if (df == null)
		{
			df = createMinLengthFormat(minInterLength,minPointLength);
			synchronized (digitsFormatHashMap) {
				digitsFormatHashMap.put(key, df);
			}
		}
		synchronized (df) {
			return df.format(value);
		}
	}
	/**
	 * 
	TODO 根据传入的double数字和指定位数，进行格式化
	@param value
	@param digits
	@return
	 */
	public static String formatDoubleParam(double value, int digits) {
		// With digits 0 the pattern is "0", so 1.02 prints as "1".
		return formateDoubleParam(value,0,digits);

	}
	/**
	 * 
	TODO POZ 用 DecimalFormat 进行格式化double
	@param value
	@param digits
	@return
	 */
	private static HashMap pozFormatMap = new HashMap();
	public static String formatPOZDoubleParam(double value, int digits) {
		DecimalFormat df = null;
		synchronized (pozFormatMap) {
			df = (DecimalFormat) pozFormatMap.get(digits);
		}
		if (df == null) {
			df = createPOZDecimalFormat(digits);
			synchronized (pozFormatMap) {
				pozFormatMap.put(digits, df);
			}
		}
		synchronized (df) {
			return df.format(value);
		}
	}
	/**
	 * 
	TODO 最多digits位小数
	@param digits
	@return
	 */
	public static DecimalFormat createPOZDecimalFormat(int digits) {
		// Builds "#", then "." and one "#" per digit, so 3 gives "#.###" and 1.5 prints as "1.5"
		// without trailing zeros. Zero or negative digits give "#", which prints whole numbers
		// only.
		StringBuffer sb = new StringBuffer();
		sb.append("#");
		if (digits > 0) {
			sb.append(".");
			for (int i = 0; i < digits; i++) {
				sb.append("#");
			}
		}
		return new DecimalFormat(sb.toString());
	}
	/**
	 * 
	TODO 小数点后固定 maxPointLength 位，不足用0补齐
	@param maxPointLength  小数长度
	@return
	 */
	public static DecimalFormat createDecimalFormat(int maxPointLength) {
		return createMinLengthFormat(0 , maxPointLength);
	}
	/**
	 * 
	TODO 最小的长度，minInteger为整数的最小长度，不足用0补齐,minPointLength为保留的小数点位数，不足用0补齐 
	@param minInterLength
	@return
	 */
	private static DecimalFormat createMinLengthFormat(int minInterLength,int minPointLength){
		// Builds the pattern from "0"s, so (2, 3) gives "00.000" and 5.1 prints as "05.100". A
		// non-positive integer length still writes one "0", so values below one keep a leading
		// zero.
		StringBuffer intfmt = new StringBuffer();
		if(minInterLength>0){
			for(int i=0;i<minInterLength;i++){
				intfmt.append("0");
			}
		}else{
			intfmt.append("0");
		}
		if(minPointLength>0){
			intfmt.append(".");
			for(int i=0;i<minPointLength;i++){
				intfmt.append("0");
			}
		}
		return new DecimalFormat(intfmt.toString());
	}
	private static HashMap patternFormatMap = new HashMap();
	public static String formatDoubleParam(String pattern, double value) {
		DecimalFormat currentDecimalFormat = getDecimalFormatByPattern(pattern);
		synchronized (currentDecimalFormat) {
			return currentDecimalFormat.format(value);
		}
	}
	/**
	 * 通过模式得到DecimalFormat，使用了缓存机制
	 * 
	 * @param pattern
	 * @return
	 */
	public static DecimalFormat getDecimalFormatByPattern(String pattern) {
		// Lookup and creation share one lock, so each pattern maps to a single shared instance.
		// Anyone formatting with it must synchronize on it, as formatDoubleParam(String, double)
		// does. A malformed pattern makes the DecimalFormat constructor throw before anything is
		// cached.
		synchronized (patternFormatMap) {
			DecimalFormat currentDecimalFormat = (DecimalFormat) patternFormatMap
					.get(pattern);
			if (currentDecimalFormat == null) {
				currentDecimalFormat = new DecimalFormat(pattern);
				patternFormatMap.put(pattern, currentDecimalFormat);
			}
			return currentDecimalFormat;
		}
	}
	
	/**
	 * value is unboxed, so it must not be null. With an unknown code, 1.2 prints as "1.2000".
	 */
	public static String formatPrice(Double value, String Code) {
		InstrumentRegistry ir = InstrumentRegistry.getInstance();
		InstrumentDoc instrumentDoc = ir.getInstrumentDoc(Code);
		if (instrumentDoc != null) {
			return instrumentDoc.formatPrice(value.doubleValue());
		}
		return formatDoubleParam(value.doubleValue(), 4);
	}
	
	public static void main(String[] args) {
		double s = 1.02;
		System.out.println(DecimalUtil.formatDoubleParam(s, 0));
	}

}
