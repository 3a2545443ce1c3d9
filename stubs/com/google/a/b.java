// Stand-in for the ads SDK's old ad size.
package com.google.a;

public class b {
}
