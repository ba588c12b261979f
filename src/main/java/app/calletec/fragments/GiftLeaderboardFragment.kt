/*
 * Renders leaderboard data as a horizontal strip under a LiveStreamPublicChatFragment. onCreate
 * gets the view model scoped to the parent. onViewCreated sets up the list with no items, then
 * collects leaderboardState and passes each non-null value to the Epoxy controller before
 * scrolling back to the first item. The inner scroll and touch listeners send drags to the
 * parent's tapListener as pause and short taps as play.
 */
package app.calletec.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.LiveStreamPublicChatViewModel
import app.chat.ui.isPortraitScreen
import app.ui.binding5.LayoutCalleTecLeaderboardBinding
import com.valmelin.android.messaging.LiveStreamPublicChatFragment
import com.valmelin.android.messaging.calletec.epoxy.GiftLeaderboardEpoxyController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs
import timber.log.Timber

/**
 * Horizontal leaderboard strip driven by leaderboardState. Taps play and drags pause, the same as
 * CalleTecFragment.
 */
class GiftLeaderboardFragment: Fragment() {
    private lateinit var binding: LayoutCalleTecLeaderboardBinding
    private lateinit var chatViewModel: LiveStreamPublicChatViewModel
    /**
     * Created with the fragment instance, whereas binding is replaced each time the view is
     * inflated.
     */
    private val leaderboardController: GiftLeaderboardEpoxyController = GiftLeaderboardEpoxyController()
    private val touchListener = GiftLeaderboardTapListener()
    private val scrollListener = GiftLeaderboardScrollListener()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws unless hosted under a LiveStreamPublicChatFragment. Scoping to the parent gives
        // the same view model as CalleTecFragment.
        chatViewModel =
            ViewModelProvider(parentFragment as LiveStreamPublicChatFragment).get(LiveStreamPublicChatViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutCalleTecLeaderboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        rvCalleTecLeaderboard.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setController(leaderboardController)
            setItemSpacingDp(12)
            rightFadingRequired = !isPortraitScreen
            setOnTouchListener(touchListener)
            addOnScrollListener(scrollListener)
        }
        // Submits an empty list so the strip has content before the first leaderboard value
        // arrives.
        leaderboardController.setData(emptyList())
        Timber.d("leaderboard start updating UI")
        // With the default STARTED state, collection runs only while the view lifecycle is at
        // least started and starts again each time it returns there.
        chatViewModel.leaderboardState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { leaderboardData ->
                leaderboardData?.let { data ->
                    leaderboardController.updateLeaderboardData(data)
                    val layoutManager = binding.rvCalleTecLeaderboard.layoutManager
                    // Returns to the first item after every update, so the top entry is visible
                    // even if the user had scrolled away.
                    layoutManager?.scrollToPosition(0)
                }
            }
            .launchIn(lifecycleScope)
    }

    private inner class GiftLeaderboardScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Signed dx is summed per drag. For example, 20, 20 and 15 reach 55 and pause, and
            // every later event while the total stays above 50 calls pause again.
            scrollDistance += dx
            if (abs(scrollDistance) > 50) {
                (requireParentFragment() as LiveStreamPublicChatFragment)
                    .tapListener
                    ?.pause()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Clears the total once the list settles, so the next drag is measured on its own.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) scrollDistance = 0
        }

        private var scrollDistance = 0
    }

    private inner class GiftLeaderboardTapListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                // Stores the press time, and ACTION_UP compares against it, so a press held 150 ms
                // or longer does not call play.
                MotionEvent.ACTION_DOWN -> lastTapTime = System.currentTimeMillis()
                // A short press counts as a tap
                MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - lastTapTime < 150) {
                    (requireParentFragment() as LiveStreamPublicChatFragment)
                        .tapListener
                        ?.play()
                }
            }
            // True only for ACTION_DOWN, so other events are not consumed and still reach the
            // list's own handling.
            return event?.action == MotionEvent.ACTION_DOWN
        }

        private var lastTapTime: Long = 0
    }
}
