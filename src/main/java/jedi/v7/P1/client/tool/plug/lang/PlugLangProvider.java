package jedi.v7.P1.client.tool.plug.lang;

import java.util.Locale;

/**
 * Texts for the plug-ins.
 */
public interface PlugLangProvider {

	/**
	 * The text of the key, or the key itself when it has none.
	 */
	String getText(String key);

	Locale getLocale();

	String getLangFilePath();

	String getInstrumentName(String ins_ID);
}
