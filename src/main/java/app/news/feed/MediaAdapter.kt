package app.news.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaItemBinding
import by.pellarex.news.db.data.MediaItem
import by.pellarex.news.db.data.MediaType
import com.yukon.streamvision2.R

/**
 * Pages of the news media carousel (item_news_media): one preview per media item, with the play
 * icon on videos. A tap on a page passes its item to onPlay. The list is set through differ.
 */
class MediaAdapter(private val onPlay: (media: MediaItem) -> Unit) :
    RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MediaItem>() {
            // A media item is keyed by its news and source URL, as in the media_items table.
            override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean =
                oldItem.newsId == newItem.newsId && oldItem.sourceUrl == newItem.sourceUrl

            override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean =
                oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = DataBindingUtil.inflate<MediaItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_news_media, parent, false
        )
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val media = differ.currentList[position]
        holder.binding.item = media
        holder.binding.playIcon.isVisible = media.sourceType == MediaType.VIDEO
        holder.binding.root.setOnClickListener { onPlay(media) }
        holder.binding.executePendingBindings()
    }

    class MediaViewHolder(val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
