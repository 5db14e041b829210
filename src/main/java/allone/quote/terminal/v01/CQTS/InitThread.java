/*
 * Runs the blocking CqtsInitializer.init on its own thread, passing the real path of the web app's
 * WEB-INF directory.
 */
package allone.quote.terminal.v01.CQTS;

import javax.servlet.ServletContext;

class InitThread extends Thread
{
	final ServletContext servletContext;
	final ListenerServ listener;

	InitThread(ListenerServ listener, ServletContext servletContext)
	{
		this.listener = listener;
		this.servletContext = servletContext;
	}

	@Override
	public void run()
	{
		CqtsInitializer.getInstance().init(this.servletContext.getRealPath("WEB-INF"));
	}
}
