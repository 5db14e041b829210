/*
 * Subscription handle for one guide data type. Each result delivery is stored in the owning
 * handler under the type's guide ID, and that triggers a trend recompute.
 */
package allone.wrtc.datastore.trendjudge;

import allone.wrtc.datastore.guides.GuidesDataType;

import unnamed.GuideResult;
import unnamed.GuidesResultListener;

class TrendDataRequest implements GuidesResultListener{
	final TrendHandler owner;
	private GuidesDataType dataType;
	public TrendDataRequest(TrendHandler owner,GuidesDataType dataType){
		this.owner = owner;
		this.dataType = dataType;
	}
	public GuidesDataType getDataType(){
		return dataType;
	}
	public void onResultsChanged(GuideResult[] results) {
		owner.putData(getDataType().getGuidesParam().getGuideID(), results);
	}
}
