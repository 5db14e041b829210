package jedi.v7.P1.client.tool.plug.util;

/**
 * Marks the classes that read plug/plugsetting.xml.
 */
public interface PlugXMLConstant {
}
