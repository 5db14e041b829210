/*
 * Serializable report row describing one order event in an audit trail, filled through the setters
 * and read through getters. getOrderID, getDescription, getLots and the two ticket getters derive
 * display text or signs from the raw fields instead of returning them as stored. clone gives a
 * shallow copy, so a copy shares the closetime Date with its source.
 */
package jedi.v7.comm.datastruct.report;

import java.io.Serializable;
import java.util.Date;

public class AuditNode implements Serializable,Cloneable {

	private static final long serialVersionUID = -4309485725834351505L;
	
	/**
	 * Paired with osplitNo: getOrderID shows both, and getOrderForLink shows only this number.
	 */
	private long orderID;	
	private  int osplitNo;
	private String openedticket;
	private String closedTickets;
	
	private long account;	
	private String aeid;
	private String instrument;	
	/**
	 * Only 1 is read as buy by getLots, and every other value makes lots negative.
	 */
	private int buySell;		
	private double lots;
	
	/**
	 * Code decoded to a label by the first switch in getDescription.
	 */
	private int type;
	private double limitPrice;
	private  int isStopGuaranteed;
	private  double currentStopPrice;
	
	/**
	 * Code decoded by the second switch in getDescription, and values it does not list add no
	 * suffix.
	 */
	private  int cloesType;
	private  Date closetime;
	
	private  int closeReason;
	private double marketprice4Close;
	private double closeprice;
	
	private String closeUserName;
	private String closeUserIPAddress;
	private int closeUserType;
	
	/**
	 * isToOpenNew, toCloseTickets and CorrespondingTicket are stored and returned unchanged, and
	 * no method here interprets them.
	 */
	private int isToOpenNew;
	private String toCloseTickets;
	private  long CorrespondingTicket;
	
	private double GuaranteeStopCharge;
	private String guaranteeStopChargeCurrency;
	
	private String antiTickets; 
	
	/**
	 * Formats id and split together, so orderID 1001 with osplitNo 2 gives "1001(2)".
	 */
	public String getOrderID(){
		return  orderID+"("+osplitNo+")";
	}
	
	public String getOrderForLink(){
		return String.valueOf(orderID);
	}
	
	/**
	 * Builds the label in two steps: a base text from type, then an optional bracketed suffix from
	 * cloesType. Type 1 with cloesType 2 returns "Close part of 1 trade [stop]", and type 7 with
	 * cloesType 0 returns "--".
	 */
	public String getDescription(){
		String description="";
	 	switch(type){
		 	case 5:
		 		description+="Hedge trade";break;
		 	case 2:
		 		description+="Normal order";break;
			case 0:
				description+="Mkt trade";break;
			case 1:
				description+="Close part of 1 trade";break;
			case 4:
				description+="Close 1 fixed trade order";break;
			case 3:
				description+="Close n fixed trades";break;
			case -2:
				description+="prompt";break;
			case -1:
				description+="Liquidation";break;
			default:
				description+= "--";break;	
	 	}
	 	
	 	// No default branch, so an unlisted cloesType leaves the base text as it is.
	 	switch(cloesType){
	 	case -2:
	 		description+=" [delete]";break;
		 case -1:
	 		description+=" [modify]";break;	 	
		 case 1:
	 		description+=" [limit]";break;
		 case 2:
	 		description+=" [stop]";break;
		 case -3:
	 		description+=" [failed]";break;
	 	}
		return description;
	}
	/**
	 * For lots 2.5 and buySell 0 it returns -2.5.
	 */
	public double getLots() {
		// 1 = buy; sells are reported as negative lots
		if(buySell==1)				
			return lots;		
		else
			return -lots;	
	}
	
	public double getLimitPrice() {
		return limitPrice;
	}
	
	/**
	 * Returns currentStopPrice, which has no getter of its own.
	 */
	public double getStopPrice() {
		return currentStopPrice;
	}
	
	public double getCloseprice() {
		return closeprice;
	}
	
	public double getMarketprice4Close() {
		return marketprice4Close;
	}
	
