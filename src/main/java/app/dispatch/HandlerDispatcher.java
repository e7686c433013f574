/*
 * Coroutine dispatcher that runs blocks by posting them to an Android Handler. Each instance is
 * paired with an immediate copy on the same handler, and A0 returns that copy. z0 returns false
 * only for the immediate variant when the caller is already on the handler's looper. Equality and
 * hash depend only on the handler's identity, so a dispatcher and its immediate copy compare
 * equal.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerDispatcher extends BaseDispatcher {

    private final Handler handler;

    private final String name;

    private final boolean immediate;

    private volatile HandlerDispatcher _immediate;

    private final HandlerDispatcher immediateDispatcher;

    private HandlerDispatcher(Handler handler, String name, boolean immediate) {
        super(null);
        this.handler = handler;
        this.name = name;
        this.immediate = immediate;
        // The recursion stops after one level: the immediate copy points _immediate at itself, so
        // it never builds another.
        this._immediate = immediate ? this : null;
        HandlerDispatcher dispatcher = this._immediate;
        if (null == dispatcher) {
            dispatcher = new HandlerDispatcher(handler, name, true);
            this._immediate = dispatcher;
            Unit unit = Unit.INSTANCE;
        }
        this.immediateDispatcher = dispatcher;
    }

    @Override
    public HandlerDispatcher A0() {
        return this.immediateDispatcher;
    }

    @Override
    public boolean z0(CoroutineContext context) {
        return !this.immediate || !Intrinsics.areEqual(Looper.myLooper(), this.handler.getLooper());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HandlerDispatcher && ((HandlerDispatcher) other).handler == this.handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public String toString() {
        // A non-null value from B0() is returned as it is. Otherwise the name is used, or the
        // handler's own string when the name is null, with ".immediate" added for the immediate
        // variant.
        String _name = this.B0();
        if (_name == null) {
            _name = this.name;
            if (null == _name) {
                _name = this.handler.toString();
            }
            if (this.immediate) {
                _name = Intrinsics.stringPlus(_name, ".immediate");
            }
        }
        return _name;
    }

    @Override
    public void y0(CoroutineContext context, Runnable block)
    {
        // The block is queued on the handler's looper even when the caller is already running on
        // it.
        this.handler.post(block);
    }

    public HandlerDispatcher(Handler handler, String name) {
        this(handler, name, false);
    }

    // Default-argument constructor: bit 2 of the mask drops the name.
    public HandlerDispatcher(Handler handler, String name, int i, DefaultConstructorMarker $constructor_marker) {
        this(handler, (i & 2) != 0 ? null : name);
    }
}
