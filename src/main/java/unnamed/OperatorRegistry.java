package unnamed;

import java.util.HashMap;

import jedi.v7.comm.datastruct.information.InforFather;

/**
 * Eager singleton that maps an info ID to the operator that handles it.
 */
public class OperatorRegistry {
	private static OperatorRegistry instance = new OperatorRegistry();
	
	private HashMap operators = new HashMap();
	
	private OperatorRegistry() {
		registerDefaults();
	}
	
	/**
	 * The key must equal the ID that the incoming info reports through get_ID().
	 */
	private void registerDefaults() {
		operators.put("BankServ2010", new BankServ2010Operator());
	}
	
	/**
	 * Replaces any operator already registered under the same ID, including the default.
	 */
	public void register(String idIn, InfoOperator operatorIn) {
		operators.put(idIn, operatorIn);
	}
	
	public static OperatorRegistry getInstance() {
		return instance;
	}
	
	/**
	 * Passes the info to the operator registered for its ID.
	 * @param infoIn
	 * @return true if an operator handled it, false otherwise.
	 */
	public boolean dispatch(InforFather infoIn) {
		// An unknown ID is only logged, and the caller gets false.
		InfoOperator operator = (InfoOperator)operators.get(infoIn.get_ID());
		if (operator != null) {
			operator.handle(infoIn);
			return true;
		}
		else {
			System.out.println("Can not find operator for info " + infoIn.get_ID());
			return false;
		}
	}
}
