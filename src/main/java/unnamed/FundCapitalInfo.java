/*
 * Holds one fund account's identity, currency, FundCapitalDetails array and a map for further
 * values. It has the same shape as FundAccountInfo, with details in place of streams.
 */
package unnamed;

import java.util.HashMap;

import jedi.v7.report.server.struct.FundCapitalDetails;

public class FundCapitalInfo {
    /**
     * Starts false until a caller sets it.
     */
    private boolean ready = false;
    /**
     * Id and name start as empty strings. Currency and details start as null, so readers have to
     * allow for null.
     */
    private String accountId = "";
    private String accountName = "";
    private String currency;
    private FundCapitalDetails[] details;
    private HashMap extras = new HashMap();

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public FundCapitalDetails[] getDetails() {
        return details;
    }

    public void setDetails(FundCapitalDetails[] details) {
        this.details = details;
    }

    /**
     * Returns the live map, so callers adding entries change this record.
     */
    public HashMap getExtras() {
        return extras;
    }

    public void setExtras(HashMap extras) {
        this.extras = extras;
    }
}
