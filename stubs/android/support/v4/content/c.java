// Stand-in for the ads SDK's holder of the network-extras type.
package android.support.v4.content;

public final class c {
    public interface a {
    }
}
