package allone.component.ui.document;

/** 定义文本验证接口 */
public interface TextValidator {
	/**
	 * 待验证的文本
	 * 
	 * @param newText
	 * @return 如果验证通过则返回true,否则返回false
	 */
	boolean validate(String newText);
}
