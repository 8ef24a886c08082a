package com.google.gson.r;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a type, including its type arguments.
 *
 * <p>To capture a generic type, create an empty anonymous subclass:
 *
 * <p>
 * <code>a_2&lt;List&lt;String&gt;&gt; type =</code>
 * <br><code>    new a_2&lt;List&lt;String&gt;&gt;() {};</code>
 * </p>
 *
 * @param <T> the captured type
 */
public class a_2<T> {
  /** The captured type. */
  final Type b;
  /** The captured type's raw type. */
  final Class<? super T> a;
  /** Cached hash code of the captured type. */
  final int c;

  /**
   * Constructs a captured type based on the super-class's type argument.
   */
  protected a_2() {
    // Reads the type argument from the anonymous subclass's generic superclass, so this
    // constructor only works when called through a subclass such as new a_2<List<String>>() {}.
    b = d(getClass());
    a = (Class<? super T>) $Gson$Types.getRawType(b);
    // The hash code is computed once here; equals compares the full Type, so equal instances
    // always share this cached value.
    c = b.hashCode();
  }

  /**
   * Constructs a captured type object for the given type.
   */
  a_2(Type type) {
    // The given type is passed through two helper calls before storing, so b never holds the
    // caller's object unchanged.
    this.b = $Gson$Types.canonicalize(com.google.gson.internal.$Gson$Preconditions.checkNotNull(type));
    a = (Class<? super T>) $Gson$Types.getRawType(this.b);
    c = this.b.hashCode();
  }

  public static <T> a_2<T> a(Class<T> clazz) {
    return new a_2<T>(clazz);
  }

  public static a_2<?> b(Type type) {
    return new a_2<>(type);
  }

  static Type d(Class<?> clazz) {
    Type superclass = clazz.getGenericSuperclass();
    // A raw subclass (new a_2() {} without a type argument) has a plain Class superclass and
    // cannot supply T.
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superclass;
    // Only the first type argument is used; a_2 declares exactly one.
    return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
  }

  /**
   * Returns the raw (non-generic) type for this type.
   */
  public final Class<? super T> c() {
    return a;
  }

  /**
   * Gets underlying {@code Type} instance.
   */
  public final Type e() {
    return b;
  }

  @Override 
  public final boolean equals(Object o) {
    // Any subclass instance of a_2 can be equal to another, since only the captured types are
    // compared, not the runtime classes.
    return o instanceof a_2 
         && $Gson$Types.equals(b, ((a_2<?>) o).b);
  }

  @Override 
  public final int hashCode() {
    return this.c;
  }

  @Override 
  public final String toString() {
    return $Gson$Types.typeToString(b);
  }
}
