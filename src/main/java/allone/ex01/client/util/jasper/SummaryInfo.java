/*
 * Holds display settings for one report summary cell: text expression, alignment, font,
 * blank-when-null flag, number or date pattern and owning template. The template link is kept in
 * step both ways: setting the expression hands it the current template, and setting the template
 * passes it to any expression already set, so either call order works. SwingConstants is
 * implemented so its alignment constants are available unqualified.
 */
package allone.ex01.client.util.jasper;

import java.awt.Font;

import javax.swing.SwingConstants;

public class SummaryInfo implements JasperTemplateInterface, SwingConstants {
	
	private TextExpression textExpression;
	private int textAlignment;
	private boolean blankWhenNull;
	private Font font;
	private String pattern;
	private JasperTemplate template;
	
	public SummaryInfo() {

	}
	
	public TextExpression getTextExpression() {
		return textExpression;
	}

	/**
	 * A null expression throws NullPointerException here.
	 */
	public void setTextExpression(TextExpression textExpression) {
		this.textExpression = textExpression;
		this.textExpression.setJasperTemplate(this.getJasperTemplate());
	}

	public int getTextAlignment() {
		return textAlignment;
	}

	public void setTextAlignment(int textAlignment) {
		this.textAlignment = textAlignment;
	}

	public boolean isBlankWhenNull() {
		return blankWhenNull;
	}

	public void setBlankWhenNull(boolean blankWhenNull) {
		this.blankWhenNull = blankWhenNull;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public void setJasperTemplate(JasperTemplate template) {
		this.template = template;
		TextExpression textExpression2 = getTextExpression();
		if (textExpression2 != null)
			textExpression2.setJasperTemplate(getJasperTemplate());
	}
	
	public JasperTemplate getJasperTemplate() {
		return this.template;
	}
	
	public String toString() {
		return "pattern=" + pattern
				+ ",textExpression=" + textExpression;
	}
}
