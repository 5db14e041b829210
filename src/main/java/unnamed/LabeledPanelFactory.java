package unnamed;

import allone.station.bank.ui.button.BC_PropItemHelpButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 工厂类,用来创建带标签的Panel.
 */
public class LabeledPanelFactory {
	
	/** 
	 * 两端带插座的Panel.
	 * @param label
	 * @param centralBoard
	 * @param labelWidth 标签宽度,若大于0设置其宽度.
	 * @param hAlignment 标签水平靠齐方式.SwingConstants
	 * @return
	 */
	public static JPanel labeledPanel(String label,Component centralBoard,int labelWidth,int hAlignment){
		return labeledPanel(label, centralBoard, labelWidth, hAlignment, null);
	}
	
	/** 
	 * 两端带插座的Panel.
	 * @param text
	 * @param centralBoard
	 * @param labelWidth 标签宽度,若大于0设置其宽度.
	 * @param font -label font
	 * @param hAlignment 标签水平靠齐方式.SwingConstants
	 * @return
	 */
	public static JPanel labeledPanel(String text,Component centralBoard,int labelWidth,int hAlignment,Font font){
		JPanel p = new JPanel(new BorderLayout(20, 5));
		JLabel l = new JLabel(text,hAlignment);		
		if (font != null){
			l.setFont(font);
		}
		if(labelWidth > 0)
			l.setPreferredSize(new Dimension(labelWidth,l.getPreferredSize().height));
		p.add(l,BorderLayout.WEST);
		p.add(centralBoard);
		return p;
	}
	
	
	/** 
	 * 两端带插座的Panel.
	 * @param text
	 * @param centralBoard
	 * @param rightCompo
	 * @param labelWidth
	 * @param hAlignment
	 * @return
	 */
	public static JPanel labeledPanel(String text, Component centralBoard, Component rightCompo, int labelWidth, int hAlignment){
		return labeledPanel(text, centralBoard, rightCompo, labelWidth, hAlignment, null);
	}
		

	/** 
	 * 两端带插座的Panel.
	 * @param text
	 * @param centralBoard
	 * @param rightCompo
	 * @param labelWidth
	 * @param font -label font
	 * @param hAlignment
	 * @return
	 */
	public static JPanel labeledPanel(String text, Component centralBoard, Component rightCompo, int labelWidth, int hAlignment, Font font){
		JPanel p = new JPanel(new BorderLayout(20, 5));
		JLabel l = new JLabel(text,hAlignment);		
		if (font != null){
			l.setFont(font);
		}
		if(labelWidth > 0)
			l.setPreferredSize(new Dimension(labelWidth,l.getPreferredSize().height));
		p.add(l,BorderLayout.WEST);
		p.add(centralBoard,BorderLayout.CENTER);
		p.add(rightCompo,BorderLayout.EAST);
		return p;
	}
	
	/** 
	 * Adds help button at east.
	 * @param c
	 * @param helpText
	 * @return
	 */
	public static JPanel panelWithHelp(Component c,String helpText){
		JPanel p = new JPanel(new BorderLayout());
		BC_PropItemHelpButton helpBtn = new BC_PropItemHelpButton();
		helpBtn.setValues(helpText);
		p.add(c);
		p.add(helpBtn,BorderLayout.EAST);
		return p;
	}
}
