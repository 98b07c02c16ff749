package com.zalvanex.incarceration.ui.widgets.multidirectionslidingdrawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/*
 * MultiDirectionSlidingDrawer is the storybook panel that slides down from the top of the screen.
 * Child 0 is the content, child 1 the handle, laid right below the content. Closed, both are moved
 * up by the content height, so only the handle shows at the top; open, nothing is moved.
 * Tapping the handle opens or closes the drawer; dragging it moves the content with the finger.
 */
public class MultiDirectionSlidingDrawer extends ViewGroup {

	public interface OnDrawerOpenListener {
		void onDrawerOpened();
	}

	public interface OnDrawerCloseListener {
		void onDrawerClosed();
	}

	public interface OnDrawerScrollListener {
		void onScrollStarted();
		void onScrollEnded();
	}

	public interface OnDrawerCloseWithoutStateChangeListener {
		void onCloseWithoutStateChange();
	}

	// time of a slide over the whole content height; shorter slides take a share of it
	private static final int SLIDE_DURATION = 250;

	private OnDrawerOpenListener openListener;
	private OnDrawerCloseListener closeListener;
	private OnDrawerScrollListener scrollListener;
	private OnDrawerCloseWithoutStateChangeListener closeWithoutStateChangeListener;

	private boolean opened;
	private boolean moving;
	// how far the content reaches below the top edge: 0 closed, the content height open
	private float position;
	private ValueAnimator animator;

	// the touch on the handle
	private boolean tracking;
	private boolean dragging;
	private float downY;
	private float downPosition;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int minFlingVelocity;

	public MultiDirectionSlidingDrawer(Context context) {
		this(context, null);
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
		openListener = listener;
	}

	public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
		closeListener = listener;
	}

	public void setOnDrawerScrollListener(OnDrawerScrollListener listener) {
		scrollListener = listener;
	}

	public void setOnDrawerCloseWithoutStateChangeListener(OnDrawerCloseWithoutStateChangeListener listener) {
		closeWithoutStateChangeListener = listener;
	}

	public boolean isOpened() {
		return opened;
	}

	public boolean isMoving() {
		return moving;
	}

	/**
	 * Slides the drawer shut; the close listener fires when it gets there. Nothing happens if it
	 * is closed and still.
	 */
	public void animateClose() {
		if (!opened && !moving) {
			return;
		}
		startMoving();
		slideTo(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View content = getChildAt(0);
		View handle = getChildAt(1);
		measureChild(content, widthMeasureSpec, heightMeasureSpec);
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);
		int width = resolveSize(Math.max(content.getMeasuredWidth(), handle.getMeasuredWidth()), widthMeasureSpec);
		int height = resolveSize(content.getMeasuredHeight() + handle.getMeasuredHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View content = getChildAt(0);
		View handle = getChildAt(1);
		int contentHeight = content.getMeasuredHeight();
		content.layout(0, 0, content.getMeasuredWidth(), contentHeight);
		int handleLeft = (r - l - handle.getMeasuredWidth()) / 2;
		handle.layout(handleLeft, contentHeight, handleLeft + handle.getMeasuredWidth(), contentHeight + handle.getMeasuredHeight());
		// a settled drawer follows the content's height
		if (moving) {
			setPosition(Math.min(position, contentHeight));
		} else {
			setPosition(opened ? contentHeight : 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// a touch on the handle is the drawer's own, even if the handle view takes clicks
		return event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnHandle(event.getX(), event.getY());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// touches that hit neither the handle nor a view of the content go to the views below
			if (!isOnHandle(event.getX(), event.getY())) {
				return false;
			}
			// a touch on the handle while the drawer slides is taken but ignored
			tracking = animator == null;
			dragging = false;
			downY = event.getY();
			downPosition = position;
			if (tracking) {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);
			}
			return true;
		}
		if (!tracking) {
			return true;
		}
		velocityTracker.addMovement(event);
		if (action == MotionEvent.ACTION_MOVE) {
			float dy = event.getY() - downY;
			if (!dragging && Math.abs(dy) > touchSlop) {
				dragging = true;
				startMoving();
			}
			if (dragging) {
				setPosition(Math.max(0, Math.min(downPosition + dy, contentHeight())));
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			tracking = false;
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			if (dragging) {
				// a fling goes its way, a slow release to the nearer end
				if (Math.abs(velocity) > minFlingVelocity) {
					slideTo(velocity > 0);
				} else {
					slideTo(position > contentHeight() / 2f);
				}
			} else if (action == MotionEvent.ACTION_UP) {
				startMoving();
				slideTo(!opened);
			} else if (!opened && closeWithoutStateChangeListener != null) {
				closeWithoutStateChangeListener.onCloseWithoutStateChange();
			}
		}
		return true;
	}

	private boolean isOnHandle(float x, float y) {
		View handle = getChildAt(1);
		float top = handle.getTop() + handle.getTranslationY();
		return x >= handle.getLeft() && x < handle.getRight() && y >= top && y < top + handle.getHeight();
	}

	private int contentHeight() {
		return getChildAt(0).getHeight();
	}

	private void setPosition(float position) {
		this.position = position;
		float shift = position - contentHeight();
		getChildAt(0).setTranslationY(shift);
		getChildAt(1).setTranslationY(shift);
	}

	private void startMoving() {
		if (!moving) {
			moving = true;
			if (scrollListener != null) {
				scrollListener.onScrollStarted();
			}
		}
	}

	/*
	 * Slides from where the drawer is to the open or closed end, replacing a slide already running.
	 */
	private void slideTo(final boolean open) {
		if (animator != null) {
			animator.removeAllListeners();
			animator.cancel();
			animator = null;
		}
		float end = open ? contentHeight() : 0;
		if (position == end) {
			stopMoving(open);
			return;
		}
		animator = ValueAnimator.ofFloat(position, end);
		animator.setDuration((long) (SLIDE_DURATION * Math.abs(end - position) / contentHeight()));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setPosition((Float) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				animator = null;
				stopMoving(open);
			}
		});
		animator.start();
	}

	/*
	 * Settles the drawer at the end a slide reached; the listeners see it still and in its new state.
	 */
	private void stopMoving(boolean open) {
		boolean wasOpened = opened;
		opened = open;
		moving = false;
		setPosition(open ? contentHeight() : 0);
		if (scrollListener != null) {
			scrollListener.onScrollEnded();
		}
		if (open && !wasOpened) {
			if (openListener != null) {
				openListener.onDrawerOpened();
			}
		} else if (!open && wasOpened) {
			if (closeListener != null) {
				closeListener.onDrawerClosed();
			}
		} else if (!open && closeWithoutStateChangeListener != null) {
			closeWithoutStateChangeListener.onCloseWithoutStateChange();
		}
	}
}
