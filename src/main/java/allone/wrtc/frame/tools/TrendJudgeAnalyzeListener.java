/*
 * Trend result listener tied to one AnalyzeAction: it exposes that action's trend set as its store
 * and forwards each batch of results to the canvas container under the action's name.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.trendjudge.GuideTrendStore;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.datastore.trendjudge.TrendResultListener;

class TrendJudgeAnalyzeListener implements TrendResultListener {
    @Override
    public GuideTrendStore getStore() {
        return analyzeAction.trendJudgeSet;
    }

    @Override
    public void onResults(TrendResult trendResults[]) {
        analyzeAction.actionFactory.canvasContainer.analyzeShapeDataChange(trendResults, analyzeAction.name);
    }

    final AnalyzeAction analyzeAction;

    TrendJudgeAnalyzeListener(AnalyzeAction analyzeAction) {
        super();
        this.analyzeAction = analyzeAction;
    }
}
