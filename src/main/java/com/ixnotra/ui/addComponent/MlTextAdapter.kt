/*
 * Lists text suggestion strings in a RecyclerView, trimming each one for display, and hands the
 * string of a tapped row to ItemClick. updateList swaps in a new list and redraws every row. The
 * click handler reads from the adapter's current list rather than from the string passed to bind,
 * so it always sees the latest list.
 */
package com.ixnotra.ui.addComponent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotra.R

class MlTextAdapter(
    private var textSuggestionList: ArrayList<String>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<MlTextAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            list: String,
            itemClick: ItemClick
        ) {
            itemView.setOnClickListener {
                // The listener receives the stored string, so any leading or trailing spaces
                // hidden by the trimmed title still reach it.
                itemClick.textSuggestionItemClickListener(textSuggestionList[adapterPosition])
            }

            itemView.findViewById<AppCompatTextView>(R.id.text_title).text = list.trim()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MlTextAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_suggestion, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: MlTextAdapter.ViewHolder, position: Int) {
        val pd = textSuggestionList[position]
        holder.bind(pd, itemClick)
    }

    override fun getItemCount(): Int {
        return textSuggestionList.size
    }

    fun updateList(list: ArrayList<String>) {
        this.textSuggestionList = list
        notifyDataSetChanged()
    }

    interface ItemClick {
        fun textSuggestionItemClickListener(text: String)
    }
}
