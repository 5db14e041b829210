/*
 * Swing view that binds a check box to an ObservableState's ready flag and a number spinner to its
 * level. The panel registers itself as a listener on the model, and refresh copies model state
 * into the controls, re-queuing itself on the event thread when called elsewhere. User edits flow
 * back through CheckBoxActionListener and SpinnerChangeListener into onCheckBoxChanged and
 * onSpinnerChanged, which write to the model only when needed. Controls are built lazily, so any
 * getter may create them.
 */
package unnamed;

import allone.ex01.client.config.Lang;
import allone.ex01.station.comm.ui.spinner.NumberSpinner;
import allone.component.ui.document.ConstraintDocument;
import allone.component.ui.document.NumberTextValidator;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class FloatGapPanel {
	private ObservableState model;
	private JCheckBox checkBox;
	private JSpinner spinner;
	private JPanel panel;
	private boolean enabled = true;

	public FloatGapPanel(ObservableState model) {
		setModel(model);
		initialize();
	}
	
	/**
	 * Detaches from the old model before attaching to M, so the old one stops notifying this
	 * panel; a null M throws on addListener.
	 */
	public void setModel(ObservableState M) {
		if(model!=null) {
			model.removeListener(this);
			model = null;
		}
		this.model = M;
		this.model.addListener(this);
		this.refresh();
		
	}
	
	private void initialize() {
		this.refresh();
	}

	public ObservableState getModel() {
		return model;
	}

	public JComponent getCheckBox() {
		return this.ensureCheckBox();
	}

	public JComponent getSpinner() {
		return this.ensureSpinner();
	}

	public JPanel getPanel()
    {
        if (panel == null)
        {
            panel = new JPanel();
            panel.add(this.getCheckBox());
            panel.add(this.getSpinner());
            panel.setOpaque(false);
        }
        return panel;
    }

	/**
	 * When the model is not ready this returns Integer.MAX_VALUE instead of the stored level.
	 */
	public int getGapValue()
	{
		if(model.isReady()) {
			return model.getLevel();
		} else {
			return Integer.MAX_VALUE;
		}
	}

	public boolean isGapEnabled() {
		return model.isReady();
	}

	public void setGapEnabled(boolean var) {
		model.setReady(var);
	}

	/**
	 * Passes the value as text; readSpinnerValue parses non-Double values from their text when the
	 * spinner later reports a change.
	 */
	public void setGapValue(int value) {
		this.ensureSpinner().setValue(String.valueOf(value));

	}

	private JSpinner ensureSpinner() {
		if (spinner == null) {
			spinner = new NumberSpinner(
					0.00d, 0.00d, Double.MAX_VALUE, 1.00d, "#",4);
			spinner.addChangeListener(new SpinnerChangeListener(this));
			spinner.addAncestorListener(new SpinnerAncestorListener(this));
				
		}
		return spinner;
	}

	private JCheckBox ensureCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox();
			checkBox.setText(Lang.CommLabel_FloatGap_PricePairs);
			checkBox.addActionListener(new CheckBoxActionListener(this));
			checkBox.setOpaque(false);
			checkBox.setMargin(new Insets(0,0,0,0));
		}
		return checkBox;
	}

	/**
	 * Writes only on a real difference, so refresh setting the spinner to the model level fires no
	 * redundant setLevel back.
	 */
	final void onSpinnerChanged() {
		int v2 = readSpinnerValue();
		int v = model.getLevel();
		if(v2 != v) {
			model.setLevel(v2);
		}
	}

	/**
	 * Doubles are truncated, e.g. 3.9 gives 3; other values are parsed from toString, and
	 * unparseable text yields 1.
	 */
	private int readSpinnerValue() {
		Object value = this.ensureSpinner().getValue();
		if(value instanceof Double) {
			return ((Double)value).intValue();
		} 
		String s = value.toString();
		try {
			return (int) Double.parseDouble(s);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * Ready with the box checked needs no write; every other case copies the box state, e.g. ready
	 * but unchecked sets ready false.
	 */
	final void onCheckBoxChanged() {
		boolean b = ensureCheckBox().isSelected();
		if(model.isReady() && b) {
			
		} else {
			model.setReady(b);
		}
	}

	/**
	 * Components are touched only on the event dispatch thread; any other caller queues a
	 * RefreshTask that calls back here there.
	 */
	public void refresh() {
		if (SwingUtilities.isEventDispatchThread()) {
			this.ensureSpinner().setValue(model.getLevel());			
			this.ensureCheckBox().setSelected(model.isReady());
			this.ensureSpinner().setEnabled(enabled && model.isReady());
		} else {
			SwingUtilities.invokeLater(new RefreshTask(this));
		}
	}

	/**
	 * Disabling switches both controls off directly; enabling goes through refresh, so the spinner
	 * comes back only if the model is also ready.
	 */
	public void setControlsEnabled(boolean enabled) {
		this.enabled = enabled;
		this.ensureCheckBox().setEnabled(enabled);
		if (!enabled) {
			this.ensureSpinner().setEnabled(enabled);
		} else {
			this.refresh();
		}
	}

	public void detach() {
		model.removeListener(this);		
	}
	
	/**
	 * Demo frame with a panel on a fresh model and a numeric field limited to 0 through
	 * Integer.MAX_VALUE; closing it exits the JVM.
	 */
	public static void showDemo(String[] args) {

        ObservableState model2 = new ObservableState("");
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        frame.getContentPane().setLayout(new BorderLayout());

        FloatGapPanel fgp = new FloatGapPanel(model2);
        frame.getContentPane().add(fgp.getPanel(), BorderLayout.NORTH);

        JTextField tf = new JTextField(5);
        tf.setDocument(new ConstraintDocument(new NumberTextValidator(false, 0, 2.147483647E9)));
        frame.getContentPane().add(tf,BorderLayout.SOUTH);
        
        frame.setSize(200, 100);
        frame.setVisible(true);
    }
}
