package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientColor;

import com.jidesoft.swing.JideButton;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

/**
 * echelon value of the market depth
 * you can specify the number to display the echelon
 * the value should be less than or equal to the number you set.
 * you can specify a icon whick will be displayed when the value < 0
 *
 */
public class EchelonValueLabel  extends JideButton{
	
	private int echelonNum;
	
	private int value = 6  ;
	
	private Color [] colorGrades = {ClientColor.Color_EchelonLight_Fg1,
			ClientColor.Color_EchelonLight_Fg2,
			ClientColor.Color_EchelonLight_Fg3,
			ClientColor.Color_EchelonLight_Fg4,
			ClientColor.Color_EchelonLight_Fg5,
			ClientColor.Color_EchelonLight_Fg6
	};

	/**
	 * icon will be displayed when the value < 0
	 */
	private ImageIcon icon;

	public EchelonValueLabel(){
		this(6);
	}

	private EchelonValueLabel(int echelonNum){
		this.setEchelonNum(echelonNum);
	}

	/**
	 * distribute the value to the grades<br>
	 * if(value<=0)value=colorGrades[0];<br>
	 * if(value>colorGrades.length)value=colorGrades[colorGrades.length-1];<br>
	 */
	public void setEchelonValue(int v){
		this.value = v;
		repaint();
	}
	
	@Override
	public void setMargin(Insets insets){
		super.setMargin(insets);
		resetSize();
	}

	private void resetSize(){
		Insets insets = this.getMargin();
		// With echelonNum 6 and zero margins the size is 18 wide and round(12.6) = 13 high.
		this.setPreferredSize(new Dimension(insets.left + insets.right + echelonNum * 3, insets.top + insets.bottom + (int)Math.round(echelonNum * 3 * quotiety)));
	}
	
	public int getEchelonValue(){
		return value;
	}

	public void setEchelonNum(int echelonNum){
		this.echelonNum = echelonNum;
		resetSize();
	}

	public int getEchelonNum(){
		return this.echelonNum ;
	}
	
	public ImageIcon getAbnormalIcon(){
		return icon;
	}
	
	public void setAbnormalIcon(ImageIcon icon){
		this.icon = icon;
	}
	
	@Override
	public void paintComponent(Graphics g1){
		super.paintComponent(g1);
		Graphics2D g = (Graphics2D)g1 ;
		g.setColor(ClientColor.Color_Echelon_Bg);
		g.fill(new Rectangle (this.getWidth(),this.getHeight()));
		if (value>=0){
			g.setStroke(new BasicStroke(2f));
			Insets size = getMargin();
			// Moves the origin to the bottom-left inside the margins, so lines grow upward with
			// negative y; the translate is undone at the end.
			g.translate(size.left, this.getSize().height - size.bottom);
			g.setColor(ClientColor.Color_EchelonLight_Bg);
			for (int i = 0; i < echelonNum; i++) {
					int x = i * 3;
					// Line i sits at x = 3i with height round(0.7x): i = 5 gives x 15 and height
					// 11.
					g.drawLine(x, -getY(x), x, 0);
			}
			// The grade follows value: 0 picks the first color, 3 the third, and anything above
			// six the last.
			if (value <= 0){
				g.setColor(colorGrades[0]);
			} else if (value > colorGrades.length){
				g.setColor(colorGrades[colorGrades.length-1]);
			} else {
				g.setColor(colorGrades[value-1]);
			}
			// Only the first min(echelonNum, value) lines are recolored over the background ones.
			for (int i = 0; i < Math.min(echelonNum, getEchelonValue()); i++) {
				int x = i * 3;
				g.drawLine(x, -getY(x), x, 0);
			}
			g.translate(-size.left, - (this.getSize().height - size.bottom));
		} else if (icon != null){
			g1.drawImage(icon.getImage(), 0, 0, this);
		}
	}
	
	private final static double	quotiety = 0.7;

	static int getY(int x) {
		return (int) Math.round(x * quotiety);
	}

}
