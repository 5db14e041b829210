package allone.wrtc.frame.component;

import java.awt.Image;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * @ClassName: ToolBarButton
 * @Description: 用于创建工具栏上的工具项，表示每个工具项的按钮。实现了多态状态。
 */
public class ToolBarButton extends JButton {

	/** * @Fields image : 按钮的图标，image是一组图像 */
	Image image[];

	/** * @Fields str : 按钮名称 */
	String str = "";

	Action action;
	/**
	 * @Title: ToolBarButton
	 * @Description: 默认构造函数。
	 */
	public ToolBarButton() {
		setFocusPainted(false);
		setMargin(new Insets(0, 0, 0, 0));
	}

	/**
	 * @Title: ToolBarButton
	 * @Description: 构造函数，给定按钮的图像数组。
	 * @ param @param image
	 * 
	 */
	public ToolBarButton(Image image[]) {
		this();
	}

	/**
	 * @Title: ToolBarButton
	 * @Description: 构造函数，给定按钮的图像数组，和鼠标的停留提示信息。
	 * @ param @param image
	 * @ param @param toolTipText
	 * 
	 */
	public ToolBarButton(Image image[], String toolTipText) {
		// The one-argument constructor only sets focus and margin; the images are stored and
		// applied here.
		this(image);
		this.image = image;
		addImage(this.image);
		setToolTipText(toolTipText);
	}

	/**
	 * @Title: ToolBarButton
	 * @Description: 以按钮名称为参数的构造函数。
	 * @ param @param str
	 * 
	 */
	public ToolBarButton(String str) {
		this();
		this.str = str;
		setString(this.str);
	}

	/**
	 * @Title: ToolBarButton
	 * @Description: 使用Action建立构造函数。
	 * @ param @param image
	 * @ param @param toolTipText
	 * @ param @param action
	 * 
	 */
	public ToolBarButton(Image image[], String toolTipText, Action action) {
		this();
		// setAction copies the Action's icon and tooltip, so the images and tooltip set afterwards
		// take precedence.
		this.setAction(action);
		addImage(image);
		this.setToolTipText(toolTipText);
	}

	/**
	 * @Title: addImage
	 * @Description: 设置按钮的图像。
	 * @ param @param image
	 * @ return void 返回类型
	 * @ throws
	 */
	public void addImage(Image image[]) {
		if (image != null) {
			try {
				// Index 0 is the normal icon, 1 pressed and selected, 2 rollover; entries past
				// index 2 are ignored.
				ImageIcon imgs[] = new ImageIcon[3];
				for (int i = 0; i < 3; i++) {
					imgs[i] = new ImageIcon(image[i]);
				}
				// Icons are set only after all three are built, so a short array leaves the
				// previous icons unchanged.
				this.setIcon(imgs[0]);
				this.setPressedIcon(imgs[1]);
				this.setRolloverIcon(imgs[2]);
				this.setRolloverSelectedIcon(imgs[1]);
				this.setSelectedIcon(imgs[1]);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * @Title: addImageIcon
	 * @Description: 设置按钮的ImageIcon图像。
	 * @ param @param imageIcon
	 * @ return void 返回类型
	 * @ throws
	 */
	public void addImageIcon(ImageIcon[] imageIcon) {
		// Anything other than exactly three non-null icons is ignored.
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
	 * @ return void 返回类型
	 * @ throws
	 */
	public void setString(String s) {
		// The name becomes only the tooltip; no button text is set.
		this.setToolTipText(s);
	}

}
