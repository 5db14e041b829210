/*
 * Makes an editable combo box whose popup is a DatePopup calendar and whose text is a date in one
 * of two styles, in the configured time zone when one is set. Text is parsed back with the style's
 * format and, failing that, as a date alone; validateSelectedDate puts the last good date back
 * when neither works.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Configuration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * 日期选择框：可编辑的下拉框，下拉部分是 DatePopup 日历，框中文字为按样式格式化的日期
 * 
 */
public class JDatePicker extends JComboBox {
	/**
	 * 只显示日期 yyyy-MM-dd
	 */
	public static final int STYLE_DATE = 1;

	/**
	 * 显示日期和时间 yyyy-MM-dd HH:mm:ss
	 */
	public static final int STYLE_DATETIME = 3;

	// 日历弹出框写回的日期格式
	private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

	private final SimpleDateFormat format;

	// 最后一次有效的日期
	private Date lastValidDate = new Date();

	public JDatePicker(int style) {
		// Any style other than STYLE_DATETIME shows the date alone.
		format = new SimpleDateFormat(style == STYLE_DATETIME ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
		TimeZone timeZone = Configuration.getTimeZone();
		if (timeZone != null) {
			format.setTimeZone(timeZone);
			dayFormat.setTimeZone(timeZone);
		}
		setEditable(true);
		setSelectedItem(format.format(lastValidDate));
	}

	/**
	 * 返回框中的日期；文字不是有效日期时抛出 ParseException
	 * 
	 * @return
	 * @throws ParseException
	 */
	public Date getSelectedDate() throws ParseException {
		// While the box is editable the editor's text is read, so typing not yet committed is
		// included.
		Object item = isEditable() && getEditor() != null ? getEditor().getItem() : getSelectedItem();
		String text = item == null ? "" : item.toString().trim();
		try {
			// In STYLE_DATETIME a date-only text fails here and is read by dayFormat as the start
			// of that day, in the same time zone.
			return format.parse(text);
		} catch (ParseException e) {
			// 日历弹出框只写回日期部分
			return dayFormat.parse(text);
		}
	}

	/**
	 * 设置框中的日期
	 * 
	 * @param date
	 */
	public void setSelectedDate(Date date) {
		if (date == null) {
			return;
		}
		lastValidDate = date;
		setSelectedItem(format.format(date));
	}

	/**
	 * 框中文字不是有效日期时，恢复为最后一次有效的日期
	 */
	public void validateSelectedDate() {
		try {
			lastValidDate = getSelectedDate();
		} catch (ParseException e) {
			// A date read successfully becomes the new fallback; otherwise the text is replaced by
			// the last good date.
			setSelectedItem(format.format(lastValidDate));
		}
	}

	/**
	 * 下拉部分始终是日历，外观切换后也一样
	 */
	@Override
	public void updateUI() {
		// Setting the custom UI here keeps the calendar popup even after a look-and-feel change.
		setUI(new DatePickerUI());
	}

	class DatePickerUI extends BasicComboBoxUI {
		@Override
		protected ComboPopup createPopup() {
			return new DatePopup(comboBox);
		}
	}
}
