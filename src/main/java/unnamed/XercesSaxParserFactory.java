/*
 * Subclasses the Xerces JAXP SAX parser factory without changes, giving that implementation a name
 * in this package.
 */
package unnamed;

import org.apache.xerces.jaxp.SAXParserFactoryImpl;

public class XercesSaxParserFactory extends SAXParserFactoryImpl {

}
