package com.app.youqu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.youqu.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llAdopt = Utils.findRequiredViewAsType(source, R.id.ll_adopt, "field 'llAdopt'", LinearLayout.class);
    target.textAdopt = Utils.findRequiredViewAsType(source, R.id.text_adopt, "field 'textAdopt'", TextView.class);
    target.viewAdopt = Utils.findRequiredView(source, R.id.view_adopt, "field 'viewAdopt'");
    target.llToPass = Utils.findRequiredViewAsType(source, R.id.ll_topass, "field 'llToPass'", LinearLayout.class);
    target.textToPass = Utils.findRequiredViewAsType(source, R.id.text_topass, "field 'textToPass'", TextView.class);
    target.viewToPass = Utils.findRequiredView(source, R.id.view_topass, "field 'viewToPass'");
    target.fgtContain = Utils.findRequiredViewAsType(source, R.id.fgt_contain, "field 'fgtContain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTab = null;
    target.llAdopt = null;
    target.textAdopt = null;
    target.viewAdopt = null;
    target.llToPass = null;
    target.textToPass = null;
    target.viewToPass = null;
    target.fgtContain = null;
  }
}
