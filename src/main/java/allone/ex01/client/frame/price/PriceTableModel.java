/*
 * Backs the price panel's table. instrumentVector holds instrument names in row order, and
 * quoteDataMap holds the latest QuoteData per name. Column 0 returns the name and every other
 * column returns the whole quote for the renderer to take apart. Quote receipt, add, remove and
 * reset change state only on the Swing event thread; from another thread they hand the work to a
 * task object through invokeAndWait, blocking the caller. Quotes for instruments without a row are
 * dropped, so an instrument must be added before its prices appear.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PageTableModel;
import allone.ex01.client.util.RefreshableModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;

public class PriceTableModel extends PageTableModel implements
		RefreshableModel {

	/**
	 * Keyed by instrument name; entries are stored only for names already present in
	 * instrumentVector.
	 */
	private Hashtable quoteDataMap;
	private Vector instrumentVector;
	
	
	public PriceTableModel() {
		this(false);
	}
	
	public PriceTableModel(boolean pagable) {
		super(pagable);
		quoteDataMap = new Hashtable();
		instrumentVector = new Vector();
	}


	/**
	 * Header order matches the column cases in the cell renderer; any index outside 0–9 gets an
	 * empty header.
	 */
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return Lang.TableHeader_MKT;
		case 1:
			return Lang.TableHeader_Chart;
		case 2:
			return Lang.CommLabel_PriceType_Middle;
		case 3:
			return Lang.TableHeader_Bid1;
		case 4:
			return Lang.TableHeader_Ask1;
		case 5:
			return Lang.TableHeader_Change;
		case 6:
			return Lang.TableHeader_ChangePercent;
		case 7:
			return Lang.TableHeader_LowPrice;
		case 8:
			return Lang.TableHeader_HighPrice;
		case 9:
			return Lang.TableHeader_QuoteTime;
		}
		return "";
	}
	/**
	 * Row of the instrument, or -1 when it has no row.
	 */
	public int getRowofInstrument(String instrument) {
		return instrumentVector.indexOf(instrument);
	}

	public void updateInstrument(String instrument) {
		if (instrument == null) {
			return;
		}
		// The update event uses the absolute position in instrumentVector as the row index.
		int fromIndex = instrumentVector.indexOf(instrument);
		if (fromIndex >= 0) {
			this.fireTableRowsUpdated(fromIndex, fromIndex);
		}
	}
	
	final void receiveQuoteData(QuoteData quoteData) {

		if (SwingUtilities.isEventDispatchThread()) {
			QuoteData tmpData = quoteData;

			if (tmpData != null) {
				String qInstrument = tmpData.getInstrument();
				int fromIndex = instrumentVector.indexOf(qInstrument);

				// Quotes for instruments that have no row are ignored and not stored.
				if (fromIndex >= 0) {
					quoteDataMap.put(tmpData.getInstrument(), tmpData);
					this.fireTableRowsUpdated(fromIndex, fromIndex);
				}
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new QuoteReceiveTask(this,
						quoteData));
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Objects that are neither QuoteData nor Instrument are silently ignored.
	 */
	public void addData(Object data) {

		if (data instanceof QuoteData) {
			receiveQuoteData((QuoteData) data);
		} else if (data instanceof Instrument) {
			addInstrument((Instrument) data, true);
		}
	}
	
	/**
	 * refresh all rows of the model.
	 */
	public void freshUI() {
		// With no rows this fires the range 0 to -1.
		this.fireTableRowsUpdated(0, this.getRowCount() - 1);
	}
	
	public int getAllRows() {
		return instrumentVector.size();
	}
	
	/**
	 * In pagable mode the row is offset by the page, e.g. currentPage 2, pageRows 20 and row 3
	 * read index 43. An out-of-range index returns null, and so does a row whose quote has not
	 * arrived yet.
	 */
	public Object getValueAt(int row, int column) {
		try {
			if (pagable) {
				if (column == 0) {
					return instrumentVector
							.get(currentPage * pageRows + row);
				} 
				
				return quoteDataMap.get(instrumentVector
							.get(currentPage * pageRows + row)); 
			} else {
				if (column == 0) {
					return instrumentVector.get(row);
				} 
				
				return quoteDataMap.get(instrumentVector.get(row)); 
			}

		} catch (Exception e) {
		}
		return null;
	}
	
	public void addInstrument(Instrument instrument, boolean fire) {
		final Instrument instr = instrument;
		final boolean fireEvent = fire;

		if (SwingUtilities.isEventDispatchThread()) {
			if (instr != null
					&& !instrumentVector.contains(instr
							.getInstrument())) {

				// True when getPageNum() equals currentPage + 1 and the row count isn't a multiple
				// of pageRows (e.g. 45 rows with pageRows 20 leaves 5). In that case a full
				// data-changed event is fired instead of a row insert.
				boolean lastSituation = false;

				int oldPageNum = getPageNum();

				if (this.getPageNum() == this.currentPage + 1
						&& this.getAllRows() % pageRows != 0) {
					lastSituation = true;
				}
				instrumentVector.add(instr.getInstrument());

				// Page listeners hear only about a change in page count, but the row-count
				// callback runs on every add.
				if (oldPageNum != getPageNum()) {
					this.pageNumChanged(getPageNum());

				}
				this.rowsNumChanged(getAllRows());
				if (fireEvent) {

					if (lastSituation) {
						this.fireTableDataChanged();
					} else {
						this.fireTableRowsInserted(
								instrumentVector.size() - 1,
								instrumentVector.size() - 1);
					}
				}

			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new AddInstrumentTask(this,
						instr, fireEvent));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void removeInstrument(String string) {
		final String instrument = string;
		if (SwingUtilities.isEventDispatchThread()) {
			if (instrumentVector.contains(instrument)) {
				// The cached quote is dropped along with the row, and a full refresh is fired
				// because every later row shifts up.
				instrumentVector.remove(instrument);
				quoteDataMap.remove(instrument);
				
				this.fireTableDataChanged();
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new RemoveInstrumentTask2(this,
						instrument));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
	
	/**
	 * Adds the instruments without firing per-row events, sorts the names once with
	 * InstrumentSortComparator2, then fires a single full refresh. A null array does nothing.
	 */
	public void addInstruments(Instrument[] filterInstruments) {
		if (filterInstruments != null) {
			for (int i = 0; i < filterInstruments.length; i++) {
				this.addInstrument(filterInstruments[i], false);
			}
			
			Collections.sort(instrumentVector, new InstrumentSortComparator2(this));
			
			this.fireTableDataChanged();
		}
	}

	/**
	 * get the instruments contained in the model (only the current page's
	 * rows when the model is pagable).
	 * 
	 * @return String[] instruments;
	 */
	public String[] getInstruments() {
		// Collects the names on the current page through getValueAt into a HashSet, so row order
		// is lost in the returned array.
		if (this.isPagable()) {
			HashSet set = new HashSet();
			for (int i = 0; i < this.getRowCount(); i++) {
				Object data = this.getValueAt(i, 0);
				if (data instanceof String) {
					set.add(data);
				}
			}
			return (String[]) set.toArray(new String[0]);

		}
		return (String[]) instrumentVector.toArray(new String[0]);
	}
	
	 /**
	 * get showing instruments in the model.
	 */
	public String[] getShowingInstruments() {
		if (this.isPagable()) {
			// The end index is clamped to the total rows, e.g. currentPage 2, a row count of 20
			// and 45 rows give 40 to 45. If subList throws, this falls back to getInstruments.
			int fromIndex = currentPage * pageRows;
			int toIndex = fromIndex + this.getRowCount() > this.getAllRows() ? this
					.getAllRows() : fromIndex + this.getRowCount();
			try {
				List list = instrumentVector.subList(fromIndex, toIndex);
				return (String[])list.toArray(new String[0]);
			} catch (Exception e) {
			return this.getInstruments();
			}
		} 
		return this.getInstruments();
	}
	
	public int getColumnCount() {
		// Ten columns, one for each header index 0–9.
		return 10;
	}
	
	public void resetModel() {
		if (SwingUtilities.isEventDispatchThread()) {
			instrumentVector.clear();
			quoteDataMap.clear();
			// Page listeners are notified of the page count again after the lists are emptied.
			this.pageNumChanged(getPageNum());
			
			this.fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new ResetModelTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public int[] getFixColumns() {
		// Model columns 0–3 (market, chart, mid and bid) are reported as fixed columns.
		return new int[] { 0, 1, 2, 3 };
	}
	
}
