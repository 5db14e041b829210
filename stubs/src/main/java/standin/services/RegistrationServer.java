// Stand-in for the demo registration web service the login window's RegisterAction/PhoneRegAction call (CheckAeid, ValidCode, ClientReg).
package standin.services;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.trade.TradeState;

/**
 * The registration service on the JDK's HTTP server. The client sends every value in the query
 * string (KEY_REQUESTTYPE chooses the job) and keeps the first Set-Cookie it gets as its session,
 * which holds the valid code last made for it: an image for the normal form, a text to the phone
 * (written to this program's output) for the phone form. Answers are the XML the client parses:
 * a root whose "succeed" tells the outcome, "errcode" the reason, and whose children are values.
 */
public class RegistrationServer
{
	private static final String COOKIE = "REGSESSION";

	/** session -> the valid code last made for it */
	final Map<String, String> validCodes = new ConcurrentHashMap<String, String>();

	private final SecureRandom random = new SecureRandom();

	private final TradeState state;

	private final String defaultGroup;

	private final String currency;

	private final double balance;

	private HttpServer server;

	/**
	 * Demo accounts open in the group the form names (else defaultGroup), in the currency and
	 * with the balance given.
	 */
	public RegistrationServer(TradeState state, String defaultGroup, String currency, double balance)
	{
		this.state = state;
		this.defaultGroup = defaultGroup;
		this.currency = currency;
		this.balance = balance;
	}

	public void start(String host, int port, String path) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext(path, this::handle);
		server.start();
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
			String session = readSession(exchange);
			String type = params.get("KEY_REQUESTTYPE");
			if ("ValidCode".equals(type) && !"phoneMsg".equals(params.get("Key_Reg_Type")))
			{
				reply(exchange, "image/png", codeImage(newCode(session)));
			}
			else if ("ValidCode".equals(type))
			{
				String phone = params.get("Key_Phone");
				if (phone == null || phone.trim().length() == 0)
				{
					replyXml(exchange, result(false, "PhoneEmpty", null));
					return;
				}
				System.out.println("Registration stand-in: valid code for phone " + phone + " is "
						+ newCode(session));
				replyXml(exchange, result(true, null, null));
			}
			else if ("CheckAeid".equals(type))
			{
				String aeid = params.get("Key_Aeid");
				boolean free = aeid != null && aeid.trim().length() > 0 && state.getLogin(aeid.trim()) == null;
				replyXml(exchange, result(free, free ? null : "AeidExist", null));
			}
			else if ("ClientReg".equals(type))
			{
				replyXml(exchange, register(session, params));
			}
			else
			{
				replyXml(exchange, result(false, "UnknownRequest", null));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			replyXml(exchange, result(false, "ServerError", null));
		}
	}

	private String register(String session, Map<String, String> params)
	{
		// A code serves one attempt: the client asks for a new one after each.
		String code = validCodes.remove(session);
		String given = params.get("Key_ValidCode");
		if (code == null || given == null || !code.equalsIgnoreCase(given.trim()))
		{
			return result(false, "ValidCodeNotMatch", null);
		}
		String aeid = params.get("Key_Aeid");
		String password = params.get("Key_Password");
		if (aeid == null || aeid.trim().length() == 0 || password == null || password.length() == 0)
		{
			return result(false, "InputError", null);
		}
		aeid = aeid.trim();
		long account;
		try
		{
			account = openAccount(aeid, password, params.get("Key_RealName"), params.get("Key_group"));
		}
		catch (TradeState.TradeException e)
		{
			return result(false, "ERR_AeidExists".equals(e.getCode()) ? "AeidExist" : e.getCode(), null);
		}
		Map<String, String> values = new HashMap<String, String>();
		values.put("aeid", aeid);
		values.put("pwd", password);
		values.put("account", String.valueOf(account));
		return result(true, null, values);
	}

	private long openAccount(String aeid, String password, String realName, String group)
			throws TradeState.TradeException
	{
		String name = realName == null || realName.trim().length() == 0 ? aeid : realName.trim();
		try
		{
			return state.createAccount(aeid, password, name, group == null || group.length() == 0 ? defaultGroup : group,
					currency, balance);
		}
		catch (TradeState.TradeException e)
		{
			if (!"ERR_GroupNotFind".equals(e.getCode()))
			{
				throw e;
			}
			return state.createAccount(aeid, password, name, defaultGroup, currency, balance);
		}
	}

	private String newCode(String session)
	{
		String code = String.valueOf(1000 + random.nextInt(9000));
		validCodes.put(session, code);
		return code;
	}

	private byte[] codeImage(String code) throws IOException
	{
		BufferedImage image = new BufferedImage(70, 22, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(Color.LIGHT_GRAY);
		for (int i = 0; i < 6; i++)
		{
			g.drawLine(random.nextInt(70), random.nextInt(22), random.nextInt(70), random.nextInt(22));
		}
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 18));
		g.setColor(Color.DARK_GRAY);
		for (int i = 0; i < code.length(); i++)
		{
			g.drawString(code.substring(i, i + 1), 8 + i * 14, 16 + random.nextInt(4) - 2);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String result(boolean succeed, String errcode, Map<String, String> values)
	{
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Result succeed=\"");
		sb.append(succeed).append('"');
		if (errcode != null)
		{
			sb.append(" errcode=\"").append(escape(errcode)).append('"');
		}
		sb.append('>');
		if (values != null)
		{
			for (Map.Entry<String, String> e : values.entrySet())
			{
				sb.append('<').append(e.getKey()).append('>').append(escape(e.getValue()))
						.append("</").append(e.getKey()).append('>');
			}
		}
		return sb.append("</Result>").toString();
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * The session named by the request's cookie; a request without one starts a new session and
	 * gets its cookie.
	 */
	private static String readSession(HttpExchange exchange)
	{
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookie != null)
		{
			for (String part : cookie.split(";"))
			{
				part = part.trim();
				if (part.startsWith(COOKIE + "=") && part.length() > COOKIE.length() + 1)
				{
					return part.substring(COOKIE.length() + 1);
				}
			}
		}
		String session = UUID.randomUUID().toString();
		exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/");
		return session;
	}

	private static Map<String, String> parseQuery(String query)
	{
		Map<String, String> params = new HashMap<String, String>();
		if (query != null)
		{
			for (String pair : query.split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq > 0)
				{
					params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}

	private static void replyXml(HttpExchange exchange, String xml) throws IOException
	{
		reply(exchange, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, String contentType, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
