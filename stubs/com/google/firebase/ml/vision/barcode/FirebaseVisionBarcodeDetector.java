// Stand-in for com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector (on-device ML engine, not served
// by Maven Central): the engine is not rebuilt, so a frame yields no barcodes.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.Collections;
import java.util.List;

public class FirebaseVisionBarcodeDetector {
    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        return Tasks.forResult(Collections.<FirebaseVisionBarcode>emptyList());
    }

    public void close() {
    }
}
