/*
 * Wires the views of VoiceActivity's layout into the activity's fields and later releases them.
 * bind hands the work to InnerUnbinder, whose constructor looks up each required view by resource
 * id in the given source and stores it in the matching field of the target. unbind sets all those
 * fields back to null and drops the target, so it can succeed only once per binding.
 */
package com.velroria.ztl.View;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.page.R;

public class VoiceActivity$$ViewBinder<T extends com.velroria.ztl.View.VoiceActivity> implements butterknife.internal.ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is created for each bind call, so each binding keeps its own target reference
    // and is cleared on its own.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velroria.ztl.View.VoiceActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in declaration order. A missing id or a wrong view type makes the finder fail on
     * that field, with the quoted field name used in its message, and the fields after it stay
     * unassigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.img_back = finder.findRequiredViewAsType(source, R.id.back, "field 'img_back'", ImageView.class);
      target.img_play = finder.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
      target.img_zheng = finder.findRequiredViewAsType(source, R.id.img_zheng, "field 'img_zheng'", ImageView.class);
      target.img_dao = finder.findRequiredViewAsType(source, R.id.img_dao, "field 'img_dao'", ImageView.class);
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
      target.rb_15 = finder.findRequiredViewAsType(source, R.id.rb_15, "field 'rb_15'", RadioButton.class);
      target.rb_00 = finder.findRequiredViewAsType(source, R.id.rb_00, "field 'rb_00'", RadioButton.class);
      target.rb_09 = finder.findRequiredViewAsType(source, R.id.rb_09, "field 'rb_09'", RadioButton.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
      target.img_left = finder.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
      target.img_right = finder.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
      target.swipeRefreshLayoutVoice = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayoutVoice'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of quietly
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img_back = null;
      target.img_play = null;
      target.img_zheng = null;
      target.img_dao = null;
      target.radioGroup = null;
      target.rb_15 = null;
      target.rb_00 = null;
      target.rb_09 = null;
      target.recyclerView = null;
      target.img_left = null;
      target.img_right = null;
      target.swipeRefreshLayoutVoice = null;

      // Dropping the reference releases the activity and marks this unbinder as spent.
      this.target = null;
    }
  }
}
