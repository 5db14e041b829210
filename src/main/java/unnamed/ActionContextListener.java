/*
 * Listener whose onAction receives an ActionContext.
 */
package unnamed;

import java.util.EventListener;

public interface ActionContextListener extends EventListener {
	public void onAction(ActionContext ctx);
}
