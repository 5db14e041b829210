/*
 * On each change, refreshes the panel's guarantee state, then sets the stop spinner's base line to
 * the instrument's minimum gap. A guaranteed order uses the guarantee stop gap, and any other
 * order uses the safe gap for open orders.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class OpenOrderGuaranteeListener implements ChangeListener {
   final OpenOrderCommandPanel panel;
   
   OpenOrderGuaranteeListener(OpenOrderCommandPanel p) {
      this.panel = p;
   }

   public void stateChanged(ChangeEvent e) {
      // Any exception here is swallowed so the base line is still updated.
      try {
         this.panel.resetGuarateed();
      }
      catch (Exception ex1) {
      }
      
      Instrument instrument = InstrumentRegistry.getInstance().findInstrument(
            this.panel.instrument);
      int tempLimit = 0;
      if (this.panel.isGuarateed()) {
         tempLimit = instrument.getGuaranteeStopMinPriceGap();
      } else {
         tempLimit = instrument.getSafeGap4OpenOrder();
      }
      
      this.panel.stopSpinner.setBaseLineData(tempLimit);
   }

}
