package jedi.v7.ctrl.comm;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The display names of the instruments and of the instrument type tree nodes in one language.
 */
public class LangPack implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * k = instrument, v = its name
	 */
	private HashMap instrumentLangMap = new HashMap();
	/**
	 * k = type tree node, v = its name
	 */
	private HashMap treeLangMap = new HashMap();

	public HashMap getInstrumentLangMap() {
		return instrumentLangMap;
	}

	public HashMap getTreeLangMap() {
		return treeLangMap;
	}

	/**
	 * Null when the pack has no name for the instrument.
	 */
	public String getInstrumentName(String instrument) {
		return (String) instrumentLangMap.get(instrument);
	}

	/**
	 * Null when the pack has no name for the node.
	 */
	public String getTreeNodeName(String typeName) {
		return (String) treeLangMap.get(typeName);
	}
}
