// Stand-in for the ads SDK's video controller.
package com.a.a.c;

public class d {
}
