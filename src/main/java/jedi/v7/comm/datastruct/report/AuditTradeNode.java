/*
 * Holds one trade record for an audit report and shapes some values for display. Setters store raw
 * values, while several getters format them. Identifiers come back as "id(split)" text, with a
 * separate "Link" getter that gives the bare number. The lot size is signed by the buy/sell flag,
 * and the reason code is turned into a word. The class is Serializable with a fixed
 * serialVersionUID, and Cloneable through a shallow copy.
 */
package jedi.v7.comm.datastruct.report;

import java.io.Serializable;
import java.util.Date;

public class AuditTradeNode
    implements Serializable, Cloneable {
  /**
   * Kept fixed so that serialized instances stay readable while the field layout stays compatible;
   * changing it makes older serialized forms fail to deserialize.
   */
  private static final long serialVersionUID = 2612382895920289211L;
  private long ticket;
  private int splitno;
  private String instrument;
  private long account;
  private long oOrderID;
  private int oOsplitNo;
  private long cOrderId;
  private int cOsplitNo;
  /**
   * Direction flag, read only by getLots: 1 keeps lots positive and any other value negates them.
   */
  private int buysell;
  private double lots;
  private double openPrice;
  private String openTradeDay;
  private Date openTime;
  private double closePrice;
  private double profitLoss;
  private double rollover;
  private double Commision_4open;
  private String openCommision_currency;
  private double Commision_4Close;
  private String closeCommision_currency;
  private String closeTradeDay;
  private Date closeTime;
  private int reason;
  private String balanceCurrency;
  private String openGroup;
  private String closeGroup;

  /**
   * Joins the ticket and split number for display, e.g. ticket 1234 with splitno 2 gives
   * "1234(2)". getTicketLink gives just "1234" where the bare number is needed.
   */
  public String getTicket() {
    return ticket + "(" + splitno + ")";
  }

  public String getTicketLink() {
    return String.valueOf(ticket);
  }

  /**
   * Same "id(split)" shape as getTicket, built from the opening order id and its split number; the
   * close order getter below follows the same rule.
   */
  public String getOOrderID() {
    return oOrderID + "(" + oOsplitNo + ")";
  }

  public String getOOrderIDLink() {
    return String.valueOf(this.oOrderID);
  }

  public String getCOrderId() {
    return cOrderId + "(" + cOsplitNo + ")";
  }

  public String getCOrderIdLink() {
    return String.valueOf(cOrderId);
  }

  /**
   * Signs lots by direction without changing the stored value: with lots 2.5, buysell 1 gives 2.5,
   * while buysell 0 or any other value gives -2.5.
   */
  public double getLots() {
    return buysell == 1 ? lots : -lots;
  }

  public double getOpenPrice() {
    return openPrice;
  }

  public double getClosePrice() {
    return closePrice;
  }

  public double getCommision_4open() {
    return Commision_4open;
  }

  public String getOpenCommision_currency() {
    return openCommision_currency;
  }

  public double getCommision_4Close() {
    return Commision_4Close;
  }

  public String getCloseCommision_currency() {
    return closeCommision_currency;
  }

  public double getRollover() {
    return rollover;
  }

  public double getProfitLoss() {
    return profitLoss;
  }

  public Date getOpenTime() {
    return openTime;
  }

  public String getOpenTradeDay() {
    return openTradeDay;
  }

  public Date getCloseTime() {
    return closeTime;
  }

  public String getCloseTradeDay() {
    return closeTradeDay;
  }

  public String getBalanceCurrency() {
    return balanceCurrency;
  }

  /**
   * Maps the stored code to text: 0 is "trade", 1 is "liquidation" and 2 is "prompt". Any other
   * code, negatives included, yields "--", so a new reason code needs its own case here.
   */
  public String getReason() {
    String str = "";
    switch (reason) {
      case 0:
        str += "trade";
        break;
      case 1:
        str += "liquidation";
        break;
      case 2:
        str += "prompt";
        break;
      default:
        str += "--";
        break;
    }
    return str;
  }

  public void setTicket(long ticket) {
    this.ticket = ticket;
  }

  public void setSplitno(int splitno) {
    this.splitno = splitno;
  }

  public void setInstrument(String instrument) {
    this.instrument = instrument;
  }

  public void setAccount(long account) {
    this.account = account;
  }

  public void setOOrderID(long oOrderID) {
    this.oOrderID = oOrderID;
  }

  public void setOOsplitNo(int oOsplitNo) {
    this.oOsplitNo = oOsplitNo;
  }

  public void setCOrderId(long cOrderId) {
    this.cOrderId = cOrderId;
  }

  public void setCOsplitNo(int cOsplitNo) {
    this.cOsplitNo = cOsplitNo;
  }

  public void setBuysell(int buysell) {
    this.buysell = buysell;
  }

  public void setLots(double lots) {
    this.lots = lots;
  }

  public void setOpenPrice(double openPrice) {
    this.openPrice = openPrice;
  }

  public void setOpenTradeDay(String openTradeDay) {
    this.openTradeDay = openTradeDay;
  }

  public void setOpenTime(Date openTime) {
    this.openTime = openTime;
  }

  public void setClosePrice(double closePrice) {
    this.closePrice = closePrice;
  }

  public void setProfitLoss(double profitLoss) {
    this.profitLoss = profitLoss;
  }

  public void setRollover(double rollover) {
    this.rollover = rollover;
  }
  public void setCommision_4open(double Commision_4open) {
    this.Commision_4open = Commision_4open;
  }
  public void setOpenCommision_currency(String openCommision_currency) {
         this.openCommision_currency = openCommision_currency;
     }
  public void setCommision_4Close(double Commision_4Close) {
    this.Commision_4Close = Commision_4Close;
  }
  public void setCloseCommision_currency(String closeCommision_currency) {
            this.closeCommision_currency = closeCommision_currency;
        }
  public void setCloseTradeDay(String closeTradeDay) {
    this.closeTradeDay = closeTradeDay;
  }

  public void setCloseTime(Date closeTime) {
    this.closeTime = closeTime;
  }

  public void setReason(int reason) {
    this.reason = reason;
  }

  public void setBalanceCurrency(String balanceCurrency) {
    this.balanceCurrency = balanceCurrency;
  }

  public void setOpenGroup(String openGroup) {
    this.openGroup = openGroup;
  }

  public void setCloseGroup(String closeGroup) {
    this.closeGroup = closeGroup;
  }


  public String getInstrument() {
    return instrument;
  }

  public long getAccount() {
    return account;
  }


  public String getOpenGroup() {
    return openGroup;
  }

  public String getCloseGroup() {
    return closeGroup;
  }

  /**
   * Shallow copy from Object.clone: the two Date fields are shared with the original, so mutating
   * openTime or closeTime on the copy also changes the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }


}
