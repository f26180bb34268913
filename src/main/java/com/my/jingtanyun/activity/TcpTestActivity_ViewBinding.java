/*
 * Connects a TcpTestActivity to its layout: it looks up the message TextView into the activity's
 * showMessage field and gives five buttons a click listener that forwards to the activity's single
 * onViewClicked handler. The constructor stores each button so that unbind can later detach the
 * listeners, clear every reference and mark the binding finished. Unbind may run only once.
 */
package com.my.jingtanyun.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.jingtanyun.R;

public class TcpTestActivity_ViewBinding implements Unbinder {
  private TcpTestActivity target;

  /**
   * Holds the connect button so that unbind can remove its listener. The other view fields do the
   * same for their buttons.
   */
  private View view2131231369;

  private View view2131231370;

  private View view2131231280;

  private View view2131231283;

  private View view2131231281;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required lookups throw.
   */
  public TcpTestActivity_ViewBinding(TcpTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TcpTestActivity_ViewBinding(final TcpTestActivity target, View source) {
    this.target = target;

    View view;
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tcp_user1_connect, "method 'onViewClicked'");
    view2131231369 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, and the handler receives the
    // clicked view so onViewClicked can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcp_user1_login, "method 'onViewClicked'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_data, "method 'onViewClicked'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_image, "method 'onViewClicked'");
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_end, "method 'onViewClicked'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TcpTestActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step throws, the binding counts as cleared.
    this.target = null;

    target.showMessage = null;

    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
  }
}
