// Part of the Firestore stand-in (com.google.firebase.firestore): maps the app's model classes to document data and back,
// through their getters, setters and fields and the PropertyName, Exclude, ServerTimestamp and DocumentId annotations.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ClassMapper {

    private static final Map<Class<?>, Bean> BEANS = new ConcurrentHashMap<>();

    private ClassMapper() {
    }

    /** The data of a model object; FieldValue sentinels are left in for the write to resolve. */
    static Map<String, Object> serialize(Object object) {
        Bean bean = bean(object.getClass());
        Map<String, Object> result = new LinkedHashMap<>();
        for (Property property : bean.properties.values()) {
            if (property.excluded || property.documentId) {
                continue;
            }
            Object value;
            if (property.getter != null) {
                value = invoke(property.getter, object);
            } else if (property.field != null && Modifier.isPublic(property.field.getModifiers())) {
                value = read(property.field, object);
            } else {
                continue;
            }
            if (value == null && property.serverTimestamp) {
                value = FieldValue.serverTimestamp();
            }
            // Values go in as the getter or field returns them, with no conversion of nested
            // objects or enums in this method; Firestore's own mapper turns nested beans into maps
            // and enums into their names while serializing.
            result.put(property.name, value);
        }
        return result;
    }

    static <T> T convert(Object value, Class<T> type, DocumentReference reference) {
        @SuppressWarnings("unchecked")
        T result = (T) convert(value, (Type) type, reference, 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Type type, DocumentReference reference, int depth) {
        if (depth > 500) {
            throw new RuntimeException("Exceeded maximum depth of 500, which likely indicates there's an object cycle");
        }
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0], reference, depth);
        }
        if (type instanceof TypeVariable) {
            return convert(value, ((TypeVariable<?>) type).getBounds()[0], reference, depth);
        }
        if (type instanceof GenericArrayType) {
            throw new RuntimeException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            if (value == null) {
                return null;
            }
            if (List.class.isAssignableFrom(raw) || Collection.class == raw || Iterable.class == raw || Set.class.isAssignableFrom(raw)) {
                if (!(value instanceof List)) {
                    throw new RuntimeException("Expected a List while deserializing, but got a " + value.getClass());
                }
                Collection<Object> result = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
                for (Object element : (List<Object>) value) {
                    result.add(convert(element, parameterized.getActualTypeArguments()[0], reference, depth + 1));
                }
                return result;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!(value instanceof Map)) {
                    throw new RuntimeException("Expected a Map while deserializing, but got a " + value.getClass());
                }
                // Keys are taken as strings with no check of the declared key type; Firestore's
                // mapper throws unless a Map's key type is String.
                Map<String, Object> result = raw == LinkedHashMap.class ? new LinkedHashMap<>() : new HashMap<>();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    result.put(entry.getKey(), convert(entry.getValue(), parameterized.getActualTypeArguments()[1], reference, depth + 1));
                }
                return result;
            }
            return convert(value, raw, reference, depth);
        }
        Class<?> cls = (Class<?>) type;
        if (value == null) {
            return null;
        }
        if (cls == Object.class) {
            return plain(value);
        }
        if (cls == String.class || cls == CharSequence.class) {
            // Any non-string value becomes text through String.valueOf, so 42 gives "42";
            // Firestore's mapper throws instead when a stored value is not a String.
            return value instanceof String ? value : String.valueOf(value);
        }
        if (cls == Integer.class || cls == int.class) {
            return number(value, cls).intValue();
        }
        if (cls == Long.class || cls == long.class) {
            return number(value, cls).longValue();
        }
        if (cls == Double.class || cls == double.class) {
            return number(value, cls).doubleValue();
        }
        if (cls == Float.class || cls == float.class) {
            return number(value, cls).floatValue();
        }
        // Short and byte targets are narrowed like int here; Firestore's mapper does not
        // deserialize to short or byte and throws.
        if (cls == Short.class || cls == short.class) {
            return number(value, cls).shortValue();
        }
        if (cls == Byte.class || cls == byte.class) {
            return number(value, cls).byteValue();
        }
        if (cls == Number.class) {
            return number(value, cls);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (!(value instanceof Boolean)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to boolean");
            }
            return value;
        }
        if (cls == Date.class) {
            if (value instanceof Timestamp) {
                return ((Timestamp) value).toDate();
            }
            if (value instanceof Date) {
                return value;
            }
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to Date");
        }
        if (cls == Timestamp.class) {
            if (value instanceof Timestamp) {
                return value;
            }
            if (value instanceof Date) {
                return new Timestamp((Date) value);
            }
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to Timestamp");
        }
        if (cls == DocumentReference.class || cls == byte[].class) {
            if (!cls.isInstance(value)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getSimpleName());
            }
            return value;
        }
        if (cls.isEnum()) {
            String name = String.valueOf(value);
            for (Object constant : cls.getEnumConstants()) {
                Enum<?> e = (Enum<?>) constant;
                String stored = e.name();
                try {
                    PropertyName annotation = cls.getField(e.name()).getAnnotation(PropertyName.class);
                    if (annotation != null) {
                        stored = annotation.value();
                    }
                } catch (NoSuchFieldException ignored) {
                    // every constant is a field
                }
                if (stored.equals(name)) {
                    return e;
                }
            }
            throw new RuntimeException("Could not find enum value of " + cls.getName() + " for value \"" + name + "\"");
        }
        if (cls.isArray()) {
            throw new RuntimeException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (Collection.class.isAssignableFrom(cls) || Map.class.isAssignableFrom(cls)) {
            if (!cls.isInstance(plain(value))) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
            }
            return plain(value);
        }
        if (!(value instanceof Map)) {
            throw new RuntimeException("Can't convert object of type " + value.getClass().getName() + " to type " + cls.getName());
        }
        return toBean((Map<String, Object>) value, cls, reference, depth);
    }

    private static Number number(Object value, Class<?> cls) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                // A string such as "12" is parsed here and then narrowed by the caller, and a
                // stored long or double is narrowed with no range check, so 3000000000 read as int
                // wraps to -1294967296; Firestore's mapper rejects strings and throws on values
                // out of range.
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
                // falls through to the error below
            }
        }
        throw new RuntimeException("Failed to convert a value of type " + value.getClass().getName() + " to " + cls.getSimpleName());
    }

    /** A stored value as plain Java objects: HashMap, ArrayList, Long, Double, String, Timestamp... */
    @SuppressWarnings("unchecked")
    static Object plain(Object value) {
        if (value instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                result.put(entry.getKey(), plain(entry.getValue()));
            }
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object element : (List<Object>) value) {
                result.add(plain(element));
            }
            return result;
        }
        return value;
    }

    private static Object toBean(Map<String, Object> data, Class<?> cls, DocumentReference reference, int depth) {
        Bean bean = bean(cls);
        Object instance;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + cls.getName() + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Property property = bean.properties.get(entry.getKey());
            // Keys with no matching property are dropped silently, and a key that matches a
            // @DocumentId property is skipped; Firestore's mapper logs a warning for the first and
            // throws for the second.
            if (property == null || property.excluded || property.documentId) {
                continue;
            }
            if (property.setter != null) {
                Type target = property.setter.getGenericParameterTypes()[0];
                Object converted = convert(entry.getValue(), target, reference, depth + 1);
                if (converted != null || !property.setter.getParameterTypes()[0].isPrimitive()) {
                    invoke(property.setter, instance, converted);
                }
            } else if (property.field != null && !Modifier.isFinal(property.field.getModifiers())) {
                Object converted = convert(entry.getValue(), property.field.getGenericType(), reference, depth + 1);
                if (converted != null || !property.field.getType().isPrimitive()) {
                    write(property.field, instance, converted);
                }
            }
        }
        if (reference != null) {
            for (Property property : bean.properties.values()) {
                if (!property.documentId) {
                    continue;
                }
                Class<?> target = property.setter != null ? property.setter.getParameterTypes()[0]
                        : property.field != null ? property.field.getType() : null;
                Object id = target == DocumentReference.class ? reference : reference.getId();
                if (property.setter != null) {
                    invoke(property.setter, instance, id);
                } else if (property.field != null) {
                    write(property.field, instance, id);
                }
            }
        }
        return instance;
    }

    private static Bean bean(Class<?> cls) {
        Bean bean = BEANS.get(cls);
        if (bean == null) {
            bean = new Bean(cls);
            BEANS.put(cls, bean);
        }
        return bean;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object read(Field field, Object target) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void write(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** "getDDay" gives "dday", "isOpen" gives "open", "setURL" gives "url". */
    static String serializedName(String methodName) {
        String rest = methodName;
        for (String prefix : new String[] {"get", "set", "is"}) {
            if (methodName.startsWith(prefix)) {
                rest = methodName.substring(prefix.length());
                break;
            }
        }
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static final class Property {
        final String name;
        Method getter;
        Method setter;
        Field field;
        boolean excluded;
        boolean serverTimestamp;
        boolean documentId;

        Property(String name) {
            this.name = name;
        }

        void annotations(AccessibleObject member) {
            excluded |= member.isAnnotationPresent(Exclude.class);
            serverTimestamp |= member.isAnnotationPresent(ServerTimestamp.class);
            documentId |= member.isAnnotationPresent(DocumentId.class);
        }
    }

    private static final class Bean {
        final Map<String, Property> properties = new LinkedHashMap<>();

        Bean(Class<?> cls) {
            for (Method method : cls.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String name = method.getName();
                boolean getter = method.getParameterTypes().length == 0 && method.getReturnType() != void.class
                        && ((name.startsWith("get") && name.length() > 3)
                        || (name.startsWith("is") && name.length() > 2 && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)));
                boolean setter = method.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3;
                // Like Firestore's mapper, an excluded accessor is skipped, so it cannot hide another
                // accessor of the same name (DDay's @Exclude isBirthday() and its birthday).
                if (!getter && !setter || method.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                Property property = property(propertyName(method, serializedName(name)));
                if (getter) {
                    property.getter = property.getter == null ? method : property.getter;
                } else if (property.setter == null || property.setter.getParameterTypes()[0] == Object.class) {
                    property.setter = method;
                }
                property.annotations(method);
            }
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    String name = propertyName(field, field.getName());
                    Property property = properties.get(name);
                    if (property == null) {
                        for (Property candidate : properties.values()) {
                            if (candidate.name.equalsIgnoreCase(name)) {
                                property = candidate;
                                break;
                            }
                        }
                    }
                    if (property == null) {
                        if (!Modifier.isPublic(modifiers)) {
                            continue;
                        }
                        property = property(name);
                    }
                    if (property.field == null) {
                        property.field = field;
                    }
                    property.annotations(field);
                }
            }
        }

        private Property property(String name) {
            Property property = properties.get(name);
            if (property == null) {
                property = new Property(name);
                properties.put(name, property);
            }
            return property;
        }

        private static String propertyName(AccessibleObject member, String fallback) {
            PropertyName annotation = member.getAnnotation(PropertyName.class);
            return annotation != null ? annotation.value() : fallback;
        }
    }
}
