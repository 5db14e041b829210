/*
 * Builds a JasperTemplate from report XML text with VTD-XML. The text is parsed once. Top-level
 * field elements then become a FieldInfo map keyed by name, and each textField under columnHeader
 * and under detail becomes a ColumnInfo, added in document order; only detail columns read a
 * nested summary. Root attributes supply the name, the resource bundle path and the pagination and
 * summary flags. Checked exceptions escape unchecked through @SneakyThrows, while some per-item
 * failures are logged and the item is dropped or left null.
 */
package allone.ex01.client.util.jasper;

import allone.ex01.client.config.ClientFontCaptain;

import com.ximpleware.AutoPilot;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.awt.Font;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

import lombok.SneakyThrows;

public class JasperTemplateParser implements Serializable {

	@SneakyThrows
	public static JasperTemplate parseJasperTemplate(String content) {
		VTDGen vg = new VTDGen();

		// The bytes are encoded as UTF-8.
		vg.setDoc(content.getBytes(StandardCharsets.UTF_8));
		// Namespace awareness is off, so the plain element names in the later XPaths match raw tag
		// names.
		vg.parse(false);

		VTDNav vn = vg.getNav();

		Map fieldInfoMap = parseFieldInfo(vn);

		ColumnComponent header = parseColumnHeader(vn);

		ColumnComponent detail = parseDetail(vn);

		JasperTemplate template = new JasperTemplate();

		parseReportRoot(vn, template);

		// Each setter also points the component back at this template; both components are always
		// non-null here.
		template.setColumnHeader(header);
		template.setDetail(detail);
		template.setFieldInfoMap(fieldInfoMap);

		return template;
	}

	@SneakyThrows
	private static void parseReportRoot(VTDNav vn, JasperTemplate template) {
		// The earlier evalXPath loops leave the cursor on their last match, so it is reset to the
		// root before the root attributes are read.
		vn.toElement(VTDNav.ROOT);
		AutoPilot ap = new AutoPilot(vn);

		ap.selectXPath("attribute::name");
		String name = ap.evalXPathToString().trim();

		ap.selectXPath("attribute::resourceBundle");
		String resourcePath = ap.evalXPathToString().trim();

		ap.selectXPath("attribute::isIgnorePagination");
		// A missing attribute reads as an empty string, so pagination stays on unless
		// isIgnorePagination is "true", in any letter case.
		boolean isIgnorePagination = ap.evalXPathToString().trim().equalsIgnoreCase("true");

		ap.selectXPath("attribute::isSummary");
		boolean isSummary = ap.evalXPathToString().trim().equalsIgnoreCase("true");

		template.setResourcePath(resourcePath);
		template.setName(name);
		template.setPagination(!isIgnorePagination);
		template.setSummary(isSummary);
	}

	@SneakyThrows
	public static Map parseFieldInfo(VTDNav vn) {
		Map ret = new HashMap();

		AutoPilot ap = new AutoPilot(vn);
		ap.selectXPath("/jasperReport/field");

		// Each non-negative result moves the shared cursor onto the next match, and the relative
		// XPaths in the per-item parser read from there; -1 ends the loop.
		int returnInt = ap.evalXPath();

		while (returnInt >= 0) {
			FieldInfo fi = parseFieldAttribute(vn);

			if (fi != null) {
				// A repeated field name replaces the earlier entry.
				ret.put(fi.getFieldName(), fi);
			}

			returnInt = ap.evalXPath();
		}

		return ret;
	}

	@SneakyThrows
	private static FieldInfo parseFieldAttribute(VTDNav vn) {
		AutoPilot ap = new AutoPilot(vn);

		ap.selectXPath("attribute::name");

		String name = ap.evalXPathToString().trim();

		if (name.length() > 0) {
			ap.selectXPath("attribute::class");
			String clazz = ap.evalXPathToString().trim();
			FieldInfo ret = null;
			try {
				if (clazz == null || clazz.length() == 0) {
					ret = new FieldInfo(name);
				} else {
					ret = new FieldInfo(name, Class.forName(clazz));
				}

				ap.selectXPath("fieldDescription");
				ret.setDescription(ap.evalXPathToString());
			} catch (Exception e) {
				// A class name that cannot be loaded drops the whole field rather than keeping it
				// untyped.
				e.printStackTrace();
				ret = null;
			}

			return ret;
		} else {
			return null;
		}
	}

	@SneakyThrows
	private static ColumnComponent parseColumnHeader(VTDNav vn) {
		ColumnComponent header = new DefaultColumnComponent();

		AutoPilot ap = new AutoPilot(vn);
		ap.selectXPath("/jasperReport/columnHeader/textField");

		int returnInt = ap.evalXPath();

		while (returnInt >= 0) {
			ColumnInfo info = parseColumnInfo(vn, false);

			if (info != null) {
				header.addColumnInfo(info);
			}

			returnInt = ap.evalXPath();
		}

		return header;
	}

