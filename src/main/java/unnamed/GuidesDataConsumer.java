/*
 * Callback interface whose single method takes an array of GuidesDataType values.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;

public interface GuidesDataConsumer {
    void accept(GuidesDataType[] dataTypes);
}
