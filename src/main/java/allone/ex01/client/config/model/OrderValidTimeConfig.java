/*
 * Reads the order valid-time type from config/clientconfig.xml under the working directory and
 * exposes it; the value stays empty until load finds a matching node.
 */
package allone.ex01.client.config.model;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;

/**
 * 订单类型配置
 */
public class OrderValidTimeConfig {
	private static OrderValidTimeConfig instance = new OrderValidTimeConfig();
	
	//订单扫盘时间类型
	private String validTimeType;
	public OrderValidTimeConfig(){
		validTimeType = "";
	}
	
	public static OrderValidTimeConfig getInstance()
	{
		return instance;
	}
	
	public void load(){
		String path = System.getProperty("user.dir") + File.separator
				+ "config" + File.separator
				+ "clientconfig.xml";
		try
		{
			XMLNode root = XMLCaptain.parseFile(path);
			for (int i=0; i<root.getSubNodeSize(); ++i)
			{
				XMLNode node = root.getSubNode(i);
				// Matched ignoring case; when several such nodes exist the last one wins. A
				// failure to parse the file is printed and leaves the value as it was.
				if (node.getName().equalsIgnoreCase("OrderTradeValidTime"))
				{
					//读取参数
					this.validTimeType = node.getPro("validTimeType");
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}		
	}
	
	public String getValidTimeType() {
		return validTimeType;
	}
}
