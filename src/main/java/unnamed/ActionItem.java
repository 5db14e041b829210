/*
 * Base for a performable action with an icon, display text and an identifier; subclasses implement
 * perform, which takes an ActionContext and returns an object.
 */
package unnamed;

import java.util.UUID;

import javax.swing.ImageIcon;

public abstract class ActionItem {
	private ImageIcon icon;
	private String text;
	/**
	 * Each instance gets a fresh random UUID string unless setUuid replaces it.
	 */
	private String uuid = UUID.randomUUID().toString();

	public ActionItem() {
	}

	public ImageIcon getIcon() {
		return icon;
	}
	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public abstract Object perform(ActionContext ctx);
}
