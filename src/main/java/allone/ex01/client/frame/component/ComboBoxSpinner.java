/*
 * Edits a float through an editable combo box installed as the editor of a JSpinner with an
 * unbounded integer model. Every value change goes through setCurrentValue, which stores
 * _currentValue, writes the formatted text back into the box and notifies the registered
 * ChangeListeners. resetComboBox rebuilds the item list from the presets that fit the range and
 * step and pads it toward itemCount. It then puts the spinner back to 0 and resyncs the value from
 * the selected item. setValueFlag and resetflag together keep nested updates from re-entering
 * setCurrentValue.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.util.DecimalUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * A spinner control with an editable combo box for setting float value,
 * you can define the precision, stepsize, item count of combobox, value range, and provide some preset items.
 */

public class ComboBoxSpinner extends JPanel {

	/**
	 * editable combo box. DO NOT reset the model to this box
	 */

	JComboBox box;
    JSpinner spinner;
	/**
	 * number of items displayed on combobox.
	 */
	private int itemCount;
	/**
	 * step size of the spinner, preset items must be a multiple of it
	 */
	private float minStep = 0.1f;

	/**
	 * Sorted in place by resetComboBox, so the caller's array is reordered.
	 */
	private float[] presetItems;

	/**
	 * digits used to prevent numeric error.
	 */
	private int digits;
	private float minValue;
	private float maxValue;
	
	
	private float _currentValue ;
	
	private List changeLisenerList = new ArrayList();
	
	int origSpinnerValue;
	/**
	 * the result of <code>getSelectedItem().toString()</code> is the real value,
	 * prevent <code>box.setSelectedIndex(..)</code> to reset this attr
	 */
	boolean setValueFlag = false ;
	/**
	 * True while resetComboBox rebuilds the items; it lets setCurrentValue run even when
	 * setValueFlag is set.
	 */
	boolean resetflag = false;

