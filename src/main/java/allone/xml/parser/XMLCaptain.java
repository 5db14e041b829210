/*
 * Every parse method casts the tree XmlDocIO returns to XMLNode, so a root of any other type would
 * throw ClassCastException here. Every write method hands the root to XmlDocIO unchanged. The
 * class keeps no state, so the calls can be made in any order.
 */
package allone.xml.parser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import unnamed.XmlDocIO;

/**
 * Reads and writes XMLNode trees under the names its callers use; the work is done by
 * unnamed.XmlDocIO.
 */
public class XMLCaptain {

	/**
	 * Read and parse failures reach the caller as the declared IOException,
	 * ParserConfigurationException or SAXException rather than being caught here.
	 */
	public static XMLNode parseFile(String fileName)
		throws IOException, ParserConfigurationException, SAXException {
		return (XMLNode) XmlDocIO.parseFile(fileName);
	}

	public static XMLNode parseFile(File file)
		throws IOException, ParserConfigurationException, SAXException {
		return (XMLNode) XmlDocIO.parseFile(file);
	}

	public static XMLNode parseStream(InputStream in)
		throws IOException, ParserConfigurationException, SAXException {
		return (XMLNode) XmlDocIO.parseStream(in);
	}

	/**
	 * xml is the document text itself, not the name of a file.
	 */
	public static XMLNode parseXML(String xml)
		throws IOException, ParserConfigurationException, SAXException {
		return (XMLNode) XmlDocIO.parseString(xml);
	}

	/**
	 * Writing declares only IOException, since no parser is involved.
	 */
	public static void writeToFile(XMLNode root, String fileName) throws IOException {
		XmlDocIO.write(root, fileName);
	}

	public static void writeToStream(XMLNode root, OutputStream out) throws IOException {
		XmlDocIO.write(root, out);
	}
}
