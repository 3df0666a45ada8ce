// Stand-in for com.snappydb.DB (SnappyDB, whose native LevelDB library cannot load on a desktop JVM): a key-value
// store kept as one file per key in the DB's folder, so values survive an app restart. Strings and numbers are
// stored as UTF-8 text, byte arrays as they are, other objects with Kryo as SnappyDB does (no Serializable needed).
package com.snappydb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DB {
    private final File dir;
    private final Kryo kryo = new Kryo();
    private boolean open = true;

    DB(File dir) {
        this.dir = dir;
        kryo.setRegistrationRequired(false);
        kryo.setReferences(true);
        // classes without a no-arg constructor are made without calling one
        kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Only sets the flag that makes later calls throw; SnappyDB also closes its native LevelDB
     * store here.
     */
    public synchronized void close() {
        open = false;
    }

    // --- writes

    public void put(String key, String value) throws SnappydbException {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, byte[] value) throws SnappydbException {
        write(key, value);
    }

    public synchronized void put(String key, Serializable value) throws SnappydbException {
        Output out = new Output(256, -1);
        try {
            kryo.writeClassAndObject(out, value);
        } catch (KryoException e) {
            throw new SnappydbException("Can't serialize the value of " + key, e);
        }
        write(key, out.toBytes());
    }

    public void putInt(String key, int value) throws SnappydbException {
        put(key, String.valueOf(value));
    }

    public void putLong(String key, long value) throws SnappydbException {
        put(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) throws SnappydbException {
        put(key, String.valueOf(value));
    }

    public synchronized void del(String key) throws SnappydbException {
        checkOpen();
        File file = file(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("Can't delete " + key);
        }
    }

    // --- reads

    public String get(String key) throws SnappydbException {
        return new String(read(key), StandardCharsets.UTF_8);
    }

    public byte[] getBytes(String key) throws SnappydbException {
        return read(key);
    }

    public int getInt(String key) throws SnappydbException {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            throw new SnappydbException("Not an int: " + key, e);
        }
    }

    public long getLong(String key) throws SnappydbException {
        try {
            return Long.parseLong(get(key).trim());
        } catch (NumberFormatException e) {
            throw new SnappydbException("Not a long: " + key, e);
        }
    }

    public boolean getBoolean(String key) throws SnappydbException {
        return Boolean.parseBoolean(get(key).trim());
    }

    public synchronized <T> T getObject(String key, Class<T> className) throws SnappydbException {
        try {
            return className.cast(kryo.readClassAndObject(new Input(read(key))));
        } catch (KryoException | ClassCastException e) {
            throw new SnappydbException("Can't read " + key + " as " + className.getName(), e);
        }
    }

    public synchronized boolean exists(String key) throws SnappydbException {
        checkOpen();
        return file(key).isFile();
    }

    /** The keys that start with prefix, in key order. */
    public synchronized String[] findKeys(String prefix) throws SnappydbException {
        checkOpen();
        List<String> keys = new ArrayList<>();
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".tmp")) {
                    continue;
                }
                String key = decode(name);
                if (key.startsWith(prefix)) {
                    keys.add(key);
                }
            }
        }
        Collections.sort(keys);
        return keys.toArray(new String[0]);
    }

    public KeyIterator allKeysIterator() throws SnappydbException {
        return new KeyIterator(findKeys(""));
    }

    // --- files

    private void checkOpen() throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is closed");
        }
    }

    private synchronized void write(String key, byte[] value) throws SnappydbException {
        checkOpen();
        File target = file(key);
        File tmp = new File(dir, target.getName() + ".tmp");
        try {
            Files.write(tmp.toPath(), value);
            Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new SnappydbException("Can't write " + key, e);
        }
    }

    private synchronized byte[] read(String key) throws SnappydbException {
        checkOpen();
        File file = file(key);
        if (!file.isFile()) {
            throw new SnappydbException("Failed to get a byte array: NotFound: " + key);
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new SnappydbException("Can't read " + key, e);
        }
    }

    private File file(String key) {
        return new File(dir, encode(key));
    }

    private static String encode(String key) {
        try {
            // "." and ".." are no file names: their dots are written out
            String name = URLEncoder.encode(key, "UTF-8");
            return name.startsWith(".") ? "%2E" + name.substring(1) : name;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
