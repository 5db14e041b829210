package jedi.v7.bankserver.comm.struct.bank;

import java.util.LinkedHashMap;
import java.util.Map;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import jedi.v7.bankserver.comm.struct.IBankMetadata;

/**
 * Reads the metadata text the bank server sends for each bank:
 * 
 * <pre>
 * &lt;Bank signNotice="..."&gt;
 *   &lt;Item key="allowClientSignup" value="true"/&gt;
 *   &lt;BankCode code="0102" name="..."/&gt;
 * &lt;/Bank&gt;
 * </pre>
 * 
 * Item entries fill the other-info map; BankCode entries, when there are any, the bank code list.
 */
public class BankMetadataParser
{
	public static IBankMetadata parse(String text) throws Exception
	{
		XMLNode root = XMLCaptain.parseXML(text);
		CommMetaData meta = new CommMetaData();
		if (root.containsPro("signNotice"))
		{
			meta.setSignNotice(root.getPro("signNotice"));
		}
		Map bankCodes = new LinkedHashMap();
		for (int i = 0; i < root.getSubNodeSize(); i++)
		{
			XMLNode node = root.getSubNode(i);
			if (node.getName().equals("Item"))
			{
				meta.getOtherInfoMap().put(node.getPro("key"), node.getPro("value"));
			}
			else if (node.getName().equals("BankCode"))
			{
				bankCodes.put(node.getPro("code"), node.getPro("name"));
			}
		}
		if (!bankCodes.isEmpty())
		{
			meta.setBankCodeMap(bankCodes);
		}
		return meta;
	}
}
