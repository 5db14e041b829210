/*
 * Names the supported payment channels as string constants and holds one mutable channel choice.
 * It starts as CHANNEL_NULL and is replaced by whatever setChannel receives, null included, with
 * no check against the constants.
 */
package allone.ex01.client.config;

public class PaymentChannel 
{
	static public final String CHANNEL_NULL = "NULL";
	
	static public final String CHANNEL_SIMPLE = "SIMPLE";
	
	static public final String CHANNEL_LINK = "LINK";
	
	static public final String CHANNEL_CIB = "CIB";
	
	static public final String CHANNEL_HXB = "HXB";
	
	static public final String CHANNEL_SIMPLE2 = "SIMPLE2";
	
	static public final String CHANNEL_SIMPLE3 = "SIMPLE3";
	
	static public final String CHANNEL_SIMPLE2_LINK = "SIMPLE2_LINK";
	
	static public final String CHANNEL_BOC = "BOC";
	
	static public final String CHANNEL_CCB = "CCB";
	
	static public final String CHANNEL_IPS = "IPS";
	
	static public final String CHANNEL_CHINAPAYSH = "Chinapaysh";
	
	static public final String CHANNEL_ELINK = "elink";
	
	/**
	 * Stays the default until setChannel is called; getChannel returns it unchanged.
	 */
	private String channel = CHANNEL_NULL;
	
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel_) {
		this.channel = channel_;
	}
	
}
