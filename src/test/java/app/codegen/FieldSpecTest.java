package app.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.lang.model.element.Modifier;

import org.junit.Test;

public class FieldSpecTest {

    @Test
    public void fieldIsWrittenWithAnnotationsAndModifiersAndCopiesEqual() {
        FieldSpec field = FieldSpec.builderFor(String.class, "name", Modifier.FINAL, Modifier.PRIVATE)
                .addAnnotationClass(Deprecated.class)
                .initialize("$S", "fish")
                .build();

        assertTrue(field.hasModifier(Modifier.PRIVATE));
        assertFalse(field.hasModifier(Modifier.STATIC));
        assertTrue(field.toString(), field.toString().startsWith("@java.lang.Deprecated\nprivate final "));
        assertEquals(field, field.toBuilder().build());
    }

    @Test
    public void badNameAndSecondInitializerAreRefused() {
        try {
            FieldSpec.builderFor(int.class, "1st");
            fail("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
        }
        FieldSpec.Builder builder = FieldSpec.builderFor(int.class, "count").initialize("$L", 1);
        try {
            builder.initialize("$L", 2);
            fail("expected IllegalStateException");
        } catch (IllegalStateException expected) {
        }
    }
}
