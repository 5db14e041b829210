/*
 * Ties the initializer to the web application's lifecycle: it starts initialization when the
 * context comes up and stops it when the context is destroyed.
 */
package allone.quote.terminal.v01.CQTS;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;

public class ListenerServ extends HttpServlet implements ServletContextListener
{

	private static final long serialVersionUID = 8962924550200006924L;



	public void contextInitialized(ServletContextEvent event)
	{

		
		ServletContext context = event.getServletContext();
		InitThread thread = new InitThread(this, context);
		// Init can loop for a long time, so it runs on a separate thread and this callback returns
		// at once.
		thread.start();
	} 
	public void contextDestroyed(ServletContextEvent event)
	{
		// Also ends any retry loop that is still waiting in init.
		CqtsInitializer.getInstance().stop();
	}

}
