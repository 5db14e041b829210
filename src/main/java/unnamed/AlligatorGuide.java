package unnamed;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

/**
 * Guide calculator registered under ALLIGATOR_NAME. The line names and period keys below are its
 * public constants.
 */
public class AlligatorGuide implements GuidesCalculator {
    public static final String JAW_NAME     = "JAW";
    public static final String TEETH_NAME   = "TEETh";
    public static final String LIP_NAME     = "LIP";
    public static final String ALLIGATOR_NAME = "ALLIGATOR";

    /**
     * Parameter keys for the three line periods.
     */
    public static final String JAW_PERIOD = "JawPeriod";
    public static final String TEETH_PERIOD = "TeethPeriod";
    public static final String LIP_PERIOD = "LipPeriod";

    private GuidesSeries[] buildLines(HistoryData[] data, int period) {
        new ArrayList<Double>();

       return null;
    }

    @Override
    public GuidesData computeAlligator(HistoryData[] data, GuidesParam param) {
        GuidesData alligator = null;

        return alligator;
    }

    /**
     * Identifies this calculator, and matches ALLIGATOR_NAME.
     */
    @Override
    public String getName() {
        return ALLIGATOR_NAME;
    }

}