	@SneakyThrows
	private static ColumnInfo parseColumnInfo(VTDNav vn, boolean isDetail) {
		AutoPilot ap = new AutoPilot(vn);

		ap.selectXPath("attribute::isBlankWhenNull");
		boolean isBlankWhenNull = ap.evalXPathToString().trim().equalsIgnoreCase("true");

		ap.selectXPath("attribute::textAlignment");

		String textAlignment = ap.evalXPathToString().trim().toUpperCase();
		// The alignment is upper-cased and looked up as a SwingConstants field, e.g. "Right" gives
		// RIGHT (4). An empty value gives CENTER and "Justified" gives LEFT. Any other name with
		// no such field throws, and @SneakyThrows lets that abort the whole parse.
		int textAlignmentInt = textAlignment.length() == 0 ? SwingConstants.CENTER
				: "JUSTIFIED".equals(textAlignment) ? SwingConstants.LEFT
				: SwingConstants.class.getField(textAlignment).getInt(null);

		ap.selectXPath("attribute::pattern");
		String pattern = ap.evalXPathToString().trim();

		// A null prefix reads the expression and the font directly under this textField.
		TextExpression exp = parseExpression(null, vn);
		Font font = parseFont(null, vn);

		ColumnInfo ret = new ColumnInfo();

		ret.setBlankWhenNull(isBlankWhenNull);
		ret.setFont(font);
		ret.setTextAlignment(textAlignmentInt);
		ret.setTextExpression(exp);

		// An empty pattern leaves the ColumnInfo's own default in place.
		if (pattern.length() > 0) {
			ret.setPattern(pattern);
		}

		if (isDetail) {
			SummaryInfo sm = parseSummaryInfo(vn);
			if (sm != null) {
				ret.setSummaryInfo(sm);
			}
		}

		return ret;
	}

	@SneakyThrows
	private static SummaryInfo parseSummaryInfo(VTDNav vn) {
		AutoPilot ap = new AutoPilot(vn);

		// Unlike in parseColumnInfo, a bad summary alignment name is caught here and only drops
		// the summary, not the whole parse.
		try {
			ap.selectXPath("summary/attribute::pattern");
			String pattern = ap.evalXPathToString().trim();

			ap.selectXPath("summary/attribute::isBlankWhenNull");
			boolean isBlankWhenNull = ap.evalXPathToString().trim().equalsIgnoreCase("true");

			ap.selectXPath("summary/attribute::textAlignment");

			String textAlignment = ap.evalXPathToString().trim().toUpperCase();
			int textAlignmentInt = textAlignment.length() == 0 ? SwingConstants.CENTER
					: "JUSTIFIED".equals(textAlignment) ? SwingConstants.LEFT
					: SwingConstants.class.getField(textAlignment).getInt(null);

			Font font = parseFont("summary", vn);
			TextExpression exp = parseExpression("summary", vn);

			// Without a summary expression the column gets no SummaryInfo, and the cell renderer
			// then shows its summary cell as a single space.
			if (exp == null) {
				return null;
			}

			SummaryInfo ret = new SummaryInfo();

			ret.setBlankWhenNull(isBlankWhenNull);
			ret.setFont(font);
			ret.setTextExpression(exp);

			if (pattern.length() > 0) {
				ret.setPattern(pattern);
			}
			ret.setTextAlignment(textAlignmentInt);

			return ret;
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		} finally {
			ap.selectXPath("parent");// return to parent
			ap.evalXPath();
		}
	}

	@SneakyThrows
	private static Font parseFont(String fath, VTDNav vn) {
		String father = fath == null ? "" : fath;
		// Normalizes the prefix so it ends in a slash: null or "" gives "", "summary" gives
		// "summary/", and "summary/" is kept as it is.
		father = father.length() > 0 ? father.endsWith("/") ? father : father + "/" : father;
		AutoPilot ap = new AutoPilot(vn);

		ap.selectXPath(father + "font/attribute::name");
		String name = ap.evalXPathToString().trim();

		// No font name means no font; the header renderer then falls back to Font_TableHeader.
		if (name.trim().length() == 0) {
			return null;
		}

		ap.selectXPath(father + "font/attribute::size");
		// Sizes are rounded, so 10.5 gives 11, and a missing size evaluates to NaN, which rounds
		// to 0. The font name only decides whether a font is made; deriveFont receives just the
		// style and size.
		int size_d = (int) Math.round(ap.evalXPathToNumber());

		ap.selectXPath(father + "font/attribute::style");
		int style_d = (int) Math.round(ap.evalXPathToNumber());

		return ClientFontCaptain.deriveFont(style_d, size_d);

	}

	@SneakyThrows
	private static TextExpression parseExpression(String fath, VTDNav vn) {
		String father = fath == null ? "" : fath;
		father = father.length() > 0 ? father.endsWith("/") ? father : father + "/" : father;

		AutoPilot ap = new AutoPilot(vn);

		ap.selectXPath(father + "textFieldExpression/attribute::class");
		String clazz = ap.evalXPathToString().trim();

		Class clazz_d = null;
		try {
			if (clazz.length() > 0) {
				clazz_d = Class.forName(clazz);
			}
		} catch (Exception e) {
			// An expression class that cannot be loaded is logged, and the expression is kept with
			// a null class.
			e.printStackTrace();
		}

		ap.selectXPath(father + "textFieldExpression/attribute::sortBy");
		String sortBy = ap.evalXPathToString().trim();

		ap.selectXPath(father + "textFieldExpression/text()");
		String property = ap.evalXPathToString().trim();

		// Empty expression text yields null, and the column is still created without an
		// expression.
		if (property.length() == 0) {
			return null;
		}

		TextExpression ret = new TextExpression(property, clazz_d);

		ret.setSortBy(sortBy);

		return ret;
	}

	@SneakyThrows
	private static ColumnComponent parseDetail(VTDNav vn) {
		ColumnComponent detail = new DefaultColumnComponent();

		AutoPilot ap = new AutoPilot(vn);
		ap.selectXPath("/jasperReport/detail/textField");

		int returnInt = ap.evalXPath();

		while (returnInt >= 0) {
			ColumnInfo info = parseColumnInfo(vn, true);

			if (info != null) {
				detail.addColumnInfo(info);
			}

			returnInt = ap.evalXPath();
		}

		return detail;
	}

	/**
	 * Prints the trailing-slash test that parseFont and parseExpression apply to their prefixes;
	 * no parsing happens here.
	 */
	public static void main(String[] args) {
		System.out.println("asdfasf/".endsWith("/"));
	}
}
