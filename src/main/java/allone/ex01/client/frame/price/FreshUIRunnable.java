/*
 * Wraps the header's freshUI call in a Runnable so it can be scheduled as a task.
 */
package allone.ex01.client.frame.price;

class FreshUIRunnable implements Runnable {
	final PricePairsHeader header;

	FreshUIRunnable(PricePairsHeader header) {
		this.header = header;
	}

	@Override
	public void run() {
		header.freshUI();
	}
}
