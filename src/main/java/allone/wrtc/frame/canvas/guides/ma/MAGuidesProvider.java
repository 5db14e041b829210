/*
 * Turns five moving-average series into one buy/sell score per point, taking series MA1 to MA5
 * from the guides data and comparing each point with the entry one index higher. It scores every
 * index from the shortest series' length minus 2 down to 0 as -100, 100 or 0, and collects the
 * results in ascending index order. Each score comes from the first rule that matches: a crossing
 * between any two of the five lines, checked in a fixed pair order, then a strict stacking of all
 * five, else 0.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideProvider;
import unnamed.GuideResult;

/**
 * 均线指标的买卖推荐
 */
public class MAGuidesProvider implements GuideProvider {
    /**
     * Returns null for null input. Otherwise it yields one result per adjacent index pair over the
     * common length, so minLen - 1 results, and an empty array when any series has fewer than two
     * points.
     */
    @Override
    public GuideResult[] buildResults(GuidesData guides) {

		if (guides != null) {
			List results = new ArrayList(50);

			GuidesSeries[] ma1Data = guides.getSeries("MA1");
			GuidesSeries[] ma2Data = guides.getSeries("MA2");
			GuidesSeries[] ma3Data = guides.getSeries("MA3");
			GuidesSeries[] ma4Data = guides.getSeries("MA4");
			GuidesSeries[] ma5Data = guides.getSeries("MA5");

			// Only the overlap of the five series is scanned, so a longer series is never read
			// past the end of a shorter one.
			int minLen = Math.min(ma1Data.length, ma2Data.length);
			minLen = Math.min(minLen, ma3Data.length);
			minLen = Math.min(minLen, ma4Data.length);
			minLen = Math.min(minLen, ma5Data.length);

			// Starts one short of the end because each step also reads i + 1; for example minLen 5
			// gives i = 3, 2, 1, 0 and four results.
			int i = minLen - 2;

			GuideResult result = null;

			double value = 0;

			for (; i >= 0; i--) {
				// Pairs are tested in the order (1,2), (1,3), (1,4), (1,5), (2,3), (2,4), (2,5),
				// (3,4), (3,5), (4,5), and the first pair whose lines swap sides wins. For
				// example, MA1 10 against MA2 9 at i + 1, then 8 against 9 at i, gives -100. Equal
				// values on either side never count as a crossing.
				if (ma1Data[i + 1].getValue() > ma2Data[i + 1].getValue()
						&& ma1Data[i].getValue() < ma2Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma1Data[i + 1].getValue() < ma2Data[i + 1].getValue()
						&& ma1Data[i].getValue() > ma2Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma1Data[i + 1].getValue() > ma3Data[i + 1].getValue()
						&& ma1Data[i].getValue() < ma3Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma1Data[i + 1].getValue() < ma3Data[i + 1].getValue()
						&& ma1Data[i].getValue() > ma3Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma1Data[i + 1].getValue() > ma4Data[i + 1].getValue()
						&& ma1Data[i].getValue() < ma4Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma1Data[i + 1].getValue() < ma4Data[i + 1].getValue()
						&& ma1Data[i].getValue() > ma4Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma1Data[i + 1].getValue() > ma5Data[i + 1].getValue()
						&& ma1Data[i].getValue() < ma5Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma1Data[i + 1].getValue() < ma5Data[i + 1].getValue()
						&& ma1Data[i].getValue() > ma5Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma2Data[i + 1].getValue() > ma3Data[i + 1].getValue()
						&& ma2Data[i].getValue() < ma3Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma2Data[i + 1].getValue() < ma3Data[i + 1].getValue()
						&& ma2Data[i].getValue() > ma3Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma2Data[i + 1].getValue() > ma4Data[i + 1].getValue()
						&& ma2Data[i].getValue() < ma4Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma2Data[i + 1].getValue() < ma4Data[i + 1].getValue()
						&& ma2Data[i].getValue() > ma4Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma2Data[i + 1].getValue() > ma5Data[i + 1].getValue()
						&& ma2Data[i].getValue() < ma5Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma2Data[i + 1].getValue() < ma5Data[i + 1].getValue()
						&& ma2Data[i].getValue() > ma5Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma3Data[i + 1].getValue() > ma4Data[i + 1].getValue()
						&& ma3Data[i].getValue() < ma4Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma3Data[i + 1].getValue() < ma4Data[i + 1].getValue()
						&& ma3Data[i].getValue() > ma4Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma3Data[i + 1].getValue() > ma5Data[i + 1].getValue()
						&& ma3Data[i].getValue() < ma5Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma3Data[i + 1].getValue() < ma5Data[i + 1].getValue()
						&& ma3Data[i].getValue() > ma5Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if (ma4Data[i + 1].getValue() > ma5Data[i + 1].getValue()
						&& ma4Data[i].getValue() < ma5Data[i].getValue()) {
					// 死亡交叉
					value = -100.0;
				} else if (ma4Data[i + 1].getValue() < ma5Data[i + 1].getValue()
						&& ma4Data[i].getValue() > ma5Data[i].getValue()) {
					// 黄金交叉
					value = 100.0;
				} else if ((ma1Data[i + 1].getValue() > ma2Data[i + 1].getValue())
						&& (ma2Data[i + 1].getValue() > ma3Data[i + 1]
								.getValue())
						&& (ma3Data[i + 1].getValue() > ma4Data[i + 1]
								.getValue())
						&& (ma4Data[i + 1].getValue() > ma5Data[i + 1]
								.getValue())) {
					// 多头排列
					if (ma1Data[i + 1].getValue() > ma1Data[i].getValue()) {
						// All five lines are stacked MA1 > MA2 > MA3 > MA4 > MA5 at i + 1 with no
						// crossing, and the score is -100 when MA1 at i + 1 exceeds MA1 at i.
						value = -100.0;
					} else {
						// Also reached when MA1 is equal at both indices, because the test is
						// strict.
						value = 100.0;
					}
				} else if ((ma1Data[i + 1].getValue() < ma2Data[i + 1]
						.getValue())
						&& (ma2Data[i + 1].getValue() < ma3Data[i + 1]
								.getValue())
						&& (ma3Data[i + 1].getValue() < ma4Data[i + 1]
								.getValue())
						&& (ma4Data[i + 1].getValue() < ma5Data[i + 1]
								.getValue())) {
					// 空头排列
					if (ma1Data[i + 1].getValue() > ma1Data[i].getValue()) {
						// The reverse stacking uses the same MA1 test as the case above, so both
						// orderings score alike.
						value = -100.0;
					} else {
						value = 100.0;
					}
				} else {
					// 无趋势
					value = 0;
				}
				// A fresh result is made per index, and count holds the series index it scores.
				result = new GuideResult();
				result.setCount(i);
				result.setValue(value);

				// Inserting at the front while i counts down leaves the list sorted by ascending
				// count, so array slot k holds index k.
				results.add(0, result);
			}

			return (GuideResult[]) results.toArray(new GuideResult[0]);
		} else {
			// Null guides give null rather than an empty array, so callers must check for it.
			return null;
		}
    }

    /**
     * Reports the moving-average calculator's guide ID, which ties these results to that guide's
     * data.
     */
    @Override
    public String getGuideID() {
        return MADataCalculator.GUIDES_ID;
    }

}
