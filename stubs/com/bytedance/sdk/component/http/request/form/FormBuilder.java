// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request.form) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request.form;

public class FormBuilder {
    public FormBuilder() {}
    public void add(java.lang.String a0, java.lang.String a1) { }
    public <R> R build() { return null; }
}
