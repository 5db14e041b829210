/*
 * Holds one pending-order row for reports: its instrument, lots, limit and stop levels, IFD
 * levels, charges, timing, related tickets and the user who placed it. Most members are plain
 * accessors, but several getters build display text instead of returning the stored value: the
 * order id joined with its split number, a type label, a merged list of related tickets, and a
 * placeholder for missing stop tickets. Fields such as isToOpenNew, osplitno, antiTickets and
 * CorrespondingTicket have setters only and are seen only through those composed getters.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;
import java.util.Date;

public class OpenOrdersDetails implements Serializable{
  /**
   * Fixes the serialized form; changing it stops older serialized rows from deserializing.
   */
  private static final long serialVersionUID = -8384330591644455976L;
  private long OrderID;
  private int osplitno;
  private String Instrument;
  private double Lots;
  private double LimitPrice;
  private double StopPrice;
  private String Stickets;
  /**
   * IFDLimit/IFDStop and IFDLimitPrice/IFDStopPrice are separate pairs with their own setters;
   * none is computed from another here.
   */
  private double IFDLimit;
  private double IFDStop;
  private double Charge;
  private String chargeCurrency;
  private Date ExpireTime;
  private Date OpenTime;
  private long account;
  private int isToOpenNew;
  private int type;
  private int isStopGuaranteed;
  /**
   * Stored and returned unchanged; nothing in this class derives currentStopPrice from
   * oriStopPrice and stopMoveGap.
   */
  private double oriStopPrice;
  private double currentStopPrice;
  private int stopMoveGap;
  private double marketPrice4Open;
  private String toCloseTickets;
  private String antiTickets;
  private long CorrespondingTicket;
  private Date expiryTime;
  private double IFDLimitPrice;
  private double IFDStopPrice;
  private int IFDisStopGuaranteed;
  private String openUserName;
  private String openUserIPAddress;
  private int openUserType;//1:dealer, 2:mobile, 3:backoffice
  
  public String getInstrument() {
    return Instrument;
  }
  public void setInstrument(String instrument) {
    Instrument = instrument;
  }
  public double getLots() {
    return Lots;
  }
  public void setLots(double lots) {
    Lots = lots;
  }
  public double getLimitPrice() {
    return LimitPrice;
  }
  public void setLimitPrice(double limitPrice) {
    LimitPrice = limitPrice;
  }
  public double getStopPrice() {
    return StopPrice;
  }
  public void setStopPrice(double stopPrice) {
    StopPrice = stopPrice;
  }
  /**
   * Only null becomes "--"; an empty string is returned as it is.
   */
  public String getStickets() {
  		if (this.Stickets==null) return "--";
    return Stickets;
  }
  public void setStickets(String stickets) {
    Stickets = stickets;
  }
  public double getIFDLimit() {
    return IFDLimit;
  }
  public void setIFDLimit(double limit) {
    IFDLimit = limit;
  }
  public double getIFDStop() {
    return IFDStop;
  }
  public void setIFDStop(double stop) {
    IFDStop = stop;
  }
  public double getCharge() {
    return Charge;
  }
  public void setCharge(double charge) {
    Charge = charge;
  }
  public Date getExpireTime() {
    return ExpireTime;
  }
  public void setExpireTime(Date expireTime) {
    ExpireTime = expireTime;
  }
  public Date getOpenTime() {
    return OpenTime;
  }
  public void setOpenTime(Date openTime) {
    OpenTime = openTime;
  }
  /**
   * OrderID 8800 with osplitno 3 gives "8800(3)"; getOrderID returns the bare number instead.
   */
  public String getOrderIDFS() {
    return OrderID+"("+osplitno+")";
  }
  public String getChargeCurrency() {
    return chargeCurrency;
  }
  public void setChargeCurrency(String chargeCurrency) {
    this.chargeCurrency = chargeCurrency;
  }
  public void setOsplitno(int osplitno) {
    this.osplitno = osplitno;
  }
  public void setOrderID(long orderID) {
    OrderID = orderID;
  }
  public long getOrderID() {
    return OrderID;
  }
  public long getAccount() {
    return account;
  }
  public void setAccount(long account) {
    this.account = account;
  }
  public void setIsToOpenNew(int isToOpenNew) {
    this.isToOpenNew = isToOpenNew;
  }
  /**
   * Prefixes "(N)" when isToOpenNew is exactly 1, then appends the label for type 0 to 5, or "--"
   * for any other value. For example, isToOpenNew 1 with type 5 gives "(N)HEDGE", and isToOpenNew
   * 0 with type 9 gives "--". The setter takes an int while this returns a String, so the stored
   * code itself cannot be read back.
   */
  public String getType() {
    String ret = "";
    if (isToOpenNew==1) ret += "(N)";
    switch (type) {
    case 0:
      ret += "MKT";
      break;
    case 1:
      ret += "CLOSE_PART_OF_1_TRADE_MKT";
      break;
    case 2:
      ret += "NORMAL";
      break;
    case 3:
      ret += "CLOSE_N_FIXED_TRADES_MKT";
      break;
    case 4:
      ret += "CLOSE_1_FIXED_TRADE_ORDER";
      break;
    case 5:
      ret += "HEDGE";
      break;
    default:
      ret += "--";
      break;
    }
    return ret;
  }
  public void setType(int type) {
    this.type = type;

  }
  public void setIsStopGuaranteed(int isStopGuaranteed) {
    this.isStopGuaranteed = isStopGuaranteed;
  }
  public void setOriStopPrice(double oriStopPrice) {
    this.oriStopPrice = oriStopPrice;
  }
  public void setStopMoveGap(int stopMoveGap) {
    this.stopMoveGap = stopMoveGap;
  }
  public double getCurrentStopPrice() {
    return currentStopPrice;
  }
  public void setCurrentStopPrice(double currentStopPrice) {
    this.currentStopPrice = currentStopPrice;
  }
  public double getMarketPrice4Open() {
    return marketPrice4Open;
  }
  public void setMarketPrice4Open(double marketPrice4Open) {
    this.marketPrice4Open = marketPrice4Open;
  }
  /**
   * Joins the close-ticket list, the anti-ticket list and the corresponding ticket. Each string
   * part is followed by two spaces, null and empty strings are skipped, and the ticket is shown
   * only when above 0. For example, toCloseTickets "12,13", antiTickets null and
   * CorrespondingTicket 40 give "12,13  40", while with CorrespondingTicket 0 the result is "12,13
   * " with trailing spaces. Only when all three contribute nothing does it return "--".
   */
  public String getToCloseTickets() {
    String ret = "";
    if (toCloseTickets!=null&&toCloseTickets.length()>0) 
      ret += toCloseTickets+"  ";
    if (antiTickets!=null&&antiTickets.length()>0)
      ret += antiTickets+"  ";
    if (CorrespondingTicket>0) 
      ret += CorrespondingTicket;
    if (ret.length()==0)
      ret += "--";
    return ret;
  }
  public void setToCloseTickets(String toCloseTickets) {
    this.toCloseTickets = toCloseTickets;
  }
  public void setAntiTickets(String antiTickets) {
    this.antiTickets = antiTickets;
  }
  public void setCorrespondingTicket(long correspondingTicket) {
    CorrespondingTicket = correspondingTicket;
  }
  public Date getExpiryTime() {
    return expiryTime;
  }
  public void setExpiryTime(Date expiryTime) {
    this.expiryTime = expiryTime;
  }
  public void setIFDLimitPrice(double limitPrice) {
    IFDLimitPrice = limitPrice;
  }
  public void setIFDStopPrice(double stopPrice) {
    IFDStopPrice = stopPrice;
  }
  public String getOpenUserName() {
    return openUserName;
  }
  public void setOpenUserName(String openUserName) {
    this.openUserName = openUserName;
  }
  public String getOpenUserIPAddress() {
    return openUserIPAddress;
  }
  public void setOpenUserIPAddress(String openUserIPAddress) {
    this.openUserIPAddress = openUserIPAddress;
  }
  public void setOpenUserType(int openUserType) {
    this.openUserType = openUserType;
  }
  public void setIFDisStopGuaranteed(int isStopGuaranteed) {
    IFDisStopGuaranteed = isStopGuaranteed;
  }
	public int getIsStopGuaranteed() {
		return isStopGuaranteed;
	}
	public double getOriStopPrice() {
		return oriStopPrice;
	}
	public int getStopMoveGap() {
		return stopMoveGap;
	}
	public double getIFDLimitPrice() {
		return IFDLimitPrice;
	}
	public double getIFDStopPrice() {
		return IFDStopPrice;
	}
	public int getIFDisStopGuaranteed() {
		return IFDisStopGuaranteed;
	}
	public int getOpenUserType() {
		return openUserType;
	}
  
}
