/*
 * Hosts a live stream's public chat screen. It inflates a themed layout and builds its binding by
 * hand, then connects a message list, a gift-history pager with tabs, a pinned-product banner and
 * a shout box. Data arrives through the view model's observable lists: publicMessages feeds the
 * chat adapter and a PinnedItemsObserver, and senderMessages feeds a queue that showShoutBox
 * drains one entry per animation. Scroll state (autoScroll, chatScrollState, newMessageCount,
 * scrollAnimator) is shared with helper classes that receive this fragment, and jumps to the
 * bottom are made by posting scrollRunnable on the main handler. The three list callbacks added in
 * onViewCreated are removed in onDestroyView, which also drops pending handler posts.
 */
package com.valmelin.android.messaging

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chat.ui.ChatAutoScroll
import app.chat.ui.ChatFragmentObserver
import app.chat.ui.HierarchyChangeListener
import app.chat.ui.LiveStreamPublicChatViewModel
import app.chat.ui.PinnedItemsObserver
import app.chat.ui.ScrollListener
import app.chat.ui.ScrollToBottomRunnable
import app.chat.ui.TabTitleConfigurator
import app.chat.ui.TouchHandler
import app.chat.ui.UiUtilsKt.isPortraitScreen
import app.chat.ui.UiUtilsKt.loadAnimation
import app.chat.ui.setAnimationCallbacks
import app.livechat.model.LiveChatItemModel
import app.livestream.chat.ui.ChatMessageAdapter
import app.ui.binding5.ChatComposerBinding
import app.ui.binding5.ChatPagerBinding
import app.ui.binding5.ProductListView
import app.ui.callback.PlaybackControls
import app.ui.callback.Selection
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmelin.android.R
import com.valmelin.android.messaging.custom.recyclerview.ZoomLastItemLinearLayoutManager
import com.valmelin.android.messaging.view.PublicChatNestedScrollView
import unnamed.ChatScrollClickListener
import calletec.pager.CalleTecPagerAdapter
import java.util.LinkedHashMap

class LiveStreamPublicChatFragment : Fragment() {


    /**
     * Scoped to this fragment through viewModels(), so the message lists outlive the view and
     * survive configuration changes.
     */
    val viewModel: LiveStreamPublicChatViewModel by viewModels()
    /**
     * Bound to the main looper, so scrollRunnable always runs on the UI thread; onDestroyView
     * clears everything still queued here.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onViewCreated; onDestroyView reads its Callback, so it relies on the view having
     * been created first.
     */
    private lateinit var publicChatAdapter: ChatMessageAdapter
    lateinit var messageLayoutManager: LinearLayoutManager

    /**
     * Count shown on the scroll-down button, written only through updateScrollButton; zero selects
     * the plain "go to latest" text.
     */
    var newMessageCount = 0
    /**
     * While true the chat follows the newest message; scrollToLatest acts only when it is false,
     * and onResume re-posts the scroll only when it is true.
     */
    var autoScroll = true
    /**
     * Any animator stored here is cancelled by cancelScrollRunnable, so a new scroll or a pause
     * never leaves an older animation running.
     */
    var scrollAnimator: ValueAnimator? = null

    /**
     * Set in onAttach by casting the host, which throws ClassCastException if the host is not an
     * AppCompatActivity; updateScrollButton reads plural strings through it.
     */
    private lateinit var activity: AppCompatActivity

    var lastUpdateTime = 0L

    var pinnedView: View? = null

    val pinnedMerchMap by lazy { LinkedHashMap<Any?, Any?>() }

    var chatCallback: Selection? = null

    /**
     * True from the start of a shout animation until its end callback, so showShoutBox never
     * overlaps two shouts.
     */
    var shoutBoxBusy = false
    var shoutBoxLocked = false

    /**
     * Keeps the exact PinnedItemsObserver instance, because removal from an ObservableList matches
     * the instance that was added.
     */
    private var chatObserver: ObservableList.OnListChangedCallback<ObservableList<*>>? = null

    private var senderObserver: ChatFragmentObserver? = null

