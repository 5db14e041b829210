package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Comparator;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

import standin.cadts.CadtsBus;
import standin.dealer.DealerStandIn;
import standin.qs.QuoteServerStandin;
import standin.qs.TickFeedStandin;

/**
 * QG as it runs, once per test JVM (its state is static): a private MariaDB on a free port with the
 * schema src/main/resources/sql/qt01-qg.sql, the dealer bus (CADTS relay), the DCode and control
 * stand-ins, the QS stand-in and the tick feed of QG's source, and QG in Jetty from a copy of run/QG
 * whose settings point at them.
 * Everything is stopped when the JVM exits.
 */
public class QgTestFixture
{
	/**
	 * Temporary folder holding the database files, the logs and the copied QG; stop deletes it.
	 */
	private static Path dir;

	/**
	 * The mariadbd process, destroyed in stop's finally block.
	 */
	private static Process mariadb;

	private static String jdbcUrl;

	private static CadtsBus bus;

	private static DealerStandIn dealerStandIn;

	private static QuoteServerStandin qs;

	private static TickFeedStandin feed;

	private static Server jetty;

	public static synchronized void start() throws Exception
	{
		// jetty is assigned just before QG starts, so calls after that point return at once;
		// synchronized keeps two tests from running the setup side by side.
		if (jetty != null)
		{
			return;
		}
		dir = Files.createTempDirectory("qg-fixture");
		// Registered before anything starts, so whatever is already up when a later step throws is
		// still stopped when the JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(QgTestFixture::stop));
		startMariaDb();

		// The ports the bus ends up on are read back with getCmdPort and getDataPort when QG's
		// config is rewritten below.
		bus = new CadtsBus("QT01-DEALERSERVER", "127.0.0.1", 0, 0);
		bus.start();

		Properties settings = new Properties();
		settings.setProperty("standin.dir", new File("run/standin").getAbsolutePath());
		settings.setProperty("dealer.dcode.port", String.valueOf(freePort()));
		settings.setProperty("dealer.ctrl.port", String.valueOf(freePort()));
		settings.setProperty("dealer.ctrl.data", "ctrl.properties");
		dealerStandIn = DealerStandIn.startServers(settings);

		Properties qsSettings = new Properties();
		qsSettings.setProperty("qs.port", String.valueOf(freePort()));
		qsSettings.setProperty("qs.clients", "QT01-QG,QT01-CQTS");
		qs = new QuoteServerStandin(qsSettings);
		if (!qs.start())
		{
			throw new IllegalStateException("QS stand-in did not start");
		}
		feed = new TickFeedStandin(0);
		feed.start();

		Path qg = copy(new File("run/QG").toPath(), dir.resolve("QG"));
		Path config = qg.resolve("WEB-INF/config");
		// Each replace throws if its expected default text is absent, so a change to run/QG's
		// shipped config stops the fixture here rather than leaving QG on the default ports.
		replace(config.resolve("config.properties"), "CADTSCmdPort=20001", "CADTSCmdPort=" + bus.getCmdPort());
		replace(config.resolve("config.properties"), "CADTSDataPort=20002", "CADTSDataPort=" + bus.getDataPort());
		replace(config.resolve("config.properties"), "logPath=log/QG", "logPath=" + dir.resolve("log/QG"));
		// The quotes around the number confine the match to the quoted value; for example, "20010"
		// becomes "41234" while other text containing 20010 without quotes is untouched.
		replace(config.resolve("ClientConfigForDCodeServer.xml"), "\"20010\"", "\"" + settings.getProperty("dealer.dcode.port") + "\"");
		replace(config.resolve("ServerConfigForCtrl.xml"), "\"20020\"", "\"" + settings.getProperty("dealer.ctrl.port") + "\"");
		replace(config.resolve("ServerConfigForQS.xml"), "\"20030\"", "\"" + qs.getPort() + "\"");
		replace(config.resolve("feed/config.properties"), "servPort=20040", "servPort=" + feed.getPort());

		// on the test's class path the JAXP SAX parser is pull-parser's, which refuses a DOCTYPE
		String env = new String(Files.readAllBytes(qg.resolve("WEB-INF/jetty-env.xml")), StandardCharsets.UTF_8);
		// Removes each <!DOCTYPE ...> declaration up to its first '>' and leaves the rest of the
		// file unchanged.
		Files.write(qg.resolve("WEB-INF/jetty-env.xml"), env.replaceAll("<!DOCTYPE[^>]*>", "").getBytes(StandardCharsets.UTF_8));
		// Set before Jetty starts, so the property is in place by the time QG starts inside it.
		System.setProperty("qg.db.url", jdbcUrl);
		jetty = new Server();
		jetty.setHandler(webApp(qg, "/QG"));
		jetty.start();
		// A web app that fails to start is reported through the context's unavailable exception,
		// so it is checked here to surface the failure with its cause.
		if (((WebAppContext) jetty.getHandler()).getUnavailableException() != null)
		{
			throw new IllegalStateException("QG did not start", ((WebAppContext) jetty.getHandler()).getUnavailableException());
		}

		// Polls every 100 ms for up to 60 s; both the role registry and the bus link must be up
		// before tests that use either one can run.
		long deadline = System.currentTimeMillis() + 60000;
		while (!(ManagerRegistry.getRoleRegistry().isReady() && bus.isLinked("QT01-DEALERSERVER")))
		{
			if (System.currentTimeMillis() > deadline)
			{
				throw new IllegalStateException("QG did not start within 60 s");
			}
			Thread.sleep(100);
		}
	}

