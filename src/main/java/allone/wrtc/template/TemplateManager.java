/*
 * Declares the template store: a named template holds a TemplateCanvasInfo, an array of
 * TemplateStudiesInfo and a TemplateDefaultStudies list of indicator IDs. Create and modify take
 * all three at once, and the loaders read them back one at a time, either by name or from the
 * default template.
 */
package allone.wrtc.template;

/**
 * Store of chart templates: their canvas settings and indicators.
 */
public interface TemplateManager {
	public boolean createTemplate(String name, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvasInfo,
			TemplateDefaultStudies defaultStudies);

	public boolean modifyTemplate(String name, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvasInfo,
			TemplateDefaultStudies defaultStudies);

	public TemplateCanvasInfo loadCanvasInfo(String name);

	public TemplateDefaultStudies loadStudiesList(String name);

	/**
	 * Unlike the loaders around it, this one takes an indicator ID rather than a template name.
	 */
	public TemplateStudiesInfo loadStudies(String id);

	public TemplateStudiesInfo[] loadStudiesCfg(String name);

	public TemplateCanvasInfo loadDefaultCanvasInfo();

	public TemplateStudiesInfo[] loadDefaultStudiesCfg();

	public TemplateDefaultStudies loadDefaultStudiesList();

	public TemplateInfoNode getSelectedTemplate();

	public TemplateInfoNode getTemplateInfo(String name);

	public boolean setSelectedTemplate(String name);

	public boolean setToDefaultTemplate();

	public String[] getTemplateNames();

	public String[] getSystemTemplateNames();

	public String[] getUserDefineTemplateNames();

	/**
	 * The isCan checks let a caller ask before creating or changing a template; createTemplate,
	 * modifyTemplate and the setters still report success or failure through their own boolean
	 * results.
	 */
	public boolean isCanCreateTemplete();

	public boolean isCanDeleteTemplete(String name);

	public boolean isCanModify(String name);

	public boolean isInitSucceed();
}
