/*
 * Callback for TextComponentEvt notifications, such as those fired through
 * AOTextComponentTipWrapper.
 */
package allone.component.ui.text;

import java.util.EventListener;

public interface TextComponentEvtListener extends EventListener{
	public void handleEvent(TextComponentEvt event);
}
