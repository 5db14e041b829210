/*
 * Edits one named int value in a text field beside a label. The text field is seeded from the
 * constructor value, and getDoubelValue parses the current text as an int, falling back to that
 * constructor value whenever parsing fails.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BasicIntParamPanel extends JPanel {

	private static final long serialVersionUID = 3333786377913141966L;
	
	private String key = null;
	private String label = null;
	private int  value =   0;
    
	private JTextField textField;
	private JLabel textLabel ;
	private int labelWidth = 0 ;
	
	public BasicIntParamPanel(String key , String label,int value ){
		this(key, label, value, 0);
	}
	
	/**
	 * A labelWidth of zero or less leaves the label at its natural width.
	 */
	public BasicIntParamPanel(String key , String label,int value ,int labelWidth ){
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
 		// The field is still empty here, so parsing fails and the constructor value is shown, e.g.
 		// 10 becomes "10".
 		textField.setText(getValueString());
 		textLabel = new JLabel(label) ;
 		
 		textLabel.setMinimumSize(new Dimension(30,20));
 		
 		if(labelWidth>0){
 			// A label not yet laid out has size 0 by 0, so only the width comes from labelWidth;
 			// BorderLayout sets a WEST child's height itself.
 			Dimension size = textLabel.getSize();
 			size.width = labelWidth ;
 			
 			textLabel.setPreferredSize(size);
 		}
 		
		add(textLabel,BorderLayout.WEST);
		add(textField);
		
	}
	
	/**
	 * Decimal or out-of-range text falls back to the constructor value: with value 10, "3.5" and
	 * "2147483648" both give 10, while " 7 " gives 7.
	 */
	public int getDoubelValue() {
		int v = value;
		try{
		 v = Integer.valueOf(textField.getText().trim());
		}catch (Exception e) {
		}
		return v ;
	}
	
 	
 	public String getValueString(){
		
		return getDoubelValue()+"";
	}

}
