/*
 * Wires DraftPaperActivity's view fields and click handlers to the views of an inflated layout and
 * undoes that wiring on unbind. The constructor finds each required view, casts it into the
 * matching activity field, keeps its own reference to it and gives it a click listener that holds
 * both this binding and the activity. unbind can run only once: it drops the target, nulls every
 * activity field, then removes each listener and drops the kept views.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.travelTest.weight.PaletteView;

public class DraftPaperActivity_ViewBinding implements Unbinder {

  /**
   * Also acts as the bound flag: unbind throws when it is already null.
   */
  private DraftPaperActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity fields
   * are cleared.
   */
  private View mUndoViewaction, mRedoViewaction, mPenViewaction, mEraserViewaction, clearViewaction,
      imageShareViewaction, mTollBarLayoutViewaction;

  /**
   * Uses the window's decor view as the root in which all the ids are searched.
   */
  @UiThread
  public DraftPaperActivity_ViewBinding(DraftPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftPaperActivity_ViewBinding(final DraftPaperActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw when the id is missing or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.mPaletteView = Utils.findRequiredViewAsType(source, R.id.palette, "field 'mPaletteView'", PaletteView.class);
    // This view both fills a field and receives a click listener, so it is looked up once and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.undo, "field 'mUndoView' and method 'onViewClicked'");
    target.mUndoView = Utils.castView(view, R.id.undo, "field 'mUndoView'", ImageView.class);
    mUndoViewaction = view;
    view.setOnClickListener(new DraftPaperUndoClickListener(this, target));



    View redoView = Utils.findRequiredView(source, R.id.redo, "field 'mRedoView' and method 'onViewClicked'");
    target.mRedoView = Utils.castView(redoView, R.id.redo, "field 'mRedoView'", ImageView.class);
    mRedoViewaction = redoView;
    redoView.setOnClickListener(new DraftPaperRedoClickListener(this, target));



    View penView = Utils.findRequiredView(source, R.id.pen, "field 'mPenView' and method 'onViewClicked'");
    target.mPenView = Utils.castView(penView, R.id.pen, "field 'mPenView'", ImageView.class);
    mPenViewaction = penView;
    penView.setOnClickListener(new DraftPaperPenClickListener(this, target));



    View eraserView = Utils.findRequiredView(source, R.id.eraser, "field 'mEraserView' and method 'onViewClicked'");
    target.mEraserView = Utils.castView(eraserView, R.id.eraser, "field 'mEraserView'", ImageView.class);
    mEraserViewaction
        = eraserView;
    eraserView.setOnClickListener(new DraftPaperEraserClickListener(this, target));



    View clearView = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(clearView, R.id.clear, "field 'clear'", ImageView.class);
    clearViewaction
        = clearView;
    clearView.setOnClickListener(new DraftPaperClearClickListener(this, target));



    View shareView = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(shareView, R.id.image_share, "field 'imageShare'", ImageView.class);
    imageShareViewaction
        = shareView;
    shareView.setOnClickListener(new DraftPaperShareClickListener(this, target));

    View toolbarView = Utils.findRequiredView(source, R.id.mTollBar_Layout, "field 'mTollBarLayout' and method 'onViewClicked'");
    target.mTollBarLayout = Utils.castView(toolbarView, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    mTollBarLayoutViewaction
        = toolbarView;
    toolbarView.setOnClickListener(new DraftPaperToolbarClickListener(this, target));

  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call fails the null
    // check instead of running again.
    DraftPaperActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity fields means the activity no longer holds these views once it is
    // unbound.
    target.mPaletteView = null;
    target.mUndoView = null;
    target.mRedoView = null;
    target.mPenView = null;
    target.mEraserView = null;
    target.clear = null;
    target.imageShare = null;
    target.mTollBarLayout = null;

    // Removing each listener drops its references to this binding and to the activity before the
    // view reference itself is dropped.
    mUndoViewaction.setOnClickListener(null);
    mUndoViewaction
         = null;
    mRedoViewaction.setOnClickListener(null);
    mRedoViewaction
         = null;
    mPenViewaction.setOnClickListener(null);
    mPenViewaction = null;
    mEraserViewaction.setOnClickListener(null);
    mEraserViewaction = null;
    clearViewaction.setOnClickListener(null);
    clearViewaction = null;
    imageShareViewaction.setOnClickListener(null);
    imageShareViewaction = null;
    mTollBarLayoutViewaction.setOnClickListener(null);
    mTollBarLayoutViewaction = null;
  }
}
