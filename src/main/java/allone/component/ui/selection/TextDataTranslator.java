/*
 * Shows String data as itself. A non-String object makes the cast in translate throw
 * ClassCastException.
 */
package allone.component.ui.selection;

class TextDataTranslator implements DataTranslator
{

	TextDataTranslator(TextMultItemSelector selector)
	{
		super();
		this.selector = selector;
	}

	public String translateText(String txt)
	{
		return txt;
	}

	public String translate(Object obj)
	{
		return translateText((String) obj);
	}

	final TextMultItemSelector selector;
}
