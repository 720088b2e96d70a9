/*
 * Lets the user pick category tags from a three-column hierarchy. Column one holds top-level
 * categories (pid "0"), column two the children of the chosen top-level row, and column three the
 * children of the last tapped second-column row. loadTags fills each column by parent id, reading
 * first from a map shared with the application object and otherwise fetching from the server and
 * caching the reply. Picks from columns two and three go into secondSelectList, which
 * setSelectList mirrors into three chip TextViews and the enabled state of the next button.
 * onCreateView builds the adapters, onResume reads the arguments and restores preset tags, and the
 * final list goes to AskQuestionActivity or ListDetailActivity depending on the mode.
 */
package com.obtetix.mindcherish.fragment.ask;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.answer.AskQuestionActivity;
import com.obtetix.mindcherish.adapter.TagSelectAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.ClassifyBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 标签选择的Fragment
 */
@ContentView(R.layout.fragment_input_tag)
public class InputTagFragment extends NormalFragment {
    /**
     * 用于判断是筛选标签还是提问
     */
    public static int GET_NULL = 0;
    /**
     * GET_TYPE is filter mode, set when the "data" argument equals "get_tag"; GET_NULL is ask
     * mode. onEvent uses type to choose between setSure and setNext.
     */
    public static int GET_TYPE = 1;
    public int type = GET_NULL;

    /**
     * Assigned only in onCreateView when the host is ListDetailActivity; setSure and
     * setWithOutSave check the host type before using it.
     */
    ListDetailActivity activity = null;


    @ViewInject(R.id.input_tag_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.input_tag_easy1)
    private EasyRecyclerView easyFirst;
    @ViewInject(R.id.input_tag_easy2)
    private EasyRecyclerView easySecond;
    @ViewInject(R.id.input_tag_easy3)
    private EasyRecyclerView easyThird;
    @ViewInject(R.id.input_tag_text)
    private TextView tvText;
    @ViewInject(R.id.input_tag_next)
    private TextView tvNext;
    @ViewInject(R.id.input_tag_tag1)
    private TextView tvTag1;
    @ViewInject(R.id.input_tag_tag2)
    private TextView tvTag2;
    @ViewInject(R.id.input_tag_tag3)
    private TextView tvTag3;
    /**
     * Injected from the same id as tvText, so both fields refer to one TextView: initViews sets
     * hint text through this name and setSelectList toggles visibility through the other.
     */
    @ViewInject(R.id.input_tag_text)
    private TextView tvHint;
    private TagSelectAdapter adapterFirst, adapterSecond, adapterThird;
    /**
     * Reused scratch field: it holds first-column rows in the first click handler and
     * second-column rows in setTagClick.
     */
    private List<ClassifyRows> list;
    /**
     * Cache from parent id to child rows; when the application already holds a map this is that
     * same object, so entries outlive this fragment until onDestroy clears it.
     */
    private Map<String, List<ClassifyRows>> map;
    private List<TextView> tvList;
    /**
     * -1 means no top-level row is chosen yet; loadTags sets it to 0 when it auto-selects the
     * first top-level row.
     */
    private int firstSelectPosition = -1;//第一列被选中的位置，单选

    /**
     * Besides holding the restored tags, a non-null value acts as a flag: initViews will not add
     * the preset tags again, and setSelectList keeps next enabled even when the current selection
     * is empty.
     */
    List<ClassifyRows> oldSelectList;//用户返回时如果候选列表有值，则判断为用户没有进行任何选择，需要返回原选择
    // 已选择的标签
    private List<ClassifyRows> secondSelectList = new ArrayList<>();
    /**
     * "get_tag" switches to filter mode; any other value keeps ask mode.
     */
    private String data = "";//判断用户从哪里跳转过来
    /**
     * Comma-separated tag ids, split in initViews.
     */
    private String tags = "";//已选择的标签
    /**
     * "AskSections" and "Sections" pick specific hint texts; the value is also passed back to
     * ListDetailActivity with the result.
     */
    private String name = "";//调用方名称，用于区分提示文字和返回结果


