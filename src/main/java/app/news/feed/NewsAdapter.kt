package app.news.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import app.ui.binding.NewsItemBinding
import by.pellarex.news.db.data.News
import com.yukon.streamvision2.R

class NewsAdapter(private val onItemClick: (news: News) -> Unit) :
    PagingDataAdapter<News, NewsAdapter.NewsViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<News>() {
            override fun areItemsTheSame(
                oldItem: News, newItem: News,
            ): Boolean {
                // Items match by info.id alone, so an article with changed fields keeps its row.
                return oldItem.info.id == newItem.info.id
            }

            override fun areContentsTheSame(
                oldItem: News, newItem: News,
            ): Boolean {
                // Only these three fields count, so changes to any other field do not rebind the
                // row.
                return (oldItem.info.title == newItem.info.title
                        && oldItem.info.previewUrl == newItem.info.previewUrl
                        && oldItem.info.previewBody == newItem.info.previewBody)
            }
        }
    }

    /**
     * A header goes on the first item and wherever the year differs from the item before it. For
     * example, years 2021, 2021, 2020 give headers at positions 0 and 2.
     */
    fun hasHeader(position: Int): Boolean {
        if (position < 0) {
            val logger = Logger.logger
            logger.tag("shouldShowHeader")
            logger.log("Position must be more than zero; actual is $position")
            return false
        }

        if (itemCount == 0) {
            return false
        }

        return if (position == 0) {
            true
        } else {
            // getItem may return null for a not-yet-loaded item. Null compared with a real year
            // counts as different and gets a header.
            getItem(position - 1)?.yearOfCreation != getItem(position)?.yearOfCreation
        }
    }

    fun yearAt(position: Int) = getItem(position)?.yearOfCreation
    override fun onBindViewHolder(
        holder: NewsViewHolder,
        position: Int,
    ) {
        val article = getItem(position)
        holder.binding.news = article
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        p1: Int,
    ): NewsViewHolder {
        val binding = DataBindingUtil.inflate<NewsItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_news, parent, false
        ).also { it.onItemClick = onItemClick }
        return NewsViewHolder(binding)
    }

    class NewsViewHolder(val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
