/*
 * Abstract base for chat list items that wraps a TIMMessage and turns it into an int item type for
 * a multi-type adapter. getItemType picks the element to show with getTimElem and classifies
 * custom payloads by the same text prefixes CustomMessage writes; true-words messages are further
 * split by their option count. Static helpers inspect raw TIMMessages for stranger media, hidden
 * "9#" payloads and system groups. Subclasses must assign the package-private message field, since
 * most instance methods dereference it. They also supply getSummary and save.
 */
package com.belrevel.surelive.app.chat.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.belrevel.common.base.adapter.entity.MultiItemEntity;
import com.belrevel.surelive.AppConstants3;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.entity.OfficialMsgEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.TrueWrods;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

//消息的数据结构
public abstract class Message implements MultiItemEntity
{
    protected final String TAG = "BroadcastMessage";

    /**
     * Item types returned by getItemType; 0 is returned for a null message or an element layout it
     * cannot classify.
     */
    public static final int TEXT = 1;
    public static final int VOICE = 2;
    public static final int IMG = 3;
    public static final int CUSTOM = 4;

    /**
     * True-words layouts chosen by how many "#"-separated options the question carries.
     */
    public static final int TRUE_WORDS_OPTION_TWO = 5; //选项两个
    public static final int TRUE_WORDS_OPTION_THREE = 6; //三个
    public static final int TRUE_WORDS_OPTION_FOUR = 7; //四个
    public static final int TRUE_WORDS_OPTION_FIRE = 8; //五个

    public static final int TRUE_WORDS_ANSWER = 9; //真心话答案
    public static final int GIFT = 10; //礼物
    public static final int OPEN_ROOM_INVITE = 11; //开房间邀请
    public static final int TIP = 12; //公告

    public static final int PERSON_CARD = 13; //个人名片


    public static final int OFFICIAL_TEXT = 14;     //官方的文字
    public static final int OFFICIAL_TEXT_LINK = 15;  //官方的文字链接
    public static final int OFFICIAL_TEXT_AND_PIC = 16;//官方的图片文字链接

    public static final int SECRETARY_TEXT = 17;     //秘书的文字
    public static final int SECRETARY_TEXT_LINK = 18;  //秘书的文字链接
    public static final int SECRETARY_TEXT_AND_PIC = 19;//秘书的图片文字链接


    /**
     * Set through setPublicType but not read by getItemType, which derives the item type from
     * message instead.
     */
    private int type;//文字、语音
    /**
     * Package-private so subclasses in this package assign it directly; getItemType checks for
     * null, but isSelf, getText, getSender and the status methods do not.
     */
    TIMMessage message;

    /**
     * Set by setHasTime from the gap to a neighbouring message.
     */
    private boolean hasTime; //顶部是否需要展示时间条

    //对消息类型的初始化，需要放在子类初始化
    public void setPublicType(int type)
    {
        this.type = type;
    }

    /**
     * Free attachment slot for callers; nothing in this class reads it.
     */
    private Object tagObject;

    public Object getTagObject()
    {
        return tagObject;
    }

    public void setTagObject(Object tagObject)
    {
        this.tagObject = tagObject;
    }

    @Override
    public int getItemType()
    {
        if (this.message == null)
        {
            return 0;
        }
        TIMElem elem = getTimElem(this.message);
        if (elem == null)
        {
            return 0;
        }
        switch (elem.getType())
        {
            case Text:
            case Face:
                return TEXT;
            case Sound:
                return VOICE;
            case Image:
                return IMG;
            // A custom element can only be chosen here when element 0 is itself custom, which is
            // why getSubtype reads element 0.
            case Custom: {
                return getSubtype();
            }
            default:
                return 0;
        }
    }

    /**
     * One element returns that element. Two elements skip a leading custom element, so a custom
     * marker followed by an image shows as an image. Zero or three or more elements return null,
     * which getItemType maps to 0.
     */
    public static TIMElem getTimElem(TIMMessage message)
    {
        if (message.getElementCount() == 1)
        {
            return message.getElement(0);
        }
        else if (message.getElementCount() == 2)
        {
            //两个元素时，首个为自定义元素则取第二个
            if (message.getElement(0).getType() == TIMElemType.Custom)
            {
                return message.getElement(1);
            }
            else
            {
                return message.getElement(0);
            }
        }
        return null;
    }

