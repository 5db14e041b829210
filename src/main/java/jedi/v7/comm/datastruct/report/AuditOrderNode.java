/*
 * Serializable report row covering an order from opening through stop changes to closing. It has
 * the same display getters as AuditNode plus open-side data: open price, trade days, open user,
 * original stop and stop move gap, IFD prices and expiry. Callers fill it through setters.
 * getOrderID, getDescription, getLots and the ticket getters derive display text or signs, while
 * the rest return fields as stored. clone makes a shallow copy that shares its Date fields with
 * the source.
 */
package jedi.v7.comm.datastruct.report;

import java.io.Serializable;
import java.util.Date;

public class AuditOrderNode implements Serializable,Cloneable {

	private static final long serialVersionUID = 7095272161828510816L;
	
	/**
	 * Together with osplitNo this identifies the row: getOrderID shows both as "id(split)", and
	 * getOrderForLink shows the id alone.
	 */
	private long orderID;	
	private  int osplitNo;
	private long account;	
	private String instrument;	
	/**
	 * Only 1 counts as buy in getLots, and any other value, 0 included, flips the sign of lots.
	 */
	private int buySell;		
	private double lots;
	
	/**
	 * Decoded to a base label by getDescription: codes 0 to 5, -1 and -2 have labels, and all
	 * others show "--".
	 */
	private int type;
	private double limitPrice;
	private  int isStopGuaranteed;
	/**
	 * Kept beside currentStopPrice so both can be shown: getStopPrice returns currentStopPrice,
	 * and getOriStopPrice returns this field.
	 */
	private  double oriStopPrice;
	private  double currentStopPrice;
	private  int stopMoveGap;
	
	
	private double marketPrice4Open;
	/**
	 * Held as text, unlike openTime, and returned unchanged by getOpenTradeDay. closeTradeDay is
	 * the matching field on the close side.
	 */
	private String openTradeDay;
	private Date openTime;
	
	private int isToOpenNew;
	private String toCloseTickets;
	private  String antiTickets; 
	private  long CorrespondingTicket;
	private Date expiryTime;
	
	private double IFDLimitPrice;
	private double IFDStopPrice;
	
	private String openUserName;
	private String openUserIPAddress;
	private int openUserType;
	
	private double GuaranteeStopCharge;
	private String guaranteeStopChargeCurrency;
	/**
	 * Adds a bracketed suffix in getDescription for -3, -2, -1, 1 and 2, and any other value adds
	 * nothing.
	 */
	private  int cloesType;
	private String closeTradeDay;
	private  Date closetime;
	
	/**
	 * Raw ticket text, which the getters replace with "--" when null or blank.
	 */
	private String openedticket;
	private String closedTickets;
		
	private  int closeReason;
	private double marketprice4Close;
	private double closeprice;
	
	private String closeUserName;
	private String closeUserIPAddress;
	private int closeUserType;
	
	
	/**
	 * For orderID 88 and osplitNo 0 it yields "88(0)", so the split number is included even when
	 * zero.
	 */
	public String getOrderID(){
		return  orderID+"("+osplitNo+")";
	}
	
	public String getOrderForLink(){
		return String.valueOf(orderID);
	}
	
	/**
	 * Concatenates a type label and an optional cloesType suffix. Type 4 with cloesType -1 gives
	 * "Close 1 fixed trade order [modify]", type 2 with cloesType 0 gives "Normal order", and type
	 * 9 with cloesType -3 gives "-- [failed]".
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
	 	
	 	// No default case, so an unlisted close type leaves the description ending after the type
	 	// label.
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
	 * Lots 3 with buySell 2 returns -3. A lots value that is already negative is flipped as well,
	 * so the sign depends on both fields.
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
	 * Returns the current stop, not oriStopPrice, so callers wanting the original stop must use
	 * getOriStopPrice.
	 */
	public double getStopPrice() {
		return currentStopPrice;
	}
	
	public Date getOpenTime() {
		return openTime;
	}
	
	public String getOpenUserIpAddress() {
		return openUserIPAddress;
	}
	
	public double getGuaranteeStopCharge() {
		return GuaranteeStopCharge;
	}
	
	public double getCloseprice() {
		return closeprice;
	}
	
	public double getMarketprice4Close() {
		return marketprice4Close;
	}
	
