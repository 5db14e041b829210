/*
 * A ProxyConnection identified by the part name "CMD".
 */
package unnamed;

public class CmdOperator extends ProxyConnection {

	public CmdOperator(ProxyManager managerIn) {
		super(managerIn);
	}

	@Override
	protected String getPartName() {
		return "CMD";
	}
	
}
