/*
 * Turns an XML element named "plug" into a PlugJarCfgParam holding the trimmed implClass
 * attribute, an optional version and one key/value entry per "param" child element. Any other
 * element name returns null, and so does any exception while reading the node, after its stack
 * trace is printed.
 */
package jedi.v7.P1.client.tool.plug.comm;

import allone.xml.parser.XMLNode;

import jedi.v7.P1.client.tool.plug.XMLNodeParser;
import jedi.v7.P1.client.tool.plug.util.PlugXMLConstant;

/**
 * 插件解析.
 */
public class PlugJarCfgParser implements XMLNodeParser,PlugXMLConstant{

	@Override
	public PlugJarCfgParam parserXMLNode(XMLNode node) {
		try{
			if(!node.getName().equals("plug")){
				return null;
			}
			PlugJarCfgParam pm = new PlugJarCfgParam();
			pm.setImplClass(node.getPro("implClass").trim());
			if(node.containsPro("version")){
				pm.setVersion(node.getPro("version"));
			}			
			int size = node.getSubNodeSize();
			for(int i=0; i<size; i++){
				XMLNode sub = node.getSubNode(i);
				// Child elements with other names are skipped without notice.
				if(sub.getName().equals("param")){
					pm.setParam(sub.getPro("key"), sub.getPro("value"));
				}
			}
			return pm;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
}
