package unnamed;

/**
 * Called by FilterEventHub when the rows of a filtered table must be shown again.
 */
public interface FilterRefreshListener {
	void refresh();
}
