package app.codegen;

/** An annotation without members, such as @Deprecated. */
public final class AnnotationSpec {
    public final TypeName type;

    private AnnotationSpec(TypeName type) {
        this.type = type;
    }

    public static Builder builder(ClassNames type) {
        return new Builder(Util.checkNotNull(type, "type == null"));
    }

    @Override
    public String toString() {
        return "@" + type;
    }

    public static final class Builder {
        private final TypeName type;

        private Builder(TypeName type) {
            this.type = type;
        }

        public AnnotationSpec build() {
            return new AnnotationSpec(type);
        }
    }
}
