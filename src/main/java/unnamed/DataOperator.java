package unnamed;

/**
 * The data-channel connection of a proxy manager to the CADTS bus (CmdOperator is the command
 * channel).
 */
public class DataOperator extends ProxyConnection {

	public DataOperator(ProxyManager managerIn) {
		super(managerIn);
	}

	/**
	 * Label this connection reports to ProxyConnection as its part name.
	 */
	@Override
	protected String getPartName() {
		return "DATA";
	}
}
