package allone.ex01.client.util.jasper;

/**
 * A renderer of report cells that can also give the text of a cell, as the report shows it.
 */
public interface JasperRenderable {

	String convertValueToString(Object value, int columnIndex);
}
