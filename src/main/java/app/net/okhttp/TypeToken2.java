/*
 * Recovers the type argument T from the generic superclass of a direct subclass. For example, new
 * TypeToken2<List<String>>(){} yields List<String>.
 */
package app.net.okhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken2<T> {

    public Type getType(){
        // Throws ClassCastException when the direct superclass is not parameterized, such as a raw
        // subclass or a subclass of a subclass.
        ParameterizedType superType = (ParameterizedType) this.getClass().getGenericSuperclass();
        Type[] actualTypeArguments = superType.getActualTypeArguments();
        Type rawType = actualTypeArguments[0];
        return rawType;
    }

}
