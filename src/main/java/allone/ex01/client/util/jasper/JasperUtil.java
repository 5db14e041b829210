/*
 * Expands report text expressions into display strings and builds the Swing panel that shows a
 * report table. Each matchStringPattern overload rewrites an expression in stages: str(name)
 * tokens become data values, str("key") tokens become template resources, and the first ref(...)
 * token becomes the result of a static method called by reflection. In the summary overload,
 * count() then becomes the row count. Values pass through the matching formatBeanObject, which
 * applies blank-when-null, zero blanking and the cell's pattern. Bean values come from
 * getBeanPropertyByField, which walks getter chains or asks a JasperBeanWrapper.
 */
package allone.ex01.client.util.jasper;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.util.TableMenus;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.TimeUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.LogFacade;

public class JasperUtil implements Serializable {
	
	/**
	 * Matches str(name) in any letter case; group 1 is the whole token including an optional
	 * leading '+', group 2 the name, so in "Total:+str(amount)" the '+' is removed together with
	 * the token.
	 */
	private static final Pattern strFieldPattern = Pattern.compile(
			"(\\+?\\b[Ss][Tt][Rr]\\((\\w*)\\))+?");
	/**
	 * Same shape as strFieldPattern but for str("key"), whose quoted key names a template
	 * resource.
	 */
	private static final Pattern strPropertyPattern = Pattern.compile(
			"(\\+?\\b[Ss][Tt][Rr]\\(\"(\\w*)\"\\))+?");
	/**
	 * Group 2 runs greedily to the last ')' of the unbroken non-space text, so
	 * "ref(pkg.Calc.sum(a,b))" gives "pkg.Calc.sum(a,b)"; a space inside the parentheses means no
	 * match at all.
	 */
	private static final Pattern reflectPattern = Pattern.compile(
			"(\\+?\\b[Rr][eE][Ff]\\((\\S*)\\))+?");
	/**
	 * Applied with matches() to the ref body; the greedy prefix leaves group 1 as the text between
	 * the last '(' and the final ')', e.g. "a,b" for "pkg.Calc.sum(a,b)".
	 */
	private static final Pattern methodParamPattern = Pattern.compile(
			"[\\w\\W]+\\((\\S*)\\)");
	/**
	 * Variant for bodies written as name((List)a,b); group 1 is "a,b", and those values are passed
	 * as one Object[] argument.
	 */
	private static final Pattern methodParamListPattern = Pattern.compile(
			"[\\w\\W]+\\(\\(List\\)(\\S*)\\)");
	/**
	 * Matches count() with only whitespace between the parentheses.
	 */
	private static final Pattern countParamPattern = Pattern.compile(
			"(\\+?\\b[Cc][Oo][Uu][Nn][Tt]\\((\\s*)\\))+?");
	/**
	 * Matches $name, capturing the name.
	 */
	private static final Pattern fieldPattern = Pattern.compile(
			"[$](\\w*)");
	

	/**
	 * Follows a dotted getter path: "account.name" calls getAccount() and then getName(). Only the
	 * last segment uses the is-prefix when propBoolean is set. Returns null for an empty segment
	 * or when any call fails, including on a null intermediate value. getMethod finds public
	 * methods, including those inherited from superclasses.
	 */
	public static Object getBeanPropertyByField(Object bean, String field, boolean propBoolean) {
		String[] fields = field.split("\\.");
		Object value = bean;
		for (int i = 0; i < fields.length; i++) {
			String getMethodName = getMethodName(fields[i], i == fields.length - 1 && propBoolean);
			if (getMethodName == null)
				return null;
			try {
				// A JasperBeanWrapper is asked by getter name through getValueByMethod instead of
				// the reflective lookup below.
				if (value instanceof JasperBeanWrapper)
					value = ((JasperBeanWrapper) value).getValueByMethod(getMethodName);
				else
					value = value.getClass().getMethod(getMethodName, null).invoke(value, null);
			} catch (Exception e) {
				LogFacade.logError(e);
				return null;
			}
		}
		return value;
	}
	
	/**
	 * Capitalises only the first character: "openTime" gives "getOpenTime", and with propBoolean
	 * "active" gives "isActive"; a null field throws NullPointerException.
	 */
	public static String getMethodName(String field, boolean propBoolean) {
		if (field.length() == 0)
			return null;
		String result;
		if (propBoolean) {
			result = "is" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
		} else
			result = "get" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
		return result;
	}
	
