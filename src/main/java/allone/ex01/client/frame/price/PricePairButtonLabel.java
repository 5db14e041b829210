/*
 * Shows one price as three StyledLabels in a row: a small superscript part, a bold main part and a
 * small subscript part. setPrice formats the number through DecimalUtil.formatDoubleParam and cuts
 * the text into those three pieces. The font and foreground methods pass through to each label, so
 * callers can size each piece on its own.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.util.DecimalUtil;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * 报价显示面板按钮上的标签
 * 负责显示价格 
 *
 */
public class PricePairButtonLabel extends JPanel
{
	private StyledLabel superscriptLabel; //上角标
	private StyledLabel subscriptLabel;   //下角标
	private StyledLabel priceLabel;
	
	public PricePairButtonLabel()
	{
		initComponent();
	}
	
	private void initComponent()
	{
		superscriptLabel = new StyledLabel();
		superscriptLabel.addStyleRange(new StyleRange(Font.PLAIN, StyleRange.STYLE_SUPERSCRIPT));
		superscriptLabel.setForeground(ClientColor.Color_ForColor);
		
		subscriptLabel = new StyledLabel();
		subscriptLabel.setForeground(ClientColor.Color_ForColor);
		subscriptLabel.addStyleRange(new StyleRange(Font.PLAIN, StyleRange.STYLE_SUBSCRIPT));
		
		priceLabel = new StyledLabel();
		priceLabel.setForeground(ClientColor.Color_ForColor);
		priceLabel.addStyleRange(new StyleRange(Font.BOLD));
		
		// The order of adds is also the reading order: strut, superscript, bold price, subscript,
		// strut. FIX keeps each label at its preferred width, and the layout puts a 2-pixel gap
		// between children.
		setLayout(new JideBoxLayout(this, BoxLayout.X_AXIS, 2));
		add(Box.createHorizontalStrut(5));
		add(superscriptLabel, JideBoxLayout.FIX);
		add(priceLabel, JideBoxLayout.FIX);
		add(subscriptLabel, JideBoxLayout.FIX);
		add(Box.createHorizontalStrut(5));
	}
	
	public void clearPrice()
	{
		superscriptLabel.setText("  ");
		subscriptLabel.setText("  ");
		priceLabel.setText("  ");
	}
	
	/**
	 * Worked case: if the formatted text is "1.23456" and miniPointPrecision is 1, the subscript
	 * is "6". What remains, "1.2345", has four fraction digits, so the superscript is "1.23" and
	 * the bold part is "45".
	 */
	public void setPrice(double dPrice, int iPrecision, int miniPointPrecision)
	{
		String strSuperScript = "";
		String strSubScript = "";
		String strPrice = "";
		
		String strParam = DecimalUtil
		.formatDoubleParam(dPrice, iPrecision  + miniPointPrecision);
		
		//miniPointPrecision为0的时候 认为没有最小浮点位
		if(miniPointPrecision > 0 && strParam.length() >= miniPointPrecision) 
		{
			// The last miniPointPrecision characters become the subscript and are removed from
			// strParam before it is split.
			strSubScript = strParam.substring(strParam.length() - miniPointPrecision);
			//获得其他浮点数
			strParam = strParam.substring(0, strParam.length() - miniPointPrecision);
		}
		//取得主要显示的价格
		String[] sts = strParam.split("[.]");
		//截取出上标 和主要显示的价格的部分
		if(sts.length == 2)
		{
			if(sts[0].length() + sts[1].length() >= 2)
			{
				// With more than two fraction digits, the bold part is the last two digits. With
				// one or two, it is the last three characters, which take in the dot, e.g. "1.23"
				// gives "1" above and ".23" bold.
				if (sts[1].length() > 2)
				{
					strSuperScript = strParam.substring(0, strParam.length() - 2);
					strPrice = strParam.substring(strParam.length() - 2);
				}
				else
				{
					strSuperScript = strParam.substring(0, strParam.length() - 3);
					strPrice = strParam.substring(strParam.length() - 3);
				}
			}
		}
		else if(sts.length == 1)
		{
			// Without a dot, the last two digits are bold and the rest is superscript ("1234"
			// gives "12" and "34"). A single digit is shown whole.
			if(sts[0].length() >= 2)
			{
				strSuperScript = strParam.substring(0, strParam.length() - 2);
				strPrice = strParam.substring(strParam.length() - 2);
			}
			else
			{
				strPrice = sts[0];
				strSuperScript = "";
			}
		}
		
		superscriptLabel.setText(strSuperScript);
		subscriptLabel.setText(strSubScript);
		priceLabel.setText(strPrice);
	}
	
	public void setSuperscriptLabelFont(Font font)
	{
		superscriptLabel.setFont(font);
	}
	
	public void setSubscriptLabelFont(Font font)
	{
		subscriptLabel.setFont(font);
	}
	
	public void setPriceLabelFont(Font font)
	{
		priceLabel.setFont(font);
	}
	
	public Font getSubscriptLabelFont()
	{
		return subscriptLabel.getFont();
	}
	
	public Font getSuperscriptLabelFont()
	{
		return superscriptLabel.getFont();
	}
	
	public Font getPriceLabelFont()
	{
		return priceLabel.getFont();
	}
	
	@Override
	public void setForeground(Color fg)
	{
		// The null checks are needed because the JPanel constructor can install look-and-feel
		// colours through this method before initComponent has created the labels.
		super.setForeground(fg);
		if (superscriptLabel != null)
		{
			superscriptLabel.setForeground(fg);
		}
		if(subscriptLabel != null)
		{
			subscriptLabel.setForeground(fg);
		}
		if(priceLabel != null)
		{
			priceLabel.setForeground(fg);
		}
	}
	
	public static void main(String[] args)
	{
	}
}
