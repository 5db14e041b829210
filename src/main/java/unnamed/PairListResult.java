/*
 * Operation result carrying two raw LinkedLists, primary and secondary, stored and returned as
 * given; each stays null until its setter is called.
 */
package unnamed;

import java.util.LinkedList;

public class PairListResult extends OperationResult
{

    public PairListResult()
    {
    }

    public LinkedList getPrimary()
    {
        return primary;
    }

    public void setPrimary(LinkedList primary)
    {
        this.primary = primary;
    }

    public LinkedList getSecondary()
    {
        return secondary;
    }

    public void setSecondary(LinkedList secondary)
    {
        this.secondary = secondary;
    }

    private LinkedList primary;
    private LinkedList secondary;
}