    /**
     * Built manually in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatPagerBinding


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity() as AppCompatActivity


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posting defers the guideline update until the view's queue runs after this configuration
        // dispatch; requireView throws if no view exists at that moment.
        requireView().post {
            updateGuidelinePercent()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views inflated through this wrapper resolve attributes from the given style rather than
        // from the activity's theme.
        val themeWrapper = ContextThemeWrapper(context, R.style.AsphaltAloha_PinkThemeDark)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val chatPagerView =
            inflater.cloneInContext(themeWrapper)
                .inflate(R.layout.fragment_live_stream_message_public, container, false)

        // Each lookup fails right away with the resource name when the layout lacks the id,
        // instead of failing later at first use.
        val chatPagerBtnChatScrollDown = chatPagerView.findViewById<AppCompatButton>(R.id.btn_chat_scroll_down)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.btn_chat_scroll_down))
        val chatPagerCalleTecTabLayout =
            chatPagerView.findViewById<TabLayout>(R.id.gift_history_tab_layout)
                ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.gift_history_tab_layout))
        val chatPagerCalleTecVP = chatPagerView.findViewById<ViewPager2>(R.id.gift_history_vp)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.gift_history_vp))
        val chatPagerGuideEnd = chatPagerView.findViewById<Guideline>(R.id.guide_end)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.guide_end))
        val chatPagerGuideTop = chatPagerView.findViewById<Guideline>(R.id.guide_top)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.guide_top))
        val chatPagerGuideTopAlt = chatPagerView.findViewById<Guideline>(R.id.guide_top_alt)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.guide_top_alt))

        // The banner is an included layout, so its children are found inside its root; the
        // LinearLayout cast below throws if that root is a different type.
        val chatComposerViewRoot = chatPagerView.findViewById<View>(R.id.in_shop_pinned)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.in_shop_pinned))

        val chatComposerBtnClose =
            chatComposerViewRoot.findViewById<AppCompatImageButton>(R.id.btn_close)
                ?: throw NullPointerException("Missing required view with ID: " + chatComposerViewRoot.resources.getResourceName(R.id.btn_close))
        val chatComposerPin = chatComposerViewRoot.findViewById<AppCompatTextView>(R.id.tv_market_place)
            ?: throw NullPointerException("Missing required view with ID: " + chatComposerViewRoot.resources.getResourceName(R.id.tv_market_place))
        val chatComposerText = chatComposerViewRoot.findViewById<AppCompatTextView>(R.id.tv_product)
            ?: throw NullPointerException("Missing required view with ID: " + chatComposerViewRoot.resources.getResourceName(R.id.tv_product))

        val chatComposer = ChatComposerBinding(
            chatComposerViewRoot as LinearLayout,
            chatComposerBtnClose,
            chatComposerPin,
            chatComposerText
        )

        // The shout box's root is cast to FrameLayout and passed twice to ProductListView, once as
        // root and once as a child slot.
        val shoutBoxInRoot = chatPagerView.findViewById<View>(R.id.in_shout_box)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.in_shout_box))
        val shoutBoxInShoutBox = shoutBoxInRoot.findViewById<AppCompatImageView>(R.id.img_shout_box)
            ?: throw NullPointerException("Missing required view with ID: " + shoutBoxInRoot.resources.getResourceName(R.id.img_shout_box))

        val shoutBoxInLayShoutBox = shoutBoxInRoot.findViewById<ConstraintLayout>(R.id.lay_shout_box)
            ?: throw NullPointerException("Missing required view with ID: " + shoutBoxInRoot.resources.getResourceName(R.id.lay_shout_box))
        val shoutBoxFrameLayout = shoutBoxInRoot as FrameLayout

        val shoutBoxInMessage = shoutBoxInRoot.findViewById<TextView>(R.id.tv_shout_message)
            ?: throw NullPointerException("Missing required view with ID: " + shoutBoxInRoot.resources.getResourceName(R.id.tv_shout_message))
        val shoutBoxInName = shoutBoxInRoot.findViewById<TextView>(R.id.tv_shout_name)
            ?: throw NullPointerException("Missing required view with ID: " + shoutBoxInRoot.resources.getResourceName(R.id.tv_shout_name))

        val shoutBox = ProductListView(
            shoutBoxFrameLayout,
            shoutBoxInShoutBox,
            shoutBoxInLayShoutBox,
            shoutBoxFrameLayout,
            shoutBoxInMessage,
            shoutBoxInName
        )

        val chatPagerCalleTec = chatPagerView.findViewById<ConstraintLayout>(R.id.lay_gift_history)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.lay_gift_history))

        val chatPagerRecyclerView = chatPagerView.findViewById<RecyclerView>(R.id.rv_chat_list)
            ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.rv_chat_list))
        val chatPagerScroller =
            chatPagerView.findViewById<PublicChatNestedScrollView>(R.id.scroller_chat_list)
                ?: throw NullPointerException("Missing required view with ID: " + chatPagerView.resources.getResourceName(R.id.scroller_chat_list))

        // Arguments are positional, so their order must follow the ChatPagerBinding constructor;
        // the root cast throws if the layout's root is not a ConstraintLayout.
        binding = ChatPagerBinding(
            chatPagerView as ConstraintLayout,
            chatPagerBtnChatScrollDown,
            chatPagerCalleTecTabLayout,
            chatPagerCalleTecVP,
            chatPagerGuideEnd,
            chatPagerGuideTop,
            chatPagerGuideTopAlt,
            chatComposer,
            shoutBox,
            chatPagerCalleTec,
            chatPagerRecyclerView,
            chatPagerScroller
        )
        return binding.root

    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.chatPagerVpCalleTec.adapter = CalleTecPagerAdapter(hostFragment = this)
        // With swiping off, pages change only through the tabs.
        binding.chatPagerVpCalleTec.isUserInputEnabled = false
        // Keeps one neighbouring page alive next to the visible one.
        binding.chatPagerVpCalleTec.offscreenPageLimit = 1
        // attach() links tab selection and pager position, and TabTitleConfigurator supplies each
        // tab's title.
        TabLayoutMediator(
            binding.chatPagerCalleTecTabLayout,
            binding.chatPagerVpCalleTec,
            TabTitleConfigurator
        ).attach()

        // Assigned here, so touching gestureDetector before onViewCreated throws.
        gestureDetector = GestureDetector(requireContext(), gestureListener)

        val chatAdapter = ChatMessageAdapter()
        // The adapter gets the view model's list itself, not a copy, so list changes and adapter
        // contents stay in step.
        chatAdapter.items = viewModel.publicMessages
        publicChatAdapter = chatAdapter
        messageLayoutManager = ZoomLastItemLinearLayoutManager(requireActivity())

        binding.recyclerView.layoutManager = messageLayoutManager
        // With no item animator, inserted or changed rows appear without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = publicChatAdapter

        binding.btnChatScrollDown.setOnClickListener { scrollToBottom() }
        // Touch and scroll events of the outer scroller are handed to helper classes that receive
        // this fragment and can change its scroll state.
        binding.scrollView.touchEventListener = TouchHandler(this)
        binding.scrollView.setOnScrollChangeListener(ScrollListener(this))

        binding.recyclerView.setOnHierarchyChangeListener(HierarchyChangeListener(this))

        // A tap on the banner scrolls the chat back to the pinned product's row.
        binding.inShopPinned.root.setOnClickListener(ChatScrollClickListener(1, this))
        binding.inShopPinned.imgClose.setOnClickListener { hidePinnedWithAnimation() }

        // Sets the initial guideline once here; later orientation changes go through
        // onConfigurationChanged.
        updateGuidelinePercent()

        // New rows reach the RecyclerView through the adapter's own list callback.
        viewModel.publicMessages.addOnListChangedCallback(chatAdapter.Callback)

        // Added as a second callback after the adapter's; its reference is kept for removal in
        // onDestroyView.
        val observer = PinnedItemsObserver(this)
        viewModel.publicMessages.addOnListChangedCallback(observer)
        chatObserver = observer

        // The observer gets the shout queue and this fragment, and is registered on that same
        // queue.
        val shoutObserver = ChatFragmentObserver(
            viewModel.senderMessages,
            this
        )
        viewModel.senderMessages.addOnListChangedCallback(shoutObserver)
        senderObserver = shoutObserver
    }

    // Re-lays out the last visible chat item while the user is scrolling manually.
    fun scrollToLatest() {
        // Acts only when chatScrollState is nonzero and autoScroll is off. For a list of 10
        // messages it looks up position 9; if that row is not laid out the lookup returns null and
        // nothing is posted.
        if (chatScrollState != 0 && !autoScroll) {
            val lastItemView = messageLayoutManager.findViewByPosition(viewModel.publicMessages.size - 1)
            lastItemView?.post(ChatAutoScroll(this, lastItemView))
        }
    }

    // Shows the next queued shout message, one at a time.
    fun showShoutBox() {
        // Skips when detached (context null), when a shout is already showing, or when the queue
        // is empty.
        if (context != null && !shoutBoxBusy && viewModel.senderMessages.isNotEmpty()) {
            // Takes from the head, so shouts show in arrival order; the removal also notifies the
            // list's callbacks.
            val shout = viewModel.senderMessages.removeAt(0)
            val name = shout.first
            val message = shout.second
            binding.inShoutBox.tvShoutName.text = name
            binding.inShoutBox.tvShoutMessage.text = message
            shoutBoxBusy = true
            val shoutIn = loadAnimation(requireContext(), R.anim.shout_in)
            shoutIn.interpolator = DecelerateInterpolator()
            val shoutOut = loadAnimation(requireContext(), R.anim.shout_out)
            shoutOut.interpolator = DecelerateInterpolator()
            // Both children start together in the set, so the exit begins 5000 ms after the entry
            // starts.
            shoutOut.startOffset = 5000L
            // With false, each child animation keeps its own DecelerateInterpolator instead of
            // sharing the set's.
            val shoutSet = AnimationSet(false)
            shoutSet.addAnimation(shoutIn)
            shoutSet.addAnimation(shoutOut)
            // The end callback hides the box, clears the busy flag and calls showShoutBox again,
            // draining the queue one entry per animation.
            shoutSet.setAnimationCallbacks(
                onStart = {
                    binding.inShoutBox.root.visibility = View.VISIBLE
                },
                onEnd = {
                    binding.inShoutBox.root.visibility = View.GONE
                    shoutBoxBusy = false
                    showShoutBox()
                }
            )
            // Clearing first stops any animation still attached before the new set starts.
            binding.inShoutBox.root.clearAnimation()
            binding.inShoutBox.root.startAnimation(shoutSet)
        }
    }

    fun scrollToBottom() {
        // Cancels any pending scroll, turns following back on and resets the button label to the
        // zero-count text, then queues one fresh scrollRunnable.
        cancelScrollRunnable()
        autoScroll = true
        updateScrollButton(0)
        handler.post(scrollRunnable)
    }

    fun hidePinnedWithAnimation() {
        // A view animation does not change the view's own state, so without setting GONE at the
        // end the banner would reappear once the fade finished.
        val hid = loadAnimation(requireContext(), R.anim.fade_out).apply {
            setAnimationCallbacks(onEnd = {
                binding.inShopPinned.root.visibility = View.GONE
            })
        }
        binding.inShopPinned.root.clearAnimation()
        binding.inShopPinned.root.startAnimation(hid)
    }

    override fun onDestroyView() {
        // Unregisters all three callbacks so the view model's lists hold no reference to this
        // destroyed view.
        viewModel.publicMessages.removeOnListChangedCallback(chatObserver)
        viewModel.publicMessages.removeOnListChangedCallback(publicChatAdapter.Callback)
        viewModel.senderMessages.removeOnListChangedCallback(senderObserver)
        senderObserver = null
        super.onDestroyView()
        // Drops every post still queued on the handler, including scrollRunnable.
        handler.removeCallbacksAndMessages(null)
    }

    fun updateScrollButton(count: Int) {
        newMessageCount = count
        // With count 0 the label is the go_to_latest_message string; with count 3 the plural
        // quantity is chosen for 3 and 3 is also the format argument.
        val text = if (newMessageCount == 0) {
            requireContext().getString(R.string.go_to_latest_message)
        } else {
            activity.resources.getQuantityString(
                R.plurals.new_message,
                count,
                count
            )
        }
        binding.btnChatScrollDown.text = text
    }

    /**
     * Starts at 1, so scrollToLatest's first condition holds until something sets it to 0.
     */
    var chatScrollState = 1

