/*
 * Receives events from CstsConnection: merged quote batches on its quote thread, notices and news
 * each on a new thread, kick-outs on the read thread, and the close event.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;

public interface ConnectionListener2
{
   public void onQuotes(QuoteData[] datas);
   
   public void onInfor(InforFather infor);
   
   public void onClosed();
   
   public void onKickedOut(KickOutNode node);
   
   public void onNews(SimpleNewsNode node);
}
