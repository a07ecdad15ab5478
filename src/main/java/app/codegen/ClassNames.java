package app.codegen;

/** The name of a class, written with its canonical name. */
public final class ClassNames extends TypeName {
    private ClassNames(String canonicalName) {
        super(canonicalName);
    }

    public static ClassNames get(Class<?> cls) {
        Util.checkNotNull(cls, "class == null");
        String name = cls.getCanonicalName();
        return new ClassNames(name != null ? name : cls.getName());
    }
}
