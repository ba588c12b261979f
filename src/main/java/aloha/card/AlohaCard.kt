/*
 * Hosts a card view that slides vertically inside a parent, chooses its layout and look from the
 * concrete type of its CardBase config, and attaches or removes itself on show and dismiss.
 * CardSnapHelper and CardSnapCalculator supply the top, bottom, dismiss and snap positions,
 * reading this card's live offsets through the two callback interfaces it implements. Drags from
 * ViewDragHelper and calls to animateTo, settle and onDragFinish move cardContainerRoot, and each
 * update reports step and progress to the optional ToastAnimationListener. CardStateMachine holds
 * the card state, and state reads UNKNOWN until initStateTracker has run. updateSnapPoints
 * rebuilds the helpers, the drag setup and the tracker after a size change, so anything holding
 * the old instances goes stale.
 */
package aloha.card

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.obvaria.asphalt.aloha.button.AlohaCircularButton
import com.obvaria.asphalt.aloha.card.AlohaBackdropCard
import com.obvaria.asphalt.aloha.card.internal.CardContentContainer
import com.obvaria.asphalt.aloha.card.internal.CardRootViewGroup
import com.valmelin.android.R
import e.c.a.a.accessibility.LabeledActionDelegate
import e.c.a.a.accessibility.NonClickableDelegate
import app.card.animation.CardAnimator
import app.card.animation.CardDragCallback
import app.card.animation.CardEntranceAnimation
import app.card.animation.CardPositionClamp
import app.card.animation.CardPositions
import app.card.animation.CardSnapCalculator
import app.card.animation.CardSnapHelper
import app.card.animation.CardStateMachine
import app.card.animation.DownwardState
import app.card.animation.DrawableAlphaAnimator
import app.card.animation.ProgressState
import app.card.animation.SwipeDirection
import app.card.animation.SwipeState
import app.card.animation.UpwardState
import aloha.extensions.getKeyOfValue
import aloha.extensions.isTalkBackOn
import aloha.extensions.showViewAnimated

/**
 * The four offset overrides below come from views that only have real sizes after layout. That is
 * why snap positions are computed after show() has been laid out.
 */
