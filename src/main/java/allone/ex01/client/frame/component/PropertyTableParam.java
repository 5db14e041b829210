/*
 * A JIDE DefaultProperty filled in from a name, value and type, with an optional description set
 * after the three-argument constructor has run.
 */
package allone.ex01.client.frame.component;

import com.jidesoft.grid.DefaultProperty;

public class PropertyTableParam extends DefaultProperty
{

	
	public PropertyTableParam(String propName, String propDescription, Class type, Object value)
	{	
		this(propName,value,type);
		this.setDescription(propDescription);
	}

	public PropertyTableParam(String propName, Object value,Class type)
	{
		super();
		//不分组，得保证有 category
		this.setCategory(" ");
		this.setName(propName);
		this.setValue(value);
		this.setType(type);
	}



}