	/**
	 * Delegates to the ColumnInfo overload of matchStringPattern.
	 */
	public static String parseColumnInfoText(ColumnInfo columnInfo, Object beanObj) {
		return JasperUtil.matchStringPattern(columnInfo, beanObj);
	}
	
	/**
	 * Expands a summary expression against one SummaryNode, whose data map is keyed by lower-case
	 * names. With a null summaryRow, str(name) tokens stay as written, a ref call that must read a
	 * parameter throws, and so does the first count() token; both failures are logged and leave
	 * their token in place.
	 */
	public static String matchStringPattern(SummaryInfo summaryInfo, SummaryNode summaryRow) {
		String ret = null;
		String orig = summaryInfo.getTextExpression().getExpression();
		ret = new String(orig);
		if (summaryRow != null) {
			// The matcher scans the unmodified text while replacements go into ret, so each token
			// is handled once. A null value with blankWhenNull off is written as "null"; on any
			// failure the catch prints the context and rethrows.
			synchronized (strFieldPattern) {
				Matcher m = strFieldPattern.matcher(orig);
				while (m.find()) {
					String strMethod = m.group(2);
					// Names are lower-cased before lookup, so str(RowTotal) reads the key
					// "rowtotal".
					Object value = summaryRow.getDataMap().get(strMethod.toLowerCase());
					String replaceStr = m.group(1);
					String newStr = formatBeanObject(value, summaryInfo);
					try {
						// String.replace swaps every copy of the token at once, so a repeated
						// token is filled on its first match and its later matches replace
						// nothing.
						ret = ret.replace(replaceStr, newStr + "");
					} catch (RuntimeException e) {
						System.out.println(replaceStr + "----"
								+ newStr + "-----"
								+ value + "---"
								+ strMethod + ":"
								+ summaryRow.getDataMap().getClass().getSimpleName());
						throw e;
					}
				}
			}
		}
		synchronized (strPropertyPattern) {
			// Unlike the loop above, the matcher restarts on the updated text after each
			// replacement; a resource that comes back null is written as "null".
			Matcher m = strPropertyPattern.matcher(orig);
			while (m.find()) {
				String p = m.group(2);
				String value = summaryInfo.getTextExpression().getJasperTemplate().getResource(p);
				ret = ret.replace(m.group(1), value + "");
				m = strPropertyPattern.matcher(ret);
			}
		}
		try {
			synchronized (reflectPattern) {
				// Only the first ref(...) token is evaluated; any second one stays in the text as
				// written.
				Matcher m = reflectPattern.matcher(ret);
				if (m.find()) {
					String p = m.group(2);
					// the last dot separates the class name from the method call
					int index = 0;
					// For "pkg.Calc.ratio(a,b)" this gives className "pkg.Calc" and methodName
					// "ratio"; with no dot index stays 0, the class name is "" and Class.forName
					// throws, which the catch below logs.
					for (int i = 0; (i = p.indexOf(".", i)) != -1; i++) {
						index = i;
					}
					String className = p.substring(0, index);
					String c = p.substring(index + 1);
					String methodName = c.substring(0, c.indexOf("("));
					// The method is invoked with a null target, so it must be static, and
					// getMethod finds it only if public.
					Class clazz = Class.forName(className);
					List<Class> paramTypes = new ArrayList<Class>();
					Matcher m_param_list = methodParamListPattern.matcher(p);
					// The list form is tried first because methodParamPattern also matches
					// "f((List)a,b)", giving group 1 "List)a,b".
					if (m_param_list.matches()) {
						List<Object> paramObjects = new ArrayList<Object>();
						String[] paramStrs = m_param_list.group(1).split(",");
						for (int i = 0; i < paramStrs.length; i++) {
							Object paramValue = summaryRow.getDataMap().get(paramStrs[i].toLowerCase());
							// One missing value abandons the whole expansion and returns "",
							// dropping text already filled in.
							if (paramValue == null)
								return "";
							else
								paramObjects.add(paramValue);
						}
						// A single parameter of type Object[], so the target is declared as
						// f(Object[] args) or f(Object... args).
						paramTypes.add(new Object[0].getClass());
						Method method = clazz.getMethod(methodName, paramTypes.toArray(new Class[0]));
						// The values array is wrapped in another array so invoke passes it as that
						// one argument instead of spreading it.
						Object result = method.invoke(null, new Object[] {paramObjects.toArray(new Object[0])});
						ret = ret.replace(m.group(1), formatBeanObject(result, summaryInfo));
					} else {
						Matcher m_param = methodParamPattern.matcher(p);
						if (m_param.matches()) {
							List<Object> paramObjects = new ArrayList<Object>();
							// Empty parentheses give no parameters, so "pkg.Calc.now()" calls a
							// no-argument method.
							String[] paramStrs = m_param.group(1).trim().length() > 0 ? m_param.group(1).split(",") : new String[0];
							for (int i = 0; i < paramStrs.length; i++) {
								Object paramValue = summaryRow.getDataMap().get(paramStrs[i].toLowerCase());
								if (paramValue == null)
									return "";
								else {
									// Types are the values' runtime classes and getMethod needs an
									// exact match, so a Double value finds f(Double) but not
									// f(double).
									paramTypes.add(paramValue.getClass());
									paramObjects.add(paramValue);
								}
							}
							Method method = clazz.getMethod(methodName, paramTypes.toArray(new Class[0]));
							Object result = method.invoke(null, paramObjects.toArray(new Object[0]));
							ret = ret.replace(m.group(1), formatBeanObject(result, summaryInfo));
						} else {
							// When the body does not fit name(args), only a message is printed and
							// the token remains.
							System.out.println("Match False:" + p);
						}
					}
				}
			}
		} catch (Exception e) {
			LogFacade.logError(e);
		}
		
		try {
			synchronized (countParamPattern) {
				// Each count() becomes the row's "rowcount" entry; an Integer or Long zero there
				// renders as empty text.
				Matcher m_count = countParamPattern.matcher(ret);
				while (m_count.find()) {
					String string = "rowcount";
					Object rowCount = summaryRow.getDataMap().get(string.toLowerCase());
					ret = ret.replace(m_count.group(1), formatBeanObject(rowCount, summaryInfo));
					m_count = countParamPattern.matcher(ret);
				}
			}
		} catch (Exception e) {
			LogFacade.logError(e);
		}
		
		return ret;
	}
	
