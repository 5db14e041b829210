/*
 * Login credentials whose username is a random UUID, fixed for the life of each instance, with a
 * constant password.
 */
package unnamed;

import java.util.UUID;

public class UuidClientInfo implements LoginCredentials
{

	/**
	 * Generated per instance, so each new object gives a different username.
	 */
	String uuid = UUID.randomUUID().toString();

	@Override
	public String getPassword()
	{
		return "";
	}

	@Override
	public String getUsername()
	{
		return uuid;
	}

	
}
