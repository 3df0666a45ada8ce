/*
 * Converts an object to bytes and back with Java object serialization; deserialize reverses
 * serialize, and both pass stream errors on to the caller.
 */
package com.rennero.sellquick.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Serializer {

    //serialize the given object to a byte array

    public static byte[] serialize(Object data) throws IOException {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // The object stream is closed before toByteArray is called, so its buffered output has
            // been flushed into bos by then.
            try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
                out.writeObject(data);
            }
            return bos.toByteArray();
        }
    }

    //deserialize to Object from given byte array
    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        try (ByteArrayInputStream bis = new ByteArrayInputStream(data)) {
            try (ObjectInputStream ois = new ObjectInputStream(bis)) {
                // Reading needs the object's class to be loadable here, or ClassNotFoundException
                // is thrown.
                return ois.readObject();
            }
        }
    }
}
