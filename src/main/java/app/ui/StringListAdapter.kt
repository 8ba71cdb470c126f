/*
 * Binds a fixed list of strings to RecyclerView rows inflated from recyclerview_layout, one row
 * per item. Each bind sets the row text and applies textColor. It hides the divider on the final
 * row and installs a click handler that forwards the text view, the string and its position to
 * listener when one is set.
 */
package app.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import c.ItemClickListener
import com.almelor.onedios.R

class StringListAdapter(
    val items: List<String>,
) : RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

/**
 * Read on every bind, so a new value shows only on rows bound after the change.
 */
var textColor = Color.parseColor("#5EA1D6")
var listener : ItemClickListener? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: LinearLayout = itemView.findViewById<View>(R.id.linebottom) as LinearLayout
        val nameView: TextView = itemView.findViewById<View>(R.id.tvName) as TextView
    }
    var highlightColor = Color.parseColor("#FAFF1E1E")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recyclerview_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (position == items.size-1)
        {  holder.divider.visibility = View.GONE
        }
        holder.nameView.text = item

        holder.itemView.setOnClickListener {
            // The position is the one captured when the row was bound, not looked up again at
            // click time.
            listener?.onItemClick(holder.nameView,item, position)
        }
        holder.nameView.setTextColor(textColor)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
