package unnamed;

import java.awt.AWTEvent;
import java.awt.Toolkit;

/**
 * Singleton that samples the next queued AWT event once a second on its own thread.
 */
public class EventLogger{
	
	private static final EventLogger INSTANCE = new EventLogger();
	
	private boolean running = false;
	
	static EventLogger getInstance(){
		return INSTANCE;
	}

	/**
	 * Later calls do nothing while running is set.
	 */
	void start(){
		if(running) return;
		running = true;
		new Thread(new EventLoopTask(this)).start(); 
	}
	
	void pollEvents(){
		AWTEvent theEvent = null;
		while(running){
			// Interruptions are swallowed, so the loop ends only when running turns false.
			try{ Thread.sleep(1000); }catch(Exception e){}
			theEvent = Toolkit.getDefaultToolkit().getSystemEventQueue().peekEvent();
			if(theEvent == null) continue;
			LogFacade.logInfo(theEvent.toString());
		}
	}
	
	void stop(){
		
	}
	
}
