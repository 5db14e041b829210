/*
 * Shows the details of one instrument in a tabbed property container and refuses any instrument
 * the registry cannot find. A static create-type switch chooses between two modes. In single mode,
 * one dialog is rebuilt for each instrument and hides on close; in new mode, each request gets a
 * fresh dialog that disposes on close. The static infoDialog reference holds the dialog most
 * recently built or reused, and getDiaplayInstrument reads it.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PropertyTabbedPaneContainer;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class InstrumentInfoDialog extends JDialog {

	public static final int DialogCreateType_Single =  0x01;
	public static final int DialogCreateType_New = 0x02;

	private String instrument = null;

	private PropertyTabbedPaneContainer container = null;
	
	/**
	 * Defaults to single mode, and nothing in this class changes it. initComponent reads it to
	 * choose between hide and dispose on close.
	 */
	private static int dialogCreateType = DialogCreateType_Single;
	private static InstrumentInfoDialog infoDialog;

	public static void showInstrumentInfoDialog(String instr) {
		//查询合约是否存在，如果不存在提示合约不存在不能查询。
		if (InstrumentRegistry.getInstance().findInstrument(instr) != null) {
			if (dialogCreateType == DialogCreateType_Single) {
				// getSingleDialog already builds the content, either through the constructor or
				// through setInstrument. The initComponent call that follows rebuilds it once more
				// before the dialog is shown.
				InstrumentInfoDialog infoDiag = getSingleDialog(instr);
				infoDiag.initComponent();
				infoDiag.setVisible(true);
			} else if (dialogCreateType == DialogCreateType_New) {
				InstrumentInfoDialog infoDiag = new InstrumentInfoDialog(MainFrame.getInstance(), instr, false);
				infoDiag.setVisible(true);
			}
		} else {
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					Lang.Error_InstrumentNotExist, Lang.TradeName_LookInstrumentInfo,
					JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	private InstrumentInfoDialog(Frame owner, String instr, boolean modal) {
		super(owner, Lang.DialogTitle_InstrumentInfo, modal);
		this.addWindowListener(new InstrumentInfoDialogWindowListener(this));
		//显示行情初始合约
		this.setInstrument(instr);
		// Every construction, in either mode, overwrites the static reference, so
		// getDiaplayInstrument reports the newest dialog.
		infoDialog = this;
		//先location居中 ，再显示
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension dim = toolkit.getScreenSize();//获得全屏的大小
		Dimension dialogdim = getSize();//获得窗口大小
		// setInstrument has already packed the content, so the packed size is centred. For
		// example, a 1920x1080 screen and a 600x400 dialog give (660, 340).
		int x = (dim.width - dialogdim.width) / 2;
		int y = (dim.height - dialogdim.height) / 2;
		this.setLocation(x, y);//窗口居中
	}

	private void setInstrument(String instr) {
		this.instrument = instr;
		this.initComponent();
	}
	
	private static InstrumentInfoDialog getSingleDialog(String instrument) {
		if (infoDialog == null) {
			infoDialog = new InstrumentInfoDialog(MainFrame.getInstance(), instrument, false);
			return infoDialog;
		} else {
			infoDialog.setInstrument(instrument);
			return infoDialog;
		}		
	}

	private void initComponent() {
		this.resetStatus();
		this.getContentPane().setBackground(ClientColor.Color_TableScroll_bg);
		// 设置窗口关闭操作
		if (dialogCreateType == DialogCreateType_Single) {
			this.setDefaultCloseOperation(HIDE_ON_CLOSE);
		} else if (dialogCreateType == DialogCreateType_New) {
			this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		}

		container = new PropertyTabbedPaneContainer(instrument);
		getContentPane().add(container);
		this.pack();
	}
	
	/**
	 * Empties the pane and drops the old container so that initComponent can add a fresh one for
	 * the current instrument.
	 */
	final void resetStatus() {
		getContentPane().removeAll();
		container = null;
	}
	
	public static String getDiaplayInstrument() {
		// Returns null when no dialog has been built, or when the last one is hidden or disposed.
		if(infoDialog == null || !infoDialog.isShowing()) {
			return null;
		}
		
		return infoDialog.instrument;
	}

}
