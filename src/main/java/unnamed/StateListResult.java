/*
 * Operation result that carries a raw LinkedList of states, which stays null until setStates is
 * called.
 */
package unnamed;

import java.util.LinkedList;

public class StateListResult extends OperationResult
{

    public StateListResult()
    {
    }

    public LinkedList getStates()
    {
        return states;
    }

    public void setStates(LinkedList states)
    {
        this.states = states;
    }

    private LinkedList states;
}
