/*
 * Result of an operation that also carries a source name and whether that source is active, on top
 * of the inherited success and error fields.
 */
package unnamed;

public class ActiveSourceResult extends OperationResult
{

    public ActiveSourceResult()
    {
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    private String sourceName;
    private boolean active;
}
