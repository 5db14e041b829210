/*
 * Table model that lists open trades by ticket number, with one extra row of totals after the last
 * ticket. It stores only ticket Longs, kept in ascending order, and looks each trade up in the
 * AccountRegistry whenever a cell is read, so rows show the trade's current state. Each mutating
 * method does its work directly on the Swing event thread; from any other thread it hands the work
 * to a task object through invokeAndWait and blocks until that task has run. A single-thread
 * scheduler started by the constructor runs a refresh task every 300 ms, and freshUI posts a
 * row-update task to the event thread.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.ClientConstants;
import allone.ex01.client.frame.component.PageTableModel;
import allone.ex01.client.frame.price.QuoteDataListener;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.RefreshableModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountRegistry;
import unnamed.TradeConfigCache;

public class TTradeTableModel extends PageTableModel implements ClientConstants,
		QuoteDataListener, RefreshableModel {
	/**
	 * Ticket numbers as Longs, sorted ascending by addTTrade4CFD; in the unpaged view, row i is
	 * the trade with the i-th ticket.
	 */
	private List ticketList = new ArrayList();

	private String[] tableHeaders = new String[] {};

	/**
	 * Stays "Normal" when the constructor is given null.
	 */
	private String modelType = "Normal";

	public TTradeTableModel(boolean pageable, String modelType) {
		super(pageable);

		if (modelType != null)
			this.modelType = modelType;

		// Headers are fixed only here, so getColumnCount and getColumnName return the same values
		// for the model's whole life.
		tableHeaders = this.getTableHeaders();

		// Each model instance starts its own scheduler thread.
		startRefreshThread();
	}

	private void startRefreshThread() {
		ScheduledExecutorService ses = Executors
				.newScheduledThreadPool(1);

		// No initial delay, then 300 ms from the end of one run to the start of the next, so a
		// slow refresh delays later runs instead of overlapping them.
		ses.scheduleWithFixedDelay(new FreshUiTask(this), 0, 300,
				TimeUnit.MILLISECONDS);
	}

	public String getModelType() {
		return modelType;
	}

	/**
	 * Builds the key of an integrated position row from instrument, account and side.
	 */
	public static String createIntegrateNodeKey(OpenPosData opr) {
		// Parts are joined with underscores, e.g. instrument EURUSD, account 1001 and isSelected
		// true give "EURUSD_1001_true". Two sides of the same instrument and account therefore get
		// different keys.
		return opr.getInstrument() + '_' + opr.getAccount() + '_'
				+ opr.isSelected();
	}

	@Override
	public String getColumnName(int column) {
		return tableHeaders[column];
	}

	/**
	 * Builds 15 headers in the order that column indexes refer to.
	 */
	private String[] getTableHeaders() {
		List tableHeaders = new ArrayList();
		Double rollover = null;
		Double convertRollover = null;
		tableHeaders.add(Lang.TableHeader_OrderID);
		tableHeaders.add(Lang.TableHeader_Instrument);
		tableHeaders.add(Lang.TableHeader_Lots);
		tableHeaders.add(Lang.TableHeader_TradeType);
		tableHeaders.add(Lang.TableHeader_OpenPrice);
		tableHeaders.add(Lang.SettlementPrice);
		tableHeaders.add(Lang.TableHeader_MktPrice);
		tableHeaders.add(Lang.TableHeader_Stop);
		tableHeaders.add(Lang.TableHeader_Limit);
		tableHeaders.add(Lang.TableHeader_FloatPL);
		tableHeaders.add(Lang.LANG10058);
		tableHeaders.add(Lang.TableHeader_UsedMargin);
		tableHeaders.add(Lang.TableHeader_Commision);
		AccountStore basicTAccount = null;
		basicTAccount = CommDataUtil.getDefaultAccountStore();
		TradeConfigCache.getInstance().getCurrency(
				basicTAccount.getBasicCurrency());
		tableHeaders.add(Lang.TableHeader_Rollover);

		AccountStore account = CommDataUtil.getDefaultAccountStore();
		TradeConfigCache.getInstance().getCurrency(
				account.getBasicCurrency());
		tableHeaders.add(Lang.TableHeader_OpenTime);

		return (String[]) tableHeaders.toArray(new String[] {});
	}

	@Override
	public void resetModel() {
		// The list is cleared only on the event thread, so the table never sees it change between
		// two reads. From any other thread, the call waits for ResetModelTask, and any exception,
		// including an interruption, is only printed.
		if (SwingUtilities.isEventDispatchThread()) {
			this.ticketList.clear();
			this.fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new ResetModelTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void removeOrderIDByAccount(final long account,
			final boolean fireTableDataChanged) {
		if (SwingUtilities.isEventDispatchThread()) {
			// Walks backwards so that removing index i does not shift indexes that are still to be
			// visited. Tickets whose trade is gone from the registry are dropped as well, whatever
			// their account.
			for (int i = this.ticketList.size() - 1; i >= 0; i--) {
				TTrade4CFD value = AccountRegistry.getInstance().getTrade(
						(Long) this.ticketList.get(i));
				if (value != null) {
					if (value.getAccount() == account) {
						this.ticketList.remove(i);
					}
				} else {
					this.ticketList.remove(i);
				}
			}
			// With false, no event is fired, so the table learns of the removal only from a later
			// change event.
			if (fireTableDataChanged)
				this.fireTableDataChanged();
		} else {
			try {
				SwingUtilities.invokeAndWait(new RemoveOrderTask(this, account,
						fireTableDataChanged));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the distinct instruments of listed trades that still exist in the registry; the set
	 * is empty when no tickets are listed.
	 */
	public Set getInstruments() {
		Set retVal = new HashSet();
		Iterator it = this.ticketList.iterator();
		while (it.hasNext()) {
			Long ticket = (Long) it.next();
			TTrade4CFD value = AccountRegistry.getInstance().getTrade(ticket);
			if (value != null)
				retVal.add(value.getInstrument());
		}
		return retVal;
	}

	public void addTTrade4CFD(final TTrade4CFD order,
			final boolean fireTableRowUpdated) {
		if (SwingUtilities.isEventDispatchThread()) {
			// An already listed ticket is not added again; only its row is repainted.
			int position = this.ticketList.indexOf(order.getTicket());
			if (position >= 0) {
				this.fireTableRowsUpdated(position, position);
			} else {
				boolean beforeOptIsLastPage = false;
				int beforeOptPageNum = getPageNum();
				// Notes whether the current page is the last one and is only partly filled, e.g.
				// 23 rows at 10 per page leave 3 rows on the last page.
				if (getPageNum() == (currentPage + 1)
						&& (getAllRows() % pageRows) != 0) {
					beforeOptIsLastPage = true;
				}
				this.ticketList.add(new Long(order.getTicket()));

				// Sorting keeps tickets ascending, so the new ticket can land in the middle rather
				// than at the end; its index is looked up again below.
				Collections.sort(this.ticketList);

				// Listeners hear of a page change only when the page count actually moves, e.g.
				// going from 20 to 21 rows at 10 per page adds a third page.
				if (beforeOptPageNum != getPageNum()) {
					pageNumChanged(getPageNum());
				}
				rowsNumChanged(getAllRows());

				if (beforeOptIsLastPage && fireTableRowUpdated) {
					this.fireTableDataChanged();
				}
				if (fireTableRowUpdated) {
					// The new ticket's sorted position; paged views get a whole refresh in
					// PageTableModel.
					int index = this.ticketList.indexOf(new Long(order.getTicket()));
					this.fireTableRowsInserted(index, index);
				}
			}
		} else {
			try {
				SwingUtilities.invokeAndWait(new AddTradeTask(this, order,
						fireTableRowUpdated));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public int getColumnCount() {
		return this.tableHeaders.length;
	}

	@Override
	public void addData(Object data, boolean fireTableDataChanged) {
		if (data instanceof TTrade4CFD)
			this.addTTrade4CFD((TTrade4CFD) data, fireTableDataChanged);
	}

	@Override
	public int getAllRows() {
		// One more than the ticket count to leave room for the totals row, so an empty list still
		// yields one row of zero totals.
		return this.ticketList.size() + 1;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		try {
			// A paged view passes a page-relative row, which is turned into an absolute index,
			// e.g. row 2 with currentPage 2 and 10 rows per page becomes 22.
			if (pagable)
				rowIndex = currentPage * pageRows + rowIndex;
			if (rowIndex >= this.ticketList.size()) {
				// the row after the last ticket holds the totals
				return this.calcOpenPosSummary();
			}
			return AccountRegistry.getInstance().getTrade(
					(Long) this.ticketList.get(rowIndex));
		} catch (Exception e) {
			// Any lookup or cast failure yields null for the cell instead of propagating.
			return null;
		}
	}

	@Override
	public Class getColumnClass(int columnIndex) {
		// Every column reports TTrade4CFD, even though the value in the totals row is an
		// OpenPosSummary.
		return TTrade4CFD.class;
	}

	/**
	 * Totals are recomputed on every call, and tickets whose trade is gone are skipped; the
	 * rollover total sums each trade's realized rollover.
	 */
	private OpenPosSummary calcOpenPosSummary() {
		OpenPosSummary summary = new OpenPosSummary();

		Iterator it = this.ticketList.iterator();
		while (it.hasNext()) {
			Long ticket = (Long) it.next();
			TTrade4CFD tt = AccountRegistry.getInstance().getTrade(ticket);
			if (tt != null) {
				summary.addFloatPL(tt.get_floatPL());
				summary.addMarginOccupied(tt.get_marginOccupied4OpenTrade());
				summary.addCommission(tt.getCommision_4Open());
				summary.addRollover(tt.getRealizedRollover());
				summary.addRealizedPL(tt.getRealizedPL());
			}
		}
		return summary;
	}

	@Override
	public void recQuoteData(QuoteData quote) {
	}

	@Override
	public void freshUI() {
		// Runs at once on the event thread, otherwise it is queued without waiting, so the calling
		// thread does not block on the UI.
		Runnable r = new FireRowsUpdatedTask(this);

		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeLater(r);
	}

	@Override
	public int[] getFixColumns() {
		// Column indexes 0 to 2, which are order ID, instrument and lots in header order.
		return new int[] { 0, 1, 2 };
	}
}
