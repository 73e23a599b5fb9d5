/*
 * Connects InviteFriendActivity's layout views to its eight fields and sends clicks on the back
 * image to onBack. All lookups happen once in the constructor. unbind nulls each field and
 * detaches the listener, and it may be called only once. rlSharePic is bound as a plain View, so
 * any view type works for that id.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebView;
import com.belrevel.surelive.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind checks it to reject a second call.
   */
  private InviteFriendActivity target;

  /**
   * Only the back view gets a listener, so it is the only view kept for unbinding.
   */
  private View backView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // The lookup root is the window's decor view, so the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the others, this lookup does no cast, because the field is declared as View.
    target.rlSharePic = Utils.findRequiredView(source, R.id.rl_share_pic, "field 'rlSharePic'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.tv_userID, "field 'tvUserID'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    // The layout's webView must be an instance of the com.tencent.smtt.sdk WebView class, or the
    // typed lookup fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // Debounced so that rapid repeated taps on back call onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of repeating the cleanup.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.rlSharePic = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvUserID = null;
    target.ivQrCode = null;
    // After this, the activity's web callbacks see null views; its progress-bar callbacks check
    // for that.
    target.webView = null;
    target.progressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
