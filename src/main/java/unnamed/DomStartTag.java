/*
 * Adapts a dom4j `Element` to the XPP `XmlStartTag` interface, so a pull parser can read and build
 * a start tag's name and attributes directly on the element. Index-based attribute getters look
 * the attribute up by position. Name-based lookups scan the attribute list and return the first
 * match. The attribute readers return null, 0 or false when no element is attached. `modifyTag`
 * replaces the element with a new one from `documentFactory`, while `resetTag` and `detachElement`
 * drop it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Attribute;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.QName;
import org.dom4j.tree.AbstractElement;
import org.gjt.xpp.XmlStartTag;

public class DomStartTag implements XmlStartTag
{
	/**
	 * Null until the one-argument constructor or `modifyTag` sets it. The tag-name getters and
	 * `addAttribute` do not guard, so they throw `NullPointerException` while it is null.
	 */
	private Element element;
	/**
	 * Defaults to dom4j's shared factory; `setDocumentFactory` changes only where later
	 * `modifyTag` calls get their elements.
	 */
	private DocumentFactory documentFactory = DocumentFactory.getInstance();

	public DomStartTag()
	{
	}

	public DomStartTag(Element element)
	{
		this.element = element;
	}

	public void detachElement()
	{
		element = null;
	}

	public int getAttributeCount()
	{
		return element != null ? element.attributeCount() : 0;
	}

	public String getAttributeNamespaceUri(int pos)
	{
		if (element != null)
		{
			Attribute a = element.attribute(pos);

			if (a != null)
			{
				return a.getNamespaceURI();
			}
		}

		return null;
	}

	public String getAttributeLocalName(int pos)
	{
		if (element != null)
		{
			Attribute a = element.attribute(pos);

			if (a != null)
			{
				return a.getName();
			}
		}

		return null;
	}

	public String getAttributePrefix(int pos)
	{
		if (element != null)
		{
			Attribute a = element.attribute(pos);

			if (a != null)
			{
				String ns = a.getNamespacePrefix();

				// An empty prefix is reported as null, so unprefixed attributes give null rather
				// than an empty string.
				if (ns != null && ns.length() > 0)
				{
					return ns;
				}
			}
		}

		return null;
	}

	public String getAttributeRawName(int pos)
	{
		if (element != null)
		{
			Attribute a = element.attribute(pos);

			if (a != null)
			{
				// Qualified name includes any prefix, e.g. "p:x".
				return a.getQualifiedName();
			}
		}

		return null;
	}

	public String getAttributeValue(int pos)
	{
		if (element != null)
		{
			Attribute a = element.attribute(pos);

			if (a != null)
			{
				return a.getValue();
			}
		}

		return null;
	}

	public String getAttributeValueFromRawName(String qname)
	{
		if (element != null)
		{
			// Linear scan; the first attribute whose qualified name matches wins, and a null
			// `qname` throws.
			Iterator it1 = element.attributeIterator();

			while (it1.hasNext())
			{
				Attribute a = (Attribute) it1.next();
				if (qname.equals(a.getQualifiedName()))
				{
					return a.getValue();
				}
			}
		}

		return null;
	}

	public String getAttributeValueFromName(String ns, String local)
	{
		if (element != null)
		{
			Iterator it1 = element.attributeIterator();

			while (it1.hasNext())
			{
				Attribute a = (Attribute) it1.next();
				// Both namespace URI and local name must match; a null `ns` or `local` throws on
				// the first attribute checked.
				if (ns.equals(a.getNamespaceURI()) && local.equals(a.getName()))
				{
					return a.getValue();
				}
			}
		}

		return null;
	}

	public boolean isAttributeNamespaceDeclaration(int pos)
	{
		if (element != null)
		{
			Attribute a = element.attribute(pos);

			if (a != null)
			{
				String ns = a.getNamespacePrefix();

				// `&&` binds tighter than `||`, so this is true for any attribute with prefix
				// xmlns, such as xmlns:a, or for an unprefixed attribute named xmlns.
				return "xmlns".equals(ns) || "".equals(ns) && "xmlns".equals(a.getName());
			}
		}

		return false;
	}

	public void addAttribute(String ns, String prefix, String local, String value)
	{
		// The prefix argument is not used; the name is built from local name and URI only.
		QName qn = QName.get(local, ns);
		element.addAttribute(qn, value);
	}

	public void addAttribute(String uri, String prefix, String localName, String value, boolean isNamespace)
	{
		// For namespace declarations, the value argument is ignored. The prefix is the text before
		// the first colon of `localName`, so "p:x" gives "p"; no colon, or a colon at index 0,
		// gives an empty prefix.
		if (isNamespace)
		{
			String pre = "";
			int index = localName.indexOf(':');
			if (index > 0)
			{
				pre = localName.substring(0, index);
			}

			element.addNamespace(pre, uri);
		}
		else
		{
			QName qn = QName.get(localName, uri);
			element.addAttribute(qn, value);
		}
	}

	public void ensureAttributesCapacity(int capacity)
	{
		// Presizing is possible only on `AbstractElement`; any other element type is left as is.
		if (element instanceof AbstractElement)
		{
			((AbstractElement) element).ensureAttributesCapacity(capacity);
		}
	}

	public void resetStartTag()
	{
		// Clears attributes but keeps the element and its name, unlike `resetTag`, which drops the
		// element.
		removeAtttributes();
	}

	public void removeAtttributes()
	{
		if (element != null)
		{
			// Swaps in a new empty list instead of removing attributes one by one.
			element.setAttributes(new ArrayList<Attribute>());
		}
	}

	public String getLocalName()
	{
		return element.getName();
	}

	public String getNamespaceUri()
	{
		return element.getNamespaceURI();
	}

	public String getPrefix()
	{
		return element.getNamespacePrefix();
	}

	public String getRawName()
	{
		return element.getQualifiedName();
	}

	public void modifyTag(String ns, String prefix, String local)
	{
		// The old element is simply replaced: its attributes are not carried over and the prefix
		// argument is not used.
		element = documentFactory.createElement(local, ns);
	}

	public void resetTag()
	{
		element = null;
	}

	public boolean removeAttribute(String ns, String local)
	{
		if (element != null)
		{
			// The lookup name is built from local name and URI; the prefix plays no part in
			// matching.
			QName qn = QName.get(local, ns);

			Attribute a = element.attribute(qn);

			return element.remove(a);
		}

		return false;
	}

	public boolean removeAttributeByName(String qName)
	{
		if (element != null)
		{
			// Stays null when no qualified name matches; only the first match is removed.
			Attribute a = null;
			Iterator it1 = element.attributeIterator();

			while (it1.hasNext())
			{
				Attribute candidate = (Attribute) it1.next();

				if (candidate.getQualifiedName().equals(qName))
				{
					a = candidate;
					break;
				}
			}

			return element.remove(a);
		}

		return false;
	}

	/**
	 * @return the documentFactory
	 */
	public DocumentFactory getDocumentFactory()
	{
		return documentFactory;
	}

	/**
	 * @param documentFactory
	 *            the documentFactory to set
	 */
	public void setDocumentFactory(DocumentFactory documentFactory)
	{
		this.documentFactory = documentFactory;
	}

	/**
	 * @return the element
	 */
	public Element getElement()
	{
		return element;
	}

}
