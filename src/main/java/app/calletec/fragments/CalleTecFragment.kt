/*
 * Shows received gifts as a horizontal strip and must be nested under a
 * LiveStreamPublicChatFragment. onCreate takes the view model and the Epoxy controller from that
 * parent, so both exist before onViewCreated sets up the list and starts collecting. Live gifts
 * and history gifts both go through addGiftAndRefresh, which adds to giftItems and resubmits the
 * whole sorted list. The list's listeners send drags to the parent's tapListener as pause and
 * short taps as play.
 */
package app.calletec.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.LiveStreamPublicChatViewModel
import app.chat.ui.isPortraitScreen
import app.ui.binding5.LayoutCalleTecLeaderboardBinding
import com.valmelin.android.messaging.LiveStreamPublicChatFragment
import com.valmelin.android.messaging.calletec.epoxy.CalleTecEpoxyController
import calletec.chip.model.CalleTecChip
import kotlinx.coroutines.flow.collect
import kotlin.math.abs

class CalleTecFragment : Fragment() {
    private lateinit var binding: LayoutCalleTecLeaderboardBinding
    private lateinit var chatViewModel: LiveStreamPublicChatViewModel
    private lateinit var calleTecEpoxyController: CalleTecEpoxyController
    /**
     * Being a set, it ignores a gift that equals one it already holds. Since mutableSetOf keeps
     * insertion order, the earlier of two gifts wins.
     */
    private val giftItems: MutableSet<CalleTecChip> = mutableSetOf()
    private val touchListener = CalleTecTapListener()
    private val scrollListener = CalleTecScrollListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutCalleTecLeaderboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.rvCalleTecLeaderboard) {
            setItemSpacingDp(12)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setController(calleTecEpoxyController)
            // The right edge fades only outside portrait, and onConfigurationChanged recomputes
            // this when the configuration changes.
            rightFadingRequired = !isPortraitScreen
            setOnTouchListener(touchListener)
            addOnScrollListener(scrollListener)
        }

        // Pushes anything already in giftItems, which can be non-empty when the view is recreated
        // while this fragment instance survives.
        calleTecEpoxyController.setData(sortedGifts)

        // Collection pauses while the view lifecycle is below STARTED and ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            chatViewModel.userGetGiftChannel.collect { giftItem ->
                addGiftAndRefresh(giftItem)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            chatViewModel.historyGiftChannel.collect { giftItem ->
                addGiftAndRefresh(giftItem)
            }
        }
    }

    private fun addGiftAndRefresh(giftItem: CalleTecChip) {
        giftItems.add(giftItem)
        calleTecEpoxyController.setData(sortedGifts)
    }

    // Newest first; gifts sharing a chipId collapse into one entry
    val sortedGifts: List<CalleTecChip>
        get() {
            // The sorted set treats equal ids as duplicates and keeps the first one met. For ids
            // 7, 3, 7 in insertion order, the result is the first id-7 chip followed by the id-3
            // chip.
            return giftItems.toSortedSet(compareByDescending { it.id }).toList()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if parentFragment is not a LiveStreamPublicChatFragment. Scoping to the parent
        // shares the view model with other children of that parent.
        chatViewModel =
            ViewModelProvider(parentFragment as LiveStreamPublicChatFragment).get(LiveStreamPublicChatViewModel::class.java)
        calleTecEpoxyController = CalleTecEpoxyController((parentFragment as LiveStreamPublicChatFragment).chatCallback)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.rvCalleTecLeaderboard.rightFadingRequired = !isPortraitScreen
    }

    private inner class CalleTecScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Sums signed dx over one drag, so motion back and forth can cancel out. For example,
            // 30 then 25 gives 55 and pauses, while 30 then -25 gives 5 and does not.
            scrollDistance += dx
            if (abs(scrollDistance) > 50) {
                (requireParentFragment() as LiveStreamPublicChatFragment)
                    .tapListener
                    ?.pause()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reset on idle so each new drag starts counting from zero.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) scrollDistance = 0
        }

        private var scrollDistance = 0
    }

    private inner class CalleTecTapListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> lastTapTime = System.currentTimeMillis()
                // A short press counts as a tap
                MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - lastTapTime < 150) {
                    (requireParentFragment() as LiveStreamPublicChatFragment)
                        .tapListener
                        ?.play()
                }
            }
            // Returns true only for ACTION_DOWN, so only that event is consumed here. ACTION_UP is
            // measured against the time stored on press, and a press of 150 ms or longer does not
            // call play.
            return event?.action == MotionEvent.ACTION_DOWN
        }

        private var lastTapTime: Long = 0
    }
}
