package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Represents a generic type {@code T}, taken either from the type argument of a subclass
 * or from a given {@link Type}.
 *
 * <p>For example, to create a type literal for {@code List<String>}, you can create an
 * empty anonymous inner class:
 *
 * <pre>
 * TypeToken&lt;List&lt;String&gt;&gt; list = new TypeToken&lt;List&lt;String&gt;&gt;() {};
 * </pre>
 *
 * @param <T> the referent of the generic type
 */
public class TypeToken<T> {
  public final Type type;

  public final Class<? super T> rawType;

  public final int typeHash;

  /**
   * Constructs a new type literal. Derives represented class from type
   * parameter.
   *
   * <p>Clients create an empty anonymous subclass. Doing so embeds the type
   * parameter in the anonymous class's type hierarchy so we can reconstitute it
   * at runtime despite erasure.
   */
  public TypeToken() {
    this.type = getSuperclassTypeParameter(getClass());
    this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(type);
    // The hash is computed once because type is final.
    this.typeHash = type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    // The subclass is ignored, so tokens from different anonymous classes for the same type are
    // equal.
    return o instanceof TypeToken
        && com.google.gson.internal.$Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return this.typeHash;
  }

  @Override
  public final String toString() {
    return com.google.gson.internal.$Gson$Types.typeToString(type);
  }

  public TypeToken(Type type) {
    // A null type throws NullPointerException before any field is set.
    this.type = com.google.gson.internal.$Gson$Types.canonicalize(Objects.requireNonNull(type));
    this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
    this.typeHash = this.type.hashCode();
  }


  private static Type getSuperclassTypeParameter(Class<?> subclass) {
    Type superclass = subclass.getGenericSuperclass();
    // Thrown when a subclass gives no type argument, including a raw subclass.
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superclass;
    // The first type argument is T; new TypeToken<List<String>>(){} gives List<String>.
    return com.google.gson.internal.$Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
  }
}
