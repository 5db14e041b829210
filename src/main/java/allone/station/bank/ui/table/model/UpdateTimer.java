/*
 * Swing timer that coalesces update requests for a model. requestUpdate only marks an update as
 * pending under a lock. Each tick fires on the event dispatch thread and runs at most one update,
 * using the last requested layout flag.
 */
package allone.station.bank.ui.table.model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class UpdateTimer implements ActionListener {
	
	private JediActualColumnFilterableTableModel model = null;
	
	private int delay = 1000;
	private boolean pending = false;
	private boolean autoLayout = false;
	private Object lock = new Object();
	
	private Timer timer = null;
	
	UpdateTimer(JediActualColumnFilterableTableModel model, int delay) {
		this.model = model;
		// The interval has a floor of 200 ms, so a request of 50 becomes 200.
		this.delay = Math.max(200, delay);
	}
	
	public void start() {
		
		if(timer == null) {			
			timer = new Timer(delay, this);
		}
		timer.start();
	}
	
	public void stop() {
		timer.stop();
	}
	
	void requestUpdate(boolean autoLayout) {
		synchronized(lock) {
			pending = true;
			this.autoLayout = autoLayout;
		}
	}
	
	private void runPendingUpdate() {

		boolean _autoLayout = this.autoLayout;
		boolean _pending = false;
		boolean _autoLayout1 = false;

		synchronized (lock) {
			
			_pending = this.pending;
			// Pending is cleared under the lock, so a request that arrives during the update is
			// kept and runs on a later tick.
			this.pending = false;
			_autoLayout1 = this.autoLayout;
		}

		if (_pending ) {
			this.model._doUpdateTable(_autoLayout1);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		try {
			
			runPendingUpdate();
		} catch (Exception e2) {
		}
	}
}
