package allone.ex01.client.util.jasper;

import allone.ex01.client.frame.component.ColumnComparator;

/**
 * Sorts the rows of a report table by one detail column. A column whose expression names a
 * sortBy field is ordered by that field's value; any other column by the text it shows. The
 * summary row always sorts last.
 */
public class JasperRowComparator extends ColumnComparator {

	private final JasperTemplate template;

	public JasperRowComparator(JasperTemplate template) {
		this.template = template;
	}

	@Override
	public int compare(Object o1, Object o2) {
		if (o1 instanceof SummaryNode || o2 instanceof SummaryNode) {
			return (o1 instanceof SummaryNode ? 1 : 0) - (o2 instanceof SummaryNode ? 1 : 0);
		}
		if (o1 == null || o2 == null) {
			return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
		}
		ColumnInfo info = template.getDetail().getColumnInfo(column);
		if (info == null || info.getTextExpression() == null) {
			return 0;
		}
		String sortBy = info.getTextExpression().getSortBy();
		if (sortBy != null && sortBy.length() > 0) {
			Object v1 = JasperUtil.getBeanPropertyByField(o1, sortBy, false);
			Object v2 = JasperUtil.getBeanPropertyByField(o2, sortBy, false);
			if (v1 instanceof Comparable && v2 != null && v1.getClass().equals(v2.getClass())) {
				return ((Comparable) v1).compareTo(v2);
			}
			if (v1 == null || v2 == null) {
				return (v1 == null ? 0 : 1) - (v2 == null ? 0 : 1);
			}
			return v1.toString().compareTo(v2.toString());
		}
		String t1 = JasperUtil.parseColumnInfoText(info, o1);
		String t2 = JasperUtil.parseColumnInfoText(info, o2);
		return String.valueOf(t1).compareTo(String.valueOf(t2));
	}
}
