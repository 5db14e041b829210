/*
 * Holds one report column's display settings plus its text and summary expressions. Setting either
 * expression or the template passes the column's current template down, so both stay on the same
 * JasperTemplate as the column.
 */
package allone.ex01.client.util.jasper;

import java.awt.Font;

import javax.swing.SwingConstants;

public class ColumnInfo implements JasperTemplateInterface,SwingConstants {
	private JasperTemplate template;
	private int textAlignment;
	private boolean blankWhenNull;
	private Font font;
	private String pattern;
	private TextExpression textExpression;
	private SummaryInfo summaryInfo;

	public SummaryInfo getSummaryInfo() {
		return summaryInfo;
	}
	/**
	 * Precondition: summaryInfo must be non-null, because the column's template is handed to it
	 * immediately.
	 */
	public void setSummaryInfo(SummaryInfo summaryInfo) {
		this.summaryInfo = summaryInfo;
		this.summaryInfo.setJasperTemplate(getJasperTemplate());
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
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

	public TextExpression getTextExpression() {
		return textExpression;
	}

	public void setTextExpression(TextExpression textExpression) {
		this.textExpression = textExpression;
		this.textExpression.setJasperTemplate(getJasperTemplate());
	}

	/**
	 * Expressions not yet set are skipped here; they receive the template later from their own
	 * setter.
	 */
	public void setJasperTemplate(JasperTemplate jasperTemplate) {
		this.template = jasperTemplate;
		if (getTextExpression() != null) {
			getTextExpression().setJasperTemplate(getJasperTemplate());
		}
		if (getSummaryInfo() != null) {
			getSummaryInfo().setJasperTemplate(getJasperTemplate());
		}
	}

	public JasperTemplate getJasperTemplate() {
		return template;
	}

	/**
	 * The text omits summaryInfo and the template.
	 */
	public String toString() {
		return "textAlignment="+textAlignment+",blankWhenNull="+blankWhenNull+",font="+font+",pattern="+pattern+",textExpression=["+textExpression+"]";
	}

}
