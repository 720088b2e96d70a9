/*
 * Shows two recommendation panels: a list of up to five users that switches between the expert
 * (type 0) and talent (type 1) level, and a list of three classify tags. Each panel has a change
 * button that advances its page counter and fetches the next page. When a page comes back empty or
 * fails, the counter drops to 1 and page 1 is fetched again. The row views are built once as
 * invisible placeholders (five per user container, three for tags) and are then filled in place.
 * Follow icons send add or delete requests and flip the icon and the model's flags only when the
 * server returns code 0.
 */
package com.obtetix.mindcherish;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.activity.ZDClassifyActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.ClassifyBean;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.UserListBean;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_follow_expert_orig)
public class FollowExpertOrigFragment extends NormalFragment {
    @ViewInject(R.id.rl_fragment_follow_expert_orig_container)
    private RelativeLayout rl_fragment_follow_expert_orig_container;
    @ViewInject(R.id.tv_expert)
    private TextView tv_expert;
    @ViewInject(R.id.tv_talent)
    private TextView tv_talent;
    @ViewInject(R.id.ll_attent_expert)
    private LinearLayout ll_attent_expert;
    @ViewInject(R.id.ll_attent_talent)
    private LinearLayout ll_attent_talent;
    @ViewInject(R.id.ll_attent_tags)
    private LinearLayout ll_attent_tags;
    @ViewInject(R.id.tv_changeAttentExpert)
    private TextView tv_changeAttentExpert;
    @ViewInject(R.id.tv_changeAttentTags)
    private TextView tv_changeAttentTags;

    public static FollowExpertOrigFragment newInstance() {
        return new FollowExpertOrigFragment();
    }

    int mAttentTagDataPage = 1;
    int mAttentExpertDataPage = 1;
    int mAttentTalentDataPage = 1;
    List<ClassifyRows> AttentTagDataList;
    private List<AuthorEntity> mAttentExpertlist;
    /**
     * Picks the tab that is shown; the click handler and each request's onFinished read it to
     * decide which user container stays visible.
     */
    int mAttentExpertType = 0;//0专家1人才

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named in @ContentView and binds the @ViewInject fields, so it must
        // run before initRecommmdAttentData touches any of them.
        View view = x.view().inject(this, inflater, container);
        initRecommmdAttentData();

        // Because mAttentExpertType starts at 0, init only loads the expert list; this call also
        // loads the talent list so that container is filled before its tab is first chosen.
        loadAttentExpertData(1, mAttentTalentDataPage);

