/*
 * Brings the server components up in a fixed order: config, then logging and tasks, then data
 * polling, doc and net. Each failed step is retried every two seconds until it succeeds or stop
 * clears the running flag. stop may run on another thread: it clears the flag, interrupts the
 * thread that entered initialize, and shuts the components and logging down.
 */
package jedi.v7.CSTS.server;

import javax.servlet.ServletContext;

import unnamed.LogFacade;
import unnamed.SendDataLogger;

public class ServerInitializer {

	/**
	 * Volatile so that a stop on another thread is seen by the retry loops in initialize.
	 */
	private volatile boolean running = true;

	private volatile Thread initThread;

	public boolean initialize(ServletContext context) {
		running = true;
		// Recorded so stop can interrupt this thread while it sleeps in a retry loop.
		initThread = Thread.currentThread();

		{
			System.out.println("CSTS:[init] start config captain");
			while (running && !CaptainHolder.getConfigCaptain().init(context)) {
				System.out.println("CSTS:[init] init config failed!");
				try {
					Thread.sleep(2000);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// Only the config step returns early on stop; the later steps just leave their loops,
			// and the final return then reports false.
			if (!running)
				return false;
			System.out.println("CSTS:[init] init config succeed!");
		}
		// Needs the loaded config for the log path, so it must come after the config loop.
		LogFacade.startFileLoggingDefault(CaptainHolder.getConfigCaptain().getLogPath());
		CaptainHolder.getTaskCaptain().start();
		LogFacade.setEnabledStub(CaptainHolder.getConfigCaptain().isDebug());

		{
			System.out.println("CSTS:[init] start CADTS captain");
			while (running && !CaptainHolder.getCadtsCaptain().startPolling()) {
				try {
					Thread.sleep(2000);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				System.out.println("CSTS:[init] init CADTS failed");
			}
			System.out.println("CSTS:[init] init CADTS succeed!");
		}

		{
			System.out.println("CSTS:[init] start doc captain");
			while (running && !CaptainHolder.getDocCaptain().init()) {
				try {
					Thread.sleep(2000);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				System.out.println("CSTS:[init] init doc failed");
			}
			System.out.println("CSTS:[init] init doc succeed!");
		}

		{
			System.out.println("CSTS:[init] start net captain");
			while (running && !CaptainHolder.getNetCaptain().start()) {
				try {
					Thread.sleep(2000);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				System.out.println("CSTS:[init] init net failed");
			}
			System.out.println("CSTS:[init] init net succeed!");
		}

		if ( CaptainHolder.getConfigCaptain().isUseCmd())
			SendDataLogger.getInstance().init();

		return running;
	}

	public void stop(){
		running=false;
		try{
			Thread t = initThread;
			if (t != null)
				t.interrupt();
		} catch (Exception ex){	// ignore it
		}

		CaptainHolder.getConfigCaptain().destroyProxy();
		CaptainHolder.getNetCaptain().stop();
		CaptainHolder.getDocCaptain().stop();
		CaptainHolder.getCadtsCaptain().disconnect();

		LogFacade.shutdown();
	}
}
