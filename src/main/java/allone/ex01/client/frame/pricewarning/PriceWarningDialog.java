/*
 * Single shared, non-modal dialog wrapping a PriceWarningPanel, created lazily with the main frame
 * as owner. showDialog either creates it or reconfigures the existing one with an instrument and a
 * flag for the config panel, then makes it visible. getInstance creates it with no instrument and
 * the config panel hidden, without showing it.
 */
package allone.ex01.client.frame.pricewarning;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;

public class PriceWarningDialog extends JDialog {

	private static final long serialVersionUID = 2526040334199865004L;

	private static PriceWarningDialog instance;

	public static PriceWarningDialog getInstance() {
		if (instance == null)
			instance = new PriceWarningDialog(MainFrame.getInstance(), null, false, false);
		return instance;
	}

	public static void showDialog(String instrument, boolean showWarningCfgPanel) {
		if (instance == null) {
			instance = new PriceWarningDialog(MainFrame.getInstance(), instrument, showWarningCfgPanel, false);
		}
		else {
			instance.setInitParam(instrument, showWarningCfgPanel); //如果未构造 则构造时一次性设置
		}
		instance.setVisible(true);
	}

	/**
	 * setInitParam runs after initComponent because it uses mktPanel.
	 */
	private PriceWarningDialog(Frame frame, String instrument, boolean showWarningCfgPanel, boolean modal) {
		super(frame, Lang.DialogTitle_PriceWarning, modal);

		initComponent();
		layoutComponent();

		setInitParam(instrument, showWarningCfgPanel);

		addWindowListener(new PriceWarningDialogWindowListener(this));
	}

	private void initComponent() {
		mktPanel = new PriceWarningPanel();
	}

	private void setInitParam(String instrument, boolean showWarningCfgPanel) {
		mktPanel.setInstrument(instrument);

		mktPanel.showPriceWarningCfgPanel(showWarningCfgPanel);
	}

	private void layoutComponent() {
		getContentPane().add(mktPanel);

		setSize(new Dimension(500, 400));
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = getSize();
		// Centres the 500x400 dialog on screen; on a 1920x1080 screen it lands at (710, 340).
		setLocation((screenDim.width - size.width) / 2, (screenDim.height - size.height) / 2);
	}

	/**
	 * Null unless the dialog exists and is currently showing; otherwise returns the panel's
	 * displayed instrument.
	 */
	public static String getDiaplayInstrument() {
		if (instance == null || !instance.isShowing())
			return null;
		PriceWarningPanel mktPanel2 = instance.mktPanel;
		if (mktPanel2 == null)
			return null;
		return mktPanel2.getDiaplayInstrument();
	}

	private PriceWarningPanel mktPanel;

}
