package allone.ex01.client.util.jasper;

import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.util.resource.KeyValueResource;

import java.io.Serializable;
import java.util.Map;

/**
 * A <code>JasperTemplate</code> holds the column metadata read from a Jasper
 * report: the template name, the resource bundle path, the pagination and
 * summary flags, the field infos, and the <i>columnHeader</i> and
 * <i>detail</i> column metadata (display pattern, text alignment, font, text
 * expression and, for detail columns, the summary description).
 * 
 * @see JasperTemplateParser
 */
public class JasperTemplate implements Serializable {
	/**
	 * this template name shortcut.
	 */
	private String name;
	/**
	 * this template resource package.
	 */
	private String resourcePath;
	/**
	 * is this template need pagination.
	 */
	private boolean isPagination = false;
	/**
	 * is this template need summary data.
	 */
	private boolean isSummary = false;
	/**
	 * this template field infos, keyed by field name
	 */
	private Map fieldInfoMap;
	/**
	 * this template column header metadata
	 * 
	 * @see ColumnComponent
	 */
	private ColumnComponent columnHeader;
	/**
	 * this template detail metadata
	 * 
	 * @see ColumnComponent
	 * @see JasperBeanWrapper
	 */
	private ColumnComponent detail;
	/**
	 * the key value resource
	 */
	private KeyValueResource kvResource;
	/**
	 * Guards kvResource, which getResource loads lazily and setResourcePath clears. The
	 * resourcePath field itself is written outside this lock.
	 */
	private Object resourceLock = new Object[0];

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isPagination() {
		return isPagination;
	}

	public void setPagination(boolean isPagination) {
		this.isPagination = isPagination;
	}

	public boolean isSummary() {
		return isSummary;
	}

	public void setSummary(boolean isSummary) {
		this.isSummary = isSummary;
	}

	public Map getFieldInfoMap() {
		return fieldInfoMap;
	}

	public void setFieldInfoMap(Map fieldInfoMap) {
		this.fieldInfoMap = fieldInfoMap;
	}

	/**
	 * get the <code>FieldInfo</code> from this template. it will return null
	 * if the name parameter does not exist in this template.
	 * 
	 * @param name
	 *            the field name(java bean property name)
	 * @return field info or null
	 */
	public FieldInfo getFieldInfo(String name) {
		// Throws NullPointerException if the field info map was never set.
		return (FieldInfo) fieldInfoMap.get(name);
	}

	public ColumnComponent getColumnHeader() {
		return columnHeader;
	}

	public void setColumnHeader(ColumnComponent columnHeader) {
		// The component receives its back-reference to this template before it is stored.
		columnHeader.setJasperTemplate(this);
		this.columnHeader = columnHeader;
	}

	public ColumnComponent getDetail() {
		return detail;
	}

	public void setDetail(ColumnComponent detail) {
		detail.setJasperTemplate(this);
		this.detail = detail;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	/**
	 * set resource path to this JasperTemplate
	 * 
	 * @param resourcePath
	 *            the resource absolute path
	 */
	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;

		synchronized (resourceLock) {
			// Dropping the cached resource makes the next getResource load from the new path.
			kvResource = null;
		}
	}

	/**
	 * get a KeyValueResource text, return key when the specified key does not
	 * exist or the resource cannot be loaded.
	 * 
	 * @param key
	 *            the resource key
	 * @return the text
	 */
	public String getResource(String key) {
		synchronized (resourceLock) {
			if (kvResource == null) {
				try {
					// Loaded with the locale current at first use. A later locale change has no
					// effect until setResourcePath clears the cache.
					kvResource = KeyValueResource.loadFileLocale(resourcePath, ClientLanguageCaptain.getCurrentLocale(), Configuration.getPropFileEncoding());
				} catch (Exception e) {
					e.printStackTrace();
					// Nothing is cached on failure, so every later call retries the load.
					return key;
				}
			}

			String val = kvResource.getString(key);
			// A missing key returns the key itself.
			return val == null ? key : val;
		}
	}
}
