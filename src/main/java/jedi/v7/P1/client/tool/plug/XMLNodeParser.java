package jedi.v7.P1.client.tool.plug;

import allone.xml.parser.XMLNode;

/**
 * Builds an object from one XML node; null when the node is not the parser's kind.
 */
public interface XMLNodeParser {
	Object parserXMLNode(XMLNode node);
}
