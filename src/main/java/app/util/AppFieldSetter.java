package app.util;

import app.di.component.SuspendBooleanSource;
import app.factory.InjectingWorkerFactory;

import by.pellarex.streamvision.StreamVisionApp;

/**
 * Sets injected fields of the application class.
 */
public final class AppFieldSetter {

    /**
     * @param streamVisionApp application whose worker factory is set
     * @param streamSource to be set
     */
    public static void injectWorkerFactory(StreamVisionApp streamVisionApp, InjectingWorkerFactory streamSource) {
        // Plain assignment to workerFactory with no null check; each call replaces whatever an
        // earlier call set.
        streamVisionApp.workerFactory = streamSource;
    }

    /**
     * @param streamVisionApp application whose device connection is set
     * @param connection to be set
     */
    public static void injectBooleanSource(StreamVisionApp streamVisionApp, SuspendBooleanSource connection) {
        // Plain assignment to deviceConnection with no null check; a later call replaces the
        // earlier value.
        streamVisionApp.deviceConnection = connection;
    }
}
