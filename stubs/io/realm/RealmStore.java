// Part of the stand-in for Realm's Java API: the in-memory store behind one RealmConfiguration. It holds one table
// (list of stored objects, with a primary-key index) per model class and lives for the process, as the Realm file
// would between screens.
package io.realm;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static synchronized RealmStore of(RealmConfiguration configuration) {
        // Data lives only in this process-wide map, keyed by file name, so nothing survives a
        // restart, while Realm keeps it in a file on disk; configurations with the same file name
        // share one store.
        return STORES.computeIfAbsent(configuration.getRealmFileName(), name -> new RealmStore());
    }

    private static final class Table {
        final List<Object> rows = new ArrayList<>();
        final Map<Object, Object> byKey = new HashMap<>();
    }

    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();

    private Table table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new Table());
    }

    synchronized List<Object> rows(Class<?> type) {
        Table t = tables.get(type);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.rows);
    }

    synchronized Set<Class<?>> classes() {
        return new LinkedHashSet<>(tables.keySet());
    }

    synchronized boolean isEmpty() {
        for (Table t : tables.values()) {
            if (!t.rows.isEmpty()) return false;
        }
        return true;
    }

    private Object findByKey(Class<?> type, Object key) {
        Table t = tables.get(type);
        return t == null ? null : t.byKey.get(key);
    }

    private void add(Realm realm, Object obj) {
        ModelInfo info = ModelInfo.of(obj.getClass());
        Table t = table(obj.getClass());
        t.rows.add(obj);
        if (info.primaryKey != null) t.byKey.put(info.primaryKeyOf(obj), obj);
        ((RealmObject) obj).realm$stored = realm;
        ((RealmObject) obj).realm$deleted = false;
    }

    /**
     * Stores obj (and the objects it links to, down its lists) and returns the stored instance. With update an object
     * whose primary key is taken overwrites the stored one; without it that throws.
     */
    synchronized Object copyIn(Realm realm, Object obj, boolean update, Map<Object, Object> cache) {
        if (obj == null) return null;
        Object done = cache.get(obj);
        if (done != null) return done;
        RealmObject model = (RealmObject) obj;
        if (model.realm$stored != null && model.realm$stored.store == this && !model.realm$deleted) {
            cache.put(obj, obj);
            return obj;
        }
        ModelInfo info = ModelInfo.of(obj.getClass());
        Object target = null;
        if (info.primaryKey != null) {
            Object key = info.primaryKeyOf(obj);
            target = findByKey(obj.getClass(), key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                        + " in " + obj.getClass().getSimpleName());
            }
        }
        boolean isNew = target == null;
        if (isNew) target = info.newInstance();
        cache.put(obj, target);
        for (Field f : info.fields) {
            Object value = ModelInfo.get(f, obj);
            if (value instanceof RealmModel) {
                value = copyIn(realm, value, update, cache);
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (List<?>) value) {
                    list.list.add(e instanceof RealmModel ? copyIn(realm, e, update, cache) : e);
                }
                list.realm = realm;
                value = list;
            }
            ModelInfo.set(f, target, value);
        }
        if (isNew) add(realm, target);
        return target;
    }

    /** Removes the objects from their tables, and from every list and link that points at them. */
    synchronized void delete(Collection<?> objects) {
        if (objects.isEmpty()) return;
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        Set<Class<?>> types = new LinkedHashSet<>();
        for (Object o : objects) {
            RealmObject m = (RealmObject) o;
            if (m.realm$deleted || m.realm$stored == null || m.realm$stored.store != this) continue;
            gone.add(o);
            types.add(o.getClass());
        }
        if (gone.isEmpty()) return;
        for (Class<?> type : types) {
            Table t = tables.get(type);
            t.rows.removeIf(gone::contains);
            ModelInfo info = ModelInfo.of(type);
            if (info.primaryKey != null) t.byKey.values().removeIf(gone::contains);
        }
        for (Object o : gone) {
            ((RealmObject) o).realm$deleted = true;
        }
        unlink(gone, types);
    }

    synchronized void clear(Class<?> type) {
        Table t = tables.get(type);
        if (t == null || t.rows.isEmpty()) return;
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(t.rows);
        t.rows.clear();
        t.byKey.clear();
        for (Object o : gone) {
            ((RealmObject) o).realm$deleted = true;
        }
        unlink(gone, Collections.singleton(type));
    }

    private void unlink(Set<Object> gone, Set<Class<?>> types) {
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            List<Field> refs = new ArrayList<>();
            for (Field f : ModelInfo.of(entry.getKey()).fields) {
                Class<?> target = ModelInfo.isList(f) ? ModelInfo.elementType(f) : f.getType();
                for (Class<?> type : types) {
                    if (target.isAssignableFrom(type)) {
                        refs.add(f);
                        break;
                    }
                }
            }
            if (refs.isEmpty()) continue;
            for (Object row : entry.getValue().rows) {
                for (Field f : refs) {
                    Object value = ModelInfo.get(f, row);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).list.removeIf(gone::contains);
                    } else if (value != null && gone.contains(value)) {
                        ModelInfo.set(f, row, null);
                    }
                }
            }
        }
    }

    // ---- JSON import: keys are field names, nested objects and arrays become links and lists ----

    synchronized Object fromJson(Realm realm, Class<?> type, JSONObject json, boolean update) throws JSONException {
        ModelInfo info = ModelInfo.of(type);
        Object target = null;
        // A JSON object that lacks the primary key field still makes a new object here, with that
        // field at its default value; Realm throws IllegalArgumentException for such an object.
        if (info.primaryKey != null && json.has(info.primaryKey.getName())) {
            Object key = ModelInfo.key(convert(realm, info.primaryKey.getType(), json.get(info.primaryKey.getName()),
                    info.primaryKey, update));
            target = findByKey(type, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key
                        + " in " + type.getSimpleName());
            }
        }
        boolean isNew = target == null;
        if (isNew) target = info.newInstance();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            Field f = info.byName.get(name);
            if (f == null) continue;
            Object raw = json.get(name);
            // A JSON null for a primitive field is skipped here, so the old or default value
            // stays; Realm throws IllegalArgumentException for a null on a non-nullable field.
            if (raw == JSONObject.NULL && f.getType().isPrimitive()) continue;
            ModelInfo.set(f, target, convert(realm, f.getType(), raw, f, update));
        }
        if (isNew) add(realm, target);
        return target;
    }

    private Object convert(Realm realm, Class<?> type, Object raw, Field field, boolean update) throws JSONException {
        if (raw == null || raw == JSONObject.NULL) return null;
        if (field != null && ModelInfo.isList(field)) {
            RealmList<Object> list = new RealmList<>();
            JSONArray array = (JSONArray) raw;
            Class<?> element = ModelInfo.elementType(field);
            for (int i = 0; i < array.length(); i++) {
                list.list.add(convert(realm, element, array.get(i), null, update));
            }
            list.realm = realm;
            return list;
        }
        if (ModelInfo.isModel(type)) return fromJson(realm, type, (JSONObject) raw, update);
        if (type == String.class) return raw.toString();
        if (type == int.class || type == Integer.class) return toNumber(raw).intValue();
        if (type == long.class || type == Long.class) return toNumber(raw).longValue();
        if (type == double.class || type == Double.class) return toNumber(raw).doubleValue();
        if (type == float.class || type == Float.class) return toNumber(raw).floatValue();
        if (type == short.class || type == Short.class) return toNumber(raw).shortValue();
        if (type == byte.class || type == Byte.class) return toNumber(raw).byteValue();
        if (type == boolean.class || type == Boolean.class) {
            // Text other than "true" in any case gives false here, so "yes" is stored as false;
            // Realm reads the value with getBoolean, which throws JSONException for such text.
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(raw.toString());
        }
        if (type == Date.class) return toDate(raw);
        return raw;
    }

    private static Number toNumber(Object raw) {
        if (raw instanceof Number) return (Number) raw;
        // A boolean in a numeric field becomes 1 or 0 here, so true in an int field stores 1;
        // Realm reads numbers with JSONObject's getInt, getLong and getDouble, which throw
        // JSONException for a boolean.
        if (raw instanceof Boolean) return ((Boolean) raw) ? 1 : 0;
        return Double.valueOf(raw.toString().trim());
    }

    private static final Pattern NET_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /** Dates come as milliseconds (a number or a string of digits), as /Date(ms)/ or as ISO 8601 text. */
    static Date toDate(Object raw) {
        if (raw instanceof Number) return new Date(((Number) raw).longValue());
        String s = raw.toString().trim();
        if (s.matches("-?\\d+")) return new Date(Long.parseLong(s));
        Matcher m = NET_DATE.matcher(s);
        if (m.matches()) return new Date(Long.parseLong(m.group(1)));
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new IllegalArgumentException("Not a date: " + s);
    }
}
