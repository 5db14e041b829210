/*
 * Listener callback that receives a GuidesDataType through dataTypeChanged.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.EventListener;

public interface GuidesTypeListener extends EventListener{

    public void dataTypeChanged(GuidesDataType dataType);
}
