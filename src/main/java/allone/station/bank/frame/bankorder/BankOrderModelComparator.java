/*
 * Orders bank orders by descending order ID for the table model's in-place sort.
 */
package allone.station.bank.frame.bankorder;

import java.util.Comparator;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

class BankOrderModelComparator implements Comparator {

    final BankOrderTableModel model;

    BankOrderModelComparator(BankOrderTableModel model) {
        this.model = model;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareOrderId((ClientBankOrder) o1, (ClientBankOrder) o2);
    }

    public int compareOrderId(ClientBankOrder kbo_1, ClientBankOrder kbo_2) {
        // Example: IDs 5 and 7 give 7 - 5 = 2, which is above 0.00001, so 1 is returned and the
        // order with ID 7 sorts first.
        double v1 = kbo_2.getOrderID() - kbo_1.getOrderID();
        return v1 > 0.00001 ? 1 : -1;
    }
}
