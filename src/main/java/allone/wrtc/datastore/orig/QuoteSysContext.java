/*
 * Contract for trade-day and market-time state: the current trade day with listeners for its
 * changes, per-day open and close times, and a default open time.
 */
package allone.wrtc.datastore.orig;

import allone.wrtc.datastore.StringReceiver;

import java.util.Date;

public interface QuoteSysContext {
	/**
	 * 获取当前行情交易日
	 */
	public String getCurrentTradeDay();
	
	/**
	 * 设置当前行情交易日
	 */
	public void setCurrentTradeDay(String day);
	
	/**
	 * 获取某交易日行情的开始时间
	 */
	public Date getMktOpenTime(String day);
	
	/**
	 * 获取某交易日行情的结束时间
	 */
	public Date getMktCloseTime(String day);
	
	/**
	 * 设置行情开始时间
	 */
	public void setMktOpenTime(String day, Date time);
	
	/**
	 * 设置默认的行情开始时间
	 */
	public void setDefaultMktTime(Date time);
	
	/**
	 * 添加系统交易日监听器
	 */
	public void addQuoteSysListener(StringReceiver listener);
	
	/**
	 * 移除系统交易日监听器
	 */
	public void removeQuoteSysListener(StringReceiver listener);
}
