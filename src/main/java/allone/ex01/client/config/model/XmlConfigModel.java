/*
 * Base for configuration models kept in config/model/<configName>.xml under the working directory.
 * loadFile rejects a file whose root version is below getVersion and otherwise hands the root to
 * parseNode. saveFile wraps buildXmlBody in a versioned config element and overwrites the file.
 */
package allone.ex01.client.config.model;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.io.FileOutputStream;

public abstract class XmlConfigModel 
{
	private final static String VERSION_KEY = "version";
	
	protected abstract String getConfigName();
	protected abstract long getVersion();
	
	public abstract void load();
	public abstract void save();
	
	protected void loadFile()
	{
		try
		{
			XMLNode node = XMLCaptain.parseFile(getFilePath());
			long version = node.getProLong(VERSION_KEY);
			// Example: a file with version 1, read by a model whose version is 2, throws Version
			// expired before parseNode runs.
			if (version < this.getVersion()) 
			{
				throw new Exception("Version expired. " + this.getConfigName());
			}
			
			parseNode(node);
		}
		catch (Throwable e)
		{
			// rethrow the original exception unchanged, even if checked
			throw rethrow(e);
		}
	}
	
	protected void saveFile()
	{
		StringBuffer xmlbuf = new StringBuffer();
		
		// xml header
		xmlbuf.append("<config ");
		xmlbuf.append(VERSION_KEY);xmlbuf.append("=\"");
		xmlbuf.append(getVersion());xmlbuf.append("\">");
		xmlbuf.append("\r\n");
		
		xmlbuf.append(buildXmlBody());
		
		// xml footer
		xmlbuf.append("</config>");
		
		FileOutputStream fos = null;
		
		try 
		{
			fos = new FileOutputStream(getFilePath());
			// The bytes use the platform default charset; write and close failures are printed,
			// not thrown.
			fos.write(xmlbuf.toString().getBytes());
			fos.flush();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (fos != null) fos.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	protected abstract void parseNode(XMLNode root);
	protected abstract String buildXmlBody();
	
	protected String getFilePath()
	{
		return System.getProperty("user.dir") + File.separator
				+ "config" + File.separator
				+ "model" + File.separator
				+ getConfigName() +".xml";
	}
	
	/**
	 * The cast to T is erased, so the Throwable is thrown as it is, while the call site sees only
	 * a RuntimeException.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