    private int getSubtype()
    {
        try
        {
            TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
            String data = new String(elem.getData(), StandardCharsets.UTF_8);
            if (data.startsWith("4#"))
            {
                TrueWrods trueWrods = JsonUtils.fromJson(data.substring("4#".length()), TrueWrods.class);
                // The options are one string joined by "#". "a#b#c" splits to 3 and gives
                // TRUE_WORDS_OPTION_THREE, 5 or more give the FIRE constant, and 1 or 2 give TWO.
                // split drops trailing empty strings, so "a#b#" counts 2.
                String[] option = trueWrods.getOption().split("#");

                if (option.length >= 5)
                {
                    return TRUE_WORDS_OPTION_FIRE;
                }
                else if (option.length == 4)
                {
                    return TRUE_WORDS_OPTION_FOUR;
                }
                else if (option.length == 3)
                {
                    return TRUE_WORDS_OPTION_THREE;
                }
                else
                {
                    return TRUE_WORDS_OPTION_TWO;
                }

            }
            else if (data.startsWith("5#"))
            {
                return TRUE_WORDS_ANSWER;
            }
            else if (data.startsWith("6#"))
            {
                return GIFT;
            }
            else if (data.startsWith("7#"))
            {
                return OPEN_ROOM_INVITE;
            }
            else if (data.startsWith("11#"))
            {
                return TIP;
            }

            else if (data.startsWith("12#"))
            {
                return PERSON_CARD;
            }
            else if (data.startsWith("13#"))
            {
                return getTypeBystr(data, "13#");
            }

            else if (data.startsWith("14#"))
            {
                return getTypeBystr(data, "14#");
            }




        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Parse failures such as a null entity or a bad cast, and prefixes with no branch here
            // (3#, 8#, 9#, 10#, or the typing JSON), all fall back to CUSTOM.
            return CUSTOM;
        }
        return CUSTOM;
    }

    //根据type获取自定义消息的tye
    private int getTypeBystr(String data, String key)
    {
        // Unknown codes take the text variant for their prefix, so "13#" with code 7 gives
        // OFFICIAL_TEXT. A null entity throws, and getSubtype turns that into CUSTOM.
        int sysType = SECRETARY_TEXT;  //秘书消息

        String data1 = data.replace(key, "");
        OfficialMsgEntity officialMsgEntity = JsonUtils.fromJson(data1, OfficialMsgEntity.class);
        switch (officialMsgEntity.getType())
        {
            case 2:
                //文本消息
                sysType = "13#".equals(key) ? OFFICIAL_TEXT :  SECRETARY_TEXT;
                break;
            case 3:
                //文本消息加文字链接
                sysType = "13#".equals(key) ? OFFICIAL_TEXT_LINK : SECRETARY_TEXT_LINK;
                break;
            case 4:
                //图片文本加文字链接
                sysType = "13#".equals(key)? OFFICIAL_TEXT_AND_PIC:  SECRETARY_TEXT_AND_PIC;
                break;
            default:
                sysType = "13#".equals(key) ? OFFICIAL_TEXT :SECRETARY_TEXT ;
                break;
        }
        return sysType;
    }


    /**
     * Caller-managed integer; nothing in this class reads it.
     */
    private int customInt = 0;


    public int getCustomInt()
    {
        return customInt;
    }

    public void setCustomInt(int customInt)
    {
        this.customInt = customInt;
    }

    public TIMMessage getMessage()
    {
        return message;
    }

    /** The system groups (report notices SYS10001, official messages SYS10002), which no conversation list shows. */
    public static boolean isFilterGroup(TIMConversation conversation)
    {
        return conversation.getType() == TIMConversationType.Group && conversation.getPeer().startsWith("SYS");
    }

