/*
 * Merges several guide result series into one trend series by taking, at each index, the weighted
 * average of the series values, using each parameter's weight. All series are cut to the shortest
 * length. Each TrendResult carries its index as trend level and the average as value, and
 * PriceMarker reads trend level as a data index.
 */
package unnamed;

import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendComputer;
import allone.wrtc.datastore.trendjudge.TrendResult;

import java.util.ArrayList;

public class WeightedGuideTrend implements TrendComputer {

	@Override
	public TrendResult[] compute(GuideTrendStore store,
			GuidesResultProvider guidesResult) {
		GuideTrendParam[] params = store.getParams();
		GuideResult[] avgResults = null;
		GuideResult[] results = null;
		ArrayList ret = new ArrayList(50);
		double[] volumeTotal = null;
		double total = 0;
		// No parameters gives null rather than an empty array.
		if (params.length == 0) {
			return null;
		}
		int minItems = guidesResult.getResults(params[0].getGuidesDataType()).length;
		if (params.length > 1) {
			for (int i = 1; i < params.length; i++) {
				int len2 = guidesResult.getResults(params[i].getGuidesDataType()).length;
				minItems = Math.min(len2, minItems);
			}
		}
		if (volumeTotal == null) {
			volumeTotal = new double[minItems];
		}
		for (int k = 0; k < params.length; k++) {
			results = guidesResult.getResults(params[k].getGuidesDataType());
			total += params[k].getWeight();
			for (int m = 0; m < minItems; m++) {
				volumeTotal[m] += results[m].getValue() * params[k].getWeight();
			}
		}
		if (avgResults == null) {
			avgResults = new GuideResult[volumeTotal.length];
		}
		for (int i = 0; i < minItems; i++) {
			// Example: weights 1 and 3 with values 10 and 20 give (10 + 60) / 4 = 17.5; a total
			// weight of zero gives NaN or infinity, because double division does not throw.
			volumeTotal[i] = volumeTotal[i] / total;
			avgResults[i] = new GuideResult();
			avgResults[i].setCount(i);
			avgResults[i].setValue(volumeTotal[i]);
		}
		for (int i = 0; i < avgResults.length; i++) {
			TrendResult tr = new TrendResult();
			tr.setTrendLevel(i);
			tr.setValue(avgResults[i].getValue());
			ret.add(tr);
		}
		return (TrendResult[]) ret.toArray(new TrendResult[0]);
	}
}
