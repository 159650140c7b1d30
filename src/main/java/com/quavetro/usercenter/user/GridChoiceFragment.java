/*
 * Shows grid entries in a vertical RecyclerView, using the public orgList field that a caller must
 * assign before the view is created. In onViewCreated the layout manager is set first. Then, if
 * orgList is null, the hosting activity is finished with result code 101. Otherwise a
 * GridSwitchItemViewFactory adapter is filled with orgList and attached. In both branches the root
 * view is then wrapped with LoadSir and the content state is shown.
 */
package com.quavetro.usercenter.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kingja.loadsir.callback.Callback;
import com.quavetro.usercenter.R;
import com.quavetro.usercenter.databinding.GridChoiceLayoutBinding;
import com.quavetro.usercenter.user.adapter.GridSwitchItemViewFactory;
import com.zy.core.adapter.listener.ItemClickListener;
import com.zy.core.customview.ListItem;
import com.zy.core.fragment.MvvmTakePhotoFragment;
import com.zy.core.mvvm.UiAttachable;
import com.zy.core.state.LoadMoreLoadingState;
import com.zy.core.util.Logger;

import java.util.List;

@Route(path = "/usercenter/switch_fragment")
public class GridChoiceFragment extends MvvmTakePhotoFragment<GridChoiceLayoutBinding, UiAttachable> {

    private static final String TAG = "GridChoiceFragment";

    private GridSwitchItemViewFactory mAdapter;

    /**
     * Read only in onViewCreated, so it must be set before the view exists; assigning it later
     * does not change the list on screen.
     */
    public List<ListItem> orgList;

    @Override
    public Class<? extends Callback> getCustomLoading() {
        // Placeholder type that the base fragment's LoadSir setup uses for the loading state.
        return LoadMoreLoadingState.class;
    }

    @Override
    public UiAttachable getViewModel() {
        return null;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_center_grid_choice_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        viewDataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        if (orgList == null) {
            Logger.info(TAG, "网格信息不存在");
            // Result code 101 tells the caller that no grid list was available to show.
            getActivity().setResult(101);
            getActivity().finish();
        } else {
            Logger.info(TAG, "网格信息存在，开搞  11112222 >>> " + orgList.size());
            mAdapter = new GridSwitchItemViewFactory();
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClickListener(int position, ListItem model) {

                }
            }
            );
            // The adapter gets orgList itself, and its item click listener does nothing, so
            // selecting a row has no effect here.
            mAdapter.setItems(orgList);
            viewDataBinding.recyclerView.setAdapter(mAdapter);
        }
        // Runs in both branches, including after finish() was requested, so the view always gets
        // its load state before showContent.
        setLoadSir(viewDataBinding.getRoot());
        showContent();
    }
}
