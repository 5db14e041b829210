/*
 * Writes a batch of instrument changes to QT_instrument in one transaction and returns the total
 * of the positive per-row update counts. The SET list is built once from the keys of the first
 * change map, skipping the key Instrument, which fills the WHERE parameter instead. Every change
 * map is then bound against that same column list and added to one batch.
 */
package unnamed;

import allone.quote.terminal.v01.comm.struct.InstrumentChangeMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class InstrumentUpdateDao extends BaseDao2{
	
	public int updateInstruments(InstrumentChangeMap changeMap) throws SQLException{
		
		int re = 0;
		Connection conn = null;
		PreparedStatement ps = null;
		
		ArrayList<String> fields = new ArrayList<String>();
		StringBuffer sql = new StringBuffer("update QT_instrument set ");
		
		// the columns to update are taken from the first changed instrument
		Iterator itrTempInstruments = changeMap.getChangeMap().values().iterator();
		if(itrTempInstruments.hasNext()){
			// For keys {Instrument, Bid, Ask} the statement becomes update QT_instrument set
			// Bid=?,Ask=? where instrument=?, with the columns in HashMap iteration order.
			Set fieldSet = ((HashMap)itrTempInstruments.next()).keySet();
			Iterator itrField = fieldSet.iterator();
			String field = null;
			int i = 0;
			while(itrField.hasNext()){
				field = (String)itrField.next();
				if(field.equals("Instrument"))
					continue;
				if(i != 0)
					sql.append(",");
				sql.append(field + "=?");
				++i;
				fields.add(field);
			}
			
		}
		sql.append(" where instrument=?");
		
		// With no changes, or a first map holding only Instrument, the method returns 0 without
		// touching the database.
		if(fields.isEmpty())
			return re;
		try{
			conn = this.getConnection();
			conn.setAutoCommit(false);
			ps = conn.prepareStatement(sql.toString());
			
			Iterator itr = changeMap.getChangeMap().values().iterator();
			HashMap tempMap;
			int i;
			while(itr.hasNext()){
				i = 1;
				tempMap = (HashMap)itr.next();
				for(String f:fields){
					// A column missing from a later map binds the null that get returns for it.
					ps.setObject(i, tempMap.get(f));
					++i;
				}
				ps.setObject(i, tempMap.get("Instrument"));
				ps.addBatch();
			}
			int[] counts = ps.executeBatch();
			// Negative entries, such as the JDBC no-info marker, are left out of the total.
			for(int c:counts) if(c > 0) re += c;
			conn.commit();
		}catch(Exception e){
			try {
				// conn is null if getConnection failed; that exception is swallowed so the
				// original one is rethrown.
				conn.rollback();
			} catch (Exception e1) {
			}
			throw e;
		}finally{
			try {
				if(ps!=null) ps.close();
			} catch (Exception e) {
			}
			try {
				if(conn!=null) conn.close();
			} catch (Exception e) {
			}
		}
		return re;
	}
	

}
