/*
 * Replaces a combo box's list popup with a month calendar for items written as yyyy-MM-dd. When
 * the popup becomes visible, firePropertyChange loads the selected item's date into the shared
 * calendar and updatePopup rebuilds a 42-cell day grid. The header arrow labels shift that
 * calendar by a month or a year and rebuild the grid. Releasing the mouse on a day label writes
 * its date into the combo box and closes the popup. The formats and the calendar use
 * Configuration.getTimeZone() when it is not null, and the default zone otherwise.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Configuration;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicComboPopup;

public class DatePopup extends BasicComboPopup {
    /**
     * Shared by the header arrows, the day labels and updatePopup; it holds both the month shown
     * and the selected date.
     */
    protected Calendar calendar;
    protected JLabel monthLabel;
    protected JPanel days = null;

    protected Color selectedBackground;
    protected Color selectedForeground;
    protected Color background;
    protected Color foreground;

    /**
     * Parses and writes the combo box items, so items must begin with a yyyy-MM-dd date.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    final SimpleDateFormat dayFormat = new SimpleDateFormat("d");
    
    public DatePopup(JComboBox comboBox) {
        super(comboBox);

        TimeZone timeZone = Configuration.getTimeZone();
        if (timeZone != null) {
	        dateFormat.setTimeZone(timeZone);
	        monthFormat.setTimeZone(timeZone);
	        dayFormat.setTimeZone(timeZone);
        }

        calendar = timeZone != null ? Calendar.getInstance(timeZone) : Calendar.getInstance();

        background = UIManager.getColor("ComboBox.background");
        foreground = UIManager.getColor("ComboBox.foreground");
        selectedBackground = UIManager.getColor("ComboBox.selectionBackground");
        selectedForeground = UIManager.getColor("ComboBox.selectionForeground");

        initializePopup();
    }

    protected void initializePopup() {

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.setBackground(new Color(0,0,128));
        topPanel.setForeground(Color.white);
        topPanel.setPreferredSize(new Dimension(1,25));

        JLabel previousYear = createUpdateButton(Calendar.YEAR, -1);
        previousYear.setText("<<");
        topPanel.add(Box.createHorizontalStrut(12));
        topPanel.add(previousYear);
        topPanel.add(Box.createHorizontalStrut(12));
        JLabel previousMonth = createUpdateButton(Calendar.MONTH, -1);
        previousMonth.setText("< ");
        topPanel.add(previousMonth);

        monthLabel = new JLabel("", JLabel.CENTER);
        monthLabel.setBackground(new Color(0,0,128));
        monthLabel.setForeground(Color.white);
        topPanel.add(Box.createHorizontalGlue());
        topPanel.add(monthLabel);
        topPanel.add(Box.createHorizontalGlue());

        JLabel nextMonth = createUpdateButton(Calendar.MONTH, 1);
        nextMonth.setText(" >");
        topPanel.add(nextMonth);
        JLabel nextYear = createUpdateButton(Calendar.YEAR, 1);
        nextYear.setText(">>");
        topPanel.add(Box.createHorizontalStrut(12));
        topPanel.add(nextYear);
        topPanel.add(Box.createHorizontalStrut(12));
        
        JPanel topDaysPanel = new JPanel(new GridLayout(0, 7));
        topDaysPanel.setBackground(background);
        topDaysPanel.setOpaque(true);

        DateFormatSymbols sym = new DateFormatSymbols(Locale.getDefault());
        String[] week = sym.getShortWeekdays();

        // getShortWeekdays is indexed from Calendar.SUNDAY (1) to SATURDAY (7), with index 0
        // empty. The headers therefore always run Sunday to Saturday, matching the grid built by
        // updatePopup.
        for(int dayi = 1;dayi <= 7;dayi++) {
            JLabel txt = new JLabel();
            txt.setHorizontalAlignment(JLabel.CENTER);
            txt.setForeground(foreground);
            txt.setText(week[dayi]);
            topDaysPanel.add(txt);
        }

        days = new JPanel(new GridLayout(0, 7));
        days.setBorder(new TopBottomLineBorder(Color.black));
        days.setBackground(background);
        days.setOpaque(true);

        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.setBackground(background);
        centerPanel.setOpaque(true);
        centerPanel.add(topDaysPanel, "North");
        centerPanel.add(days, "Center");

        // The Today label is also a JDayLable, so releasing the mouse on it selects today's date.
        JLabel liableJLabel =new JDayLable( new Date(),"Today:"+dateFormat.format(new Date()));
        liableJLabel.setHorizontalAlignment(JLabel.LEFT);

        JPanel bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.setBackground(background);
        bottomPanel.setForeground(foreground);
        bottomPanel.add(liableJLabel, "Center");

        setForeground(foreground);
        setBackground(background);
        setBorder(BorderFactory.createLineBorder(Color.black));
        setLayout(new BorderLayout());
        // removeAll drops the children added by BasicComboPopup's constructor, leaving only the
        // three calendar panels.
        removeAll();
        add("North", topPanel);
        add("Center", centerPanel);
        add("South", bottomPanel);
    }

    @Override
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // Only a hidden-to-visible change reloads the calendar from the selected item's first ten
        // characters. A null, short or unparsable item prints a stack trace and keeps the previous
        // date, and the grid is still rebuilt.
        if(propertyName.equals("visible")) {
            if(oldValue.equals(Boolean.FALSE) && newValue.equals(Boolean.TRUE)) {
                try {
                    String str = comboBox.getSelectedItem().toString().substring(0, 10);
                    Date date = dateFormat.parse(str);
                    calendar.setTime(date);
                } catch (Exception e) {
                	e.printStackTrace();
                }
                updatePopup();
            }
            else if(oldValue.equals(Boolean.TRUE) && newValue.equals(Boolean.FALSE)) {
            }
        }
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    protected JLabel createUpdateButton(int field,int increment){
    	final JLabel arrow = new JLabel();
        final Border line = new LineBorder(Color.black);
        // An empty border with the line border's insets keeps the label the same size when the
        // line appears on press.
        final Border erroBorder = new EmptyBorder(line.getBorderInsets(new JLabel()));
        arrow.setBorder(erroBorder);
        arrow.setBackground(new Color(0,0,128));
        arrow.setForeground(Color.white);	
        arrow.setRequestFocusEnabled(false);
        arrow.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if(!arrow.isEnabled())return  ;
                arrow.setBorder(line);
                arrow.setOpaque(true);
                arrow.setBackground(new Color(0,0,128));
                arrow.setForeground(Color.white);
                // Paints the pressed look at once, before the calendar shift and the rebuild.
                arrow.paintImmediately(0, 0, arrow.getWidth(), arrow.getHeight());
                // Calendar.add carries over, so one month back from January lands on December of
                // the previous year.
                calendar.add(field, increment);
                updatePopup();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (!arrow.isEnabled())return  ;
                arrow.setBorder(erroBorder);
                arrow.setOpaque(false);
                arrow.setBackground(new Color(0,0,128));
                arrow.setForeground(Color.white);
            }
        });
		return arrow;
    }

    protected void updatePopup() {
        monthLabel.setText(monthFormat.format(calendar.getTime()));

        days.removeAll();

        // Works on a clone so the selected date in the shared calendar is not moved.
        Calendar calendar = (Calendar)this.calendar.clone();
        calendar.set(Calendar.DAY_OF_MONTH,1);
        // Steps back DAY_OF_WEEK days from the 1st, and the loop adds one day before each cell, so
        // the first cell is always a Sunday. A 1st on Wednesday (4) starts the grid three days
        // earlier, and a 1st on Sunday (1) starts with the 1st itself. Six rows of seven cells
        // cover any month.
        calendar.add(Calendar.DAY_OF_MONTH,-calendar.get(Calendar.DAY_OF_WEEK));
        int monthPhase = 0;
        for(int dayi = 0;dayi < 6*7;dayi++) {
	        calendar.add(Calendar.DAY_OF_MONTH,1);
            String sDay = dayFormat.format(calendar.getTime());
            JLabel label = new JDayLable(calendar.getTime(),sDay);
            days.add(label);
            // monthPhase is 0 before the shown month, 1 inside it and 2 after the next month's 1st; only
            // cells inside the month stay enabled.
            if(sDay.equals("1")) monthPhase++;
            if(monthPhase!=1) label.setEnabled(false);
        }
        days.repaint();
        pack();
    }

    
	class JDayLable extends JLabel implements MouseListener {
        
    	Date date;
		Image img;
		boolean isToday = false;
		
		public JDayLable(Date date, String text){
			this.setHorizontalAlignment(SwingConstants.CENTER);
			this.setForeground(foreground);
			this.setPreferredSize(new Dimension(40,20));
			this.setToolTipText(dateFormat.format(date));
			this.addMouseListener(this);
			this.date = date;
			this.setText(text);
        	Date now = new Date();
        	// Day cells carry at most two characters, which keeps the Today label from being
        	// flagged.
        	isToday = (text.length()<3)&& dateFormat.format(date).equals(dateFormat.format(now));
                    
                    // Here calendar is the popup's shared field, not updatePopup's clone. Grid
                    // cells share its time of day, so only the cell for the selected day matches
                    // exactly and gets the border.
                    if (calendar.getTime().equals(date)){
                        this.setBorder( new LineBorder(selectedBackground, 1));
                    }
		}
		
		@Override
		public void mousePressed(MouseEvent e) {
		}

		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			// Only the highlight reset checks isEnabled; the selection below also runs for
			// disabled out-of-month cells.
			if (isEnabled()) {
				this.setOpaque(false);
				this.setBackground(background);
				this.setForeground(foreground);
			}
			calendar.setTime(date);
			// An editable box also gets the date text put into its editor before the item is
			// selected.
			if(comboBox.isEditable() && comboBox.getEditor() != null) {
				comboBox.configureEditor(comboBox.getEditor(),dateFormat.format(calendar.getTime()));
			}
			comboBox.setSelectedItem(dateFormat.format(calendar.getTime()));
			comboBox.setPopupVisible(false);
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			if (!isEnabled())return ;
			this.setOpaque(true);
			this.setBackground(selectedBackground);
			this.setForeground(selectedForeground);
		}

		@Override
		public void mouseExited(MouseEvent e) {
			if (!isEnabled())return ;
			this.setOpaque(false);
			this.setBackground(background);
			this.setForeground(foreground);
		}
		
		@Override
		public void paint (Graphics g2) {
			super.paint(g2);
		}
		
	}
    
    
	
	class TopBottomLineBorder extends AbstractBorder
	{
		private Color lineColor;

		public TopBottomLineBorder(Color lineColor)
		{
			this.lineColor = lineColor;
		}

		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
		{
			g.setColor(lineColor);
			// Ignores x and y and draws across the full component width, top and bottom only.
			// AbstractBorder's default insets are zero, so the lines lie over the content's edge
			// pixels.
			g.drawLine(0, 0, c.getWidth(), 0);
			g.drawLine(0, c.getHeight() - 1, c.getWidth(), c.getHeight() - 1);
		}
	}

}
