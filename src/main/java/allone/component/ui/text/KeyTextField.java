/*
 * Text field whose document is a KMDocument driven by a KeyTextFieldFilter bound to this field.
 * isEnglishOrNum supplies a letter-or-digit test, and main opens a demo window holding one field.
 */
package allone.component.ui.text;

import allone.component.ui.document.KMDocument;

import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JTextField;

public class KeyTextField extends JTextField {
	
	private static final long serialVersionUID = -6024443773877602394L;
	
	public KeyTextField() {
		// Zero columns leaves the width to the layout and the text.
		this(0);
	}
	
	public KeyTextField(int columns) {
		super(columns);
		initDocument();
	}
	
	// 设置Document
	private void initDocument() {
		this.setDocument(new KMDocument(new KeyTextFieldFilter(this)));
	}
	
	final boolean isEnglishOrNum(char c) {
		
		// Character.isDigit also accepts non-ASCII digits, while the letter checks below accept
		// only ASCII a to z and A to Z.
		if (Character.isDigit(c)) {
			return true;
		}
		
		if (c >= 'a' && c <= 'z') {
			return true;
		}
		
		if (c >= 'A' && c <= 'Z') {
			return true;
		}
		
		return false;
	}
	
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(new FlowLayout());
		frame.getContentPane().add(new KeyTextField(12));
		frame.setSize(300, 300);
		frame.setVisible(true);
	}
}
