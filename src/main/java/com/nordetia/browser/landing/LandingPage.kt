/*
 * Hosts the landing screen: a two-column grid of shortcut tiles from ButtonsAdapter over a
 * background image chosen by the current month. onCreate inflates the layout, wires the grid, then
 * calls changeBackground, which reads the month from getCurrentDate's formatted string and loads
 * the matching drawable with Glide. The companion object holds the intent extra keys and the
 * connectivity check that the adapter calls, so both are reachable without an instance of this
 * activity.
 */
package com.nordetia.browser.landing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.nordetia.browser.R
import com.nordetia.browser.adapter.ButtonsAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LandingPage : AppCompatActivity() {

    companion object {
        const val WEB_LINK = "web_links"
        const val WEB_TITLE = "web_title"
        /**
         * Returns true only when an active network exists, is Wi-Fi or mobile, and is connected or
         * connecting; a null active network makes both comparisons false, and any other network
         * type, such as Ethernet, also yields false.
         */
        fun isNetworkConnectionAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            val isWIFI = activeNetwork?.type == ConnectivityManager.TYPE_WIFI && activeNetwork?.isConnectedOrConnecting == true
            val isMobile = activeNetwork?.type == ConnectivityManager.TYPE_MOBILE && activeNetwork?.isConnectedOrConnecting == true
            return isWIFI || isMobile
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features cannot be requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_landing_page)

        val gridLayoutManager = GridLayoutManager(this ,2)
        findViewById<RecyclerView>(R.id.rv_buttons).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rv_buttons).adapter = ButtonsAdapter(this)

        // Called after setContentView because it looks up iv_background in the inflated layout.
        changeBackground()
    }

    private fun changeBackground(){
       // The date part is dash-separated and the time part uses a space and a colon, so index 1 is
       // always the month abbreviation, e.g. "Mar" from a string shaped like dd-Mar-yyyy hh:mm.
       val month = getCurrentDate().split("-").get(1)
       Log.e("changeBackground","Month: $month")
       // Only "Dec" is left unlisted, so December and any unexpected value both fall through to
       // the else branch and show the dec drawable.
       when(month)
        {
            "Jan"->{
                // Glide ties the load to this activity's lifecycle and decodes the drawable off
                // the main thread before setting it on the view.
                Glide
                .with(this).load(R.drawable.jan)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Feb"->{
                Glide
                .with(this).load(R.drawable.feb)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Mar"->{
                Glide
                .with(this).load(R.drawable.march)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Apr"->{
                Glide
                    .with(this).load(R.drawable.apr)
                    .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "May"->{
                Glide
                .with(this).load(R.drawable.may)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Jun"->{
                Glide
                .with(this).load(R.drawable.jun)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Jul"->{
                Glide
                .with(this).load(R.drawable.jul)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Aug"->{
                Glide
                .with(this).load(R.drawable.aug)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Sep"->{
                Glide
                .with(this).load(R.drawable.sep)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Oct"->{
                Glide
                .with(this).load(R.drawable.oct)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            "Nov"->{
                Glide
                .with(this).load(R.drawable.nov)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
            }
            else->
                Glide
                .with(this).load(R.drawable.dec)
                .into(findViewById<AppCompatImageView>(R.id.iv_background))
        }
    }

    private fun getCurrentDate(): String{
        // Calendar.getInstance uses the default time zone, so the month follows the device's local
        // clock.
        val c = Calendar.getInstance().time
        println("Current time => $c")
        // English month abbreviations, matched in changeBackground
        val df = SimpleDateFormat("dd-MMM-yyyy hh:mm", Locale.ENGLISH)
        val formattedDate = df.format(c)
        Log.e("changeBackground","Date: $formattedDate")
        return formattedDate
    }

}
