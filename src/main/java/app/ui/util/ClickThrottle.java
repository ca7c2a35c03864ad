package app.ui.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickThrottle {
    public final long intervalMillis;
    public long lastClickTime;

    public ClickThrottle(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    // Runs the action only when the interval has passed since the last accepted run
    public final boolean runThrottled(Function0<Unit> action) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes. With a 500 ms interval and the last
        // run at 1000, a call at 1400 is refused and one at 1500 runs.
        if ((currentTime - this.lastClickTime >= this.intervalMillis ? 1 : 0) == 0) {
            return false;
        }
        // The time is recorded even when the action is null, so a null action still uses up the
        // interval.
        this.lastClickTime = currentTime;
        if (action != null) {
            action.invoke();
        }
        return true;
    }
}
