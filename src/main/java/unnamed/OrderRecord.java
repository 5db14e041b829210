/*
 * Operation result describing one order: its symbol, its quantity, and its open, close and expire
 * times held as Date values, all set and read through plain accessors.
 */
package unnamed;

import java.util.Date;

public class OrderRecord extends OperationResult
{

    public OrderRecord()
    {
    }

    public String getSymbol()
    {
        return symbol;
    }

    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public Date getOpenTime()
    {
        return openTime;
    }

    public void setOpenTime(Date openTime)
    {
        this.openTime = openTime;
    }

    public Date getCloseTime()
    {
        return closeTime;
    }

    public void setCloseTime(Date closeTime)
    {
        this.closeTime = closeTime;
    }

    public Date getExpireTime()
    {
        return expireTime;
    }

    public void setExpireTime(Date expireTime)
    {
        this.expireTime = expireTime;
    }

    /**
     * Five public int constants with values 0 to 4. Because ObjectNodeBuilder records public
     * static fields, ObjectDumper output lists them as attributes of every OrderRecord node.
     */
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    private String symbol;
    private int quantity;
    private Date openTime;
    private Date closeTime;
    private Date expireTime;
}
