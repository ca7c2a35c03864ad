package app

import app.gallery.item.GalleryFileItemView
import by.pellarex.streamvision.ui.DeviceActivity
import by.pellarex.streamvision.ui.MainActivity
import by.pellarex.streamvision.ui.device.connect.LaunchFragment
import by.pellarex.connection.device.DeviceStatus
import com.yukon.streamvision2.R
import com.coremedia.iso.IsoFile
import org.robolectric.android.controller.ActivityController
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.robolectric.Robolectric
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import stubs.StandInBackend
import androidx.exifinterface.media.ExifInterface
import app.files.util.getDefaultFilesDir
import java.awt.image.BufferedImage
import java.io.File
import java.util.Date
import java.util.UUID
import javax.imageio.ImageIO
import stubs.StandInDevice
import java.time.Duration

/**
 * The app's host for the tests and the start command: the stand-ins on loopback, the settings that
 * point the app at them, and Wi-Fi shown as connected through Robolectric's shadows.
 */
object AppHost {
    val backend: StandInBackend by lazy { StandInBackend().start() }
    val device: StandInDevice by lazy { StandInDevice().start() }

    /** The content providers of the manifest, which Android starts with the app and Robolectric does not. */
    fun startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.yukon.streamvision2.firebaseinitprovider")
    }

    /** The settings the app reads at run time, pointed at the stand-ins. */
    fun pointAtStandIns() {
        System.setProperty("device.host", "127.0.0.1")
        System.setProperty("api.base_url", backend.baseUrl)
        System.setProperty("network.probe.host", "127.0.0.1")
        System.setProperty("network.probe.port", backend.port.toString())
        device
    }

    /**
     * Each test's host: the providers, the stand-ins and the settings that point at them, Wi-Fi connected, the
     * activities followed and, unless it is the app's [firstRun], the onboarding already watched.
     */
    fun setUp(firstRun: Boolean = false) {
        startProviders()
        pointAtStandIns()
        wifiConnected()
        trackActivities()
        if (firstRun) return
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.applicationInfo.processName, Context.MODE_PRIVATE)
            .edit().putBoolean("onboarding_watched", true).commit()
    }

    /** The app's session store as a login leaves it: one account with the back end's tokens for [user]. */
    fun signIn(user: String, data: Bundle = Bundle().apply { putString("id", user) }, name: String = "Tester",
               context: Context = RuntimeEnvironment.getApplication()) {
        val (access, refresh) = backend.issueTokens(user)
        val accounts = AccountManager.get(context)
        val account = Account(name, context.packageName)
        accounts.addAccountExplicitly(account, null, data)
        accounts.setAuthToken(account, "access", access)
        accounts.setAuthToken(account, "refresh", refresh)
    }

    /** Wi-Fi connected to the device's network, as the app's WifiConnection reads it. */
    fun wifiConnected(ssid: String = "\"SIM0001\"") {
        val context = RuntimeEnvironment.getApplication()
        val wifi = context.getSystemService(WifiManager::class.java)
        wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.allNetworks.forEach { shadowOf(connectivity).setNetworkCapabilities(it, capabilities) }
        // As Android does, the app's network callbacks hear that the network is available.
        shadowOf(connectivity).networkCallbacks.forEach { callback -> connectivity.allNetworks.forEach { callback.onAvailable(it) } }
    }

    private val resumed = mutableListOf<Activity>()

    /** Follows the app's activities, so the screen shown is the one on top. */
    fun trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, state: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) { resumed.remove(activity); resumed += activity }
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) { resumed.remove(activity) }
            })
    }

    fun topActivity(): Activity? = resumed.lastOrNull { !it.isFinishing }

    /** Starts, as the system would, an activity the app asked for. */
    fun startNextActivity(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Lets the main looper and the app's background work run for a while: [millis] of real time and
     * at least as much of the looper's clock (on a loaded machine fewer slices fit in the real time,
     * and a debounce or timer of the app would still be pending).
     */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        var idled = 0L
        while (System.currentTimeMillis() < end || idled < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            idled += 50
            Thread.sleep(50)
        }
    }

    /** Lets the app run until [done] holds (a busy machine is slower), at most [millis]. */
    fun waitFor(millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) run(250)
    }

    /** A JPEG in the app's media folder as the app saves it (EXIF: the device, the file's path there, the time). */
    fun putPhoto(name: String, serial: String = "SIM0001", date: Long = 1_699_963_200_000): File {
        val file = File(RuntimeEnvironment.getApplication().getDefaultFilesDir().apply { mkdirs() }, name)
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file)
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_BODY_SERIAL_NUMBER, serial)
            setDateTime(date)
            setAttribute(ExifInterface.TAG_FILE_SOURCE, "1:/img_0001/$name")
            saveAttributes()
        }
        return file
    }

    /** A photo [user] has in the cloud, as an upload left it: [path] on the device [serial], taken at [created]. */
    fun putCloudFile(user: String, name: String, bytes: ByteArray, created: String, serial: String = "SIM0001",
                     path: String = "1:/img_0001/$name", id: String = UUID.randomUUID().toString()) {
        val metadata = mapOf("device_serial" to serial, "orig_name" to path, "created_at" to created,
            "size" to bytes.size.toLong(), "type" to "photo", "duration" to 0L)
        val list = backend.files.getOrPut(user) { mutableListOf() }
        synchronized(list) { list += StandInBackend.StoredFile(id, name, metadata, bytes, Date()) }
    }

    /**
     * The devices tab connects to the stand-in device (by the connect button, or by itself when an earlier
     * test left it known with auto-connect on), and its storage action opens the device gallery; the test
     * ends the activities it adds to [controllers].
     */
    fun openDeviceGallery(controllers: MutableList<ActivityController<*>>): FragmentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        run(3000)
        val launch = main.supportFragmentManager.findFragmentById(R.id.main_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LaunchFragment
        if (launch.deviceConnection.get().deviceStatus.value is DeviceStatus.DISCONNECTED) {
            main.findViewById<TextView>(R.id.connectAction).performClick()
        }
        run(3000)
        main.findViewById<View>(R.id.storageArea).performClick()
        run(500)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val device = Robolectric.buildActivity(DeviceActivity::class.java, intent).setup().also { controllers += it }.get()
        run(2500)
        return device
    }

    /** The clickable card of the gallery item that shows [name]. */
    fun galleryItem(activity: Activity, name: String): View =
        views(activity.window.decorView, GalleryFileItemView::class.java)
            .first { it.findViewById<TextView>(R.id.description).text == name }.getChildAt(0)

    /** The views of [type] under [root]. */
    fun <T : View> views(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root))
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList()

    /** The duration an MP4 file's movie header gives. */
    fun durationMillis(file: java.io.File): Int = IsoFile(file.path).use { iso ->
        iso.movieBox.movieHeaderBox.let { (it.duration * 1000 / it.timescale).toInt() }
    }

    /** What the screen shows: the current destination and the visible texts. */
    fun describe(activity: Activity): String {
        val destination = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()?.firstOrNull()?.navController?.currentDestination?.label
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return "[${activity.javaClass.simpleName}${destination?.let { " / $it" } ?: ""}] " + texts.joinToString(" | ")
    }

    /**
     * The phone's H.264 decoder, which Robolectric's MediaCodec lacks (its default codec holds 512 bytes):
     * it takes access units of up to 1 MiB and, like a hardware decoder, spends about 2 ms on each frame.
     */
    fun avcDecoder() {
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output ->
            output.put(input)
            Thread.sleep(2)
            decodedFrames.incrementAndGet()
        })
    }

    /**
     * The phone's microphone, which Robolectric's AudioRecord answers at once: like a real one it gives
     * 44100 16-bit mono samples (silence) a second, so a read waits for its share of that time.
     */
    fun microphone() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInDirectBuffer(buffer: java.nio.ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes * 1000L / 88200)
                return sizeInBytes
            }
        })
    }

    /** Access units the phone's H.264 decoder has taken. */
    val decodedFrames = java.util.concurrent.atomic.AtomicInteger()

    /**
     * What Android does when a TextureView is first drawn in a hardware-accelerated window and Robolectric
     * does not: it gets its SurfaceTexture and tells its listener the surface is available.
     */
    fun surfacesAvailable(activity: Activity) {
        fun walk(view: View) {
            if (view is TextureView && view.surfaceTexture == null) {
                val texture = SurfaceTexture(0)
                TextureView::class.java.getDeclaredField("mSurface").apply { isAccessible = true }.set(view, texture)
                view.surfaceTextureListener?.onSurfaceTextureAvailable(texture, view.width, view.height)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
    }

    /**
     * Ends the device connection an earlier test's app left in DeviceService's process-wide field, as the
     * end of that app's process would (Robolectric keeps statics from one test to the next).
     */
    fun endPreviousProcess() {
        val field = by.pellarex.connection.DeviceService::class.java.getDeclaredField("sharedConnection").apply { isAccessible = true }
        (field.get(null) as? app.device.connection.DeviceConnection)?.disconnect()
        field.set(null, null)
    }
}
