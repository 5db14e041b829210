package jedi.v7.P1.client.tool.plug.document;

/**
 * 约束接口: whether a document may hold the given text.
 */
public interface ConstraintInterface {
	boolean check(String text);
}
