/*
 * Serializable description of one report field: its name, its Java type (String when only a name
 * is given) and an optional description text.
 */
package allone.ex01.client.util.jasper;

import java.io.Serializable;

public class FieldInfo implements Serializable {
	/**
	 * Fields are public, so they can be read directly as well as through the getters.
	 */
	public String fieldName;
	public Class fieldClass;
	public String description;

	public FieldInfo(String fieldName) {
		this(fieldName,String.class);
	}
	public FieldInfo(String fieldName,Class fieldClass) {
		this.fieldName = fieldName;
		this.fieldClass = fieldClass;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getFieldName() {
		return fieldName;
	}
	public Class getFieldClass() {
		return fieldClass;
	}

	public String toString() {
		return "fieldName="+fieldName+",fieldClass="+fieldClass+",description="+description;
	}
}
