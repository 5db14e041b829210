/*
 * Parses Jasper report templates with JasperTemplateParser and checks how JasperUtil renders their
 * cells: header and detail column counts, values read from a report bean through its wrapper,
 * summary rows and their sort position, text alignment, the pagination flag and Boolean getters.
 * The shipped templates are loaded from the classpath by load, which reads them as text with
 * IOUtil; the other tests parse small inline XML documents.
 */
package allone.ex01.client.util.jasper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import jedi.v7.report.server.struct.AccountSummaryDetails;

import org.junit.Test;

import allone.ex01.client.util.IOUtil;

/**
 * The report dialog fills the shipped Jasper templates from the classpath; each must parse, and
 * its cells must read the properties of the rows the report server sends.
 */
public class ReportTemplatesTest {

	/**
	 * Each name must be a classpath resource; load fails the test with that name when one is
	 * missing.
	 */
	private static final String[] TEMPLATES = { "AccountSummary.xml", "AccountSummary_Simple.xml",
			"ClosedPosition.xml", "ClosedPosition_Simple.xml", "OpenPosition.xml",
			"OpenPosition_Simple.xml", "AccountStream.xml", "OpenOrder.xml", "FundAccStream.xml",
			"FundAccSummary.xml" };

	/**
	 * Asserts the stream is present before reading it, so a missing resource fails with its name,
	 * and closes the stream even when parsing throws.
	 */
	private static JasperTemplate load(String name) throws Exception {
		InputStream in = ReportTemplatesTest.class.getClassLoader().getResourceAsStream(name);
		assertNotNull(name + " is not on the classpath", in);
		try {
			return JasperTemplateParser.parseJasperTemplate(IOUtil.readTextFromIS(in));
		} finally {
			in.close();
		}
	}

	@Test
	public void everyTemplateHasAHeaderForEachDetailColumn() throws Exception {
		for (int i = 0; i < TEMPLATES.length; i++) {
			JasperTemplate t = load(TEMPLATES[i]);
			// Every detail column needs a header, so the two counts must match; the template name
			// is the failure message.
			assertEquals(TEMPLATES[i], t.getColumnHeader().getColumnCount(),
					t.getDetail().getColumnCount());
		}
	}

	@Test
	public void accountSummaryCellsShowTheRowAndTheWrapper() throws Exception {
		JasperTemplate t = load("AccountSummary.xml");
		// The row's fields are written through reflection with set.
		AccountSummaryDetails row = new AccountSummaryDetails();
		set(row, "tradePL", 100.0);
		set(row, "commision", -2.5);
		set(row, "equity", 1000.0);
		set(row, "margin2", 200.0);
		AccountSummaryWrapper wrapper = new AccountSummaryWrapper();
		wrapper.setOrigBean(row);

		assertEquals("Trade P/L", JasperUtil.matchStringPattern(t.getColumnHeader().getColumnInfo(0), null));
		assertEquals("100.00", JasperUtil.parseColumnInfoText(t.getDetail().getColumnInfo(0), wrapper));
		// P/L with commission and equity less margin come from the wrapper, not the row.
		assertEquals("97.50", JasperUtil.parseColumnInfoText(t.getDetail().getColumnInfo(2), wrapper));
		// Rendered with two decimals: 800.00 is equity 1000 minus margin2 200, and 97.50 above is
		// tradePL 100 plus commision -2.5.
		assertEquals("800.00", JasperUtil.parseColumnInfoText(t.getDetail().getColumnInfo(3), wrapper));
	}

	@Test
	public void summaryRowCountsTheRowsAndSortsLast() throws Exception {
		JasperTemplate t = load("OpenPosition_Simple.xml");
		Map data = new HashMap();
		// The summary node takes its row count from the rowcount key, which the first column's
		// summary renders as "3".
		data.put("rowcount", 3);
		SummaryNode summary = new SummaryNode(data);
		assertEquals("3", JasperUtil.matchStringPattern(t.getDetail().getColumnInfo(0).getSummaryInfo(), summary));

		JasperRowComparator c = new JasperRowComparator(t);
		c.setColumn(2);
		// A summary row compares greater than a data row whichever side it is on, so it sorts
		// after the rows.
		assertTrue(c.compare(summary, new Object()) > 0);
		assertTrue(c.compare(new Object(), summary) < 0);
	}

	@Test
	public void justifiedTextFieldIsParsedAsLeft() throws Exception {
		// A minimal template with one field and one detail text field, where both the field and
		// its COUNT summary are set to Justified.
		JasperTemplate t = JasperTemplateParser.parseJasperTemplate("<jasperReport name=\"J\">"
				+ "<field name=\"ticket\"/><detail><textField textAlignment=\"Justified\">"
				+ "<textFieldExpression>STR(ticket)</textFieldExpression>"
				+ "<summary textAlignment=\"Justified\"><textFieldExpression>COUNT()</textFieldExpression></summary>"
				+ "</textField></detail></jasperReport>");
		assertEquals(1, t.getDetail().getColumnCount());
		// Justified maps to SwingConstants.LEFT for the cell and for its summary.
		assertEquals(javax.swing.SwingConstants.LEFT, t.getDetail().getColumnInfo(0).getTextAlignment());
		assertEquals(javax.swing.SwingConstants.LEFT, t.getDetail().getColumnInfo(0).getSummaryInfo().getTextAlignment());
	}

	@Test
	public void summaryWithAMissingValueStillCountsTheRows() throws Exception {
		SummaryInfo info = new SummaryInfo();
		// STR(amount) finds no amount in the node, while COUNT() takes the rowcount of 3.
		info.setTextExpression(new TextExpression("STR(amount) / COUNT()"));
		Map data = new HashMap();
		data.put("rowcount", 3);
		// blank-when-null off: the missing value reads "null", as in Jasper, and the rest expands
		assertEquals("null / 3", JasperUtil.matchStringPattern(info, new SummaryNode(data)));
	}

	@Test
	public void ignorePaginationTurnsPaginationOff() throws Exception {
		assertFalse(JasperTemplateParser.parseJasperTemplate(
				"<jasperReport name=\"P\" isIgnorePagination=\"true\"/>").isPagination());
		assertTrue(JasperTemplateParser.parseJasperTemplate("<jasperReport name=\"P\"/>").isPagination());
	}

	@Test
	public void booleanFieldIsReadThroughItsIsGetter() throws Exception {
		JasperTemplate t = JasperTemplateParser.parseJasperTemplate("<jasperReport name=\"B\">"
				+ "<field name=\"hedged\" class=\"java.lang.Boolean\"/><detail><textField>"
				+ "<textFieldExpression>STR(hedged)</textFieldExpression></textField></detail></jasperReport>");
		// The Boolean field hedged is read through isHedged, because HedgedRow has no getHedged.
		assertEquals("true", JasperUtil.parseColumnInfoText(t.getDetail().getColumnInfo(0), new HedgedRow()));
	}

	public static class HedgedRow {
		public Boolean isHedged() {
			return Boolean.TRUE;
		}
	}

	/**
	 * Writes a double field by name, private ones included; getDeclaredField looks only at the
	 * bean's own class, not at its superclasses.
	 */
	private static void set(Object bean, String field, double value) throws Exception {
		java.lang.reflect.Field f = bean.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.setDouble(bean, value);
	}
}
