/*
 * Reads XML into XmlNode trees through the JDK DOM parser with external entities turned off, and
 * writes XmlNode trees back out as text. Each parse entry point builds a DOM, takes the document
 * element and converts it recursively with fromNode. Each write overload funnels to write(XmlNode,
 * Writer), which emits toXmlString() in one piece.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import allone.xml.parser.XMLNode;

public class XmlDocIO {

	public static void write(XmlNode root, Writer writer)throws IOException{
		writer.write(toXmlString(root));
		writer.flush();
	}
	
	public static void write(XmlNode root, OutputStream out)throws IOException{
		// The writer uses the platform default charset and is only flushed, not closed, so the
		// caller keeps ownership of out.
		Writer writer = new OutputStreamWriter(out);
		write(root, writer);
	}
	
	public static void write(XmlNode root, String fileName)throws IOException{
		write(root, new File(fileName));
	}
	
	public static void write(XmlNode root, File file)throws IOException{
		FileOutputStream out = null;
		try{
			// The file is created or truncated, and the stream is closed even when writing fails;
			// close errors are swallowed.
			out = new FileOutputStream(file);
			write(root, out);
		}finally{
			if(out != null){
				try{ out.close();
				}catch(Exception e){}
			}
		}
	}
	
	public static String toXmlString(XmlNode root){
		return root.toXmlString();
	}
	
	public static XmlNode parseStream(InputStream in)
		throws IOException, ParserConfigurationException, SAXException{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(in);
		Node root = doc.getDocumentElement();
		return fromNode(root);
	}
	
	public static XmlNode parseString(String xml)
		throws IOException, ParserConfigurationException, SAXException{
		ByteArrayInputStream in = null;
		try{
			in = new ByteArrayInputStream(xml.getBytes());
			return parseStream(in);
		}finally{
			try{ in.close(); }catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public static XmlNode parseFile(String fileName)
		throws IOException, ParserConfigurationException, SAXException{
		return parseFile(new File(fileName));
	}
	
	public static XmlNode parseFile(File file)
		throws IOException, ParserConfigurationException, SAXException{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(file);
		Node root = doc.getDocumentElement();
		return fromNode(root);
	}
	
	
	public static XmlNode parseUri(String uri)
		throws IOException, ParserConfigurationException, SAXException{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(uri);
		Node root = doc.getDocumentElement();
		return fromNode(root);
	}
	
	
	/**
	 * Copies the element name and attributes, recurses into element children in document order,
	 * and joins trimmed text and CDATA pieces while dropping comments and other node kinds: <a> x
	 * <b/> y </a> yields one child b and text xy.
	 */
	private static XmlNode fromNode(Node root){
		XmlNode xmlRoot = new XMLNode();
		xmlRoot.setName(root.getNodeName());
		int attrCount = root.getAttributes().getLength();
		for(int i = 0; i < attrCount; i++){
			Node attrNode = root.getAttributes().item(i);
			xmlRoot.addAttribute(attrNode.getNodeName(), attrNode.getNodeValue());
		}
		Node node = root.getFirstChild();
		String text = "";
		while(node != null){
			if(node.getNodeType() == Node.ELEMENT_NODE){
				xmlRoot.addChild(fromNode(node));
			}else if(node.getNodeType() == Node.CDATA_SECTION_NODE ||
				node.getNodeType() == Node.TEXT_NODE){
				text += node.getNodeValue().trim();
			}
			node = node.getNextSibling();
		}
		// The joined text is trimmed once more; an element with no text gets the empty string
		// rather than null.
		xmlRoot.setText(text.trim());
		return xmlRoot;
	}
	
}
