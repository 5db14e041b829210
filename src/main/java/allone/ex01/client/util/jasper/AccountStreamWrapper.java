/*
 * Report bean wrapper whose getType prefixes the wrapped account stream's type with
 * ACCOUNTSTREAMTYPE_, so type X yields ACCOUNTSTREAMTYPE_X.
 */
package allone.ex01.client.util.jasper;

import jedi.v7.report.server.struct.MoneyAccountStreamDetails;

public class AccountStreamWrapper extends JasperBeanWrapper {

	public AccountStreamWrapper() {
		super();
	}

	public String getType(){
		return "ACCOUNTSTREAMTYPE_" + ((MoneyAccountStreamDetails)getOrigBean()).getType();
	}
}
