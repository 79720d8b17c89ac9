/*
 * Holds the parameters for one barcode render: the text, the symbology, check-digit and stripped
 * flags, and whether to show text and size automatically. The copy constructors build a new
 * request from an existing one with a field replaced, all ending in the six-argument constructor,
 * rather than changing a request in place. Two static helpers sit alongside: copyMessage
 * duplicates an Android Message while sharing its data Bundle, and parseEnum turns a loose value
 * (enum, number or name) into an enum constant with a fallback.
 */
package com.syrovia.barcode;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.syrovia.codec.BarcodeFormat;
import com.syrovia.common.ValueEnum;

public class BarcodeRequest {
    public final String content;
    /**
     * Private and non-final, but no code here changes it after construction; other classes can
     * read only content, showText and autoSize.
     */
    private BarcodeFormat format;
    private boolean hasCheckDigit;
    private boolean stripped;
    public final boolean showText;
    public final boolean autoSize;

    /**
     * Same request aimed at another format; every other field is carried over.
     */
    public BarcodeRequest(BarcodeRequest barcodeRequest, BarcodeFormat format) {
        this(format, barcodeRequest.content, barcodeRequest.hasCheckDigit, barcodeRequest.stripped, barcodeRequest.showText, barcodeRequest.autoSize);
    }

    public BarcodeRequest(BarcodeRequest barcodeRequest, boolean hasCheckDigit) {
        this(barcodeRequest.format, barcodeRequest.content, barcodeRequest.hasCheckDigit, true, barcodeRequest.showText, barcodeRequest.autoSize);
    }

    public BarcodeRequest(BarcodeRequest barcodeRequest, String content, boolean stripped) {
        this(barcodeRequest.format, content, barcodeRequest.hasCheckDigit, true, barcodeRequest.showText, barcodeRequest.autoSize);
    }

    /**
     * The last parameter is not read; the new request takes the given content and check-digit flag
     * and has stripped cleared.
     */
    public BarcodeRequest(BarcodeRequest barcodeRequest, String content, boolean hasCheckDigit, boolean dummy) {
        this(barcodeRequest.format, content, hasCheckDigit, false, barcodeRequest.showText, barcodeRequest.autoSize);
    }

    public BarcodeRequest(BarcodeFormat format, String content) {
        this(format, content, false, false, false, false);
    }

    public BarcodeRequest(BarcodeFormat format, String content, boolean stripped, boolean showText, boolean autoSize) {
        this(format, content, false, false, showText, autoSize);
    }

    /**
     * Every other constructor ends here; nothing is validated, so content may be null.
     */
    public BarcodeRequest(BarcodeFormat format, String content, boolean hasCheckDigit, boolean stripped, boolean showText, boolean autoSize) {
        this.format = format;
        this.content = content;
        this.hasCheckDigit = hasCheckDigit;
        this.stripped = stripped;
        this.showText = showText;
        this.autoSize = autoSize;
    }

    /**
     * Returns null for a null message; otherwise returns a copy whose data is the same Bundle
     * object as the original's.
     */
    public static Message copyMessage(Message msg) {
        Message copy = null;
        if (msg != null) {
            // Message.obtain(Message) copies any data Bundle, so the data is detached before
            // obtain and put back after it; peekData reads the Bundle without creating an empty
            // one.
            Bundle extra = msg.peekData();
            msg.setData(null);
            Message result = Message.obtain(msg);
            msg.setData(extra);
            if (result != null) {
                result.setData(extra);
                copy = result;
            }
        }
        return copy;
    }

    /**
     * Lookup order: an enum value is returned as is; a digit-only string matches
     * ValueEnum.getValue() when the constants implement ValueEnum, and otherwise an ordinal; other
     * text matches a constant name ignoring case. For example, with constants A, B, C: "1" gives
     * B, " c " gives C, and "7" or "-1" gives defVal.
     */
    public static <T extends Enum<T>> T parseEnum(T[] values, Object value, T defVal) {
        T result = defVal;
        if (!(value == null || values == null || values.length <= 0)) {
            if (value instanceof Enum) {
                try {
                    return (T) value;
                } catch (Throwable th) {
                }
            }
            String text = value.toString().trim();
            if (!TextUtils.isEmpty(text)) {
                if (TextUtils.isDigitsOnly(text)) {
                    try {
                        // Digit strings too large for an int throw NumberFormatException, which is
                        // swallowed, so the method returns defVal.
                        int number = Integer.parseInt(text);
                        // Only the first constant is tested for ValueEnum; its result decides how
                        // the whole array is searched.
                        if (values[0] instanceof ValueEnum) {
                            for (T v : values) {
                                if (number == ((ValueEnum) v).getValue()) {
                                    return v;
                                }
                            }
                        } else if (number >= 0 && number < values.length) {
                            return values[number];
                        }
                    } catch (Exception e) {
                    }
                } else {
                    for (T v : values) {
                        if (v.name().compareToIgnoreCase(text) == 0) {
                            return v;
                        }
                    }
                }
            }
        }
        return result;
    }
}
