package allone.wrtc.frame.component;

import java.awt.Image;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * @ClassName: ToolBarToggleButton
 * @Description: 用于创建工具栏上的切换类型工具项，表示两种不同状态的按钮。
 */

public class ToolBarToggleButton extends JToggleButton {

	/** 
	 * @Fields image : 按钮的图标，image是一组图像 
	 */
	Image image[];
	/** 
	 * @Fields str : 按钮名称
	 */
	String str = "";
	Action action;
	
	/**
	 * @Title: ToolBarToggleButton
	 * @Description:  默认构造函数。
	 */
	public ToolBarToggleButton() {
		setFocusPainted(false);
		setMargin(new Insets(0, 0, 0, 0));
	}
	
	/**
	 * @Title: ToolBarToggleButton
	 * @Description: 构造函数，给定按钮的图像数组。
	 * @ param @param image    
	 *
	 */
	public ToolBarToggleButton(Image[] image) {
		this();
	}
	/**
	 * @Title: ToolBarToggleButton
	 * @Description: 构造函数，给定按钮的图像数组，和鼠标的停留提示信息。
	 * @ param @param image
	 * @ param @param toolTipText    
	 *
	 */
	public ToolBarToggleButton(Image[] image, String toolTipText) {
		// The images are stored and applied here; the one-argument constructor does not use them.
		this(image);

		this.image = image;
		addImage(this.image);
		setToolTipText(toolTipText);
	}
	/**
	 * @Title: ToolBarToggleButton
	 * @Description: 以按钮名称为参数的构造函数。
	 * @ param @param str    
	 *
	 */
	public ToolBarToggleButton(String str) {
		this();
		this.str = str;
		setString(this.str);
	}
	/**
	 * @Title: ToolBarToggleButton
	 * @Description: 使用Action建立构造函数。
	 * @ param @param image
	 * @ param @param toolTipText
	 * @ param @param action    
	 */
	public ToolBarToggleButton(Image[] image, String toolTipText, Action action) {
		this();
		// The Action goes first, because setAction copies its icon and tooltip; the images and
		// tooltip below replace them.
		this.setAction(action);
		addImage(image);
		this.setToolTipText(toolTipText);
	}
	
	/**
	 * @Title: addImage
	 * @Description: 设置按钮的图像。
	 * @ param @param image
	 * @ return void    返回类型
	 * @ throws
	 */
	public void addImage(Image[] image) {
		if (image != null) {
			try {
				// Expects at least three images: 0 normal, 1 pressed, 2 rollover; later entries
				// are ignored.
				ImageIcon[] imgs = new ImageIcon[3];
				for (int i = 0; i < 3; i++) {
					imgs[i] = new ImageIcon(image[i]);
				}
				// Setters run only after the loop, so a short array leaves the icons as they were.
				this.setIcon(imgs[0]);
				this.setPressedIcon(imgs[1]);
				this.setRolloverIcon(imgs[2]);
				this.setRolloverSelectedIcon(imgs[1]);
				// Image 1 is also the selected icon, so a button that is toggled on keeps its
				// pressed look.
				this.setSelectedIcon(imgs[1]);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * @Title: addImageIcon
	 * @Description: 设置按钮的ImageIcon图像。
	 * @ param @param imageIcon
	 * @ return void    返回类型
	 * @ throws
	 */
	public void addImageIcon(ImageIcon[] imageIcon) {
		// Needs exactly three non-null icons; otherwise nothing changes.
		if (imageIcon != null && imageIcon.length == 3 && imageIcon[0] != null
				&& imageIcon[1] != null && imageIcon[2] != null) {
			try {

				this.setIcon(imageIcon[0]);
				this.setPressedIcon(imageIcon[1]);
				this.setRolloverIcon(imageIcon[2]);
				this.setRolloverSelectedIcon(imageIcon[1]);
				this.setSelectedIcon(imageIcon[1]);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * @Title: setString
	 * @Description: 将按钮名称设为鼠标的停留提示信息。
	 * @ param @param s
	 * @ return void    返回类型
	 * @ throws
	 */
	public void setString(String s) {
		// The name is used only as tooltip text, never as the button's label.
		this.setToolTipText(s);
	}
}
