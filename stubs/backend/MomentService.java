// Part of the backend stand-in (see Backend): moments, their likes, shares and comments, topics, and
// the interactive notifications they cause.
package backend;

import com.belrevel.surelive.CommentProto;
import com.belrevel.surelive.CommentRequestProto;
import com.belrevel.surelive.DynamicRequests;
import com.belrevel.surelive.DynamicResponses;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.MomentProto;
import com.belrevel.surelive.MomentProto2;
import com.belrevel.surelive.MomentProtos;
import com.belrevel.surelive.MomentResponseProto;
import com.belrevel.surelive.NotificationResponses;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.SureLiveMessages;
import com.belrevel.surelive.UserDynamicProto;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The moments users publish (Content: text, pictures, voice or video, a topic; one without any of
 * them is refused with state STATE_EMPTY), newest first. A feed page (PageRange) holds PAGE_SIZE
 * moments from its index on: a topic's feed (type 4) only the topic's, the voice queue only voice
 * moments. Likes (MomentIdRequest, taken back by MomentId), shares (MomentIdResponse) and comments
 * (WordMessage) change the moment's counts; a like or comment by someone else adds a notification
 * for the author, which the notification list (Checkpoint) hands out, newest first. The topic list
 * names the topics of the topic table; a topic's counts are its moments and their authors. A
 * user's moments (DynamicListRequest) come after the last one shown, with the user's info. Files
 * (pictures, voices) are uploaded over HTTP (/resource/upload.do, signed as the app signs them) and
 * kept by their key, which a moment then names; they are served where the app asks for them
 * (/app/voice/, /app/sureimg/, and /app/logo/ followed by their logo type). The random voice match (RandomVoiceRequest) hands out a
 * random voice moment the user was not handed before, of another user of the sex asked for (0
 * anyone) whom the user has not blocked, or STATE_NO_VOICE when none is left; liking the card
 * (VoiceActionRequest action 1) likes that moment. The find-friends list (RoomMomentsRequest): the open rooms, newest
 * first, each with its owner's newest moment's text as its line; the fullest room (with anyone in it) is pinned.
 */
public class MomentService implements Service {
    public static final int PAGE_SIZE = 20;
    public static final int STATE_EMPTY = 40;
    public static final int STATE_NO_MOMENT = 41;
    /** No voice card left for the random voice match (the app shows its empty state on it). */
    public static final int STATE_NO_VOICE = 38;
    /** Notification kinds (NotifyItem.source_type). */
    public static final int NOTIFY_LIKE = 3;
    public static final int NOTIFY_COMMENT = 1;

    static final String[] TOPICS = {"1", "2", "3"};

    public static final class Moment {
        public final String id;
        public final String userId;
        public final MomentProto.Content content;
        public final long time;
        public final Set<String> likers = new LinkedHashSet<>();
        public final List<CommentProto.CommentMixtureItem> comments = new ArrayList<>();
        public int shares;

