/*
 * Supplies per-column ordering for bank order tables. The base comparator passes two row objects
 * and a column id, which are cast to ClientBankOrder and compared by the field behind that column
 * using the base class's typed compare helpers.
 */
package allone.station.bank.frame.bankorder;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

import unnamed.BaseColumnComparator;

public class BankOrderTableComparator extends BaseColumnComparator {

    @Override
    protected int compareColumnValues(Object _o1, Object _o2, String columnId) {
        return compareByColumn((ClientBankOrder) _o1, (ClientBankOrder) _o2, columnId);
    }

    protected int compareByColumn(ClientBankOrder bo1, ClientBankOrder bo2, String columnName) {

        if (columnName.equals(BankOrderColumns.orderIdColumn)) {
            return compareLongs(bo1.getOrderID(), bo2.getOrderID());
        } else if (columnName.equals(BankOrderColumns.bankIdColumn)) {
            return compareStrings(bo1.getBankID(), bo2.getBankID());
        } else if (columnName.equals(BankOrderColumns.typeColumn)) {
            return compareStrings(bo1.getType(), bo2.getType());
        } else if (columnName.equals(BankOrderColumns.stateColumn)) {
            return compareInts(bo1.getState(), bo2.getState());
        } else if (columnName.equals(BankOrderColumns.amountColumn)) {
            return compareDoubles(bo1.getAmount(), bo2.getAmount());
        } else if (columnName.equals(BankOrderColumns.orderTimeColumn)) {
            // Order time is compared only when both orders have one; if either is null, the pair
            // counts as equal.
            if (null != bo1.getOrderTime() && null != bo2.getOrderTime()) {
                return compareLongs(bo1.getOrderTime().getTime(), bo2.getOrderTime().getTime());
            } else {
                return 0;
            }
        } else if (columnName.equals(BankOrderColumns.depositUrlColumn)) {
            return compareStrings(bo1.getDepositUrl(), bo2.getDepositUrl());
        }

        // Columns with no ordering here, such as the copy column, treat all rows as equal.
        return 0;
    }

}
