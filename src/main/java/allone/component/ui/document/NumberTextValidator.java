/*
 * Accepts or rejects the full text a field would hold after an edit. validate delegates to
 * isValidNumber and beeps on rejection; isValidNumber lets empty text through, checks characters
 * with checkCharacters and isAllowedChar, then bounds the parsed value by maxValue.
 */
package allone.component.ui.document;

import java.awt.Toolkit;

public class NumberTextValidator implements TextValidator {
    private int fractionDigits = 10;// 小数点后最大位数

    private double maxValue = Double.MAX_VALUE; // 最大的值
    private boolean allowNegative = true; // 是否允许负数

    int offset = 0;

    public NumberTextValidator(boolean allowNegative, int fractionDigits, double maxValue) {
        this.fractionDigits = fractionDigits;
        this.maxValue = maxValue;
        this.allowNegative = allowNegative;
    }

    public boolean validate(String newText) {
        if (!isValidNumber(newText)) {
            // beep when invalid value entered!!!!
            Toolkit.getDefaultToolkit().beep();
            return false;
        }
        return true;
    }

    /**
     * @param newText：字符串
     * @return 新数字包含的有效边界
     */
    private boolean isValidNumber(String newText) {
        try {
            // Empty text is valid, so deleting everything is never refused.
            if (newText.length() == 0)
                return true;
            if (!checkCharacters(newText.toCharArray()))
                return false;

            // Commas are removed before parsing; text that still won't parse, such as "-" or ".",
            // is accepted without the maxValue check.
            try {
                // With maxValue 99, "1,00" becomes 100 and is rejected.
                if (Double.valueOf(newText.replace(",", "")) > maxValue)
                    return false;
                return true;
            } catch (final RuntimeException nfe) {
                // 如果是"-"，为了允许输入负号
                return true;
            }
        } catch (final Exception ex) {
            // Should not happen
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 检查输入的字符
     *
     * @param newChars
     * @return
     */
    private boolean checkCharacters(char[] newChars) {
        // Dot and minus are counted to refuse a second one; lastDotPos records where fraction
        // digits start.
        int dotCount = 0, minusCount = 0, lastDotPos = -1;
        for (int i = 0; i < newChars.length; i++) {
            // 逗号过滤掉不计算
            if (newChars[i] == '.') {
                lastDotPos = i;
                dotCount++;
                if (dotCount > 1)
                    return false;
            } else if (newChars[i] == '-') {
                if (++minusCount > 1)
                    return false;
            } else if (newChars[i] == ',') {
                // Commas bypass isAllowedChar and are never limited in number or position.
                continue;
            }
            if (!isAllowedChar(i, newChars[i]))
                return false;
        }
        if (lastDotPos >= 0) {
            // When fractionDigits is 0 or less, any dot fails here.
            if (fractionDigits <= 0)
                return false;
            // With fractionDigits 2, "12.345" has length 6 and dot at 2, so 6 - 2 - 1 = 3 and the
            // text fails.
            if (newChars.length - lastDotPos - 1 > fractionDigits)
                return false;
        }
        return true;
    }

    /**
     * 判断输入的字符是否是合法字符
     *
     * @param i：位置
     * @param ch：字符
     * @return
     */
    private boolean isAllowedChar(int i, char ch) {
        // A minus passes only at index 0 and only when negatives are allowed.
        if (i == 0 && ch == '-' && allowNegative) {
            return true;
        }
        if (fractionDigits > 0 && ch == '.') {
            return true;
        }
        return Character.isDigit(ch);
    }
}
