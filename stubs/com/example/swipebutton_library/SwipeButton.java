// Small working replacement for the swipe-button library (com.example.swipebutton_library): a
// swipe-to-confirm track with a draggable thumb. The call screens (themes 0, 1 and 4) use it as the
// accept control: dragging the thumb to the end fires the OnActiveListener, which answers the call.
package com.example.swipebutton_library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SwipeButton extends FrameLayout {

  /** Fired once the thumb is released past this share of the track's width. */
  private static final float ACTIVE_FRACTION = 0.85f;

  /** Called when the user has swiped the thumb to the end of the track. */
  public interface OnActiveListener {
    void onActive();
  }

  private final ImageView thumb;
  private OnActiveListener onActiveListener;
  private float downX;
  private boolean active;

  public SwipeButton(Context context) {
    this(context, null);
  }

  public SwipeButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = getResources().getDisplayMetrics().density;
    if (getBackground() == null) {
      GradientDrawable track = new GradientDrawable();
      track.setColor(0x66000000);
      track.setCornerRadius(28 * density);
      setBackground(track);
    }
    GradientDrawable knob = new GradientDrawable();
    knob.setShape(GradientDrawable.OVAL);
    knob.setColor(Color.WHITE);
    thumb = new ImageView(context);
    thumb.setBackground(knob);
    thumb.setImageResource(android.R.drawable.ic_media_ff);
    thumb.setColorFilter(0xFF2E7D32);
    thumb.setScaleType(ImageView.ScaleType.CENTER);
    addView(thumb, new LayoutParams((int) (56 * density), LayoutParams.MATCH_PARENT,
        Gravity.START | Gravity.CENTER_VERTICAL));
  }

  public void setOnActiveListener(OnActiveListener onActiveListener) {
    this.onActiveListener = onActiveListener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (active || getWidth() == 0 || thumb.getWidth() == 0) {
      return false;
    }
    float maxShift = Math.max(0, getWidth() - thumb.getWidth());
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        thumb.animate().cancel();
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        thumb.setTranslationX(Math.min(maxShift, Math.max(0, event.getX() - downX)));
        return true;
      case MotionEvent.ACTION_UP:
        thumb.setTranslationX(Math.min(maxShift, Math.max(0, event.getX() - downX)));
        if (thumb.getTranslationX() > 0
            && thumb.getTranslationX() + thumb.getWidth() >= getWidth() * ACTIVE_FRACTION) {
          // Swiped to the end: the thumb stays there and the listener answers.
          active = true;
          thumb.setTranslationX(maxShift);
          if (onActiveListener != null) {
            onActiveListener.onActive();
          }
        } else {
          thumb.animate().translationX(0).setDuration(200).start();
        }
        return true;
      case MotionEvent.ACTION_CANCEL:
        thumb.animate().translationX(0).setDuration(200).start();
        return true;
      default:
        return false;
    }
  }
}
