/*
 * Turns the input behind a gc reader into a list of fo elements. parseElements first needs two
 * header checks through reader.a to pass, and throws FormatException if either fails. It then
 * calls parseElement while reader.d() returns more than zero. parseElement reads three values and
 * picks a subclass by matching the id against each candidate's static a. It lets the element read
 * its own body and finally stores one more value, read after that body.
 */
package com.bytedance.adsdk.parser;

import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.fn;
import com.xiaomi.ad.mediation.sdk.fo;
import com.xiaomi.ad.mediation.sdk.fq;
import com.xiaomi.ad.mediation.sdk.fr;
import com.xiaomi.ad.mediation.sdk.fs;
import com.xiaomi.ad.mediation.sdk.fu;
import com.xiaomi.ad.mediation.sdk.fx;
import com.xiaomi.ad.mediation.sdk.gc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ElementParser {
    public static class FormatException extends IOException {
        public FormatException() {
            super(decrypt_string.decrypt(new int[]{8371, 242, 227, 253, 244, 147, 245, 220, 193, 222, 210, 199, 147, 214, 193, 193, 220, 193}));
        }
    }

    public static List<fo> parseElements(gc reader) throws IOException {
        if (!reader.a(decrypt_string.decrypt(new int[]{53795, 170, 115, 109, 100}))) {
            throw new FormatException();
        }
        if (!reader.a(decrypt_string.decrypt(new int[]{54425, 148, 147, 131, 147}))) {
            throw new FormatException();
        }
        List<fo> ret = new ArrayList<>();
        // An input whose header checks pass but has nothing after them yields an empty list, not
        // an error.
        while (reader.d() > 0) {
            ret.add(parseElement(reader));
        }
        return ret;
    }

    private static fo parseElement(gc reader) throws IOException {
        int pos = reader.c();
        int size = reader.h();
        int id = reader.j();

        fo element;
        if (id == fs.a) {
            element = new fs();
        } else if (id == fu.a) {
            element = new fu();
        } else if (id == fn.a) {
            element = new fn();
        } else if (id == fq.a) {
            element = new fq();
        } else if (id == fx.a) {
            element = new fx();
        } else if (id == fr.a) {
            element = new fr();
        } else {
            element = new fo();
        }

        // These fields are set before b(reader) runs, and the trailing reader.h() read happens
        // only after it, so e holds whatever that call returns once b(reader) has finished
        // reading.
        element.f = pos;
        element.d = id;
        element.c = size;
        element.b(reader);

        int checksum = reader.h();
        element.e = checksum;
        return element;
    }

}
