/*
 * Sets up a bank client from an account context. The constructor stores the context and parent
 * component, then sets the language from the default locale and login id. It then builds a
 * BankSession and BankService and publishes them through AppState2's static fields. showFrame
 * relies on that finished constructor, since it passes the prepared session to a new
 * BankClientFrame; setEnabled only changes the shared AppState2 flag.
 */
package unnamed;

import allone.station.bank.config.LangSettings;
import allone.station.bank.frame.BankClientFatherPanel;
import allone.station.bank.frame.BankClientFrame;

import java.awt.Component;
import java.util.Locale;

public class AppLauncher {

	private AccountContext context;

	private BankService bankService;

	private BankSession session;

	private BankClientFatherPanel frame;


	public AppLauncher(Component parent, AccountContext context) {
		this.context = context;

		AppState2.parentComponent = parent;


		initLocale();
	}

	private void initLocale() {

		LangSettings.setLanguage(Locale.getDefault(), context
				.getLoginId());

		initServices();

	}

	private void initServices() {

		session = new BankSession();
		session.setAccountStore(context.getAccountStore());
		session.setUserLogin(context.getUserLogin());

		bankService = new BankService(session);

		AppState2.accountStore = context.getAccountStore();
		AppState2.bankService = bankService;



	}

	public void setEnabled(boolean b) {
		AppState2.enabled = b;
	}

	public void showFrame() {

		frame = new BankClientFrame(session);
		frame.showClientPanel();
	}

	public void close() {

	}


}
