/*
 * Hosts one health-test screen chosen by the type in the launch arguments. onCreate builds the
 * view binding by hand, starts the navigation graph, logs an analytics event and navigates to that
 * test's fragment, passing a title from getTestName. A bottom info panel follows the view model's
 * booleanState: getBooleanState is called with the test type at the end of onCreate, and the
 * observer registered earlier either shows the panel through showTestInfo or hides it through
 * hideSnackbar. Closing the panel writes false into shared preferences under a key from the view
 * model. A broadcast receiver, registered in onCreate and released in onDestroy, finishes the
 * activity on the sign-off action.
 */
package com.zalnerix.healthtest.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import org.koin.androidx.viewmodel.ext.android.viewModel
import healthtest.args.HealthTestActivityArgs
import app.base.BaseScaledActivity
import app.databinding2.GenericLayoutBinding
import databinding.SnackInfoHealthTestBinding
import healthtest.viewmodel.ProfileCustomizationViewModel

/**
 * Every step of onCreate reads args, which come from the launching intent's extras. The activity
 * must therefore be started with HealthTestActivityArgs extras, or the first read of args fails.
 */
class HealthTestActivity : BaseScaledActivity() {

    /**
     * Koin supplies the view model lazily on first access. It provides booleanState,
     * getBooleanState, infoKey and the repository whose preferences the close button writes to.
     */
    private val viewModel: ProfileCustomizationViewModel by viewModel()

    private val args: HealthTestActivityArgs by navArgs()

