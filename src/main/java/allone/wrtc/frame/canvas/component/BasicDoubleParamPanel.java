/*
 * Edits one named double value in a text field beside a label. The text field is seeded from the
 * constructor value, and getDoubelValue parses the current text, falling back to that constructor
 * value whenever parsing fails.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BasicDoubleParamPanel extends JPanel {

	private static final long serialVersionUID = 1887165908140518184L;
	
	private String key = null;
	private String label = null;
	private double value =   0;
    
	private JTextField textField;
	private JLabel textLabel ;
	private int labelWidth = 0 ;
	
	public BasicDoubleParamPanel(String key , String label,double value ){
		this(key, label, value, 0);
	}
	
	/**
	 * A labelWidth of zero or less leaves the label at its natural width.
	 */
	public BasicDoubleParamPanel(String key , String label,double value ,int labelWidth ){
		this.key = key ;
		this.label = label;
		this.value = value;
		this.labelWidth = labelWidth;
		
		BorderLayout l = new BorderLayout();
		l.setHgap(10);
		
		setLayout(l);
		
		initComponent() ;
	}
	
	public String getKey() {
		return key;
	}

	private void initComponent() {
	  
		textField = new JTextField() ;
 		// The field is still empty here, so parsing fails and the constructor value is shown in
 		// Double form, e.g. 2 becomes "2.0".
 		textField.setText(getValueString());
 		textLabel = new JLabel(label) ;
 		
 		textLabel.setMinimumSize(new Dimension(30,20));
 		
 		if(labelWidth>0){
 			// A label not yet laid out has size 0 by 0, so the preferred size is labelWidth wide
 			// and 0 high; BorderLayout stretches a WEST child to the panel's height anyway.
 			Dimension size = textLabel.getSize();
 			size.width = labelWidth ;
 			
 			textLabel.setPreferredSize(size);
 		}
 		
		add(textLabel,BorderLayout.WEST);
		add(textField);
		
	}
	
	/**
	 * Parses the trimmed text, e.g. " 3 " gives 3.0; any failure, such as empty text or "x" with
	 * value 1.5, returns 1.5.
	 */
	public double getDoubelValue() {
		double v = value;
		try{
		 v = Double.valueOf(textField.getText().trim());
		}catch (Exception e) {
		}
		return v ;
	}
	
 	
 	public String getValueString(){
		
		return getDoubelValue()+"";
	}

}
