/*
 * Shows a story and its replies as a chat list, using six row layouts that depend on the author,
 * links, pictures and blinding. A row number is first turned into an IndexPath by resolveItem
 * (section 0 is the story text, 1 its pictures, 2 the replies), and every other method works from
 * that path. getItemViewType picks a layout, onCreateViewHolder builds the matching view, and
 * onBindViewHolder fills in only the parts that view actually has. The caller owns story, replies
 * and headerCount and must keep them consistent before notifying the adapter. Stable ids come from
 * a map that turns reference strings into counter values.
 */
package app.prilarex.ui

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.RecyclerView
import app.channel.ImageSize
import app.ui.DateConverter
import app.util2.getCurrentApplication
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.chat.Reply
import com.briberix.www.parentingdiary.data.firestore.chat.Story
import org.joda.time.DateTime
import app.glide.glideWith
import linkclicks.AutoLinkClickHandler
import linkpreview.LinkPreview
import linkpreview.LinkPreviewLoader
import noop.IgnoredAutoLinkClick
import theme.ColorTheme
import ui3.Screen
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import java.util.HashMap

class StoryChatAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Lazy, so the user is read once on first access and then kept for the adapter's lifetime; a
     * later sign-in or sign-out does not change it.
     */
    val currentUser: FirebaseUser? by lazy(currentUserInitializer)
    private val urlPattern: Pattern by lazy(urlPatternInitializer)
    private val screenSize: Point by lazy(screenSizeInitializer)

    /**
     * Subclasses override binding2 to return their own narrower view type, and onBindViewHolder
     * casts that view to BaseItemUiHelper, so every binding passed in must implement it.
     */
    open class BaseViewHolder(private val binding: Screen) :
        RecyclerView.ViewHolder(binding.root) {
        open val binding2
            get() = binding
    }
    /**
     * Each subclass pairs one view type constant with one view class; onCreateViewHolder is the
     * only place that decides which pairing is used.
     */
    class OtherTextViewHolder(val binding3: ProfileDetailView):
        BaseViewHolder(binding3) {
        override val binding2
            get() = binding3
    }
    class MyPictureViewHolder(val binding3: CompactItemView):
        BaseViewHolder(binding3) {
        override val binding2
            get() = binding3
    }
    class MyTextViewHolder(val binding3: ContentItemHelper):
        BaseViewHolder(binding3) {
        override val binding2
            get() = binding3
    }
    class MyLinkViewHolder(val binding3: ProfileCardView):
        BaseViewHolder(binding3) {
        override val binding2
            get() = binding3
    }
    class OtherPictureViewHolder(val binding3: ExpandedItemView):
        BaseViewHolder(binding3) {
        override val binding2
            get() = binding3
    }
    class OtherLinkViewHolder(val binding3: ProfileListView):
        BaseViewHolder(binding3) {
        override val binding2
            get() = binding3
    }

    /**
     * A weak reference does not keep the callback owner alive, so the reference or its target may
     * be null when read.
     */
    @JvmField
    var listener: WeakReference<ClickCallbacks>? = null
    /**
     * Index i here is the row path (2, i), so adding or removing an entry shifts every later row
     * and its view type.
     */
    @JvmField
    val replies = ArrayList<Reply>()
    /**
     * When null, getItemCount counts no header rows, but headerCount must also be set to zero by
     * the caller.
     */
    @JvmField
    var story: Story? = null

    // Items before the replies: the story text and its pictures.
    @JvmField
    var headerCount = 0

    /**
     * Together with stableIdMap, gives each distinct reference string the next counter value, so
     * the same item keeps the same id across rebinds and reorderings; entries are only ever added
     * here.
     */
    var idCounter: AtomicLong = AtomicLong(0)
    var stableIdMap: HashMap<String, Long> = HashMap<String, Long>()
    init {
        // RecyclerView throws if stable ids are switched on after observers have registered, so
        // this must happen at construction.
        setHasStableIds(true)
    }

    /**
     * Story rows require story, its reference and the picture entry to be non-null, otherwise !!
     * throws. With headerCount 4, row 2 resolves to (1, 1), and its key is the picture string
     * stored under "1" in story.pictures.
     */
    override fun getItemId(row: Int): Long {
        val path = resolveItem(row)
        val referenceId: String = when (path.section) {
            0 -> {
                story!!.reference!!.id
            }
            1 -> {
                story!!.pictures!!.get(path.row.toString())!!
            }
            else -> {
                replies[path.row].reference!!.id
            }
        }
        // getOrPut allocates a new counter value only the first time a key is seen.
        return stableIdMap.getOrPut(referenceId, { idCounter.getAndIncrement() })
    }

    /**
     * Any value that is not one of these six falls through to the other-user link layout in
     * onCreateViewHolder.
     */
    private val TYPE_MY_TEXT = 1
    private val TYPE_MY_PICTURE = 2
    private val TYPE_MY_LINK = 3
    private val TYPE_OTHER_TEXT = 4
    private val TYPE_OTHER_PICTURE = 5
    private val TYPE_OTHER_LINK = 6
    /**
     * The choice is made from authorship first, then content. Blinding only affects other users'
     * rows, where it forces the plain text layout so that bind can show the blind notice in place
     * of the link or picture.
     */
    override fun getItemViewType(row: Int): Int {
        val path = resolveItem(row)
        val curUser = currentUser
        val allBlind = isBlind(path)
        val viewType = when (path.section) {
            0 -> {
                // With no signed-in user the uid is null, so it matches only a null userId; in
                // practice such rows take the other-user layouts.
                if (curUser?.getUid() == story?.userId) {
                    if (hasLink(story?.message)) {
                        TYPE_MY_LINK
                    } else {
                        TYPE_MY_TEXT
                    }
                } else {
                    if (hasLink(story?.message) && !allBlind) {
                        TYPE_OTHER_LINK
                    } else {
                        TYPE_OTHER_TEXT
                    }
                }
            }
            1 -> {
                if (curUser?.getUid() == story?.userId) {
                    TYPE_MY_PICTURE
                } else {
                    // A blinded picture from someone else gets a text layout. That layout has no
                    // image view, so the picture is never loaded.
                    if (allBlind) {
                        TYPE_OTHER_TEXT
                    } else {
                        TYPE_OTHER_PICTURE
                    }
                }
            }
            else -> {
                // getOrNull keeps an out-of-range row from throwing; a null reply then falls into
                // the text branch.
                val reply = replies.getOrNull(path.row)
                // A reply counts as a picture if it has either a remote picture or a local image,
                // even when it also has a message.
                if (reply?.picture != null || reply?.localImage != null) {
                    if (curUser?.getUid() == reply!!.userId) {
                        TYPE_MY_PICTURE
                    } else {
                        if (allBlind) {
                            TYPE_OTHER_TEXT
                        } else {
                            TYPE_OTHER_PICTURE
                        }
                    }
                } else {
                    if (curUser?.getUid() == reply?.userId) {
                        if (hasLink(reply?.message)) {
                            TYPE_MY_LINK
                        } else {
                            TYPE_MY_TEXT
                        }
                    } else {
                        if (hasLink(reply?.message) && !allBlind) {
                            TYPE_OTHER_LINK
                        } else {
                            TYPE_OTHER_TEXT
                        }
                    }
                }
            }
        }
        return viewType
    }

    /**
     * One row for the story text, one per picture, then the replies; for example, 3 pictures and 2
     * replies give 6 rows, and no story gives only the replies.
     */
    override fun getItemCount(): Int {
        return (story?.let { (it.pictures?.size ?: 0) + 1 } ?: 0) + replies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, row: Int) {
        val bHolder = holder as BaseViewHolder
        val cntx = bHolder.binding2.context
        val viewBinding = bHolder.binding2 as BaseItemUiHelper
        val path = resolveItem(row)
        // These probes read which parts the created view has, so one bind routine serves all six
        // layouts and skips the parts a layout lacks.
        val pictureView = hasPictureView(bHolder)
        val textView = hasMessageView(bHolder)
        val userInfoView = hasUserInfoView(bHolder)
        // headerCount is kept apart from getItemCount, so row positions only line up when it
        // equals the story's picture count plus one (zero with no story); a stale value sends
        // story rows into the replies or the reverse.
        val isStory = row < headerCount
        val allBlind = isBlind(path)
        val reply = replies.getOrNull(path.row)

        // Holds the message text of the story or reply, and only when the layout has a text view;
        // it is also the source for the link preview URL.
        val cTime = if (textView) (if (isStory) story?.message else reply?.message) else null

        var scaledSize: Float? = null
        var isLocal = false


        var cPicturePath: String? = null

        var localUrl: Uri? = null
        if (pictureView) {
            // Resolution is stored as "WxH" and must split into exactly two parts; a non-numeric
            // part makes toInt throw.
            val size = if ((if (isStory) story?.resolutionMap?.get(path.row.toString()) else reply?.resolution)?.split("x")?.size == 2) ImageSize(
                (if (isStory) story?.resolutionMap?.get(path.row.toString()) else reply?.resolution)?.split("x")?.get(0)?.toInt()!!,
                (if (isStory) story?.resolutionMap?.get(path.row.toString()) else reply?.resolution)?.split("x")?.get(1)?.toInt()!!
            ) else null
            // The height is chosen so that a width of half the screen keeps the image's aspect
            // ratio: on a 1080-wide screen an 800x600 picture gets 540 * 600 / 800 = 405 px.
            scaledSize = if (size != null) ((screenSize.x / 2).toFloat() * size.height.toFloat() / size.width.toFloat()) else null
            if (isStory) {
                cPicturePath = story?.pictures?.get(path.row.toString())
                localUrl = null
                isLocal = false
            } else {
                // A reply's local Uri wins over its remote picture, and isLocal later selects
                // which click listeners and loader source are used.
                localUrl = reply?.localImage
                if (localUrl != null) {
                    cPicturePath = null
                    isLocal = true
                } else {
                    cPicturePath = reply?.picture
                    isLocal = false
                }
            }
        }

        var senderName: String? = null
        var senderProfile: String? = null
        if (userInfoView) {
            if (isStory) {
                senderName = story?.userName
                senderProfile = story?.userProfile
            } else {
                senderName = reply?.userName
                senderProfile = reply?.userProfile
            }
        }

        // A missing timestamp falls back to the current time, so such rows display "now".
        val timestampDate = if (isStory) (if (story?.timestamp != null) DateConverter.toDateTime(story?.timestamp!!) else DateTime()) else (if (reply?.timestamp != null) DateConverter.toDateTime(reply?.timestamp!!) else DateTime())

        // Story rows use lastModified and replies use moderate; either becomes the Glide cache
        // signature below, so a changed value forces the picture to reload.
        val lastModifiedDate = if (isStory) story?.lastModified?.let { DateConverter.toDateTime(it) } else reply?.moderate?.let { DateConverter.toDateTime(it) }

        // True shows the date separator: always on the story text, never on pictures, and on a
        // reply only when its year or month differs from the previous item (the story for reply
        // 0). For example, 31 Jan then 1 Feb shows it, and 1 Feb then 28 Feb does not; a missing
        // timestamp hides it.
        val isSameDate = when (path.section) {
            0 -> {
                true
            }
            1 -> {
                false
            }
            else -> {
                val previous = if (path.row == 0) story?.timestamp?.let { DateConverter.toDateTime(it) } else replies.getOrNull(path.row - 1)?.timestamp?.let { DateConverter.toDateTime(it) }
                val current = replies.getOrNull(path.row)?.timestamp?.let { DateConverter.toDateTime(it) }
                previous?.let { current?.let { c -> previous.year != c.year || previous.monthOfYear != c.monthOfYear } ?: false } ?: false
            }
        }
        if (isSameDate) {
            val date = DateUtils.formatDateTime(
                getCurrentApplication(), timestampDate.millis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY
            )
            viewBinding.tagView.setText(date)
            viewBinding.getSeparatorLayout().visibility = View.VISIBLE
        } else {
            viewBinding.getSeparatorLayout().visibility = View.GONE
        }

        // The time is hidden when the next item comes from the same user on the same day.
        val isTimeText = (path.section != 0 || ((story?.pictures?.size ?: 0) <= 0)) && (path.section != 1 || ((story?.pictures?.size ?: 0) - 1 == path.row)) && !((path.section != 2 || (path.row + 1) in replies.indices) && replies.isNotEmpty() && if (path.section < 2) {
            val uid1 = story?.userId
            val time1 = story?.timestamp?.let { DateConverter.toDateTime(it) }
            val uid2 = replies.getOrNull(0)?.userId
            val time2 = replies.getOrNull(0)?.timestamp?.let { DateConverter.toDateTime(it) }
            uid1 != null && time1 != null && uid2 != null && time2 != null && uid1 == uid2 && time1.dayOfMonth == time2.dayOfMonth
        } else {
            val uid1 = replies.getOrNull(path.row)?.userId
            val time1 = replies.getOrNull(path.row)?.timestamp?.let { DateConverter.toDateTime(it) }
            val uid2 = replies.getOrNull(path.row + 1)?.userId
            val time2 = replies.getOrNull(path.row + 1)?.timestamp?.let { DateConverter.toDateTime(it) }
            uid1 != null && time1 != null && uid2 != null && time2 != null && uid1 == uid2 && time1.dayOfMonth == time2.dayOfMonth
        })
        if (isTimeText) {
            val date = DateUtils.formatDateTime(
                getCurrentApplication(), timestampDate.millis,
                DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_TIME
            )
            viewBinding.getSingleLineText().setText(date)
            viewBinding.getSingleLineText().visibility = View.VISIBLE
        } else {
            viewBinding.getSingleLineText().visibility = View.GONE
        }

        if (textView) {
            // Blinding applies only on layouts that have a caption view. There the message is
            // replaced by a fixed notice, and fixed listeners replace the link and long-press
            // handling so the hidden text cannot be reached.
            if (allBlind && userInfoView) {
                if (viewBinding.linkTextView != null) {
                    viewBinding.linkTextView!!.setAutoLinkText(cntx.getResources().getString(R.string.msg_blind_processed_sentence))
                }
                if (viewBinding.linkTextView != null) {
                    viewBinding.linkTextView!!.setAutoLinkOnClickListener(IgnoredAutoLinkClick.INSTANCE)
                }
                viewBinding.linkTextView?.setOnLongClickListener(NoOpLongClickListener(true))
            } else {
                if (viewBinding.linkTextView != null) {
                    viewBinding.linkTextView!!.setAutoLinkText(cTime)
                }
                if (viewBinding.linkTextView != null) {
                    // Listeners are set again on every bind because views are recycled; otherwise
                    // they would keep the handlers of the previous row.
                    viewBinding.linkTextView!!.setAutoLinkOnClickListener(AutoLinkClickHandler(this@StoryChatAdapter))
                }
                viewBinding.linkTextView?.setOnLongClickListener(ItemLongClickListener(true, this@StoryChatAdapter, path))
            }
        }

        val viewBinding5 = bHolder.binding2 as BaseItemUiHelper
        if (viewBinding5.getContentCard() != null) {
            viewBinding.getContentCard()?.setOnClickListener(TextClickListener(viewBinding, this@StoryChatAdapter))
            viewBinding.getContentCard()?.setOnLongClickListener(TextLongClickListener(true, viewBinding, this@StoryChatAdapter))
            // Only the first URL in the message is previewed.
            val url = extractUrl(cTime)

            if (url != null) {
                viewBinding.getContentCard()?.setTag(url)
                // Previews are cached as JSON in private shared preferences keyed by the URL, so a
                // hit fills the card with no network request.
                val sharedPref = getCurrentApplication().getSharedPreferences(
                    "com.briberix.www.parentingdiary.LinkPreviewPrefs", Context.MODE_PRIVATE
                )
                val cachedJson = sharedPref.getString(url, null)
                var cachedPreview: LinkPreview? = null
                if (cachedJson != null) {
                    cachedPreview = Gson().fromJson(cachedJson, LinkPreview::class.java)
                }
                if (cachedPreview != null) {
                    viewBinding.setLinkPreview(cachedPreview)
                } else {
                    // On a cache miss the card is shown and its fields are cleared first, so a
                    // recycled view does not display the preview of a previous link while the
                    // loader runs.
                    viewBinding.getContentCard()?.setVisibility(View.VISIBLE)
                    viewBinding.getThumbnailView()?.setVisibility(View.VISIBLE)
                    viewBinding.getDivider()?.setVisibility(View.VISIBLE)
                    viewBinding.getDescriptionText()?.setVisibility(View.VISIBLE)
                    viewBinding.getThumbnailView()?.setImageDrawable(null)
                    viewBinding.getTitleText()?.setText("")
                    viewBinding.getDescriptionText()?.setText("")
                    viewBinding.getSiteNameText()?.setText("")
                    val loader = LinkPreviewLoader(LinkPreviewCallback(url, viewBinding))
                    loader.url = url
                    loader.LoadTask(null).execute()
                }
            } else {
                // Without a URL the card is hidden, which also hides any preview left over from a
                // recycled row.
                viewBinding.getContentCard()?.setVisibility(View.GONE)
            }
        }

        // Decides whether the sender name and avatar are shown: always on the story text, never on
        // pictures, and on a reply unless the previous item (the story for reply 0) is by the same
        // user on the same day of the month. Missing data shows them.
        var allBlind2: Boolean? = null
        if (userInfoView) {
            allBlind2 = when (path.section) {
                1 -> {
                    false
                }
                0 -> {
                    true
                }
                else -> {
                    val uid1 = if (path.row == 0) story?.userId else replies.getOrNull(path.row - 1)?.userId
                    val time1de = if (path.row == 0) story?.timestamp?.let { DateConverter.toDateTime(it) } else replies.getOrNull(path.row - 1)?.timestamp?.let { DateConverter.toDateTime(it) }
                    val uid2 = replies.getOrNull(path.row)?.userId
                    val time2 = replies.getOrNull(path.row)?.timestamp?.let { DateConverter.toDateTime(it) }
                    !(uid1 != null && time1de != null && uid2 != null && time2 != null && uid1 == uid2 && time1de.dayOfMonth == time2.dayOfMonth)
                }
            }
            if (allBlind2) {
                viewBinding.getCaptionView()?.setVisibility(View.VISIBLE)
                viewBinding.getFaviconView()?.setVisibility(View.VISIBLE)
                viewBinding.getCaptionView()?.setText(senderName)
                // Exceptions are swallowed here, including the one from !! when the layout has no
                // favicon view, so a failed avatar load leaves the row bound.
                try {
                    glideWith(viewBinding.getFaviconView()!!).load(senderProfile)
                        .placeholder(ColorTheme.tintedDrawable(cntx, R.drawable.ic_colored_baby_90))
                        .error(cntx.getDrawable(R.drawable.ic_colored_baby_90))
                        .into(viewBinding.getFaviconView()!!)
                } catch (e: Exception) { }
            } else {
                viewBinding.getCaptionView()?.setVisibility(View.GONE)
                viewBinding.getFaviconView()?.setVisibility(View.GONE)
            }
        }

        if (pictureView) {
            // The height is set before loading so the row has its final size; without a parsed
            // resolution, the height left from the previous use of the view stays.
            if (scaledSize != null) {
                viewBinding.getImageView()?.let { imageView ->
                    val lp = imageView.getLayoutParams()
                    lp.height = scaledSize.toInt()
                    imageView.setLayoutParams(lp)
                }
            }
            // Local and remote pictures use different click listener classes, both given the path
            // so the handler can find the item.
            if (isLocal) {
                viewBinding.getImageCard()?.setOnClickListener(ItemClickListener(this@StoryChatAdapter, path))
                viewBinding.getImageCard()?.setOnLongClickListener(ItemLongPressListener(true, this@StoryChatAdapter, path))
                try {
                    if (lastModifiedDate != null) {
                        // The signature ties Glide's cache entry to the modification time, so the
                        // same Uri with a newer time is fetched again.
                        glideWith(viewBinding.getImageView()!!).load(localUrl).signature(ObjectKey(lastModifiedDate.millis.toString())).into(viewBinding.getImageView()!!)
                    } else {
                        glideWith(viewBinding.getImageView()!!).load(localUrl).into(viewBinding.getImageView()!!)
                    }
                } catch (e: Exception) { }
            } else {
                if (cPicturePath != null) {
                    viewBinding.getImageCard()?.setOnClickListener(ItemActionClickListener(this@StoryChatAdapter, path))
                    viewBinding.getImageCard()?.setOnLongClickListener(ItemLongClickHandler(true, this@StoryChatAdapter, path))
                    try {
                        if (lastModifiedDate != null) {
                            glideWith(viewBinding.getImageView()!!).load(cPicturePath).signature(ObjectKey(lastModifiedDate.millis.toString())).into(viewBinding.getImageView()!!)
                        } else {
                            glideWith(viewBinding.getImageView()!!).load(cPicturePath).into(viewBinding.getImageView()!!)
                        }
                    } catch (e: Exception) { }
                } else {
                    // When there is no picture, placeholder listeners replace any that a recycled
                    // view still carries.
                    viewBinding.getImageCard()?.setOnClickListener(NoOpClickListener())
                    viewBinding.getImageCard()?.setOnLongClickListener(ConsumingLongClickListener(true))
                }
            }
        }
    }

    /**
     * The parameter named row receives the view type returned by getItemViewType, not a position.
     */
    override fun onCreateViewHolder(parentGroup: ViewGroup, row: Int): RecyclerView.ViewHolder {
        val cntx = parentGroup.getContext()
        val view = if (row == TYPE_MY_TEXT) {
            MyTextViewHolder(ContentItemHelper(cntx))
        } else if (row == TYPE_MY_PICTURE) {
            MyPictureViewHolder(CompactItemView(cntx))
        } else if (row == TYPE_MY_LINK) {
            MyLinkViewHolder(ProfileCardView(cntx))
        } else if (row == TYPE_OTHER_TEXT) {
            OtherTextViewHolder(ProfileDetailView(cntx))
        } else if (row == TYPE_OTHER_PICTURE) {
            OtherPictureViewHolder(ExpandedItemView(cntx))
        } else {
            OtherLinkViewHolder(ProfileListView(cntx))
        }

        return view
    }

    // Section 0 is the story text, section 1 its pictures, section 2 the replies.
    fun resolveItem(row: Int): IndexPath {
        var resolvedIndexPath: IndexPath
        // Row 0 is the story text and rows 1 to headerCount - 1 are its pictures; every later
        // row maps to a reply. With 3 pictures headerCount is 4, so row 2 becomes (1, 1) and
        // row 5 becomes (2, 1).
        if (row < headerCount) {
            resolvedIndexPath = if (row == 0) {
                IndexPath(0, 0)
            } else {
                IndexPath(1, (row - 1))
            }
        } else {
            resolvedIndexPath = IndexPath(2, (row - headerCount))
        }
        return resolvedIndexPath
    }

    fun extractUrl(message: String?): String? {
        return message?.let {
            val matcher = urlPattern.matcher(it)
            if (matcher.find()) {
                val url = matcher.group().trim()
                val finalUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                    url
                } else {
                    "http://$url"
                }
                if (URLUtil.isValidUrl(finalUrl)) finalUrl else null
            } else {
                null
            }
        }
    }

    /**
     * Each probe casts to BaseItemUiHelper and tests for one view, which can be null when the
     * layout does not include that part.
     */
    fun hasPictureView(holder: BaseViewHolder): Boolean {
        val viewBinding = holder.binding2 as BaseItemUiHelper
        return viewBinding.getImageView() != null
    }

    fun hasMessageView(holder: BaseViewHolder): Boolean {
        val viewBinding = holder.binding2 as BaseItemUiHelper
        return viewBinding.linkTextView != null
    }

    fun hasUserInfoView(holder: BaseViewHolder): Boolean {
        val viewBinding = holder.binding2 as BaseItemUiHelper
        return viewBinding.getCaptionView() != null
    }

    /**
     * Runs the full extraction, so the regex is evaluated on every call to getItemViewType.
     */
    fun hasLink(message: String?): Boolean {
        return extractUrl(message) != null
    }

    /**
     * Story text uses blindMessage, pictures use blindPictures keyed by the picture index as a
     * string, and replies use their own flag; a missing story, reply or flag counts as not
     * blinded.
     */
    fun isBlind(path: IndexPath): Boolean {
        return when (path.section) {
            0 -> story?.blindMessage ?: false
            1 -> story?.blindPictures?.get(path.row.toString()) ?: false
            else -> replies.getOrNull(path.row)?.blind ?: false
        }
    }
}
