package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.crypto.SignatureCrypto;

import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5002;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5002;

import org.xml.sax.SAXException;

/**
 * The client session: the server list read from config/login.obj, the login of one aeid on the
 * trade gateway through TradeConnection2, the loading of the trade data after it, and the names
 * under which the user's files are kept (all of them the aeid).
 * <p>
 * Login results: 0 success, -20 no connection, -15 request failed, else the server's code (-2 is
 * a wrong password).
 */
public class ConfigManager implements ConnectionListener2 {

	private static final ConfigManager INSTANCE = new ConfigManager();

	/**
	 * The handlers of the pushed information, by information ID.
	 */
	private static final HashMap infoHandlers = new HashMap();

	static {
		infoHandlers.put("TRADESERV1006", new TradeServerInfoHandler());
		infoHandlers.put("TRADESERV1007", new OrderSentHandler());
		infoHandlers.put("TRADESERV1008", new AccountAttrHandler());
		infoHandlers.put("TRADESERV1010", new AccountFullUpdateHandler());
		infoHandlers.put("TRADESERV1011", new AccountDeltaHandler());
		infoHandlers.put("TRADESERV1012", new Order4CfdHandler());
		infoHandlers.put("TRADESERV1013", new MarginCallHandler());
		infoHandlers.put("TRADESERV1014", new TradeMessageHandler());
		infoHandlers.put("TRADESERV1015", new PriceWarningHandler());
		infoHandlers.put("TRADESERV1016", new InstrumentStatusHandler());
		infoHandlers.put("TRADESERV3001", new MerchandiseChangeHandler());
	}

	private static String aeid = "";

	/**
	 * The password digest (salted with the aeid) that is sent at login.
	 */
	private static String password = "";

	private static int loginResult = -15;

	private ServerSelector2 addressBook;

	private ServerEntry currentAddress;

	private boolean primaryFirst = true;

	private volatile boolean connected = false;

	private volatile boolean configLoading = false;

	private boolean docsLoaded = false;

	/**
	 * Set by the first successful login; later logins are reconnections and report their result
	 * as events.
	 */
	private boolean loggedInBefore = false;

	private long levelUnusedTime = -1;

	private ConfigManager() {
	}

	public static ConfigManager getInstance() {
		return INSTANCE;
	}

	public static ConfigManager getSession() {
		return INSTANCE;
	}

	public static ConfigManager getConfig() {
		return INSTANCE;
	}

	/**
	 * Reads the server list (config/login.obj).
	 */
	public static void loadConfig(String path) throws IOException, ParserConfigurationException, SAXException {
		ServerSelector2.fetchListFromUrl(path);
	}

	/**
	 * Clears the credentials and the chosen server, before a new login.
	 */
	public static void init() {
		INSTANCE.reset();
		aeid = "";
		password = "";
		loginResult = -15;
		INSTANCE.addressBook = null;
		INSTANCE.currentAddress = null;
		INSTANCE.loggedInBefore = false;
	}

	/**
	 * Takes the credentials, chooses the secure or the plain servers of the aeid, and logs in.
	 */
	public int login(boolean primaryFirst, String aeid, String password) {
		this.primaryFirst = primaryFirst;
		this.addressBook = null;
		this.currentAddress = null;
		ConfigManager.aeid = aeid;
		setPassword(password);
		return login();
	}

	/**
	 * Connects to the current server (the first in turn when none is chosen yet) and sends the
	 * login of the stored credentials. A server that cannot be reached is left for the next one.
	 * After the first successful login, the result is also posted: NAME_ON_CONNECTED on success,
	 * else NAME_ON_LOGIN_RESULT with the code.
	 */
	public int login() {
		int result = connectAndLogin();
		if (loggedInBefore) {
			if (result == 0) {
				EventBus.getInstance().post(new AppEvent("NAME_ON_CONNECTED"));
			} else {
				EventBus.getInstance().post(new AppEvent("NAME_ON_LOGIN_RESULT", Integer.valueOf(result), true, ""));
			}
		}
		loggedInBefore = loggedInBefore || result == 0;
		return result;
	}

	private synchronized int connectAndLogin() {
		connected = false;
		loginResult = -20;
		if (addressBook == null) {
			addressBook = primaryFirst ? ServerSelector2.createSecure(aeid) : ServerSelector2.createPlain(aeid);
		}
		if (currentAddress == null) {
			currentAddress = addressBook.rotateServer();
		}
		if (currentAddress == null) {
			return loginResult;
		}
		try {
			Socket socket = addressBook.connectTo(currentAddress);
			if (!TradeConnection2.open(socket, this)) {
				currentAddress = null;
				return loginResult;
			}
		} catch (IOException e) {
			e.printStackTrace();
			currentAddress = null;
			return loginResult;
		}
		IP_TRADESERV5002 ip = new IP_TRADESERV5002();
		ip.setAeid(aeid);
		ip.setPassword(password);
		OPFather op = TradeConnection2.getInstance().send(ip);
		if (!op.isSucceed()) {
			loginResult = -15;
		} else {
			loginResult = ((OP_TRADESERV5002) op).getResult();
		}
		connected = loginResult == 0;
		if (!connected) {
			TradeConnection2.getInstance().close();
		}
		return loginResult;
	}

