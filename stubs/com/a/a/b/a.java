// Stand-in for the ads SDK's old mediation request.
package com.a.a.b;

public class a {
}
