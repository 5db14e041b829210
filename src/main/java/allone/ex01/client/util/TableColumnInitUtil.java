/*
 * Fits each table's columns once, the first time the table is showing with rows. A static map,
 * guarded by its own lock, marks fitted tables: an MTP3ClientTable is keyed by its table id, and
 * any other table by its hashCode. resetTableStatus and removeTableStatus drop these marks so that
 * the affected tables get fitted again.
 */
package allone.ex01.client.util;

import allone.ex01.client.frame.component.MTP3ClientTable;

import java.io.Serializable;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class TableColumnInitUtil implements Serializable{

	private static HashMap tableFitStatusMap = new HashMap();
	
	public static void resetTableStatus(){
		synchronized(tableFitStatusMap){
			tableFitStatusMap.clear();
		}
	}
	
	public static void removeTableStatus(JTable table){
		if(table == null) return;
		
		if(table instanceof MTP3ClientTable){
			String tableID = ((MTP3ClientTable)table).getTableID();
			if(tableID != null){
				synchronized(tableFitStatusMap){
					tableFitStatusMap.remove(tableID);
				}
			}
		}else{
			synchronized(tableFitStatusMap){
				// This uses the same hashCode key that initFitCommonTable stores, so removing it
				// lets the table be fitted again.
				tableFitStatusMap.remove(Integer.valueOf(table.hashCode()));
			}
		}
	}
	
	/**
	 * 每个表格只在第一次显示出数据时自适应列宽一次
	 */
	public static void initFitTable(JTable table){
		if(table instanceof MTP3ClientTable){
			initFitMTP3ClientTable((MTP3ClientTable)table);
		}else{
			initFitCommonTable(table);
		}
	}
	
	private static void initFitMTP3ClientTable(MTP3ClientTable table){
		if(table == null) return;
		// A table with a null id goes on only while it is showing; the null id then becomes the
		// map key, and all such tables share that one mark.
		if(table.getTableID() == null && !table.isShowing()) return;
		boolean processed = false;
		
		synchronized(tableFitStatusMap){
			String key = table.getTableID();
			Object status = tableFitStatusMap.get(key);
			if(status instanceof Boolean && ((Boolean)status).equals(Boolean.TRUE)){
				return ;
			}else{
				// The table is marked only once it shows rows, so an empty or hidden table is
				// tried again on later calls.
				if(table.getRowCount() > 0 && table.isShowing()){
					processed = true;
					tableFitStatusMap.put(key, Boolean.TRUE);
				}
			}
		}
		
		if(processed){
			// This layout runs on the calling thread, after the lock has been released.
			table.doLayoutForMtp3Table();
		}
	}
	
	private static void initFitCommonTable(JTable table){
		if(table == null) return;
		boolean processed = false;
		
		synchronized(tableFitStatusMap){
			int hashCode = table.hashCode();
			Object status = tableFitStatusMap.get(Integer.valueOf(hashCode));
			if(status instanceof Boolean && ((Boolean)status).equals(Boolean.TRUE)){
				return ;
			}else{
				if(table.getRowCount() > 0 && table.isShowing()){
					processed = true;
					tableFitStatusMap.put(Integer.valueOf(hashCode), Boolean.TRUE);
				}
			}
		}
		
		if(processed){
			// Column resizing for ordinary tables is queued on the Swing event thread through
			// TableColumnResizer.
			SwingUtilities.invokeLater(new TableColumnResizer(table));
		}
	}
}
