/*
 * Writes XMLNode trees with XMLCaptain.writeToStream into an in-memory byte array and reads them
 * back with parseStream. The tests check that names, attributes (pros), sub-nodes and text values
 * come back unchanged, including an ampersand in an attribute and a ]]> sequence in text. The last
 * test parses a string with XmlDocIO and expects the XmlNode it returns to be an XMLNode usable
 * through XMLNode's own accessors.
 */
package allone.xml.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import unnamed.XmlDocIO;
import unnamed.XmlNode;

/**
 * The config files are read and written through XMLCaptain and XMLNode.
 */
public class XMLCaptainTest {

	@Test
	public void configWrittenIsReadBackTheSame() throws Exception {
		XMLNode root = new XMLNode();
		root.setName("Config");
		// Attributes are stored as strings; getProInt later reads "3" back as the int 3.
		root.setPro("version", "3");
		XMLNode item = new XMLNode();
		item.setName("Item");
		item.setPro("id", "EURUSD");
		item.setPro("digits", "5");
		item.setValue("Euro");
		root.addSubNode(item);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLCaptain.writeToStream(root, out);
		XMLNode read = XMLCaptain.parseStream(new ByteArrayInputStream(out.toByteArray()));

		assertEquals("Config", read.getName());
		assertEquals(3, read.getProInt("version"));
		assertEquals(1, read.getSubNodeSize());
		XMLNode readItem = read.getSubNode(0);
		assertEquals("EURUSD", readItem.getPro("id"));
		// Exactly the two attributes set on the item, so writing adds none.
		assertEquals(2, readItem.getProSize());
		assertEquals(5, readItem.getProInt("digits"));
		assertEquals("Euro", readItem.getValue());
		// containsPro reports an absent attribute without reading a value.
		assertFalse(readItem.containsPro("missing"));
	}

	@Test
	public void markupCharactersInValuesAreReadBackTheSame() throws Exception {
		XMLNode root = new XMLNode();
		root.setName("Bank");
		// XML requires & to be escaped in an attribute value, so this checks the writer's
		// escaping.
		root.setPro("name", "Smith & Sons");
		// XML forbids a literal ]]> in character data, so the value only comes back if the writer
		// escapes it.
		root.setValue("x]]>y");

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLCaptain.writeToStream(root, out);
		XMLNode read = XMLCaptain.parseStream(new ByteArrayInputStream(out.toByteArray()));

		assertEquals("Smith & Sons", read.getPro("name"));
		assertEquals("x]]>y", read.getValue());
	}

	@Test
	public void treesParsedUnderEitherNameServeBoth() throws Exception {
		// <b/> is an empty element and is expected back as the first sub-node, named b.
		XmlNode parsed = XmlDocIO.parseString("<a x=\"1\"><b/></a>");
		assertTrue(parsed instanceof XMLNode);
		XMLNode node = (XMLNode) parsed;
		assertEquals("1", node.getPro("x"));
		assertEquals("b", node.getSubNode(0).getName());
	}
}
