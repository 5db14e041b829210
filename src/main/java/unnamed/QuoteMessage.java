/*
 * Quote record carried as packet type 2. serialize writes the type code and then each field in a
 * fixed order and width. parse reads the same fields in the same order from a body whose type code
 * readMessage has already consumed. After the type code the widths add up to 263: 50 for code, 60
 * for description, 1 for status, nine 9-wide numeric fields, 35 for remark and four 9-wide prices.
 */
package unnamed;

import java.io.IOException;

public class QuoteMessage extends Packet2 {

    /**
     * QuoteClient2 sets code to null before handing the quote to its listener.
     */
    private String code;
    private String description;
    private int status;
    private double high;

    private long volume;
    private double low;
    private long amount;
    private double open;
    private long count;
    private double close;
    private double settle;
    private int flag;
    private String remark;
    /**
     * Kept only in memory: neither serialize nor parse includes it.
     */
    private String message;
    private double bidPrice;
    private double askPrice;
    private double lastPrice;
    private double prevClose;
   

    public double getBidPrice() {
		return bidPrice;
	}

	public void setBidPrice(double bidPrice) {
		this.bidPrice = bidPrice;
	}

	public double getAskPrice() {
		return askPrice;
	}

	public void setAskPrice(double askPrice) {
		this.askPrice = askPrice;
	}

	public double getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(double lastPrice) {
		this.lastPrice = lastPrice;
	}

	public double getPrevClose() {
		return prevClose;
	}

	public void setPrevClose(double prevClose) {
		this.prevClose = prevClose;
	}

	public String getCode() { return code; }
    public String getDescription() { return description; }

    public double getHigh() { return high; }
    public double getLow() { return low; }
    public double getClose() { return close; }

    public double getSettle() { return settle; }
    
    public String getRemark() { return remark; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public long getVolume() { return volume; }
    public void setVolume(long volume) { this.volume = volume; }

    public long getAmount() { return amount; }
    public void setAmount(long amount) { this.amount = amount; }
    
    public double getOpen() { return open; }
    public void setOpen(double open) { this.open = open; }
    
    public long getCount() { return count; }
    public void setCount(long count) { this.count = count; }

    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }

    @Override
    public byte[] serialize() throws IOException {

        PacketBuffer writer = PacketBuffer.newWriter();
        // Type code 2 is the value readMessage switches on to build a QuoteMessage.
        writer.writeInt(2, 2);
        writer.writeString(code, 50);
        writer.writeString(description, 60);
        writer.writeInt(status, 1);
        writer.writeDouble(high, 9);
        writer.writeLong(volume, 9);
        writer.writeDouble(low, 9);
        writer.writeLong(amount, 9);
        writer.writeDouble(open, 9);
        writer.writeLong(count, 9);
        writer.writeDouble(close, 9);
        writer.writeDouble(settle, 9);
        writer.writeInt(flag, 9);
        writer.writeString(remark, 35);
        writer.writeDouble(bidPrice, 9);
        writer.writeDouble(askPrice, 9);
        writer.writeDouble(lastPrice, 9); 
        writer.writeDouble(prevClose, 9);
        // writeMessage writes these bytes unchanged, so they make up the whole frame on the wire.
        return writer.toFramedBytes();
    }

    @Override
    public void parse(byte[] data) {
    	
        // The field order and widths must mirror serialize exactly; changing one side without the
        // other shifts every later field.
        PacketBuffer reader = PacketBuffer.newReader(data);
        code = reader.readString(50);
        description = reader.readString(60);
        status = reader.readInt(1);
        high = reader.readDouble(9);
        volume = reader.readLong(9);
        low = reader.readDouble(9);
        amount = reader.readLong(9);
        open = reader.readDouble(9);
        count = reader.readLong(9);
        close = reader.readDouble(9);
        settle = reader.readDouble(9);
        flag = reader.readInt(9);
        remark = reader.readString(35);
        bidPrice = reader.readDouble(9);
        askPrice = reader.readDouble(9);
        lastPrice = reader.readDouble(9);
        prevClose = reader.readDouble(9);
    }

    public void setCode(String code) { this.code=code; }
    public void setDescription(String  description) { this.description=description; }

    public void setHigh(double high) { this.high=high; }
    public void setLow(double low) { this.low=low; }
    public void setClose(double close) { this.close=close; }

    public void setSettle(double settle) { this.settle=settle; }
    
    public void setRemark(String remark) { this.remark=remark; }

}
