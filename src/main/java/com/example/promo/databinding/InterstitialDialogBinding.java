/*
 * Binds the views of the interstitial_dialog layout to typed fields. Both inflate overloads end in
 * bind, which looks up the close button, ad icon, player view and timer text by id, then builds
 * the binding. Lookup stops at the first absent view and throws a NullPointerException naming that
 * view's resource. The root RelativeLayout is held twice: privately for getRoot and in the public
 * root field.
 */
package com.example.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.promo.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class InterstitialDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView icAd;

  @NonNull
  public final PlayerView pvAdInterstitial;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTimerText;

  private InterstitialDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView icAd, @NonNull PlayerView pvAdInterstitial,
      @NonNull RelativeLayout root, @NonNull TextView tvTimerText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icAd = icAd;
    this.pvAdInterstitial = pvAdInterstitial;
    this.root = root;
    this.tvTimerText = tvTimerText;
  }

  /**
   * Returns the same object as the public root field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually afterward; passing attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.interstitial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ic_ad;
      ImageView icAd = ViewBindings.findChildViewById(rootView, id);
      if (icAd == null) {
        break missingId;
      }

      id = R.id.pv_ad_interstitial;
      PlayerView pvAdInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (pvAdInterstitial == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so it never triggers the missing-view error,
      // but a non-RelativeLayout root throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_timer_text;
      TextView tvTimerText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerText == null) {
        break missingId;
      }

      return new InterstitialDialogBinding((RelativeLayout) rootView, btnClose, icAd,
          pvAdInterstitial, root, tvTimerText);
    }
    // Produces the resource's full name in package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
