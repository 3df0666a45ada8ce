/*
 * Reads a value through a dotted chain of public getters, and writes a declared field directly,
 * both by reflection on the runtime class of the object passed in. getValue walks the path one
 * getter at a time and turns the final result into text, while setValue skips getters and sets the
 * named field itself.
 */
package com.rennero.sellquick.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClassInspector<T> {

    public static final String DOT = "\\.";
    private static Logger logger = Logger.getLogger(ClassInspector.class.getName());

    /**
     * Reflection failures return null, while a null anywhere along the path returns "-" because
     * the remaining segments are skipped. For "customer.name" this calls getCustomer() and then
     * getName() on its result.
     */
    public String getValue(T obj, String label) {

        String[] labels = label.split(DOT);
        Object object = obj;

        try {
            for (String field : labels) {
                if (object != null) {
                    object = getObject(object, field, object.getClass());
                }
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            return null;
        }

        return object == null ? "-" : object.toString();
    }

    private Object getObject(Object selItem, String prop, Class sClass) throws
            NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Builds the bean getter name, so "name" becomes "getName"; getMethod finds only public
        // methods, inherited ones included.
        String mName = "get" + Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
        Method mGet = sClass.getMethod(mName);
        return mGet.invoke(selItem);
    }

    public void setValue(T clazz, String key, Object value) {
        try {
            Field logoTag = clazz.getClass().getDeclaredField(key);
            // The previous accessibility is saved here and restored after the write.
            boolean accessible = logoTag.isAccessible();
            logoTag.setAccessible(true);

            // Only String and Integer values are written; a value of any other type leaves the
            // field unchanged.
            if (value instanceof String) {
                logoTag.set(clazz, value);
            } else if (value instanceof Integer) {
                logoTag.set(clazz, value);
            }

            logoTag.setAccessible(accessible);

        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
            logger.log(Level.WARNING, e.getMessage());
        }
    }
}
