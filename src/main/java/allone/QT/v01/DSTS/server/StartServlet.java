/*
 * Ties the service lifecycle to the web application: context startup launches an InitThread, and
 * context shutdown calls stopAll on the same InitCaptain, which also stops a startup that is still
 * retrying.
 */
package allone.QT.v01.DSTS.server;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;

public class StartServlet
  extends HttpServlet
  implements ServletContextListener
{
  private static final long serialVersionUID = 5630055847192937746L;
  InitCaptain captain = new InitCaptain();
  
  public void contextDestroyed(ServletContextEvent sce)
  {
    this.captain.stopAll();
  }
  
  public void contextInitialized(ServletContextEvent sce)
  {
    ServletContext sc = sce.getServletContext();
    new InitThread(this, sc).start();
  }
}
