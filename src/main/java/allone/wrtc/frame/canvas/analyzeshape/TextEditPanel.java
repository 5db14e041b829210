/*
 * Edits notation text with a font-family, size and style combo row above a FontPanel preview. Each
 * selection updates the matching choice field and rebuilds the preview font from all three, and
 * getChangedFont returns that font. setChangedFont moves the combos to match a given font, and the
 * static doWork uses the panel alone as a modal dialog to edit a shape's text and font.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TextEditPanel extends JPanel 
	implements ItemListener
{
	/**
	 * Public and mutable, shared by every panel; the first entry is the default family.
	 */
	public static String fontNames[] = 
	{ "宋体", "仿宋_GB2312", "楷体_GB2312", 
		"黑体","幼圆","Times New Roman","Verdana" 
	};

	JLabel fontLabel;
	JLabel sizeLabel; 
	JLabel styleLabel;
	Color color;
	FontPanel fontC;
	JComboBox fonts, sizes, styles;
	int index = 0;
	String fontchoice = "fontchoice";
	/**
	 * PLAIN, BOLD, ITALIC and BOLD & ITALIC sit at indices 0 to 3, matching Font.PLAIN, BOLD,
	 * ITALIC and BOLD|ITALIC, so the index is passed on as the style.
	 */
	int stChoice = 0;
	String siChoice = "10";

	private AnalyzeShape analyzeShape;
	public TextEditPanel(AnalyzeShape analyzeShape)
	{
		this.analyzeShape = analyzeShape;
		setBorder(BorderFactory.createTitledBorder(
			WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Notation)));

		setLayout(new BorderLayout());
		JPanel pl = new JPanel();
		JPanel pl_1 = new JPanel();
		JPanel pl_2 = new JPanel();
		JPanel pl_3 = new JPanel();
		JPanel pl_2_3 = new JPanel();
		pl.setLayout(new BorderLayout());
		pl_1.setLayout(new GridLayout(1, 1));
		pl_2.setLayout(new GridLayout(1, 1));
		pl_3.setLayout(new GridLayout(1, 1));
		pl_2_3.setLayout(new BorderLayout());
		pl.add("West", pl_1);
		pl_2_3.add("West", pl_2);
		pl_2_3.add("Center", pl_3);
		pl.add("Center", pl_2_3);
		add("North", pl);

		String fontlist[] = fontNames;
		this.fonts = new JComboBox(fontlist);
		this.fonts.setMaximumRowCount(9);
		this.fonts.addItemListener(this);
		this.fontchoice = fontlist[0];
		pl_1.add(this.fonts);
		this.sizes = new JComboBox(new Object[] { "10", "11", "12", "13", 
			"14", "15", "16", "17", "18", "19", "20", "21", "22", "23" });
		this.sizes.setMaximumRowCount(9);
		this.sizes.addItemListener(this);
		pl_2.add(this.sizes);
		this.styles = new JComboBox(new Object[] 
			{"PLAIN", "BOLD", "ITALIC", "BOLD & ITALIC"});
		this.styles.setMaximumRowCount(9);
		this.styles.addItemListener(this);
		this.sizes.setMaximumRowCount(9);
		pl_3.add(this.styles);
		this.fontC = new FontPanel();
		this.fontC.setBackground(Color.white);
		add("Center", this.fontC);
	}

	/**
	 * Deselect events are skipped so each change is handled once.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() != ItemEvent.SELECTED) {
			return;
		}

		Object o = e.getSource();
		if (o == this.fonts) {
			this.fontchoice = ((String) this.fonts.getSelectedItem());
		} else if (o == this.styles) {
			this.index = this.styles.getSelectedIndex();
			this.stChoice = this.index;
		} else {
			this.siChoice = ((String) this.sizes.getSelectedItem());
		}

		this.fontC.changeFont(this.fontchoice, this.stChoice, this.siChoice);
	}
	
	public void setColor(Color c) {
		this.color = c;
		this.fontC.setForeground(c);
	}

	public Font getChangedFont() {
		return this.fontC.thisFont;
	}

	/**
	 * The shown font and the font returned by getChangedFont are both set to the given font; later
	 * combo selections rebuild it from the current choices.
	 */
	public void setChangedFont(Font f) {
		this.fontC.setFont(f);
		String name = "";
		// A family not in the list leaves that combo unchanged, as does a size outside 10 to 23
		// below.
		for (int i = 0; i < this.fonts.getItemCount(); i++) {
			name = (String) this.fonts.getItemAt(i);
			if (f.getName().equals(name)) {
				// A changed selection fires itemStateChanged, which rebuilds the preview from
				// choice fields still holding old values; the assignments after the loops replace
				// that font with f.
				this.fonts.setSelectedIndex(i);
				break;
			}
		}

		for (int i = 0; i < this.sizes.getItemCount(); i++) {
			if (f.getSize() == new Integer((String) this.sizes.getItemAt(i)).intValue()) {
				this.sizes.setSelectedIndex(i);
				break;
			}
		}

		// The style value is the index itself, e.g. BOLD (1) selects the second entry.
		this.styles.setSelectedIndex(f.getStyle());
		this.fontchoice = f.getName();
		this.stChoice = f.getStyle();
		this.index = this.stChoice;
		this.siChoice = String.valueOf(f.getSize());
		this.fontC.thisFont = f;
		this.fontC.setFont(f);
	}

	public String getText() {
		return this.fontC.getText();
	}

	public void setText(String text) {
		this.fontC.setText(text);
	}

	public static void doWork(AnalyzeShape shape) 
	{
		// Built before the null check; the constructor only stores the shape.
		TextEditPanel panel = new TextEditPanel(shape);

		if (shape == null) {
			return;
		}

		panel.setColor(shape.getColor());
		panel.setText(shape.getText());
		panel.setChangedFont(shape.getFont());
		int val = JOptionPane.showOptionDialog(
			shape.getCanvas().getCanvas().getCanvasComponent(),
			panel, 
			WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Notation),
			JOptionPane.OK_CANCEL_OPTION, 
			JOptionPane.PLAIN_MESSAGE, 
			null, null, null);
		// Only text and font are written back; color is shown but not edited here.
		if (val == JOptionPane.OK_OPTION) {
			shape.setText(panel.getText());
			shape.setFont(panel.getChangedFont());
		}
	}
}
