/*
 * A single Runnable that picks one of several jobs by kind. Each job casts first and second to the
 * types it expects, so a mismatched pair throws ClassCastException when run. Kind 0 logs and
 * rethrows a fragment strict-mode violation, kind 3 hands buffered text to a receiver's listener,
 * and kind 4 hides a player's custom view. Any other kind, such as the 5 set by the secondary
 * constructor, runs a shop product search for a query. That search updates fragment views and
 * state, so it belongs on the main thread.
 */
package app.tasks

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.lifecycleScope
import ble.protocol.MessageReceiver
import com.google.android.exoplayer2.audio.a_2
import com.google.android.exoplayer2.drm.c_2
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import kotlinx.coroutines.launch

/**
 * Runnable whose work is selected by [kind]; [first] and [second] hold the values that work needs.
 */
class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {

    /**
     * The query is stored in first and the fragment in second, the reverse of the argument order.
     * Kind 5 reaches the else branch.
     */
    constructor(fragment : CategoriesShopFragment, query : String) : this(5, query, fragment)

    override fun run() {
        when (kind) {
            0 -> {
                val tagVioletion = first as String
                val policyViolation = second as Violation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $tagVioletion",
                    policyViolation
                )
                // Throwing out of run passes the violation to whichever thread executes it, ending
                // the process if nothing catches it.
                throw policyViolation
            }
            1 -> {
                val activityAlert = first as a_2.a_3
                val eAlert = second as Exception
                activityAlert.b.T(eAlert)
            }
            2 -> {
                val licence = first as c_2.a_2
                val connectorr = second as c_2
                connectorr.p(licence.a, licence.b)
            }
            3 -> {
                val com = first as MessageReceiver
                val response = second as StringBuilder
                // The builder is turned into a string only at run time, so text appended before
                // then is included. With no listener set, the message is dropped.
                com.listener?.onMessage(response.toString())
            }
            4 -> {
                val componentPlayer = first as PlayerExerciseComponent
                val playerVideoContainer: View = second as FrameLayout
                // A NullPointerException is swallowed. If hideCustomView throws, the container tag
                // is left unchanged.
                try {
                    componentPlayer.chromeClient.hideCustomView()
                    playerVideoContainer.tag = ""
                } catch (e: NullPointerException) {
                }
            }
            else -> {
                val fragment = second as CategoriesShopFragment
                val query = first as String
                val binding = fragment.binding
                // Saves the list's scroll position before reloading. The value is null when the
                // recycler has no layout manager.
                fragment.scrollState = binding.recyclerView.layoutManager?.onSaveInstanceState()
                fragment.view?.let {
                    val inputManager =
                        fragment.s1().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden only when the fragment has a view whose window token
                    // can be used.
                    inputManager.hideSoftInputFromWindow(it.windowToken, 0)
                }
                fragment.firstTryLoad.set(true)
                val binding2 = fragment.binding
                binding2.loadingView.visibility = View.VISIBLE
                if (query.isEmpty()) { // si es el campo vacío, no llamamos a la api, sino que mostramos todos los productos
                    fragment.showAllProducts()
                }
                else if (query.length >= 3) { // si tiene 3 letras o más hacemos la búsqueda

                    // Cancelling the previous search job means only the latest query's results
                    // land. Typing "run" and then "runn" cancels the "run" job.
                    fragment.coroutineSearch?.cancel()
                    fragment.coroutineSearch =
                        fragment.lifecycleScope.launch {
                            // The order matters: the search is recorded first, then products are
                            // fetched, and the fetch's error result is passed to the total count
                            // call.
                            fragment.presenter.notifySearchedFor(query)
                            val err = fragment.presenter.getProducts(query)
                            fragment.presenter.getTotalProductsFound(query, err)

                        }
                }
                else {
                    // A query of one or two characters, such as "ru", starts no search, so the
                    // loading view shown above is hidden again.
                    binding2.loadingView.visibility = View.GONE
                }
            }
        }

    }
}
