/*
 * Fragment (outside code, not served): receives the outcome of its permission requests. Like the
 * real base class, it ignores the outcome unless a subclass overrides the callback.
 */
package androidx.fragment.app;

public class Fragment {

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
