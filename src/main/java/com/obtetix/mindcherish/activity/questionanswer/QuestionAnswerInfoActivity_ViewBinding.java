/*
 * Binds the five annotated view fields of QuestionAnswerInfoActivity to views found by resource
 * id, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view. unbind may run only once per binding.
 */
package com.obtetix.mindcherish.activity.questionanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;
import com.obtetix.mindcherish.util.custom.SearchEdittext;

public class QuestionAnswerInfoActivity_ViewBinding implements Unbinder {
  private QuestionAnswerInfoActivity target;

  @UiThread
  public QuestionAnswerInfoActivity_ViewBinding(QuestionAnswerInfoActivity target) {
    // The whole window hierarchy is the search root, so every id must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnswerInfoActivity_ViewBinding(QuestionAnswerInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts the view to the field's type; the string
    // names the field in any error it reports.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_question_answer_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_question_answer_info, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_question_answer_info, "field 'viewPager'", NoScrollViewPager.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose_classify_question_answer, "field 'tvChoose'", TextView.class);
    target.searchView =  Utils.findRequiredViewAsType(source, R.id.searchView_question_answer, "field 'searchView'", SearchEdittext.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerInfoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that uses them without a check must
    // not run after unbind.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvChoose = null;
    target.searchView=null;

  }
}
