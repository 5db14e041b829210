/*
 * Integer result codes for dealer query, update, create, delete, enable, role and limit
 * operations.
 */
package allone.quote.terminal.v01.dealer.comm;

public interface ResultCodes
{
	int DEALER_QUERY = 101000;
	int DEALER_UPDATE = 102000;
	
	int DEALER_CREATE = 201001;
	int DEALER_DELETE = 201002;
	int DEALER_ENABLE = 201003;
	
	int DEALER_ROLE = 206001;
	
	int DEALER_LIMIT = 500001;
}
