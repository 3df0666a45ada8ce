// Stand-in for com.google.firebase.ml.vision.common.FirebaseVisionImage (ML engine, not served): a camera frame.
package com.google.firebase.ml.vision.common;

import java.nio.ByteBuffer;

/**
 * Keeps a camera frame's byte buffer and metadata exactly as given and exposes neither.
 */
public class FirebaseVisionImage {
    private final ByteBuffer data;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(ByteBuffer data, FirebaseVisionImageMetadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromByteBuffer(ByteBuffer byteBuffer, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(byteBuffer, metadata);
    }
}
