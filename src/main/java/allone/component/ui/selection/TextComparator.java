/*
 * Orders selector data in natural String order through String.compareTo. Each element must be a
 * non-null String, otherwise the cast or the comparison throws.
 */
package allone.component.ui.selection;

import java.util.Comparator;

class TextComparator implements Comparator
{

	TextComparator(TextMultItemSelector selector)
	{
		super();
		this.selector = selector;
	}

	public int compareText(String txt1, String txt2)
	{
		return txt1.compareTo(txt2);
	}

	public int compare(Object obj1, Object obj2)
	{
		return compareText((String) obj1, (String) obj2);
	}

	final TextMultItemSelector selector;
}
