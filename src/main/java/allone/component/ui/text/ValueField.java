/*
 * Builds a row with a checkbox, a numeric input and a label such as " < 25.52" that shows the
 * bound the value is compared against. The input stays read-only until the checkbox is ticked.
 * Each document edit reaches onFieldDataChange, and that call, like setBaseLine and setLessThan,
 * reruns isLegal and paints the text black when the value passes the strict comparison and red
 * when it fails.
 */
package allone.component.ui.text;

import allone.component.ui.document.NumberDocument;
import com.jidesoft.swing.JideBoxLayout;
import allone.component.utils.AONumberUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ValueField extends JPanel{

	private static final long serialVersionUID = -3066996242337958010L;
	
	/**
	 * Package-private so ValueFieldItemListener can read the selection and toggle the input's
	 * editability.
	 */
	JCheckBox selectCheckBox;
	
	JTextField inputField;
	
	private JLabel baselineLabel;
	
	private String labelText;
	
	private double baseLine;
	
	private boolean lessThan;
	
	private int fraction;
	
	/**
	 * Components must exist before layoutComponent runs, because the layout adds what
	 * initComponent builds.
	 */
	public ValueField(String labelText,double baseLine,int fraction,boolean lessThan){
		this.labelText = labelText;
		this.baseLine = baseLine;
		this.lessThan = lessThan;
		this.fraction = fraction;
		initComponent();
		layoutComponent();
	}
	
	private void initComponent(){
		initSelectBox();
		initField();
		baselineLabel = new JLabel();
		baselineLabel.setPreferredSize(new Dimension(50,20));
		this.updateBaselineLabel();
		
	}
	
	private void updateBaselineLabel(){
		StringBuilder sb = new StringBuilder();
		sb.append((lessThan ? " < " : " > ")).append(AONumberUtil.formatDouble(baseLine, fraction));
		baselineLabel.setText(sb.toString());
	}
	
	private void initSelectBox(){
		selectCheckBox = new JCheckBox(labelText);
		selectCheckBox.setOpaque(false);
		selectCheckBox.setFont(new Font("Dialog", Font.BOLD, 12));
		selectCheckBox.setSelected(false);
		selectCheckBox.addItemListener(new ValueFieldItemListener(this));
	}
	
	private void initField(){
		inputField = new JTextField(18);
		inputField.setEditable(false);
		// The listener is attached after setDocument; a listener on the field's default document
		// would stop hearing edits once that document is replaced.
		inputField.setDocument(new NumberDocument(NumberDocument.NUMBERTYPE_DOUBLE,100,fraction));
		inputField.getDocument().addDocumentListener(new ValueFieldDocumentListener(this));
	}
	
	final void onFieldDataChange(){
		updateLegalUI();
	}
	
	public void setLessThan(boolean lessThan){
		this.lessThan = lessThan;
		this.updateBaselineLabel();
		this.updateLegalUI();
	}
	
	private void updateLegalUI(){
		boolean legal = this.isLegal();
		inputField.setForeground(legal ? Color.BLACK : Color.RED);
		repaint();
	}
	
	private void layoutComponent(){
		this.setLayout(new BorderLayout());
		this.add(this.createKVComponent(selectCheckBox, createWorkspace()));
	}
	
	public JPanel createKVComponent(Component key,Component value){
		JPanel panel = new JPanel(new BorderLayout(1,1));
		panel.add(key,BorderLayout.WEST);
		// Every key gets the same 103 by 27 preferred size, so keys built here share one width.
		key.setPreferredSize(new Dimension(103,27));
		panel.add(value);
		return panel;
	}
		
	/**
	 * Strict test with a 0.0000005 margin: with lessThan and a baseline of 25.52, 25.51 passes but
	 * 25.5199999 fails because the gap is only 0.0000001; equal values fail in both modes.
	 */
	public boolean isLegal(){
		double value = getValue();
		if(lessThan){
			if(value < baseLine && (baseLine - value) > 0.0000005){
				return true;
			}else{
				return false;
			}
		}
		if(value > baseLine && (value - baseLine) > 0.0000005){
			return true;
		}
		return false;
	}
	
	public double getValue(){
		double value;
		try{
			value = Double.parseDouble(inputField.getText()); 
		}catch (NumberFormatException e) {
			// Unparseable text, including an empty field, becomes -1, so an empty field passes a
			// less-than check against a positive baseline and fails a greater-than one.
			value = -1f;
		}
		return value;
	}
	
	private JComponent createWorkspace() {
		 JPanel panel = new JPanel();
		 // horizontal box layout with a gap of 3
		 panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.X_AXIS, 3));
		 panel.add(inputField);
		 // The "fix" constraint keeps the label at its preferred size while the input takes the
		 // remaining width.
		 panel.add(baselineLabel, "fix");		
		 return panel;
	}
	
	public void setBaseLine(double base){
		this.baseLine = base;
		this.updateBaselineLabel();
		this.updateLegalUI();
	}
	
	
	public void setFieldValue(double value){
		// setText goes through the document, so the document listener also recolors the text for
		// the new value.
		inputField.setText(AONumberUtil.formatDouble(value,fraction));
		repaint();
	}
	
	public boolean isSelected(){
		return selectCheckBox.isSelected();
	}
	
	public void setSelected(boolean selected){
		selectCheckBox.setSelected(selected);
	}
	
	public static void main(String[] args){
		final JFrame frame = new JFrame();  
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );  
		frame.getContentPane().setLayout(new BorderLayout());
		ValueField field = new ValueField("IDT ", 25.52, 2, true);
		frame.getContentPane().add(field);
		frame.pack();  
		frame.setLocationRelativeTo( null );  
		frame.setVisible( true );  
	}
}