    private RecyclerArrayAdapter.OnItemClickListener firstAdpaterItemClick = new RecyclerArrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            list = adapterFirst.getAllData();
            String id = null;
            String isSelect = null;
            //点击进行判断，防止产生空指针
            if (null != list && list.size() > position) {
                id = null != list.get(position).getId() ? list.get(position).getId() : null;
                isSelect = null != list.get(position).getIsSelect() ? list.get(position).getIsSelect() : null;
            }
            // Unmarks the previously chosen row so column one stays single-choice; tapping the row
            // that is already chosen returns early and reloads nothing.
            if (position != firstSelectPosition && firstSelectPosition != -1) {
                list.get(firstSelectPosition).setIsSelect("");
            } else if (position == firstSelectPosition) {
                //当前条目已经被选中则不再调用加载接口
                return;
            }
            // A flag that is empty or the literal string "null" counts as unselected; any other
            // value counts as selected.
            if (TextUtils.isEmpty(isSelect) || isSelect.equals("null")) {
                list.get(position).setIsSelect("select");
            }

            firstSelectPosition = position;
            adapterFirst.notifyDataSetChanged();
            // Column three is emptied because its rows belong to a second-column row of the
            // previous top-level category.
            adapterThird.clear();

            loadTags(id, adapterSecond);
        }
    };


    private RecyclerArrayAdapter.OnItemClickListener secondAdapterItemClick = new RecyclerArrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            String key = adapterSecond.getItem(position).getId();
            ClassifyRows classifyRows = adapterSecond.getItem(position);
            String isSelect = classifyRows.getIsSelect();
            if (TextUtils.isEmpty(isSelect) || isSelect.equals("null")) {
                // The cap counts picks from both columns, since both handlers share
                // secondSelectList.
                if (secondSelectList.size() >= 3) {
                    Toast.makeText(getContext(), "最多选择三个分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                classifyRows.setIsSelect("select");
                if (secondSelectList.size() == 0) {
                    secondSelectList.add(classifyRows);
                } else {
                    // Only the first entry is compared before the break: if its id matches, that
                    // entry moves to the end; otherwise the tapped row is appended. Example: [A]
                    // plus tap on B gives [A, B].
                    for (ClassifyRows rows : secondSelectList) {
                        if (rows.getId().equals(classifyRows.getId())) {
                            secondSelectList.remove(rows);
                            secondSelectList.add(classifyRows);

                        } else {
                            secondSelectList.add(classifyRows);

                        }
                        break;
                    }
                }
            } else {
                classifyRows.setIsSelect("");
                // Walks backwards so removing index i does not shift entries not yet checked;
                // every entry with the tapped id is removed.
                for (int i = secondSelectList.size() - 1; i >= 0; i--) {
                    if (secondSelectList.get(i).getId().equals(classifyRows.getId())) {
                        secondSelectList.remove(i);
                    }
                }
            }
            setSelectList(secondSelectList);
            adapterSecond.notifyDataSetChanged();

            // Column three is reloaded with the tapped row's children whether the tap selected or
            // deselected it.
            loadTags(key, adapterThird);
        }
    };

    /**
     * Same toggle rules and three-tag cap as column two, sharing secondSelectList, but loads no
     * deeper level.
     */
    private RecyclerArrayAdapter.OnItemClickListener thirdAdapterItemClick = new RecyclerArrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            ClassifyRows classifyRows = adapterThird.getItem(position);
            String isSelect = classifyRows.getIsSelect();
            if (TextUtils.isEmpty(isSelect) || isSelect.equals("null")) {
                if (secondSelectList.size() >= 3) {
                    Toast.makeText(getContext(), R.string.at_most_three_tag, Toast.LENGTH_SHORT).show();
                    return;
                }
                classifyRows.setIsSelect("select");
                if (secondSelectList.size() == 0) {
                    secondSelectList.add(classifyRows);
                } else {
                    for (ClassifyRows rows : secondSelectList) {
                        if (rows.getId().equals(classifyRows.getId())) {
                            secondSelectList.remove(rows);
                            secondSelectList.add(classifyRows);

                        } else {
                            secondSelectList.add(classifyRows);

                        }
                        break;
                    }
                }
            } else {
                classifyRows.setIsSelect("");
                for (int i = secondSelectList.size() - 1; i >= 0; i--) {
                    if (secondSelectList.get(i).getId().equals(classifyRows.getId())) {
                        secondSelectList.remove(i);
                    }
                }
            }
            setSelectList(secondSelectList);
            adapterThird.notifyDataSetChanged();
        }
    };

    /**
     * Default navigation action; initViews replaces it with backWhenNullClick when preset tags
     * were restored.
     */
    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().onBackPressed();
        }
    };
    /**
     * Returns the selection to ListDetailActivity through setWithOutSave instead of leaving
     * through the activity's back handling.
     */
    private View.OnClickListener backWhenNullClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            setWithOutSave();
        }
    };

    //防止空指针
    private List<ClassifyRows> getListByPid(String pid) {
        // Null means the map is unset or pid is not cached, and loadTags then fetches. A cached
        // empty list (server code 2) is non-null, so that pid is not requested again.
        List<ClassifyRows> list = null;
        if (map != null) {
            list = map.get(pid);
        }

        return list;
    }

    /**
     * 初始化一些东西，判断用户是从哪里来提问还是筛选
     *
     */
    private void initViews() {
        //获取传入参数为了判断是从哪里来的
        Bundle bundle = getArguments();
        // Without arguments nothing here changes: the fragment stays in ask mode and the hint
        // keeps its layout text.
        if (null != bundle) {
            data = bundle.getString("data");
            tags = bundle.getString("tags");
            name = bundle.getString("name");
            // Next starts enabled only when preset tags were passed.
            if (!TextUtils.isEmpty(tags)) {
                if (null != tvNext) {
                    tvNext.setEnabled(true);
                }
            } else {
                if (null != tvNext) {
                    tvNext.setEnabled(false);
                }
            }
            //筛选是get_tag
            if (data.equals("get_tag")) {
                // Filter mode changes the title, button label and navigation icon, and points the
                // next button at setSure.
                type = GET_TYPE;
                toolbar.setTitle("筛选");
                tvNext.setText("确定");
                toolbar.setNavigationIcon(getActivity().getResources().getDrawable(R.mipmap.clear_black_icon));
                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setSure();
                    }
                });
            } else {
                type = GET_NULL;
            }
            //判断是否是从已选过状态来的
            if (null == tags || tags.isEmpty()) {
                // The hint shows only when no tags were preset.
                tvHint.setVisibility(View.VISIBLE);
                if (name.equals("AskSections")) {
                    tvHint.setText("选择领域精确筛选问答（1-3个）");
                } else if (name.equals("Sections")) {
                    tvHint.setText("选择领域精确筛选智咖（1-3个）");
                } else {
                    tvHint.setText("选择领域精确筛选");
                }

            } else {
                tvHint.setVisibility(View.GONE);
                //此时，将已有标签设置为已选择状态
                String[] strs = tags.split(",");
                HashMap<String, String> tagMap = MindApplication.getInstance().getResotedMap();
                ClassifyRows c;
                for (String id : strs) {
                    c = new ClassifyRows();
                    c.setId(id);
                    c.setName(tagMap.get(id));
                    c.setIsSelect("select");
                    // Guarded by oldSelectList being null, so later resumes do not add the preset
                    // tags a second time.
                    if (null != secondSelectList && null == oldSelectList) {
                        secondSelectList.add(c);
                    }
                }
                if (null != secondSelectList && secondSelectList.size() > 0 && null == oldSelectList) {
                    // The snapshot is taken before setSelectList runs, so oldSelectList is already
                    // set when the chips are drawn.
                    saveOldSelevtList(secondSelectList);
                    setSelectList(secondSelectList);
                }
                // Closing now hands back the selection, falling back to the preset tags if
                // everything was deselected.
                toolbar.setNavigationOnClickListener(backWhenNullClick);

            }
        }


    }

    private void loadTags(final String pid, final TagSelectAdapter adapter) {

        // A cache hit fills the adapter synchronously and skips onFinished, so auto-selection of
        // the first top-level row and re-marking of picked rows happen only after a network load.
        List<ClassifyRows> list = getListByPid(pid);
        if (null != list) {
            adapter.clear();
            adapter.addAll(list);
        } else {
            // Child rows are requested with the parent id as the "pid" query parameter.
            String url = Url.logURL + "/v1/expertclassify/lists" + new Url().getLoginUrl();
            Map<String, String> map = new HashMap<>();
            map.put("pid", pid);
            new Myxhttp().Get(url, map, new MyCallBack<String>() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // onFinished runs after success or failure; rows whose ids are already in
                    // secondSelectList are marked, so restored or earlier picks show as selected
                    // in the freshly loaded column.
                    if (secondSelectList != null && secondSelectList.size() > 0) {
                        List<ClassifyRows> list = adapter.getAllData();
                        for (ClassifyRows rows : list) {
                            for (ClassifyRows rows1 : secondSelectList) {
                                if (rows.getId().equals(rows1.getId())) {
                                    rows.setIsSelect("select");
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // For the top-level load, the first row is selected and its children loaded
                    // into column two, as a tap on it would do.
                    if (pid.equals("0") && adapter.getCount() > 0) {
                        String thisId = adapter.getItem(0).getId();
                        adapter.getItem(0).setIsSelect("select");
                        firstSelectPosition = 0;
                        loadTags(thisId, adapterSecond);
                    }

                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    ClassifyBean bean = new MyGson().Gson(result, ClassifyBean.class);
                    // Code 0 fills the adapter and caches the rows; code 2 means no children and
                    // caches an empty list; other codes leave both adapter and cache untouched.
                    if (bean.getCode() == 0) {
                        adapter.clear();
                        adapter.addAll(bean.getData().getRows());
                        setListByPid(pid, bean.getData().getRows());
                    }else if(bean.getCode() == 2){
                        //没有更多
                        adapter.clear();
                        setListByPid(pid, new ArrayList<ClassifyRows>());
                    }
                }
            });
        }
    }

    @Event({R.id.input_tag_next, R.id.input_tag_tag1, R.id.input_tag_tag2, R.id.input_tag_tag3})
    private void onEvent(View view) {
        int i = -1;
        switch (view.getId()) {
            case R.id.input_tag_next:
                // Next acts only while enabled, which setSelectList and initViews control.
                if (tvNext.isEnabled()) {
                    if(type==GET_TYPE){
                        setSure();
                    }else{
                        setNext();
                    }

                }
                break;
            // Chip taps map to indexes 0 to 2, matching the order of tvList and secondSelectList.
            case R.id.input_tag_tag1:
                i = 0;
                break;

            case R.id.input_tag_tag2:
                i = 1;
                break;
            case R.id.input_tag_tag3:
                i = 2;
                break;
        }

        if (i >= 0) {
            setTagClick(i);
        }
        // Runs for next taps as well as chip taps.
        NormalUtils.HideKeyboard(view);
    }

    //隐藏显示该名称的已选标签
    private void removeName(String name) {

        // Hides every visible chip whose text equals the given name.
        for (TextView tv : tvList) {
            if (tv.getVisibility() == View.VISIBLE && tv.getText() != null) {
                if (tv.getText().toString().equals(name)) {
                    tv.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * 用户返回时如果候选列表有值，则判断为用户没有进行任何选择，需要返回原选择
     */
    private void saveOldSelevtList(List<ClassifyRows> selectList) {
        // Copies the references into a new list, so later adds and removes on secondSelectList do
        // not change the snapshot; the row objects are shared, so flag changes show in both. Null
        // or empty input leaves oldSelectList as it was.
        if (null != selectList && selectList.size() > 0) {
            oldSelectList = new ArrayList<ClassifyRows>();
            for (ClassifyRows rows : selectList) {
                oldSelectList.add(rows);
            }
        }
    }

    private void setEasy() {
        easyFirst.setLayoutManager(new LinearLayoutManager(getContext()));
        easySecond.setLayoutManager(new LinearLayoutManager(getContext()));
        easyThird.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each column's adapter gets its own type value through setType.
        adapterFirst = new TagSelectAdapter(getActivity());
        adapterFirst.setType(10);

        adapterSecond = new TagSelectAdapter(getActivity());
        adapterSecond.setType(20);

        adapterThird = new TagSelectAdapter(getActivity());
        adapterThird.setType(30);

        adapterFirst.setOnItemClickListener(firstAdpaterItemClick);
        adapterSecond.setOnItemClickListener(secondAdapterItemClick);
        // For a new fragment the map field is still unassigned here, so the top-level rows are
        // always fetched, and onFinished then auto-selects the first one.
        loadTags("0", adapterFirst);
        //从全局缓存中读取已加载的标签数据
        map = MindApplication.getInstance().getMap();
        if (null == map) {
            map = new HashMap<>();
        }
        easyFirst.setAdapter(adapterFirst);
        easySecond.setAdapter(adapterSecond);
        easyThird.setAdapter(adapterThird);
        // Column three gets a fixed footer with a 54dp-high centered note.
        adapterThird.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPUtils.dip2px(getContext(), 54)));
                textView.setText(R.string.notes_this_column_can_not_select);
                textView.setTextSize(12);
                textView.setTextColor(getResources().getColor(R.color.black25));
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        adapterThird.setOnItemClickListener(thirdAdapterItemClick);

    }

    /**
     * 缓存数据到全局变量中
     */
    private void setListByPid(String pid, List<ClassifyRows> rows) {

        // Written back to the application so other fragment instances reuse the fetched rows.
        map.put(pid, rows);
        MindApplication.getInstance().setMap(map);
    }

    private void setNext() {
        // Needs at least one tag before handing the list to AskQuestionActivity and calling
        // setTag("ask").
        if (secondSelectList.size() > 0) {
            ((AskQuestionActivity) getActivity()).setSelectList(secondSelectList);
            ((AskQuestionActivity) getActivity()).setTag("ask");
        } else {
            Toast.makeText(getContext(),  R.string.at_least_one_tag, Toast.LENGTH_SHORT).show();
        }
    }

    private void setSelectList(List<ClassifyRows> list) {
        // With an empty selection, next is disabled only if there is no snapshot of preset tags,
        // so in filter mode an emptied selection can still be confirmed and setWithOutSave falls
        // back to the snapshot.
        if (list.isEmpty() || list.size() == 0) {
            if (null == oldSelectList) {
                tvNext.setTextColor(getResources().getColor(R.color.PrimaryCant));
                tvNext.setClickable(false);
                tvNext.setEnabled(false);
            }
            tvText.setVisibility(View.VISIBLE);
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
            return;
        }
        tvNext.setTextColor(getResources().getColor(R.color.Primary));
        tvNext.setClickable(true);
        tvNext.setEnabled(true);

        tvText.setVisibility(View.GONE);
        // Chips show at most the first three entries; any further entries, which preset arguments
        // could supply, have no chip.
        for (int i = 0; i < 3; i++) {
            if (list.size() > i) {
                tvList.get(i).setText(list.get(i).getName());
                tvList.get(i).setVisibility(View.VISIBLE);
            } else {
                tvList.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void setSure() {
        // Only a ListDetailActivity host receives the result, together with name.
        if (getActivity() instanceof ListDetailActivity) {

            activity.setSelectList(secondSelectList, name);
        }
    }

    private void setTagClick(int posistion) {
        // Unmarks the matching rows in column two only; the entry at the chip index is then
        // removed. Chips are visible only for existing entries, so the index is in range when
        // reached from a chip tap.
        list = adapterSecond.getAllData();
        for (ClassifyRows rows : list) {
            if (rows.getId().equals(secondSelectList.get(posistion).getId())) {
                if (rows.getId().equals(secondSelectList.get(posistion).getId())) {
                    rows.setIsSelect("");
                }
            }
        }
        adapterSecond.notifyDataSetChanged();
        secondSelectList.remove(posistion);
        setSelectList(secondSelectList);
    }

    private void setTags() {
        // The order here fixes which chip index maps to which entry in setSelectList and onEvent.
        tvList = new ArrayList<>();
        tvList.add(tvTag1);
        tvList.add(tvTag2);
        tvList.add(tvTag3);
    }

    private void setWithOutSave() {
        if (getActivity() instanceof ListDetailActivity) {
            //如果没有选择，返回原来的
            if (secondSelectList.size() == 0) {
                if (null != oldSelectList && oldSelectList.size() > 0) {
                    activity.setSelectList(oldSelectList, name);
                } else {
                    activity.setSelectList(secondSelectList, name);
                }

            } else {
                activity.setSelectList(secondSelectList, name);
            }
        }
    }

    /**
     * Lets the host activity route its back press here, giving the same result as the navigation
     * button.
     */
    public void onBackPressed() {

        setWithOutSave();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must happen first, since every field used below is filled by it.
        View view = x.view().inject(this, inflater, container);

        if (getActivity() instanceof AskQuestionActivity) {
            ((AskQuestionActivity) getActivity()).setSupportActionBar(toolbar);
        } else if (getActivity() instanceof ListDetailActivity) {
            ((ListDetailActivity) getActivity()).setSupportActionBar(toolbar);
            activity = (ListDetailActivity) getActivity();
        }

        toolbar.setNavigationOnClickListener(backClick);
        setHasOptionsMenu(true);
        // setEasy starts the first load; setTags only builds tvList, which setSelectList needs
        // before it is called from onResume.
        setEasy();
        setTags();
        return view;
    }

    @Override
    public void onDestroy() {
        // When the map came from the application, this clears the shared cache as well, so later
        // instances fetch again.
        map.clear();
        adapterFirst.clear();
        adapterSecond.clear();
        adapterThird.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once. Arguments are read each time; the restored tags are
        // applied only the first time, while oldSelectList is still null.
        initViews();
    }
}
