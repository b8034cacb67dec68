/*
 * Supplies a two-line shortcut tile for each entry of three parallel arrays to a RecyclerView, and
 * opens MainActivity with that entry's link and title when a tile is tapped. Entries are matched
 * by index, so titles, subtitles and links must stay in the same order, and the item count comes
 * from titles alone. The network check runs at tap time through LandingPage's companion helper,
 * and the intent extras use that companion's key constants.
 */
package com.nordetia.browser.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.nordetia.browser.MainActivity
import com.nordetia.browser.R
import com.nordetia.browser.landing.LandingPage

class ButtonsAdapter(var context: Context) : RecyclerView.Adapter<ButtonsAdapter.ViewHolder>() {

    /**
     * Index i of titles, subtitles and links describes one tile; adding or removing an entry in
     * one array without the others shifts every later tile or throws
     * ArrayIndexOutOfBoundsException in onBindViewHolder.
     */
    var titles = arrayOf("Wikipedia", "Academic", "Books", "Games", "T-shirt", "How Stuff Works","Country Living",
        "Planet Natural","Education", "APT", "Crafts", "Amazon", "eBay", "Translation", "Currency", "Bullion", "Time&date","Earth-Hole", "Stars")

    var subtitles = arrayOf("Quick info", "Scientific Articles", "Novels + Edu", "Latest Releases", "Shop the Fashion","Find Out!", "The Amazement", "Planting the Plant","Online Studies", "Painter Training ", "Do it yourself", "Through the Jungle","Where Big Ships Shop", "Languages", "Check your coins", "Precious Metals", "Time Checking", "Drill through Earth", "Find out about Starts")

    var links = arrayOf("https://www.wikipedia.org/", "https://archive.org/", "https://www.smashwords.com/", "https://in.ign.com/", "https://tshirt-shop.example/", "https://www.howstuffworks.com/", "https://www.countryliving.com/",
        "https://www.planetnatural.com/", "https://play.google.com/store/apps/details?id=com.online.course&hl=en", "http://www.apt-institute.com/", "https://www.diyncrafts.com/", "https://www.amazon.com/", "https://www.ebay.com/",
        "https://m.online-translator.com/", "https://www.xe.com/", "https://www.bullionbypost.eu/", "https://www.timeanddate.com/", "https://www.antipodesmap.com/", "https://stellarium-web.org/")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_button_sample_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = titles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_title.text = titles[position]
        holder.tv_subtitle.text = subtitles[position]
        holder.button.setOnClickListener {
            // Connectivity is checked on each tap rather than at bind time, so a tile bound while
            // offline still works once the device reconnects.
            if (LandingPage.isNetworkConnectionAvailable(context)) {
                context.startActivity(Intent(context, MainActivity::class.java).apply {
                    putExtra(LandingPage.WEB_LINK, links[position])
                    putExtra(LandingPage.WEB_TITLE, titles[position])
                })
            }
            else
                Toast.makeText(context,"It seems like your device isn't connected with Internet.",Toast.LENGTH_LONG).show()
        }
    }

    private fun getButtonBackground(btn_name: String, imageViewCompat: ImageView) {
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per inflated row and reused across binds; these casts throw
         * ClassCastException if the layout's view types change.
         */
        var button = view.findViewById<View>(R.id.iv_button) as RelativeLayout
        var tv_title = view.findViewById<View>(R.id.tv_title) as TextView
        var tv_subtitle = view.findViewById<View>(R.id.tv_subtitle) as TextView
    }
}
