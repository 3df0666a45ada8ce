package com.rennero.sellquick.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ReflectionUtils {

    /**
     * Returns the static fields declared by the given class.
     */
    public static List<Field> getStaticFieldsFromClass(Class aClass) {
        // Covers fields of every visibility on this class, but not inherited ones.
        Field[] fields = aClass.getDeclaredFields();
        List<Field> staticFields = new ArrayList<>();

        for (Field field : fields) {
            final int modifiers = field.getModifiers();
            // Tests only the STATIC bit, so static final constants are included.
            if (((modifiers & Modifier.STATIC) != 0)) {
                staticFields.add(field);
            }
        }
        return staticFields;
    }

    /**
     * Reads the given static fields; String values are kept, any other value is added as null.
     * Usage:
     * List<Field> fields = getStaticFieldsFromClass(SomeClass.class);
     * getNonNullStringFields(fields);
     */
    public static List<String> getNonNullStringFields(List<Field> fields) {
        List<String> staticFields = new ArrayList<>();
        for (Field field : fields) {
            String val = null;
            try {
                // get(null) works only because the fields are static. A field whose read throws
                // IllegalAccessException is left out, so the result can be shorter than the input.
                if (field.get(null) instanceof String) {
                    val = (String) field.get(null);
                }
                staticFields.add(val);
            } catch (IllegalAccessException e) {
                AnalyticsUtilsKt.postAndPrintStackTrace(e);
            }
        }
        return staticFields;
    }
}
