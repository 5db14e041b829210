/*
 * Holds open orders for a pageable table. orderIDList keeps the order IDs sorted and gives the row
 * order, orderMap maps each ID to its latest TOrders4CFD, and instrumentVec records the instrument
 * of each order added. resetModel, removeOrderIDByAccount and addTOrders4CFD change data only on
 * the Swing event thread; called from another thread, each wraps itself in a task and blocks in
 * invokeAndWait, printing any failure. getValueAt returns the whole order, offset by currentPage *
 * pageRows when paging.
 */
package allone.ex01.client.frame.openorder;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PageTableModel;
import allone.ex01.client.util.RefreshableModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

public class OpenOrderTableModel
    extends PageTableModel implements RefreshableModel {
  /**
   * Re-sorted after every new ID, so a row's index in this list is its overall row number.
   */
  private Vector orderIDList = new Vector();
  /**
   * Maps order ID to the latest order; an update replaces the value but keeps the ID's position in
   * the list.
   */
  private Hashtable orderMap = new Hashtable();
  /**
   * Holds one entry per added order, so duplicates are kept; each removal drops a single matching
   * occurrence.
   */
  private Vector instrumentVec = new Vector();

  /**
   * Header order matches the model column indices 0 to 7.
   */
  private String[] tableHeader =
      new String[] {Lang.TableHeader_OrderID,
      Lang.TableHeader_Instrument,
      Lang.TableHeader_Lots,
      Lang.TableHeader_OrderPrice,
      Lang.TableHeader_IFDLimitPrice,
      Lang.TableHeader_IFDStopPrice,
      Lang.TableHeader_ExpireTime,
      Lang.TableHeader_OpenTime};

  public OpenOrderTableModel() {
    this(false);
  }

  public OpenOrderTableModel(boolean pagable) {
    super(pagable);
  }

  @Override
  public void resetModel() {
    if (SwingUtilities.isEventDispatchThread()) {
      instrumentVec.clear();
      orderIDList.clear();
      orderMap.clear();

      fireTableDataChanged();
    } else {
      try {
        // invokeAndWait blocks until the reset has run; if it fails, the trace is printed and the
        // method still returns normally.
        SwingUtilities.invokeAndWait(new ResetModelTask(this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public String[] getInstruments() {
    // The HashSet removes duplicate instruments; the order of the returned array is not specified.
    HashSet set = new HashSet();

    set.addAll(instrumentVec);

    return (String[]) set.toArray(new String[0]);
  }

  public void removeOrderIDByAccount(long accountID,
                                     boolean fireEvents) {
    if (SwingUtilities.isEventDispatchThread()) {
      // Walks backward so that removing index i does not shift entries that have not been visited
      // yet.
      for (int i = orderIDList.size() - 1; i >= 0; i--) {
        // Map values that are not TOrders4CFD are skipped and stay in the model.
        Object t = orderMap.get(orderIDList.get(i));
        if (t instanceof TOrders4CFD) {
          TOrders4CFD tOrder = (TOrders4CFD) t;
          long tmpID = tOrder.getAccount();

          if (tmpID == accountID) {
            orderMap.remove(orderIDList.get(i));
            orderIDList.remove(i);
            // instrumentVec is not kept in the sorted order of orderIDList
            instrumentVec.remove(tOrder.getInstrument());
          }
        }
      }

      // Without fireEvents no table event is sent, so views are not told about the removals.
      if (fireEvents) {
        fireTableDataChanged();
      }
    } else {
      try {
        SwingUtilities.invokeAndWait(new RemoveOrdersTask(this,
            accountID, fireEvents));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public String getColumnName(int columnIndex) {
    return tableHeader[columnIndex];
  }

  /**
   * 增加挂单,Cache<orderID,Order>
   * @param order TOrders4CFD
   * @param fireEvents boolean
   */
  public void addTOrders4CFD(TOrders4CFD order,
                             boolean fireEvents) {
    if (SwingUtilities.isEventDispatchThread()) {
      // Orders of any type other than 2 or 0 are ignored without notice.
      if ( (order.getType() == 2) || (order.getType() == 0)) {
        int index = orderIDList.indexOf(order.getOrderID());
        // -1 new order;
        if (index >= 0) {
          // 覆盖
          orderMap.put(order.getOrderID(), order);
          // Replacing keeps the row in place, so only that row is reported as updated.
          if (fireEvents) {
            fireTableRowsUpdated(index, index);
          }
        }
        else {
          // 1: the current page is the last one and not full
          int tmpPageStatus = 0;
          // Page count is sampled before the insert so a new page can be detected afterwards.
          int pageNum = getPageNum();

          // Status 1 when the current zero-based page is the last one and the row count is not a
          // multiple of pageRows, for example 25 rows with pageRows 10 leaves 5. A pageRows of 0
          // throws ArithmeticException here.
          if ( (getPageNum() == currentPage + 1)
              && (getAllRows() % pageRows != 0)) {
            tmpPageStatus = 1;
          }

          // 加新订单
          orderIDList.add(order.getOrderID());
          instrumentVec.add(order.getInstrument());
          // The new ID is placed by natural ordering, so all IDs must be mutually Comparable.
          Collections.sort(orderIDList);

          orderMap.put(order.getOrderID(), order);

          if (pageNum != getPageNum()) {
            pageNumChanged(getPageNum());
          }

          // Reported on every insert, whether or not the page count changed.
          rowsNumChanged(getAllRows());

          // This full data-changed event is sent in addition to the row-inserted event below.
          if ( (tmpPageStatus == 1) && fireEvents) {
            fireTableDataChanged();
          }

          if (fireEvents) {
            // The new order's sorted position; paged views get a whole refresh in PageTableModel.
            int row = orderIDList.indexOf(order.getOrderID());
            fireTableRowsInserted(row, row);
          }

        }
      }
    } else {
      try {
        // Blocks like resetModel; any exception is printed and the order may not have been added.
        SwingUtilities.invokeAndWait(new AddOrderTask(this, order,
            fireEvents));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public int getColumnCount() {
    return tableHeader.length;
  }

  @Override
  public void addData(Object obj, boolean fireEvents) {
    // Values that are not TOrders4CFD are ignored.
    if (obj instanceof TOrders4CFD) {
      addTOrders4CFD( (TOrders4CFD) obj, fireEvents);
    }
  }

  @Override
  public int getAllRows() {
    return orderIDList.size();
  }

  @Override
  public Object getValueAt(int rowIdx, int colIdx) {
    Object ret = null;

    try {
      // When paged, page 2 with 10 rows per page maps view row 3 to list index 23; an out-of-range
      // index is caught and yields null.
      if (pagable) {
        ret = orderMap.get(orderIDList.get(currentPage
                                           * pageRows + rowIdx));
      } else {
        ret = orderMap.get(orderIDList.get(rowIdx));
      }
    } catch (Exception e2) {

    }

    return ret;
  }

  @Override
  public void freshUI() {
    // Redraws every current row without changing any data.
    fireTableRowsUpdated(0, getRowCount() - 1);
  }

  @Override
  public int[] getFixColumns() {
    // Model columns 0 to 2 (order ID, instrument and lots) are reported as fixed.
    return new int[] {0, 1, 2};
  }
}
