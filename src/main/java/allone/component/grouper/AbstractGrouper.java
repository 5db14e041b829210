package allone.component.grouper;

import com.jidesoft.converter.ConverterContext;

/**
 * Base of the groupers: maps a value to the group it falls into.
 */
public abstract class AbstractGrouper {

	/**
	 * The group of value o.
	 */
	public abstract Object getGroup(Object o);

	/**
	 * Name of the grouping shown to the user.
	 */
	public abstract String getLabel();

	/**
	 * Class of the group values.
	 */
	public abstract Class getValueClass();

	/**
	 * Context of the converter that shows the group values; null uses the default converter.
	 */
	public ConverterContext getConverter() {
		return null;
	}
}