	/**
	 * A web application from folder whose classes come from the test's class path, with the JNDI
	 * resources of its WEB-INF/jetty-env.xml.
	 */
	public static WebAppContext webApp(Path folder, String contextPath)
	{
		WebAppContext context = new WebAppContext(folder.toString(), contextPath);
		// Parent-first loading makes the web app use the classes on the test's class path.
		context.setParentLoaderPriority(true);
		// EnvConfiguration and PlusConfiguration read WEB-INF/jetty-env.xml and bind its JNDI
		// resources.
		context.setConfigurations(new Configuration[] {new WebInfConfiguration(), new WebXmlConfiguration(),
			new EnvConfiguration(), new PlusConfiguration(), new JettyWebXmlConfiguration()});
		return context;
	}

	public static String jdbcUrl()
	{
		return jdbcUrl;
	}

	public static Connection connect() throws Exception
	{
		return DriverManager.getConnection(jdbcUrl, "qt01", "");
	}

	public static CadtsBus bus()
	{
		return bus;
	}

	public static QuoteServerStandin qs()
	{
		return qs;
	}

	public static TickFeedStandin feed()
	{
		return feed;
	}

	public static Path dir()
	{
		return dir;
	}

	public static int freePort() throws IOException
	{
		// Binding port 0 lets the system choose a free port; the socket is closed on return, so
		// the caller gets a number that nothing holds.
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	public static Path copy(Path from, Path to) throws IOException
	{
		try (Stream<Path> files = Files.walk(from))
		{
			// Files.walk yields each folder before its contents, so a directory always exists
			// before its files are copied into it.
			for (Path file : (Iterable<Path>) files::iterator)
			{
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file))
				{
					Files.createDirectories(target);
				}
				else
				{
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		return to;
	}

	public static void replace(Path file, String text, String by) throws IOException
	{
		String content = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		// Requiring the text turns a silent no-op into an error; every occurrence is replaced, not
		// only the first.
		if (!content.contains(text))
		{
			throw new IllegalStateException(file + " has no " + text);
		}
		Files.write(file, content.replace(text, by).getBytes(StandardCharsets.UTF_8));
	}

	private static void startMariaDb() throws Exception
	{
		Path data = dir.resolve("data");
		Path socket = dir.resolve("mysqld.sock");
		// Initialises a fresh data folder; --no-defaults keeps any option file on the machine out
		// of this step and out of the server started next.
		run(null, "mariadb-install-db", "--no-defaults", "--datadir=" + data, "--auth-root-authentication-method=normal",
			"--skip-test-db", "--user=root");
		int port = freePort();
		// The server takes JDBC connections on the chosen TCP port and the setup commands through
		// a socket file inside dir.
		mariadb = new ProcessBuilder("mariadbd", "--no-defaults", "--datadir=" + data, "--socket=" + socket,
			"--port=" + port, "--bind-address=127.0.0.1", "--lower_case_table_names=1",
			"--pid-file=" + dir.resolve("mysqld.pid"), "--user=root", "--skip-log-bin")
			.redirectErrorStream(true).redirectOutput(dir.resolve("server.log").toFile()).start();
		long deadline = System.currentTimeMillis() + 30000;
		// The socket file's appearance is taken as readiness. The loop gives up after 30 s, or as
		// soon as the process has exited, and names server.log in the error.
		while (!Files.exists(socket))
		{
			if (System.currentTimeMillis() > deadline || !mariadb.isAlive())
			{
				throw new IllegalStateException("MariaDB did not start: " + dir.resolve("server.log"));
			}
			Thread.sleep(100);
		}
		// Runs as root through the socket file, creating the database and a qt01 user that may
		// connect only from 127.0.0.1.
		run(null, "mariadb", "--no-defaults", "-S", socket.toString(), "-u", "root", "-e",
			"CREATE DATABASE qt01_qg; CREATE USER 'qt01'@'127.0.0.1' IDENTIFIED BY ''; GRANT ALL ON qt01_qg.* TO 'qt01'@'127.0.0.1'");
		// The schema file is fed to the client on stdin and loaded into qt01_qg.
		run(new File("src/main/resources/sql/qt01-qg.sql"), "mariadb", "--no-defaults", "-S", socket.toString(), "-u", "root",
			"qt01_qg");
		// Assigned only after the schema has loaded, so jdbcUrl stays null if any step above
		// throws.
		jdbcUrl = "jdbc:mariadb://127.0.0.1:" + port + "/qt01_qg";
	}

	private static void run(File input, String... command) throws Exception
	{
		// Each command's output replaces the previous one in setup.log, so the log named in a
		// failure holds that command's output; a wait over 60 s or a non-zero exit throws.
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true)
			.redirectOutput(dir.resolve("setup.log").toFile());
		if (input != null)
		{
			builder.redirectInput(input);
		}
		Process process = builder.start();
		if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0)
		{
			throw new IllegalStateException(String.join(" ", command) + " failed: " + dir.resolve("setup.log"));
		}
	}

	private static void stop()
	{
		try
		{
			if (jetty != null)
			{
				jetty.stop();
			}
			if (dealerStandIn != null)
			{
				dealerStandIn.stop();
			}
			if (bus != null)
			{
				bus.stop();
			}
			if (feed != null)
			{
				feed.stop();
			}
			if (qs != null)
			{
				qs.stop();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// the database is a process of its own: it goes whatever failed above
			if (mariadb != null)
			{
				mariadb.destroy();
				try
				{
					// Waits at most 10 s for the process to exit, so its files are no longer in
					// use when the folder is deleted.
					mariadb.waitFor(10, TimeUnit.SECONDS);
				}
				catch (InterruptedException e)
				{
				}
			}
			try (Stream<Path> files = Files.walk(dir))
			{
				// In reverse order each path sorts after its children, so files and subfolders are
				// deleted before the folders that hold them; failed deletes are ignored.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
			catch (IOException e)
			{
			}
		}
	}
}
