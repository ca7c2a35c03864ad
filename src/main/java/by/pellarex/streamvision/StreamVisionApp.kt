package by.pellarex.streamvision

import androidx.work.Configuration
import app.di.AppModule
import app.di.WifiConnection
import app.di.component.AppComponent
import app.di.component.SuspendBooleanSource
import app.factory.InjectingWorkerFactory
import app.log.SnackbarManager
import app.ui.util.NetworkMonitor
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * The application: the root of the Dagger graph. The component sets workerFactory and
 * deviceConnection (through AppFieldSetter) when it injects the app in onCreate.
 */
open class StreamVisionApp : DaggerApplication(), Configuration.Provider {

    lateinit var workerFactory: InjectingWorkerFactory

    lateinit var deviceConnection: SuspendBooleanSource

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val wifiConnection = WifiConnection(this)
        return AppComponent.newComponentBuilder()
            .context(this)
            .appModule(AppModule(this))
            .wifiConnection(wifiConnection)
            .wifiProvider(wifiConnection.wifiFlow)
            .connectivityProvider(NetworkMonitor(this).reachable)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Messages without a view go to the top activity's decor view, shown as snackbars.
        SnackbarManager.register(this, app.snackbar.SnackbarManager::class)
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
