/*
 * Request with a request order ID and a dealer name; the accessors are named RequestOrderID while
 * the field is reqOrderID, so bean tools see the property as requestOrderID.
 */
package ex02.mtp.bankserver.comm.ipop.exbank;

public class IP_EMBankServ8104 extends EMBankServIP {
    private static final long serialVersionUID = -3099436934823647785L;

    private String reqOrderID;
    private String dealerName;

    public void setRequestOrderID(String reqOrderID) {
        this.reqOrderID = reqOrderID;
    }

    public String getRequestOrderID() {
        return reqOrderID;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerName() {
        return dealerName;
    }

}