	/**
	 * Formats one value, in order: null gives "" with blankWhenNull, else null; a Long of 0 or -1
	 * and an Integer of 0 always give ""; with blankWhenNull any number within 1e-6 of zero gives
	 * ""; a non-empty pattern formats the number; otherwise Integer and Long print as is and other
	 * numbers go to DecimalUtil.formatDoubleParam with 4. A java.sql.Date uses the pattern when
	 * set; anything else uses toString. E.g. Long -1 gives "", Integer 42 without pattern gives
	 * "42".
	 */
	private static String formatBeanObject(Object value, SummaryInfo summaryInfo) {
		String newStr = null;
		if (value == null) {
			if (summaryInfo.isBlankWhenNull()) {
				newStr = "";
			} else {
				newStr = null;
			}
		} else {
			if (Number.class.isAssignableFrom(value.getClass())) {
				if (Long.class.isAssignableFrom(value.getClass())
						&& (((Number) value).longValue() == 0
						|| ((Number) value).longValue() == -1)) {
					
					newStr = "";
				} else if (Integer.class.isAssignableFrom(value.getClass())
						&& ((Number) value).intValue() == 0) {

					newStr = "";
				} else if (summaryInfo.isBlankWhenNull() && Math.abs(((Number) value).doubleValue()) < 1e-6) {
					newStr = "";
				} else if (summaryInfo.getPattern() != null && summaryInfo.getPattern().length() > 0) {
					newStr = DecimalUtil.formatDoubleParam(summaryInfo.getPattern(), ((Number) value).doubleValue());
				} else {
					if (!value.getClass().equals(Integer.class) && !value.getClass().equals(Long.class)) {
						newStr = DecimalUtil.formatDoubleParam(((Number) value).doubleValue(), 4);
					} else {
						newStr = value + "";
					}
				}
			} else if (Date.class.isAssignableFrom(value.getClass())) {
				if (summaryInfo.getPattern() != null && summaryInfo.getPattern().length() > 0) {
					newStr = TimeUtil.formatDateParam(summaryInfo.getPattern(), (Date) value);
				} else {
					newStr = value + "";
				}
			} else {
				newStr = value + "";
			}
		}
		return newStr;
	}

