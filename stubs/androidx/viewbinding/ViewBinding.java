// Stand-in for androidx.viewbinding:viewbinding (ViewBinding): the interface every generated
// binding in databinding/ implements, giving the root view of its layout.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  /** The outermost view of the bound layout. */
  @NonNull
  View getRoot();
}
