/*
 * Console command dispatcher around one `QuoteGateway`. The constructor loads the gateway's server
 * list. `execute` maps each command word to a gateway call or a `QuoteMonitor` formatting call and
 * returns text for the console. `init` connects with a `LoggingQuoteListener`, which fills the
 * `QuoteMonitor` cache that `print` and `monitor` later read. `onExit` disconnects, and `main`
 * opens a `ConsoleWindow` driving this handler.
 */
package unnamed;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

import org.xml.sax.SAXException;

public class ConsoleCommandHandler2 implements CommandHandler
{
	/**
	 * One gateway per handler, shared by every command; `addServer` calls made before `init` shape
	 * the connection it makes.
	 */
	QuoteGateway quoteClient = new QuoteGateway();
	

	public ConsoleCommandHandler2() throws IOException, ParserConfigurationException, SAXException
	{
		quoteClient.loadServers("",true);
	}

	@Override
	public String execute(String command, String[] args)
	{
		// Command words match case-insensitively. Missing arguments throw
		// `ArrayIndexOutOfBoundsException` and a non-numeric port throws `NumberFormatException`,
		// out of `execute` in the branches without a try block.
		if (command.equalsIgnoreCase("serv"))
		{
			String ip = args[0];
			int port = Integer.parseInt(args[1]);
			quoteClient.addServer(ip, port);
			return "";
		}
		else if (command.equalsIgnoreCase("init"))
		{
			// Each `init` creates a fresh listener and a fresh `UuidClientInfo`, so every connect
			// logs in under a new random username.
			quoteClient.connect(new LoggingQuoteListener(quoteClient), new UuidClientInfo());
			return "";
		}
		else if (command.equalsIgnoreCase("print"))
		{
			// Lists whatever quotes have arrived since connecting, sorted by instrument; empty
			// output if none have arrived yet.
			return QuoteMonitor.getInstance().formatAllQuotes();
		}
		else if (command.equalsIgnoreCase("monitor"))
		{
			String monitored = args[0];
			// From now on, each incoming quote whose instrument matches this text, ignoring case,
			// is printed as it arrives.
			QuoteMonitor.getInstance().setMonitoredInstrument(monitored);
			return "";
		}
		else if (command.equalsIgnoreCase("quotes"))
		{
			// Query failures are printed and turned into "Error", so the console keeps running.
			try
			{
				QuoteData[] data = quoteClient.queryQuotes();
				return QuoteMonitor.getInstance().formatQuotes(data);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return "Error";
			}
		}
		else if (command.equalsIgnoreCase("his"))
		{
			try
			{
				String ins = args[0];
				// For "his X 5", cycle 5 is passed unchanged to `queryHistoricData`.
				int cycle = Integer.parseInt(args[1]);
				HistoricData[] data = quoteClient.queryHistoricData(ins, cycle);
				
				return QuoteMonitor.getInstance().formatHistoricDataArray(data);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return "Error";
			}
		}
		else if (command.equalsIgnoreCase("morehis"))
		{
			try
			{
				String ins = args[0];
				int cycle = Integer.parseInt(args[1]);
				// The third argument must parse as a long, otherwise the catch returns "Error".
				long from = Long.parseLong(args[2]);
				HistoricData[] data = quoteClient.queryHistoricDataSince(ins, cycle,from);
				
				return QuoteMonitor.getInstance().formatHistoricDataArray(data);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return "Error";
			}
		}
		else if (command.equalsIgnoreCase(""))
		{
			// Used memory is derived as total minus free; for example, a total of 256 MB with 100
			// MB free reports 156 MB.
			long total = Runtime.getRuntime().totalMemory();
			long max = Runtime.getRuntime().maxMemory();
			long free = Runtime.getRuntime().freeMemory();
			
			return "" +total +""+max + ""+free+""+(total-free);
		}
		else
		{
			// Unrecognised command words yield "Error" rather than an exception.
			return "Error";
		}
	}

	

	@Override
	public String getHelpText()
	{
		StringBuffer result = new StringBuffer();
		// One CRLF-terminated line per command, showing its argument order.
		result.append("serv  ip  port\r\n");
		result.append("init\r\n");
		result.append("print\r\n");
		result.append("monitor instrument\r\n");
		result.append("quotes\r\n");
		result.append("his instrument cycle\r\n");
		result.append("morehis instrument cycle fromtime\r\n");
		return result.toString();
	}

	public static void main(String args[])
	{
		try
		{
			// Server-list loading errors in the constructor are caught here; the stack trace is
			// printed and no window is opened.
			ConsoleCommandHandler2 cmdHandler = new ConsoleCommandHandler2();
			ConsoleWindow.createConsoleWindow(cmdHandler);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onExit()
	{
		quoteClient.disconnect();
	}
}
