/*
 * Base result for remote operations: a success flag, an error code, an error message and a free
 * extra string, which subclasses extend with payload fields.
 */
package unnamed;

public class OperationResult
{

    public OperationResult()
    {
        // A new result reports failure, with an empty code and message, until a caller sets them;
        // extra starts as null.
        succeed = false;
        errCode = "";
        errMessage = "";
    }

    public boolean isSucceed()
    {
        return succeed;
    }

    public void setSucceed(boolean succeed)
    {
        this.succeed = succeed;
    }

    public String getErrCode()
    {
        return errCode;
    }

    public void setErrCode(String errCode)
    {
        this.errCode = errCode;
    }

    public String getErrMessage()
    {
        return errMessage;
    }

    public void setErrMessage(String errMessage)
    {
        this.errMessage = errMessage;
    }

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    private boolean succeed;
    private String errCode;
    private String errMessage;
    private String extra;
}
