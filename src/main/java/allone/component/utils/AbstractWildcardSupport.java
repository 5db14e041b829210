/*
 * Turns a wildcard pattern into a regular expression string, using the zero-or-more, zero-or-one
 * and one-or-more characters the subclass supplies through WildcardSupport; a '\0' character
 * disables that wildcard.
 */
package allone.component.utils;

import com.jidesoft.utils.WildcardSupport;

import java.io.Serializable;

/**
 * 支持通配符的模式匹配
 * 
 */
public abstract class AbstractWildcardSupport implements WildcardSupport,
		Serializable {

	public String convert(String text) {
		char wildcard = getZeroOrMoreQuantifier();
		int index = wildcard == '\0' ? -1 : text.indexOf(wildcard);
		char wildcard2 = getZeroOrOneQuantifier();
		int index2 = wildcard2 == '\0' ? -1 : text.indexOf(wildcard2);
		char wildcard3 = getOneOrMoreQuantifier();
		int index3 = wildcard3 == '\0' ? -1 : text.indexOf(wildcard3);
		if (index == -1 && index2 == -1 && index3 == -1) {
			return text;
		}
		StringBuffer value = new StringBuffer();
		int len = text.length();
		for (int i = 0; i < len; i++) {
			char c = text.charAt(i);
			// Zero-or-one is checked first; with '*' and '?' as wildcards, "a?.txt*" becomes
			// a.\.txt.*
			if (wildcard2 != 0 && c == wildcard2) {
				value.append(".");
			} else if (wildcard != 0 && c == wildcard) {
				value.append(".*");
			} else if (wildcard3 != 0 && c == wildcard3) {
				value.append("..*");
			} else {
				if ("(){}[].^$\\".indexOf(c) != -1) {
					value.append('\\');// 追加转义字符
				}
				value.append(c);
			}
		}
		return value.toString();
	}
}
