/*
 * Turns a data object into the text shown for it in selector views.
 */
package allone.component.ui.selection;

public interface DataTranslator
{

	public String translate(Object obj);

}