	/**
	 * Logs in again with the stored credentials.
	 */
	public void relogin() {
		login();
	}

	public int getLoginResult() {
		return loginResult;
	}

	public void logout() {
		reset();
	}

	/**
	 * Drops the connection; the credentials stay for a later login.
	 */
	public void reset() {
		connected = false;
		docsLoaded = false;
		TradeConnection2.getInstance().close();
	}

	public void shutdown() {
		reset();
		EventBus.getInstance().stop();
	}

	public void setPassword(String password) {
		ConfigManager.password = SignatureCrypto.digest(password, aeid);
	}

	/**
	 * Keeps the digest of a changed password for the next login.
	 */
	public void savePassword(String passwordDigest) {
		ConfigManager.password = passwordDigest;
	}

	/**
	 * Loads the trade data of the logged-in user (type tree, client configs, trade docs,
	 * accounts); true when all of it loaded.
	 */
	public boolean loadConfig(Locale locale, String[] cfgKeys) {
		configLoading = true;
		try {
			docsLoaded = DataInitializer.getInstance().initDocs(locale, cfgKeys);
			return docsLoaded;
		} finally {
			configLoading = false;
		}
	}

	public boolean isConfigLoading() {
		return configLoading;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * The accounts are checked once the trade data is loaded.
	 */
	public boolean isAccountCheckRequired() {
		return docsLoaded;
	}

	public void setLevelUnusedTime(long levelUnusedTime) {
		this.levelUnusedTime = levelUnusedTime;
	}

	/**
	 * The login record of the logged-in aeid, loaded with the user data.
	 */
	public UserLogin getAccountInfo() {
		return AccountRegistry.getInstance().getLogin(aeid);
	}

	public String getBaseDir() {
		return System.getProperty("user.dir");
	}

	public static String getAeid() {
		return aeid;
	}

	public static String getLoginName() {
		return aeid;
	}

	public static String getLoginId() {
		return aeid;
	}

	public static String getUserId() {
		return aeid;
	}

	public static String getUserName() {
		return aeid;
	}

	public static String getProfileKey() {
		return aeid;
	}

	public static String getUserPrefix() {
		return aeid;
	}

	public static String getCfgPrefix() {
		return aeid;
	}

	public static String getConfigPrefix() {
		return aeid;
	}

	public static String getCfgFilePrefix() {
		return aeid;
	}

	public static String getUserCfgPrefix() {
		return aeid;
	}

	public static String getEnvironmentPrefix() {
		return aeid;
	}

	public static String getConfigFilePrefix() {
		return aeid;
	}

	@Override
	public void onQuotes(QuoteData[] datas) {
		MarketDataListener listener = ListenerRegistry3.getTradeListener();
		for (int i = 0; i < datas.length; i++) {
			QuoteHelper.updateQuote(datas[i]);
		}
		// the floating figures of the held accounts follow the new prices: their trades were fixed
		// at the last prices, so the scan must not skip them; the frames are told afterwards
		if (QuoteHelper.isEnabled()) {
			AccountStore[] accounts = AccountRegistry.getInstance().getAccounts();
			for (int i = 0; i < accounts.length; i++) {
				AccountCalculator.scanAccountForce(accounts[i], true);
			}
		}
		for (int i = 0; i < datas.length && listener != null; i++) {
			listener.onNewQuote(datas[i]);
		}
	}

	@Override
	public void onInfor(InforFather infor) {
		InforHandler2 handler = (InforHandler2) infoHandlers.get(infor.get_ID());
		if (handler != null) {
			handler.handle(infor);
		} else {
			OperatorRegistry.getInstance().dispatch(infor);
		}
	}

	/**
	 * The connection was lost: posted as NAME_ON_NET_LOST.
	 */
	@Override
	public void onClosed() {
		connected = false;
		EventBus.getInstance().post(new AppEvent("NAME_ON_NET_LOST"));
	}

	@Override
	public void onKickedOut(KickOutNode node) {
		connected = false;
		MarginListener listener = ListenerRegistry3.getMarginListener();
		if (listener != null) {
			listener.onKickOut(node);
		}
	}

	@Override
	public void onNews(SimpleNewsNode node) {
		MarketDataListener listener = ListenerRegistry3.getTradeListener();
		if (listener != null) {
			listener.onSimpleNews(node);
		}
	}
}
