/*
 * Turns a computed BOLL GuidesData into per-bar signals of 100, -100 or 0. It compares the closes
 * of neighbouring bars i and i+1 with the MID and UP series at the same indexes. Series entry k
 * lines up with history bar k, as BollGuidesCalculator stores them, so each close is judged
 * against its own bar's band values.
 */
package allone.wrtc.frame.canvas.guides.boll;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesSeries;

import java.util.ArrayList;

import unnamed.GuideProvider;
import unnamed.GuideResult;

public class BollSignalCalculator implements GuideProvider {

	@Override
	public GuideResult[] buildResults(GuidesData data) {
		// A null input returns null. A history that is not a CycleData[] skips the loop and
		// returns an empty array.
		if (data != null) {
			ArrayList list = new ArrayList(50);
			GuidesSeries[] dataline = data.getSeries("MID");
			GuidesSeries[] up = data.getSeries("UP");
			GuidesSeries[] low = data.getSeries("LOW");
			HistoryData[] source = data.getHistory();
			GuideResult result = null;
			CycleData qd = null;
			double signal = 0.0D;
			if ((source instanceof CycleData[])) {
				CycleData[] cdatas = (CycleData[]) source;

				// compare each bar's close with the bands against the previous bar
				for (int i = dataline.length - 2; i >= 0; i--) {
					// The checks run in order and the first match wins. A close below MID at i+1
					// and above it at i gives 100, and the reverse gives -100; for example, closes
					// 9 then 11 against mid values 10 then 10.5 give 100.
					if ((cdatas[(i + 1)].getClosePrice() < dataline[(i + 1)]
							.getValue())
							&& (cdatas[i].getClosePrice() > dataline[i].getValue())) {
						signal = 100.0D;
					} else if ((cdatas[(i + 1)].getClosePrice() > dataline[(i + 1)]
							.getValue())
							&& (cdatas[i].getClosePrice() < dataline[i].getValue())) {
						signal = -100.0D;
					} else if ((cdatas[(i + 1)].getClosePrice() > up[(i + 1)]
							.getValue())
							&& (cdatas[i].getClosePrice() < up[i].getValue())
							&& (dataline[(i + 1)].getValue() > dataline[i].getValue())
							&& (up[(i + 1)].getValue() > up[i].getValue())
							&& (low[(i + 1)].getValue() > low[i].getValue())) {
						// These band checks are reached only when there is no MID crossing. A
						// close above UP at i+1 and below it at i, with MID, UP and LOW all higher
						// at i+1 than at i, gives -100; the mirrored case gives 100.
						signal = -100.0D;
					} else if ((cdatas[(i + 1)].getClosePrice() < up[(i + 1)]
							.getValue())
							&& (cdatas[i].getClosePrice() > up[i].getValue())
							&& (dataline[(i + 1)].getValue() < dataline[i].getValue())
							&& (up[(i + 1)].getValue() < up[i].getValue())
							&& (low[(i + 1)].getValue() < low[i].getValue())) {
						signal = 100.0D;
					} else {
						signal = 0.0D;
					}

					// Each pair produces one result with count set to i. Prepending keeps the
					// results in ascending i order, for dataline.length-1 results in all.
					result = new GuideResult();

					result.setCount(i);
					result.setValue(signal);
					list.add(0, result);
				}
			}
			return (GuideResult[]) list.toArray(new GuideResult[0]);
		}
		return null;
	}

	@Override
	public String getGuideID() {
		return "BOLL";
	}
}
