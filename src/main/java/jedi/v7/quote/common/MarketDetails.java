/*
 * Holds one instrument's order book as two maps, bids and asks, each keyed by book position.
 * addMarketDepth applies add, update and delete messages to the side each message names, and the
 * getters hand out the live maps.
 */
package jedi.v7.quote.common;

import java.io.Serializable;
import java.util.HashMap;

public class MarketDetails implements Serializable {
  private static final long serialVersionUID = 505591170308202840L;
  private String instrument;
  private HashMap bidMap=new HashMap();
  private HashMap askMap=new HashMap();

  public String getInstrument() {
    return instrument;
  }

  public void setInstrument(String instrument) {
    this.instrument = instrument;
  }

  public HashMap getBidMap() {
    return bidMap;
  }

  public HashMap getAskMap() {
    return askMap;
  }

  // operation: 0 = add, 1 = update, 2 = delete; side: 1 = bid, otherwise ask
  public void addMarketDepth(MarketDepth data){
    // Adding at a position that is already filled replaces the stored entry.
    if(data.getOperation()==0){
      if(data.getSide()==1){
        bidMap.put(data.getPosition(),data);
      }else{
        askMap.put(data.getPosition(),data);
      }
    }else if(data.getOperation()==1){
      MarketDepth m=null;
      if(data.getSide()==1){
        m=(MarketDepth)bidMap.get(data.getPosition());
      }else{
        m=(MarketDepth)askMap.get(data.getPosition());
      }
      // An update changes only the price and size of an entry already at that position. It edits
      // the stored object itself, so anyone holding that object sees the change. With no entry
      // there, the message is dropped.
      if(m!=null){
        m.setPrice(data.getPrice());
        m.setSize(data.getSize());
      }
    }else if(data.getOperation()==2){
      if(data.getSide()==1){
         bidMap.remove(Integer.valueOf(data.getPosition()));
      }else{
         askMap.remove(Integer.valueOf(data.getPosition()));
      }
    }
  }
}
