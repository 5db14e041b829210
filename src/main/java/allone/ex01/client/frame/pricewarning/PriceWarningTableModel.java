/*
 * Table model that stores price warnings by guid in a hashtable and orders rows with two guid
 * lists: unreached warnings first, sorted by PriceWarningTimeComparator, then reached ones, sorted
 * by PriceWarningReachTimeComparator. Each mutating method does its work directly when called on
 * the event thread. From any other thread it hands the work to a task run with invokeAndWait, so
 * the caller blocks until the change is applied. Every column of a row returns the whole
 * PriceWarning object.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.FixColumnsProvider;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jedi.v7.comm.datastruct.DB.PriceWarning;

public class PriceWarningTableModel extends AbstractTableModel implements FixColumnsProvider{

	private static final long serialVersionUID = 5623740372726440802L;

	/**
	 * Maps guid to warning; the two lists below give the row order, and this map holds the data
	 * for each row.
	 */
	Hashtable priceWarningMap;
	private Vector priceReachIDVec = new Vector();
	private Vector priceUnreachIDVec = new Vector();
	
	public PriceWarningTableModel(){
		priceWarningMap = new Hashtable();
	}
		
	public void deletePriceWarning(String warningGuid){
		if (warningGuid == null) return;
		
		if ( SwingUtilities.isEventDispatchThread())
		{
			int index = priceReachIDVec.indexOf(warningGuid);
			if (index >= 0){
				priceReachIDVec.remove(index);
				// Reached rows come after all unreached rows, so with 3 unreached warnings,
				// reached index 1 is table row 4.
				fireTableRowsDeleted(priceUnreachIDVec.size()+index, priceUnreachIDVec.size()+index);
			}else{
				index = priceUnreachIDVec.indexOf(warningGuid);
				if (index >= 0){
					priceUnreachIDVec.remove(index);
					fireTableRowsDeleted(index, index);
				}
			}
			// The map entry is removed even when the guid was in neither list.
			priceWarningMap.remove(warningGuid);
		}
		else
		{
			try {
				SwingUtilities
						.invokeAndWait(new DeletePriceWarningTask(this, warningGuid));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void addPriceUnreachWarning(PriceWarning warning){
		int index = priceUnreachIDVec.indexOf(warning.getGuid());
		priceWarningMap.put(warning.getGuid(), warning);
		if (index >= 0){
			fireTableRowsUpdated(index, index);
		}else{
			priceUnreachIDVec.add(warning.getGuid());
			// Sorting can move any row, so a full data-changed event is fired instead of a single
			// insert.
			Collections.sort(priceUnreachIDVec, new PriceWarningTimeComparator(this));
			fireTableDataChanged();
		}			
	}
	
	private void addPriceReachWarning(PriceWarning warning){
		// A warning that has just been reached is first taken out of the unreached list, so a guid
		// never sits in both lists.
		int index = priceUnreachIDVec.indexOf(warning.getGuid());
		if (index >= 0){
			priceUnreachIDVec.remove(warning.getGuid());
			fireTableRowsDeleted(index, index);
		}
		index = priceReachIDVec.indexOf(warning.getGuid());
		priceWarningMap.put(warning.getGuid(), warning);		
		if (index >= 0){
			fireTableRowsUpdated(priceUnreachIDVec.size()+index, priceUnreachIDVec.size()+index);
		}else{
			priceReachIDVec.add(warning.getGuid());
			Collections.sort(priceReachIDVec,new PriceWarningReachTimeComparator(this));
			fireTableDataChanged();
		}			
	}
	
	public void updatePriceWarning(String warningGuid){
		if ( SwingUtilities.isEventDispatchThread())
		{
			// This only fires an event and leaves the stored warning unchanged, which is how the
			// flash tasks force the row to repaint.
			int index = priceUnreachIDVec.indexOf(warningGuid);
			if (index >= 0){
				fireTableRowsUpdated(index, index);
			}else{
				index = priceReachIDVec.indexOf(warningGuid);
				if (index >= 0){
					fireTableRowsUpdated(priceUnreachIDVec.size()+index, priceUnreachIDVec.size()+index);
				}
			}
		}
		else
		{
			try {
				SwingUtilities
						.invokeAndWait(new UpdatePriceWarningTask(this, warningGuid));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
	}
	
	/**
	 * Returns the table row for a guid, using the same offset as getValueAt, or -1 when the guid
	 * is in neither list.
	 */
	public int getPriceWarningIndex(String guid){
		int index = priceUnreachIDVec.indexOf(guid);
		if (index >= 0){
			return index;
		}else{
			index = priceReachIDVec.indexOf(guid);
			if (index >= 0){
				return priceUnreachIDVec.size() + index;
			}else{
				return -1;
			}
		}
	}
	
	public void addPriceWarning(PriceWarning warning){
		if (warning == null) return;
		
		if ( SwingUtilities.isEventDispatchThread())
		{
			// Any getIsPriceReach value other than 1 files the warning as unreached.
			if (warning.getIsPriceReach() == 1){
				addPriceReachWarning(warning);
			}else{
				addPriceUnreachWarning(warning);
			}
		}
		else
		{
			try {
				SwingUtilities
						.invokeAndWait(new AddPriceWarningTask(this, warning));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public int[] getFixColumns(){
		// Builds a new array on each call, fixing the reach-flag and instrument columns.
		int[] columnIndexes = {0,1};
		return columnIndexes;
	}
	
	public void resetModel(){
		if ( SwingUtilities.isEventDispatchThread())
		{
			priceReachIDVec.clear();
			priceUnreachIDVec.clear();
			priceWarningMap.clear();
			fireTableDataChanged();
		}
		else
		{
			try {
				SwingUtilities
						.invokeAndWait(new ResetPriceWarningModelTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The column argument is ignored.
	 */
	public Object getValueAt(int row, int col){
		try{
			// Unreached warnings come first, reached ones follow.
			if (row < priceUnreachIDVec.size()){
				return priceWarningMap.get(priceUnreachIDVec.get(row));
			}else{
				return priceWarningMap.get(priceReachIDVec.get(row-priceUnreachIDVec.size()));
			}				
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public int getColumnCount() {
		return 7;
	}

	public int getRowCount() {		
		return priceReachIDVec.size()+priceUnreachIDVec.size();
	}

	public String getColumnName(int col) {
		switch(col){
			case 0:
				return Lang.TableHeader_PriceReach;
			case 1:
				return Lang.TableHeader_Instrument;
			case 2:
				return Lang.TableHeader_PriceType;
			case 3:
				return Lang.TableHeader_CompareWay;
			case 4:
				return Lang.TableHeader_ReachPrice;				
			case 5:
				return Lang.TableHeader_WarningPrice;
			case 6:
				return Lang.TableHeader_ReachTime;	
		}
		// Columns outside 0 to 6 get an empty header.
		return "";
	}
}
