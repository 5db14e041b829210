/*
 * Describes one entry in an account's money stream: the account and trade it relates to, the
 * amount and its type, prices and lots, the balance before and after, and the user and address
 * behind the operation. Besides plain getters and setters, toArray flattens the entry into a list
 * of report columns in a fixed order through ArrayReportFormatter.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import jedi.v7.report.server.util.ArrayReportFormatter;

public class MoneyAccountStreamDetails implements Serializable {
private static final long serialVersionUID = -7610357371934788610L;
private long Guid;
private long account;
private String aeid;
private String instrument;
private long ticket;
private int splitNo;
/**
 * Kept as a raw int; toArray adds it unchanged, and this class does no label mapping for it.
 */
private int type;//'1'扣款订单、'2'入金、'3'出金、'4'内部入金、'5'内部出金、'6'返佣入金、'7'返佣出金、'8'信用转向、'9'信用补仓、'10'保证金 、
private double amount;
private int ttype;
private String tradeDay;
/**
 * Passed to the formatter in toArray as a Date object, not as preformatted text.
 */
private Date streamTime;
private String comments;
private String currency;
private int buysell;
private double lots;
private double openprice;
private double closeprice;

/**
 * Opening and closing balance around this entry; nothing here checks that endBalance equals
 * beginBalance plus amount.
 */
private double beginBalance;
private double endBalance;

private String userName;
private int userType;
private String IPAddress;
private String operateStreamGUID;
public long getGuid() {
	return Guid;
}
public void setGuid(long guid) {
	Guid = guid;
}
public long getAccount() {
	return account;
}
public void setAccount(long account) {
	this.account = account;
}
public String getAeid() {
	return aeid;
}
public void setAeid(String aeid) {
	this.aeid = aeid;
}
public String getInstrument() {
	return instrument;
}
public void setInstrument(String instrument) {
	this.instrument = instrument;
}
public long getTicket() {
	return ticket;
}
public void setTicket(long ticket) {
	this.ticket = ticket;
}
public int getSplitNo() {
	return splitNo;
}
public void setSplitNo(int splitNo) {
	this.splitNo = splitNo;
}
public int getType() {
	return type;
}
public void setType(int type) {
	this.type = type;
}
public double getAmount() {
	return amount;
}
public void setAmount(double amount) {
	this.amount = amount;
}
public int getTtype() {
	return ttype;
}
public void setTtype(int ttype) {
	this.ttype = ttype;
}
public String getTradeDay() {
	return tradeDay;
}
public void setTradeDay(String tradeDay) {
	this.tradeDay = tradeDay;
}
public Date getStreamTime() {
	return streamTime;
}
public void setStreamTime(Date streamTime) {
	this.streamTime = streamTime;
}
public String getComments() {
	return comments;
}
public void setComments(String comments) {
	this.comments = comments;
}
public String getCurrency() {
	return currency;
}
public void setCurrency(String currency) {
	this.currency = currency;
}
public int getBuysell() {
	return buysell;
}
public void setBuysell(int buysell) {
	this.buysell = buysell;
}
public double getLots() {
	return lots;
}
public void setLots(double lots) {
	this.lots = lots;
}
public double getOpenprice() {
	return openprice;
}
public void setOpenprice(double openprice) {
	this.openprice = openprice;
}
public double getCloseprice() {
	return closeprice;
}
public void setCloseprice(double closeprice) {
	this.closeprice = closeprice;
}

public String getUserName() {
	return userName;
}
public void setUserName(String userName) {
	this.userName = userName;
}
public int getUserType() {
	return userType;
}
public void setUserType(int userType) {
	this.userType = userType;
}
public String getIPAddress() {
	return IPAddress;
}
public void setIPAddress(String address) {
	IPAddress = address;
}
public String getOperateStreamGUID() {
	return operateStreamGUID;
}
public void setOperateStreamGUID(String operateStreamGUID) {
	this.operateStreamGUID = operateStreamGUID;
}
public double getBeginBalance() {
	return beginBalance;
}
public void setBeginBalance(double beginBalance) {
	this.beginBalance = beginBalance;
}
public double getEndBalance() {
	return endBalance;
}
public void setEndBalance(double endBalance) {
	this.endBalance = endBalance;
}
/**
 * Adds every field in exactly its declaration order, from Guid through operateStreamGUID. The
 * position of each column in the returned list therefore depends on the order of these calls, and
 * moving or inserting a call shifts every later column for anything reading the list by index.
 */
public ArrayList toArray(){
      ArrayReportFormatter f = new ArrayReportFormatter();
      f.add(this.Guid);
      f.add(this.account);
      f.add(this.aeid);
      f.add(this.instrument);
      f.add(this.ticket);
      f.add(this.splitNo);
      f.add(this.type);
      f.add(this.amount);
      f.add(this.ttype);
      f.add(this.tradeDay);
      f.add(this.streamTime);
      f.add(this.comments);
      f.add(this.currency);
      f.add(this.buysell);
      f.add(this.lots);
      // The two prices are the only values added with the instrument alongside, so
      // ArrayReportFormatter receives the instrument code with each price rather than the price
      // alone.
      f.add(this.openprice, this.instrument);
      f.add(this.closeprice, this.instrument);
      f.add(this.beginBalance);
      f.add(this.endBalance);
      f.add(this.userName);
      f.add(this.userType);
      f.add(this.IPAddress);
      f.add(this.operateStreamGUID);
      return f.getList();
    }
}
