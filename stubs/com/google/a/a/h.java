// Stand-in for the ads SDK's old server parameters.
package com.google.a.a;

public class h {
}
