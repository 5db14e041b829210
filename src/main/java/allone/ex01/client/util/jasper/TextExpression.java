/*
 * Holds an expression string for JasperUtil to expand (str(name), str("key"), ref(...) and count()
 * tokens), its declared result class, an optional sortBy value and the template the tokens resolve
 * against. The result class defaults to String, including for the no-argument and one-argument
 * constructors; the template is set separately, for example by SummaryInfo.
 */
package allone.ex01.client.util.jasper;

public class TextExpression implements JasperTemplateInterface {
	private Class expressionClass = String.class;
	private String expression;
	private JasperTemplate template;
	private String sortBy;
	
	public TextExpression() {
		
	}
	
	public TextExpression(String textExpression) {
		this(textExpression, String.class);
	}
	
	public TextExpression(String textExpression, Class expressionClass) {
		this.expression = textExpression;
		this.expressionClass = expressionClass;
	}

	public Class getExpressionClass() {
		return expressionClass;
	}

	public void setExpressionClass(Class expressionClass) {
		this.expressionClass = expressionClass;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public void setJasperTemplate(JasperTemplate template) {
		this.template = template;
	}

	public JasperTemplate getJasperTemplate() {
		return this.template;
	}
	
	public String toString() {
		return "expression=" + expression
				+ ",expressionClass=" + expressionClass;
	}
}
