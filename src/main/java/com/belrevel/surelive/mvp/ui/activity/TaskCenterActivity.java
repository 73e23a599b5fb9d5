/*
 * Runs a task-center screen whose whole page is one RecyclerView: a single placeholder row carries
 * a header with a coin balance, a seven-slot sign-in strip and a list of newbie tasks. initView
 * builds that header, adds a scroll listener that fades the title bar, and asks the presenter for
 * user info, the sign list and the task list. The presenter answers through showSignList,
 * showTaskList and updateWallet. Taps on sign slots go through handleSignClick, which calls signIn
 * or shows a toast. Task taps either open an edit screen directly or go to the presenter, which
 * opens the target via openTarget or openLiveRoom. Completed tasks arrive as DynamicPublishedEvent
 * on the main thread and are marked with reachNum -1, the value every check here treats as
 * finished.
 */
package com.belrevel.surelive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.belrevel.common.base.BaseActivity;
import com.belrevel.common.base.adapter.BaseQuickAdapter;
import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.common.widget.CommonDialog;
import com.belrevel.surelive.R;
import com.belrevel.surelive.TaskCenterContract;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.RabbitRuleDialog;
import com.belrevel.surelive.app.CustomManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.SignEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TaskEntity;
import com.belrevel.surelive.mvp.presenter.TaskCenterPresenter;
import com.belrevel.surelive.mvp.ui.activity.chat.ChatActivity;
import com.belrevel.surelive.RoomEnterHelper;
import com.belrevel.surelive.mvp.ui.adapter.NewTaskAdapter;
import com.belrevel.surelive.mvp.ui.adapter.NullAdapter;
import com.belrevel.surelive.mvp.ui.adapter.SignTaskAdapter;
import com.belrevel.surelive.TaskRewardProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.RabbitRefreshEvent;
import com.belrevel.surelive.DynamicPublishedEvent;
import com.belrevel.surelive.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterActivity extends BaseActivity implements TaskCenterContract.TaskCenterView {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recycler_view)
    RecyclerView rootRecyclerView;

    private RabbitRuleDialog ruleDialog;

    /**
     * Header views below are looked up in createHeaderView rather than bound, because they live in
     * the inflated header and not in the activity layout.
     */
    private View rabbitLayout;

    private View signLayout;

    private View taskLayout;

    RecyclerView signRecyclerView;

    View signLastLayout;

    View signedIcon;

    RecyclerView newTaskRecyclerView;

    // 钱包统计信息
    TextView walletCountText;

    // 任务统计信息
    TextView taskCountText;

    /**
     * Last entry of the sign list; its award is what signIn receives when the seventh slot, index
     * 6, is claimed.
     */
    private SignEntity bigRewardSign;

    private SignTaskAdapter signTaskAdapter;

    private NewTaskAdapter newTaskAdapter;

    /**
     * Scroll distance over which the title bar fades in; with 10, a scrollY of 5 gives alpha 127.
     */
    private int fadeDistance = 10;
    /**
     * Running sum of every dy reported, used as the distance from the top of the list.
     */
    private int scrollY = 0;

    // 任务类型 ：1-编辑资料，2-发布动态，3-发送私信，4-查看他人资料，5-进入房间
    private final int taskTypeEditInfo = 1;
    /**
     * Final fields with constant initializers are compile-time constants, which lets them serve as
     * switch case labels and be compared against the presenter's sequence ids.
     */
    private final int taskTypePublish = 2;
    private final int taskTypeChat = 3;
    private final int taskTypeUserInfo = 4;
    private final int taskTypeRoom = 5;

    @Override
    protected BasePresenter createPresenter() {
        // Every presenter call below casts to TaskCenterPresenter, so this must return one.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("任务中心");
        ivRight.setImageResource(R.mipmap.ic_help);
        viewLine.setVisibility(View.GONE);

        // One empty string item plus a header makes the header the page content, so the whole page
        // scrolls as one list and onScrolled sees its offset.
        NullAdapter nullAdapter = new NullAdapter();
        rootRecyclerView.setLayoutManager(new CustomManager(this));
        rootRecyclerView.setAdapter(nullAdapter);
        nullAdapter.addHeaderView(createHeaderView());
        List<String> data = new ArrayList<>();
        data.add("");
        nullAdapter.setNewData(data);

        //添加滑动的监听事件
        rootRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                /*
                    dx :x轴的滑动距离
                    dy ：y轴的滑动距离
                        向下滑动 dy>0
                        向上滑动 dy<0
                */
                //向下滑动的距离
                scrollY = scrollY + dy;
                // At the top, the title bar is transparent with white text and white
                // icons.
                if (scrollY <= 0) {
                    rlTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivRight.setImageResource(R.mipmap.icon_explain);
                    viewLine.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= fadeDistance) {
                    // Linear fade, for example scrollY 4 gives scale 0.4 and alpha 102, so the bar
                    // is 40% opaque white with 40% opaque black text.
                    double scale = (double) scrollY / fadeDistance;
                    double alpha = 255 * scale;
                    rlTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    ivRight.setImageResource(R.mipmap.ic_help);
                } else {
                    // Past fadeDistance the bar is fully opaque, the icons switch to their dark
                    // versions and the divider line appears.
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    ivRight.setImageResource(R.mipmap.ic_help);
                    viewLine.setVisibility(View.VISIBLE);
                }
            }
        });

        ((TaskCenterPresenter)presenter).loadUserInfo();
        ((TaskCenterPresenter)presenter).loadSignList();
        ((TaskCenterPresenter)presenter).loadTaskList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onRestart() {
        // Reloads user info whenever the screen comes back from another activity, so the wallet
        // shown matches what happened there.
        super.onRestart();
        ((TaskCenterPresenter)presenter).loadUserInfo();
    }

    private View createHeaderView(){
        // Every header field set here is dereferenced by later presenter callbacks, so this has to
        // run before they arrive; initView calls it before the load requests.
        View headView = LayoutInflater.from(this).inflate(R.layout.task_center_content, null);

        rabbitLayout = headView.findViewById(R.id.layout_rabbit);
        signLayout = headView.findViewById(R.id.layout_sign);
        taskLayout = headView.findViewById(R.id.layout_task);
        signRecyclerView = (RecyclerView) headView.findViewById(R.id.sign_recycler_view);
        signLastLayout = headView.findViewById(R.id.ll_sign_last);
        signedIcon = headView.findViewById(R.id.iv_signed);
        newTaskRecyclerView = (RecyclerView) headView.findViewById(R.id.newtask_recycler_view);
        walletCountText = (TextView) headView.findViewById(R.id.tv_wallet_count);

        // Three columns put the six regular days in two rows; the seventh day uses the separate
        // signLastLayout.
        signRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        signTaskAdapter = new SignTaskAdapter();
        signRecyclerView.setAdapter(signTaskAdapter);
        signTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter position is the zero-based day slot, 0 to 5, which
                    // handleSignClick compares with the streak length.
                    SignEntity sign = signTaskAdapter.getItem(position);
                    handleSignClick(position, sign.getConSignDays(), sign.getSigned());
            }
        });

        newTaskRecyclerView.setLayoutManager(new CustomManager(this));
        newTaskAdapter = new NewTaskAdapter();
        newTaskRecyclerView.setAdapter(newTaskAdapter);

        taskCountText = (TextView) headView.findViewById(R.id.tv_task_count);
        newTaskAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        TaskEntity taskEntity = newTaskAdapter.getItem(position);
                        // Tasks already marked finished ignore taps.
                        if (taskEntity.getReachNum() == -1) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        Intent intent;
                        // Types 1 and 2 open an edit screen at once with task, task_id and
                        // task_info extras; types 3 to 5 go through the presenter, and openTarget
                        // or openLiveRoom is the callback that opens their screen.
                        switch (newTaskAdapter.getItem(position).getSeqencing()) {
                            case taskTypeEditInfo:
                                // 编辑个人信息
                                intent = new Intent(TaskCenterActivity.this, UserInfoEditActivity.class);
                                intent.putExtra("task",true);
                                intent.putExtra("task_id",taskEntity.getTaskId());
                                intent.putExtra("task_info",taskEntity.getTarget());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case taskTypePublish:
                                // 编辑动态
                                intent = new Intent(TaskCenterActivity.this, PublishDynamicActivity.class);
                                intent.putExtra("task",true);
                                intent.putExtra("task_info",taskEntity.getTarget());
                                intent.putExtra("task_id",taskEntity.getTaskId());
                                intent.putExtras(bundle);
                                startActivity(new Intent(intent));
                                break;
                            case taskTypeChat:
                                // 私聊
                                ((TaskCenterPresenter)presenter).showReward(3,taskEntity.getTaskId(),taskEntity.getTarget());
                                break;
                            case taskTypeUserInfo:
                                // 查看个人资料
                                ((TaskCenterPresenter)presenter).showReward(4,taskEntity.getTaskId(),taskEntity.getTarget());
                                break;
                            case taskTypeRoom:
                                // 进入房间
                                ((TaskCenterPresenter)presenter).showTaskReward(5,taskEntity.getTaskId(),taskEntity.getTarget());
                                break;
                            default:
                                break;
                        }
                    }
                });

        return headView;
    }

    // 最后一次签到
    private void setupLastSignButton(final SignEntity sign) {
        // The signed mark on the seventh slot is shown only when the streak is seven days and
        // today is signed.
        if (sign.getConSignDays() == 7 && sign.getSigned()) {
            signedIcon.setVisibility(View.VISIBLE);
        }
        // Slot index 6 is passed so handleSignClick treats this button as the seventh day; the
        // listener is replaced on each showSignList.
        signLastLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSignClick(6, sign.getConSignDays(), sign.getSigned());
            }
        });
    }

    /**
     * position is a zero-based slot and conSignDays the current streak. Unsigned today: the slot
     * equal to the streak is today's, e.g. streak 2 claims slot 2, and slot 6 with streak 6 claims
     * bigRewardSign's award; later slots toast, earlier slots do nothing. Signed today: slot 6
     * with streak 7 says the gift was taken, otherwise slot 6 repeats the seven-day hint.
     */
    private void handleSignClick(int position, int conSignDays, boolean isSigned) {
        if (position == 6) {
            if (isSigned) {
                if (position + 1 == conSignDays) {
                    ToastUtil.show("恭喜你已成功领取大礼包~");
                } else {
                    ToastUtil.show("连续签到七天会有大礼包哦~");
                }
            } else {
                if (position == conSignDays) {
                    ((TaskCenterPresenter) presenter).signIn(bigRewardSign.getAward());
                } else {
                    ToastUtil.show("连续签到七天会有大礼包哦~");
                }
            }
        } else if (isSigned) {
            // For example, signed with streak 3: slots 0 to 2 are past days and stay silent, slots
            // 3 to 5 toast.
            if (position >= conSignDays) {
                ToastUtil.show("今天已签到，明天再来哦~");
            }
        } else {
            if (position == conSignDays) {
                // The award comes from the grid item at today's slot.
                SignEntity sign = signTaskAdapter.getItem(position);
                ((TaskCenterPresenter) presenter).signIn(sign.getAward());
            } else if (position > conSignDays) {
                ToastUtil.show("今天已签到，明天再来哦~");
            }
        }
    }

    /**
     * Messages sent by the presenter through this view method are ignored.
     */
    @Override
    public void showMessage(String message) {
    }

    protected TaskCenterPresenter newPresenter() {
        return new TaskCenterPresenter(this);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    // 触发规则
    @OnClick(R.id.iv_right)
    void clickRight() {
        // The rule dialog is created on first tap and reused afterwards.
        if (null == ruleDialog) {
            ruleDialog = new RabbitRuleDialog(this, getString(R.string.txt_rabbit_rule_title),
                    getString(R.string.txt_rabbit_rule_content), getString(R.string.txt_rabbit_rule_sure));
        }
        ruleDialog.show();
    }

    @Override
    public void showSignList(List<SignEntity> signList) {
        // Needs at least six entries or subList throws; slots 0 to 5 fill the grid and the last
        // entry becomes the seventh-day reward, which is index 6 for a seven-entry list.
        signTaskAdapter.setNewData(signList.subList(0, 6));
        bigRewardSign = signList.get(signList.size() - 1);
        setupLastSignButton(bigRewardSign);
        signLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTaskList(List<TaskEntity> taskList) {
        newTaskAdapter.setNewData(taskList);
        // The section is shown only once data has arrived and the count is set.
        updateTaskCount(taskList);
        taskLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openTarget(int sequenceId, String targetString, String taskId, String taskInfo, String helloMessage) {
        Bundle bundle;
        Intent intent;
        // sequenceId uses the same task type values as the click switch; a chat task opens a
        // one-to-one conversation where targetString is both the identify and name extras.
        if(sequenceId == taskTypeChat){
            intent = new Intent(getContext(), ChatActivity.class);
            bundle = new Bundle();
            bundle.putString("identify", targetString);
            bundle.putSerializable("type", TIMConversationType.C2C);
            bundle.putString("name",targetString);
            intent.putExtra("task",true);
            intent.putExtra("task_info",taskInfo);
            intent.putExtra("task_id",taskId);
            intent.putExtra("hello_message", helloMessage);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(sequenceId == taskTypeUserInfo){
            bundle = new Bundle();
            intent = new Intent(getContext(), UserInfoActivity.class);
            intent.putExtra("user_id", targetString);
            intent.putExtra("task",true);
            intent.putExtra("task_info",taskInfo);
            intent.putExtra("task_id",taskId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(sequenceId == taskTypeRoom){
            RtcAudioEngine musicPlayer = RtcAudioEngine.getInstance();
            // When the audio engine is in a channel and its current name is set and differs from
            // targetString, the user must confirm before enterRoom runs; otherwise the room is
            // entered directly.
            if (musicPlayer.isInChannel() && StringUtils.isNotEmpty(musicPlayer.getMusicName2()) && !musicPlayer.getMusicName2().equals(targetString)) {
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setMessage(R.string.tip_enter_room);
                builder.setPositiveButton("确定", new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((TaskCenterPresenter)presenter).enterRoom(targetString,"",true,taskId,taskInfo);
                    }
                });
                builder.setNegativeButton("取消", (CommonDialog.OnNegativeClickListener) null);
                builder.show();
            } else {
                ((TaskCenterPresenter)presenter).enterRoom(targetString,"",true,taskId,taskInfo);
            }

        }
    }

    @Override
    public void openLiveRoom(RoomProto.RoomInfo giftInfo, boolean isRabbit,String taskId,String taskInfo) {
        // After opening the room, doneTask is called directly with a built event, so the room task
        // is marked finished and reported just as a posted event would be.
        RoomEnterHelper.enterRoom(getActivity(), giftInfo, false, 0);
        doneTask(new DynamicPublishedEvent(taskId, taskInfo));
    }

    @Override
    public void updateWallet(TaskRewardProto.WalletInfo walletInfo) {
        // The text view is null until the header exists, so an early callback is dropped.
        if (null != walletInfo && null != walletCountText) {
            DeviceUtils.setGoldShell(walletInfo.getGoldShell());
            DeviceUtils.setRabbitCoin(walletInfo.getRabbitCoin());
            // String concatenation hands setText a CharSequence, so the number is never taken as a
            // resource id by the setText(int) overload.
            walletCountText.setText("" + walletInfo.getRabbitCoin());
            rabbitLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateTaskCount(List<TaskEntity> taskList) {
        // Counts tasks at the -1 finished marker; two done of five gives 新手任务2/5.
        int finishedNum = 0;
        for (TaskEntity task : taskList) {
            if (task.getReachNum() == -1) {
                finishedNum++;
            }
        }
        int totalNum = taskList.size();
        taskCountText.setText("新手任务" + finishedNum + "/" + totalNum);
    }

    // 任务完成后刷新任务列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doneTask(DynamicPublishedEvent event) {
        // Events without a task id carry nothing to mark, so they stop here.
        if (TextUtils.isEmpty(event.getTaskId())) {
            return;
        }
        List<TaskEntity> taskList = newTaskAdapter.getData();
        // Every row whose id matches is marked, not only the first, and each is redrawn on its
        // own.
        for(int i = 0; i < taskList.size(); i++) {
            if(event.getTaskId().equals(taskList.get(i).getTaskId())) {
                TaskEntity task = newTaskAdapter.getItem(i);
                task.setReachNum(-1);
                newTaskAdapter.notifyItemChanged(i);
            }
        }
        // The count is rebuilt from the adapter data after marking, then the task info is reported
        // to the presenter.
        updateTaskCount(taskList);
        ((TaskCenterPresenter)presenter).reportTaskAction(event.getTaskInfo());
    }

    /**
     * A rabbit refresh event reloads user info, which ends in updateWallet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRabbit(RabbitRefreshEvent event) {
        ((TaskCenterPresenter)presenter).loadUserInfo();
    }
}
