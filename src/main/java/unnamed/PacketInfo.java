/*
 * Mutable summary of one packet, filled by PacketConverter and rendered by toString as a single
 * line of key=value pairs.
 */
package unnamed;

public class PacketInfo
{
	private String className;
	private String type;
	private long length;
	private boolean zipped;
	private boolean encrypted;
	/**
	 * Stays 0 unless the payload is an OP object carrying a trade time.
	 */
	private long usedTime = 0;
	/**
	 * Empty by default; toString prints it only when it has content.
	 */
	private String other = "";
	
	public String getOther()
	{
		return other;
	}
	public void setOther(String other)
	{
		this.other = other;
	}
	public String getClassName()
	{
		return className;
	}
	public void setClassName(String className)
	{
		this.className = className;
	}
	public String getType()
	{
		return type;
	}
	public void setType(String type)
	{
		this.type = type;
	}
	public long getLength()
	{
		return length;
	}
	public void setLength(long length)
	{
		this.length = length;
	}
	public boolean isZipped()
	{
		return zipped;
	}
	public void setZipped(boolean zipped)
	{
		this.zipped = zipped;
	}
	public boolean isEncrypted()
	{
		return encrypted;
	}
	public void setEncrypted(boolean encrypted)
	{
		this.encrypted = encrypted;
	}
	public long getUsedTime()
	{
		return usedTime;
	}
	public void setUsedTime(long usedTime)
	{
		this.usedTime = usedTime;
	}
	
	@Override
	public String toString()
	{
		// Every field except other is always printed, a null as "null", and each pair is followed
		// by " , ". For example: Type=PING , Class=DealerPing , Len=12 , UsedTime=0 ,
		// Zip|Encrypt=false|false ,
		StringBuffer sb = new StringBuffer();
		sb.append("Type=");
		sb.append(type);
		sb.append(" , ");
		sb.append("Class=");
		sb.append(className);
		sb.append(" , ");
		sb.append("Len=");
		sb.append(length);
		sb.append(" , ");
		
		sb.append("UsedTime=");
		sb.append(usedTime);
		sb.append(" , ");
		
		sb.append("Zip|Encrypt=");
		sb.append(zipped);
		sb.append("|");
		sb.append(encrypted);
		sb.append(" , ");
		
		if(null != other && other.length() > 0)
		{
			// 只输出有内容项
			sb.append("other=");
			sb.append(other);
			sb.append(" , ");
		}
		
		return sb.toString();
	}
}
