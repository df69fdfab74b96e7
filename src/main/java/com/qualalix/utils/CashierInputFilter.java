/*
 * Filters typed or pasted text in an amount field so it stays a non-negative decimal with at most
 * two decimal places and a value no greater than 2000. Each call receives the incoming text and
 * the current field content. Returning an empty string drops the insertion, returning the replaced
 * slice of the field leaves the field unchanged, and returning the source accepts it.
 */
package com.qualalix.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    /**
     * Matches text made only of digits and points, including the empty string.
     */
    Pattern mPattern=Pattern.compile("([0-9]|\\.)*");
    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = 2000;

    @Override
    public CharSequence filter(CharSequence source,
                               int start,
                               int end,
                               Spanned dest,
                               int dstart,
                               int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source means a deletion, which passes through as an empty replacement.
            return "";
        }
        //验证非数字或者小数点的情况
        Matcher matcher=mPattern.matcher(source);
        if(destText.contains(".")){
            if (!matcher.matches()){
                return "";
            }else {
                //已经存在小数点的情况下，只能输入数字
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
                // 验证小数点精度，保证小数点后只能输入两位
                int mIndex = destText.indexOf(POINTER);
                // Counts the digits after the point up to the edit end. With "12.34" and the
                // cursor at the end, 5 − 2 = 3, which is more than 2, so a third decimal is
                // refused.
                int mPricePrecision = dend - mIndex;
                if (mPricePrecision > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }else{
            if (!matcher.matches()){
                return "";
            }else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {// 第一个不能是小数点
                    return "";
                }else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {// 第一位是否是0，如果是0，只能输入小数点
                    // A lone leading zero may only be followed by the point, so typing "5" after
                    // "0" is refused while "0." is accepted.
                    return "";
                }
            }
        }
        // 验证输入金额的大小
        double sumText;
        try {
            // The value is checked by appending the source to the field text wherever the cursor
            // is. Pasting ".." into an empty field passes the pattern but fails to parse here, so
            // it is refused.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // With "200" in the field, typing "1" gives 2001 and is refused; 2000 itself is allowed.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        // Replaces the selection with the new text.
        return sourceText;
    }

}
