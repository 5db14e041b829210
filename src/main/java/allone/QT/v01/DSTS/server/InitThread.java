/*
 * Runs the servlet's InitCaptain.startAll on its own thread, so the retry loops never block
 * servlet context startup, and prints whether initialization finished.
 */
package allone.QT.v01.DSTS.server;

import javax.servlet.ServletContext;

class InitThread
  extends Thread
{
  final ServletContext context;
  final StartServlet servlet;
  
  InitThread(StartServlet servlet, ServletContext context)
  {
    this.servlet = servlet;
    this.context = context;
  }
  
  public void run()
  {
    if (!this.servlet.captain.startAll(this.context)) {
      System.out.println("DSTS init failed!");
    } else {
      System.out.println("DSTS init succeed!");
    }
  }
}
