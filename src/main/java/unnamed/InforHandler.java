/*
 * Base for information handlers: handle runs the subclass's process and swallows any Exception it
 * throws, so callers never see one.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;

public abstract class InforHandler
{

    public InforHandler()
    {
    }

    public void handle(InforFather ip)
    {
        try
        {
            process(ip);
        }
        catch(Exception e)
        {
        }
    }

    protected abstract void process(InforFather ip);
}
