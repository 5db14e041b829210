/*
 * Swing file-chooser filter that accepts directories and any file whose extension is in a
 * registered set, compared in lower case. Extensions are kept as keys of a Hashtable whose values
 * only mark presence. The description shown by the chooser is built lazily from the optional
 * description and the extension list, then cached. Each method that changes the extensions, the
 * description or the list flag clears that cache, so the next getDescription rebuilds it.
 */
package allone.ex01.client.frame.component;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {

	private static String TYPE_UNKNOWN_TEXT = "Type Unknown";
	private static String HIDDEN_FILE_TEXT = "Hidden File";

	private Hashtable extensions = null;
	private String description = null;
	private String cachedDescription = null;
	private boolean extensionListInDescription = true;

	public ExtensionFileFilter() {
		this.extensions = new Hashtable();
	}

	public ExtensionFileFilter(String extension) {
		this(extension, null);
	}

	public ExtensionFileFilter(String extension, String description) {
		this();
		if (extension != null) addExtension(extension);
		if (description != null) setDescription(description);
	}

	public ExtensionFileFilter(String[] extensionList) {
		this(extensionList, null);
	}

	public ExtensionFileFilter(String[] extensionList, String description) {
		this();
		// A null array throws NullPointerException here, and a null element does so in
		// addExtension's toLowerCase.
		for (int i = 0; i < extensionList.length; i++) {
			addExtension(extensionList[i]);
		}
		if (description != null) setDescription(description);
	}

	// ---------------------- FILE FILTER METHODS ---------------------------

	public boolean accept(File file) {
		if (file != null) {
			if (file.isDirectory()) return true;
			if (getExtension(file) != null && extensions.get(getExtension(file)) != null) {
				return true;
			}
		}
		return false;
	}

	public String getExtension(File file) {
		if (file != null) {
			String name = file.getName();
			int i = name.lastIndexOf('.');
			// The dot must be neither first nor last: "Photo.JPG" gives "jpg", while ".profile"
			// and "name." give null.
			if (i > 0 && i < name.length() - 1) {
				return name.substring(i + 1).toLowerCase();
			}
		}
		return null;
	}

	public void addExtension(String extension) {
		if (extensions == null) {
			extensions = new Hashtable(5);
		}
		extensions.put(extension.toLowerCase(), this);
		cachedDescription = null;
	}

	public String getDescription() {
		if (cachedDescription == null) {
			if (description != null && !isExtensionListInDescription()) {
				cachedDescription = description;
			} else {
				cachedDescription = (description == null) ? "(" : description + " (";
				Enumeration keys = extensions.keys();
				if (keys.hasMoreElements()) {
					// Keys come in Hashtable enumeration order, not insertion order: description
					// "Images" with jpg and png yields e.g. "Images (.jpg, .png)", and with no
					// extensions "Images ()".
					cachedDescription += "." + (String) keys.nextElement();
					while (keys.hasMoreElements()) {
						cachedDescription += ", ." + (String) keys.nextElement();
					}
				}
				cachedDescription += ")";
			}
		}
		return cachedDescription;
	}

	public void setDescription(String description) {
		this.description = description;
		cachedDescription = null;
	}

	public void setExtensionListInDescription(boolean isShow) {
		this.extensionListInDescription = isShow;
		cachedDescription = null;
	}

	public boolean isExtensionListInDescription() {
		return extensionListInDescription;
	}
}
