/*
 * Singleton that logs a dealer in to a DSTS server and keeps the dealer record, roles and function
 * permission levels. login stores the name, encrypts the password and builds an address book. One
 * of the address login methods then picks an address, connects through NetManager and sends the
 * login request. A successful reply fills dealer, dealerRoles and functionLevels and sets
 * loggedIn, which initDocs and enableTrading require. Most state is static, so it is shared by all
 * callers.
 */
package unnamed;

import allone.crypto.SignatureCrypto;
import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ5001;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ5001;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 会话维护器。
 * <p>
 * 该类主要负责登录验证、DSTS地址选择以及权限信息的维护。
 * 
 */
public class DealerSession {
	/**
	 * When true, each login attempt prints its result together with the current call stack.
	 */
	public static boolean debugMode = false;
	private static DealerSession INSTANCE = new DealerSession();
	private static String loginName;
	private static String password;
	private static QT_DealerRole[] dealerRoles;
	private static QT_Dealer dealer;
	/**
	 * Maps function ID to permission level; it is rebuilt from the roles' function strings on each
	 * successful login and on setDealerRoles.
	 */
	private static HashMap functionLevels = new HashMap();
	private static HashMap dealerFunctions = new HashMap();
	private static boolean loggedIn = false;
	private static boolean initialized = false;
	private static boolean tradingEnabled = false;

	private ServerSelector2 addressBook = null;
	private ServerEntry currentAddress;
	private boolean firstLogin = true;

	public static DealerSession getInstance() {
		return INSTANCE;
	}

	/**
	 * 加载登录配置
	 * 
	 * @param path
	 *            登录参数配置文件所在的路径
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static void loadConfig(String path) throws IOException, ParserConfigurationException, SAXException {
		ServerSelector2.fetchListFromUrl(path);
	}

	public static ArrayList getAddresses() {
		return ServerSelector2.listGroups();
	}

	public static void configureProxy(ServerInfo config) {
		ServerSelector2.configureProxy(config);
	}

	public static void releaseConfig() {
		ServerSelector2.resetProxy();
	}

	private DealerSession() {

	}

	/**
	 * Does not connect. primaryFirst chooses a secure or a plain address book for the name, and
	 * the password is kept only in encrypted form keyed by the login name. Clearing currentAddress
	 * makes loginCurrent fall back to rotating to the first address.
	 */
	public void login(boolean primaryFirst, String loginName, String password) {
		this.currentAddress = null;
		if (primaryFirst) {
			this.addressBook = ServerSelector2.createSecure(loginName);
		} else {
			this.addressBook = ServerSelector2.createPlain(loginName);
		}
		DealerSession.loginName = loginName;
		DealerSession.password = SignatureCrypto.encrypt(password, loginName);
	}

	public void subscribe(String url, boolean sniffing, HashMap criteria)
			throws IOException, ParserConfigurationException, SAXException {
		QuoteService.getInstance().start(url, sniffing, criteria);
	}

	public void changePassword(String newPassword) {
		password = SignatureCrypto.encrypt(newPassword, loginName);
	}

	/**
	 * Each address login method throws if login has not yet built an address book; they differ
	 * only in how the address is picked.
	 */
	private int loginByAddress(String groupName) {
		if (addressBook == null) {
			throw sneakyThrow(new Exception("DSTS addresses need to be prepared first!"));
		}
		currentAddress = addressBook.selectServer(groupName);
		if (currentAddress == null) {
			throw sneakyThrow(new Exception("Given DSTS addresses not exist!"));
		}

		return doLogin(currentAddress);
	}

	private int loginCurrent() {
		if (addressBook == null) {
			throw sneakyThrow(new Exception("DSTS addresses need to be prepared first!"));
		}
		if (currentAddress != null) {
			return doLogin(currentAddress);
		} else {
			return loginFirstAddress();
		}
	}

	/**
	 * 以第一个地址登录
	 * 
	 * @return
	 */
	private int loginFirstAddress() {
		if (addressBook == null) {
			throw sneakyThrow(new Exception("DSTS addresses need to be prepared first!"));
		}
		currentAddress = addressBook.rotateServer();
		return doLogin(currentAddress);
	}

	/**
	 * 选取DSTS地址并登录
	 */
	public int loginNextAddress() {
		if (addressBook == null) {
			throw sneakyThrow(new Exception("DSTS addresses need to be prepared first!"));
		}
		currentAddress = addressBook.pickFastest();
		return doLogin(currentAddress);
	}

	/**
	 * Returns -20 when the connection can not be made, -15 when the request itself fails, and
	 * otherwise the server's result code, where 0 is success. Exceptions are rethrown unchecked,
	 * prefixed with the target's name, host and port when a target is known.
	 */
	private int doLogin(ServerEntry target) {
		int res = -20;

		try {
			if (!NetManager.getInstance().connect(addressBook, target)) {
				return res;
			}

			// 使用提供的密码来登录
			res = sendLoginRequest(loginName, password);

			// 连接可用，更新第一次登录的状态
			if (res == 0) {
				// Every later login attempt sends firstLogin as false.
				firstLogin = false;
			}

			if (debugMode) {
				logWithStack("Login Result is " + res);
			}
		} catch (Exception e) {
			if (target != null) {
				e.printStackTrace();
				throw sneakyThrow(
						new Exception(target.getName() + "," + target.getHost() + ":" + target.getPort() + " " + e));
			} else {
				throw sneakyThrow(e);
			}
		}
		return res;
	}

