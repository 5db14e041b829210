/*
 * Prints page 0 of a report that has a description and one data row but no header row, and expects
 * that page to exist.
 */
package allone.component.report.print;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.Test;

import allone.component.report.ReportSettings;
import allone.component.report.data.ReportData;

public class ReportPrintableTest {

	@Test
	public void aReportWithRowsButNoHeaderPrints() {
		ReportData report = new ReportData();
		report.addDes("Summary");
		report.addDataRow(new String[] {"EUR/USD", "1.1"});
		ReportPrintable printable = new ReportPrintable(new ReportData[] {report}, new ReportSettings());
		// An image supplies the Graphics, so the test needs no printer.
		BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);

		assertEquals(Printable.PAGE_EXISTS, printable.print(page.createGraphics(), new PageFormat(), 0));
	}
}
