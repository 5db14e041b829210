/*
 * Delivers one received news item to the connection's listener on its own thread, reading the
 * listener field only when the thread runs.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

class NewsDispatchThread extends Thread
{
   final CstsConnection owner;
   final Object payload;
   
   NewsDispatchThread(CstsConnection owner, Object payload)
   {
      this.owner = owner;
      this.payload = payload;
   }
   
   @Override
   public void run()
   {
      owner.listener.onNews((SimpleNewsNode)payload);
   }

}
