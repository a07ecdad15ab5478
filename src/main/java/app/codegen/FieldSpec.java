/*
 * Describes one generated Java field as an immutable value and renders it as source text. Callers
 * start with builder or builderFor, which check the type and name, then add javadoc, annotations,
 * modifiers and at most one initializer to the Builder. build passes that state through the
 * private constructor. emit writes the field through a CodeWriter, and equals and hashCode both
 * compare the toString rendering, so two FieldSpecs are equal when they print the same.
 */
package app.codegen;

import com.common.decrypt_string;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.lang.model.SourceVersion;
import javax.lang.model.element.Modifier;

public final class FieldSpec {
    public final TypeName type;

    public final String name;

    public final CodeBlock javadoc;

    public final List<AnnotationSpec> annotations;

    public final Set<Modifier> modifiers;

    public final CodeBlock initializer;

    /**
     * Type and name must be non-null or Util.checkNotNull rejects them. A missing initializer is
     * stored as an empty CodeBlock, so emit and toBuilder test isEmpty rather than null.
     */
    private FieldSpec(FieldSpec.Builder builder) {
        this.type = Util.checkNotNull(FieldSpec.Builder.getType(builder), decrypt_string.decrypt(new int[]{4125, 105, 100, 109, 120, 61, 32, 32, 61, 115, 104, 113, 113}), new Object[0]);
        this.name = Util.checkNotNull(FieldSpec.Builder.getName(builder), decrypt_string.decrypt(new int[]{17160, 102, 105, 101, 109, 40, 53, 53, 40, 102, 125, 100, 100}), new Object[0]);
        this.javadoc = FieldSpec.Builder.getJavadocBuilder(builder).build();
        this.annotations = Util.immutableList(builder.annotations);
        this.modifiers = Util.immutableSet(builder.modifiers);
        this.initializer = FieldSpec.Builder.getInitializer(builder) == null ? CodeBlock.builder().build() : FieldSpec.Builder.getInitializer(builder);
    }

    public static FieldSpec.Builder builderFor(Type type, String name, Modifier... modifiers) {
        return builder(TypeName.get(type), name, modifiers);
    }

    public static FieldSpec.Builder builder(TypeName type, String name, Modifier... modifiers) {
        Util.checkNotNull(type, decrypt_string.decrypt(new int[]{30375, 211, 222, 215, 194, 135, 154, 154, 135, 201, 210, 203, 203}), new Object[0]);
        // SourceVersion.isName accepts only a syntactically valid, non-keyword (possibly dotted)
        // name: "count" passes, while "class" or "2x" fails. The name is supplied as the argument
        // of the failure message.
        boolean bl = SourceVersion.isName(name);
        String str3 = decrypt_string.decrypt(new int[]{50105, 215, 214, 205, 153, 216, 153, 207, 216, 213, 208, 221, 153, 215, 216, 212, 220, 131, 153, 156, 202});
        Util.checkArgument(bl, str3, new Object[]{name});
        return new FieldSpec.Builder(type, name).addModifiers(modifiers);
    }

    public boolean hasModifier(Modifier modifier) {
        return this.modifiers.contains(modifier);
    }

