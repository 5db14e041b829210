package allone.ex01.client.util.jasper;

import java.io.Serializable;

/**
 * Gives a component a back-reference to the JasperTemplate it belongs to.
 */
public interface JasperTemplateInterface extends Serializable {

	/**
	 * set JasperTemplate to this JasperTemplateInterface instance.
	 * @param template the template
	 */
	public void setJasperTemplate(JasperTemplate template);
	
	/**
	 * return JasperTemplate of this JasperTemplateInterface instance.
	 * 
	 * @return the template
	 */
	public JasperTemplate getJasperTemplate();
	
}
