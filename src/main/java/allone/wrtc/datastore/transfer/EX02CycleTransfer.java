/*
 * CycleTransfer with its own seven basic cycles. Each known data code maps to a basic code whose
 * gap divides its own. Valid-cycle checks and data-cycle lists are borrowed from
 * DefaultCycleTransferUtil.
 */
package allone.wrtc.datastore.transfer;

import allone.wrtc.datastore.cycle.CycleTransfer;

/**
 * EX02行情週期轉換規則
 */
public class EX02CycleTransfer implements CycleTransfer {

    @Override
    public boolean isBasicDataCycle(int cycle) {
        int[] cycles = getAllBasicDataCycle();
        for (int i = 0;i < cycles.length;i++) {
            if (cycles[i] == cycle) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int[] getAllBasicDataCycle() {
        return new int[] { 301, 302, 305, 313, 309, 310, 311 };
    }

    @Override
    public boolean isDataCycle(int cycle, boolean isEX03) {
        return DefaultCycleTransferUtil.isDataCycle(cycle, isEX03);
    }

    @Override
    public int convertToBasicCycle(int cycle) {
        // 303 (10 min) and 304 (15 min) map to 302 (5 min). 306, 307 and 308 are 2, 3 and 6 times
        // 305's 30 minutes. 314 to 316 are 2, 3 and 4 times 313's two hours. Unknown codes come
        // back as given.
        switch (cycle) {
            case 301:
            case 317:
                return 301;
            case 302:
            case 303:
            case 304:
                return 302;
            case 305:
            case 306:
            case 307:
            case 308:
                return 305;
            case 309:
                return 309;
            case 310:
                return 310;
            case 311:
                return 311;
            case 313:
            case 314:
            case 315:
            case 316:
                return 313;
            default:
                return cycle;
        }
    }

    @Override
    public int[] getAllDataCycle(boolean isEX03) {
        return DefaultCycleTransferUtil.getAllDataCycle(isEX03);
    }

}
