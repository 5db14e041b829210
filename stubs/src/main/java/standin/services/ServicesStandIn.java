// Stand-in for the report, bank and registration servers beside the trade stand-in: starts them on its state.
package standin.services;

import java.io.File;
import java.util.Properties;

import allone.crypto.SignatureCrypto;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import standin.cadts.CadtsBus;
import standin.trade.TradeStandIn;
import standin.trade.TradeState;
import unnamed.ServerNames;

/**
 * The services piece of the stand-in program, on the trade piece's state: the report server
 * (SERV_MTP4_REPORTSERVER) and bank server (SERV_MTP4_BANKSERVER) on the CSTS bus, the trade
 * server ids of the delivery and withdraw screens in the trade service, the logins of the bank
 * data added to the trade accounts, and the registration web service. Settings (services.KEY in
 * the stand-in settings): bank (bank data file), registration.host/port/path, registration.group,
 * registration.currency and registration.balance (the demo accounts' group, currency and
 * opening balance).
 */
public class ServicesStandIn
{
	private static volatile ServicesStandIn instance;

	final RegistrationServer registration;

	private ServicesStandIn(RegistrationServer registration)
	{
		this.registration = registration;
	}

	public static ServicesStandIn start(Properties settings, CadtsBus bus) throws Exception
	{
		TradeStandIn trade = TradeStandIn.getInstance();
		if (trade == null)
		{
			throw new IllegalStateException("The services piece needs the trade piece started first");
		}
		TradeState state = trade.getState();
		File folder = new File(settings.getProperty("standin.dir", "."));
		BankBook bankBook = new BankBook(new File(folder, settings.getProperty("services.bank", "bank.xml").trim()));
		String group = settings.getProperty("services.registration.group", "DEMO").trim();
		String currency = settings.getProperty("services.registration.currency", "USD").trim();
		double balance = Double.parseDouble(settings.getProperty("services.registration.balance", "10000").trim());
		for (String[] login : bankBook.getLogins())
		{
			if (state.getLogin(login[0]) != null)
			{
				continue;
			}
			if (login[4] == null)
			{
				state.createAccount(login[0], login[1], login[2], group, currency, Double.parseDouble(login[3]));
			}
			else
			{
				state.addAccount(login[0], SignatureCrypto.digest(login[1], login[0]), login[2], Long.parseLong(login[4]),
						group, currency, Double.parseDouble(login[3]));
			}
		}
		bus.register(ServerNames.REPORT_SERVER, new ReportService(state));
		BankServer bankServer = new BankServer(state, bankBook, trade);
		bus.register(ServerNames.BANK_SERVER, bankServer);
		for (String id : new String[] { "TRADESERV3001", "TRADESERV5063", "TRADESERV5116" })
		{
			trade.getTradeService().register(id, ip -> (OPFather) bankServer.serve(null, ip));
		}
		new DeliveryDesk(state).registerWith(trade.getTradeService());
		RegistrationServer registration = new RegistrationServer(state, group, currency, balance);
		registration.start(settings.getProperty("services.registration.host", "127.0.0.1").trim(),
				Integer.parseInt(settings.getProperty("services.registration.port", "27441").trim()),
				settings.getProperty("services.registration.path", "/reg").trim());
		instance = new ServicesStandIn(registration);
		System.out.println("[stand-in] report and bank services on bus " + bus.getName() + ", registration on port "
				+ registration.getPort());
		return instance;
	}

	/**
	 * The running services piece (null before start).
	 */
	public static ServicesStandIn getInstance()
	{
		return instance;
	}

	public int getRegistrationPort()
	{
		return registration.getPort();
	}
}
