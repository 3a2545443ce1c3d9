// Stand-in for the ads SDK's holder of the old error codes.
package com.google;

public final class a_2 {
    public enum a {
        INTERNAL_ERROR
    }
}
