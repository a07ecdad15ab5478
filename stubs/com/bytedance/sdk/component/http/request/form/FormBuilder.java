// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request.form) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request.form;

public class FormBuilder {
    public FormBuilder() {}
}
