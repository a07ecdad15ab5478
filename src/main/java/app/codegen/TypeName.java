package app.codegen;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A Java type as it is written in source. */
public class TypeName {
    private final String source;

    TypeName(String source) {
        this.source = source;
    }

    public static TypeName get(Type type) {
        if (type instanceof Class<?>) {
            Class<?> cls = (Class<?>) type;
            if (cls.isArray()) {
                return new TypeName(get(cls.getComponentType()) + "[]");
            }
            return cls.isPrimitive() ? new TypeName(cls.getName()) : ClassNames.get(cls);
        }
        if (type instanceof GenericArrayType) {
            return new TypeName(get(((GenericArrayType) type).getGenericComponentType()) + "[]");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            StringBuilder sb = new StringBuilder(get(p.getRawType()).toString()).append('<');
            Type[] args = p.getActualTypeArguments();
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(get(args[i]));
            }
            return new TypeName(sb.append('>').toString());
        }
        return new TypeName(type.getTypeName());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeName && source.equals(o.toString());
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }

    @Override
    public String toString() {
        return source;
    }
}
