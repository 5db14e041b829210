/*
 * Menu action that lets the user pick an XML file, reads it with the platform default charset into
 * one string and passes that to setReportXml. A read error is shown in a message dialog and the
 * report stays unchanged.
 */
package allone.component.report;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class ParseReportXmlAction extends AbstractAction {
	private final OpenPosSummary report;

	ParseReportXmlAction(String name, OpenPosSummary summary) {
		super(name);
		this.report = summary;
	}
	
	public void actionPerformed(ActionEvent e) {
		// Cancelling the dialog leaves the current report untouched.
		JFileChooser fileChooser = new JFileChooser("E:\\");
		fileChooser.setFileFilter(new ConfigNotifier(this));
		if (fileChooser.showOpenDialog(report.getPanel())==JFileChooser.APPROVE_OPTION) {
			File file = fileChooser.getSelectedFile();
			BufferedReader reader = null;
			StringBuffer sb = null;
			try {
				reader = new BufferedReader(new FileReader(file));
				sb = new StringBuffer();
				String ss = null;
				while ((ss = reader.readLine())!=null) {
					sb.append(ss);
					// readLine strips line terminators, so each line gets CRLF back before
					// parsing.
					sb.append("\r\n");
				}
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(report.getPanel(), ex.toString());
				return;
			} finally {
				try {
					// If opening the file failed, reader is still null and the resulting exception
					// is swallowed here.
					reader.close();
				} catch (Exception ex) {
				}
			}
			report.setReportXml(sb.toString());
		}
	}
}
