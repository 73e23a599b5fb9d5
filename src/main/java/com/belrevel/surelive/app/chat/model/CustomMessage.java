/*
 * Wraps a chat message made of one custom element and decodes or builds its payload. Most payloads
 * are a numeric prefix, "#", and a body, for example "6#{...}" for a gift. The static builders
 * write this form, and the constructor that takes a TIMMessage hands element 0's bytes to parse.
 * parse sets type, data (the body after the prefix) and summary (the preview text). Prefixes 13#
 * and 14# share getDataByStr, which picks the official or secretary variant. A payload with no
 * known prefix is read as a JSON object whose "userAction" value 14 marks a typing status, and any
 * failure is logged rather than thrown.
 */
package com.belrevel.surelive.app.chat.model;

import android.content.Context;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.belrevel.surelive.App;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.R;
import com.belrevel.surelive.mvp.model.entity.DataMsg;
import com.belrevel.surelive.mvp.model.entity.InformantEntity;
import com.belrevel.surelive.mvp.model.entity.OfficialMsgEntity;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.TipEntity;
import com.belrevel.surelive.mvp.model.entity.BeckoningMsgEntity;
import com.belrevel.surelive.mvp.model.entity.user.GroupMessageEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TrueWrods;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessage extends Message
{
    /**
     * The body after the prefix, which is also what getText returns. For SAY_HELLO it is the inner
     * DataMsg data rather than the raw JSON, and for typing it is the actionParam string.
     */
    private String data;


    /**
     * Preview text set by parse; it stays null for typing payloads, unknown payloads, and failures
     * that happen before a branch assigns it.
     */
    private String summary;

    /**
     * The "userAction" code used by the plain-JSON typing format, which is separate from the "14#"
     * text prefix handled in parse.
     */
    private final int TYPE_TYPING = 14; //正在输入
    private String TAG = getClass().getSimpleName();


    /**
     * Decoded kind set by parse and read through getType; these are separate from the int item
     * types in Message that drive list rendering.
     */
    public enum Type
    {
        TYPING,        //正在输入
        INVALID,        //无效消息
        SAY_HELLO,    //打招呼
        TRUE_WORDS,        //真心话
        TRUE_WORDS_ANSWER,    //真心话答案
        GIFT,            //礼物
        OPEN_ROOM_INVITE,        //开房间邀请
        INFORMANT,    //线报


        TIP, //公告


        PERSON_CARD, //个人名片

        OFFICIAL_TEXT,     //官方的文字
        OFFICIAL_TEXT_LINK,  //官方的文字链接
        OFFICIAL_TEXT_AND_PIC,//官方的图片文字链接

        SECRETARY_TEXT,     //秘书的文字
        SECRETARY_TEXT_LINK,  //秘书的文字链接
        SECRETARY_TEXT_AND_PIC,//秘书的图片文字链接


    }

    private Type type;


    public Type getType()
    {
        return type;
    }

    public void setType(Type type)
    {
        this.type = type;
    }

    public CustomMessage(TIMMessage message)
    {
        this.message = message;
        // Casts element 0 without checking it, so a message whose first element is not custom
        // throws ClassCastException here before parse runs.
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        parse(message.isSelf(), elem.getData());
    }

    //发起不同类型的自定义消息
    public CustomMessage(Type type)
    {
        // Only TYPING builds a payload, {"userAction":14,"actionParam":"EIMAMSG_InputStatus_Ing"};
        // every other type adds an element with empty bytes. This constructor never assigns the
        // type field, so getType returns null until setType is called.
        message = new TIMMessage();
        String data = "";
        JSONObject info = new JSONObject();
        try
        {
            switch (type)
            {
                case TYPING:
                {
                    info.put("userAction", TYPE_TYPING);
                    info.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    data = info.toString();
                }
                break;
                default:
                    break;
            }
        }
        catch (JSONException e)
        {
            // On a JSON error data stays "", and an empty custom element is still added below.
            Logger.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    //真心话消息。
    public static TIMMessage getTrueWordsMsg(TrueWrods trueWrods)
    {
        // Each builder returns a new TIMMessage holding one custom element "<prefix>#<JSON body>".
        // The prefix must match the one parse and Message.getSubtype test for, here "4#" for
        // TRUE_WORDS.
        TIMMessage timMessage = new TIMMessage();
        String text = "";
        text = "4#" + JsonUtils.toJson(trueWrods);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }

    //真心话答案
    public static TIMMessage getTrueWordsAnswerMsg(String data)
    {
        TIMMessage timMessage = new TIMMessage();
        String text = "";
        // The answer text is appended as given, not serialised, and parse uses it as both data and
        // summary.
        text = "5#" + data;
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }

    //发送礼物消息
    public static TIMMessage getGiftMsg(GiftListEntity msg)
    {
        TIMMessage timMessage = new TIMMessage();
        String text = "";
        text = "6#" + JsonUtils.toJson(msg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }

    //发送开房间消息
    public static TIMMessage getOpenRoomInviteMsg(OpenRoomEntity msg)
    {
        TIMMessage timMessage = new TIMMessage();
        String text = "";
        text = "7#" + JsonUtils.toJson(msg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }

    //发送线报
    public static TIMMessage getInformantMsg(InformantEntity msg)
    {
        TIMMessage timMessage = new TIMMessage();
        String text = "";
        text = "8#" + JsonUtils.toJson(msg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }

    //发送公告
    public static TIMMessage getTipMsg(TipEntity msg)
    {
        TIMMessage timMessage = new TIMMessage();
        String text = "";
        text = "11#" + JsonUtils.toJson(msg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }

    //心动消息
    public static TIMMessage getBeckoningMsg(BeckoningMsgEntity msg)
    {
        TIMMessage timMessage = new TIMMessage();
        // "9#" has no branch in parse, so it reaches the JSON fallback, throws there and decodes
        // as INVALID; Message.checkVisible reports messages carrying this prefix as not visible.
        String text = "9#" + JsonUtils.toJson(msg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }

    //群成员变更
    public static TIMMessage getGroupMemberChange(GroupMessageEntity msg)
    {
        TIMMessage timMessage = new TIMMessage();
        // "10#" also has no branch in parse and, like "9#", decodes as INVALID.
        String text = "10#" + JsonUtils.toJson(msg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }

    //发送个人名片
    public static TIMMessage getPersonCardMsg(UserBaseVo msg)
    {
        TIMMessage timMessage = new TIMMessage();
        String text = "";
        text = "12#" + JsonUtils.toJson(msg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes());
        timMessage.addElement(elem);
        return timMessage;
    }


    private void parse(boolean isSelf, byte[] elem)
    {
        // The type is reset first, so an unmatched or unparsable payload reads INVALID. Branches
        // that set type before reading their JSON keep that type if the JSON step then throws.
        type = Type.INVALID;

        try
        {
            String data = new String(elem, StandardCharsets.UTF_8);
            if (data.startsWith("3#"))
            {
                type = Type.SAY_HELLO;
                // SAY_HELLO bodies are a DataMsg wrapper, and its inner data string serves as both
                // data and summary; a null result from fromJson throws and is caught below.
                DataMsg trueWrods = JsonUtils.fromJson(data.substring("3#".length()), DataMsg.class);
                this.data = trueWrods.getData();
                summary = trueWrods.getData();
            }
            else if (data.startsWith("4#"))
            {
                type = Type.TRUE_WORDS;
                this.data = data.substring("4#".length());
                // The true-words summary is a fixed resource string; Message.getSubtype separately
                // picks a layout from the option count.
                summary = App.getContext().getResources().getString(R.string.true_words_summary);
            }
            else if (data.startsWith("5#"))
            {
                type = Type.TRUE_WORDS_ANSWER;
                this.data = data.substring("5#".length());
                summary = data.substring("5#".length());
            }
            else if (data.startsWith("6#"))
            {
                //礼物消息
                type = Type.GIFT;
                this.data = data.substring("6#".length());
                // The gift preview wording depends on whether the current user sent the message.
                summary = isSelf ? App.getContext().getString(R.string.gift_summary_by_self) : App.getContext().getString(R.string.gift_summary_by_other);
            }
            else if (data.startsWith("7#"))
            {
                //开房间邀请
                type = Type.OPEN_ROOM_INVITE;
                this.data = data.substring("7#".length());
                summary = isSelf ? App.getContext().getString(R.string.open_room_invite_by_self) : App.getContext().getString(R.string.open_room_invite_by_other);
            }
            else if (data.startsWith("8#"))
            {
                //线报
                type = Type.INFORMANT;
                this.data = data.substring("8#".length());
                InformantEntity informantEntity = JsonUtils.fromJson(this.data, InformantEntity.class);
                // The informant preview is the description field of the JSON body.
                summary = informantEntity.getDescription();
            }
            else if (data.startsWith("11#"))
            {
                //公告
                type = Type.TIP;
                this.data = data.substring("11#".length());
                TipEntity informantEntity = JsonUtils.fromJson(this.data, TipEntity.class);
                summary = informantEntity.getTip();
            }

            else if(data.startsWith("12#"))
            {
                //个人名片
                type = Type.PERSON_CARD;
                this.data = data.substring("12#".length());
                // Person cards get an empty preview rather than null.
                summary = "";
            }
            else if (data.startsWith("13#"))
            {

                //官方自定义消息
                getDataByStr(data, "13#");

            }

            else if (data.startsWith("14#"))
            {

                //秘书自定义消息
                getDataByStr(data, "14#");

            }

            else
            {
                // The fallback requires a JSON object with an int "userAction"; a non-JSON string
                // or a missing key throws and leaves type INVALID. An action other than 14 also
                // stays INVALID.
                JSONObject jsonObject = new JSONObject(data);
                int action = jsonObject.getInt("userAction");
                switch (action)
                {
                    case TYPE_TYPING:
                    {
                        type = Type.TYPING;
                        String param = jsonObject.getString("actionParam");
                        this.data = param;
                        // The end-of-input status downgrades to INVALID, so only ongoing-typing
                        // statuses read as TYPING, while data still keeps the parameter.
                        if (param.equals("EIMAMSG_InputStatus_End"))
                        {
                            type = Type.INVALID;
                        }

                    }
                    break;
                    default:
                        break;
                }
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "parse json error：" + e.getMessage());
        }
    }

    /**
     * Strips the prefix, parses an OfficialMsgEntity, and uses its data as the summary. Codes 2, 3
     * and 4 map to text, text-with-link and picture-with-link, official for "13#" and secretary
     * otherwise. Any other code leaves type as parse reset it (INVALID), whereas
     * Message.getTypeBystr maps such codes to a text item type.
     */
    private void getDataByStr(String data, String s)
    {
        this.data = data.substring(s.length());
        OfficialMsgEntity officialMsgEntity = JsonUtils.fromJson(this.data, OfficialMsgEntity.class);
        if (officialMsgEntity != null)
        {
            summary = officialMsgEntity.getData();
            switch (officialMsgEntity.getType())
            {
                case 2:
                    //文本消息
                    type = "13#".equals(s) ? Type.OFFICIAL_TEXT : Type.SECRETARY_TEXT;
                    break;
                case 3:
                    //文本消息加文字链接
                    type = "13#".equals(s) ? Type.OFFICIAL_TEXT_LINK : Type.SECRETARY_TEXT_LINK;
                    break;
                case 4:
                    //图片文本加文字链接
                    type = "13#".equals(s) ? Type.OFFICIAL_TEXT_AND_PIC : Type.SECRETARY_TEXT_AND_PIC;
                    break;
            }
        }
    }

    @Override
    public String getText(Context context)
    {
        // Returns the decoded body instead of building text from elements as the base class does.
        return this.data;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    @Override
    public String getSummary()
    {
        return summary;
    }

    @Override
    public void save()
    {
        try
        {
            // Saves this message into its own conversation through TIMConversationExt, passing the
            // message id. The return value is only logged, and exceptions are printed rather than
            // rethrown.
            long value = new TIMConversationExt(this.getMessage().getConversation()).saveMessage(this.getMessage(), this.getMessage().getMsgId(), true);
            Logger.e("------------save:" + value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