        Moment(String id, String userId, MomentProto.Content content, long time) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.time = time;
        }
    }

    /** The moments (newest first) and each user's notifications (newest first). */
    public static final class Moments {
        public final List<Moment> moments = new ArrayList<>();
        public final java.util.Map<String, List<NotificationResponses.NotifyItem>> notices = new java.util.HashMap<>();
        /** The uploaded files by "logoType/fileId". */
        public final java.util.Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
        /** The voice moments handed to each user in the random voice match, in the order handed out. */
        final java.util.Map<String, List<Moment>> served = new java.util.HashMap<>();
        int nextId = 1;

        /** A new moment of the user's, on top of the others. */
        public synchronized Moment publish(String userId, MomentProto.Content content) {
            Moment moment = new Moment("M" + nextId++, userId, content, System.currentTimeMillis());
            moments.add(0, moment);
            return moment;
        }

        synchronized Moment find(String id) {
            for (Moment moment : moments) {
                if (moment.id.equals(id)) {
                    return moment;
                }
            }
            return null;
        }

        synchronized void notify(State state, String authorId, String fromId, int type, Moment moment, String word) {
            if (authorId.equals(fromId)) {
                return;
            }
            State.User from = state.users.get(fromId);
            NotificationResponses.NotifyItem item = NotificationResponses.NotifyItem.newBuilder()
                    .setId("N" + nextId++)
                    .setNoteUserInfo(MatchingProto.NoteUserInfo.newBuilder().setUserId(fromId)
                            .setNickName(from == null ? "" : from.nickname))
                    .setSourceType(type).setSourceId(moment.id)
                    .setAuxiliaryWord(word)
                    .setPic(moment.content.getPicsCount() > 0 ? moment.content.getPics(0) : "")
                    .setWord(moment.content.getWord())
                    .setCreateTime(String.valueOf(System.currentTimeMillis()))
                    .build();
            notices.computeIfAbsent(authorId, k -> new ArrayList<>()).add(0, item);
        }
    }

    public static Moments moments(State state) {
        return state.of(Moments.class, Moments::new);
    }

    static Moments moments(Call call) {
        return call.state().of(Moments.class, Moments::new);
    }

    /** A topic's counts: its moments and their authors. */
    static MomentProto2.TopicStats topicStats(State state, String topicId) {
        Set<String> authors = new LinkedHashSet<>();
        int count = 0;
        Moments moments = moments(state);
        synchronized (moments) {
            for (Moment moment : moments.moments) {
                if (moment.content.getTopic().equals(topicId)) {
                    count++;
                    authors.add(moment.userId);
                }
            }
        }
        return MomentProto2.TopicStats.newBuilder().setTopicId(topicId).setMomentCount(count).setJoinCount(authors.size()).build();
    }

    @Override
    public void register(Backend backend) {
        backend.on(MomentProto.Content.class, (call, content) -> {
            if (content.getWord().trim().isEmpty() && content.getPicsCount() == 0
                    && content.getVoice().isEmpty() && content.getVideo().isEmpty()) {
                return Answer.error(STATE_EMPTY);
            }
            moments(call).publish(call.userId(), content);
            return Answer.ok(MomentResponseProto.MomentChange.getDefaultInstance());
        });
        backend.on(MomentProto.PageRange.class, this::page);
        backend.on(MomentProto.RandomVoiceRequest.class, this::randomVoice);
        backend.on(MomentProto.RoomMomentsRequest.class, this::roomMoments);
        backend.on(MomentProto.VoiceActionRequest.class, (call, request) -> {
            Moments moments = moments(call);
            Moment card = null;
            synchronized (moments) {
                for (Moment moment : moments.served.getOrDefault(call.userId(), new ArrayList<>())) {
                    if (moment.userId.equals(request.getUserId())) {
                        card = moment;
                    }
                }
            }
            if (card == null) {
                return Answer.error(STATE_NO_MOMENT);
            }
            return request.getAction() == 1 ? like(call, card.id, true) : Answer.ok(null);
        });
        backend.on(DynamicRequests.PublishDynamicRequest.class, (call, request) -> {
            if (request.getWord().trim().isEmpty() && request.getPicsCount() == 0
                    && request.getVoice().isEmpty() && request.getVideo().isEmpty()) {
                return Answer.error(STATE_EMPTY);
            }
            moments(call).publish(call.userId(), MomentProto.Content.newBuilder().setContType(request.getContType())
                    .setWord(request.getWord()).addAllPics(request.getPicsList()).setVoice(request.getVoice())
                    .setVoiceDuration(request.getVoiceDuration()).setVideo(request.getVideo())
                    .setVideoPic(request.getVideoPic()).setTopic(request.getTopic())
                    .setLocation(request.getLocation()).build());
            return Answer.ok(DynamicResponses.PublishDynamicResponse.getDefaultInstance());
        });
        backend.http("/resource/upload.do", call -> {
            String signed = "fileId=" + call.param("fileId") + "&logoType=" + call.param("logoType")
                    + "&userId=" + call.param("userId") + AppInitService.APP_KEY;
            if (!AppInitService.md5(signed).equalsIgnoreCase(String.valueOf(call.param("sign")))) {
                return HttpCall.status(403);
            }
            moments(call.state()).files.put(call.param("logoType") + "/" + call.param("fileId"), call.body());
            java.util.Map<String, Object> answer = new java.util.HashMap<>();
            answer.put("state", 0);
            answer.put("fileId", call.param("fileId"));
            return answer;
        });
        // the kept files where the app asks for them: /app/voice/<key>, /app/sureimg/<key>, /app/logo/<logoType>/<key>
        for (String folder : new String[]{"/app/voice/", "/app/sureimg/", "/app/logo/"}) {
            backend.http(folder, call -> {
                byte[] file = moments(call.state()).files.get(call.path().substring(folder.equals("/app/logo/") ? folder.length() : "/app/".length()));
                return file == null ? HttpCall.status(404) : file;
            });
        }
        backend.on(UserDynamicProto.DynamicListRequest.class, (call, request) -> {
            Moments moments = moments(call);
            MomentProto2.SquareMomentListResponse.SquareMomentListBuilder page = MomentProto2.SquareMomentListResponse.newBuilder();
            synchronized (moments) {
                boolean started = request.getLastId().isEmpty();
                int index = 0;
                for (Moment moment : moments.moments) {
                    if (!moment.userId.equals(request.getUserId())) {
                        continue;
                    }
                    if (started && page.getSquareMomentVOCount() < PAGE_SIZE) {
                        page.addSquareMomentVO(change(call, moment, index));
                    }
                    started |= moment.id.equals(request.getLastId());
                    index++;
                }
            }
            return Answer.ok(page.build());
        });
        backend.on(UserDynamicProto.DynamicDetailRequest.class, (call, request) -> {
            State.User user = call.state().users.get(request.getUserId());
            if (user == null) {
                return Answer.error(STATE_NO_MOMENT);
            }
            return Answer.ok(MatchingProto.UserInfoResponse.newBuilder().setInfo(MatchingProto.UserInfo.newBuilder()
                    .setUserId(user.userId).setNickName(user.nickname).setSex(user.sex)).build());
        });
        backend.on(MomentProto.MomentIdMessage.class, (call, request) -> {
            Moment moment = moments(call).find(request.getMomentId());
            return moment == null ? Answer.error(STATE_NO_MOMENT) : Answer.ok(change(call, moment, 0));
        });
        backend.on(MomentProto.MomentIdRequest.class, (call, request) -> like(call, request.getMomentId(), true));
        backend.on(MomentProto.MomentId.class, (call, request) -> like(call, request.getMomentId(), false));
        backend.on(MomentProto.MomentIdResponse.class, (call, request) -> {
            Moment moment = moments(call).find(request.getMomentId());
            if (moment == null) {
                return Answer.error(STATE_NO_MOMENT);
            }
            synchronized (moment) {
                moment.shares++;
            }
            return Answer.ok(null);
        });
        backend.on(CommentRequestProto.WordMessage.class, this::comment);
        backend.on(CommentRequestProto.DataMessage.class, (call, request) -> {
            Moment moment = moments(call).find(request.getMomentId());
            if (moment == null) {
                return Answer.error(STATE_NO_MOMENT);
            }
            synchronized (moment) {
                return Answer.ok(CommentProto.CommentMixtureVO.newBuilder().addAllCommentMixtureVO(moment.comments).build());
            }
        });
        backend.on(DynamicRequests.TopicListRequest.class, (call, request) -> {
            DynamicResponses.TopicListResponse.Builder topics = DynamicResponses.TopicListResponse.newBuilder();
            for (String topic : TOPICS) {
                topics.addDatas(topic);
            }
            return Answer.ok(topics.build());
        });
        backend.on(MomentProto.TopicStatsRequest.class, (call, request) -> Answer.ok(topicStats(call.state(), request.getTopicId())));
        backend.on(SureLiveMessages.Checkpoint.class, (call, request) -> {
            Moments moments = moments(call);
            NotificationResponses.NotificationListResponse.Builder list = NotificationResponses.NotificationListResponse.newBuilder();
            synchronized (moments) {
                boolean started = request.getLastId().isEmpty();
                int size = request.getSize() > 0 ? request.getSize() : PAGE_SIZE;
                for (NotificationResponses.NotifyItem item : moments.notices.getOrDefault(call.userId(), new ArrayList<>())) {
                    boolean kind = request.getType() == 0 || (request.getType() == 1) == (item.getSourceType() <= 2);
                    if (started && kind && list.getNoteVOCount() < size) {
                        list.addNoteVO(item);
                    }
                    started |= item.getId().equals(request.getLastId());
                }
            }
            return Answer.ok(list.build());
        });
        backend.on(SureLiveMessages.Id.class, (call, request) -> dropNotices(call, item -> item.getId().equals(request.getId())));
        backend.on(SureLiveMessages.IdList.class, (call, request) -> dropNotices(call, item -> request.getIdList().contains(item.getId())));
        backend.on(SureLiveMessages.Type.class, (call, request) -> dropNotices(call, item -> (request.getType() == 1) == (item.getSourceType() <= 2)));
    }

    /** Deletes the user's notifications that match (one, a list, or a kind: 1 comments, 2 likes). */
    private Answer dropNotices(Call call, java.util.function.Predicate<NotificationResponses.NotifyItem> test) {
        Moments moments = moments(call);
        synchronized (moments) {
            moments.notices.getOrDefault(call.userId(), new ArrayList<>()).removeIf(test);
        }
        return Answer.ok(null);
    }

    private Answer page(Call call, MomentProto.PageRange range) {
        Moments moments = moments(call);
        MomentProto2.SquareMomentListResponse.SquareMomentListBuilder page = MomentProto2.SquareMomentListResponse.newBuilder();
        synchronized (moments) {
            int index = 0;
            for (Moment moment : moments.moments) {
                if (range.getType() == 4 && !moment.content.getTopic().equals(range.getTopicId())) {
                    continue;
                }
                if (range.getVoiceOnly() && moment.content.getVoice().isEmpty()) {
                    continue;
                }
                if (index >= range.getIndex() && page.getSquareMomentVOCount() < PAGE_SIZE) {
                    page.addSquareMomentVO(change(call, moment, index));
                }
                index++;
            }
        }
        return Answer.ok(page.build());
    }

    private Answer like(Call call, String momentId, boolean like) {
        Moments moments = moments(call);
        Moment moment = moments.find(momentId);
        if (moment == null) {
            return Answer.error(STATE_NO_MOMENT);
        }
        boolean changed;
        synchronized (moment) {
            changed = like ? moment.likers.add(call.userId()) : moment.likers.remove(call.userId());
        }
        if (changed && like) {
            moments.notify(call.state(), moment.userId, call.userId(), NOTIFY_LIKE, moment, "");
        }
        return Answer.ok(null);
    }

    private Answer comment(Call call, CommentRequestProto.WordMessage request) {
        Moments moments = moments(call);
        Moment moment = moments.find(request.getMomentId());
        if (moment == null) {
            return Answer.error(STATE_NO_MOMENT);
        }
        if (request.getWord().trim().isEmpty()) {
            return Answer.error(STATE_EMPTY);
        }
        CommentProto.CommentMixtureItem.Builder item = CommentProto.CommentMixtureItem.newBuilder()
                .setUserInfo(HomeService.user2(call.state(), call.userId()))
                .setCommentVO(CommentProto.CommentVO.newBuilder().setId("C" + moments.nextId++)
                        .setUserId(call.userId()).setWord(request.getWord())
                        .setIssueTime(String.valueOf(System.currentTimeMillis())));
        if (!request.getReplyUserId().isEmpty()) {
            item.setBeReplyUserInfo(HomeService.user2(call.state(), request.getReplyUserId()));
        }
        synchronized (moment) {
            moment.comments.add(item.build());
        }
        moments.notify(call.state(), moment.userId, call.userId(), NOTIFY_COMMENT, moment, request.getWord());
        return Answer.ok(item.build());
    }

    /** A moment as the viewer (the caller) sees it, at the given index of its feed, with the open room its author is in. */
    private static MomentProto2.MomentChange change(Call call, Moment moment, int index) {
        synchronized (moment) {
            MomentProto.Content content = moment.content;
            boolean commented = false;
            for (CommentProto.CommentMixtureItem comment : moment.comments) {
                commented |= comment.getCommentVO().getUserId().equals(call.userId());
            }
            HomeService.Room room = HomeService.home(call.state()).roomOf(moment.userId);
            return MomentProto2.MomentChange.newBuilder()
                    .setUserBase(HomeService.user2(call.state(), moment.userId))
                    .setMoments(MomentProto2.Moment.newBuilder().setId(moment.id).setUserId(moment.userId)
                            .setWord(content.getWord()).addAllPics(content.getPicsList())
                            .setVoice(content.getVoice()).setVoiceDuration(content.getVoiceDuration())
                            .setVideo(content.getVideo()).setVideoPic(content.getVideoPic())
                            .setContType(content.getContType()).setTopic(content.getTopic())
                            .setLocation(content.getLocation()).setLat(content.getLat()).setLng(content.getLng())
                            .setCityCode(content.getCityCode()).setIssueTime(moment.time)
                            .setLikes(moment.likers.size()).setComments(moment.comments.size())
                            .setShares(moment.shares))
                    .setChanges(MomentProto2.ChangeSet.newBuilder().setIsLike(moment.likers.contains(call.userId()))
                            .setIsComment(commented)
                            .setRoomId(room == null ? "" : room.roomId)
                            .setRoomStatus(room == null ? 0 : room.password.isEmpty() ? 1 : 2)
                            .addAllCommentMixtureVO(moment.comments))
                    .setIndex(index)
                    .build();
        }
    }

    private Answer randomVoice(Call call, MomentProto.RandomVoiceRequest request) {
        if (call.userId() == null) {
            return Answer.error(Answer.NOT_LOGGED_ON);
        }
        Moments moments = moments(call);
        Set<String> blocked = ProfileService.profiles(call.state()).of(call.userId()).blacklist;
        List<Moment> cards = new ArrayList<>();
        Moment card;
        synchronized (moments) {
            List<Moment> served = moments.served.computeIfAbsent(call.userId(), k -> new ArrayList<>());
            for (Moment moment : moments.moments) {
                State.User author = call.state().users.get(moment.userId);
                if (!moment.content.getVoice().isEmpty() && !moment.userId.equals(call.userId()) && author != null
                        && (request.getType() == 0 || author.sex == request.getType())
                        && !blocked.contains(moment.userId) && !served.contains(moment)) {
                    cards.add(moment);
                }
            }
            if (cards.isEmpty()) {
                return Answer.error(STATE_NO_VOICE);
            }
            card = cards.get(new java.util.Random().nextInt(cards.size()));
            served.add(card);
        }
        return Answer.ok(MomentProto2.VoiceInfo.newBuilder().setDataId(card.id).setVoice(card.content.getVoice())
                .setVoiceDuration(card.content.getVoiceDuration()).setUserId(card.userId)
                .setNickName(call.state().users.get(card.userId).nickname).build());
    }

    private Answer roomMoments(Call call, MomentProto.RoomMomentsRequest request) {
        Moments moments = moments(call);
        List<HomeService.Room> rooms = HomeService.home(call.state()).openRooms();
        java.util.Collections.reverse(rooms);
        HomeService.Room top = null;
        for (HomeService.Room room : rooms) {
            if (!room.members.isEmpty() && (top == null || room.members.size() > top.members.size())) {
                top = room;
            }
        }
        MomentProtos.RoomMomentList.Builder list = MomentProtos.RoomMomentList.newBuilder();
        for (HomeService.Room room : rooms) {
            String word = "";
            synchronized (moments) {
                for (Moment moment : moments.moments) {
                    if (moment.userId.equals(room.ownerId)) {
                        word = moment.content.getWord();
                        break;
                    }
                }
            }
            State.User owner = call.state().users.get(room.ownerId);
            MomentProtos.RoomMoment.Builder row = MomentProtos.RoomMoment.newBuilder().setId("R" + room.roomId)
                    .setUserId(room.ownerId).setSex(owner == null ? 0 : owner.sex)
                    .setRoom(RoomProto.RoomInfo2.newBuilder().setRoomId(room.roomId).setRoomName(room.name)
                            .setRoomType(room.roomType))
                    .setWord(word).setOnlineTotal(room.members.size()).setDate(room.created);
            if (room == top) {
                list.setTop(row.setType(1).build());
            } else {
                list.addList(row.build());
            }
        }
        return Answer.ok(list.build());
    }
}
