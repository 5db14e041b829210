/*
 * Runs the captain's initialize with the servlet context on its own thread and prints whether it
 * succeeded.
 */
package jedi.v7.CSTS.server;

import javax.servlet.ServletContext;

class InitThread extends Thread {
	final ServletContext context;
	final StartServlet servlet;

	InitThread(StartServlet servlet, ServletContext context) {
		this.servlet=servlet;
		this.context = context;
	}

	public void run() {
		if ( !servlet.captain.initialize(context)){
			System.out.println("CSTS init failed!");
		} else {
			System.out.println("CSTS init succeed!");
		}
	}
}
