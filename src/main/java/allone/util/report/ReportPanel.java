/*
 * Shows one or more reports as stacked sub-panels inside a Swing JPanel and prints them. Report
 * arrays come in either parsed from an XML string by loadXml or directly through setReports; each
 * call clears the old sub-panels, builds one SubReportPanel per report with the shared settings,
 * and lays them out in a one-column grid whose row sizes come from the sub-panels. Loading and
 * printing hold the same lock object, so a print started by printAsync on its own thread is never
 * interleaved with a reload. A main method shows sample reports in a frame with parse and print
 * menu items.
 */
package allone.util.report;

import allone.util.report.data.ReportData;
import allone.util.report.data.ReportParser;
import allone.util.report.layout.AGridLayout;
import allone.util.report.print.PrintPrepareDlg;
import allone.util.report.print.ReportPrinter;
import allone.util.report.sub.SubReportPanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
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
import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * 报表面板组件
 * 
 */
public class ReportPanel {
	/**
	 * The single settings object handed to every SubReportPanel and to ReportPrinter; getOptions
	 * returns this same instance, and its background color is read again on each layout.
	 */
	private ReportSettings options = new ReportSettings();
	/**
	 * Monitor guarding reports and subPanels during load, reset and print; package-private so
	 * PrintTask can synchronize on it.
	 */
	Object lock = new Object();
	/**
	 * Raw list of SubReportPanel objects in report order; index i becomes grid row i.
	 */
	private ArrayList subPanels = new ArrayList();

	private JPanel panel = new JPanel();

	/**
	 * Last array given to setReports, null after a clear or when null was passed; printAsync and
	 * hasReports test it.
	 */
	private ReportData[] reports;

