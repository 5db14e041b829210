/*
 * Routes each InforFather to an InforHandler chosen by the message's get_ID, caching one handler
 * instance per ID.
 */
package unnamed;

import java.util.HashMap;

import jedi.v7.comm.datastruct.information.InforFather;

public class InforDispatcher2
{
    private HashMap handlers;
    
    {
      handlers=new HashMap();
    }
    
    public void dispatch(InforFather ip)
    {
        InforHandler handler2=(InforHandler)this.handlers.get(ip.get_ID());
        if(handler2==null)
        {
            try
            {
                // On a cache miss, the class named by the package, "InforManage" and the ID is
                // loaded and built with its no-arg constructor.
                handler2=(InforHandler)Class.forName(getClass().getPackage().getName()+".InforManage"+ip.get_ID()).newInstance();
            }
            catch(Exception e)
            {
                // If loading fails, the message is dropped silently. Nothing is cached, so the
                // next message with that ID tries again.
                return;
            }
            this.handlers.put(ip.get_ID(),handler2);
        }
        handler2.handle(ip);
    }    
}
