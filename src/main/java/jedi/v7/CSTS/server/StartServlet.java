package jedi.v7.CSTS.server;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;

/**
 * Starts the CSTS when its web application starts (registered as a listener in web.xml) and
 * stops it with the application.
 */
public class StartServlet extends HttpServlet implements ServletContextListener {
	private static final long serialVersionUID = 1L;

	final ServerInitializer captain = new ServerInitializer();

	public void contextInitialized(ServletContextEvent sce) {
		// Each step is retried until it succeeds, so startup runs on its own thread.
		new InitThread(this, sce.getServletContext()).start();
	}

	public void contextDestroyed(ServletContextEvent sce) {
		captain.stop();
	}
}
