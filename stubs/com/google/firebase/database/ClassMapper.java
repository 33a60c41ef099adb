// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: turns the values that the app writes (maps, lists, numbers, its model classes) into the
// tree's JSON form and back. A class maps through its public fields and its public getters and
// setters ("getFooBar" is property "fooBar", "getLTP" is "ltp"); @Exclude hides one. Numbers are
// stored as Long when whole, else Double, and convert to the field's numeric type on the way out.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class ClassMapper {
    private static final String TAG = "ClassMapper";
    private static final Map<Class<?>, Bean> BEANS = new ConcurrentHashMap<>();

    private ClassMapper() {
    }

    // ---------------------------------------------------------------- to the tree

    /** The JSON form of a value: null, String, Boolean, Long, Double or a key-ordered map. */
    static Object toTree(Object value, long now) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Number) {
            return normalizeNumber((Number) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return now;
            }
            TreeMap<String, Object> node = new TreeMap<>(Keys.ORDER);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                Object child = toTree(entry.getValue(), now);
                if (child != null) {
                    node.put((String) entry.getKey(), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> node = new TreeMap<>(Keys.ORDER);
            int index = 0;
            for (Object item : (Collection<?>) value) {
                Object child = toTree(item, now);
                if (child != null) {
                    node.put(String.valueOf(index), child);
                }
                index++;
            }
            return node.isEmpty() ? null : node;
        }
        Bean bean = bean(value.getClass());
        TreeMap<String, Object> node = new TreeMap<>(Keys.ORDER);
        for (Map.Entry<String, Property> entry : bean.readable.entrySet()) {
            Object child = toTree(entry.getValue().get(value), now);
            if (child != null) {
                node.put(entry.getKey(), child);
            }
        }
        // A class with no readable property, like one whose properties are all null, comes out
        // here as null and so deletes the location, while the real mapper throws a
        // DatabaseException for a class with no properties to serialize.
        return node.isEmpty() ? null : node;
    }

    private static Object normalizeNumber(Number number) {
        if (number instanceof Double || number instanceof Float) {
            double d = number.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) {
                return (long) d;
            }
            return d;
        }
        return number.longValue();
    }

    // ---------------------------------------------------------------- from the tree

    /** The plain Java form of a node: Map, List (for array-like maps), String, Long, Double, Boolean. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        if (isArrayLike(map)) {
            int max = -1;
            for (Object key : map.keySet()) {
                max = Math.max(max, Integer.parseInt((String) key));
            }
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            out.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return out;
    }

    /** Keys 0..n, more than half of them present: read back as a list, as written from one. */
    private static boolean isArrayLike(Map<?, ?> map) {
        int max = -1;
        for (Object key : map.keySet()) {
            String k = (String) key;
            if (!Keys.isArrayIndex(k)) {
                return false;
            }
            max = Math.max(max, Integer.parseInt(k));
        }
        return max >= 0 && map.size() * 2 > max;
    }

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object node, Class<T> cls) {
        return (T) convert(node, cls);
    }

    private static Object convert(Object node, Type type) {
        if (node == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            Type[] args = pt.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                return toMap(node, args[1]);
            }
            if (Collection.class.isAssignableFrom(raw)) {
                return toList(node, args[0]);
            }
            return toBean(node, raw);
        }
        if (type instanceof WildcardType) {
            return convert(node, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof GenericArrayType || !(type instanceof Class)) {
            return toPlain(node);
        }
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class) {
            return toPlain(node);
        }
        if (cls == String.class) {
            if (node instanceof String) {
                return node;
            }
            throw cannotConvert(node, "String");
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (node instanceof Boolean) {
                return node;
            }
            throw cannotConvert(node, "boolean");
        }
        if (cls == Integer.class || cls == int.class) {
            return (int) toWhole(node, Integer.MIN_VALUE, Integer.MAX_VALUE, "int");
        }
        if (cls == Long.class || cls == long.class) {
            return toWhole(node, Long.MIN_VALUE, Long.MAX_VALUE, "long");
        }
        if (cls == Short.class || cls == short.class) {
            return (short) toWhole(node, Short.MIN_VALUE, Short.MAX_VALUE, "short");
        }
        if (cls == Byte.class || cls == byte.class) {
            return (byte) toWhole(node, Byte.MIN_VALUE, Byte.MAX_VALUE, "byte");
        }
        if (cls == Double.class || cls == double.class) {
            return toNumber(node, "double").doubleValue();
        }
        if (cls == Float.class || cls == float.class) {
            return toNumber(node, "float").floatValue();
        }
        if (cls == Number.class) {
            return toNumber(node, "Number");
        }
        if (cls.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (cls.isEnum()) {
            if (!(node instanceof String)) {
                throw cannotConvert(node, cls.getName());
            }
            for (Object constant : cls.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(node)) {
                    return constant;
                }
            }
            throw new DatabaseException("Could not find enum value of " + cls.getName() + " for value \"" + node + "\"");
        }
        if (Map.class.isAssignableFrom(cls)) {
            return toMap(node, Object.class);
        }
        if (Collection.class.isAssignableFrom(cls)) {
            return toList(node, Object.class);
        }
        return toBean(node, cls);
    }

    private static Number toNumber(Object node, String target) {
        if (node instanceof Number) {
            return (Number) node;
        }
        throw cannotConvert(node, target);
    }

    private static long toWhole(Object node, long min, long max, String target) {
        Number number = toNumber(node, target);
        if (number instanceof Double) {
            double d = number.doubleValue();
            if (d >= min && d <= max) {
                return (long) d;
            }
        } else if (number.longValue() >= min && number.longValue() <= max) {
            return number.longValue();
        }
        throw new DatabaseException("Numeric value out of " + target + " range: " + number);
    }

    private static Map<String, Object> toMap(Object node, Type valueType) {
        if (!(node instanceof Map)) {
            throw new DatabaseException("Expected a Map while deserializing, but got a " + node.getClass());
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            out.put((String) entry.getKey(), convert(entry.getValue(), valueType));
        }
        return out;
    }

    private static List<Object> toList(Object node, Type itemType) {
        if (!(node instanceof Map) || !isArrayLike((Map<?, ?>) node)) {
            throw new DatabaseException("Expected a List while deserializing, but got a " + node.getClass());
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            max = Math.max(max, Integer.parseInt((String) key));
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            list.add(convert(map.get(String.valueOf(i)), itemType));
        }
        return list;
    }

    private static Object toBean(Object node, Class<?> cls) {
        if (!(node instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + node.getClass().getName()
                    + " to type " + cls.getName());
        }
        Bean bean = bean(cls);
        if (bean.constructor == null) {
            throw new DatabaseException("Class " + cls.getName()
                    + " does not define a no-argument constructor.");
        }
        Object instance;
        try {
            instance = bean.constructor.newInstance();
        } catch (Exception e) {
            throw new DatabaseException("Could not create an instance of " + cls.getName(), e);
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            String key = (String) entry.getKey();
            Property property = bean.writable.get(key);
            if (property == null) {
                property = bean.writable.get(key.toLowerCase(Locale.US));
            }
            if (property == null) {
                Log.w(TAG, "No setter/field for " + key + " found on class " + cls.getName());
                continue;
            }
            property.set(instance, convert(entry.getValue(), property.type()));
        }
        return instance;
    }

    private static DatabaseException cannotConvert(Object node, String target) {
        return new DatabaseException("Failed to convert value of type " + node.getClass().getName()
                + " to " + target);
    }

    // ---------------------------------------------------------------- class properties

    /** Property name of a getter or setter: the prefix dropped, the leading capitals lowered. */
    static String propertyName(String methodName, int prefixLength) {
        char[] chars = methodName.substring(prefixLength).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Bean bean(Class<?> cls) {
        Bean bean = BEANS.get(cls);
        if (bean == null) {
            bean = new Bean(cls);
            BEANS.put(cls, bean);
        }
        return bean;
    }

    private static final class Bean {
        final Constructor<?> constructor;
        /** Name to property, for writing the tree; a getter wins over a field of the same name. */
        final Map<String, Property> readable = new LinkedHashMap<>();
        /** Name (as declared, and lower-cased) to property, for reading the tree into an object. */
        final Map<String, Property> writable = new HashMap<>();

        Bean(Class<?> cls) {
            Constructor<?> noArg = null;
            try {
                noArg = cls.getDeclaredConstructor();
                noArg.setAccessible(true);
            } catch (NoSuchMethodException ignored) {
                // getValue reports it; setValue does not need one
            }
            constructor = noArg;
            for (Field field : cls.getFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                Property property = new Property(field, null, null);
                readable.put(field.getName(), property);
                if (!Modifier.isFinal(mod)) {
                    putWritable(field.getName(), property);
                }
            }
            for (Method method : cls.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                        || method.isAnnotationPresent(Exclude.class) || method.isBridge()) {
                    continue;
                }
                String name = method.getName();
                if (method.getParameterTypes().length == 0 && method.getReturnType() != void.class) {
                    String property = null;
                    if (name.startsWith("get") && name.length() > 3) {
                        property = propertyName(name, 3);
                    } else if (name.startsWith("is") && name.length() > 2
                            && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                        property = propertyName(name, 2);
                    }
                    if (property != null) {
                        // A getter whose property name matches an earlier field or getter only in
                        // case silently replaces it here, whereas the real mapper throws a
                        // DatabaseException for names that clash by case.
                        removeIgnoringCase(readable, property);
                        readable.put(property, new Property(null, method, null));
                    }
                } else if (method.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
                    String property = propertyName(name, 3);
                    putWritable(property, new Property(null, null, method));
                }
            }
        }

        private void putWritable(String name, Property property) {
            writable.put(name, property);
            // Two setters or fields whose names differ only in case share this lower-cased key,
            // and the later one wins without complaint, which the real mapper rejects with a
            // DatabaseException.
            writable.put(name.toLowerCase(Locale.US), property);
        }

        private static void removeIgnoringCase(Map<String, Property> map, String name) {
            String found = null;
            for (String key : map.keySet()) {
                if (key.equalsIgnoreCase(name)) {
                    found = key;
                }
            }
            if (found != null) {
                map.remove(found);
            }
        }
    }

    private static final class Property {
        final Field field;
        final Method getter;
        final Method setter;

        Property(Field field, Method getter, Method setter) {
            this.field = field;
            this.getter = getter;
            this.setter = setter;
        }

        Type type() {
            if (field != null) {
                return field.getGenericType();
            }
            return setter.getGenericParameterTypes()[0];
        }

        Object get(Object target) {
            try {
                return field != null ? field.get(target) : getter.invoke(target);
            } catch (Exception e) {
                throw new DatabaseException("Could not read a property of " + target.getClass().getName(), e);
            }
        }

        void set(Object target, Object value) {
            try {
                if (field != null) {
                    if (value == null && field.getType().isPrimitive()) {
                        return;
                    }
                    field.set(target, value);
                } else {
                    if (value == null && setter.getParameterTypes()[0].isPrimitive()) {
                        return;
                    }
                    setter.invoke(target, value);
                }
            } catch (Exception e) {
                throw new DatabaseException("Could not set a property of " + target.getClass().getName(), e);
            }
        }
    }
}
