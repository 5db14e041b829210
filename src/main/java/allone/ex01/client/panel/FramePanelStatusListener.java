package allone.ex01.client.panel;

/**
 * Told by a FramePanel when a content panel is added, removed or made the current one.
 */
public interface FramePanelStatusListener {

	public void addAContentPanel(String contentPanelTitle);

	public void removeAContentPanel(String contentPanelTitle);

	public void currentContentPanelChanged(String oldTitle, String newTitle);
}