        return view;
    }

    private void initRecommmdAttentData() {
        tv_expert.setOnClickListener(onAttentChanged);
        tv_talent.setOnClickListener(onAttentChanged);
        // On a fresh instance the type is 0. If the view is recreated for the same fragment
        // object, the field keeps its value and the matching tab is restored.
        if (mAttentExpertType == 0) {
            loadAttentExpertData(0, mAttentExpertDataPage);
            ll_attent_expert.setVisibility(View.VISIBLE);
            ll_attent_talent.setVisibility(View.GONE);
            tv_expert.setTextColor(Color.parseColor("#FFA42F"));
            tv_talent.setTextColor(Color.parseColor("#aaaaaa"));
        }
        if (mAttentExpertType == 1) {
            loadAttentExpertData(1, mAttentTalentDataPage);
            ll_attent_expert.setVisibility(View.GONE);
            ll_attent_talent.setVisibility(View.VISIBLE);
            tv_expert.setTextColor(Color.parseColor("#aaaaaa"));
            tv_talent.setTextColor(Color.parseColor("#FFA42F"));
        }
        loadRecommdTagList(mAttentTagDataPage);

        tv_changeAttentExpert.setOnClickListener(onAttentChanged);
        tv_changeAttentTags.setOnClickListener(onAttentChanged);
    }

    /**
     * One listener serves four views and dispatches on the view id.
     */
    View.OnClickListener onAttentChanged = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_expert:
                    mAttentExpertType = 0;
                    ll_attent_expert.setVisibility(View.VISIBLE);
                    ll_attent_talent.setVisibility(View.GONE);
                    // A child count of 0 means the placeholder rows were never built, because no
                    // non-empty page has arrived for this type. Only then is page 1 fetched;
                    // otherwise the rows already loaded are shown again.
                    if (ll_attent_expert.getChildCount() == 0) {
                        mAttentExpertDataPage = 1;
                        loadAttentExpertData(0, 1);
                    }
                    tv_expert.setTextColor(Color.parseColor("#FFA42F"));
                    tv_talent.setTextColor(Color.parseColor("#aaaaaa"));
                    break;
                case R.id.tv_talent:
                    mAttentExpertType = 1;
                    ll_attent_expert.setVisibility(View.GONE);
                    ll_attent_talent.setVisibility(View.VISIBLE);
                    if (ll_attent_talent.getChildCount() == 0) {
                        mAttentTalentDataPage = 1;
                        loadAttentExpertData(1, 1);
                    }
                    tv_expert.setTextColor(Color.parseColor("#aaaaaa"));
                    tv_talent.setTextColor(Color.parseColor("#FFA42F"));
                    break;

                case R.id.tv_changeAttentExpert:
                    if (mAttentExpertType == 0) {
                        // The pre-increment stores the new page before the request. For example,
                        // page 1 becomes 2 and page 2 is requested. If page 2 is empty,
                        // loadAttentExpertData resets the counter to 1 and fetches page 1, so
                        // repeated taps cycle through the pages.
                        loadAttentExpertData(0, ++mAttentExpertDataPage);
                        ll_attent_expert.setVisibility(View.VISIBLE);
                        ll_attent_talent.setVisibility(View.GONE);
                    } else if (mAttentExpertType == 1) {
                        loadAttentExpertData(1, ++mAttentTalentDataPage);
                        ll_attent_expert.setVisibility(View.GONE);
                        ll_attent_talent.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv_changeAttentTags:
                    // Same cycling as for users; an empty page is handled in setTagView and a
                    // failed one in the callback below.
                    loadRecommdTagList(++mAttentTagDataPage);
                    break;
            }

        }
    };

    /**
     * Fetches one page of three recommended classify tags and shows them. A non-zero response code
     * resets the tag page to 1 and requests page 1 again, unless page 1 was the page requested.
     */
    private void loadRecommdTagList(final int mAttentTagDataPage) {
        String urlMyFollow = Url.logURL + "/v1/expertclassify/lists" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        // Three rows per page matches the three tag rows that getTagView builds.
        map.put("rows", "3");
        new Myxhttp().GetPage(urlMyFollow, mAttentTagDataPage, map, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ClassifyBean gson = new MyGson().Gson(result, ClassifyBean.class);
                if (gson.getCode() == 0) {
                    AttentTagDataList = gson.getData().getRows();
                    setTagView(AttentTagDataList);
                } else {
                    // The parameter shadows the field, so the qualified name resets the field
                    // while the bare name on the next line is the page that was requested. The !=
                    // 1 check stops an endless retry when page 1 itself fails.
                    FollowExpertOrigFragment.this.mAttentTagDataPage = 1;
                    if (mAttentTagDataPage != 1)
                        loadRecommdTagList(1);
                }
            }
        });
    }

    /**
     * Fetches one page of five users for type 0 ("expert") or type 1 ("talent"). Other type values
     * send no level parameter. An empty row list or a non-zero code resets that type's page
     * counter to 1 and requests page 1 again, unless page 1 was the page requested.
     */
    private void loadAttentExpertData(final int type, final int mAttentExpertPage) {
        String urlMyFollow = Url.logURL + "/v1/expertuser_top/lists" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        // Five rows per page matches the five placeholder rows per container that
        // getExpertTalentView builds.
        map.put("rows", "5");
        if (type == 0)
            map.put("level", "expert");
        else if (type == 1)
            map.put("level", "talent");
        new Myxhttp().GetPage(urlMyFollow, mAttentExpertPage, map, new MyCallBack<String>() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Visibility is re-applied from the currently selected tab, not from the type this
                // request fetched. This keeps a response for the hidden type from leaving its
                // container shown.
                if (mAttentExpertType == 0) {
                    ll_attent_expert.setVisibility(View.VISIBLE);
                    ll_attent_talent.setVisibility(View.GONE);
                }
                if (mAttentExpertType == 1) {
                    ll_attent_expert.setVisibility(View.GONE);
                    ll_attent_talent.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                UserListBean gson = new MyGson().Gson(result, UserListBean.class);
                if (gson.getCode() == 0) {
                    // Holds the latest rows of whichever type answered last; it is shared by both
                    // types.
                    mAttentExpertlist = gson.getData().getRows();

                    if (mAttentExpertlist != null && mAttentExpertlist.size() > 0) {
                        setAttentExpertlistList(type, mAttentExpertlist);
                    } else {
                        if (type == 0) {
                            mAttentExpertDataPage = 1;
                        } else if (type == 1) {
                            mAttentTalentDataPage = 1;
                        }
                        // The type's counter is reset above; retrying only when a later page was
                        // asked keeps an empty page 1 from looping.
                        if (mAttentExpertPage != 1)
                            loadAttentExpertData(type, 1);
                    }
                } else {
                    if (type == 0) {
                        mAttentExpertDataPage = 1;
                    } else if (type == 1) {
                        mAttentTalentDataPage = 1;
                    }
                    if (mAttentExpertPage != 1)
                        loadAttentExpertData(type, 1);
                }
            }
        });
    }


    /**
     * Builds the placeholders on first use, then fills row i with entry i, going from last to
     * first. The list must have no more entries than the container has children, because
     * getChildAt past the end returns null. Rows beyond the list's size are not touched. For
     * example, a three-entry page leaves rows 3 and 4 as they were.
     */
    private void setAttentExpertlistList(int type, List<AuthorEntity> AttentExpertlist) {
        if (AttentExpertlist != null && AttentExpertlist.size() > 0) {
            if (type == 0) {
                if (ll_attent_expert.getChildCount() == 0) {
                    getExpertTalentView(type);
                }
                ll_attent_expert.setVisibility(View.VISIBLE);
            }
            if (type == 1) {
                if (ll_attent_talent.getChildCount() == 0) {
                    getExpertTalentView(type);
                }
                ll_attent_talent.setVisibility(View.VISIBLE);
            }
            for (int i = AttentExpertlist.size() - 1; i >= 0; i--) {
                AuthorEntity authorEntity = AttentExpertlist.get(i);
                if (type == 0) {
                    View childAt = ll_attent_expert.getChildAt(i);
                    setSubViewData(childAt, authorEntity);
                    childAt.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    View childAt = ll_attent_talent.getChildAt(i);
                    setSubViewData(childAt, authorEntity);
                    childAt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //展示tag数据
    private void setTagView(List<ClassifyRows> tagslist) {
        if (tagslist != null && tagslist.size() > 0) {
            if (ll_attent_tags.getChildCount() == 0) {
                getTagView();
            }
            ll_attent_tags.setVisibility(View.VISIBLE);
            for (int i = tagslist.size() - 1; i >= 0; i--) {
                ClassifyRows adapterModel = tagslist.get(i);
                View childAt = ll_attent_tags.getChildAt(i);
                // Unlike the user rows, a missing row is skipped, so extra tags are ignored
                // instead of dereferenced.
                if (childAt != null) {
                    setSubTagViewData(childAt, adapterModel);
                    childAt.setVisibility(View.VISIBLE);
                }
            }
        } else if (mAttentTagDataPage != 1) {
            mAttentTagDataPage = 1;
            loadRecommdTagList(1);
        }
    }

    //展示专家数据
    private void setSubViewData(View childAt, final AuthorEntity authorEntity) {
        ImageView ask_expert_head = (ImageView) childAt.findViewById(R.id.ask_expert_head);
        ImageView ask_expert_v = (ImageView) childAt.findViewById(R.id.ask_expert_v);
        final ImageView iv_toAttent = (ImageView) childAt.findViewById(R.id.ask_expert_attention);
        TextView ask_expert_name = (TextView) childAt.findViewById(R.id.ask_expert_name);
        TextView ask_expert_value = (TextView) childAt.findViewById(R.id.ask_expert_value);

        new ImageMethods().setFaceImage(getContext(), ask_expert_head, authorEntity.getFace());
        // The badge is set only when is_expert is "1" and the trimmed level name is one of the
        // three known values. Otherwise the row keeps whatever badge it showed before.
        if (authorEntity.getIs_expert().equals("1")) {
            String expert_level_name = authorEntity.getExpert_level_name();
            if (expert_level_name != null && expert_level_name.trim().equals("expert")) {
                ask_expert_v.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_big));
            } else if (expert_level_name != null && expert_level_name.trim().equals("talent")) {
                ask_expert_v.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_big));
            } else if (expert_level_name != null && expert_level_name.trim().equals("enterprise")) {
                ask_expert_v.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_big));
            }
        }
        ask_expert_name.setText(authorEntity.getNickname());
        // For example, company "A" and position "B" show as "A · B".
        ask_expert_value.setText(authorEntity.getCompany() + " · " + authorEntity.getPosition());

        iv_toAttent.setVisibility(View.VISIBLE);
        // The icon shows followed if either flag marks the user as followed.
        if (!authorEntity.isSelect() && authorEntity.getHasAttention() != 1) {
            iv_toAttent.setImageResource(R.mipmap.follow);
        } else {
            iv_toAttent.setImageResource(R.mipmap.followed);
        }


        childAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) getContext(), authorEntity.getId());
            }
        });
        iv_toAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAttentExpert(iv_toAttent, authorEntity);
            }
        });
    }

    /**
     * The choice between delete and add rests on isSelect alone, while the icon also counts
     * getHasAttention. On success both flags are set, so the next tap goes the other way. On a
     * non-zero code the server message is shown and nothing changes.
     */
    private void toAttentExpert(final ImageView iv_toAttent, final AuthorEntity authorEntity) {
        final String urlMyFollow;
        Map<String, Object> map = new HashMap<>();
        map.put("userid", authorEntity.getId());

        if (authorEntity.isSelect()) {
            urlMyFollow = Url.logURL + "/v1/friend/delete" + new Url().getLoginUrl();
            new Myxhttp().Post(urlMyFollow, map, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Code code = new MyGson().Gson(result, Code.class);
                    if (code.getCode() == 0) {
                        authorEntity.setHasAttention(0);
                        authorEntity.setSelect(false);
                        // View.post queues the image change on the UI thread's message queue.
                        iv_toAttent.post(new Runnable() {
                            @Override
                            public void run() {
                                iv_toAttent.setImageResource(R.mipmap.follow);
                            }
                        });

                    } else {
                        Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            urlMyFollow = Url.logURL + "/v1/friend/add" + new Url().getLoginUrl();
            new Myxhttp().Post(urlMyFollow, map, new MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Code code = new MyGson().Gson(result, Code.class);
                    if (code.getCode() == 0) {
                        authorEntity.setHasAttention(1);
                        authorEntity.setSelect(true);
                        iv_toAttent.post(new Runnable() {
                            @Override
                            public void run() {
                                iv_toAttent.setImageResource(R.mipmap.followed);
                            }
                        });
                    } else {
                        Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    //展示tag数据
    private void setSubTagViewData(View childAt, final ClassifyRows adapterModel) {
        final ImageView iv_toAttent = (ImageView) childAt.findViewById(R.id.iv_tag_attention);
        TextView tvTagName = (TextView) childAt.findViewById(R.id.tv_tag_name);

        iv_toAttent.setVisibility(View.VISIBLE);
        if (adapterModel.getHasAttention() == 1) {
            iv_toAttent.setImageResource(R.mipmap.followed);
        } else {
            iv_toAttent.setImageResource(R.mipmap.follow);
        }
        tvTagName.setText(adapterModel.getName());
        childAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row opens the classify screen for this tag's id and name.
                ZDClassifyActivity.startActivity(adapterModel.getId(), adapterModel.getName(), getActivity());
            }
        });

        iv_toAttent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterModel.getHasAttention() == 1) {
                    deleteFollow(iv_toAttent, adapterModel);
                } else {
                    addFollow(iv_toAttent, adapterModel);
                }
            }
        });

    }

    private void addFollow(final ImageView iv_toAttent, final ClassifyRows adapterModel) {
        String urlMyFollow = Url.logURL + "/v1/attention/add" + new Url().getLoginUrl();
        //关注
        Map<String, Object> map = new HashMap<>();
        map.put("type", "classify");
        map.put("id", adapterModel.getId());
        new Myxhttp().Post(urlMyFollow, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    // The icon is changed through runOnUiThread; the model flag is set afterwards,
                    // so the next tap calls deleteFollow.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_toAttent.setImageResource(R.mipmap.followed);
                        }
                    });
                    adapterModel.setHasAttention(1);
                } else {
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the same type and id parameters as addFollow, but as a GET request, and on success
     * flips the icon and flag back to not followed.
     */
    private void deleteFollow(final ImageView iv_toAttent, final ClassifyRows adapterModel) {
        String urlMyFollow = Url.logURL + "/v1/attention/delete" + new Url().getLoginUrl();
        //取消关注
        Map<String, String> map = new HashMap<>();
        map.put("type", "classify");
        map.put("id", adapterModel.getId());

        new Myxhttp().Get(urlMyFollow, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_toAttent.setImageResource(R.mipmap.follow);
                        }
                    });
                    adapterModel.setHasAttention(0);
                } else {
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Adds exactly three invisible rows and only when the container is empty, so repeated calls
     * never stack rows. Rows stay invisible until setTagView fills them.
     */
    private void getTagView() {
        if (ll_attent_tags.getChildCount() == 0) {
            for (int i = 0; i < 3; i++) {
                RelativeLayout subViewItem = getTagViewItem();
                // The third row is the last one, so its divider is hidden.
                if (i == 2) {
                    View viewById = subViewItem.findViewById(R.id.view_line);
                    viewById.setVisibility(View.INVISIBLE);
                }
                subViewItem.setVisibility(View.INVISIBLE);
                ll_attent_tags.addView(subViewItem);
            }
        }
    }

    private RelativeLayout getTagViewItem() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the XML root's layout params, so width MATCH_PARENT
        // and height WRAP_CONTENT are set explicitly for the LinearLayout.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_attent_tag, null);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Builds five invisible rows in the container for type 0 or 1, and only if that container is
     * empty; any other type builds nothing.
     */
    private void getExpertTalentView(int type) {
        if (type == 0) {
            if (ll_attent_expert.getChildCount() == 0) {
                ll_attent_expert.removeAllViews();
                for (int i = 0; i < 5; i++) {
                    final RelativeLayout view = getExpertViewItem();
                    view.setVisibility(View.INVISIBLE);
                    if (ll_attent_expert.getChildCount() <= 5)
                        ll_attent_expert.addView(view);
                }
            }
        }

        if (type == 1) {
            if (ll_attent_talent.getChildCount() == 0) {
                ll_attent_talent.removeAllViews();
                for (int i = 0; i < 5; i++) {
                    final RelativeLayout view = getExpertViewItem();
                    view.setVisibility(View.INVISIBLE);
                    if (ll_attent_talent.getChildCount() <= 5)
                        ll_attent_talent.addView(view);
                }
            }
        }


    }

    private RelativeLayout getExpertViewItem() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_ask_expert, null);
        view.setLayoutParams(params);
        return view;
    }


}
