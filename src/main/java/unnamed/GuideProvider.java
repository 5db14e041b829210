/*
 * Supplies a guide identifier and turns loaded guides data into guide result arrays.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesData;

public interface GuideProvider {

	String getGuideID();

	GuideResult[] buildResults(GuidesData data);
}