	/**
	 * 默认构造器
	 */
	public ReportPanel() {
		// Failures while coloring the background are printed and swallowed, so construction still
		// yields a usable empty panel.
		try {
			initBackground();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析报表xml并加载
	 * 
	 * @param reportsXml
	 */
	public void loadXml(String reportsXml) {
		// Parsing also runs under the lock; setReports takes the same monitor again, which works
		// because Java monitors are reentrant.
		synchronized (this.lock) {
			ReportParser parser = new ReportParser();
			ReportData[] reports = parser.parseReports(reportsXml);
			setReports(reports);
		}
	}

	/**
	 * 装入多个报表数据
	 * 
	 * @param reports
	 *            报表数据
	 */
	public void setReports(ReportData[] reports) {
		synchronized (this.lock) {
			// Clearing must come first: clearPanels nulls reports, so the new array is assigned
			// after it, and old sub-panels are gone before new ones are added.
			clearPanels();
			this.reports = reports;
			// A null array leaves the panel empty with no layout pass; an empty array still runs
			// layoutPanels and produces no rows.
			if (reports != null) {
				for (int i = 0; i < reports.length; i++) {
					this.subPanels.add(new SubReportPanel(reports[i],
							this.options));
				}
				layoutPanels();
			}
		}
	}

	/**
	 * 清除所有子面板
	 * 
	 */
	private void clearPanels() {
		this.panel.removeAll();
		this.panel.revalidate();
		this.panel.repaint();
		// The list is emptied and then replaced, so a reference to the old list ends empty and
		// stays detached from later additions.
		this.subPanels.clear();
		this.subPanels = new ArrayList();
		this.reports = null;
	}

	/**
	 * 重新生成已经保存的子面板
	 * 
	 */
	private void layoutPanels() {
		// The background is read from the settings on every layout, so a color changed through
		// getOptions shows on the next setReports.
		this.getPanel().setBackground(this.options.styles.getBackground());
		// Builds a comma-separated row spec with one entry per sub-panel except the last, which is
		// always x; an entry is the preferred height for a fixed-size sub-panel, otherwise its
		// share of distWeight, which sums the minimum row counts of all sub-panels, fixed and last
		// included. Example: minimum rows 2, 3 and 5 give distWeight 10 and rows 0.2,0.3,x; if the
		// first were fixed with preferred height 40, rows would be 40,0.3,x.
		String rows = "";
		int[] rowWeights = new int[this.subPanels.size()];
		int distWeight = 0;
		for (int i = 0; i < this.subPanels.size(); i++) {
			SubReportPanel sub = (SubReportPanel) this.subPanels.get(i);
			rowWeights[i] = sub.getMinRowNum();
			distWeight += rowWeights[i];
		}
		// With zero or one sub-panel no weights are written and the whole spec is x.
		if (rowWeights.length > 1) {
			for (int i = 0; i < rowWeights.length - 1; i++) {
				if (i != 0) {
					rows += ",";
				}
				SubReportPanel sub = (SubReportPanel) this.subPanels.get(i);
				if (sub.isInFixedSize())
					rows += sub.getPreferHeight();
				else
					rows += ((double) rowWeights[i]) / distWeight;
			}
			rows += ",x";
		} else {
			rows = "x";
		}
		// The grid uses the row spec above with a single * column spec; each sub-panel is then
		// placed with the constraint string (i,0).
		AGridLayout gl = new AGridLayout(rows, "*", 3, 3);
		this.panel.setLayout(gl);
		for (int i = 0; i < this.subPanels.size(); i++) {
			SubReportPanel sub = (SubReportPanel) this.subPanels.get(i);
			panel.add(sub, "(" + i + ",0)");
		}
		// doLayout positions the children at once and revalidate marks the panel for a full
		// re-layout, so the new grid shows without waiting for a resize.
		this.panel.doLayout();
		this.panel.revalidate();
	}

	private void initBackground() {
		this.getPanel().setBackground(this.options.styles.getBackground());
	}

	/**
	 * 获取面板组件,用于添加到GUI
	 * 
	 * @return
	 */
	public JPanel getPanel() {
		return this.panel;
	}

	/**
	 * 获取设置了的报表数据
	 * 
	 * @return
	 */
	public ReportData[] getReports() {
		return this.reports;
	}

	/**
	 * 获取面板的配置选项
	 * 
	 * @return options
	 */
	public ReportSettings getOptions() {
		return this.options;
	}

	/**
	 * 异步打印
	 * 
	 */
	public void printAsync() {
		// Does nothing without reports; otherwise returns at once while a new thread runs
		// PrintTask, which waits for the lock if a load is in progress.
		if (this.reports != null && this.reports.length != 0) {
			new Thread(new PrintTask(this)).start();
		}
	}

	/**
	 * 打印操作
	 * 
	 */
	final void doPrint() {
		// The progress dialog goes through startInit, endInit, startPrint, endPrint and dispose in
		// that order; with no print services only startInit and dispose run.
		PrintPrepareDlg dlg = new PrintPrepareDlg(this.getPanel());
		dlg.startInit();
		ReportPrinter printer = new ReportPrinter(this.reports, options);
		// Services are looked up for Printable jobs, the flavor the job is sent as, so
		// ReportPrinter must implement Printable for SimpleDoc to accept it.
		PrintService[] pservices = PrintServiceLookup.lookupPrintServices(
				DocFlavor.SERVICE_FORMATTED.PRINTABLE, null);
		// The print dialog fills pras with the user's choices, and the same set is then passed to
		// the job so those choices apply.
		PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
		DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
		DocAttributeSet aset = new HashDocAttributeSet();
		if (pservices.length > 0) {
			dlg.endInit();
			// The dialog opens at screen position 150,150 with the first service preselected.
			PrintService ps = ServiceUI.printDialog(null, 150, 150, pservices,
					pservices[0], flavor, pras);
			dlg.startPrint();
			if (ps == null) { // user cancelled the dialog
				dlg.endPrint();
				dlg.dispose();
				return;
			}
			DocPrintJob pj = ps.createPrintJob();
			// The printer object is wrapped as a Printable document; a PrintException is printed
			// and the progress dialog still reaches endPrint.
			Doc doc = new SimpleDoc(printer, flavor, aset);
			try {
				pj.print(doc, pras);
			} catch (PrintException e) {
				e.printStackTrace();
			}
			dlg.endPrint();
		}
		dlg.dispose();
	}

	/**
	 * 该组件是否具备报表数据
	 * 
	 * @return
	 */
	public boolean hasReports() {
		// True only for a non-null array holding at least one report.
		if (this.reports != null && this.reports.length > 0)
			return true;
		return false;
	}

	/**
	 * Demo entry point: three sample reports, the first with description lines only, shown in a
	 * 500 by 500 frame that exits the program on close.
	 */
	public static void main(String[] args) {
		ArrayList inputs = new ArrayList();
		ReportData data0 = new ReportData();
		data0.addDes("Report Test");
		data0.addDes("2007-5-11 4:00 -----  2007-05-12 4:00");
		data0.addDes("报表测试");
		inputs.add(data0);

		/* 下面启动测试 */
		ReportData data = new ReportData();
		data.addDes("Account report");
		data.addHeadCol("起始金额");
		data.addHeadCol("Deposit");
		data.addHeadCol("Withdrawal");
		data.addHeadCol("Adjust");
		data.addHeadCol("Charges");
		data.addHeadCol("IBComm");
		data.addHeadCol("ATComm");
		data.addHeadCol("TradeP+/L-");
		data.addHeadCol("CurrentBalance");
		data.addHeadCol("BalanceValue");
		data.addHeadCol("TotalRevalue");
		data.addHeadCol("Equity");
		data.addHeadCol("RequiredMargin");
		data.addHeadCol("UsedMargin");
		data.addHeadCol("UsableMargin");
		String[] ds = new String[] { "49.42", "2525.80", "0.00", "0.00", "0.00",
				"0.00", "0.00", "2881.52", "5456.74", "5456.74", "-282.84",
				"5173.90", "500.00", "500.00", "4673.90" };
		data.addDataRow(ds);
		inputs.add(data);

		ReportData data2 = new ReportData();
		data2.addDes("Settled Trades");
		data2.addHeadCol("Ticket#(S#)");
		data2.addHeadCol("Currency");
		data2.addHeadCol("Buy/Sell");
		data2.addHeadCol("Units");
		data2.addHeadCol("Open");
		data2.addHeadCol("Close");
		data2.addHeadCol("ConvP/L");
		data2.addHeadCol("ConvCur");
		data2.addHeadCol("ConvRate");
		data2.addHeadCol("Comm");
		data2.addHeadCol("Rollover");
		data2.addHeadCol("P/L");
		data2.addHeadCol("Open Date");
		data2.addHeadCol("Close Date");
		data2.addHeadCol("Reason");
		ds = new String[] { "T90098252(0)", "欧元日元", "Sell", "1.0", "158.82",
				"158.72", "10000.00", "JPY", "121.24", "0.00", "-15.00",
				"67.48", "2007-02-2200:01:36", "2007-02-2216:44:37", "Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "T90098532(0)", "EURJPY", "Sell", "1.0", "158.93",
				"159.48", "-55000.00", "JPY", "121.38", "0.00", "0.00",
				"-453.12", "2007-02-2223:03:49", "2007-02-2302:18:54",
				"Margin" };
		data2.addDataRow(ds);
		ds = new String[] { "T90098793(0)", "EURJPY", "Sell", "0.5", "159.53",
				"159.48", "2500.00", "JPY", "121.57", "0.00", "0.00", "20.56",
				"2007-02-2312:00:46", "2007-02-2312:41:37", "Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "T90098795(0)", "EURJPY", "Sell", "0.7", "159.46",
				"159.38", "5600.00", "JPY", "121.44", "0.00", "0.00", "46.11",
				"2007-02-2312:42:25", "2007-02-2314:51:45", "Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "T90098800(0)", "EURJPY", "Buy", "0.3", "159.38",
				"159.39", "300.00", "JPY", "121.50", "0.00", "0.00", "2.47",
				"2007-02-2314:51:45", "2007-02-2314:55:26", "Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "T90098801(0)", "GBPJPY", "Sell", "0.5", "237.64",
				"237.52", "6000.00", "JPY", "121.56", "0.00", "0.00", "49.36",
				"2007-02-2314:58:54", "2007-02-2318:32:29", "Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "T90098994(0)", "EURJPY", "Sell", "0.8", "159.20",
				"159.54", "-27200.00", "JPY", "121.14", "0.00", "0.00",
				"-224.53", "2007-02-2319:00:00", "2007-02-2400:06:51", "Margin" };
		data2.addDataRow(ds);
		ds = new String[] { "T90099002(0)", "GBPJPY", "Sell", "0.1", "237.64",
				"237.49", "1500.00", "JPY", "120.90", "0.00", "-2.30", "0.11",
				"2007-02-2400:13:12", "2007-02-2609:33:21", "Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "T90099004(0)", "GBPJPY", "Sell", "0.1", "237.70",
				"237.48", "2200.00", "JPY", "120.90", "0.00", "-2.30", "5.90",
				"2007-02-2401:18:25", "2007-02-2609:34:14", "Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "T90099889(0)", "EURJPY", "Sell", "0.2", "159.37",
				"158.75", "12400.00", "JPY", "120.68", "0.00", "0.00",
				"102.75", "2007-02-2609:34:52", "2007-02-2621:01:52",
				"Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "T90100225(0)", "哈哈", "Sell", "0.2", "158.65",
				"158.28", "7400.00", "JPY", "120.20", "0.00", "-1.00", "0.56",
				"2007-02-2623:10:09", "2007-02-2715:59:01", "Asking" };
		data2.addDataRow(ds);
		ds = new String[] { "TOTAL", "172", "", "152.9", "", "", "", "", "0.00",
				"-945.70", "2881.56", "", "", "", "" };
		data2.addDataRow(ds);
		inputs.add(data2);

		ReportPanel panel = new ReportPanel();
		// toArray with a typed empty array returns a ReportData[] of the list's size, so the cast
		// succeeds.
		ReportData[] outs = (ReportData[]) inputs.toArray(new ReportData[0]);
		panel.setReports(outs);
		JFrame frm = new JFrame();
		frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frm.getContentPane().add(panel.getPanel(), BorderLayout.CENTER);
		final AbstractAction parse = new AbstractAction("parse") {
			public void actionPerformed(ActionEvent e) {
				// The chooser opens at the given drive path and lists only directories and .xml
				// files.
				JFileChooser choos = new JFileChooser("E:\\");
				choos.setFileFilter(new XmlFileFilter());
				int re = choos.showOpenDialog(panel.getPanel());
				if (re == JFileChooser.APPROVE_OPTION) {
					File f = choos.getSelectedFile();
					BufferedReader br = null;
					StringBuffer buff = null;
					try {
						br = new BufferedReader(new FileReader(f));
						String line = null;
						buff = new StringBuffer();
						// Lines are rejoined with CRLF endings whatever the file used.
						while ((line = br.readLine()) != null) {
							buff.append(line);
							buff.append("\r\n");
						}
					} catch (Exception ex) {
						// On any read error the message is shown and nothing is loaded.
						JOptionPane.showMessageDialog(panel.getPanel(), ex.toString());
						return;
					} finally {
						try {
							// If the file could not be opened, br is still null and the resulting
							// NullPointerException is caught by the empty handler.
							br.close();
						} catch (Exception closeEx) {
						}
					}
					// Runs on the event thread after a successful read and replaces the reports
					// shown.
					panel.loadXml(buff.toString());
				}
			}
		};
		final AbstractAction print = new AbstractAction("print") {
			public void actionPerformed(ActionEvent e) {
				// Printing runs on its own thread, so the menu returns at once.
				panel.printAsync();
			}
		};

		JMenuBar bar = new JMenuBar();
		JMenu menu = new JMenu("Contral");
		bar.add(menu);
		menu.add(new JMenuItem(print));
		menu.add(new JMenuItem(parse));
		frm.setJMenuBar(bar);
		frm.setSize(500, 500);
		frm.setVisible(true);
	}
}
