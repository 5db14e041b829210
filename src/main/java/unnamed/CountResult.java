/*
 * Operation result that adds one integer count to the inherited success and error fields.
 */
package unnamed;

public class CountResult extends OperationResult
{

    public CountResult()
    {
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    private int count;
}
