/*
 * Translates store events into handler requests. An addition subscribes the param's guide, a
 * removal unsubscribes it and drops its data, and an update does both.
 */
package allone.wrtc.datastore.trendjudge;

class TrendHandlerListener implements GuideTrendListener{
	final TrendHandler owner;
	TrendHandlerListener(TrendHandler owner){
		this.owner = owner;
	}
	public void onAdded(GuideTrendParam param) {
		TrendDataRequest request = new TrendDataRequest(owner,param.getGuidesDataType());
		owner.addRequest(request);
	}
	public void onUpdated(GuideTrendParam oldParam, GuideTrendParam newParam) {
		if(oldParam != null){
			// When fired by GuideTrendStore, both params share one guide ID, so the old data is
			// dropped before the new request subscribes.
			owner.removeRequest(oldParam.getGuidesDataType().getGuidesParam().getGuideID());
		}
		if(newParam != null){
			TrendDataRequest request = new TrendDataRequest(owner,newParam.getGuidesDataType());
			owner.addRequest(request);
		}
	}
	public void onRemoved(GuideTrendParam param) {
		owner.removeRequest(param.getGuidesDataType().getGuidesParam().getGuideID());
	}
}
