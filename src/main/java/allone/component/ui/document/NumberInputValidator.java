/*
 * Validates the text a field would hold after an edit, for use by a document that rejects failed
 * edits. validate calls isValidNumber, which accepts empty text, runs a character check through
 * checkCharacters and isAllowedChar, and then compares the parsed value, with commas removed, to
 * maxValue; every rejection beeps.
 */
package allone.component.ui.document;

import java.awt.Toolkit;

/**
 * 用于限定用户输入数字的校验器
 * 
 */
public class NumberInputValidator implements TextValidator {
    private int fractionDigits = 10;// 小数点后最大位数

    private double maxValue = Double.MAX_VALUE; // 最大的值
    private boolean allowNegative = true; // 是否允许负数

    public NumberInputValidator(boolean allowNegative, int fractionDigits, double maxValue) {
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
            // Empty text is accepted so the field can be cleared.
            if (newText.length() == 0)
                return true;
            if (!checkCharacters(newText.toCharArray()))
                return false;

            // Partial input that the character check lets through but Double.valueOf cannot parse,
            // like "-", returns true and skips the maxValue limit.
            try {
                // With maxValue 1000, "1,500" parses as 1500 and is rejected.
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
        int dotCount = 0, minusCount = 0, lastDotPos = -1;
        for (int i = 0; i < newChars.length; i++) {
            // 逗号过滤掉不计算
            if (newChars[i] == '.') {
                lastDotPos = i;
                dotCount++;
                if (dotCount > 1)
                    return false;
            } else if (newChars[i] == '-') {
                // A second minus is rejected here; a single minus not at index 0, or any minus
                // when negatives are off, is rejected by isAllowedChar.
                if (++minusCount > 1)
                    return false;
            } else if (newChars[i] == ',') {
                // Commas skip the character check, so any number of them is accepted anywhere.
                continue;
            }
            if (!isAllowedChar(i, newChars[i]))
                return false;
        }
        if (lastDotPos >= 0) {
            if (fractionDigits <= 0)
                return false;
            // Commas after the dot count as fraction digits: with fractionDigits 2, "1.2,3" gives
            // 5 - 1 - 1 = 3 and fails.
            if (newChars.length - lastDotPos - 1 > fractionDigits)
                return false;
        }
        return true;
    }

    /**
     * 判断输入的字符是否是合法字符
     * 
     * @param i
     *            位置
     * @param ch
     *            字符
     * @return
     */
    private boolean isAllowedChar(int i, char ch) {
        if (i == 0 && ch == '-' && allowNegative) {
            return true;
        }
        if (fractionDigits > 0 && ch == '.') {
            return true;
        }
        // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
        return Character.isDigit(ch);
    }

}