	/**
	 * Null, empty or blank text all show as "--". Other text is returned untrimmed, so "  5 "
	 * keeps its spaces.
	 */
	public String getClosedTickets() {
		if(closedTickets==null||closedTickets.trim().length()==0)
			return "--";
		else
			return closedTickets;
	}
	/**
	 * Same placeholder rule as getClosedTickets.
	 */
	public String getOpenedticket() {
		if(openedticket==null||openedticket.trim().length()==0)
			return "--";
		else
			return openedticket;
	}
	public Date getClosetime() {
		return closetime;
	}
	
	public String getCloseUserIpAddress() {
		return closeUserIPAddress;
	}
	
	/**
	 * ####################################################################################
	 * ############################## setters ############################################
	 * ###################################################################################
	 */
	public  void setOrderID(long orderID){this.orderID=orderID;}
	public  void setOsplitNo(int osplitNo){this.osplitNo=osplitNo;}
	public  void setAccount(long account){ this.account=account;}
	public  void setInstrument(String instrument) { this.instrument=instrument;}
	public  void setBuySell(int buySell){this.buySell=buySell;}
	public void setLots(double lots) {this.lots=lots;}
	public void setType(int type) {this.type=type;}
 
	public void setLimitPrice(double limitPrice){this.limitPrice=limitPrice;}
	
	public void setIsStopGuaranteed(int isStopGuaranteed) {this.isStopGuaranteed=isStopGuaranteed;	}
	public void setCurrentStopPrice(double currentStopPrice){	this.currentStopPrice=currentStopPrice;	}
	
	public  void setCloesType(int cloesType){ this.cloesType=cloesType;}
	public void setClosetime(Date closetime) { this.closetime=closetime;}
	public void setOpenedticket(String openedticket){this.openedticket=openedticket;}
	public void setClosedTickets(String closedTickets){this.closedTickets=closedTickets;	}		
	public void setCloseReason(int closeReason) {this.closeReason=closeReason;}
	public void setMarketprice4Close(double marketprice4Close) {this.marketprice4Close=marketprice4Close;	}
	public void setCloseprice(double closeprice) {this.closeprice=closeprice;}
	public void setCloseUserName(String closeUserName) {this.closeUserName=closeUserName;	}
	public void setCloseUserIPAddress(String closeUserIPAddress) {this.closeUserIPAddress = closeUserIPAddress;	}
	public void setCloseUserType(int closeUserType) {this.closeUserType = closeUserType;	}
	public void setAeid(String aeid) {this.aeid = aeid;	}
	
	public void setIsToOpenNew(int isToOpenNew) {this.isToOpenNew = isToOpenNew;	}
	public void setToCloseTickets(String toCloseTickets) {	this.toCloseTickets = toCloseTickets;}
	/**
	 * The field keeps an uppercase first letter, unlike the others, while the setter and getter
	 * still use bean-style names.
	 */
	public void setCorrespondingTicket(long correspondingTicket) {CorrespondingTicket = correspondingTicket;}
	public void setGuaranteeStopCharge(double guaranteeStopCharge) {this.GuaranteeStopCharge = guaranteeStopCharge;}
	public void setGuaranteeStopChargeCurrency(String guaranteeStopChargeCurrency) {this.guaranteeStopChargeCurrency=guaranteeStopChargeCurrency;}
	public void setAntiTickets(String antiTickets){this.antiTickets=antiTickets;}
	
	public  long getAccount(){ return account;}
	public String getInstrument() { return instrument;}
	
	public int getIsStopGuaranteed(){return isStopGuaranteed;}
	public int getType() {return type;}
	public int getCloseReason() { return closeReason;}
	public int getCloseUserType() { return closeUserType;	}
	public String getCloseUserName() { return closeUserName;}
	
	public String getAeid() {return aeid;}
	public int getIsToOpenNew() {return isToOpenNew;}
	public String getToCloseTickets() {return toCloseTickets;	}
	public long getCorrespondingTicket() {return CorrespondingTicket;}
	public double getGuaranteeStopCharge() {return GuaranteeStopCharge;	}
	public String getGuaranteeStopChargeCurrency() { return guaranteeStopChargeCurrency; }
	public String getAntiTickets(){return antiTickets;}
	
	/**
	 * Field-by-field copy from Object.clone: primitives and Strings end up independent, but
	 * closetime points to the same Date in both objects.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {  
        return super.clone();  
    } 
}
