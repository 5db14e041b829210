/*
 * Serializable holder for a parameter's name and its string value.
 */
package allone.ex01.client.util.jasper;

import java.io.Serializable;

public class ParameterInfo implements Serializable {
	private String paramName;
	private String paramValue;
}
