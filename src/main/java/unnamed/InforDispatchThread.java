/*
 * Delivers one received notice to the connection's listener on its own thread, reading the
 * listener field only when the thread runs.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;

class InforDispatchThread extends Thread
{
   final CstsConnection owner;
   final Object payload;
   
   InforDispatchThread(CstsConnection owner, Object payload)
   {
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public void run()
   {
      owner.listener.onInfor((InforFather)payload);
   }
}
