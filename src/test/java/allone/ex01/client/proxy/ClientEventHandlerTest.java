/*
 * Checks that ClientEventHandler passes a margin call to StationEventHub as an event named
 * NAME_MARGINCALL that carries the same MarginCall object. A listener backed by a blocking queue
 * collects the events, so the test thread can wait for delivery. The handler is shut down and the
 * listener removed in finally.
 */
package allone.ex01.client.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jedi.v7.comm.datastruct.DB.MarginCall;

import org.junit.Test;

import unnamed.StationEvent;
import unnamed.StationEventHub;
import unnamed.StationEventListener;
import unnamed.StationEventNames;

/**
 * Server notices reach the station event hub under their own event names.
 */
public class ClientEventHandlerTest {

	@Test
	public void marginCallIsPostedAsAMarginCallEvent() throws Exception {
		final BlockingQueue<StationEvent> events = new LinkedBlockingQueue<StationEvent>();
		StationEventListener listener = new StationEventListener() {
			public void onStationEvent(StationEvent event) {
				events.add(event);
			}
		};
		StationEventHub.getInstance().subscribe(listener, StationEventNames.NAME_MARGINCALL);
		// The listener also subscribes to liquidation, so a first event named NAME_MARGINCALL
		// shows the notice was not posted under the other name.
		StationEventHub.getInstance().subscribe(listener, StationEventNames.NAME_LIQUIDATION);
		ClientEventHandler handler = ClientEventHandler.getInstance();
		try {
			MarginCall mc = new MarginCall();
			handler.onMarginCall(mc);

			// Waits up to 5 seconds; a null result means nothing was posted.
			StationEvent event = events.poll(5, TimeUnit.SECONDS);
			assertNotNull(event);
			assertEquals(StationEventNames.NAME_MARGINCALL, event.getName());
			assertSame(mc, event.getData());
		} finally {
			handler.shutdown();
			StationEventHub.getInstance().removeListener(listener);
		}
	}
}
