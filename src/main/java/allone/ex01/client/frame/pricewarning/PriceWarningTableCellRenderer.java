/*
 * Renders price-warning cells. Each warning gets its own cached opaque JLabel keyed by GUID, and
 * the panel fetches the same label to flash it. The model column chooses the content: reach icon,
 * instrument tag, price type, comparison, reach price, warning price or reach time. A cell whose
 * value is not a PriceWarning keeps the default renderer's label and gets empty text.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.TimeUtil;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PriceWarningTableCellRenderer extends DefaultTableCellRenderer {

	
	/**
	 * Keys are warning GUIDs and values are JLabels. getRendererLabel reads and writes the map
	 * while synchronized on it, and one label serves every cell of that warning's row.
	 */
	private Hashtable rendererMap = new Hashtable();
	public PriceWarningTableCellRenderer(){
		super();
	}
	/**
	 * Returns the cached label for the GUID. If there is none, it creates an opaque label with the
	 * default cell background, caches it and returns it.
	 */
	public JLabel getRendererLabel(String pwGuid,int idx, boolean isSelected){
		JLabel stateLabel = null;
		synchronized(this.rendererMap){
			stateLabel = (JLabel)rendererMap.get(pwGuid);
			if(stateLabel == null){
				stateLabel = new JLabel();
				stateLabel.setOpaque(true);
				stateLabel.setBackground(ClientColor.Color_TableCell_bg1);
				rendererMap.put(pwGuid, stateLabel);
			}
		}
		
		return stateLabel;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean  isSelected, boolean hasFocus ,int row, int column) {
		
		JLabel cellRendererComponent = (JLabel)super.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row, column);	
		
		int modelColumn = table.convertColumnIndexToModel(column);
		
		String s = "";
		if(value instanceof PriceWarning){
			PriceWarning pw = (PriceWarning)value;
			// The warning's shared label replaces the one the default renderer returned, so every
			// column of the row paints with the same label object.
			cellRendererComponent = getRendererLabel(pw.getGuid(),row, isSelected);
			// A selected row gets a darker background and its label is dropped from the cache. The
			// next lookup after deselection then builds a fresh label with the normal background.
			if(isSelected){
				cellRendererComponent.setBackground(ClientColor.Color_TableCell_bg1.darker());
				rendererMap.remove(pw.getGuid());
			}
			// The icon is cleared first because the same label serves all seven columns; only
			// column 0 may set it again.
			cellRendererComponent.setIcon(null);
			boolean iconOn = pw.getIsPriceReach() == 1;
			switch(modelColumn){
			 case 0:
				cellRendererComponent.setIcon(iconOn ? IconImageFactory.getImageIcon(ClientImage.Icon_PriceWarning) :  null);
				break;
			 case 1:
				 s = GlobeParamSet.getInstrumentTag(pw.getInstrument());				
				break;
			 case 2:
				 // Price type 1 is bid, 2 is ask and 3 is middle. Any other value leaves the text
				 // empty.
				 switch(pw.getPriceType()){
				 case 1:
					 s = Lang.CommLabel_PriceType_Bid;
					 break;
				 case 2:
					 s = Lang.CommLabel_PriceType_Ask;
					 break;
				 case 3:
					 s = Lang.CommLabel_PriceType_Middle;
					 break;
				
				 }
				 break;
			 case 3:
				 // Compare way 1 means bigger and 2 means smaller. Any other value leaves the text
				 // empty.
				 switch(pw.getCompareWay()){
				 case 1:
					 s = Lang.CommLabel_CompareWay_Bigger;
					 break;
				 case 2:
					 s = Lang.CommLabel_CompareWay_Smaller;
					 break;
				
				 }
				 break;
			 case 4:
				 // The reach price is shown only when the reach flag is 1; otherwise the cell
				 // stays blank.
				 if(pw.getIsPriceReach() == 1){
					 Instrument instrument = InstrumentRegistry.getInstance().findInstrument(pw.getInstrument());
					 s = DecimalUtil.formatDoubleParam(pw.getReachPrice(), instrument.getDigits() + instrument.getExtraDigit());
				 }
				 break;
			 case 5:
				 // The instrument must be registered. Decimals are digits plus extra digit; for
				 // example, 2 and 1 give 3 decimal places.
				 Instrument instrument = InstrumentRegistry.getInstance().findInstrument(pw.getInstrument());
				 s = DecimalUtil.formatDoubleParam(pw.getPrice(), instrument.getDigits()+instrument.getExtraDigit());
				 break;
			 
			 case 6:
				s =  pw.getReachTime();
				break;
			}
			
		}
		
		// Text is always set, and it is empty for column 0 and for unknown codes. A shared label
		// therefore never keeps text left over from another column.
		cellRendererComponent.setText(s);
			return cellRendererComponent ;
	}

}
