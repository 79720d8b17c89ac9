/*
 * Encodes text as a one-dimensional barcode in a chosen symbology and returns it as a single-row
 * BitMatrix. The constructor's format (CODE_128 when null) is mapped through a lazily built,
 * statically cached ordinal table to a case number, and createEncoder picks the matching
 * OneDimensionalWriter from it. encode has one fresh writer prepare the content and another encode
 * the prepared text. If that throws, it falls back to Code 128, then copies the bars into the
 * matrix one bit per module.
 */
package com.syrovia.barcode;

import android.text.TextUtils;

import com.syrovia.codec.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.syrovia.codec.oned.CodabarWriter;
import com.syrovia.codec.oned.Code128Writer;
import com.syrovia.codec.oned.Code39Writer;
import com.syrovia.codec.oned.Ean13Writer;
import com.syrovia.codec.oned.Ean8Writer;
import com.syrovia.codec.oned.ItfWriter;
import com.syrovia.codec.oned.OneDimensionalWriter;
import com.syrovia.codec.oned.UpcAWriter;
import com.syrovia.codec.oned.UpcECode;

public final class MultiFormatWriter extends BarcodeWriter {
    /**
     * Built once by getFormatIndexMap, shared by all instances and indexed by BarcodeFormat
     * ordinal.
     */
    private static int[] formatIndexMap;
    private BarcodeFormat format;

    public MultiFormatWriter(BarcodeFormat format) {
        if (format == null) {
            format = BarcodeFormat.CODE_128;
        }
        this.format = format;
    }

    public MultiFormatWriter() {
        this(null);
    }

    private OneDimensionalWriter createEncoder() {
        OneDimensionalWriter barCode = null;
        // Slots holding 0, 1, 5, 6, 10 to 14 or 17 reach the default case, so AZTEC, CODE_128,
        // DATA_MATRIX, MAXICODE, PDF_417, QR_CODE, RSS_14, RSS_EXPANDED and UPC_EAN_EXTENSION all
        // get a Code128Writer here.
        switch (getFormatIndexMap()[this.format.ordinal()]) {
            case 2:
                barCode = new CodabarWriter();
                break;
            case 3:
                barCode = new Code39Writer();
                break;
            case 4:
                barCode = new Code39Writer.Code93Writer();
                break;
            case 7:
                barCode = new Ean8Writer();
                break;
            case 8:
                barCode = new Ean13Writer();
                break;
            case 9:
                barCode = new ItfWriter();
                break;
            case 15:
                barCode = new UpcAWriter();
                break;
            case 16:
                barCode = new UpcECode.Writer();
                break;
            case 18:
                barCode = new Ean13Writer.IsbnWriter();
                break;
            case 19:
                barCode = new Code39Writer.ExtendedCode39Writer();
                break;
            case 20:
                barCode = new ItfWriter.Itf14Writer();
                break;
            case 21:
                barCode = new ItfWriter.ChinaPostWriter();
                break;
            case 22:
                barCode = new ItfWriter.Matrix25Writer();
                break;
            case 23:
                barCode = new ItfWriter.Industrial25Writer();
                break;
            default:
                barCode = new Code128Writer();
                break;
        }
        return barCode;
    }

    // Maps each format to the case used in createEncoder()
    private static int[] getFormatIndexMap() {
        // The table is built on first use and kept in the static field; any format not assigned
        // below keeps the default 0 and so gets the Code 128 case.
        int[] indexMap = formatIndexMap;
        if (indexMap == null) {
            indexMap = new int[BarcodeFormat.values().length];
            // Each assignment has its own try, so a BarcodeFormat constant that is absent at run
            // time (NoSuchFieldError) leaves only its own slot at 0 and does not stop the rest of
            // the table.
            try {
                indexMap[BarcodeFormat.AZTEC.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.CHINA_POST.ordinal()] = 21;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.CODABAR.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.CODE_128.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.CODE_39.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.CODE_93.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.DATA_MATRIX.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.EAN_13.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.EAN_8.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.ECODE_39.ordinal()] = 19;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.INDUSTRIAL_25.ordinal()] = 23;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.ISBN.ordinal()] = 18;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.ITF.ordinal()] = 9;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.ITF_14.ordinal()] = 20;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.MATRIX_25.ordinal()] = 22;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.MAXICODE.ordinal()] = 10;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.PDF_417.ordinal()] = 11;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.QR_CODE.ordinal()] = 12;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.RSS_14.ordinal()] = 13;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.RSS_EXPANDED.ordinal()] = 14;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.UPC_A.ordinal()] = 15;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.UPC_E.ordinal()] = 16;
            } catch (NoSuchFieldError e) {
            }
            try {
                indexMap[BarcodeFormat.UPC_EAN_EXTENSION.ordinal()] = 17;
            } catch (NoSuchFieldError e) {
            }
            // Stored only after every slot has been filled, so later calls skip the build and
            // reuse this array.
            formatIndexMap = indexMap;
        }
        return indexMap;
    }

    @Override
    public final BarcodeResult encode(String content, int width, int height) {
        String contentOrEmpty;
        boolean[] code;
        BarcodeResult result;
        // Null and empty content both become an empty string before preparation.
        if (TextUtils.isEmpty(content)) {
            contentOrEmpty = "";
        } else {
            contentOrEmpty = content;
        }
        // The text actually encoded is the content of the request that prepare returns, not the
        // raw input; preparing and encoding each use their own writer instance.
        BarcodeRequest req = createEncoder().prepare(contentOrEmpty);
        String text = req.content;
        try {
            code = createEncoder().encode(text);
        } catch (Throwable th) {
            try {
                code = new Code128Writer().encode(text);
            } catch (Throwable fallbackError) {
                fallbackError.printStackTrace();
                code = null;
            }
        }
        // A null code gives a BarcodeResult with a null matrix rather than an exception, so
        // callers must check matrix.
        if (code == null) {
            result = new BarcodeResult(req, 0, 0, 0, 0, null);
        } else {
            try {
                int w = code.length;
                BitMatrix matrix = new BitMatrix(w, 1);
                int x = 0;
                // Each boolean is one module, and x advances with i, so [true, false, true] gives
                // a 3x1 matrix with columns 0 and 2 set.
                for (int i = 0; i < w; i++) {
                    if (code[i]) {
                        matrix.setRegion(x, 0, 1, 1);
                    }
                    x++;
                }
                result = new BarcodeResult(req, 0, 0, w, 1, matrix);
            } catch (Exception e) {
                e.printStackTrace();
                result = new BarcodeResult(req, 0, 0, 0, 0, null);
            }
        }
        return result;
    }
}
