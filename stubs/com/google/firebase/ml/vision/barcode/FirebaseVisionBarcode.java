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

    public String getRawValue() {
        return displayValue;
    }
}
