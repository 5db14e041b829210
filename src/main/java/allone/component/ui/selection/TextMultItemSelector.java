/*
 * Selector for String data, supplying TextComparator from createComparator and TextDataTranslator
 * from createDataTranslator.
 */
package allone.component.ui.selection;

import java.util.Comparator;

public class TextMultItemSelector extends AbstractListMultItemSelector
{

	private static final long serialVersionUID = -3529208716133172760L;

	protected Comparator createComparator()
	{
		return new TextComparator(this);
	}

	protected DataTranslator createDataTranslator()
	{
		return new TextDataTranslator(this);
	}

	
}