    /**
     * Lazy, so one instance is created; removeCallbacks matches by identity, and the same object
     * must be both posted and removed.
     */
    val scrollRunnable by lazy {
        ScrollToBottomRunnable(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops pending or running scrolls while the fragment is not in the foreground.
        cancelScrollRunnable()
    }

    override fun onResume() {
        super.onResume()
        // Repeats scrollToBottom's steps, but only when following was still on before the pause.
        if (autoScroll) {
            cancelScrollRunnable()
            autoScroll = true
            updateScrollButton(0)
            handler.post(scrollRunnable)
        }
    }

    fun cancelScrollRunnable() {
        // The animator is cancelled first, then the queued runnable is removed, so neither can
        // scroll after this returns.
        scrollAnimator?.cancel()
        handler.removeCallbacks(scrollRunnable)
    }

    private fun updateGuidelinePercent() {
        // The guideline sits at 20% of the parent in portrait and at 10% otherwise.
        val percent = when (isPortraitScreen(this)) {
            true -> 0.20f
            else -> 0.10f
        }
        binding.guideEnd.setGuidelinePercent(percent)
    }

    /**
     * Receives play() on each confirmed single tap; it stays null unless assigned from outside.
     */
    var tapListener: PlaybackControls? = null
    lateinit var gestureDetector: GestureDetector

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the detector receive the rest of the gesture and recognise
        // taps.
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        // Called only after the double-tap timeout passes with no second tap, so a double tap does
        // not call play().
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            tapListener?.play()
            return true
        }
    }
}
