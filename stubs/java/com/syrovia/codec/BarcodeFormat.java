// Stands in for the label printer SDK's barcode format enum (com.syrovia.codec, not served): ZXing's
// BarcodeFormat constants plus the printer's extra one-dimensional formats (ISBN, extended Code 39,
// ITF-14, China Post, Matrix and Industrial 2 of 5), which ZXing's enum lacks.
package com.syrovia.codec;

import com.syrovia.common.ValueEnum;

public enum BarcodeFormat implements ValueEnum {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417,
    QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E, UPC_EAN_EXTENSION,
    ISBN, ECODE_39, ITF_14, CHINA_POST, MATRIX_25, INDUSTRIAL_25;

    @Override
    public int getValue() {
        return ordinal();
    }
}
