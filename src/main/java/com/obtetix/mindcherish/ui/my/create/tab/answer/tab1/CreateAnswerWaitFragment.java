/*
 * Shows the paged list of questions waiting for an answer and lets the user answer a question or
 * refuse it with a reason. initView reads the URL, builds the adapter and requests page 1. Only
 * then does it attach the listeners, because that step needs the adapter. Pull-to-refresh and
 * load-more change page and the adapter's refresh flag. The presenter's later setData, setNoMore
 * or setError call reads both to decide whether to replace, append or clear the rows and which
 * empty state to show. The refuse dialog keeps the chosen reason in refuseType and textRefuse,
 * sends it on confirm, and resets both after a successful refusal.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerWaitBean;
import com.obtetix.mindcherish.ui.adapter.CreateAnswerWaitAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CreateAnswerWaitFragment extends BaseFragmentV4<CreateAnswerWaitPresenter> implements CreateAnswerWaitContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    private CreateAnswerWaitAdapter adapter;
    /**
     * Page number sent with each request, starting at 1; onRefresh sets it back to 1 and
     * onLoadMore adds 1.
     */
    private int page = 1;
    private int limit = 10;
    private String url = "";
    private List<CreateAnswerWaitBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    private String exchangePhone = "0";
    /**
     * 1 to 4 for the preset reasons, and -1 when the custom option refuse_rb_5 is checked.
     */
    private int refuseType = 1;
    /**
     * Reason text sent with a refusal: the label of the checked button, or the typed text while
     * refuseType is -1.
     */
    private String textRefuse = "";

    private void initIntent() {
        Bundle bundle = getArguments();
        if(bundle != null){
            url = bundle.getString("url");
        }
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The header and adapter are created only on the first call, so running initAdapter again
        // does not add a second header.
        if (adapter == null) {
            View headerWaitView = getLayoutInflater().inflate(R.layout.header_create_answer_wait, null);

            irc.addHeaderView(headerWaitView);

            adapter = new CreateAnswerWaitAdapter(getActivity(), rowsBeanList, "1");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     * Requests the page currently stored in page; does nothing if no presenter is attached.
     */
    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(url, page);
        }
    }

    private void initPresenterRefuseAnswer(String textRefuse, int refuseType, String id) {
        if (getPresenter() != null) {
            getPresenter().requestPresenterRefuseAnswerData(textRefuse, refuseType, id);
        }
    }

    public static CreateAnswerWaitFragment newInstance(String url) {
        CreateAnswerWaitFragment f = new CreateAnswerWaitFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        f.setArguments(b);
        return f;
    }
    // adapter中的item点击, 来直接回答问题
    private void initListener() {
        // Must run after initAdapter, because setListener needs the adapter; this fragment handles
        // both the refresh and the load-more callbacks.
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        adapter.setListener(new CreateAnswerWaitAdapter.CreateClickListener() {
            @Override
            public void setAnswerNowClick(String qid, String title, int index) {
                // Opens the answer screen with the question id, title and row index; the remaining
                // arguments are passed as null.
                SkipHelper.skipZDAnswerTextActivity(getActivity(), qid, title, index, null, null, null, null);
            }

            @Override
            public void setRefuseClick(String id, int index) {
                showRefuseAnswerDialog(id);
            }
            @Override
            public void setShowDialogClick() {
                // Passes only the description text, with empty strings in the other text slots and
                // the value 3.
                CreateHelper.showAnswerExpireWarmDialog(
                        getActivity(),
                        "",
                        getResources().getString(R.string.create_answer_wait_warm_desc),
                        "",
                        3);
            }
        });

    }
    /**
     * Each call resets the reason to type 1 with empty text, so a choice made in an earlier,
     * closed dialog is not carried over.
     */
    private void showRefuseAnswerDialog(final String id) {
        refuseType = 1;
        textRefuse = "";
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.choice_refuse_reason));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_refusechoice, null);

        RadioGroup message = (RadioGroup) view.findViewById(R.id.refuse_rg);
        EditText refuse_reason = (EditText) view.findViewById(R.id.refuse_edit);

        // Tapping the text box checks the custom option, which sets refuseType to -1 so that typed
        // text is kept.
        refuse_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message.check(R.id.refuse_rb_5);
            }
        });
        refuse_reason.clearFocus();
        refuse_reason.setSelected(false);
        refuse_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text is copied only while the custom option is checked; with a preset
                // checked, the edit box is ignored.
                if (refuseType == -1) {
                    textRefuse = editable.toString();
                }
            }
        });
        message.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.refuse_rb_1:
                        refuseType = 1;
                        break;
                    case R.id.refuse_rb_2:
                        refuseType = 2;
                        break;
                    case R.id.refuse_rb_3:
                        refuseType = 3;
                        break;
                    case R.id.refuse_rb_4:
                        refuseType = 4;
                        break;
                    case R.id.refuse_rb_5:
                        refuseType = -1;
                        break;
                    default:
                        break;
                }
                // Every change of the checked button overwrites textRefuse with that button's
                // label, the custom option included; typed text replaces it only after the next
                // edit.
                textRefuse = rb.getText().toString();
            }
        });

        builder.setMessageView(view);

        builder.setPositiveButton(getContext().getString(R.string.sure),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A custom reason with empty text shows a prompt and sends nothing. The
                        // dialog closes in both branches, so the user has to open it again to
                        // retry.
                        if (refuseType == -1 && TextUtils.isEmpty(textRefuse)) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.please_input_refuse_reason), Toast.LENGTH_SHORT).show();
                        }else {
                            initPresenterRefuseAnswer(textRefuse, refuseType, id);
                        }

                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getContext().getString(R.string.cancel),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with both codes equal to 1 reloads the list from page 1; any other result
        // is ignored.
        if (resultCode == 1 && requestCode == 1) {
            irc.setRefreshEnabled(true);
            onRefresh();
        }
    }

    @Override
    public void onLoadMore(View view) {
        if (adapter != null) {
            // Clearing the refresh flag makes setData append the next rows instead of replacing
            // the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page is increased before the request; for example, after the first load it goes from 1
        // to 2.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Setting the flag makes setData replace the rows; page goes back to 1 and the footer
            // is hidden so an old load-more state does not stay on screen.
            adapter.getPageBean().setRefresh(true);
        }
        irc.scrollToPosition(0);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<CreateAnswerWaitBean.DataBean.RowsBean> rowsBeans) {
        // Non-empty results replace the rows when the refresh flag is set and are appended
        // otherwise. An empty result clears the list only on page 1 and keeps rows from earlier
        // pages. Example: a refresh that returns no rows on page 1 empties the adapter, and the
        // size check below then shows the empty state.
        if (rowsBeans != null && rowsBeans.size() > 0) {
            limit += 10;

            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(rowsBeans);
            } else {
                if (rowsBeans.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(rowsBeans);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }

        } else {
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The empty or content state depends on the adapter's row count after the update, not on
        // the size of this response.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false,
                    getActivity(),
                    "",
                    "success_request",
                    "answer",
                    "",
                    irc
            );
        } else {
            RecyclerHelper.setSuccessOrFailure(true,
                    getActivity(),
                    "",
                    "success_request",
                    "answer",
                    "",
                    irc
            );
        }

    }

    @Override
    public void setError(String msg) {
        // On error the spinner stops and every row is cleared, including rows from earlier pages,
        // before the error state with msg is shown.
        irc.setRefreshing(false);
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false,
                getActivity(),
                msg,
                "error_request",
                "answer",
                "",
                irc
        );
    }

    @Override
    public void setNoMore(String msg) {
        // After page 1 the loaded rows stay and only further loading is switched off, with a fixed
        // no-more toast when msg is non-empty; on page 1 the list is emptied and the no-more state
        // is shown.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }

            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false,
                    getActivity(),
                    "",
                    "no_more_request",
                    "answer",
                    "",
                    irc
            );
            irc.setRefreshEnabled(true);
        }
    }

    @Override
    public void setRefuseAnswerData(String msg) {
        // After a successful refusal the dialog state goes back to its defaults and the adapter
        // refreshes its data through setRefreshData; then the server message is shown.
        textRefuse = "";
        refuseType = 1;
        adapter.setRefreshData();
        Toast.makeText(getContext(),
                msg,
                Toast.LENGTH_SHORT).show();
    }
}