	/**
	 * A value of only spaces counts as empty and shows "--", and non-blank text is returned with
	 * its spaces intact.
	 */
	public String getClosedTickets() {
		if(closedTickets==null||closedTickets.trim().length()==0)
			return "--";
		else
			return closedTickets;
	}
	/**
	 * Follows the same blank-to-"--" rule as getClosedTickets.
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
	public void setIsToOpenNew(int isToOpenNew) {this.isToOpenNew = isToOpenNew;	}
	public void setToCloseTickets(String toCloseTickets) {	this.toCloseTickets = toCloseTickets;}
	public void setAntiTickets(String antiTickets){this.antiTickets=antiTickets;}
	public void setGuaranteeStopChargeCurrency(String guaranteeStopChargeCurrency) {this.guaranteeStopChargeCurrency=guaranteeStopChargeCurrency;}
	
	public  void setOrderID(long orderID){this.orderID=orderID;}
	public void setOsplitNo(int osplitNo){this.osplitNo=osplitNo;}
	public  void setAccount(long account){ this.account=account;}
	public  void setInstrument(String instrument) { this.instrument=instrument;}
	public  void setBuySell(int buySell){this.buySell=buySell;}
	public void setLots(double lots) {this.lots=lots;}
	public void setType(int type) {this.type=type;}
 
	public void setLimitPrice(double limitPrice){this.limitPrice=limitPrice;}
	
	public void setIsStopGuaranteed(int isStopGuaranteed) {this.isStopGuaranteed=isStopGuaranteed;	}
	public void setOriStopPrice(double oriStopPrice) {this.oriStopPrice=oriStopPrice;}
	public void setCurrentStopPrice(double currentStopPrice){	this.currentStopPrice=currentStopPrice;	}
	public void setStopMoveGap(int stopMoveGap) {this.stopMoveGap=stopMoveGap;	}
	
	public void setMarketPrice4Open(double marketPrice4Open) {this.marketPrice4Open = marketPrice4Open;	}
	public void setOpenTradeDay(String openTradeDay) {this.openTradeDay = openTradeDay;	}
	public void setOpenTime(Date openTime) {this.openTime = openTime;	}
	public void setCorrespondingTicket(long correspondingTicket) {CorrespondingTicket = correspondingTicket;}
	public void setExpiryTime(Date expiryTime) {this.expiryTime = expiryTime;	}
	
	/**
	 * IFDLimitPrice and IFDStopPrice are stored and returned unchanged, and nothing here combines
	 * them with limitPrice or the stop fields.
	 */
	public void setIFDLimitPrice(double iFDLimitPrice) {IFDLimitPrice = iFDLimitPrice;	}
	public void setIFDStopPrice(double iFDStopPrice) {IFDStopPrice = iFDStopPrice;	}
	
	public void setOpenUserName(String openUserName) {this.openUserName = openUserName;	}
	public void setOpenUserIPAddress(String openUserIPAddress) {	this.openUserIPAddress = openUserIPAddress;	}
	public void setOpenUserType(int openUserType) {	this.openUserType = openUserType;	}
	public void setGuaranteeStopCharge(double guaranteeStopCharge) {GuaranteeStopCharge = guaranteeStopCharge;}
	
	public void setCloesType(int cloesType){ this.cloesType=cloesType;}
	public void setCloseTradeDay(String closeTradeDay) {this.closeTradeDay = closeTradeDay;	}
	public void setClosetime(Date closetime) { this.closetime=closetime;}
	public void setOpenedticket(String openedticket){this.openedticket=openedticket;}
	public void setClosedTickets(String closedTickets){this.closedTickets=closedTickets;	}		
	public void setCloseReason(int closeReason) {this.closeReason=closeReason;}
	public void setMarketprice4Close(double marketprice4Close) {this.marketprice4Close=marketprice4Close;	}
	public void setCloseprice(double closeprice) {this.closeprice=closeprice;}
	public void setCloseUserName(String closeUserName) {this.closeUserName=closeUserName;	}
	public void setCloseUserIPAddress(String closeUserIPAddress) {this.closeUserIPAddress = closeUserIPAddress;	}
	public void setCloseUserType(int closeUserType) {this.closeUserType = closeUserType;	}
		
	/**
	 * ####################################################################################
	 * ############################## getters ############################################
	 * ###################################################################################
	 */
	public  long getAccount(){ return account;}
	public String getInstrument() { return instrument;}	
	public int getIsStopGuaranteed(){return isStopGuaranteed;}
	public String getOpenUserName() {return openUserName;}
	public int getType() {return type;}
	public int getCloseReason() { return closeReason;}
	public int getOpenUserType() { return openUserType;	}
	public int getCloseUserType() { return closeUserType;	}
	public String getCloseUserName() { return closeUserName;}
	public double getOriStopPrice() {return oriStopPrice;}
	public int getStopMoveGap() {return stopMoveGap;}
	
	public  long getCorrespondingTicket() {return CorrespondingTicket;}	
	public  int getIsToOpenNew() {return isToOpenNew;}
	public  String getToCloseTickets() {return toCloseTickets;}
	public String getAntiTickets(){ return antiTickets; }
	public String getGuaranteeStopChargeCurrency() {return guaranteeStopChargeCurrency;}
	public double getMarketPrice4Open() {return marketPrice4Open;}
	public String getOpenTradeDay() {return openTradeDay;}
	public Date getExpiryTime() {return expiryTime;}
	public double getIFDLimitPrice() {return IFDLimitPrice;	}
	public double getIFDStopPrice() {return IFDStopPrice;}
	
	public String getCloseTradeDay() {return closeTradeDay;}
	
	/**
	 * Object.clone copies fields one by one. Numbers and Strings are independent afterwards, but
	 * openTime, expiryTime and closetime refer to the same Date objects, so changing one through a
	 * getter changes it in both copies.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {  
        return super.clone();  
    } 

}
