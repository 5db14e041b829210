/*
 * Runs the servlet's QuoteGateway2 initialization on its own thread and prints whether init
 * reported success, reading the servlet's captain field.
 */
package allone.quote.terminal.v01.QG.servlet;

import javax.servlet.ServletContext;

class QGInitThread extends Thread {
	final ServletContext			sc;

	final QGateWayServlet	servlet;

	QGInitThread(QGateWayServlet servlet, ServletContext sc) {
		this.servlet = servlet;
		this.sc = sc;
	}

	@Override
	public void run() {
		// A false result from init is reported only on standard output; nothing is thrown or
		// retried.
		if (!servlet.captain.init(sc)) {
			System.out.println("QG init failed!");
		} else {
			System.out.println("QG inited");
		}
	}
}
