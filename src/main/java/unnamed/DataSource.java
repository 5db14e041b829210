package unnamed;

/**
 * This is a data source.
 */
public class DataSource extends ProxyConnection {
	public DataSource(ProxyManager manager) {
		super(manager);
	}

	@Override
	protected String getPartName() {
		// Supplies the part name "DATA" to the ProxyConnection base.
		return "DATA";
	}
}
