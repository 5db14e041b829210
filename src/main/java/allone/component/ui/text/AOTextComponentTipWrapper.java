/*
 * Panel that shows a centred tip label, with the text component placed inside that label. Text
 * areas and editor panes are wrapped in a scroll pane first. The constructor stores rows and
 * columns, asks the subclass for the component, attaches a document listener and the tip listener,
 * then builds the label. Because createTextComponet runs during this constructor, subclass fields
 * are not yet set when it is called.
 */
package allone.component.ui.text;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.EventListenerList;
import javax.swing.text.JTextComponent;

import unnamed.ListenerUtils;
import unnamed.UiHelper;

/**
 * JTextArea 或 JTextField 封装类，其带有提示信息功能
 */
public abstract class AOTextComponentTipWrapper extends JPanel {

	private static final long serialVersionUID = -4847724609979359657L;
	public static final Color TIP_COLOR = Color.GRAY;

	/**
	 * Defaults used when a constructor leaves out rows or columns.
	 */
	public static final int ROWS = 10;
	public static final int COLUMNS = 10;

	protected JTextComponent textComponent;
	protected JLabel tip;
	private EventListenerList listenerList = new EventListenerList();
	
	private int rows;
	private int columns;

	public AOTextComponentTipWrapper(String tipText) {
		this(tipText, TIP_COLOR, ROWS, COLUMNS);
	}

	public AOTextComponentTipWrapper(String tipText, Color tipColor, int columns) {
		this(tipText, tipColor, ROWS, columns);
	}

	public AOTextComponentTipWrapper(String tipText, Color tipColor,
			int rows, int columns) {
		// These must be assigned before createTextComponet, because subclasses read them through
		// the getters.
		this.rows = rows;
		this.columns = columns;
		this.textComponent = createTextComponet();
		// The listener is bound to the component's current document, so a later setDocument on the
		// component would not carry it over.
		addDocumentListener(this.textComponent);
		// The built-in tip listener is registered here, so it is already in the list before any
		// caller adds a listener.
		addTextComponentEvtListener();
		initLabel(tipText, tipColor, this.textComponent);
		// Added without a constraint, the label takes the BorderLayout centre and fills the panel.
		this.setLayout(new BorderLayout());
		this.add(tip);
	}

	/**
	 * 子类实现此方法
	 */
	protected abstract JTextComponent createTextComponet();

	private void addTextComponentEvtListener() {
		this.addTextComponentEvtListener(new TextComponentTipListener(this));
	}

	/**
	 * 文件修改监听
	 */
	private void addDocumentListener(JTextComponent textField) {
		textField.getDocument().addDocumentListener(new TextComponentDocumentListener(this, textField));
	}

	private void initLabel(String tipText, Color tipColor, JTextComponent textField) {
		tip = new JLabel(tipText);
		tip.setLayout(new BorderLayout());
		tip.setHorizontalTextPosition(SwingConstants.CENTER);
		tip.setHorizontalAlignment(SwingConstants.CENTER);
		// The label takes the text component's background so the whole tip area matches it.
		tip.setBackground(textField.getBackground());
		tip.setForeground(tipColor);
		// Multi-line components get a scroll pane, while single-line fields go straight into the
		// label.
		if (textField instanceof JTextArea || textField instanceof JEditorPane) {
			JScrollPane sp = new JScrollPane(textField);
			tip.add(sp);
		} else {
			tip.add(textField);
		}
		UiHelper.setOpaqueRecursively(tip, false);
		// This is set after the recursive call so the label stays opaque whatever that call did to
		// it, while its children stay transparent.
		tip.setOpaque(true);
	}

	// /////////////////Listener////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 添加事件监听
	 * 
	 * @param listener
	 */
	public void addTextComponentEvtListener(TextComponentEvtListener listener) {
		ListenerUtils.addListener(listener, TextComponentEvtListener.class, listenerList);
	}

	/**
	 * 移除事件监听
	 * 
	 * @param listener
	 */
	public void removeTextComponentEvtListener(TextComponentEvtListener listener) {
		ListenerUtils.removeListener(listener, TextComponentEvtListener.class, listenerList);
	}

	/**
	 * 触发事件监听
	 * 
	 * @param evt
	 */
	public void fireTextComponentEvtListener(TextComponentEvt evt) {
		// Listeners run synchronously on the caller's thread, so an exception from one skips those
		// after it.
		for (TextComponentEvtListener listener : listenerList.getListeners(TextComponentEvtListener.class)) {
			listener.handleEvent(evt);
		}
	}
	
	// //////////////////////getter/////////////////////////////////////////////////////////////////////

	public int getRows() {
		return rows;
	}

	public int getColumns() {
		return columns;
	}
}