    /**
     * Writes in a fixed order: javadoc, annotations, modifiers (with implicitModifiers forwarded
     * to emitModifiers), then type and name through one format call, an optional initializer part
     * and a closing fragment.
     */
    public void emit(CodeWriter codeWriter, Set<Modifier> implicitModifiers) throws IOException {
        codeWriter.emitJavadoc(this.javadoc);
        codeWriter.emitAnnotations(this.annotations, false);
        codeWriter.emitModifiers(this.modifiers, implicitModifiers);
        codeWriter.emitFormat(decrypt_string.decrypt(new int[]{23587, 7, 119, 3, 7, 111}), new Object[]{this.type, this.name});
        if (!this.initializer.isEmpty()) {
            codeWriter.emit(decrypt_string.decrypt(new int[]{64601, 121, 100, 121}));
            codeWriter.emitCode(this.initializer);
        }

        codeWriter.emit(decrypt_string.decrypt(new int[]{2337, 26, 43}));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            // This compares the exact class rather than using instanceof, and FieldSpec is final,
            // so this check rejects only objects of other types.
            Class<?> fieldClass = o.getClass();
            return FieldSpec.class != fieldClass ? false : this.toString().equals(o.toString());
        }
    }

    @Override
    public int hashCode() {
        // Derived from the same rendered text as equals, so equal specs get equal hash codes; each
        // call renders the field again.
        return this.toString().hashCode();
    }

    /**
     * The initializer goes through the static setter, which bypasses the once-only check. An empty
     * block becomes null, so a later initialize call on the returned builder is still accepted.
     */
    public FieldSpec.Builder toBuilder() {
        FieldSpec.Builder builder = new FieldSpec.Builder(this.type, this.name);
        FieldSpec.Builder.getJavadocBuilder(builder).addCode(this.javadoc);
        builder.annotations.addAll(this.annotations);
        builder.modifiers.addAll(this.modifiers);
        FieldSpec.Builder.setInitializer(builder, !this.initializer.isEmpty() ? this.initializer : null);
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();

        try {
            CodeWriter codeWriter = new CodeWriter(out);
            this.emit(codeWriter, Collections.emptySet());
            return out.toString();
        } catch (IOException e) {
            // The output goes to an in-memory StringBuilder, so an IOException is treated as
            // impossible and turned into an AssertionError.
            throw new AssertionError();
        }
    }

    /**
     * Mutable collector: type and name are fixed at construction, and everything else may be added
     * in any order. Each build call makes a new FieldSpec from the current state.
     */
    public static final class Builder {
        private final TypeName type;

        private final String name;

        private final CodeBlock.Builder javadocBuilder = CodeBlock.builder();

        /**
         * Null means no initializer yet; setInitializerCode assigns it only while it is still
         * null.
         */
        private CodeBlock initializer = null;

        public final List<AnnotationSpec> annotations = new ArrayList();

        /**
         * A List, so repeated modifiers are kept here; build hands it to Util.immutableSet for the
         * spec's Set.
         */
        public final List<Modifier> modifiers = new ArrayList();

        /**
         * Static accessors let FieldSpec read and write this private state; setInitializer skips
         * the once-only rule of setInitializerCode.
         */
        public static TypeName getType(FieldSpec.Builder builder) {
            return builder.type;
        }

        public static CodeBlock.Builder getJavadocBuilder(FieldSpec.Builder builder) {
            return builder.javadocBuilder;
        }

        public static String getName(FieldSpec.Builder builder) {
            return builder.name;
        }

        public static CodeBlock getInitializer(FieldSpec.Builder builder) {
            return builder.initializer;
        }

        public static CodeBlock setInitializer(FieldSpec.Builder builder, CodeBlock codeBlock) {
            builder.initializer = codeBlock;
            return codeBlock;
        }

        private Builder(TypeName type, String name) {
            this.type = type;
            this.name = name;
        }

        public FieldSpec.Builder addAnnotationClass(Class<?> classz) {
            return this.addAnnotationType(ClassNames.get(classz));
        }

        public FieldSpec.Builder addAnnotationType(ClassNames classNames) {
            this.annotations.add(AnnotationSpec.builder(classNames).build());
            return this;
        }

        public FieldSpec.Builder addAnnotations(Iterable<AnnotationSpec> annotationSpecs) {
            boolean bl = annotationSpecs != null;
            // Only the iterable itself is checked for null; its elements are appended in iteration
            // order without checks.
            Util.checkArgument(bl, decrypt_string.decrypt(new int[]{17632, 129, 142, 142, 143, 148, 129, 148, 137, 143, 142, 179, 144, 133, 131, 147, 192, 221, 221, 192, 142, 149, 140, 140}), new Object[0]);
            Iterator<AnnotationSpec> iterator = annotationSpecs.iterator();

            while (iterator.hasNext()) {
                AnnotationSpec annotationSpec = (AnnotationSpec) iterator.next();
                this.annotations.add(annotationSpec);
            }

            return this;
        }

        public FieldSpec.Builder addJavadoc(String format, Object... args) {
            this.javadocBuilder.add(format, args);
            return this;
        }

        public FieldSpec.Builder addJavadocBlock(CodeBlock codeBlock) {
            this.javadocBuilder.addCode(codeBlock);
            return this;
        }

        public FieldSpec.Builder addModifiers(Modifier... modifiers) {
            Collections.addAll(this.modifiers, modifiers);
            return this;
        }

        public FieldSpec.Builder addAnnotation(AnnotationSpec spec) {
            this.annotations.add(spec);
            return this;
        }

        public FieldSpec.Builder initialize(String format, Object... args) {
            return this.setInitializerCode(CodeBlock.of(format, args));
        }

        public FieldSpec.Builder setInitializerCode(CodeBlock codeBlock) {
            boolean bl = this.initializer == null;
            // A second initializer on the same builder fails this state check; for example,
            // calling initialize twice is rejected on the second call.
            Util.checkState(bl, decrypt_string.decrypt(new int[]{296, 65, 70, 65, 92, 65, 73, 68, 65, 82, 77, 90, 8, 95, 73, 91, 8, 73, 68, 90, 77, 73, 76, 81, 8, 91, 77, 92}), new Object[0]);
            // A null block is rejected after the once-only check, and the initializer then stays
            // unset.
            this.initializer = Util.checkNotNull(codeBlock, decrypt_string.decrypt(new int[]{61059, 224, 236, 231, 230, 193, 239, 236, 224, 232, 163, 190, 190, 163, 237, 246, 239, 239}), new Object[0]);
            return this;
        }

        public FieldSpec build() {
            return new FieldSpec(this);
        }
    }
}
