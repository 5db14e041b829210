/*
 * Keeps an AnalyzeAction's trend set in step with guide changes: when a guide's data type changes
 * and the set already holds that guide ID, a new trend param built from the new data type, with
 * 1.0 as its second argument, is put in.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;

import unnamed.GuidesDataTypeListener;

class TrendJudgeGuideListener implements GuidesDataTypeListener {
    @Override
    public void guidesDataTypeChanged(GuidesDataType oldGuidesDataType, GuidesDataType guidesDataType) {
        if (analyzeAction.trendJudgeSet.hasParam(guidesDataType.getGuidesParam().getGuideID())) {
            GuideTrendParam trendParam = new GuideTrendParam(guidesDataType, 1.0D);
            analyzeAction.trendJudgeSet.putParam(trendParam);
        }
    }

    final AnalyzeAction analyzeAction;

    TrendJudgeGuideListener(AnalyzeAction analyzeAction) {
        super();
        this.analyzeAction = analyzeAction;
    }
}
