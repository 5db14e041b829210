/*
 * Supplies the user name and password that ConnectionManager passes to each new CqtsNode.
 */
package unnamed;

public interface LoginCredentials {

	public String getUsername();
	public String getPassword();
	
}
