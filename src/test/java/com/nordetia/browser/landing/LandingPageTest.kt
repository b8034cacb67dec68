/*
 * Drives LandingPage under Robolectric through its grid and its connectivity check. Each test
 * starts from the activity, RecyclerView and ConnectivityManager set up in the property
 * initializers. The cell helper binds holders straight through the grid's adapter, so text checks
 * and clicks do not depend on which rows the layout has placed. The tests cover the two-column
 * grid of 19 sites, the month picture behind it, taps that start MainActivity with a site's link
 * and title, the toast shown on offline taps, and which network types count as connected.
 */
package com.nordetia.browser.landing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nordetia.browser.MainActivity
import com.nordetia.browser.R
import com.nordetia.browser.adapter.ButtonsAdapter
import com.nordetia.browser.awaitMonthPicture

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LandingPageTest {

    /**
     * JUnit 4 makes a new instance of the class for each test method, so every test gets its own
     * freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(LandingPage::class.java).setup().get()
    private val grid = activity.findViewById<RecyclerView>(R.id.rv_buttons)
    private val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** A grid cell bound by the page's own adapter, as the RecyclerView binds it. */
    private fun cell(position: Int): ButtonsAdapter.ViewHolder {
        // Creating and binding a holder by hand gives a cell for any position, such as the last
        // one at 18, without scrolling the grid to it.
        val holder = grid.adapter!!.createViewHolder(grid, 0) as ButtonsAdapter.ViewHolder
        grid.adapter!!.bindViewHolder(holder, position)
        return holder
    }

    /**
     * The detailed state is looked up by the simple state's name, so CONNECTED maps to
     * DetailedState.CONNECTED; the subtype is 0 and the network is marked available.
     */
    private fun network(type: Int, state: NetworkInfo.State) =
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), type, 0, true, state)

    @Test
    fun showsTwoColumnGridOfSites() {
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(19, grid.adapter!!.itemCount)
        assertEquals("Wikipedia", cell(0).tv_title.text)
        assertEquals("Quick info", cell(0).tv_subtitle.text)
        assertEquals("Stars", cell(18).tv_title.text)
        assertEquals("Find out about Starts", cell(18).tv_subtitle.text)
    }

    @Test
    fun loadsMonthPictureBehindGrid() {
        assertNotNull(awaitMonthPicture(activity).drawable)
    }

    @Test
    fun tapOpensSiteInBrowserScreen() {
        for ((position, title, link) in listOf(
            Triple(0, "Wikipedia", "https://www.wikipedia.org/"),
            Triple(18, "Stars", "https://stellarium-web.org/"))) {
            cell(position).button.performClick()
            // Robolectric removes the intent it returns here, so each loop pass reads only the
            // intent started by its own click.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            assertEquals(link, started.getStringExtra(LandingPage.WEB_LINK))
            assertEquals(title, started.getStringExtra(LandingPage.WEB_TITLE))
        }
    }

    @Test
    fun tapWhileOfflineOnlyShowsToast() {
        // A null active network makes the device look offline to the page's check.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        cell(0).button.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("It seems like your device isn't connected with Internet.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun networkCountsOnlyWhenWifiOrMobile() {
        // The expected values mean a Wi-Fi network counts even while still CONNECTING, and a
        // CONNECTED Ethernet network does not, so the check goes by type rather than state.
        val cases = mapOf(
            network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING) to true,
            network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED) to true,
            network(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED) to false,
            null to false)
        for ((info, available) in cases) {
            shadowOf(connectivity).setActiveNetworkInfo(info)
            // The type name labels a failing case; for the null case the label is null.
            assertEquals(info?.typeName, available, LandingPage.isNetworkConnectionAvailable(activity))
        }
    }
}
