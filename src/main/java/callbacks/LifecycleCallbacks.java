/*
 * Lifecycle steps replayed onto a late listener.
 */
package callbacks;

import android.os.Bundle;

public interface LifecycleCallbacks {

    void onCreate(Bundle savedState);

    void onStart();

    void onResume();

    void onStop();
}
