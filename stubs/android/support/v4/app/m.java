// Stand-in for the ads SDK's holder of the custom-event instance type.
package android.support.v4.app;

public final class m {
    public interface a {
    }
}
