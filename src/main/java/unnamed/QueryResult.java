/*
 * Reports the outcome of a query. The success flag starts false, and the code and message start
 * null until set.
 */
package unnamed;

public class QueryResult {
    private boolean succeeded;
    private String code;
    private String message;

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
