package app.log;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows error, info or success messages anchored to a view, each with a text resource id, a
 * duration and optional arguments.
 */
public interface MessageDisplay {

    void showErrorMessage(View view, int text, MessagePresenter.Duration duration, Bundle args);

    void showInfoMessage(View view, int text, MessagePresenter.Duration duration, Bundle args);

    void showSuccessMessage(View view, int text, MessagePresenter.Duration duration, Bundle args);

    void showWithAction(View view, int text, int actionText, MessagePresenter.Duration duration,
                        MessagePresenter.MessageType messageType, Bundle args,
                        Function1<? super Context, Boolean> action, Function1<? super Boolean, Unit> actionOnDismiss);

    void showShort(View view, String text, MessagePresenter.Duration duration, Bundle args);

    void showLong(View view, String text, MessagePresenter.Duration duration, Bundle args);

    void showWithLifecycle(LifecycleOwner lifecycleOwner, View view, String text, MessagePresenter.Duration duration,
                           MessagePresenter.MessageType messageType, Bundle args, long delay);

    public final static class MessageDefaults {
        /**
         * Fills in defaults from a bit mask, one bit per parameter in order: 1 view, 2 text, 4
         * duration, 8 args. The text id is an int with no default, so bit 2 is never checked. A
         * mask of 12 keeps the view and text, uses Duration.DEFAULT and passes null args. Any
         * non-null opts throws before anything is shown.
         */
        public static void showErrorMessage(MessageDisplay messageDisplay, View messageView, int mes, MessagePresenter.Duration duration, Bundle args, int defaultMask, Object opts) {
            if (opts != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorMessage");
            }

            if ((defaultMask & 1) != 0) {
                messageView = null;
            }

            if ((defaultMask & 4) != 0) {
                duration = MessagePresenter.Duration.DEFAULT;
            }

            if ((defaultMask & 8) != 0) {
                args = null;
            }

            messageDisplay.showErrorMessage(messageView, mes, duration, args);
        }

        /**
         * Same mask layout as showErrorMessage: 1 nulls the view, 4 sets Duration.DEFAULT, 8
         * nulls args, and the text id is always passed through.
         */
        public static void showInfoMessage(MessageDisplay messageDisplay, View view, int text, MessagePresenter.Duration duration, Bundle args, int defaultMask, Object opts) {
            if (opts != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInfoMessage");
            }

            if ((defaultMask & 1) != 0) {
                view = null;
            }

            if ((defaultMask & 4) != 0) {
                duration = MessagePresenter.Duration.DEFAULT;
            }

            if ((defaultMask & 8) != 0) {
                args = null;
            }

            messageDisplay.showInfoMessage(view, text, duration, args);
        }

        /**
         * Same mask layout as the other two: 1 nulls the view, 4 sets Duration.DEFAULT, 8 nulls
         * args, and the text id is always passed through.
         */
        public static void showSuccessMessage(MessageDisplay messageDisplay, View view, int text, MessagePresenter.Duration duration, Bundle args, int defaultMask, Object opts) {
            if (opts != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSuccessMessage");
            }

            if ((defaultMask & 1) != 0) {
                view = null;
            }

            if ((defaultMask & 4) != 0) {
                duration = MessagePresenter.Duration.DEFAULT;
            }

            if ((defaultMask & 8) != 0) {
                args = null;
            }

            messageDisplay.showSuccessMessage(view, text, duration, args);
        }
    }
}