	/**
	 * Expands a column expression for one row bean: each str(name) is looked up as a template
	 * FieldInfo and read from the bean by its field name, using an is-getter for Boolean fields.
	 * Ref parameters are field names read the same way, and there is no count() stage.
	 */
	public static String matchStringPattern(ColumnInfo columnInfo, Object beanObj) {
		String ret = null;
		String orig = columnInfo.getTextExpression().getExpression();
		ret = new String(orig);
		if (beanObj != null) {
			synchronized (strFieldPattern) {
				Matcher m = strFieldPattern.matcher(ret);
				while (m.find()) {
					String p = m.group(2);
					FieldInfo fieldInfo = columnInfo.getTextExpression().getJasperTemplate().getFieldInfo(p);
					Object fieldValue;
					try {
						fieldValue = JasperUtil.getBeanPropertyByField(beanObj, fieldInfo.getFieldName(), fieldInfo.getFieldClass().equals(Boolean.class));
					} catch (RuntimeException e) {
						System.out.println(p);
						throw e;
					}
					// Appending "" turns a null result into the text "null" when blankWhenNull is
					// off.
					ret = ret.replace(m.group(1), formatBeanObject(fieldValue, columnInfo) + "");
					m = strFieldPattern.matcher(ret);
				}
			}
		}
		synchronized (strPropertyPattern) {
			Matcher m = strPropertyPattern.matcher(ret);
			while (m.find()) {
				String p = m.group(2);
				String value = columnInfo.getTextExpression().getJasperTemplate().getResource(p);
				ret = ret.replace(m.group(1), value + "");
				m = strPropertyPattern.matcher(ret);
			}
		}
		try {
			synchronized (reflectPattern) {
				Matcher m = reflectPattern.matcher(ret);
				if (m.find()) {
					String p = m.group(2);
					// the last dot separates the class name from the method call
					int index = 0;
					for (int i = 0; (i = p.indexOf(".", i)) != -1; i++) {
						index = i;
					}
					String className = p.substring(0, index);
					String c = p.substring(index + 1);
					String methodName = c.substring(0, c.indexOf("("));
					Class clazz = Class.forName(className);
					List<Class> paramTypes = new ArrayList<Class>();
					Matcher m_param = methodParamPattern.matcher(p);
					if (m_param.matches()) {
						List<Object> paramObjects = new ArrayList<Object>();
						String paramList = m_param.group(1).trim();
						boolean flagReturn = false;
						if (paramList.length() > 0) {
							String[] paramStrs = paramList.split(",");
							for (int i = 0; i < paramStrs.length; i++) {
								FieldInfo fieldInfo = columnInfo.getTextExpression().getJasperTemplate().getFieldInfo(paramStrs[i]);
								// With a null beanObj every read returns null, so a ref call with
								// parameters yields "".
								Object paramValue = JasperUtil.getBeanPropertyByField(beanObj, fieldInfo.getFieldName(), fieldInfo.getFieldClass().equals(Boolean.class));
								if (paramValue == null) {
									flagReturn = true;
									break;
								} else {
									paramTypes.add(paramValue.getClass());
									paramObjects.add(paramValue);
								}
							}
							if (flagReturn)
								return "";
						}
						// With no parameters paramTypes stays empty and a no-argument static
						// method is called.
						Method method = clazz.getMethod(methodName, paramTypes.toArray(new Class[0]));
						Object result = method.invoke(null, paramObjects.toArray(new Object[0]));
						ret = ret.replace(m.group(1), formatBeanObject(result, columnInfo));
					} else {
						System.out.println("Match False:" + p);
					}
				}
			}
		} catch (Exception e) {
			LogFacade.logError(e);
		}
		return ret;
	}

	/**
	 * Same rules as the SummaryInfo overload, reading blankWhenNull and pattern from the
	 * ColumnInfo; e.g. a Double 0.0 with blankWhenNull on gives "".
	 */
	private static String formatBeanObject(Object value, ColumnInfo columnInfo) {
		String newStr = null;
		if (value == null) {
			if (columnInfo.isBlankWhenNull()) {
				newStr = "";
			} else {
				newStr = null;
			}
		} else {
			if (Number.class.isAssignableFrom(value.getClass())) {
				if (Long.class.isAssignableFrom(value.getClass())
						&& (((Number) value).longValue() == 0
						|| ((Number) value).longValue() == -1)) {
					
					newStr = "";
				} else if (Integer.class.isAssignableFrom(value.getClass())
						&& ((Number) value).intValue() == 0) {

					newStr = "";
				} else if (columnInfo.isBlankWhenNull() && Math.abs(((Number) value).doubleValue()) < 1e-6) {
					newStr = "";
				} else if (columnInfo.getPattern() != null && columnInfo.getPattern().length() > 0) {
					newStr = DecimalUtil.formatDoubleParam(columnInfo.getPattern(), ((Number) value).doubleValue());
				} else {
					if (!value.getClass().equals(Integer.class) && !value.getClass().equals(Long.class)) {
						newStr = DecimalUtil.formatDoubleParam(((Number) value).doubleValue(), 4);
					} else {
						newStr = value + "";
					}
				}
			} else if (Date.class.isAssignableFrom(value.getClass())) {
				if (columnInfo.getPattern() != null && columnInfo.getPattern().length() > 0) {
					newStr = TimeUtil.formatDateParam(columnInfo.getPattern(), (Date) value);
				} else {
					newStr = value + "";
				}
			} else {
				newStr = value + "";
			}
		}
		return newStr;
	}

