/*
 * One inst element from index_config.xml, as read by ServerConfig.loadIndexConfig. It holds the
 * index name, digits, spread type, spread, a parameter map and a function string taken from the
 * element's text.
 */
package allone.quote.terminal.v01.QG.config;

import java.io.Serializable;
import java.util.HashMap;

public class SourceIndexNode implements Serializable
{

	private static final long serialVersionUID = -2000873066113803307L;
	
	/**
	 * Named values for spreadType. The loader stores whatever integer the file holds, without
	 * checking it against these.
	 */
	public static final int SPREADTYPE_NORMAL = 1;
	public static final int SPREADTYPE_GIVE = 2;

	/**
	 * loadIndexConfig never sets this, so loaded nodes keep null.
	 */
	private String sourceName;
	private String indexName;
	/**
	 * Filled from the element's text content, not from an attribute.
	 */
	private String function;
	
	/**
	 * String keys and values from the params attribute. After loading it is never null, and it is
	 * empty when params is absent.
	 */
	private HashMap paramMap;
	private int digits;
	private int spreadType;
	private int spread;
	public String getSourceName()
	{
		return sourceName;
	}
	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}
	public String getIndexName()
	{
		return indexName;
	}
	public void setIndexName(String indexName)
	{
		this.indexName = indexName;
	}
	public String getFunction()
	{
		return function;
	}
	public void setFunction(String function)
	{
		this.function = function;
	}
	public HashMap getParamMap()
	{
		return paramMap;
	}
	public void setParamMap(HashMap paramMap)
	{
		this.paramMap = paramMap;
	}
	public int getDigits()
	{
		return digits;
	}
	public void setDigits(int digits)
	{
		this.digits = digits;
	}
	public int getSpreadType()
	{
		return spreadType;
	}
	public void setSpreadType(int spreadType)
	{
		this.spreadType = spreadType;
	}
	public int getSpread()
	{
		return spread;
	}
	public void setSpread(int spread)
	{
		this.spread = spread;
	}
}
