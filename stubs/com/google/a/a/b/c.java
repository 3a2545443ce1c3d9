// Stand-in for the ads SDK's custom-event server parameters: the class name and the label.
package com.google.a.a.b;

public class c extends com.google.a.a.h {
    public final String a;

    public final String b;

    public c(String className, String label) {
        a = className;
        b = label;
    }
}
