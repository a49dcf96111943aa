/*
 * Feeds a RecyclerView with a chat conversation. Messages are copied from the initial Conversation
 * and sorted by their order value. Each message is drawn with an Input or an Output holder,
 * depending on whether its author matches the session's first value. Binding fills either the
 * text, with tinted clickable links, or a file row that opens the attachment through the holder.
 * It then decides, per position, whether to show the author photo and the timestamp. Binding
 * position 15 triggers at most one request per distinct nextPage through the PageRequestListener,
 * using the public nextPage and token fields that callers can update.
 */
package app.ui.common

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.fragments.ConversationFragment
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.Message
import chat.databinding.InputMessageBinding
import chat.databinding.OutputMessageBinding
import dates.DateFormatter
import app.config.DateUtils
import dates.parseDate
import holders.InputMessageViewHolder
import holders.OutputMessageViewHolder
import text.LinkColorTransformationMethod
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger

/**
 * session.first is compared with each message's author id to mark the session user's own messages,
 * and session.second is loaded as the photo for them; tintColor colors links, icons and the
 * holders.
 */
class ConversationAdapter(
    initMessages: Conversation,
    listener: ConversationFragment,
    private val session: Pair<String, String>,
    private val timeZone: TimeZoneData,
    private val tintColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Interfaz que debe implementar el Fragment para cargar nuevos datos
     */
    interface PageRequestListener : NextTokenListener {
        /**
         * Called from onBindViewHolder with the stored nextPage and token once position 15 is
         * bound.
         */
        fun onPageRequested(nextPage: Int, token: String)
    }

    interface NextTokenListener {
        fun onNextToken(token: String)
    }

    /**
     * The constructor's ConversationFragment is stored under this interface type, so that fragment
     * has to implement PageRequestListener.
     */
    private val listener: PageRequestListener = listener

    /**
     * Paging token; while it is null no page request is sent. It is public so the caller can
     * replace it when a new page arrives.
     */
    @JvmField
    var token: String? = null
    /**
     * Page to ask for next; null stops further requests, and comparing it with lastPageRequested
     * keeps one page from being requested twice.
     */
    @JvmField
    var nextPage: Int? = null

    /**
     * Backing list indexed directly by position in every adapter method; because it is public,
     * code that changes it has to notify the adapter itself.
     */
    @JvmField
    val messages: ArrayList<Message>

    // Guarda la última petición de página, vale -1 por defecto, pero si se pide una
    // página no se podra volver a pedir hasta que se cambie el valor
    // para poder volver a pedir una página tiene que haber un valor différente
    // a este
    private val lastPageRequested = AtomicInteger(-1)

    init {
        nextPage = initMessages.nextPage
        token = initMessages.token
        messages = arrayListOf()
        // sortedWith is stable, so messages with equal order keep their incoming sequence, and
        // compareValues ranks a null order before any value.
        messages.addAll(initMessages.messages.sortedWith(MessageOrderComparator()))
    }

    /**
     * Returns 1 when the author id equals session.first and 0 otherwise; onCreateViewHolder maps 1
     * to the Input layout and any other value to the Output layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (messages[position].idAuthor) {
            session.first -> 1 // propio
            else -> 0 // de otros
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Both branches give the binding and its visibility icon the same tint and pass the time zone
     * and listener to the holder; onBindViewHolder later reads these back.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = listener
        val infoTimeZone = timeZone
        val tintColor = tintColor
        return when (viewType) {
            1 -> {
                val binding: InputMessageBinding = InputMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.tintColor = tintColor
                binding.iconVisibility.imageTintList = ColorStateList.valueOf(tintColor)
                InputMessageViewHolder(binding, infoTimeZone, listener, tintColor)
            }
            else -> {
                val binding: OutputMessageBinding = OutputMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.tintColor = tintColor
                binding.iconVisibility.imageTintList = ColorStateList.valueOf(tintColor)
                OutputMessageViewHolder(binding, infoTimeZone, listener, tintColor)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is InputMessageViewHolder -> {
                val holder = viewHolder
                val message = messages[position]
                val shouldShowDate = shouldShowDate(position)
                // The photo appears only on the last message of a run by one author: the final
                // item, or one whose next message has another author. Example: authors A, A, B
                // give false, true, true.
                val shouldShowPhoto =
                    position + 1 >= messages.size || messages[position].idAuthor != messages[position + 1].idAuthor
                val authorPhoto = session.second
                val binding = holder.binding

                // Each branch undoes what the other sets (drawable, button visibility, click
                // listener), because a recycled holder may have shown a file before and now shows
                // text, or the reverse.
                if (message.media.isEmpty()) {
                    binding.buttonVisibility.setVisibility(View.GONE)
                    val text = message.message
                    binding.textOutput.text = text
                    // Links inside the text take the holder's tint and become tappable through
                    // LinkMovementMethod.
                    binding.textOutput.transformationMethod = LinkColorTransformationMethod(holder.tintColor)
                    binding.textOutput.movementMethod = LinkMovementMethod.getInstance()
                    binding.textOutput.setCompoundDrawables(null, null, null, null)
                    binding.buttonVisibility.setOnClickListener(null)
                } else {
                    binding.textOutput.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            binding.textOutput.context,
                            R.drawable.ic_search_file
                        ), null, null,
                        null
                    )
                    var fileName = ""
                    try {
                        fileName = message.media.first().fileName
                    } catch (e: NoSuchElementException) {
                        // no-ops
                    }
                    binding.textOutput.text = fileName
                    binding.buttonVisibility.setVisibility(View.VISIBLE)
                    binding.buttonVisibility.setOnClickListener {
                        holder.presentFile(message)
                    }
                }
                // INVISIBLE rather than GONE keeps the photo's space, so messages in a run stay
                // aligned whether or not the photo is drawn.
                binding.photoOutput.visibility = when (shouldShowPhoto && authorPhoto != null) {
                    true -> {
                        Glide.with(binding.photoOutput).load(authorPhoto)
                            .thumbnail(Glide.with(binding.photoOutput).load(null as String?))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.photoOutput)
                        View.VISIBLE
                    }
                    false -> View.INVISIBLE
                }
                binding.textHour.apply {
                    // The time is formatted with the resource's pattern in the holder's IANA zone;
                    // when hidden, the text is cleared so a recycled view does not keep an old
                    // time.
                    visibility = when (shouldShowDate) {
                        true -> {
                            text = DateFormatter.formatDateTime(
                                message.date,
                                holder.itemView.context.getString(R.string.txt_date_with_text),
                                holder.timeZone.zoneIana
                            )
                            View.VISIBLE
                        }
                        false -> {
                            text = ""
                            View.GONE
                        }
                    }
                }
            }
            is OutputMessageViewHolder -> {
                // Mirrors the branch above for the other layout, except that no author photo is
                // handled.
                val holder = viewHolder
                val message = messages[position]
                val shouldShowDate = shouldShowDate(position)
                val binding = holder.binding
                if (message.media.isEmpty()) {
                    binding.buttonVisibility.setVisibility(View.GONE)
                    binding.textOutput.text = message.message
                    binding.textOutput.transformationMethod = LinkColorTransformationMethod(holder.tintColor)
                    binding.textOutput.movementMethod = LinkMovementMethod.getInstance()
                    binding.textOutput.setCompoundDrawables(null, null, null, null)
                    binding.buttonVisibility.setOnClickListener(null)
                } else {
                    binding.textOutput.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            binding.textOutput.context,
                            R.drawable.ic_search_file
                        ), null, null,
                        null
                    )
                    var fileName = ""
                    try {
                        fileName = message.media.first().fileName
                    } catch (e: NoSuchElementException) {
                        // no-ops
                    }
                    binding.textOutput.text = fileName
                    binding.buttonVisibility.setVisibility(View.VISIBLE)
                    binding.buttonVisibility.setOnClickListener {
                        holder.presentFile(message)
                    }
                }
                binding.textHour.apply {
                    visibility = when (shouldShowDate) {
                        true -> {
                            text = DateFormatter.formatDateTime(
                                message.date,
                                holder.itemView.context.getString(R.string.txt_date_with_text),
                                holder.timeZone.zoneIana
                            )
                            View.VISIBLE
                        }
                        false -> {
                            text = ""
                            View.GONE
                        }
                    }
                }
            }
        }

        // Al llegar a la posición 15 hacemos la siguiente petición a "next"
        if (position == 15) {
            // Copied to locals so the null checks and the call use one snapshot of the public
            // fields; this check runs for either holder type.
            val nextPage = nextPage
            val token = token
            // Example: nextPage 2 and lastPageRequested -1 send a request and store 2; binding
            // position 15 again sends nothing until nextPage changes to another value, such as 3.
            if (nextPage != null && token != null && nextPage != lastPageRequested.get()) {
                lastPageRequested.set(nextPage)
                listener.onPageRequested(nextPage, token)
            }
        }
    }

    /**
     * The time is always shown on the first item and when the author changes. For the same author,
     * it is shown only when at least 10 minutes have passed since the previous message.
     */
    fun shouldShowDate(position: Int): Boolean {
        if (position == 0)
            return true

        if (messages[position].idAuthor != messages[position - 1].idAuthor) {
            return true
        } else {
            // Both dates are read with the pattern yyyy-MM-dd'T'HH:mm:ss.
            val messageDate = DateUtils.parseDate(
                messages[position].date,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            val previousDate = DateUtils.parseDate(
                messages[position - 1].date,
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            val difference = messageDate.time - previousDate.time
            // The difference is treated as milliseconds, and integer division drops partial
            // minutes. From 10:00:00 to 10:09:59 is 599000 ms, which gives 9 and hides the time;
            // 10:10:00 gives 10 and shows it.
            val minutes = difference / 1000 / 60

            // A previous message dated later than this one gives a negative count, so no time is
            // shown.
            if (minutes >= 10) {
                return true
            }
        }
        return false
    }
}
