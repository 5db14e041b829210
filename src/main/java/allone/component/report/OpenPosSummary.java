/*
 * Shows a set of report sections as a vertical stack of SubReportPanels inside one JPanel, and
 * prints them. Data arrive either as XML, which ReportParser turns into ReportData sections, or
 * directly as a ReportData array. Each replacement clears the old panels, builds one sub-panel per
 * section and lays them out with row heights derived from each section's minimum row count.
 * Printing runs on a background thread that takes the same lock as data replacement, then goes
 * through a prepare dialog and the standard print service dialog. main builds sample data and a
 * frame whose menu offers printing and XML loading.
 */
package allone.component.report;

import allone.component.report.data.ReportData;
import allone.component.report.data.ReportParser;
import allone.component.report.layout.AGridLayout;
import allone.component.report.print.PrintPrepareDlg;
import allone.component.report.print.ReportPrintable;
import allone.component.report.sub.SubReportPanel;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.HashDocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class OpenPosSummary {
	/**
	 * Passed to every sub-panel and to the printable; its color scheme also supplies the panel
	 * background.
	 */
	private ReportSettings settings = new ReportSettings();
	
	/**
	 * Current sections, stored as passed in; null before the first load and after a null
	 * replacement.
	 */
	private ReportData[] reportData;
	
	/**
	 * Holds one SubReportPanel per section, in section order, so list index, section index and
	 * grid row all match.
	 */
	private ArrayList subPanels = new ArrayList();

	private JPanel panel = new JPanel();
	
	/**
	 * Package-visible so EditPositionPanel can hold it for the whole print run; it also guards
	 * every replacement of reportData and subPanels.
	 */
	Object lock = new Object();
	
	/**
	 * A failure while setting the background is printed rather than thrown, so construction still
	 * succeeds.
	 */
	public OpenPosSummary() {
		try {
			initBackground();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Parses and replaces under one lock hold; Java monitors are reentrant, so the nested
	 * synchronized block in setReportData does not block.
	 */
	public void setReportXml(String xml) {
		synchronized(lock) {
			ReportParser parser = new ReportParser();
			ReportData[] newReport = parser.parse(xml);
			setReportData(newReport);
		}
	}
	
	/**
	 * Clearing happens first, so passing null leaves an empty panel with reportData null, while an
	 * empty array is stored and laid out as zero rows.
	 */
	public void setReportData(ReportData[] newReport) {
		synchronized(lock) {
			clearPanels();
			reportData = newReport;
			
			if (newReport!=null) {
				for (int i = 0; i < newReport.length; i++) {
					subPanels.add(new SubReportPanel(newReport[i], settings));
				}
				
				layoutPanels();
			}
		}
	}

	/**
	 * Revalidate and repaint make the removed children vanish from the screen even when no new
	 * panels follow, as with null data.
	 */
	private void clearPanels() {
		panel.removeAll();
		panel.revalidate();
		panel.repaint();
		subPanels.clear();
		subPanels = new ArrayList();
		
		// Reset so a cleared summary reports no data; setReportData overwrites it straight after.
		reportData = null;
	}

	/**
	 * Builds the row spec for AGridLayout. Every row but the last is either a fixed-size panel's
	 * preferred height or its share of the total minimum rows, and the last row is always "x".
	 */
	private void layoutPanels() {
		getPanel().setBackground(settings.layoutConfig.getBackground());
		
		// Example: three unfixed sections with minimum rows 2, 3 and 5 give rowSum 10 and the spec
		// "0.2,0.3,x"; if the first were fixed at preferred height 120 it would be "120,0.3,x".
		int[] rowNums = new int[subPanels.size()];
		int rowSum = 0;
		for (int i = 0; i < subPanels.size(); i++) {
			SubReportPanel sub = (SubReportPanel)subPanels.get(i);
			rowNums[i] = sub.getMinRowNum();
			rowSum += rowNums[i];
		}
		
		String rows = "";
		// With a single section, or none, the loop is skipped and the spec is just "x".
		if (rowNums.length>1) {
			for (int i = 0; i < rowNums.length-1; i++) {
				if (i!=0) rows += ",";
				SubReportPanel sub = (SubReportPanel)subPanels.get(i);
				if (sub.isInFixedSize()) {
					rows += sub.getPreferHeight();
				} else
					rows += rowNums[i]/(double)rowSum;
			}
			rows += ",x";
		} else rows = "x";
		
		// One column spec "*", so every sub-panel spans the full width.
		AGridLayout layout = new AGridLayout(rows, "*", 3, 3);
		panel.setLayout(layout);
		
		for (int i = 0; i < subPanels.size(); i++) {
			SubReportPanel sub = (SubReportPanel)subPanels.get(i);
			// The constraint "(i,0)" puts sub-panel i in row i, column 0, matching the row spec
			// order.
			panel.add(sub, "("+i+",0)");
		}
		
		// Lays out at once and then queues revalidation so the container hierarchy picks up the
		// new layout.
		panel.doLayout();
		panel.revalidate();
	}

	private void initBackground() {
		getPanel().setBackground(settings.layoutConfig.getBackground());
	}

	public JPanel getPanel() {
		return panel;
	}

	public ReportData[] getReportData() {
		return reportData;
	}

	public ReportSettings getSettings() {
		return settings;
	}
	
	/**
	 * Returns at once when there is nothing to print; otherwise printing runs on a new thread so
	 * the caller, such as a menu action, is not blocked. Repeated calls start separate threads
	 * that are serialized by the lock.
	 */
	public void printAsync() {
		if (reportData==null || reportData.length==0) return;
		new Thread(new EditPositionPanel(this)).start();
	}
	
	/**
	 * Only services that accept Printable jobs are offered, and the job itself is sent as a
	 * Printable. With no such service, the prepare dialog is just disposed and nothing prints.
	 */
	final void printReport() {
		// startInit/endInit bracket the service lookup and startPrint/endPrint bracket sending the
		// job; the dialog is disposed on every exit path.
		PrintPrepareDlg ppd = new PrintPrepareDlg(getPanel());
		ppd.startInit();
		
		// Built from the data and settings current while the lock is held.
		ReportPrintable rp = new ReportPrintable(reportData, settings);
		
		DocFlavor fs = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
		// A null attribute set looks services up by flavor alone.
		PrintService[] services = PrintServiceLookup.lookupPrintServices(fs, null);
		PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
		DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
		
		PrintService service = null;
		DocAttributeSet das = new HashDocAttributeSet();
		
		if (services.length>0) {
			// Service UI.
			ppd.endInit();
			// A null graphics configuration uses the default screen; the dialog opens at 150,150
			// with the first service preselected, writes the user's choices into pras and returns
			// null on cancel.
			service = ServiceUI.printDialog(
					null,
					150,150,
					services,
					services[0],
					flavor,
					pras);
			ppd.startPrint();
			
			// Cancel path: close the print phase and the dialog without sending a job.
			if (service==null) {
				ppd.endPrint();
				ppd.dispose();
				return;
			}
			
			DocPrintJob dpj = service.createPrintJob();
			Doc doc = new SimpleDoc(rp, flavor, das);
			try	{
				// The request attributes chosen in the dialog go with the job; a PrintException is
				// only printed and endPrint still runs.
				dpj.print(doc, pras);
			} catch (PrintException ex) {
				ex.printStackTrace();
			}
			ppd.endPrint();
		}
		
		ppd.dispose();
	}
	
	/**
	 * Same test printAsync uses to skip printing.
	 */
	public boolean hasData() {
		if (reportData==null || reportData.length==0) return false;
		return true;
	}

	/**
	 * Demo with three sections: a description-only heading, a one-row account summary and a
	 * settled-trades table whose last row holds totals. Every data row has exactly as many cells
	 * as its section has header columns, fifteen in both tables.
	 */
	public static void main(String[] args) {
		ArrayList reportsr = new ArrayList();
		
		ReportData reportData1 = new ReportData();
		reportData1.addDes("Report Test");
		reportData1.addDes("2007-5-11 4:00 -----  2007-05-12 4:00");
		reportData1.addDes("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		reportsr.add(reportData1);
		
		ReportData reportData = new ReportData();
		reportData.addDes("Account report");
		reportData.addHeadCol("\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd");
		reportData.addHeadCol("Deposit");
		reportData.addHeadCol("Withdrawal");
		reportData.addHeadCol("Adjust");
		reportData.addHeadCol("Charges");
		reportData.addHeadCol("IBComm");
		reportData.addHeadCol("ATComm");
		reportData.addHeadCol("TradeP+/L-");
		reportData.addHeadCol("CurrentBalance");
		reportData.addHeadCol("BalanceValue");
		reportData.addHeadCol("TotalRevalue");
		reportData.addHeadCol("Equity");
		reportData.addHeadCol("RequiredMargin");
		reportData.addHeadCol("UsedMargin");
		reportData.addHeadCol("UsableMargin");
		reportData.addDataRow(new String[]{"49.42",
					"2525.80",
					"0.00",
					"0.00",
					"0.00",
					"0.00",
					"0.00",
					"2881.52",
					"5456.74",
					"5456.74",
					"-282.84",
					"5173.90",
					"500.00",
					"500.00",
					"4673.90"});
		reportsr.add(reportData);
		
		ReportData reportData2 = new ReportData();
		reportData2.addDes("Settled Trades");
		reportData2.addHeadCol("Ticket#(S#)");
		reportData2.addHeadCol("Currency");
		reportData2.addHeadCol("Buy/Sell");
		reportData2.addHeadCol("Units");
		reportData2.addHeadCol("Open");
		reportData2.addHeadCol("Close");
		reportData2.addHeadCol("ConvP/L");
		reportData2.addHeadCol("ConvCur");
		reportData2.addHeadCol("ConvRate");
		reportData2.addHeadCol("Comm");
		reportData2.addHeadCol("Rollover");
		reportData2.addHeadCol("P/L");
		reportData2.addHeadCol("Open Date");
		reportData2.addHeadCol("Close Date");
		reportData2.addHeadCol("Reason");
		reportData2.addDataRow(new String[]{"T90098252(0)",
				"\u0177\u052a\ufffd\ufffd\u052a",
				"Sell",
				"1.0",
				"158.82",
				"158.72",
				"10000.00",
				"JPY",
				"121.24",
				"0.00",
				"-15.00",
				"67.48",
				"2007-02-2200:01:36",
				"2007-02-2216:44:37",
				"Asking"});
		reportData2.addDataRow(new String[]{"T90098532(0)",
				"EURJPY",
				"Sell",
				"1.0",
				"158.93",
				"159.48",
				"-55000.00",
				"JPY",
				"121.38",
				"0.00",
				"0.00",
				"-453.12",
				"2007-02-2223:03:49",
				"2007-02-2302:18:54",
				"Margin"});
		reportData2.addDataRow(new String[]{"T90098793(0)",
				"EURJPY",
				"Sell",
				"0.5",
				"159.53",
				"159.48",
				"2500.00",
				"JPY",
				"121.57",
				"0.00",
				"0.00",
				"20.56",
				"2007-02-2312:00:46",
				"2007-02-2312:41:37",
				"Asking"});
		reportData2.addDataRow(new String[]{"T90098795(0)",
				"EURJPY",
				"Sell",
				"0.7",
				"159.46",
				"159.38",
				"5600.00",
				"JPY",
				"121.44",
				"0.00",
				"0.00",
				"46.11",
				"2007-02-2312:42:25",
				"2007-02-2314:51:45",
				"Asking"});
		reportData2.addDataRow(new String[]{"T90098800(0)",
				"EURJPY",
				"Buy",
				"0.3",
				"159.38",
				"159.39",
				"300.00",
				"JPY",
				"121.50",
				"0.00",
				"0.00",
				"2.47",
				"2007-02-2314:51:45",
				"2007-02-2314:55:26",
				"Asking"});
		reportData2.addDataRow(new String[]{"T90098801(0)",
				"GBPJPY",
				"Sell",
				"0.5",
				"237.64",
				"237.52",
				"6000.00",
				"JPY",
				"121.56",
				"0.00",
				"0.00",
				"49.36",
				"2007-02-2314:58:54",
				"2007-02-2318:32:29",
				"Asking"});
		reportData2.addDataRow(new String[]{"T90098994(0)",
				"EURJPY",
				"Sell",
				"0.8",
				"159.20",
				"159.54",
				"-27200.00",
				"JPY",
				"121.14",
				"0.00",
				"0.00",
				"-224.53",
				"2007-02-2319:00:00",
				"2007-02-2400:06:51",
				"Margin"});
		reportData2.addDataRow(new String[]{"T90099002(0)",
				"GBPJPY",
				"Sell",
				"0.1",
				"237.64",
				"237.49",
				"1500.00",
				"JPY",
				"120.90",
				"0.00",
				"-2.30",
				"0.11",
				"2007-02-2400:13:12",
				"2007-02-2609:33:21",
				"Asking"});
		reportData2.addDataRow(new String[]{"T90099004(0)",
				"GBPJPY",
				"Sell",
				"0.1",
				"237.70",
				"237.48",
				"2200.00",
				"JPY",
				"120.90",
				"0.00",
				"-2.30",
				"5.90",
				"2007-02-2401:18:25",
				"2007-02-2609:34:14",
				"Asking"});
		reportData2.addDataRow(new String[]{"T90099889(0)",
				"EURJPY",
				"Sell",
				"0.2",
				"159.37",
				"158.75",
				"12400.00",
				"JPY",
				"120.68",
				"0.00",
				"0.00",
				"102.75",
				"2007-02-2609:34:52",
				"2007-02-2621:01:52",
				"Asking"});
		reportData2.addDataRow(new String[]{"T90100225(0)",
				"\ufffd\ufffd\ufffd\ufffd",
				"Sell",
				"0.2",
				"158.65",
				"158.28",
				"7400.00",
				"JPY",
				"120.20",
				"0.00",
				"-1.00",
				"0.56",
				"2007-02-2623:10:09",
				"2007-02-2715:59:01",
				"Asking"});
		reportData2.addDataRow(new String[]{"TOTAL",
				"172",
				"",
				"152.9",
				"",
				"",
				"",
				"",
				"0.00",
				"-945.70",
				"2881.56",
				"",
				"",
				"",
				""});
		reportsr.add(reportData2);

		OpenPosSummary summary = new OpenPosSummary();
		// The typed zero-length array makes toArray return a ReportData[] instead of Object[].
		summary.setReportData((ReportData[])reportsr.toArray(new ReportData[0]));
		
		JFrame frame = new JFrame();
		// Closing the window ends the JVM.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(summary.getPanel(), BorderLayout.CENTER);
		
		JMenuBar menuBar = new JMenuBar();
		JMenu controlMenu = new JMenu("Contral");
		menuBar.add(controlMenu);
		// "print" calls printAsync; "parse" opens the XML file chooser and replaces the shown
		// report.
		controlMenu.add(new JMenuItem(new PrintReportAction("print", summary)));
		controlMenu.add(new JMenuItem(new ParseReportXmlAction("parse", summary)));
		frame.setJMenuBar(menuBar);
		frame.setSize(500, 500);
		frame.setVisible(true);
	}
}
