/*
 * Font and text editor for a region note: three combo boxes pick face, size and style, and a
 * FontPanel below previews the text in that font. The choices are kept in fontchoice, siChoice and
 * stChoice and pushed to the preview on every change. setChangedFont loads a Font into both the
 * combos and those fields, and getChangedFont reads the font the preview currently holds.
 */
package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.analyzeshape.FontPanel;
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
import javax.swing.JPanel;

public class RegionTextEditPanel extends JPanel implements ItemListener {
	public static String [] fontNames = new String[]{"宋体","仿宋_GB2312", "楷体_GB2312", "黑体", "幼圆", "Times New Roman", "Verdana"};
	
	/**
	 * Constructor that lays out the input panel.
	 */
	public RegionTextEditPanel() {
		super();
		this.setBorder(BorderFactory.createTitledBorder(
				WrtcLangCaptain.getLangItem(
								WrtcLang.Analyze_PropCfg_Notation)));
		this.setLayout(new BorderLayout());
		JPanel upPanel = new JPanel();
		JPanel levelfp = new JPanel();
		JPanel lowerfp = new JPanel();
		JPanel levelsp = new JPanel();
		JPanel levelttp = new JPanel();

		upPanel.setLayout(new BorderLayout());
		levelfp.setLayout(new GridLayout(1, 1));
		lowerfp.setLayout(new GridLayout(1, 1));
		levelsp.setLayout(new GridLayout(1, 1));
		levelttp.setLayout(new BorderLayout());

		upPanel.add(BorderLayout.WEST, levelfp);
		levelttp.add(BorderLayout.WEST, lowerfp);
		levelttp.add(BorderLayout.CENTER, levelsp);
		upPanel.add(BorderLayout.CENTER, levelttp);
		this.add(BorderLayout.NORTH, upPanel);

		// font.
		fonts = new JComboBox<String>(fontNames);
		fonts.setMaximumRowCount(9);
		fonts.addItemListener(this);
		// Matches the combo's initially selected first item, so the first change event already has
		// a real face name.
		fontchoice = fontNames[0];
		levelfp.add(fonts);

		// font size.
		String[] allsizes = new String[]{ "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23" };
		sizes = new JComboBox<String>( allsizes );
		sizes.setMaximumRowCount(9);
		sizes.addItemListener(this);
		sizes.setMaximumRowCount(9);
		lowerfp.add(sizes);

		// font style.
		String[] choices = new String[]{ "PLAIN","BOLD","ITALIC","BOLD & ITALIC" };
		styles = new JComboBox<String>(choices);
		styles.setMaximumRowCount(9);
		styles.addItemListener(this);
		levelsp.add(styles);

		fontC = new FontPanel();
		fontC.setBackground(Color.white);

		this.add(BorderLayout.CENTER, fontC);
	}

	/**
	 * Updates the font preview when a combo box selection changes.
	 */
	public void itemStateChanged(ItemEvent e) {
		// A combo change also fires a DESELECTED event for the old item; ignoring it avoids
		// rebuilding the preview font twice.
		if (e.getStateChange() != ItemEvent.SELECTED)
			return;
		Object o = e.getSource();
		if (o == fonts) {
			fontchoice = (String) fonts.getSelectedItem();
		} else if (o == styles) {
			index = styles.getSelectedIndex();
			stChoice = index;
		} else {
			// From font size selection.
			siChoice = (String) sizes.getSelectedItem();
		}
		fontC.changeFont(fontchoice, stChoice, siChoice);
	}

	public void setColor(Color color) {
		this.color = color;
		fontC.setForeground(color);
	}

	public Font getChangedFont() {
		return fontC.thisFont;
	}

	public void setChangedFont(Font font) {
		// The fields are set before the combos because each setSelectedIndex below fires
		// itemStateChanged, which rebuilds the preview from these fields.
		fontchoice = font.getName();
		stChoice = font.getStyle();
		siChoice = String.valueOf(font.getSize());
		
		for ( int i = 0; i < fonts.getItemCount(); i ++ ) {
			// A face not in fontNames leaves the face combo as it was, while fontchoice still
			// holds the given name.
			if ( font.getName().equals( (String)fonts.getItemAt( i ) ) ) {
				fonts.setSelectedIndex( i );
				break;
			}
		}

		for ( int i = 0; i < sizes.getItemCount(); i ++ ) {
			// Size items are strings, so each is parsed before comparing; a 24-point font matches
			// none and leaves the size combo unchanged.
			if ( font.getSize() == (new Integer( ((String)sizes.getItemAt( i )) )).intValue() ) {
				sizes.setSelectedIndex( i );
				break;
			}
		}
		styles.setSelectedIndex( font.getStyle() );
		fontC.setFont(font);
	}

	public String getText() {
		return (fontC.getText());
	}

	public void setText(String text) {
		fontC.setText(text);
	}

	JLabel fontLabel, sizeLabel, styleLabel;
	Color color;
	FontPanel fontC;
	JComboBox fonts, sizes, styles;
	int index = 0;
	String fontchoice = "fontchoice";
	int stChoice = 0;
	String siChoice = "10";
}
