/*
 * Source of cached guide results for each data type, plus a loading flag.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;

public interface GuidesResultProvider {

	boolean isLoading();

	GuideResult[] getResults(GuidesDataType dataType);

}
