/*
 * Binds ItemBankActivity's eight views from its view tree. Only the back image and the save button
 * get click listeners, and both send clicks to onViewClicked. The other six views are just stored
 * on the activity. unbind nulls every field and detaches both listeners, and it can run only once.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ItemBankActivity_ViewBinding implements Unbinder {
  private ItemBankActivity target;

  private View viewItemBankBackImg;

  private View viewAddedBtn;

  @UiThread
  public ItemBankActivity_ViewBinding(ItemBankActivity target) {
    // Looks views up from the activity window's decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemBankActivity_ViewBinding(final ItemBankActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both bound to a field and wired to onViewClicked, and the error text names
    // both uses.
    view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
    target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
    viewItemBankBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only: each is found and type-checked, but none gets a listener, so
    // the binder keeps no separate reference to them.
    target.mAddedText = Utils.findRequiredViewAsType(source, R.id.mAdded_Text, "field 'mAddedText'", TextView.class);
    target.mItemText = Utils.findRequiredViewAsType(source, R.id.mItem_Text, "field 'mItemText'", TextView.class);
    // mitemView is declared as a plain View, so no cast is needed.
    target.mitemView = Utils.findRequiredView(source, R.id.mitem_View, "field 'mitemView'");
    target.mNotAddedText = Utils.findRequiredViewAsType(source, R.id.mNot_added_Text, "field 'mNotAddedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAdded_btn, "field 'mAddedBtn' and method 'onViewClicked'");
    target.mAddedBtn = Utils.castView(view, R.id.mAdded_btn, "field 'mAddedBtn'", Button.class);
    viewAddedBtn = view;
    // The debouncing listener drops quick repeat taps, so one double tap does not send the save
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAddedRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAdded_RecyclerView, "field 'mAddedRecyclerView'", RecyclerView.class);
    target.mNotAddedRecyclerView = Utils.findRequiredViewAsType(source, R.id.mNotAdded_RecyclerView, "field 'mNotAddedRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBankActivity target = this.target;
    // Throws on a second call, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemBankBackImg = null;
    target.mAddedText = null;
    target.mItemText = null;
    target.mitemView = null;
    target.mNotAddedText = null;
    target.mAddedBtn = null;
    target.mAddedRecyclerView = null;
    target.mNotAddedRecyclerView = null;

    // Only the two clickable views were kept, because only they hold listeners that point back at
    // the activity.
    viewItemBankBackImg.setOnClickListener(null);
    viewItemBankBackImg = null;
    viewAddedBtn.setOnClickListener(null);
    viewAddedBtn = null;
  }
}
