package app.codegen;

/**
 * A piece of code built from format strings: $L is a value as it is, $S a quoted string, $T a
 * type, $N a name and $$ a dollar sign.
 */
public final class CodeBlock {
    private final String code;

    private CodeBlock(String code) {
        this.code = code;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static CodeBlock of(String format, Object... args) {
        return builder().add(format, args).build();
    }

    public boolean isEmpty() {
        return code.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CodeBlock && code.equals(((CodeBlock) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }

    public static final class Builder {
        private final StringBuilder code = new StringBuilder();

        public Builder add(String format, Object... args) {
            code.append(Util.format(format, args));
            return this;
        }

        public Builder addCode(CodeBlock block) {
            code.append(block.code);
            return this;
        }

        public CodeBlock build() {
            return new CodeBlock(code.toString());
        }
    }
}
