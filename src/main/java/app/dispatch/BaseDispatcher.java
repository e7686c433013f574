/*
 * Abstract MainCoroutineDispatcher base; its one public constructor takes an unused marker, so
 * subclasses pass null.
 */
package app.dispatch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class BaseDispatcher extends MainCoroutineDispatcher {
    private BaseDispatcher() {
    }

    public BaseDispatcher(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
