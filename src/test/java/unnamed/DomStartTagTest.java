/*
 * Builds a dom4j element with one plain attribute and one in the xmlns namespace, and checks that
 * DomStartTag flags only the second as a namespace declaration, looked up by attribute index.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.junit.Test;

/**
 * Only xmlns and xmlns:prefix attributes count as namespace declarations.
 */
public class DomStartTagTest {

	@Test
	public void onlyXmlnsAttributesAreNamespaceDeclarations() {
		Element element = DocumentHelper.createElement("order");
		element.addAttribute("id", "7");
		// Attribute index 1 has local name p in the namespace bound to the xmlns prefix, as
		// xmlns:p would parse.
		element.addAttribute(QName.get("p", Namespace.get("xmlns", "http://www.w3.org/2000/xmlns/")), "urn:p");
		DomStartTag tag = new DomStartTag(element);

		assertFalse(tag.isAttributeNamespaceDeclaration(0));
		assertTrue(tag.isAttributeNamespaceDeclaration(1));
	}
}
