// Part of the backend stand-in (see Backend): the task center and the broker's tasks.
package backend;

import com.belrevel.surelive.ActivityRequestProto;
import com.belrevel.surelive.ActivityResultProto;
import com.belrevel.surelive.MatchingRequests;
import com.belrevel.surelive.RoomCallbacks;
import com.belrevel.surelive.TaskDrawProto;
import com.belrevel.surelive.TaskProto;
import com.belrevel.surelive.TaskRequests;
import com.belrevel.surelive.TaskRewardProto;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The newcomer tasks (TaskListRequest type 1: edit the profile, publish a moment, chat with a stranger,
 * look at a stranger's profile, enter a room; target "condId,count"; a task is done, reach_num -1,
 * once its progress is reported, and pays its coins once), the broker's on-mic tasks (type 2: target
 * "1,0,minutes", reach_num the seconds on a seat now; the reward, claimed with ActivityTaskRequest once
 * reached, goes into the income once a day), the 7-day sign-in (a missed day starts the week again;
 * each day pays its coins) and the coins (兔子币) with the diamonds (TaskProto.TaskListRequest). The
 * tasks that lead somewhere get their target: another user (StrangerTasksRequest), the open room with
 * the most users (DefaultTasksRequest, "" when none is open). Before logon: {@link Answer#NOT_LOGGED_ON}.
 */
public class TaskService implements Service {
    /** Newcomer tasks: id, name, target, coins. The sequencing is the place in this list, from 1. */
    static final String[][] NEWCOMER = {
            {"N1", "编辑个人资料", "1,1", "10"},
            {"N2", "发布一条动态", "2,1", "10"},
            {"N3", "和陌生人打个招呼", "3,1", "20"},
            {"N4", "查看他人资料", "4,1", "20"},
            {"N5", "进入一个房间", "5,1", "30"}};
    /** Broker tasks: id, text, target, reward (fen). */
    static final String[][] BROKER = {
            {"B1", "今日上麦满30分钟", "1,0,30", "500"},
            {"B2", "今日上麦满60分钟", "1,0,60", "1000"}};
    /** The sign-in week's coins, day 1 to 7. */
    static final int[] SIGN_COINS = {5, 5, 10, 10, 15, 15, 50};

    /** The area's state, by user id. */
    public static final class Tasks {
        public final Map<String, Integer> coins = new ConcurrentHashMap<>();
        final Map<String, Set<String>> done = new ConcurrentHashMap<>();
        /** "taskId day" of the broker rewards taken. */
        final Set<String> claimed = ConcurrentHashMap.newKeySet();
        final Map<String, Integer> conSignDays = new ConcurrentHashMap<>();
        final Map<String, LocalDate> lastSign = new ConcurrentHashMap<>();

        Set<String> done(String userId) {
            return done.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        }

        /** The days signed in a row up to yesterday or today (0 once a day was missed, or a week ended before today). */
        int conSignDays(String userId) {
            LocalDate last = lastSign.get(userId);
            int days = conSignDays.getOrDefault(userId, 0);
            boolean today = LocalDate.now().equals(last);
            return last == null || last.isBefore(LocalDate.now().minusDays(1)) || (days == SIGN_COINS.length && !today) ? 0 : days;
        }
    }

    static Tasks tasks(State state) {
        return state.of(Tasks.class, Tasks::new);
    }

    @Override
    public void register(Backend backend) {
        backend.on(TaskRequests.TaskListRequest.class, this::taskList);
        backend.on(TaskRequests.TaskProgressRequest.class, (call, request) -> {
            if (call.userId() == null) {
                return Answer.error(Answer.NOT_LOGGED_ON);
            }
            Tasks tasks = tasks(call.state());
            for (String[] task : NEWCOMER) {
                if (task[2].split(",")[0].equals(String.valueOf(request.getCondId())) && tasks.done(call.userId()).add(task[0])) {
                    tasks.coins.merge(call.userId(), Integer.parseInt(task[3]), Integer::sum);
                }
            }
            return Answer.ok(null);
        });
        backend.on(ActivityRequestProto.ActivityTaskRequest.class, this::claim);
        backend.on(TaskProto.TaskListRequest.class, (call, request) -> {
            if (call.userId() == null) {
                return Answer.error(Answer.NOT_LOGGED_ON);
            }
            RoomService.RoomState rooms = call.state().of(RoomService.RoomState.class, RoomService.RoomState::new);
            return Answer.ok(TaskRewardProto.WalletInfo.newBuilder().setGoldShell((int) rooms.diamonds(call.userId()))
                    .setRabbitCoin(tasks(call.state()).coins.getOrDefault(call.userId(), 0)).build());
        });
        backend.on(RoomCallbacks.SignListRequest.class, (call, request) -> {
            if (call.userId() == null) {
                return Answer.error(Answer.NOT_LOGGED_ON);
            }
            Tasks tasks = tasks(call.state());
            RoomCallbacks.SignListResponse.Builder week = RoomCallbacks.SignListResponse.newBuilder()
                    .setConSignDays(tasks.conSignDays(call.userId()))
                    .setSigned(LocalDate.now().equals(tasks.lastSign.get(call.userId())));
            for (int day = 1; day <= SIGN_COINS.length; day++) {
                week.addDays(RoomCallbacks.SignDay.newBuilder().setDays(day).setAwardItemId("coin")
                        .setAward(String.valueOf(SIGN_COINS[day - 1])));
            }
            return Answer.ok(week.build());
        });
        backend.on(RoomCallbacks.SignInRequest.class, this::signIn);
        backend.on(MatchingRequests.StrangerTasksRequest.class, (call, request) -> {
            List<String> others = new ArrayList<>();
            for (State.User user : call.state().users.values()) {
                if (!user.visitor && !user.userId.equals(call.userId())) {
                    others.add(user.userId);
                }
            }
            Collections.shuffle(others);
            return Answer.ok(TaskDrawProto.TaskListResponse2.newBuilder().setData(others.isEmpty() ? "" : others.get(0)).build());
        });
        backend.on(MatchingRequests.DefaultTasksRequest.class, (call, request) -> {
            HomeService.Room busiest = null;
            for (HomeService.Room room : HomeService.home(call.state()).openRooms()) {
                if (busiest == null || room.members.size() > busiest.members.size()) {
                    busiest = room;
                }
            }
            return Answer.ok(TaskDrawProto.TaskListResponse2.newBuilder().setData(busiest == null ? "" : busiest.roomId).build());
        });
    }

    private Answer taskList(Call call, TaskRequests.TaskListRequest request) {
        if (call.userId() == null) {
            return Answer.error(Answer.NOT_LOGGED_ON);
        }
        Tasks tasks = tasks(call.state());
        RoomCallbacks.TaskListResponse.Builder list = RoomCallbacks.TaskListResponse.newBuilder();
        if (request.getType() == 2) {
            long seconds = RoomService.seatSeconds(call.state(), call.userId());
            for (String[] task : BROKER) {
                boolean claimed = tasks.claimed.contains(task[0] + " " + LocalDate.now());
                list.addTasks(RoomCallbacks.TaskItem.newBuilder().setTaskId(task[0]).setType("2").setName(task[1])
                        .setDesc(task[1]).setTarget(task[2]).setAward(task[3]).setReachNum(claimed ? -1 : (int) seconds));
            }
        } else {
            for (int i = 0; i < NEWCOMER.length; i++) {
                String[] task = NEWCOMER[i];
                list.addTasks(RoomCallbacks.TaskItem.newBuilder().setTaskId(task[0]).setType("1").setSeqencing(i + 1)
                        .setName(task[1]).setDesc(task[1]).setTarget(task[2]).setAward(task[3])
                        .setReachNum(tasks.done(call.userId()).contains(task[0]) ? -1 : 0));
            }
        }
        return Answer.ok(list.build());
    }

    /** A broker task's reward into the income, once a day, when the minutes on a seat reach the target's. */
    private Answer claim(Call call, ActivityRequestProto.ActivityTaskRequest request) {
        if (call.userId() == null) {
            return Answer.error(Answer.NOT_LOGGED_ON);
        }
        for (String[] task : BROKER) {
            if (task[0].equals(request.getTaskId())
                    && RoomService.seatSeconds(call.state(), call.userId()) >= Long.parseLong(task[2].split(",")[2]) * 60
                    && tasks(call.state()).claimed.add(task[0] + " " + LocalDate.now())) {
                WalletService.Wallet wallet = WalletService.wallet(call.state());
                synchronized (wallet) {
                    wallet.income.merge(call.userId(), Long.parseLong(task[3]), Long::sum);
                    wallet.incomeLog.add(new WalletService.IncomeEntry(call.userId(), task[1], Long.parseLong(task[3])));
                }
                return Answer.ok(ActivityResultProto.ActivityListResult.getDefaultInstance());
            }
        }
        return Answer.error(RoomService.NOT_ALLOWED);
    }

    /** Today's sign-in: the next day of the week (after day 7, or a missed day: day 1) pays its coins; once a day. */
    private Answer signIn(Call call, RoomCallbacks.SignInRequest request) {
        if (call.userId() == null) {
            return Answer.error(Answer.NOT_LOGGED_ON);
        }
        Tasks tasks = tasks(call.state());
        synchronized (tasks) {
            if (LocalDate.now().equals(tasks.lastSign.get(call.userId()))) {
                return Answer.error(RoomService.NOT_ALLOWED);
            }
            int days = tasks.conSignDays(call.userId()) + 1;
            tasks.conSignDays.put(call.userId(), days);
            tasks.lastSign.put(call.userId(), LocalDate.now());
            tasks.coins.merge(call.userId(), SIGN_COINS[days - 1], Integer::sum);
            return Answer.ok(RoomCallbacks.SignInResponse.newBuilder().setConSignDays(days).build());
        }
    }
}
