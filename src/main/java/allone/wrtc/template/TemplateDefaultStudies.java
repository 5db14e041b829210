package allone.wrtc.template;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * IDs of the indicators a template shows, in order. Saved as TEMPLATE.DEFAULTSTUDIES.
 */
public class TemplateDefaultStudies implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList studies = new ArrayList();

	public TemplateDefaultStudies() {
	}

	/**
	 * An ID already in the list is not added twice.
	 */
	public void addStudies(String guideID) {
		if (guideID != null && !studies.contains(guideID))
			studies.add(guideID);
	}

	public String[] getStudiesList() {
		return (String[]) studies.toArray(new String[0]);
	}
}
