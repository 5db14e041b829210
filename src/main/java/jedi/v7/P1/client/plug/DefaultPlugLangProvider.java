/*
 * Language provider for plugs, built for a given locale, that looks up an instrument's display tag
 * by its ID through the client's global parameter set.
 */
package jedi.v7.P1.client.plug;

import allone.ex01.client.util.GlobeParamSet;

import java.io.Serializable;
import java.util.Locale;

import jedi.v7.P1.client.tool.plug.lang.AbstractPlugLangProvider;

public class DefaultPlugLangProvider extends AbstractPlugLangProvider
		implements Serializable {

	public DefaultPlugLangProvider(Locale currentLocale) {
		super(currentLocale);
	}

	public String getInstrumentName(String ins_ID) {
		return GlobeParamSet.getInstrumentTag(ins_ID);
	}

}
