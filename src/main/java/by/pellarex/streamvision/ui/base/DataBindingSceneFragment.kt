/*
 * Hosts an orientation-dependent data binding scene inside a fixed master layout. onCreate runs
 * Dagger injection and inflates the master binding, and onCreateView returns its root every time.
 * onConfigurationChanged applies the locale, locks the activity to portrait or landscape and then
 * posts onOrientationChanged. That method swaps the subclass's sceneLayoutId into the master
 * container with a fade. The transition listener rebinds `binding` when the fade starts and
 * attaches the view lifecycle owner when it ends or is cancelled.
 */
package by.pellarex.streamvision.ui.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.diagnostics.Labeled
import app.diagnostics.ext.logScreen
import app.log.Logger
import app.ui.binding.ContainerBaseBinding
import app.ui.util.currentLocale
import app.ui.util.getScreenOrientation
import com.yukon.streamvision2.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class DataBindingSceneFragment<ViewBinding: ViewDataBinding> : Fragment(), HasAndroidInjector, Labeled {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Null until the first scene transition starts, then replaced by a fresh binding at the start
     * of every later transition.
     */
    protected var binding: ViewBinding? = null
    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var masterBinding: ContainerBaseBinding

    abstract val sceneLayoutId: Int
    /**
     * With the default empty list the Fade gets no targets, so it animates every view in the
     * scene.
     */
    open val transitionTargets: List<View>
        get() = arrayListOf()
    /**
     * Called at the start of each transition with the binding of the newly entered scene layout.
     */
    abstract fun bindScene(viewDataBinding: ViewBinding)

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        this.logScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = masterBinding.root

        //Update binding for current orientation
        this.activity?.also {
            val config = requireActivity().resources.configuration
            // The configuration passed to the activity carries the orientation from
            // getScreenOrientation, not whatever the resources last held.
            config.orientation = it.getScreenOrientation()
            it.onConfigurationChanged(config)
        }

        return v
    }

    internal inner class SceneTransitionListener : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            // Child 0 of the container is the root of the scene layout that TransitionManager.go
            // has just put in place.
            binding = DataBindingUtil.bind(masterBinding.container.getChildAt(0))
            binding?.let { bindScene(it) }
        }

        /**
         * Both end and cancel attach the lifecycle owner, so an interrupted fade still leaves the
         * binding observing LiveData.
         */
        override fun onTransitionEnd(transition: Transition) {
            binding?.let { onSceneTransitionEnd(it) }
        }

        override fun onTransitionCancel(transition: Transition) {
            binding?.let { onSceneTransitionEnd(it) }
        }

        override fun onTransitionPause(transition: Transition) {

        }

        override fun onTransitionResume(transition: Transition) {

        }
    }

    /**
     * viewLifecycleOwner throws once the fragment's view is gone, so a transition finishing after
     * the view is destroyed is only logged.
     */
    open fun onSceneTransitionEnd(viewDataBinding: ViewBinding) {
        try {
            viewDataBinding.lifecycleOwner = (viewLifecycleOwner)
        } catch (e: Exception) {
            Logger.d("SceneFragment", e, "End transition exception")
        }
    }

    fun onOrientationChanged() {
        this.activity?.also {
            // getSceneForLayout reuses the Scene it already holds for this container and layout
            // id, so repeated orientation changes do not build new Scene objects.
            val scene = Scene.getSceneForLayout(masterBinding.container, sceneLayoutId, it)
            val fade: Transition = androidx.transition.Fade()
            for (target in transitionTargets) {
                fade.addTarget(target)
            }
            // The fade takes the platform's medium animation duration.
            fade.duration = requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            fade.addListener(SceneTransitionListener())
            try {
                TransitionManager.go(scene, fade)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: Logger.d("SceneFragment", "Skipping onOrientationChane because fragment is detached")
    }

    /**
     * Any orientation other than portrait, including undefined, locks the activity to landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        //Change locale
        newConfig.setLocale(context?.currentLocale())

        //Change orientation
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this@DataBindingSceneFragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            this@DataBindingSceneFragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Pushes the locale and orientation changes into the context's resources before the scene
        // is rebuilt.
        requireContext().resources.updateConfiguration(newConfig, requireContext().resources.displayMetrics)
        // Posting defers the scene swap to the root view's message queue, so it runs after the
        // current configuration callback returns.
        masterBinding.root.post {
            onOrientationChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If injection fails the activity is finished, but onCreate still continues and inflates
        // the master binding.
        try {
            AndroidSupportInjection.inject(this)
        } catch (e: Exception) {
            Logger.d(this::class.simpleName.toString(), e, "Injection exception")
            activity?.finish()
        }

        // Inflated without a parent and not attached; onCreateView hands this same root to the
        // container.
        masterBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_scene_master, null, false)
    }
}