	/**
	 * Replaces only str("key") tokens with template resources, scanning the unmodified expression
	 * and taking no pattern lock.
	 */
	private static String matchStringPropertyPattern(TextExpression textExpression) {
		String ret;
		String strProperty = textExpression.getExpression();
		ret = new String(strProperty);
		Matcher m = strPropertyPattern.matcher(strProperty);
		while (m.find()) {
			String p = m.group(2);
			String value = textExpression.getJasperTemplate().getResource(p);
			ret = ret.replace(m.group(1), value + "");
		}
		return ret;
	}
	
	/**
	 * Builds a panel with a sortable report table sized to show every row without scroll bars,
	 * plus a no-data label when listData is null or empty.
	 */
	public static JPanel createJasperTablePanel(final JasperTemplate jasperTemplate, List listData, final JasperBeanWrapper jasperBeanWrapper, Map<String, Object> summaryData, String[] excludedFields) {
		JPanel ret = new JPanel(new BorderLayout(0, 3));
		JPanel reportPanel = new JPanel();
		reportPanel.setLayout(new BorderLayout());
		// The anonymous model returns the one jasperBeanWrapper passed in on every
		// createJasperBeanWrapper call.
		JasperTableModel model = new JasperTableModel(jasperTemplate) {
			@Override
			public JasperBeanWrapper createJasperBeanWrapper() {
				return jasperBeanWrapper;
			}
		};
		model.updateTableBeans(listData);
		model.setSummaryData(summaryData);
		MTP3SortableTableModel sortableTableModel = new MTP3SortableTableModel(model);
		// Rows are ordered by a comparator built from the template.
		sortableTableModel.setComparator(new JasperRowComparator(jasperTemplate));
		MTP3ClientTable jtReport = new MTP3ClientTable(sortableTableModel) {
			@Override
			protected PopupMenuCustomizer2 createPopupMenuCustomizer() {
				return null;
			}
			@Override
			public String getTableID() {
				return null;
			}
			@Override
			public Dimension getPreferredScrollableViewportSize() {
				// Height is rowHeight times rowCount, e.g. 15 rows of 20 px ask for 300 px, so the
				// viewport fits all rows, matching the disabled scroll bars below.
				return new Dimension(getWidth(), getRowHeight() * getRowCount());
			}
		};
		jtReport.addAncestorListener(new TableAncestorListener(jtReport));
		jtReport.getTableHeader().setDefaultRenderer(new JasperTableHeaderRenderer(jasperTemplate));
		JasperTableCellRenderer cellRenderer = new JasperTableCellRenderer(jasperTemplate);
		jtReport.setDefaultCellRenderer(cellRenderer);
		JScrollPane spReport = new JScrollPane(jtReport);
		spReport.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		spReport.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		// The table's parent is the scroll pane's viewport only once the JScrollPane exists, so
		// this must follow that constructor or getParent() returns null.
		jtReport.getParent().setBackground(
				ClientColor.Color_TableScroll_bg);
		reportPanel.add(spReport, BorderLayout.CENTER);
		TableMenus.installColumnMenu(jtReport, false);
		if (listData == null || listData.size() == 0) {
			JLabel lbNoData = new JLabel(Lang.Deccription_NoReportData, JLabel.CENTER);
			reportPanel.add(lbNoData, BorderLayout.SOUTH);
		}
		ret.add(reportPanel);
		return ret;
	}

	/**
	 * Prints true: "asd" fills the prefix, "((List)" matches literally and "asdfasf" is group 1.
	 */
	public static void main(String[] args) {
		System.out.println(methodParamListPattern.matcher("asd((List)asdfasf)").matches());
	}
}
