/*
 * Servlet that also listens to the servlet context lifecycle. On startup it hands QuoteGateway2
 * initialization to a QGInitThread, and on shutdown it calls destroy on the same instance.
 */
package allone.quote.terminal.v01.QG.servlet;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;

import unnamed.QuoteGateway2;

public class QGateWayServlet extends HttpServlet implements ServletContextListener {

	private static final long	serialVersionUID	= 7724795155157000785L;

	/**
	 * Package-visible so QGInitThread can reach it; it is created once per servlet instance.
	 */
	QuoteGateway2					captain				= new QuoteGateway2();


	@Override
	public void contextInitialized(ServletContextEvent sce) {
		ServletContext sc = sce.getServletContext();
		// contextInitialized returns without waiting for init to finish.
		new QGInitThread(this, sc).start();
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		captain.destroy();
	}

}
