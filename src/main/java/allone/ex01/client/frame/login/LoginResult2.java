/*
 * Holds the outcome of a login server request: a success flag, an error code that is never null,
 * string attributes copied from the reply, and a notify flag. toString reports the flag, the code
 * and notify, but not the attributes.
 */
package allone.ex01.client.frame.login;

import java.util.HashMap;
import java.util.Map;

public class LoginResult2 implements LoginConstants
{
    private boolean succeed ;
    private String errorCode ;
    private Map attributes = new HashMap() ;
    public boolean notify = false;

    public LoginResult2( boolean succeed )
    {
        this( succeed , "" ) ;
    }

    public LoginResult2( boolean succeed , String errorCode )
    {
        this.succeed = succeed ;
        // Null becomes "", so callers can compare the code without a null check.
        this.errorCode = errorCode == null ? "" : errorCode ;
    }

    public void putAttribute( String key , String value )
    {
        attributes.put( key , value ) ;
    }

    public String getAttribute( String keys )
    {
        // Returns null for keys the reply did not contain.
        return (String) attributes.get( keys ) ;
    }

    public boolean isSucceed()
    {
        return succeed ;
    }

    public String getErrorCode()
    {
        return errorCode ;
    }

	public boolean isNotify() {
		return notify;
	}

	public void setNotify(boolean notify) {
		this.notify = notify;
	}

	public String toString(){
		return "succeed=" + succeed + ",errorCode=" + errorCode + ",notify=" + notify; 
	}

}