	/**
	 * 将调试信息连同当前调用栈输出至控制台
	 * 
	 * @param info
	 */
	private void logWithStack(String info) {
		StringBuffer buf = new StringBuffer();
		buf.append("[Debug]-------------------------------------\r\n");
		buf.append(info);
		StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
		for (StackTraceElement e : stacks) {
			buf.append("\t");
			buf.append(e.toString());
			buf.append("\r\n");
		}
		buf.append("-------------------------------------\r\n");
		System.out.println(buf);
	}

	public String[] getDealerNames() {
		return addressBook.getServerNames();
	}

	private int sendLoginRequest(String username, String pwd) {
		// -15 stands for a request that did not succeed in transport; nonzero server results
		// return early and leave the stored roles untouched.
		int res = -15;

		IP_DealerServ5001 ip = new IP_DealerServ5001();
		ip.setDealerName(username);
		ip.setPassword(password);
		ip.setFirstLogin(firstLogin);

		OPFather4QT opff = NetManager.getInstance().sendRequest(ip);

		if (!opff.isSucceed()) {
			return res;
		}

		OP_DealerServ5001 rp = (OP_DealerServ5001) opff;
		res = rp.getResult();

		if (res != 0) {
			return res;
		}

		// Clears functionLevels before reloading, as setDealerRoles does.
		this.dealerRoles = rp.getDealerRole();
		this.dealer = rp.getDealer();
		functionLevels.clear();
		for (QT_DealerRole role : dealerRoles) {
			String funs = role.getFunctions();
			loadFunctions(funs);
		}
		// Reached only when res is 0, so this sets loggedIn to true; a later failed login leaves
		// it as it was.
		loggedIn = res == 0;

		return res;
	}

	/**
	 * IDs not present in the map count as level 0.
	 */
	public int getFunctionLevel(int id) {
		Integer level = (Integer) functionLevels.get(id);
		if (level == null) {
			level = 0;
		}
		return level;
	}

	/**
	 * Passes when the required level does not exceed the granted one. With level 2 granted, 1 and
	 * 2 pass and 3 fails; an unknown ID passes only for 0 or below.
	 */
	public boolean checkFunctionLevel(int id, int valueLevel) {
		Integer level = (Integer) functionLevels.get(id);
		if (level == null) {
			level = 0;
		}
		return valueLevel <= level;
	}

	public boolean verifyDealer(IPFather4Dealer ip) {
		return DealerFunctionLimiter.getInstance().checkFunctionLevel(ip, dealerFunctions);
	}

	/**
	 * Returns false without loading anything if not logged in. Otherwise it loads instruments and
	 * quotes and reports the outcome through setOnline, so a position listener must be registered
	 * beforehand.
	 */
	public boolean initDocs(Locale locale, String[] majorNamePrefixes) {
		if (!loggedIn) {
			// 没登录,不初始化
			return false;
		}

		boolean success = MarketDataLoader.getInstance().loadAll();
		if (!success) {
			ListenerRegistry.getPositionListener().setOnline(false);
			return false;
		} else {
			ListenerRegistry.getPositionListener().setOnline(true);
			return true;
		}
	}

	/**
	 * 允许使用交易请求
	 */
	public boolean enableTrading() {
		// Only sets the static flag, and only after a successful login.
		if (!loggedIn) {
			// 没登录,不初始化
			return false;
		}
		tradingEnabled = true;
		return true;
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}

	public void markInitialized() {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static String getLoginName() {
		return loginName;
	}

	public static QT_DealerRole[] getDealerRoles() {
		return dealerRoles;
	}

	public static QT_Dealer getDealer() {
		return dealer;
	}

	public static void setDealerRoles(QT_DealerRole[] roles) {
		DealerSession.dealerRoles = roles;

		functionLevels.clear();
		for (QT_DealerRole role : roles) {
			String funs = role.getFunctions();
			loadFunctions(funs);
		}
	}

	/**
	 * 载入有效的功能与功能对应的级别，存入functionLevels中
	 * 
	 * @param funs
	 */
	private static void loadFunctions(String funs) {
		DealerFunctionLimiter.getInstance().parseFunctionIds(funs, functionLevels);
	}

	public static boolean isTradingEnabled() {
		return tradingEnabled;
	}

	public ServerEntry getCurrentAddress() {
		return currentAddress;
	}

	public static HashMap getFunctionMap() {
		return functionLevels;
	}

	// 抛出受检异常而无需在方法签名中声明
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so checked exceptions escape
		// without a throws clause. The RuntimeException return type lets callers write throw
		// sneakyThrow(...), although the method never returns.
		throw (T) thrown;
	}
}
