package app.codegen;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import javax.lang.model.element.Modifier;

/** Writes code pieces to an Appendable. */
public final class CodeWriter {
    private final Appendable out;

    public CodeWriter(Appendable out) {
        this.out = out;
    }

    public CodeWriter emit(String text) throws IOException {
        out.append(text);
        return this;
    }

    public CodeWriter emitFormat(String format, Object... args) throws IOException {
        return emit(Util.format(format, args));
    }

    public CodeWriter emitCode(CodeBlock block) throws IOException {
        return emit(block.toString());
    }

    /** Writes the block as a javadoc comment; an empty block writes nothing. */
    public void emitJavadoc(CodeBlock javadoc) throws IOException {
        if (javadoc.isEmpty()) {
            return;
        }
        emit("/**\n");
        for (String line : javadoc.toString().split("\n", -1)) {
            emit(" * ").emit(line).emit("\n");
        }
        emit(" */\n");
    }

    public void emitAnnotations(List<AnnotationSpec> annotations, boolean inline) throws IOException {
        for (AnnotationSpec annotation : annotations) {
            emit(annotation.toString()).emit(inline ? " " : "\n");
        }
    }

    /** Writes the modifiers in their declared order, leaving out the implicit ones. */
    public void emitModifiers(Set<Modifier> modifiers, Set<Modifier> implicitModifiers) throws IOException {
        for (Modifier modifier : Modifier.values()) {
            if (modifiers.contains(modifier) && !implicitModifiers.contains(modifier)) {
                emit(modifier.toString()).emit(" ");
            }
        }
    }
}
