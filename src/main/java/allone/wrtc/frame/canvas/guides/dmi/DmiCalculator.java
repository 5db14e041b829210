/*
 * Computes four DMI series from price bars. It first finds per-bar true range and up and down
 * moves, then two directional indicators over a rolling window. An ADX is smoothed from the
 * indicators' spread, and an ADXR is averaged from pairs of ADX values. Each step feeds the next
 * as a list in bar-index order, and each list is shorter than its input: with 30 bars and period
 * 5, the lists hold 29 moves, 25 indicator values, 21 ADX and 17 ADXR values. Bad input or any
 * exception returns null.
 */
package allone.wrtc.frame.canvas.guides.dmi;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesCalculator;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.datastore.guides.GuidesSeries;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.ArrayList;

public class DmiCalculator implements GuidesCalculator {
	
	public static final String blankLabelA = "";
	public static final String blankLabelB = "";
	public static final String blankLabelC = "";
	public static final String blankLabelD = "";
    public static final String PERIOD_PARAM = "period";

    public static String guidesID = "";

    @Override
    public GuidesData calculate(HistoryData[] historyDatas, GuidesParam gp) {
        // computeDirectionalMoves fills these three lists, and they are cleared once the series
        // are stored.
        ArrayList trueRange = new ArrayList(50);
        ArrayList moveRatioPlus = new ArrayList(50);
        ArrayList moveRatioMinus = new ArrayList(50);
        try {
            if (historyDatas == null) {
                return null;
            }
            if (!(historyDatas instanceof CycleData[])) {
                return null;
            }
            GuidesData gd = new GuidesData(gp);
            CycleData[] datas = (CycleData[]) historyDatas;
            // A period below 1, or one not smaller than the bar count, returns null. With period
            // 5, at least 6 bars are needed.
            int period = gp.getParam("period").intValue();
            if (period < 1) {
                return null;
            }

            if (period >= datas.length)
                return null;

            computeDirectionalMoves(trueRange, moveRatioPlus, moveRatioMinus, datas);

            ArrayList moveRatioPlusy = computeDirectionalIndicator(moveRatioPlus, trueRange,
                    period, WrtcLangCaptain.getLangItem(WrtcLang.DMIDataName_DM0), "");

            ArrayList moveRatioMinusy = computeDirectionalIndicator(moveRatioMinus, trueRange,
                    period, WrtcLangCaptain.getLangItem(WrtcLang.DMIDataName_DM1), "");

            ArrayList adx = computeAdx(period, WrtcLangCaptain.getLangItem(WrtcLang.DMIDataName_ADX),
                    "", moveRatioPlusy, moveRatioMinusy);


            ArrayList adxr = computeAdxr(period, WrtcLangCaptain.getLangItem(WrtcLang.DMIDataName_ADXR),
            		"", adx);


            // The series are stored in the order moveRatioPlusy, moveRatioMinusy, adx, adxr.
            gd.setSeries("", (GuidesSeries[]) moveRatioPlusy.toArray(
                    new GuidesSeries[0]));
            gd.setSeries("", (GuidesSeries[]) moveRatioMinusy.toArray(
                    new GuidesSeries[0]));
            gd.setSeries("", (GuidesSeries[]) adx.toArray(
                    new GuidesSeries[0]));
            gd.setSeries("", (GuidesSeries[]) adxr.toArray(
                    new GuidesSeries[0]));
            moveRatioPlus.clear();
            moveRatioMinus.clear();
            trueRange.clear();
            return gd;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Compares each bar i with bar i+1, so n bars give n-1 entries, and inserting at the front
     * keeps entry i paired with bar i. Each move list keeps its own positive part independently,
     * so a single bar can have both an up move and a down move.
     */
    private void computeDirectionalMoves(ArrayList trueRange,
                                         ArrayList moveRatioPlus,
                                         ArrayList moveRatioMinus,
                                         CycleData[] datas) {
        trueRange.clear();
        moveRatioPlus.clear();
        moveRatioMinus.clear();
        float tmpHigh, tmpLow, tmpClose, yesHigh, yesLow;
        for (int i = datas.length - 2; i >= 0; i--) {
            //〖最高价〗：计算结果要比较最高价和昨天收盘距离间的价格差。
            //〖最低价〗；和上日最低价格差
            tmpHigh = datas[i].getHighPrice();
            tmpLow = datas[i].getLowPrice();
            tmpClose = datas[i + 1].getClosePrice();
            yesHigh = datas[i + 1].getHighPrice();
            //昨天的最低价
            yesLow = datas[i + 1].getLowPrice();

            // True range is the largest of high-low, |high-close| and |low-close|, measured
            // against bar i+1's close. For example, high 12, low 10 and close 9 give max(2, 3, 1)
            // = 3.
            float trueRangeVal = Math.max(
                    Math.abs(tmpHigh - tmpLow),
                    Math.max(Math.abs(tmpHigh - tmpClose),
                            Math.abs(tmpLow - tmpClose)));
            trueRange.add(0, new Float(trueRangeVal));
            // The up move is how far the high rose above bar i+1's high, and the down move is how
            // far the low fell below bar i+1's low. Each is floored at 0.
            float ratioPlus = Math.max(tmpHigh - yesHigh, 0);
            moveRatioPlus.add(0, new Float(ratioPlus));
            float tmpYesYesLow = yesLow;
            float ratioMinus = Math.max(tmpYesYesLow - tmpLow, 0);
            moveRatioMinus.add(0, new Float(ratioMinus));
        }
        trueRange.trimToSize();
        moveRatioPlus.trimToSize();
        moveRatioMinus.trimToSize();
    }

    /**
     * Sums the moves and the true ranges over the window of period entries starting at i, and
     * returns moves / range × 100, or 0 when the range sum is 0. For example, moves summing to 6
     * over a range sum of 12 give 50. With m inputs, the result holds m-period+1 values aligned to
     * each window's start.
     */
    private ArrayList computeDirectionalIndicator(ArrayList moveRatio,
                                                  ArrayList trueRange,
                                                  int period, String name, String lookupKey) {
        ArrayList directionalIndicator = new ArrayList(50);
        float trueRangeSum, moveRatioSum;
        for (int i = moveRatio.size() - period; i >= 0; i--) {
            trueRangeSum = 0;
            moveRatioSum = 0;
            for (int j = 0; j < period; j++) {
                trueRangeSum += ((Float) trueRange.get(j + i)).floatValue();
                moveRatioSum += ((Float) moveRatio.get(j + i)).floatValue();
            }
            float moveRatioVal = trueRangeSum == 0 ? 0 : moveRatioSum / trueRangeSum * 100f;
            GuidesSeries gs = new GuidesSeries(lookupKey);
            gs.setName(name);
            gs.setValue(moveRatioVal);
            directionalIndicator.add(0, gs);
        }
        directionalIndicator.trimToSize();
        return directionalIndicator;
    }

    private ArrayList computeAdx(int period, String name, String lookupKey,
                                 ArrayList moves_DI_Plus, ArrayList moves_DI_Minus) {
        ArrayList adx = new ArrayList(50);
        // DX per index is |+DI - -DI| / (+DI + -DI) × 100, or 0 when both are 0; for example, 30
        // and 10 give 50. Because both inputs are non-negative, the ratio stays within [-1, 1], so
        // taking the min with 1 never changes it.
        float absolute_DI[] = new float[moves_DI_Plus.size()];
        for (int i = 0; i < moves_DI_Plus.size(); i++) {
            float tmpPlus = ((GuidesSeries) moves_DI_Plus.get(i)).getValue();
            float tmpMinus = ((GuidesSeries) moves_DI_Minus.get(i)).getValue();
            float tmpADX = (tmpPlus + tmpMinus) == 0 ? 0 : Math.min((tmpPlus - tmpMinus) / (tmpPlus + tmpMinus), 1) * 100;
            absolute_DI[i] = Math.abs(tmpADX);
        }
        float dxSum = 0;

        // The seed ADX is the plain mean of the last period DX values. If fewer than period values
        // exist, an empty list comes back.
        for (int i = 0; i < period; i++) {
            if (absolute_DI.length - i - 1 < 0) { //周期不够
                adx.trimToSize();
                return adx;
            }
            dxSum = dxSum + absolute_DI[absolute_DI.length - i - 1];
        }
        float adxVal = dxSum / period;
        GuidesSeries gs = new GuidesSeries(lookupKey);
        gs.setName(name);
        gs.setValue(adxVal);
        adx.add(0, gs);
        float increase = adxVal;
        // Each earlier index then folds in one DX as ADX = (previous × (period-1) + DX) / period.
        // For example, previous 20, DX 34 and period 14 give 21. In total, k DX values yield
        // k-period+1 ADX values.
        for (int i = absolute_DI.length - period - 1; i >= 0; i--) {
            increase = (increase * (period - 1) + absolute_DI[i]) / period;
            gs = new GuidesSeries(lookupKey);
            gs.setName(name);
            gs.setValue(increase);
            adx.add(0, gs);
        }
        adx.trimToSize();
        return adx;
    }

    /**
     * Each ADXR is the mean of adx[i] and adx[i+period-1], so 30 and 20 give 25. With fewer than
     * period ADX values, the result is an empty list.
     */
    private ArrayList computeAdxr(int period, String name, String lookupKey,
                                  ArrayList adx) {
        ArrayList adxr = new ArrayList();
        float adxrVal, startAdx, endAdx;
        for (int i = adx.size() - period; i >= 0; i--) {
            startAdx = ((GuidesSeries) adx.get(i)).getValue();
            endAdx = ((GuidesSeries) adx.get(i + period - 1)).getValue();
            adxrVal = (startAdx + endAdx) / 2;
            GuidesSeries gs = new GuidesSeries(lookupKey);
            gs.setName(name);
            gs.setValue(adxrVal);
            adxr.add(0, gs);
        }
        adxr.trimToSize();
        return adxr;
    }

    @Override
    public String getGuideID() {
        return guidesID;
    }
}
