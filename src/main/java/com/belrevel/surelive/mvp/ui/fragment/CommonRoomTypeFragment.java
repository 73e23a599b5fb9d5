/*
 * Lists the live rooms of one room type inside a lazily loaded fragment that also serves as its
 * own RoomPresenter view, with the type and a page value read from the arguments. Reloads come
 * from onRoomTypeChanged, a delayed onLazyLoad or load-more, and all of them land in showRoomList.
 * There isRefreshing decides whether rows are replaced or appended, and loadOffset tracks paging.
 * An empty or failed first page hides the list and tells the parent RoomFragment, and when the
 * page value is 1 each list result is followed by a page-ready callback.
 */
package com.belrevel.surelive.mvp.ui.fragment;

import android.os.Bundle;
import android.support.rastermill.WebpSequenceDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belrevel.common.base.LazyBaseFragment;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.loading.LoadingFrameLayout;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.EnterRoomProto;
import com.belrevel.surelive.LoadingDialogUtils;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.R;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.RoomCallbacks;
import com.belrevel.surelive.LoveBellContract;
import com.belrevel.surelive.RoomListModel;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.presenter.RoomPresenter;
import com.belrevel.surelive.mvp.ui.activity.MainActivity;
import com.belrevel.surelive.mvp.ui.adapter.CommonRoomTypeAdapter;

import java.util.List;

