/*
 * Callbacks fired around each delivery, before the send and after it.
 */
package allone.component.mail.engine;

import java.util.EventListener;

public interface DeliverListener extends EventListener {
	public void onDelivering(DeliverEvent e);

	public void onDelivered(DeliverEvent e);
}