class AlohaCard(
  config: CardBase
) : CardSnapHelper.SnapBoundsCallback, CardSnapCalculator.PositionProvider {

  val cardConfig = config
  internal var stateTracker: CardStateMachine? = null
  internal var dragHelper: ViewDragHelper? = null
  internal var contentHeight: Int = 0
  /**
   * Declaration order matters here: positionHelper is built from snapHelper, and cardLayout reads
   * positionHelper.config while inflating. All three must stay above cardLayout.
   */
  internal var snapHelper: CardSnapHelper = CardSnapHelper(config, this)
  internal var positionHelper: CardSnapCalculator = CardSnapCalculator(this, config, snapHelper)
  private var layoutListener: View.OnLayoutChangeListener? = null
  /**
   * When a dismissal finishes, this listener is removed from cardContainerRoot and set back to
   * null.
   */
  var containerLayoutListener: View.OnLayoutChangeListener? = null
  internal var dismissButtonHelper: CardEntranceAnimation? = null
  internal var scrollAnimation: CardPositionClamp? = null
  internal var attached = false
  internal var pendingAction: Runnable? = null
  var listener: ToastAnimationListener? = null

  /**
   * ExpandedCard and CollapsedCard share the dialog layout, FixedSnapCard gets the resizable notch
   * layout and any other SnappableCard gets the plain notch layout. The layout is inflated without
   * a parent and is only added to one in show().
   */
  val cardLayout: View = LayoutInflater.from(config.view.context).inflate(
      when (positionHelper.config) {
        is ExpandedCard, is CollapsedCard -> R.layout.asphalt_aloha_dialog_card_layout
        is FixedSnapCard -> R.layout.asphalt_aloha_resizable_notch_card_layout
        is SnappableCard -> R.layout.asphalt_aloha_notch_card_layout
      }, null
  )

  val cardContainerRoot: View =
      cardLayout.findViewById(R.id.card_content_container_root)
  private val contentContainer: CardContentContainer =
      cardLayout.findViewById(R.id.card_content_container)
  internal val backdropCard = AlohaBackdropCard(config.view.context, null)

  /**
   * Stays -1 until a drag, a settle or another caller stores a real position. isExpanded compares
   * it with the top position, so -1 never counts as expanded.
   */
  internal var currentPosition: Int = -1
  private lateinit var cardAnimator: CardAnimator
  internal var backgroundFader: DrawableAlphaAnimator? = null

  internal var snapDirection: SwipeDirection = SwipeDirection.UPWARDS
  private var animated: Boolean = true

  /**
   * Runs after every property above is initialised, so cardLayout and cardContainerRoot already
   * exist here.
   */
  init {
    cardAnimator = CardAnimator(cardContainerRoot, config.behavior)
    if (positionHelper.config is ExpandedCard) {
      val dismissButton = cardLayout.findViewById<AlohaCircularButton>(R.id.dialog_card_dismiss)
      dismissButton.showViewAnimated(false)
    }
    if (positionHelper.config.interactive) {
      val cardRoot = cardLayout.findViewById<CardRootViewGroup>(R.id.card_root)
      // The background is mutated before it is wrapped, so fading its alpha does not touch other
      // users of the same drawable. The fader exists only for interactive cards, which is why
      // dismiss calls it null-safely.
      backgroundFader = DrawableAlphaAnimator(cardRoot.background.mutate())
      cardRoot.isClickable = true
      cardRoot.isFocusable = true
    } else {
      val cardRoot = cardLayout.findViewById<CardRootViewGroup>(R.id.card_root)
      // A non-interactive card drops its root background entirely.
      cardRoot.background = null
    }
    if (positionHelper.config is SnappableCard && (positionHelper.config as SnappableCard).snapEnabled) {
      contentContainer.setPadding(0, 0, 0, 0)
    }
  }

  fun updateExpandDirection() {
    if (cardConfig is FixedSnapCard) {
      val root = cardLayout.findViewById<CardRootViewGroup>(R.id.card_root)
      // Applies only to FixedSnapCard. It picks one of two direction values, depending only on
      // whether the state is EXPANDED.
      root.expandDirection = (
          if (state == CardState.EXPANDED) 1
          else 2
      )
    }
  }

  /**
   * Register to the needed API for the card to receive interaction events
   */
  fun setupListeners() {
    // Only snappable cards get dragging, touch forwarding and nested-scroll hooks. The content
    // container's scrolling can therefore move the card only for these types.
    if (positionHelper.config is SnappableCard) {
      setupDrag()
      val root = cardLayout.findViewById<CardRootViewGroup>(R.id.card_root)
      root.setOnTouchListener(CardTouchForwarder(this))
      val contentContainer = cardLayout.findViewById<CardContentContainer>(R.id.card_content_container)
      contentContainer.setConsumeNestedScroll(CardScrollReference(this))
      contentContainer.setOnNestedScrollStop(CardScrollStopReference(this))
      contentContainer.setOnNestedScrollStart(CardScrollStartReference(this))
    }
    if (positionHelper.config is ExpandedCard) {
      val dismissButton = cardLayout.findViewById<AlohaCircularButton>(R.id.dialog_card_dismiss)
      dismissButton.setOnClickListener(DismissButtonAnimation(this))
    }
    // A CollapsedCard is left out here, so tapping its root never dismisses it, even when it is
    // interactive.
    if (positionHelper.config.interactive && cardConfig !is CollapsedCard) {
      val cardRoot = cardLayout.findViewById<CardRootViewGroup>(R.id.card_root)
      cardRoot.setOnClickListener(DismissClickListener(this))
    }
  }

  fun addLayoutListener() {
    // Records the content view's height at this moment. settle later compares this baseline with
    // the view's new height to shift the card.
    contentHeight = cardConfig.view.height
    layoutListener = CardLayoutChangeHandler(this)
    cardLayout.addOnLayoutChangeListener(layoutListener)
  }

  internal fun notifyDragState(
    forceEvent: Boolean
  ) {
    // Does nothing while no tracker exists. The tracker is passed the container's current top.
    stateTracker?.onPositionReached(cardContainerRoot.top, listener, forceEvent)
  }

  // Removes the click action from the accessibility info of the card containers
  fun clearClickActions() {
    ViewCompat.setAccessibilityDelegate(cardContainerRoot, NonClickableDelegate())
    val contentContainer = cardLayout.findViewById<CardContentContainer>(R.id.card_content_container)
    ViewCompat.setAccessibilityDelegate(contentContainer, NonClickableDelegate())
    // The notch labels and the snap direction only matter for snappable cards. A card that is
    // neither expanded nor collapsed keeps its previous label.
    if (cardConfig is SnappableCard) {
      updateSnapDirection()

      if (isExpanded()) {
        updateAccessibilityLabel(positionHelper.topPosition)
      }
      if (state === CardState.COLLAPSED) {
        updateAccessibilityLabel(positionHelper.bottomPosition)
      }
      if (cardLayout.context.isTalkBackOn) {
        val notchButton = cardLayout.findViewById<ImageView>(R.id.notch)
        // The notch gets a click listener only if TalkBack was on when this ran. Turning TalkBack
        // on later does not add one until this is called again.
        notchButton.setOnClickListener(CardClickListener(this))
      }
    }
  }

  fun show(showListener: () -> Unit = {}) {
    // Already shown or still showing
    if (isShown()) {
      return
    }
    // The card layout was attached by an earlier show()
    if (cardLayout.parent != null) {
      return
    }
    // The content view already belongs to a parent
    if (cardConfig.view.parent != null) {
      return
    }
    attached = true
    cardConfig.parentView.addView(cardLayout)
    val parentParams = cardConfig.parentView.layoutParams
    // A layout-param size of 0 falls back to the parent's measured size. For example, a height of
    // 0 with a measured height of 1920 gives 1920. Any other value, including the standard
    // negative MATCH_PARENT or WRAP_CONTENT constants, is copied as it is.
    val height = if (parentParams.height == 0) cardConfig.parentView.measuredHeight else parentParams.height
    val width = if (parentParams.width == 0) cardConfig.parentView.measuredWidth else parentParams.width
    val cardParams = cardLayout.layoutParams
    cardParams.width = width
    cardParams.height = height
    cardContainerRoot.showViewAnimated()
    cardLayout.findViewById<CardContentContainer>(R.id.card_content_container).addView(cardConfig.view)
    // Snap points and positions depend on measured heights, so they are computed only after
    // layout.
    // CardLayoutHandler runs the entrance once, after the first layout pass.
    cardLayout.addOnLayoutChangeListener(CardLayoutHandler(this, showListener))
  }

  override fun getTopOffset(): Int {
    return cardLayout.bottom - cardContainerRoot.height
  }

  override fun getBottomOffset(): Int {
    // The root's top padding is the lowest top the container may reach. settle clamps to it, and
    // the progress formulas add it back in.
    return cardLayout.findViewById<CardRootViewGroup>(R.id.card_root).paddingTop
  }

  override fun getMinTopPosition(): Int {
    return cardContainerRoot.height
  }

  override fun getMaxTopPosition(): Int {
    return positionHelper.dismissPosition
  }

  fun getTopPosition(): Int {
    return positionHelper.topPosition
  }

  fun updateAccessibilityLabel(position: Int) {
    val expand = cardLayout.context.resources.getString(R.string.accessibilityCardControl)
    val key = snapHelper.snapPointsMap.getKeyOfValue(position)
    // The top position always reads 100%. Any other position uses its key in the snap-points map,
    // so a key of 0.5 gives 50%, and a key of -1f, meaning no key was found, gives 0%.
    val percentage = if (position != positionHelper.topPosition) {
      if (key != -1f) (key * 100).toInt() else 0
    } else {
      100
    }
    cardLayout.findViewById<ImageView>(R.id.notch).contentDescription = "$expand $percentage%"
    // The spoken action names the next move: expand while the snap direction is upward, minimise
    // otherwise.
    ViewCompat.setAccessibilityDelegate(
        cardLayout.findViewById<ImageView>(R.id.notch),
        LabeledActionDelegate(
            if (snapDirection === SwipeDirection.UPWARDS)
              cardLayout.context.resources.getString(R.string.accessibilityExpand)
            else
              cardLayout.context.resources.getString(R.string.accessibilityMinimize))
    )
  }

  fun updateSnapDirection() {
    // Neither branch fires for a card between snap points, so the previous direction is kept.
    if (isExpanded()) {
      snapDirection = SwipeDirection.DOWNWARD
    }
    if (state === CardState.COLLAPSED) {
      snapDirection = SwipeDirection.UPWARDS
    }
  }

  fun dismiss(dismissListener: () -> Unit = {}) {
    dismiss(dismissListener, false)
  }

  fun dismiss(
      onDismissed: () -> Unit = {},
      dragging: Boolean
  ) {
    // Guards against a second dismissal. It only works once a tracker exists, because without one
    // the state reads UNKNOWN.
    if (state === CardState.DISMISSING || state === CardState.DISMISSED) {
      return
    }
    // Marking DISMISSING before the animation makes any dismiss call during the slide return
    // early.
    stateTracker?.state = CardState.DISMISSING
    // The content view is removed from the container before the layout leaves its parent. This
    // clears cardConfig.view.parent, so a later show() gets past its guard. attached is cleared
    // before notifying, so isShown reflects the dismissal by then.
    animateTo(
        cardContainerRoot.top, positionHelper.dismissPosition,
        onEnd = {
          attached = false
          notifyDragState(dragging)
          cardLayout.findViewById<CardContentContainer>(R.id.card_content_container).removeAllViews()
          cardConfig.parentView.removeView(cardLayout)
          onDismissed()
          cardLayout.removeOnLayoutChangeListener(layoutListener)
          layoutListener = null
          cardContainerRoot.removeOnLayoutChangeListener(containerLayoutListener)
          containerLayoutListener = null
        })
    // For interactive cards, the backdrop alpha fades from 128 to 0 while the card slides away.
    backgroundFader?.createAlphaAnimator(128, 0)
        ?.start()
  }

  val state: CardState
    get() = stateTracker?.state ?: CardState.UNKNOWN

  /**
   * Setup the properties for drag action.
   */
  private fun setupDrag() {
    // The clamp keeps the container between the top and bottom positions the calculator holds at
    // this moment. updateSnapPoints calls this again so the bounds follow new positions.
    val minPos = positionHelper.topPosition
    val maxPos = positionHelper.bottomPosition
    scrollAnimation = CardPositionClamp(
        this.cardContainerRoot, minPos, maxPos,
        listener = { pos ->
          val total = positionHelper.minTopPosition.toFloat()
          val base = getBottomOffset()
          if (stateTracker != null) {
            // Progress rises as the top moves up. For example, total 1000, top 300 and base 50
            // give (1000 - 300 + 50) / 1000 = 0.75. It is not capped here, unlike in animateTo.
            val progress = (total - cardContainerRoot.top + base) / total
            // Only snappable cards report dragging
            if (stateTracker!!.config is SnappableCard) {
              stateTracker!!.state = CardState.DRAGGING
              listener?.onKeyframe(pos, progress)
            }
          }
        })
    // A sensitivity of 1f is ViewDragHelper's normal touch slop. Each call replaces the previous
    // helper and clamp.
    dragHelper = ViewDragHelper.create(
        cardLayout.findViewById<CardRootViewGroup>(R.id.card_root),
        1f,
        CardDragCallback(
            cardContainerRoot,
            scrollAnimation!!,
            positionHelper.bottomPosition,
            onDragFinish = { direction: SwipeDirection, state: SwipeState, y: Int ->
              if (state != SwipeState.IDLE) {
                // A drag that ends in the IDLE swipe state causes no snap or dismissal.
                onDragFinish(direction, y)
              }
            },
            onDrag = {

            }
        )
    )
  }

  internal fun initStateTracker() {
    stateTracker = CardStateMachine(
        cardConfig,
        CardPositions(
            positionHelper.topPosition, positionHelper.dismissPosition,
            positionHelper.bottomPosition
        ),
        snapHelper.snapPointsMap
    )
  }

  fun isExpanded(): Boolean {
    // The card also counts as expanded when its stored position equals the top, even if the
    // tracker state differs.
    return state == CardState.EXPANDED || currentPosition == getTopPosition()
  }

  fun isShown(): Boolean {
    // attached covers the window between show() and the tracker's first state, so a second show()
    // in that time is ignored.
    return attached || (state != CardState.UNKNOWN && state != CardState.DISMISSED)
  }

  fun animateTo(
      from: Int,
      to: Int,
      onStart: () -> Unit = {},
      onEnd: () -> Unit = {}
  ) {
    var lastValue = 0
    var intermediateValue = 0
    // total and base are read once when the animation starts, so later snap-point changes do not
    // affect a running animation.
    val total = positionHelper.minTopPosition.toFloat()
    val base = getBottomOffset()
    cardAnimator.animateTo(
        from, to, positionHelper.getAnimationDuration(from, to), onStart, onEnd,
        doOnUpdate = { value ->
          intermediateValue = value - from - lastValue
          lastValue += intermediateValue
          val progress = (total - value + base) / total
          if (stateTracker != null) {
            // Progress is capped at 1, so a top below the base never reports more than fully
            // shown.
            listener?.onStep(intermediateValue, Math.min(1f, progress))
          }
        })
  }

  internal fun onDragFinish(
    direction: SwipeDirection,
    fromPosition: Int
  ) {
    if (stateTracker != null) {
      // Upward drags report visible and all other directions report hidden, before the card has
      // settled anywhere.
      listener?.onVisibilityChanged(direction == SwipeDirection.UPWARDS)
    }
    // Find where the card should settle after the drag
    val result = snapHelper.stateFor(fromPosition, direction)
    when (result) {
      DownwardState -> {
        dismiss(dragging = true)
      }
      is ProgressState -> {
        // The state's progress value is used directly as the target top in pixels, and the spring
        // runs from the release point.
        val target = result.progress
        var lastValue = 0
        var intermediateValue = 0
        val total = positionHelper.minTopPosition.toFloat()
        val base = getBottomOffset()

        cardAnimator.springTo(target, fromPosition,
            doOnUpdate = { value ->
              intermediateValue = value - fromPosition - lastValue
              lastValue += intermediateValue
              val progress = (total - value + base) / total
              if (this.stateTracker != null) {
                listener?.onStep(intermediateValue, Math.min(1f, progress))
              }
            },
            doOnEnd = {
              currentPosition = target
              notifyDragState(true)
              updateExpandDirection()
              updateSnapDirection()
              updateAccessibilityLabel(currentPosition)
            })
      }
      is UpwardState -> {
        // Unlike the spring branch, the new position is stored before the animation starts.
        currentPosition = fromPosition + result.offset
        animateTo(fromPosition, currentPosition,
            onEnd = {
              notifyDragState(true)
              updateExpandDirection()
              updateSnapDirection()
              updateAccessibilityLabel(currentPosition)
            })
      }
      else -> {
      }
    }
  }

  fun settle(onSettled: () -> Unit) {
    // settle moves the card to follow a change in the content view's height, then rebuilds the
    // snap points.
    val base = getBottomOffset()
    var targetPosition = currentPosition
    // Follow the change of the content height, but stay below the top padding
    targetPosition = Math.max(base, contentHeight - cardConfig.view.height + targetPosition)
    // A duration of 0 makes the move immediate whenever animated is false.
    val duration = if (animated) positionHelper.getAnimationDuration(currentPosition, targetPosition) else 0L

    cardAnimator.animateTo(currentPosition, targetPosition, duration,
        {},
        {
          currentPosition = targetPosition
          // Only FixedSnapCard rebuilds its snap points relative to the old ones. Other types
          // start their snap points fresh.
          updateSnapPoints(cardConfig is FixedSnapCard)
          onSettled()
        },
        {}
    )
    // Recorded at once, as the entrance does: a settle that follows before this one has ended starts from its target.
    currentPosition = targetPosition
  }

  internal fun updateSnapPoints(resize: Boolean) {
    // The old map is taken before snapHelper is replaced, because a relative resize is computed
    // from the previous snap points.
    val map = snapHelper.snapPointsMap
    // The new calculator is first built around the previous snap helper, then pointed at the new
    // one in either branch below.
    positionHelper = CardSnapCalculator(this, cardConfig, snapHelper)
    snapHelper = CardSnapHelper(cardConfig, this)
    if (resize) {
      snapHelper.handleRelativeChange(map)
      positionHelper.cardSnapHelper = snapHelper
    } else {
      snapHelper.initSnapPointsIfNeeded()
      positionHelper.cardSnapHelper = snapHelper
    }
    if (positionHelper.config is SnappableCard) {
      // Redoing the drag setup gives the clamp and the ViewDragHelper the new top and bottom
      // positions.
      setupDrag()
    }
    // The tracker is rebuilt last, so it takes the new positions and the new snap-points map
    // instead of the replaced ones.
    initStateTracker()
  }
}
