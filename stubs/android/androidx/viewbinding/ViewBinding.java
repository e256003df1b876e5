// Stand-in for androidx.viewbinding (not served by the registry here): only what the app's
// binding classes in databinding/ use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
