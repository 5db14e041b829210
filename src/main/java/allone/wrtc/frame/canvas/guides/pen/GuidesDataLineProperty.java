/*
 * Holds one indicator's display settings in serializable form: its parameter set, one line
 * property per line key, and three index-line properties. The index-line properties start as fresh
 * defaults, and the setters replace them.
 */
package allone.wrtc.frame.canvas.guides.pen;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.GuidesIndexProperty;
import allone.wrtc.frame.comm.DataLineProperty;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Look of an indicator on the chart: its parameters, the property of each of its lines (by line
 * key) and its three index lines.
 */
public class GuidesDataLineProperty implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until setGuidesType is called, because the no-argument constructor leaves it
	 * unset.
	 */
	private GuidesParam guidesType;
	/**
	 * Only setDataLineProperty writes to this map, so every value in it is a DataLineProperty and
	 * the cast on read holds.
	 */
	private HashMap dataLineProperties = new HashMap();
	private GuidesIndexProperty indexLine1Property = new GuidesIndexProperty();
	private GuidesIndexProperty indexLine2Property = new GuidesIndexProperty();
	private GuidesIndexProperty indexLine3Property = new GuidesIndexProperty();

	public GuidesDataLineProperty() {
	}

	public GuidesParam getGuidesType() {
		return guidesType;
	}

	public void setGuidesType(GuidesParam guidesType) {
		this.guidesType = guidesType;
	}

	/**
	 * Returns null for a line key that has never been set.
	 */
	public DataLineProperty getDataLineProperty(String lineKey) {
		return (DataLineProperty) dataLineProperties.get(lineKey);
	}

	/**
	 * Setting a key a second time replaces its earlier property.
	 */
	public void setDataLineProperty(String lineKey, DataLineProperty property) {
		dataLineProperties.put(lineKey, property);
	}

	public GuidesIndexProperty getIndexLine1Property() {
		return indexLine1Property;
	}

	public void setIndexLine1Property(GuidesIndexProperty indexLine1Property) {
		this.indexLine1Property = indexLine1Property;
	}

	public GuidesIndexProperty getIndexLine2Property() {
		return indexLine2Property;
	}

	public void setIndexLine2Property(GuidesIndexProperty indexLine2Property) {
		this.indexLine2Property = indexLine2Property;
	}

	public GuidesIndexProperty getIndexLine3Property() {
		return indexLine3Property;
	}

	public void setIndexLine3Property(GuidesIndexProperty indexLine3Property) {
		this.indexLine3Property = indexLine3Property;
	}
}
