/*
 * Default CycleTransfer. Conversion and data-cycle lists come from DefaultCycleTransferUtil. The
 * basic-cycle questions go to the OrigDataCaptain singleton, so their answers follow whatever that
 * object currently holds.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.cycle.CycleTransfer;
import allone.wrtc.datastore.orig.OrigDataCaptain;

/**
 * 預設週期轉換規則
 */
public class DefaultCycleTransfer implements CycleTransfer {
    private static final long serialVersionUID = 419474457078880019L;

    @Override
    public int convertToBasicCycle(int cycle) {
        return DefaultCycleTransferUtil.convertToBasicCycle(cycle);
    }

    @Override
    public int[] getAllDataCycle(boolean isEX03) {
        return DefaultCycleTransferUtil.getAllDataCycle(isEX03);
    }

    @Override
    public boolean isDataCycle(int cycle, boolean isEX03) {
        return DefaultCycleTransferUtil.isDataCycle(cycle, isEX03); 
    }

    /**
     * Unlike the three methods above, this does not read DefaultCycleTransferUtil's fixed list.
     */
    @Override
    public int[] getAllBasicDataCycle() {
        return OrigDataCaptain.getInstance().getAllBasicDataCycle();
    }

    @Override
    public boolean isBasicDataCycle(int cycle) {
        return OrigDataCaptain.getInstance().isBasicDataCycle(cycle);
    }

}