    @Override
    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }

	public ComboBoxSpinner() {
		this(0, null, 1, 0.1f, 100f, 0.1f);
	}
	
	public ComboBoxSpinner( int itemCount,
			float[] presetItems, int digits, float minValue, float maxValue,float defStep) {
		this.itemCount = itemCount;
		this.presetItems = presetItems;
		this.digits = digits;
		this.minStep = defStep;
		this.minValue= minValue;
		this.maxValue= maxValue;
		
		initComponent();
		layoutComponent();

		resetItems();
	}

	public ComboBoxSpinner(float value,int itemCount,
			float[] presetItems, int digits, float minValue, float maxValue,float defStep) {
		this.itemCount = itemCount;
		this.presetItems = presetItems;
		this.digits = digits;
		this.minStep = defStep;
		this.minValue= minValue;
		this.maxValue= maxValue;

		initComponent();
		layoutComponent();
		
		box.setSelectedItem(DecimalUtil.formatDoubleParam(value, digits));
	}
	
	public void setValue (float value){
        box.setSelectedItem(DecimalUtil.formatDoubleParam(value, digits));
	}


	final void setCurrentValue(float value, boolean updateBox){
		// Calls that arrive while another update is in progress are dropped unless a reset is
		// running, for example calls from listeners fired by box.setSelectedItem below.
		if (setValueFlag&&!resetflag)return;
		// With digits 1 the threshold is 0.01: a change from 2.0 to 2.1 fires the listeners, while
		// a float drift of 0.001 is ignored.
		if (Math.abs(_currentValue - value) > Math.pow(0.1, digits+1)){//notify listeners only when value is truly changed
			setValueFlag = true;
			try {
				_currentValue = value;
				if (updateBox) {
					box.setSelectedItem(DecimalUtil.formatDoubleParam(value, digits));
				}
				notifyChangeListener();
			} finally {
				setValueFlag = false;
			}
		}
	}

	private void initBox (){
		box = new JComboBox();
		box.setEditable(true);
		box.addActionListener(new ComboBoxEditListener(this));
	}
	
	private void initSpinner() {
        spinner = new JSpinner(new SpinnerNumberModel(0,Integer.MIN_VALUE,Integer.MAX_VALUE,1));
        spinner.setEditor(box);
        origSpinnerValue = ((Integer)spinner.getValue()).intValue();
        spinner.addChangeListener(new SpinnerChangeListener(this));
	}

	private void initComponent() {
		initBox();
		initSpinner();
        resetItems();
        setDigits(digits);
	}

	protected void decreaseStep() {
		float newValue = _currentValue - minStep;
		if (newValue < minValue) {
			newValue = minValue;
		}
		setCurrentValue(newValue,true);
	}

	/**
	 * Clamped at maxValue: 99.95 plus a step of 0.1 gives 100 when maxValue is 100.
	 */
	protected void increaseStep() {
		float newValue = _currentValue + minStep;
		if (newValue > maxValue) {
			newValue = maxValue;
		}
		setCurrentValue(newValue,true);
	}

	private void layoutComponent() {
        setLayout(new BorderLayout());
        add(spinner);
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
		resetItems();
	}
	
	public void setMinStep( float minStep){
		this.minStep = minStep;
		resetItems();
	}
	
	public void setPresetItems (float [] presetItems){
		this.presetItems = presetItems;
		resetItems();
	}
	
	/**
	 * Each call replaces the editor's document, so the document listener is attached to the new
	 * document. Items are then rebuilt and the value is resynced from the selected item, with
	 * parse failures ignored.
	 */
	public void setDigits (int digits){
		this.digits = digits;
		((JTextComponent)box.getEditor().getEditorComponent()).setDocument(
                new NumberDocument(NumberDocument.NUMBERTYPE_DOUBLE,10,digits));
		((JTextComponent)box.getEditor().getEditorComponent()).getDocument().addDocumentListener(createDocumentListener());
		resetItems();
		try {
			setCurrentValue(Float.parseFloat(box.getSelectedItem() + ""),true);
		} catch (Exception e) {
		}
	}
	
	final boolean isVaidValue(String text){
		float parseFloat = Float.parseFloat(text);
		
		int scale = (int) Math.pow(10, digits);
		
		// scale is 10^digits and each product is truncated to int. With digits 1, range 0..100 and
		// step 0.5, "2.5" gives 25, which lies inside 0..1000, and 25 % 5 == 0, so it is valid.
		// minStep * scale must truncate to a nonzero int, or the modulus throws.
		return ((int) (parseFloat * scale) >= (int) (minValue * scale)&& 
				(int) (parseFloat * scale) <= (int) (maxValue * scale) && 
				(int) (parseFloat * scale) % (int) (minStep * scale) == 0);
	}

	protected void resetItems(){
        resetComboBox();
	}
	
	
	private void resetComboBox() {
		resetflag = true ;
		
		try {
			int i;
			box.removeAllItems();
			
			if (presetItems != null){
				Arrays.sort(presetItems) ;
			}
			int scale = (int) Math.pow(10, digits);
			// A preset is kept only if it is at least minValue and a multiple of minStep, up to
			// itemCount items. Because the array is sorted, the first preset above maxValue ends
			// the method through the finally block.
			for (i = 0; presetItems != null && i < presetItems.length; i++) {
				if (presetItems[i] >= minValue) {
					if ((int) (presetItems[i] * scale) % (int) (minStep * scale) == 0) {
						if (box.getItemCount() < itemCount) {

							if (presetItems[i] > maxValue)return;
							
							// don't use : box.addItem(v+"");
							box.addItem(DecimalUtil.formatDoubleParam(
									presetItems[i], digits));

						} else {
							break;
						}
					}
				}
			}

			if (box.getItemCount() > 0 && box.getItemCount() < itemCount) {
				int add = itemCount - box.getItemCount();
				float startv = Float.parseFloat(box.getItemAt(box
						.getItemCount() - 1)
						+ "");
				if (box.getItemCount() > 1) {

					// Two or more items continue their last spacing: 1.0 and 2.0 with itemCount 4
					// add 3.0 and 4.0, returning at the first value above maxValue.
					float step = startv
							- Float
									.parseFloat(box.getItemAt(box
											.getItemCount() - 2)
											+ "");

					for (int j = 1; j <= add; j++) {
						float v = startv + step * j;
						if (maxValue< v)return;
						box.addItem(DecimalUtil
								.formatDoubleParam(v, digits));
					}
				} else {
					float step ;
					// A single item steps by minStep, or by ten times minStep when minStep is
					// below 1: preset 0.5 with minStep 0.1 adds 1.5, 2.5 and so on.
					if (minStep>=1){
						step= minStep; 
					} else {
						step= minStep*10;
					}
					for (int j = 1; j <= add; j++) {
						float v = startv + step * j;
						if (maxValue < v)
							break;
						box.addItem(DecimalUtil.formatDoubleParam(v,digits));
					}
				}
			}
		} finally{
			// Runs even after an early return. An empty box yields "null", whose parse failure is
			// swallowed, leaving the value unchanged.
			spinner.setValue(0);
			resetflag=false;
			try {
				setCurrentValue(Float.parseFloat(box.getSelectedItem() + ""),true);
			} catch (Exception e) {
			}
		}
	}

	public void setValueRange(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        resetItems();
	}
	

	public float getMinValue(){
		return minValue;
	}
	
	public float getMaxValue(){
		return maxValue;
	}
	
	private DocumentListener createDocumentListener() {
		return new ComboBoxDocumentListener(this);
	}

	public boolean isValueValid() {
		return isVaidValue(box.getSelectedItem() + "");
	}

	/**
	 * Reads the editor text directly, so it reflects typing not yet committed as the selected
	 * item; empty text throws NumberFormatException.
	 */
	public float getSelectedValue() {
		return Float.parseFloat(((JTextComponent)box.getEditor().getEditorComponent()).getText());
	}
	
	final void notifyChangeListener() {
		// Copies the list first so a listener may add or remove listeners while being notified;
		// each listener gets its own ChangeEvent.
		ChangeListener[] l = (ChangeListener[]) changeLisenerList
				.toArray(new ChangeListener[] {});
		for (int i = 0; i < l.length; i++){
			ChangeEvent e = new ChangeEvent(this);
			l[i].stateChanged(e);
		}
	}
	
	public void addChangeListener(ChangeListener l){
		changeLisenerList.add(l);
	}
	
	public void removeChangeListener(ChangeListener l){
		changeLisenerList.remove(l);
	}

}
