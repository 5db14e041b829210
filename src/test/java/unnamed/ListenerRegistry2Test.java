/*
 * Checks that an iterator over one topic's listeners still yields the second listener after the
 * first unsubscribes mid-walk.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import java.util.Iterator;

import org.junit.Test;

/**
 * The listener list handed out for one delivery stays walkable when a listener leaves meanwhile.
 */
public class ListenerRegistry2Test {

	private static StationEventListener listener() {
		return new StationEventListener() {
			public void onStationEvent(StationEvent event) {
			}
		};
	}

	@Test
	public void listenerMayUnsubscribeDuringDelivery() {
		ListenerRegistry2 registry = new ListenerRegistry2();
		StationEventListener first = listener();
		StationEventListener second = listener();
		registry.subscribe(first, "quote");
		registry.subscribe(second, "quote");

		Iterator it = registry.getListeners("quote").iterator();
		assertSame(first, it.next());
		// A removal after the iterator was taken must not break its next step.
		registry.unsubscribe(first, "quote");
		assertSame(second, it.next());
	}
}