    /**
     * Receives broadcasts for the filter built in onCreate. The action check repeats that filter,
     * so a null intent or any other action is ignored and only a matching action finishes the
     * activity.
     */
    private val signOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.Zaltalin.TgApp.SIGN_OFF") {
                finish()
            }
        }
    }

    /**
     * Runs for each booleanState value. Only true shows the panel; false and null both go to
     * hideSnackbar, so a null value hides the panel rather than leaving it as it was.
     */
    private val snackbarObserver = Observer<Boolean?> { showSnackbar ->
        run {
            if (showSnackbar == true) {
                // Fills the text before the panel is made visible and animated. For a type that
                // showTestInfo does not map, it returns early and the panel keeps its current
                // text.
                showTestInfo()
                snackbarHealthTest.root.visibility = View.VISIBLE
                val bottomUp =
                    AnimationUtils.loadAnimation(
                        this@HealthTestActivity,
                        R.anim.anim_bottom_up
                    )

                snackbarHealthTest.root.startAnimation(bottomUp)
            } else {
                hideSnackbar()
            }
        }
    }

    /**
     * Set in onCreate from the NavHostFragment inside fragmentNavHost. It is public lateinit, so
     * reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Built by hand in onCreate rather than inflated. snackbarHealthTest reads through it, so
     * neither may be used before onCreate has run.
     */
    private lateinit var binding: GenericLayoutBinding

    /**
     * Recomputed on each access by casting binding.toolbar. onCreate passes a
     * SnackInfoHealthTestBinding, bound to the snackbar_health_test view, into
     * GenericLayoutBinding.
     */
    private val snackbarHealthTest: SnackInfoHealthTestBinding
        get() = binding.toolbar as SnackInfoHealthTestBinding

    /**
     * The test's title and explanation (the one the arguments give, else the default); closing it
     * hides it for good for this test type.
     */
    private fun showTestInfo() {
        val type = args.healthTestArguments.typeHealthTest
        // Maps seven test types to a title and explanation resource pair. Any other type, for
        // example PAR_Q or FOLLOW_UP, returns before any text or click listener is set.
        val (title, explanation) = when (type) {
            ProfileTabCustomizationType.MEASUREMENTS -> R.string.txt_measurements_snack_title to R.string.txt_explanation_measurements_test
            ProfileTabCustomizationType.ROCKPORT_TEST -> R.string.txt_rockport_snack_title to R.string.txt_explanation_rockport_test
            ProfileTabCustomizationType.COOPER_TEST -> R.string.txt_cooper_snack_title to R.string.txt_explanation_cooper_test
            ProfileTabCustomizationType.FLEXIBILITY_TEST -> R.string.txt_flexibility_snack_title to R.string.txt_explanation_flexibility_test
            ProfileTabCustomizationType.VO2_MAX_TEST -> R.string.txt_vo2_snack_title to R.string.txt_explanation_vo2_test
            ProfileTabCustomizationType.ONE_RM_TEST -> R.string.txt_strength_snack_title to R.string.txt_explanation_strength_test
            ProfileTabCustomizationType.BLOOD_PRESSURE -> R.string.txt_blood_pressure_snack_title to R.string.txt_explanation_blood_pressure_test
            else -> return
        }
        snackbarHealthTest.tvTitle.setText(title)
        // A description in the arguments takes precedence over the built-in explanation. For
        // example, COOPER_TEST with a null description shows the txt_explanation_cooper_test
        // string.
        snackbarHealthTest.tvDescription.text =
            args.healthTestArguments.description ?: getString(explanation)
        // A new listener replaces the previous one on each show, and it captures the type read
        // above.
        snackbarHealthTest.buttonClose.setOnClickListener {
            // Writes false only when infoKey returns a non-null key for this type; apply saves
            // asynchronously. The panel is hidden whether or not a key exists.
            viewModel.infoKey(type)?.let { key ->
                viewModel.healthTestRepository.infoMessagePreferences.preferences.edit().putBoolean(key, false).apply()
            }
            hideSnackbar()
        }
    }

    /**
     * setContentView must run before findFragmentById, because the NavHostFragment only exists
     * once fragmentNavHost has been inflated into this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the returned root is the layout's own top view, which the
        // cast to CoordinatorLayout below requires.
        val rootView: View =
            layoutInflater.inflate(R.layout.activity_health_test, null, false)
        // Each required child is looked up by ID. A missing child fails at once with a
        // NullPointerException that names the resource.
        val fragmentNavHost =
            ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.fragmentNavHost)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.fragmentNavHost)
                )
        // This local shadows the snackbarHealthTest property. Here it is the raw View, which
        // SnackInfoHealthTestBinding.bind wraps before it is passed to the binding.
        val snackbarHealthTest =
            ViewBindings.findChildViewById<View>(rootView, R.id.snackbar_health_test)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(R.id.snackbar_health_test)
                )
        // the last argument selects this screen's layout in the shared binding class
        binding = GenericLayoutBinding(
            rootView as CoordinatorLayout,
            fragmentNavHost,
            SnackInfoHealthTestBinding.bind(snackbarHealthTest),
            2
        )
        setContentView(rootView)
        // Throws ClassCastException if fragmentNavHost does not hold a NavHostFragment.
        navController =
            (supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).navController
        // Bound to this activity's lifecycle, so values arrive only while it is at least started.
        // onDestroy also removes this observer explicitly.
        viewModel.booleanState.observe(this, snackbarObserver)
        // Each branch logs one parameterless analytics event, then navigates by its own action
        // with a single title string. Example: COOPER_TEST with a null nameTest logs
        // Evnt_Btn_HealthScreen_CooperTest, then navigates with nav_to_cooper_test and a title of
        // the txt_cooper_title string.
        when (args.healthTestArguments.typeHealthTest) {
            ProfileTabCustomizationType.WEIGING_HISTORY -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_AnalisisCorpora",
                    null
                )
                val title = getTestName()
                // Navigates only when the current destination offers this action. Without this
                // check, navigate throws IllegalArgumentException if the action cannot be reached
                // from the graph's current position.
                navController.currentDestination?.getAction(R.id.nav_to_weiging_history)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_weiging_history, bundle)
                    }
            }
            ProfileTabCustomizationType.PAR_Q -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_Parq",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_parq_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_parq_test, bundle)
                    }
            }
            ProfileTabCustomizationType.FOLLOW_UP -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthSreen_Monitoring",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_tracing_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_tracing_test, bundle)
                    }
            }
            ProfileTabCustomizationType.NUTRITION_ANALYSIS -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_NutritionAnalysis",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_nutritional_analysis_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_nutritional_analysis_test, bundle)
                    }
            }
            ProfileTabCustomizationType.TORRONO_BATTERY -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_Torrono",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_torrono_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_torrono_test, bundle)
                    }
            }
            ProfileTabCustomizationType.MEASUREMENTS -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_measurement",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_measurements_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_measurements_test, bundle)
                    }
            }
            ProfileTabCustomizationType.ROCKPORT_TEST -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_RockPort",
                    null
                )

                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_rockport_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_rockport_test, bundle)
                    }
            }
            ProfileTabCustomizationType.COOPER_TEST -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_CooperTest",
                    null
                )

                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_cooper_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_cooper_test, bundle)
                    }
            }
            ProfileTabCustomizationType.FLEXIBILITY_TEST -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_Flexibility",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_flexibility_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_flexibility_test, bundle)
                    }
            }
            ProfileTabCustomizationType.VO2_MAX_TEST -> {
                //analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_TestVO2",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_vO2_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_vO2_test, bundle)
                    }
            }
            ProfileTabCustomizationType.ONE_RM_TEST -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_Strength",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_strength_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_strength_test, bundle)
                    }
            }
            ProfileTabCustomizationType.BLOOD_PRESSURE -> {
                // analytics
                FirebaseAnalytics.getInstance(this).logEvent(
                    "Evnt_Btn_HealthScreen_BoodPressure",
                    null
                )
                val title = getTestName()
                navController.currentDestination?.getAction(R.id.nav_to_blood_pressure_test)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("title", title)
                        }
                        navController.navigate(R.id.nav_to_blood_pressure_test, bundle)
                    }
            }
            else -> finish()
        }
        // Runs for every type, including after the finish in the last branch, because finish does
        // not stop the rest of onCreate.
        viewModel.getBooleanState(args.healthTestArguments.typeHealthTest)
        val filter = IntentFilter("com.Zaltalin.TgApp.SIGN_OFF")
        // Registered as not exported, so other apps cannot deliver this broadcast to it.
        // Registration happens on every path that completes onCreate, which onDestroy relies on
        // when it unregisters.
        ContextCompat.registerReceiver(this, signOffReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Removes the observer and unregisters the receiver before super.onDestroy. unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered, and onCreate's
     * registration is what prevents that here.
     */
    override fun onDestroy() {
        viewModel.booleanState.removeObserver(snackbarObserver)
        unregisterReceiver(signOffReceiver)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after super has filled it, so a recreated activity gets a saved state
        // with nothing in it, including nothing that super stored.
        outState.clear()
    }

    /**
     * Called by snackbarObserver for false or null values and by the close button set in
     * showTestInfo. The animation is loaded from the panel root's context.
     */
    fun hideSnackbar() {
        with(snackbarHealthTest) {
            val bottomDown =
                AnimationUtils.loadAnimation(
                    root.context,
                    R.anim.anim_bottom_down
                )
            root.startAnimation(bottomDown)
            root.visibility = View.GONE
        }
    }

    /**
     * Every navigation branch in onCreate uses this as its title. Example: with a null nameTest
     * and type PAR_Q, it returns the txt_parq_test_title string.
     */
    fun getTestName(): String {
        return args.healthTestArguments.nameTest
            ?: when (args.healthTestArguments.typeHealthTest) {
                ProfileTabCustomizationType.WEIGING_HISTORY -> {
                    getString(R.string.txt_weiging_history_title)
                }
                ProfileTabCustomizationType.PAR_Q -> {
                    getString(R.string.txt_parq_test_title)
                }
                ProfileTabCustomizationType.FOLLOW_UP -> {
                    getString(R.string.txt_tracing_test_title)
                }
                ProfileTabCustomizationType.NUTRITION_ANALYSIS -> {
                    getString(R.string.txt_nutritional_analysis_title)
                }
                ProfileTabCustomizationType.TORRONO_BATTERY -> {
                    getString(R.string.txt_torrono_title)
                }
                ProfileTabCustomizationType.MEASUREMENTS -> {
                    getString(R.string.txt_measurements_title)
                }
                ProfileTabCustomizationType.ROCKPORT_TEST -> {
                    getString(R.string.txt_rockport_title)
                }
                ProfileTabCustomizationType.COOPER_TEST -> {
                    getString(R.string.txt_cooper_title)
                }
                ProfileTabCustomizationType.FLEXIBILITY_TEST -> {
                    getString(R.string.txt_flexibility_title)
                }
                ProfileTabCustomizationType.VO2_MAX_TEST -> {
                    getString(R.string.txt_vO2_title)
                }
                ProfileTabCustomizationType.ONE_RM_TEST -> {
                    getString(R.string.txt_strength_title)
                }
                ProfileTabCustomizationType.BLOOD_PRESSURE -> {
                    getString(R.string.txt_blood_pressure_title)
                }
                else -> ""
            }
    }

    companion object {
        const val DEFAULT_TEST_INDEX = 0
    }
}
