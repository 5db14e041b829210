/*
 * Callbacks for content panels being added, removed or switched, with each panel identified by a
 * string.
 */
package allone.ex01.client.panel;

public interface ContentPanelListener {

	public void addAContentPanel(String identifier);
	public void removeAContentPanel(String identifier);
	/**
	 * 
	 * @param oldindentifier 之前的面板标识
	 * @param currentIdentifier 当前的面板标识
	 */
	public void currentContentPanelChanged(String oldindentifier,String currentIdentifier);
}