public class CommonRoomTypeFragment extends LazyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,LoveBellContract.LoveBellView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingFrameLayout loadingFrameLayout;

    private CommonRoomTypeAdapter roomAdapter;
    /**
     * Room type from the arguments; -1 keeps load-more off after a refresh.
     */
    private int roomType;
    /**
     * Page value from the arguments; 1 is passed to the adapter as a true flag and also enables
     * the page-ready callback.
     */
    private int roomPage;
    /**
     * True while the next list result should replace the rows; only onLoadMoreRequested sets it
     * false, and each reload path sets it back.
     */
    private boolean isRefreshing = true;
    /**
     * Offset sent with each list request: 0 on every reload, plus 10 per load-more, so the second
     * load-more asks from 20.
     */
    private int loadOffset;
    private RoomListModel roomListModel;
    private PageListener pageListener;

    @Override
    protected BasePresenter createPresenter() {
        return  createRoomPresenter();
    }

    /**
     * Receives the shared RoomListModel after a result for page 1 has been posted to the list
     * view.
     */
    public interface PageListener{
        void onPageReady(RoomListModel listModel);
    }

    /**
     * initView reads type and page back under these same keys, so the two must change together.
     */
    public static CommonRoomTypeFragment newInstance(int type, int page) {
        CommonRoomTypeFragment fragment = new CommonRoomTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_dynamic_type", type);
        bundle.putInt("bundle_dynamic_page", page);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_room_type;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            roomType = getArguments().getInt("bundle_dynamic_type");
            roomPage = getArguments().getInt("bundle_dynamic_page");
        }

        loadingFrameLayout.setEmptyView(R.drawable.default_live, "暂无主播开播，去其他分类看看吧");
        roomListModel = new RoomListModel();
        roomListModel.attach(this);

        roomAdapter = new CommonRoomTypeAdapter(getActivity(),roomPage == 1);
        CustomManager layoutManger = new CustomManager(getHostContext());
        layoutManger.isAutoMeasureEnabled();
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setAdapter(roomAdapter);
        ((RoomPresenter) presenter).loadRoomData(roomType);

        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entity is taken from the adapter data by position, and its room id
                // goes to enterLiveRoom.
                enterLiveRoom(((RoomInfoEntity) roomAdapter.getData().get(position)).getRoomId());


            }
        });

        // Load-more starts off; the first non-empty refresh turns it on unless the type is -1.
        setLoadMoreEnabled(false);
    }

    /**
     * The listener is attached only when enabling; disabling just clears the adapter flag.
     */
    private void setLoadMoreEnabled(boolean value){
        roomAdapter.setEnableLoadMore(value);
        if(value){
            roomAdapter.setOnLoadMoreListener(this,recyclerView);
        }
    }

    public void scrollToTop(){
        if(recyclerView != null){
            recyclerView.scrollToPosition(0);
        }
    }

    private void enterLiveRoom(String roomId){
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).enterRoom(roomId,"",3);
        }
    }

    /**
     * Returns early before the presenter exists or when the change targets a different type, so
     * only the matching fragment reloads.
     */
    public void onRoomTypeChanged(int roomType) {
        if (presenter == null) {
            return;
        }
        if (this.roomType != roomType) {
            return;
        }
        refreshRoomList();
    }

    /**
     * 切换房间刷新列表
     */
    private void refreshRoomList(){
        // Paging is reset before the request so that showRoomList treats the result as a fresh
        // first page.
        isRefreshing = true;
        loadOffset = 0;
        if(roomAdapter != null){
            roomAdapter.init();
        }
        ((RoomPresenter) presenter).loadRoomList(UserSession.getUserId(),roomType,loadOffset);
    }

    @Override
    public void showBanners(List<RoomBanner> list) {

    }

    @Override
    public void showRoomTypes(List<RoomType> list) {

    }

    @Override
    public void showTypeRooms(List<RoomInfoEntity> list) {
        if(list.size() != 0){
            loadingFrameLayout.setState(5);
            roomAdapter.appendRooms(list);
        }
    }
    /**
     * 切换到房间重新拉下直播状态
     */

    @Override
    protected void onLazyLoad() {
        // Reloads only when the view exists and MainActivity is in the foreground; the request
        // runs one second later and checks the presenter again at that point.
        if(recyclerView != null && MainActivity.isForeground){
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(presenter != null){
                        isRefreshing = true;
                        loadOffset = 0;
                        roomAdapter.loadMoreEnd(false);
                        ((RoomPresenter) presenter).loadRoomList(UserSession.getUserId(),roomType,0);
                    }
                }
            },1000);
        }
    }

    public void setPageListener(PageListener listener){
        this.pageListener = listener;
    }

    /**
     * 房间信息列表
     */
    @Override
    public void showRoomList(List<RoomInfoEntity> list) {
        Logger.e("---------------getFunRoomListSuccess");
        roomAdapter.loadMoreComplete();
        // An empty refresh shows state 4, hides the list, notifies the parent and clears the rows;
        // an empty load-more only marks the end.
        if(list == null || list.size() == 0){
            //没有更多数据了
            if(isRefreshing){
                //第一页就为空
                loadingFrameLayout.setState(4);
                recyclerView.setVisibility(View.GONE);
                notifyParentEmpty();
                roomAdapter.getData().clear();
                roomAdapter.notifyDataSetChanged();
            }else{
                roomAdapter.loadMoreEnd(true);
            }
        }else{
            // A non-empty refresh shows state 5, clears old rows and enables load-more unless the
            // type is -1; the rows are then appended in both cases.
            if(isRefreshing){
                loadingFrameLayout.setState(5);
                recyclerView.setVisibility(View.VISIBLE);
                roomAdapter.getData().clear();
                roomAdapter.notifyDataSetChanged();
                if (roomType != -1) {
                    setLoadMoreEnabled(true);
                }
            }
            roomAdapter.appendRooms(list);
        }
        // The count is read in a posted Runnable, after the rows above have been appended.
        if(roomPage == 1){
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    notifyPageLoaded(roomAdapter.getData().size());
                }
            });
        }
    }

    private void notifyPageLoaded(int count) {
        if (pageListener != null) {
            // A count of 0 or 1 passes 0 to update, and larger counts pass 1; for example, 5 rooms
            // give 1. Nothing happens without a listener.
            roomListModel.update(roomAdapter.getContentView(), count <= 1 ? 0 : 1);
            pageListener.onPageReady(roomListModel);
        }
    }

    @Override
    public void showRankList(List<List<LiveRankInfoEntity>> list) {

    }

    public void onLiveRankResult(EnterRoomProto.LiveRankCallback liveRankCallback) {

    }


    public void onMatchingResult(MatchingProto.ResponseStatus responseStatus) {
    }

    public void onEnterRoomStart() {
        if (!isActivityFinished(getActivity())) {
            LoadingDialogUtils.show(getActivity());
            LoadingDialogUtils.setMessage("正在进入直播间，请耐心等候");
        }
    }

    public void onRoomCallback(RoomCallbacks.RoomCallback roomCallback) {

    }
    @Override
    public void showRoomListError() {
        // Any error turns load-more off. With no rows, a refresh shows state 3 and hides the list,
        // while a load-more marks the end; rows already loaded stay visible in state 5.
        setLoadMoreEnabled(false);
        if(roomAdapter.getData().size() == 0){
            if(isRefreshing){
                loadingFrameLayout.setState(3);
                recyclerView.setVisibility(View.GONE);
                notifyParentEmpty();
                roomAdapter.getData().clear();
                roomAdapter.notifyDataSetChanged();
            }else{
                roomAdapter.loadMoreEnd(true);
            }
        }else{
            loadingFrameLayout.setState(5);
            recyclerView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showRoomUsers(UserProto.UserListResponse response) {
    }

    @Override
    public void onUserInfoLoaded(RoomProto.RoomUserIdsResponse response) {
    }

    @Override
    public void showWebpAnimation(WebpSequenceDrawable drawable) {
    }

    /**
     * The parent fragment is cast to RoomFragment, so this fragment must be nested in one whenever
     * an empty or failed first page arrives.
     */
    public void notifyParentEmpty(){
        ((RoomFragment)getParentFragment()).onChildListEmpty();
    }
    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Each request asks for the next 10 rows, and its result is appended rather than replacing
        // the list.
        loadOffset += 10;
        isRefreshing = false;
        ((RoomPresenter) presenter).loadRoomList(UserSession.getUserId(),roomType,loadOffset);
    }


    protected RoomPresenter createRoomPresenter(){
        return new RoomPresenter(this);
    }


}