    //检查消息是否为陌生人发送过来的图片或声音消息
    public static boolean checkImageAndVoiceMessage(TIMMessage message)
    {
        try
        {
            // A null wrapper, any message that is neither image nor voice, and any exception all
            // give false.
            Message msg = MessageFactory.getMessage(message);
            if (msg == null)
            {
                return false;
            }
            if (msg instanceof ImageMessage)
            {
                ImageMessage im = (ImageMessage) msg;
                if (checkIsStranger(im.getMessage()))
                {
                    return true;
                }

            }
            else if (msg instanceof VoiceMessage)
            {
                VoiceMessage voice = (VoiceMessage) msg;
                if (checkIsStranger(voice.getMessage()))
                {
                    return true;
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Scans every element for a custom payload starting "3#", the prefix CustomMessage parses as
     * SAY_HELLO.
     */
    private static boolean checkIsStranger(TIMMessage message) throws UnsupportedEncodingException
    {
        for (int i = 0, size = (int) message.getElementCount(); i < size; i++)
        {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem)
            {
                TIMCustomElem custom = (TIMCustomElem) elem;
                String data = new String(custom.getData(), "UTF-8");
                if (data.startsWith("3#"))
                {
                    return true;
                }
            }

        }
        return false;
    }




    /**
     * Returns false as soon as any custom element starts with "9#", the prefix
     * CustomMessage.getBeckoningMsg writes; messages without custom elements return true.
     */
    public static boolean checkVisible(TIMMessage message) throws UnsupportedEncodingException {

        for (int i = 0, size = (int) message.getElementCount(); i < size; i++)
        {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem)
            {
                TIMCustomElem custom = (TIMCustomElem) elem;
                String data = new String(custom.getData(), "UTF-8");
                if (data.startsWith("9#"))
                {
                    return false;
                }
            }

        }
        return  true;

    }


    public boolean isSelf()
    {
        return message.isSelf();
    }

    public static void strangerBreak(TIMMessage msg)
    {
        // An empty peer id is skipped; otherwise -1 is stored for this peer under
        // STRANGER_FLAG_KEY.
        if (StringUtils.isEmpty(msg.getConversation().getPeer()))
        {
            return;
        }
        UserSession.saveConversationInt(AppConstants3.STRANGER_FLAG_KEY, msg.getConversation().getPeer(), -1);
    }

    abstract public String getSummary(); //获取消息缩要


    abstract public void save();//消息入库


    //获取消息的撤回缩要
    String getRevokeSummary()
    {
        // Returns null unless the message has been revoked; for others' messages the sender id is
        // inserted into the text.
        if (message.status() == TIMMessageStatus.HasRevoked)
        {
            if (message.isSelf())
            {
                return "你撤回了一条消息";
            }
            else
            {
                return String.format("'%1$s'撤回了一条消息", message.getSender());
            }
        }
        return null;
    }

    public void remove()
    {
        TIMMessageExt ext = new TIMMessageExt(message);
        ext.remove();
    }

    //转成导入消息
    public void convertToImportedMsg(String sender)
    {
        // The conversion must come first; the sender is then set to the current user, the
        // timestamp is set to now in seconds, and the given original sender is kept in the custom
        // string.
        TIMMessageExt ext = new TIMMessageExt(message);
        ext.convertToImportedMsg();//转成导入消息
        ext.setSender(UserSession.getUserId());//转成导入消息后，要设置发送人
        ext.setTimestamp(System.currentTimeMillis() / 1000);//时间戳也得设置
        ext.setCustomStr(sender);
    }

    public boolean getHasTime()
    {
        return hasTime;
    }

    public void setHasTime(TIMMessage next)
    {
        // With no neighbour the time bar is shown. Otherwise it shows when this message is more
        // than 300 seconds later than next: 1000 against 650 gives 350 and true, and 1000 against
        // 800 gives false. A negative gap also gives false.
        if (next == null)
        {
            hasTime = true;
            return;
        }
        hasTime = (this.message.timestamp() - next.timestamp() > 300) ? true : false;
    }


    public boolean isSendFail()
    {
        return this.message.status() == TIMMessageStatus.SendFail ? true : false;

    }


    private String desc;

    public String getSender()
    {
        // A null sender is returned as "" so callers can compare or display it directly.
        return this.message.getSender() == null ? "" : this.message.getSender();
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    //getSummary和getText区别在于getSummary返回的是缩要显示，getText返回的内容包括表情等内容的完整消息内容
    public String getText(Context context)
    {
        List<TIMElem> nodes = new ArrayList<>();

        Logger.e("-------BroadcastMessage---------" + this.message.getElementCount());

        boolean txt = false;
        // Collects every element for rendering and notes whether any of them is a Text element.
        for (int i = 0; i < message.getElementCount(); i++)
        {
            nodes.add(message.getElement(i));
            if (message.getElement(i).getType() == TIMElemType.Text)
            {
                txt = true;


            }
        }


        SpannableStringBuilder spannableStringBuilder = getString(nodes, context);
        if (!txt)
        {
            // Without any Text element, for example a message of faces only, a leading space is
            // inserted.
            spannableStringBuilder.insert(0, " "); //没有文字时在开头加一个空格
        }
        return spannableStringBuilder.toString();
    }


    /**
     * Text elements are appended as plain text and Face elements become image spans; every other
     * element type adds nothing.
     */
    public static SpannableStringBuilder getString(List<TIMElem> elems, Context context)
    {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); i++)
        {
            switch (elems.get(i).getType())
            {
                case Text:
                    spannableStringBuilder.append(((TIMTextElem) elems.get(i)).getText());
                    break;

                case Face:
                    TIMFaceElem faceElem = (TIMFaceElem) elems.get(i);
                    int start = spannableStringBuilder.length();
                    InputStream is;
                    try
                    {
                        is = context.getAssets().open(String.format("emoticon/%d.gif", faceElem.getIndex()));
                        if (is != null)
                        {
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            Matrix matrix = new Matrix();
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            // The face image is drawn at twice its decoded size.
                            matrix.postScale(2, 2);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                            ImageSpan span = new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE);
                            // The index digits serve as placeholder text under the span; index 12
                            // appends "12" and the span covers 2 characters.
                            spannableStringBuilder.append(String.valueOf(faceElem.getIndex()));
                            spannableStringBuilder.setSpan(
                                    span,
                                    start,
                                    start + getNumLength(faceElem.getIndex()),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            is.close();
                        }
                    }
                    catch (IOException e)
                    {
                        //do nothing.
                    }
                    break;
                default:
                    break;
            }
        }
        return spannableStringBuilder;
    }


    /**
     * Counts the characters of the decimal form, so 7 gives 1, 12 gives 2, and -3 gives 2 because
     * of the minus sign.
     */
    protected static int getNumLength(int index)
    {
        String indexstr = String.valueOf(index);
        return indexstr.length();
    }
}
