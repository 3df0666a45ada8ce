// Stand-in for com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode (ML engine, not served): a detected code.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
    private final String displayValue;

    public FirebaseVisionBarcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    /** The code's text as read; the stand-in holds plain text codes, so it is the display value. */
    public String getRawValue() {
        return displayValue;
    }
}
