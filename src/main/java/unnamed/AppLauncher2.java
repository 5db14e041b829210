/*
 * Implements the quote-gateway listener interface with empty callbacks, so it reacts to no quote,
 * gateway or connection event. `startServices` builds a path to a `config` directory under the
 * working directory, loads it through `ConfigManager`, then registers a `PrintingQuoteListener`
 * with `ListenerRegistry3`. `main` calls `initialize`, whose body is empty.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import jedi.v7.quote.common.QuoteData;

import org.xml.sax.SAXException;

public class AppLauncher2 implements QuoteGatewayListener
{

	private static void initialize()
	{
		
	}

	private static void startServices() throws IOException, ParserConfigurationException, SAXException
	{


		// `user.dir` is the JVM's working directory, so the path depends on where the process was
		// started rather than on where the class lives.
		String classicCfgFileAbsPath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "";

		ConfigManager.loadConfig(classicCfgFileAbsPath);
		// The listener is registered only after configuration loading returns without throwing.
		ListenerRegistry3.addListener(new PrintingQuoteListener());
	}

	public static void main(String[] args)
	{
		initialize();
	}

	@Override
	public void onQuote(QuoteData quoteData)
	{

	}

	@Override
	public void onGatewayInfo(QuoteGateWayInforFather quoteGateWayInfo)
	{

	}

	@Override
	public void onConnected(CqtsNode node)
	{

	}

	@Override
	public void onDisconnected(CqtsNode node)
	{

	}
}
